// Stand-in for the game's plain sound instance, made from a sound event.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;

    private class_1109(class_2960 id) { this.id = id; }

    /**
     * The pitch is ignored in this stub; the game keeps it.
     */
    public static class_1109 method_4758(class_3414 sound, float pitch) { return new class_1109(sound.id); }

    @Override public class_2960 method_4775() { return id; }
}
