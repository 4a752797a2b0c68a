// Stand-in for the game's text field: takes typed and erased characters and hands each new text to
// its listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> listener = text -> {};

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /**
     * Unlike the game's text field, setting text here calls no change listener and keeps no
     * 32-character limit.
     */
    public void method_1852(String text) { this.text = text; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }
    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }

    void type(String typed) {
        for (char c : typed.toCharArray()) listener.accept(text += c);
    }

    void erase() {
        if (!text.isEmpty()) listener.accept(text = text.substring(0, text.length() - 1));
    }

    @Override void press(double mouseX) {}

    @Override
    void render(class_332 context) {
        render(context, "field", " text \"" + text + "\"" + (text.isEmpty() && placeholder != null ? " placeholder " + placeholder : ""));
    }
}
