/*
 * Drives the config loader directly in the working directory by writing
 * config/toastfunctions.json, reloading, and reading the static getters. The settings are static
 * and the file is shared between tests, so each test writes the file it needs before it reads.
 */
package com.taltevik.toastfunctions.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Runs in the test game directory that surefire starts in, where config/toastfunctions.json lives. */
class ToastFunctionsConfigTest {
    private static final Path FILE = Path.of("config/toastfunctions.json");
    /**
     * The id the loader is expected to use when the file's sound id is blank, malformed or not
     * registered.
     */
    private static final String FALLBACK = "minecraft:entity.experience_orb.pickup";

    private static void load(String json) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
        // The new file takes effect only on reload, because the getters read the loaded static
        // state.
        ToastFunctionsConfig.loadConfig();
    }

    @Test
    void durationIsClampedToOneToTen() throws Exception {
        load("{\"toastDuration\": 99}");
        assertEquals(10, ToastFunctionsConfig.getToastDuration());
        load("{\"toastDuration\": 0}");
        assertEquals(1, ToastFunctionsConfig.getToastDuration());
    }

    @Test
    void badSoundIdsFallBackAndGoodOnesAreNormalised() throws Exception {
        for (String bad : new String[] {"   ", "Not A Sound", "minecraft:not.registered"}) {
            load("{\"customToastSound\": \"" + bad + "\"}");
            assertEquals(FALLBACK, ToastFunctionsConfig.getCustomToastSound(), bad);
        }
        // Surrounding spaces are trimmed and a missing namespace becomes minecraft.
        load("{\"customToastSound\": \" ui.toast.in \"}");
        assertEquals("minecraft:ui.toast.in", ToastFunctionsConfig.getCustomToastSound());
    }

    @Test
    void emptyFileKeepsTheValuesAndSavedValuesReadBack() throws Exception {
        load("{\"offsetX\": 7, \"verticalAnimation\": true}");
        // An empty file is expected to change nothing, so the values from the previous load
        // remain.
        load("");
        assertEquals(7, ToastFunctionsConfig.getOffsetX());
        assertTrue(ToastFunctionsConfig.isVerticalAnimation());

        ToastFunctionsConfig.setOffsetY(-12);
        ToastFunctionsConfig.setToastQueue(false);
        ToastFunctionsConfig.saveConfig();
        // Setting Y back to 0 before the reload shows that −12 comes from the file and not from
        // memory.
        ToastFunctionsConfig.setOffsetY(0);
        ToastFunctionsConfig.loadConfig();
        assertEquals(-12, ToastFunctionsConfig.getOffsetY());
        // The queue is session-only, so saving leaves it out of the file.
        assertFalse(Files.readString(FILE).contains("toastQueue"));
    }
}
