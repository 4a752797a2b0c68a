// Stand-in for the game's widget: a labelled box on a screen that the mouse hits when it is active.
package net.minecraft;

public abstract class class_339 {
    final int x;
    final int y;
    final int width;
    final int height;
    class_2561 message;
    public boolean field_22763 = true;

    class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }

    boolean isHit(double mouseX, double mouseY) {
        // Unlike the game, visibility is not checked, only active.
        return field_22763 && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /** Press, drag and release of the mouse on this widget. */
    abstract void press(double mouseX);
    void drag(double mouseX) {}
    void release() {}

    /** Prints the widget's kind, box, label and state. */
    void render(class_332 context, String kind, String state) {
        context.print(kind, new int[] {x, y}, " " + width + " " + height + " " + message + state + (field_22763 ? "" : " inactive"));
    }

    abstract void render(class_332 context);
}
