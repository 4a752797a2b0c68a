/*
 * Adjusts class_374.method_1996 as a whole. A HEAD hook shifts everything it draws by the
 * configured X and Y offsets through the context's matrix stack, and a TAIL hook undoes that
 * shift. While vertical animation is on, the first float local the method stores is forced to 1.0.
 */
package com.taltevik.toastfunctions.mixin;

import com.taltevik.toastfunctions.config.ToastFunctionsConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_374;

import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_374.class)
public abstract class ToastManagerMixin {
    /**
     * Per-manager record of whether applyOffset pushed, so removeOffset pops only after a matching
     * push.
     */
    @Unique private boolean toastfunctions$pushed = false;

    @ModifyVariable(method = "method_1996(Lnet/minecraft/class_332;)V", at = @At("STORE"), ordinal = 0)
    private float toastfunctions$disableHorizontal(float value) {
        // ordinal 0 selects the first float local stored in method_1996; while vertical animation
        // is on, each store to it is replaced with 1.0.
        if (ToastFunctionsConfig.isVerticalAnimation()) return 1.0f;
        return value;
    }

    @Inject(method = "method_1996(Lnet/minecraft/class_332;)V", at = @At("HEAD"))
    private void toastfunctions$applyOffset(class_332 context, CallbackInfo ci) {
        float offsetX = ToastFunctionsConfig.getOffsetX();
        float offsetY = ToastFunctionsConfig.getOffsetY();
        // Only push the matrix if there is an offset; the flag tells
        // removeOffset whether there is anything to pop at TAIL.
        if (offsetX == 0 && offsetY == 0) {
            this.toastfunctions$pushed = false;
            return;
        }
        Matrix3x2fStack matrices = context.method_51448();
        matrices.pushMatrix();
        // e.g. offsets 10 and -5 translate everything drawn in method_1996 by (10, -5).
        matrices.translate(offsetX, offsetY);
        this.toastfunctions$pushed = true;
    }

    @Inject(method = "method_1996(Lnet/minecraft/class_332;)V", at = @At("TAIL"))
    private void toastfunctions$removeOffset(class_332 context, CallbackInfo ci) {
        if (!this.toastfunctions$pushed) return;
        context.method_51448().popMatrix();
        this.toastfunctions$pushed = false;
    }
}
