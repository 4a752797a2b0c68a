// Stand-in for the game's sound instance: a sound about to play.
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();
}
