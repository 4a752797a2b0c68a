// Stand-in for Fabric Loader's client entrypoint type; the stand-in host calls it at start.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
