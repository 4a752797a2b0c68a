/*
 * Replaces the timing and slide animation of each class_374$class_375 entry with one driven by the
 * configured duration. Once the configured time has passed, the method_61995 hook sets field_52790
 * and skips the built-in code, and every later method_2002 draw is then cancelled. On each draw, a
 * HEAD hook turns elapsed time into an eased progress value. It either writes that value into
 * field_52789 for the built-in slide or pushes a vertical translation, which the TAIL hook pops
 * under the same test.
 */
package com.taltevik.toastfunctions.mixin;

import com.taltevik.toastfunctions.config.ToastFunctionsConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(targets = "net.minecraft.class_374$class_375")
public abstract class ToastEntryMixin {
    /**
     * applyAnimations overwrites field_52789 on each draw; field_2243 is the reference time from
     * which elapsed is measured.
     */
    @Shadow private float field_52789;
    @Shadow private long field_2243;
    @Shadow private long field_52788;
    @Shadow protected boolean field_52790;
    /**
     * Per-toast progress in 0..1, recomputed at every draw before it is used.
     */
    @Unique private float toastfunctions$computedProgress;
    /**
     * Vertical slide distance: at progress 0 the toast is shifted by this full amount.
     */
    private static final float HEIGHT = 32.0f;

    @Inject(method = "method_61995()V", at = @At("HEAD"), cancellable = true)
    private void toastfunctions$customDuration(CallbackInfo ci) {
        // A value of -1 in field_52788 leaves method_61995 entirely to the built-in code.
        if (this.field_52788 == -1L) return;
        long timeNow = class_156.method_658();
        
        // Get the configured duration and clamp it between 1 and 10
        int durationSeconds = ToastFunctionsConfig.getToastDuration();
        durationSeconds = Math.max(1, Math.min(10, durationSeconds));
        long totalDuration = durationSeconds * 1000L;
        
        long elapsed = timeNow - this.field_2243;
        
        // The duration is split 20/50/30 into enter, hold and exit phases; e.g. 5 s gives 1000 ms
        // in, 2500 ms shown and 1500 ms out. fadeOutTime takes any rounding remainder, so
        // animationEnd equals totalDuration.
        long fadeInTime = (long)(totalDuration * 0.2f);
        long stayTime = (long)(totalDuration * 0.5f);
        long fadeOutTime = totalDuration - fadeInTime - stayTime;
        long animationEnd = fadeInTime + stayTime + fadeOutTime;

        // Before this point the built-in method_61995 still runs; after it, the toast is marked
        // finished and the built-in code is skipped.
        if (elapsed >= animationEnd) {
            this.field_52790 = true;
            ci.cancel();
        }
    }

    @Inject(method = "method_2002(Lnet/minecraft/class_332;I)V", at = @At("HEAD"), cancellable = true)
    private void toastfunctions$stopDrawingIfFinished(class_332 context, int scaledWindowWidth, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole draw of a finished toast.
        if (this.field_52790) ci.cancel();
    }

    @Inject(method = "method_2002(Lnet/minecraft/class_332;I)V", at = @At("HEAD"))
    private void toastfunctions$applyAnimations(class_332 context, int scaledWindowWidth, CallbackInfo ci) {
        boolean vertical = ToastFunctionsConfig.isVerticalAnimation();
        boolean disableVanilla = ToastFunctionsConfig.isDisableDefaultAnimation();
        boolean mirrored = ToastFunctionsConfig.isMirrorAnimations();

        // Get the configured duration and clamp it between 1 and 10
        int durationSeconds = ToastFunctionsConfig.getToastDuration();
        durationSeconds = Math.max(1, Math.min(10, durationSeconds));
        long totalDuration = durationSeconds * 1000L;
        
        long timeNow = class_156.method_658();
        long elapsed = timeNow - this.field_2243;
        
        long fadeInTime = (long)(totalDuration * 0.2f);
        long stayTime = (long)(totalDuration * 0.5f);
        long fadeOutTime = totalDuration - fadeInTime - stayTime;

        // Entry eases in as p squared, e.g. 500 ms into a 5 s toast gives p 0.5 and progress 0.25.
        if (elapsed < fadeInTime) {
            float p = (float)elapsed / fadeInTime;
            this.toastfunctions$computedProgress = p * p; 
        } else if (elapsed < fadeInTime + stayTime) {
            this.toastfunctions$computedProgress = 1.0f; 
        } else if (elapsed < fadeInTime + stayTime + fadeOutTime) {
            // Exit applies smoothstep to the remaining fraction, e.g. 4250 ms into 5 s gives p
            // 0.5, inv 0.5 and progress 0.5, falling to 0 at the end.
            float p = (float)(elapsed - fadeInTime - stayTime) / fadeOutTime;
            float inv = 1.0f - p;
            this.toastfunctions$computedProgress = inv * inv * (3.0f - 2.0f * inv);
        } else {
            this.toastfunctions$computedProgress = 0.0f;
        }

        // With the built-in slide disabled, field_52789 stays at 1; only the matrix branch below
        // moves the toast.
        if (disableVanilla) this.field_52789 = 1.0f;

        if (!vertical && mirrored && !disableVanilla) {
            // Mirrors the slide about the toast's place: it moves in from one toast width to the
            // left, stays fully shown, and moves back out to the left.
            this.field_52789 = 2.0f - this.toastfunctions$computedProgress;
        } else if (vertical && disableVanilla) {
            float progress = this.toastfunctions$computedProgress;
            // Unmirrored, the toast enters from above, e.g. progress 0.25 gives a yOffset of -24;
            // mirrored, it enters from below by the same amount.
            float yOffset = !mirrored ? -(1.0f - progress) * HEIGHT : (1.0f - progress) * HEIGHT;
            Matrix3x2fStack matrices = context.method_51448();
            matrices.pushMatrix();
            matrices.translate(0.0f, yOffset);
        } else if (!disableVanilla) {
            // Reached for horizontal unmirrored toasts and for vertical toasts with the built-in
            // slide on; the eased progress replaces the built-in value.
            this.field_52789 = this.toastfunctions$computedProgress;
        }
    }

    @Inject(method = "method_2002(Lnet/minecraft/class_332;I)V", at = @At("TAIL"))
    private void toastfunctions$cleanup(class_332 context, int scaledWindowWidth, CallbackInfo ci) {
        boolean vertical = ToastFunctionsConfig.isVerticalAnimation();
        boolean disableVanilla = ToastFunctionsConfig.isDisableDefaultAnimation();
        // Re-reads the same two flags so that this pop matches the push made in applyAnimations.
        if (vertical && disableVanilla) context.method_51448().popMatrix();
    }
}
