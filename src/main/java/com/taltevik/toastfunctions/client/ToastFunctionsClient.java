/*
 * Client entry point whose only startup work is ToastFunctionsConfig.loadConfig, restoring saved
 * settings that ToastConfigScreen later reads and saves.
 */
package com.taltevik.toastfunctions.client;

import com.taltevik.toastfunctions.config.ToastFunctionsConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ToastFunctionsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Load saved configuration
        ToastFunctionsConfig.loadConfig();
    }
}
