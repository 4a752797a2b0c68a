/*
 * Registers with Mod Menu a factory that builds a ToastConfigScreen from the parent screen Mod
 * Menu passes in, which the screen reopens on Save & Exit.
 */
package com.taltevik.toastfunctions.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class ToastFunctionsModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<class_437> getModConfigScreenFactory() {
        return ToastConfigScreen::new;
    }
}
