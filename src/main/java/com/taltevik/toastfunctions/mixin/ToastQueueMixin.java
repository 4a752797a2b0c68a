package com.taltevik.toastfunctions.mixin;

import com.taltevik.toastfunctions.config.ToastFunctionsConfig;

import java.util.BitSet;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_374;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_374.class)
public abstract class ToastQueueMixin {
    @Shadow @Final private BitSet field_39931;

    /**
     * Limit toasts to a single slot when the toast queue option is on; otherwise keep the vanilla slot search.
     */
    @Inject(method = "method_45073(I)I", at = @At("HEAD"), cancellable = true)
    private void toastfunctions$singleToastQueue(int requiredSpaces, CallbackInfoReturnable<Integer> cir) {
        if (!ToastFunctionsConfig.isToastQueue()) return;

        // Single Toast Queue (Default)
        if (this.field_39931.get(0)) {cir.setReturnValue(-1);} else {cir.setReturnValue(0);} 
    }
}
