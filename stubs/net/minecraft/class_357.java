// Stand-in for the game's slider: its value follows the mouse across it while pressed; the label is
// updated as it moves and the value applied on release.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();
    protected abstract void method_25344();

    @Override
    void press(double mouseX) { drag(mouseX); }

    @Override
    void drag(double mouseX) {
        field_22753 = Math.max(0, Math.min(1, (mouseX - (x + 4)) / (width - 8)));
        // Only the label follows the drag, where the game's slider also applies each changed
        // value.
        method_25346();
    }

    @Override void release() { method_25344(); }
    @Override void render(class_332 context) { render(context, "slider", String.format(" %.2f", field_22753)); }
}
