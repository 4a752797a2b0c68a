// Stand-in for the game's text style: only its colour.
package net.minecraft;

public final class class_2583 {
    final Integer color;

    class_2583(Integer color) { this.color = color; }

    public class_2583 method_36139(int color) { return new class_2583(color); }
}
