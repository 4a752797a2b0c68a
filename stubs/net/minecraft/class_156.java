// Stand-in for the game's utilities: the game clock in milliseconds, which the host advances.
package net.minecraft;

public final class class_156 {
    public static long clock;

    public static long method_658() { return clock; }
}
