/*
 * Client initializer whose only startup work is printing one initialization line to standard
 * output; it loads no settings.
 */
package com.taltevik.toastfunctions;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ToastFunctions implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        System.out.println("[ToastFunctions] Initialized for 1.21.11");
    }
}
