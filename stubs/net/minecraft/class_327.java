// Stand-in for the game's text renderer; nothing is rendered here, so it carries nothing.
package net.minecraft;

public class class_327 {
}
