// Stand-in for the game's screen: holds widgets, routes the mouse to the one under it (drag and release
// to the one pressed), typed text to the text field clicked last, and draws the widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_339 pressed;
    private class_342 focused;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    protected void method_25426() {}
    protected void method_37067() { children.clear(); }
    protected <T extends class_339> T method_37063(T widget) { children.add(widget); return widget; }
    protected void method_37066(class_339 widget) { children.remove(widget); }

    public boolean method_25402(class_11909 click, boolean doubleClick) {
        focused = null;
        for (class_339 widget : children) {
            if (!widget.isHit(click.comp_4798(), click.comp_4799())) continue;
            pressed = widget;
            if (widget instanceof class_342 field) focused = field;
            widget.press(click.comp_4798());
            return true;
        }
        return false;
    }

    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        if (pressed == null) return false;
        pressed.drag(click.comp_4798());
        return true;
    }

    public boolean method_25406(class_11909 click) {
        if (pressed == null) return false;
        class_339 released = pressed;
        pressed = null;
        released.release();
        return true;
    }

    /**
     * Always false here, where the game's screen passes scrolling to the element under the mouse.
     */
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : children) widget.render(context);
    }

    /** Typed text and a backspace, for the focused text field. */
    public void type(String text) { if (focused != null) focused.type(text); }
    public void erase() { if (focused != null) focused.erase(); }
}
