// Stand-in for the game's sound system; only its play result is used.
package net.minecraft;

public class class_1140 {
    public enum class_11518 {
        STARTED
    }
}
