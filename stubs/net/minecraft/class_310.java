// Stand-in for the game's client: an 854 x 480 window with its current screen, sound manager and
// toast manager.
package net.minecraft;

public class class_310 {
    static final int WIDTH = 854;
    static final int HEIGHT = 480;
    private static class_310 instance;
    public final class_1144 soundManager = new class_1144();
    public final class_374 toastManager = new class_374();
    final class_327 textRenderer = new class_327();
    public class_437 screen;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public class_1144 method_1483() { return soundManager; }

    public void method_1507(class_437 screen) {
        // Unlike the game's client, this stub calls no removed hook on the screen it replaces.
        this.screen = screen;
        if (screen == null) return;
        screen.field_22787 = this;
        screen.field_22789 = WIDTH;
        screen.field_22790 = HEIGHT;
        screen.field_22793 = textRenderer;
        screen.method_25426();
    }
}
