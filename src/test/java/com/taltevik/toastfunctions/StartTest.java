package com.taltevik.toastfunctions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @Test
    void startAppliesTheMixinsRunsBothEntrypointsAndWritesTheDefaults(@TempDir Path game) throws Exception {
        String out = Host.run(game);
        assertTrue(out.contains("[ToastFunctions] Initialized for 1.21.11"), out);
        for (String target : new String[] {"class_1144", "class_374", "class_367", "class_370", "class_11469", "class_366", "class_372"}) {
            // The trailing newline makes each target match only as a whole class name, so
            // class_366 cannot be satisfied by a longer name that starts with it.
            assertTrue(out.contains("mixins applied to net.minecraft." + target + "\n"), out);
        }
        assertFalse(out.contains("Exception") || out.contains("Error"), out);
        String config = Host.config(game);
        assertTrue(config.contains("\"toastDuration\": 5") && config.contains("\"backgroundEnabled\": true")
                && config.contains("\"customToastSound\": \"minecraft:entity.experience_orb.pickup\""), config);
    }
}
