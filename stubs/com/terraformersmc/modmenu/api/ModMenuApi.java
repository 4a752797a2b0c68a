// Stand-in for Mod Menu's entrypoint type; the stand-in host's "open" asks it for the settings screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
