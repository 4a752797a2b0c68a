// Stand-in for the game's toast: something the toast manager shows and draws.
package net.minecraft;

public interface class_368 {
    void method_1986(class_332 context, class_327 textRenderer, long startTime);
}
