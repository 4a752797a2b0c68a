// Stand-in for the game's text: a string and its style.
package net.minecraft;

public class class_2561 {
    final String string;
    class_2583 style = new class_2583(null);

    class_2561(String string) { this.string = string; }

    public static class_5250 method_43470(String string) { return new class_5250(string); }

    /** The text in quotes, then its colour when it has one, as the stand-in prints it. */
    @Override
    public String toString() { return "\"" + string + "\"" + (style.color == null ? "" : String.format(" #%06X", style.color)); }
}
