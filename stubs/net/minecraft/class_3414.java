// Stand-in for the game's sound event: the id of a sound.
package net.minecraft;

public class class_3414 {
    final class_2960 id;

    class_3414(class_2960 id) { this.id = id; }
}
