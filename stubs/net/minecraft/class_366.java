// Stand-in for the game's recipe toast: draws its background sprite, then its text.
package net.minecraft;

public class class_366 implements class_368 {
    @Override
    public void method_1986(class_332 context, class_327 textRenderer, long startTime) {
        context.method_52706(null, class_2960.method_60654("toast/recipe"), 0, 0, 160, 32);
        context.method_51433(textRenderer, "New Recipes Unlocked!", 30, 12, 0xFFFFFFFF, false);
    }
}
