/*
 * Intercepts each method_52706 draw call inside method_1986 of five client classes and either
 * drops it or forwards the same arguments, so toast background sprites can be hidden while other
 * sprites draw normally.
 */
package com.taltevik.toastfunctions.mixin;

import com.taltevik.toastfunctions.config.ToastFunctionsConfig;
import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(targets = {
	"net/minecraft/class_367",
	"net/minecraft/class_370",
	"net/minecraft/class_11469",
	"net/minecraft/class_366",
	"net/minecraft/class_372"
})
public abstract class ToastBackgroundMixin {

	@Redirect(
		method = "method_1986(Lnet/minecraft/class_332;Lnet/minecraft/class_327;J)V",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_332;method_52706(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/class_2960;IIII)V"
		)
	)
	private void toastfunctions$removeBackground(
			class_332 context,
			RenderPipeline pipeline,
			class_2960 sprite,
			int x,
			int y,
			int width,
			int height) {

		// When backgroundEnabled is on, do NOT call the original method method_52706.
		if (ToastFunctionsConfig.isBackgroundEnabled() && sprite.method_12836().equals("minecraft") && sprite.method_12832().startsWith("toast/")) {
			// Returning draws nothing for this sprite. Only sprites whose method_12836 is
			// minecraft and whose method_12832 starts with toast/ can be dropped.
			return;
		}
		// Any other sprite draws exactly as the intercepted call would.
		context.method_52706(pipeline, sprite, x, y, width, height);
	}
}
