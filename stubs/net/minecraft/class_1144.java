// Stand-in for the game's sound manager: there is no sound device, so a played sound is printed.
package net.minecraft;

public class class_1144 {
    public class_1140.class_11518 method_4873(class_1113 sound) {
        System.out.println("sound " + sound.method_4775());
        return class_1140.class_11518.STARTED;
    }
}
