package com.taltevik.toastfunctions.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltevik.toastfunctions.Host;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Toasts shown in the stand-in game, with the options set in the config file before the start. */
class ToastMixinsTest {
    @TempDir Path game;

    /** The commands that turn the session-only toast queue off through the settings screen. */
    private static final String[] QUEUE_OFF = {"open", "click 659 30", "drag 520 80 330 80"};

    private String run(String options, String... commands) throws Exception {
        // options begins with a comma so it can be spliced after the two fixed keys; an empty
        // string adds nothing.
        Host.writeConfig(game, "{\"toastDuration\": 5, \"backgroundEnabled\": false" + options + "}");
        return Host.run(game, commands);
    }

    /** The sounds played, in order. */
    private static List<String> sounds(String out) {
        return out.lines().filter(l -> l.startsWith("sound ")).map(l -> l.substring(6)).toList();
    }

    /** Where each toast's text was drawn, frame after frame. */
    private static List<String> texts(String out) {
        // Keeps the second and third space-separated fields of each text line, its x and y.
        return out.lines().filter(l -> l.startsWith("text ")).map(l -> l.split(" ")[1] + " " + l.split(" ")[2]).toList();
    }

    @Test
    void disableVanillaSoundReplacesToastInAndMutesTheOthers() throws Exception {
        String[] show = {"toast advancement", "wait 5000"};
        // With vanilla sounds, an advancement toast plays toast in, then challenge complete, then
        // toast out when it leaves after 5 seconds.
        assertEquals(List.of("minecraft:ui.toast.in", "minecraft:ui.toast.challenge_complete", "minecraft:ui.toast.out"),
                sounds(run("", show)));
        // With vanilla sounds muted, only the custom sound plays, in place of toast in.
        assertEquals(List.of("minecraft:block.bell.use"),
                sounds(run(", \"disableVanillaToastSound\": true, \"customToastSound\": \"minecraft:block.bell.use\"", show)));
    }

    @Test
    void unregisteredCustomSoundFallsBackAndAToastSoundAsCustomPlaysOnce() throws Exception {
        String[] show = {"toast system", "wait 5000"};
        // An unregistered custom id falls back to the experience orb pickup.
        assertEquals(List.of("minecraft:entity.experience_orb.pickup"),
                sounds(run(", \"disableVanillaToastSound\": true, \"customToastSound\": \"minecraft:no.such.sound\"", show)));
        // A custom sound that is itself ui.toast.out is heard once, not once as custom and again
        // as the exit sound.
        assertEquals(List.of("minecraft:ui.toast.out"),
                sounds(run(", \"disableVanillaToastSound\": true, \"customToastSound\": \"minecraft:ui.toast.out\"", show)));
    }

    @Test
    void backgroundSpritesAreDrawnOnlyWhenBackgroundIsOff() throws Exception {
        // The queue is turned off first, so all five toasts are shown at once in a single frame.
        String[] all = {QUEUE_OFF[0], QUEUE_OFF[1], QUEUE_OFF[2], "toast advancement", "toast system", "toast recipe",
                "toast tutorial", "toast nowplaying", "wait 1100", "frame"};
        String off = run("", all);
        for (String sprite : new String[] {"advancement", "system", "recipe", "tutorial", "now_playing"}) {
            // The space after each sprite id makes it match only the full name.
            assertTrue(off.contains("sprite minecraft:toast/" + sprite + " "), off);
        }
        Host.writeConfig(game, "{\"toastDuration\": 5, \"backgroundEnabled\": true}");
        String on = Host.run(game, all);
        // With background on, no sprite is drawn, yet all five toasts still draw their text.
        assertEquals(0, on.lines().filter(l -> l.startsWith("sprite")).count(), on);
        assertEquals(5, texts(on).size(), on);
    }

    @Test
    void aToastEndsAfterTheConfiguredSeconds() throws Exception {
        Host.writeConfig(game, "{\"toastDuration\": 2}");
        // With 2 seconds, the toast is drawn at 2000 ms and is gone 100 ms later, which gives one
        // text line across the two frames.
        assertEquals(1, texts(Host.run(game, "toast system", "wait 2000", "frame", "wait 100", "frame")).size());
        assertEquals(1, texts(run("", "toast system", "wait 5000", "frame", "wait 100", "frame")).size());
        Host.writeConfig(game, "{\"toastDuration\": 99}"); // clamped to 10, but the toast itself lasts 5 s
        assertEquals(1, texts(Host.run(game, "toast system", "wait 5000", "frame", "wait 100", "frame")).size());
    }

    @Test
    void animationsChangeHowAToastMoves() throws Exception {
        // The frames fall at 50, 550 and 1050 ms after the toast is shown.
        String[] frames = {"toast system", "wait 50", "frame", "wait 500", "frame", "wait 500", "frame"};
        // Off: slides in from past the right edge; mirror moves in from the left and is shown while it
        // stays; vertical holds the manager's slide at 1; with disable default, y moves, not x.
        assertEquals(List.of("1044 12", "871 12", "724 12"), texts(run("", frames)));
        // At rest the text sits at 724, 12: the toast's left edge is 854 − 160 = 694, plus 30
        // inside. Mirrored, the toast starts there at 50 ms and has moved left to 631 by 550 ms.
        assertEquals(List.of("724 12", "631 12", "724 12"), texts(run(", \"mirrorAnimations\": true", frames)));
        assertEquals(List.of("884 12", "844 12", "724 12"), texts(run(", \"verticalAnimation\": true", frames)));
        String vertical = ", \"verticalAnimation\": true, \"disableDefaultAnimation\": true";
        // With default animation disabled, the toast comes down from −20, one toast height (32)
        // above its rest at 12.
        assertEquals(List.of("724 -20", "724 -12", "724 12"), texts(run(vertical, frames)));
        // Mirrored, the toast rises instead, from 44, one toast height below 12.
        assertEquals(List.of("724 44", "724 36", "724 12"), texts(run(vertical + ", \"mirrorAnimations\": true", frames)));
    }

    @Test
    void offsetShiftsEveryDraw() throws Exception {
        String[] frames = {"toast system", "wait 1100", "frame"};
        assertEquals(List.of("724 12"), texts(run(", \"offsetX\": 0, \"offsetY\": 0", frames)));
        String out = run(", \"offsetX\": 15, \"offsetY\": 40", frames);
        // Both draws shift by 15, 40: the sprite from 694, 0 to 709, 40, and the text from 724, 12
        // to 739, 52.
        assertTrue(out.contains("sprite minecraft:toast/system 709 40 160 32"), out);
        assertEquals(List.of("739 52"), texts(out));
    }

    @Test
    void queueShowsOneToastAtATimeOrStacksThem() throws Exception {
        String[] two = {"toast system", "toast recipe", "wait 1100", "frame", "wait 5000", "frame"};
        // With the queue on, the recipe toast waits and takes the system toast's place at 724, 12
        // once the first toast ends.
        assertEquals(List.of("724 12", "724 12"), texts(run("", two)));
        String[] stacked = {QUEUE_OFF[0], QUEUE_OFF[1], QUEUE_OFF[2], "toast system", "toast recipe", "wait 1100", "frame"};
        // With the queue off, the second toast is drawn one toast height (32) lower, at y 44.
        assertEquals(List.of("724 12", "724 44"), texts(run("", stacked)));
    }
}
