/*
 * Holds the client's toast settings in static fields and keeps them as pretty-printed JSON in
 * config/toastfunctions.json, a path relative to the working directory. loadConfig reads the file
 * into the private Data holder and copies each value into the statics; when the file is absent it
 * writes the current values instead. saveConfig copies the statics into a fresh Data and writes it
 * out. The setters change only memory, so a change survives a restart only after saveConfig runs.
 * The mixins call the getters on each use, so a new value takes effect on the next draw or sound.
 */
package com.taltevik.toastfunctions.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ToastFunctionsConfig {
    private static final File CONFIG_FILE = new File("config/toastfunctions.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static boolean verticalAnimation = false;
    private static boolean disableDefaultAnimation = false;
    private static boolean mirrorAnimations = false;

    /**
     * Data has no field for this, so neither loadConfig nor saveConfig carries it: it starts true
     * on every run, and only setToastQueue changes it.
     */
    private static boolean toastQueue = true;

    private static int offsetX = 0;
    private static int offsetY = 0;

    /**
     * Seconds a toast stays on screen; loadConfig and setToastDuration both keep it within 1..10.
     */
    private static int toastDuration = 5;

    /**
     * customToastSound falls back to this whenever a requested id can't be parsed or isn't in the
     * registry class_7923.field_41172.
     */
    private static final String DEFAULT_SOUND = "minecraft:entity.experience_orb.pickup";
    private static boolean disableVanillaToastSound = false;
    private static String customToastSound = DEFAULT_SOUND;

    private static boolean backgroundEnabled = true;

    public static void loadConfig() {
        // Any read or parse error is printed and swallowed. Values are copied only after parsing
        // succeeds, so a malformed file leaves every setting unchanged.
        try {
            // A missing file is created from the in-memory values, which at startup are the field
            // defaults.
            if (!CONFIG_FILE.exists()) { saveConfig(); return; }
            Data data;
            // An empty file makes fromJson return null, and the early return then keeps every
            // current value. Keys missing from the file come back as false, 0 or null: no
            // toastDuration gives 0, which is clamped to 1 below, and no backgroundEnabled gives
            // false.
            try (FileReader reader = new FileReader(CONFIG_FILE)) { data = GSON.fromJson(reader, Data.class); }
            if (data == null) return;

            verticalAnimation = data.verticalAnimation;
            disableDefaultAnimation = data.disableDefaultAnimation;
            mirrorAnimations = data.mirrorAnimations;
            offsetX = data.offsetX;
            offsetY = data.offsetY;
            // Same clamp as setToastDuration, e.g. 0 becomes 1 and 30 becomes 10.
            toastDuration = Math.max(1, Math.min(10, data.toastDuration));
            disableVanillaToastSound = data.disableVanillaToastSound;
            if (data.customToastSound != null) {
                // Goes through the setter, so the stored id is checked against the registry again
                // rather than copied as written.
                setCustomToastSound(data.customToastSound);
            } else {
                customToastSound = DEFAULT_SOUND;
            }
            backgroundEnabled = data.backgroundEnabled;
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void saveConfig() {
        try {
            // mkdirs creates a missing config directory; FileWriter then creates or truncates the
            // file.
            if (!CONFIG_FILE.getParentFile().exists()) CONFIG_FILE.getParentFile().mkdirs();
            Data data = new Data();
            data.verticalAnimation = verticalAnimation;
            data.disableDefaultAnimation = disableDefaultAnimation;
            data.mirrorAnimations = mirrorAnimations;
            data.offsetX = offsetX;
            data.offsetY = offsetY;
            data.toastDuration = toastDuration;
            data.disableVanillaToastSound = disableVanillaToastSound;
            data.customToastSound = customToastSound;
            data.backgroundEnabled = backgroundEnabled;
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) { GSON.toJson(data, writer); }
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static boolean isVerticalAnimation() { return verticalAnimation; }
    public static void setVerticalAnimation(boolean value) { verticalAnimation = value; }
    public static boolean isDisableDefaultAnimation() { return disableDefaultAnimation; }
    public static void setDisableDefaultAnimation(boolean value) { disableDefaultAnimation = value; }
    public static boolean isMirrorAnimations() { return mirrorAnimations; }
    public static void setMirrorAnimations(boolean value) { mirrorAnimations = value; }
    public static int getOffsetX() { return offsetX; }
    public static void setOffsetX(int value) { offsetX = value; }
    public static int getOffsetY() { return offsetY; }
    public static void setOffsetY(int value) { offsetY = value; }
    public static int getToastDuration() { return toastDuration; }
    public static void setToastDuration(int value) { toastDuration = Math.max(1, Math.min(10, value)); }
    public static boolean isDisableVanillaToastSound() { return disableVanillaToastSound; }
    public static void setDisableVanillaToastSound(boolean value) { disableVanillaToastSound = value; }
    public static boolean isToastQueue() { return toastQueue; }
    public static void setToastQueue(boolean value) { toastQueue = value; }

    public static String getCustomToastSound() { return customToastSound; }
    /**
     * Reduces any input to a registered id string. A null, blank, unparsable or unregistered value
     * falls back to DEFAULT_SOUND. A registered value is stored as the parsed id's toString()
     * after trimming, so surrounding spaces never reach the file.
     */
    public static void setCustomToastSound(String value) {
        if (value == null) { customToastSound = DEFAULT_SOUND; return; }
        String trimmed = value.trim();
        if (trimmed.isEmpty()) { customToastSound = DEFAULT_SOUND; return; }
        try {
            // method_12829 signals a bad format by returning null; the surrounding catch handles
            // anything that throws instead.
            class_2960 id = class_2960.method_12829(trimmed);
            if (id == null) { customToastSound = DEFAULT_SOUND; return; }
            if (class_7923.field_41172.method_10250(id)) { customToastSound = id.toString(); } else { customToastSound = DEFAULT_SOUND; }
        } catch (Exception e) { customToastSound = DEFAULT_SOUND; }
    }

    public static boolean isBackgroundEnabled() { return backgroundEnabled; }
    public static void setBackgroundEnabled(boolean value) { backgroundEnabled = value; }

    /**
     * Flat copy of the persisted keys. Gson uses the field names as JSON keys, so renaming a field
     * leaves the old key unread in existing files.
     */
    private static class Data {
        boolean verticalAnimation;
        boolean disableDefaultAnimation;
        boolean mirrorAnimations;
        int offsetX;
        int offsetY;
        int toastDuration;
        boolean disableVanillaToastSound;
        String customToastSound;
        boolean backgroundEnabled;
    }
}
