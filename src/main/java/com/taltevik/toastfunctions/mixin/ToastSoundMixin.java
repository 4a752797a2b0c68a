/*
 * When the disable option is on, stops the three built-in toast sounds and plays the configured
 * custom sound in place of ui.toast.in. The HEAD hook on class_1144.method_4873 compares each
 * sound's id and cancels matches. playValidatedCustomSound resolves the configured id against
 * class_7923.field_41172 and plays it at 1.0 through the client's method_1483. The replacing flag
 * marks that nested call.
 */
package com.taltevik.toastfunctions.mixin;

import com.taltevik.toastfunctions.config.ToastFunctionsConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1144.class)
public class ToastSoundMixin {
    /**
     * Same id as the config's DEFAULT_SOUND; used when the configured id can't be parsed or isn't
     * registered.
     */
    private static final class_2960 FALLBACK_ID = class_2960.method_60654("minecraft:entity.experience_orb.pickup");
    /**
     * True only while the replacement sound is being played.
     */
    @Unique private boolean toastfunctions$replacing;

    @Inject(
        method = "method_4873(Lnet/minecraft/class_1113;)Lnet/minecraft/class_1140$class_11518;",
        at = @At("HEAD"),
        cancellable = true
    )
    private void toastfunctions$blockAndReplaceToastSounds(
            class_1113 soundInstance,
            CallbackInfoReturnable<?> cir) {

        if (!ToastFunctionsConfig.isDisableVanillaToastSound()) return;
        // The replacement comes back through here and plays as it is, even when it is a toast sound
        // itself, instead of replacing itself again without end.
        if (soundInstance == null || this.toastfunctions$replacing) return;

        // Ids are compared as full strings, e.g. minecraft:ui.toast.in.
        class_2960 id = soundInstance.method_4775();
        if (id == null) return;

        String soundId = id.toString();

        if (!soundId.equals("minecraft:ui.toast.in") &&
            !soundId.equals("minecraft:ui.toast.out") &&
            !soundId.equals("minecraft:ui.toast.challenge_complete")) {
            return;
        }

        cir.cancel(); // Block every toast sound

        // ui.toast.out and challenge_complete are only silenced; nothing is played in their place.
        if (!soundId.equals("minecraft:ui.toast.in")) return; // Only continue for toast in

        // The flag is set before the nested play and cleared after it, so only that one call
        // bypasses the filter.
        this.toastfunctions$replacing = true;
        playValidatedCustomSound();
        this.toastfunctions$replacing = false;
    }

    private void playValidatedCustomSound() {
        class_310 client = class_310.method_1551();
        if (client == null) return;

        String customString = ToastFunctionsConfig.getCustomToastSound();

        class_2960 customId;
        // A malformed id throws from method_60654 and falls back to FALLBACK_ID.
        try {
            customId = class_2960.method_60654(customString);
        } catch (Exception e) {
            System.out.println("[ToastFunctions] Invalid sound id format: " + customString);
            customId = FALLBACK_ID;
        }

        class_2378<class_3414> registry = class_7923.field_41172;

        class_3414 soundEvent;

        // The config setter has already checked this id, but it is checked again at play time, and
        // a missing entry also falls back.
        if (registry.method_10250(customId)) {
            soundEvent = registry.method_63535(customId);
        } else {
            System.out.println("[ToastFunctions] Sound not found: " + customString);
            soundEvent = registry.method_63535(FALLBACK_ID);
        }

        client.method_1483().method_4873(
            class_1109.method_4758(soundEvent, 1.0f)
        );
    }
}
