package com.taltevik.toastfunctions.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltevik.toastfunctions.Host;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the settings screen through the stand-in game: Mod Menu's open, then mouse and keyboard. */
class ToastConfigScreenTest {
    @TempDir Path game;

    /** The tab's centre: seven 110-pixel tabs 6 apart, centred in the 854-pixel window. */
    private static String tab(int index) { return "click " + (79 + index * 116) + " 30"; }

    /**
     * Prepends open so the commands act on the screen made by Mod Menu's factory; Host then
     * appends quit after them.
     */
    private String run(String... commands) throws Exception {
        String[] all = new String[commands.length + 1];
        all[0] = "open";
        System.arraycopy(commands, 0, all, 1, commands.length);
        return Host.run(game, all);
    }

    /** The output split at the Status tab, which every render prints: render N's widgets and draws are part N. */
    private static String[] renders(String out) {
        // Anything printed before the first render's Status tab, such as the start lines, lands in
        // part 0, so the tests read their renders from index 1.
        return out.split("\"Status\"");
    }

    @Test
    void modMenuOpensSevenTabsAndTheActiveOneIsDisabled() throws Exception {
        // The second click on Status hits nothing, because the stub's hit test skips inactive
        // widgets, so the last render still shows Status as the active tab.
        String out = run("render", tab(6), tab(6), "render");
        // Widgets print before the centred title, so the text ahead of the first title holds only
        // the first render's widgets; 427 is half the 854-pixel window.
        String first = out.substring(0, out.indexOf("centred 427 8"));
        assertTrue(first.contains("button 24 20 110 20 \"Animations\" #FEBA4F inactive"), out);
        assertTrue(first.contains("slider 327 70 200 20 \"Vertical Animation: OFF\""), out);
        assertEquals(8, first.split("button ").length - 1, first); // seven tabs and Save & Exit
        assertTrue(out.contains("centred 427 8 \"Toast Functions Configurations\""), out);
        // Starting one character past the first title keeps the rest of the output, which includes
        // the render taken after Status became active.
        String status = out.substring(out.indexOf("centred 427 8") + 1);
        // The newline after the white Animations colour shows that no inactive mark follows, so
        // that tab is clickable again.
        assertTrue(status.contains("\"Animations\" #FFFFFF\n") && status.contains("\"Status\" #D32F2F inactive"), status);
        // The glow is the Status tab's box grown by 4 on each side: that tab spans x 720 to 830
        // and y 20 to 40, which gives 716 16 834 44.
        assertTrue(status.contains("fill 716 16 834 44"), status); // the active tab's glow
    }

    @Test
    void animationSlidersFollowTheirHalfAndSaveOnRelease() throws Exception {
        // For a slider at x 327 and 200 wide, the stub maps mouse x to (x − 331) / 192. So 500
        // gives 0.88 and 400 gives 0.36, which the test expects to settle at ON 1.00 and OFF 0.00.
        // Each press at 330 first clamps to 0.
        String out = run("drag 330 80 500 80", "drag 330 110 520 110", "drag 330 140 520 140", "drag 520 110 400 110", "render");
        assertTrue(out.contains("\"Vertical Animation: ON\" #FEBA4F 1.00"), out);
        assertTrue(out.contains("\"Disable Default Animation: OFF\" #FEBA4F 0.00"), out);
        assertTrue(out.contains("\"Mirror Animations: ON\" #FEBA4F 1.00"), out);
        String config = Host.config(game);
        assertTrue(config.contains("\"verticalAnimation\": true") && config.contains("\"disableDefaultAnimation\": false")
                && config.contains("\"mirrorAnimations\": true"), config);
    }

    @Test
    void offsetRowsCountTypeAndIgnorePartialInput() throws Exception {
        // Two clicks at 417 take X from 0 to 2, and three at 327 take it to −1. Typing "-" then
        // gives "-1-", which must leave the value alone. Erasing to empty and typing 25 sets X to
        // 25, and one click at 327 on the row at y 120 sets Y to −1.
        String out = run(tab(1), "click 417 80", "click 417 80", "render", "click 327 80", "click 327 80", "click 327 80",
                "click 370 80", "type -", "render", "erase", "erase", "erase", "type 25", "click 327 120", "render");
        String[] renders = renders(out);
        assertTrue(renders[1].contains("text \"2\""), renders[1]);
        assertTrue(renders[2].contains("text \"-1-\""), renders[2]);
        assertTrue(Host.config(game).contains("\"offsetX\": 25") && Host.config(game).contains("\"offsetY\": -1"), Host.config(game));
    }

    @Test
    void durationStaysWithinOneToFive() throws Exception {
        Host.writeConfig(game, "{\"toastDuration\": 1}");
        // From 1, a click at 327 stays at 1 and five clicks at 417 reach 5, not 6. The screen
        // stops at 5 even though the loader accepts up to 10.
        String out = run(tab(3), "click 327 80", "render", "click 417 80", "click 417 80", "click 417 80", "click 417 80", "click 417 80", "render");
        String[] renders = renders(out);
        assertTrue(renders[1].contains("text \"1\""), renders[1]);
        assertTrue(renders[2].contains("text \"5\""), renders[2]);
        assertTrue(Host.config(game).contains("\"toastDuration\": 5"), Host.config(game));
    }

    @Test
    void soundListSearchesScrollsAndSelects() throws Exception {
        String out = run(tab(2), "render", "scroll 400 150 -2", "render", "drag 588 100 588 400", "render",
                "click 300 60", "type toast", "render", "click 300 106", "render", "type zzz", "render");
        String[] renders = renders(out);
        // The sound rows are the text lines drawn at x 265; the first page shows 14 of them.
        String[] firstRows = renders[1].lines().filter(l -> l.startsWith("text 265")).toArray(String[]::new);
        assertEquals(14, firstRows.length);
        String[] sorted = firstRows.clone();
        // Rows are compared by their quoted text, the sound id, so the list must already be in
        // alphabetical order.
        Arrays.sort(sorted, (a, b) -> a.split("\"")[1].compareTo(b.split("\"")[1]));
        assertEquals(Arrays.asList(sorted), Arrays.asList(firstRows));
        // A scroll of −2 is expected to move the list down two rows, so the first page's third id
        // is drawn at y 90.
        assertTrue(renders[2].contains("text 265 90 \"" + firstRows[2].split("\"")[1]), renders[2]);
        assertTrue(renders[3].contains("text 265 272 \"minecraft:ui.toast.out\""), renders[3]);
        // Typing toast into the search field at y 60 leaves three matching ids.
        assertEquals(3, renders[4].lines().filter(l -> l.startsWith("text 265")).count(), renders[4]);

        // Choosing a row plays its sound once, which the stub's sound manager prints.
        assertTrue(out.contains("sound minecraft:ui.toast.in\n"), out);
        assertTrue(renders[5].contains("\"Selected: minecraft:ui.toast.in\""), renders[5]);
        // Choosing a custom sound is expected to turn Disable Vanilla Sound on.
        assertTrue(renders[5].contains("\"Disable Vanilla Sound: ON\" #F1EE8E 1.00"), renders[5]);
        assertTrue(renders[5].contains("text \"toast\""), renders[5]); // the search stays
        String config = Host.config(game);
        assertTrue(config.contains("\"customToastSound\": \"minecraft:ui.toast.in\"") && config.contains("\"disableVanillaToastSound\": true"), config);

        // The stub's field appends, so the search becomes toastzzz, which matches no id: no rows
        // are drawn and the selection stays.
        assertFalse(renders[6].contains("text 265"), renders[6]);
        assertTrue(renders[6].contains("\"Selected: minecraft:ui.toast.in\""), renders[6]);
    }

    @Test
    void backgroundAndQueueSlidersSetTheirOptionsAndStatusShowsEveryValue() throws Exception {
        Host.writeConfig(game, "{\"toastDuration\": 99, \"customToastSound\": \"Not A Sound\", \"offsetX\": 4, \"backgroundEnabled\": true}");
        // Each drag starts at 520, which sets the slider to 1, and ends at 330, which clamps it to
        // 0 and turns the option off.
        String out = run(tab(4), "drag 520 80 330 80", tab(5), "drag 520 80 330 80", tab(6), "render");
        String status = renders(out)[1];
        for (String line : new String[] {"Duration: 10", "Custom Sound: minecraft:entity.experience_orb.pickup", "Offset X: 4",
                "Offset Y: 0", "Background: OFF", "Toast Queue: OFF", "Vertical Animation: OFF", "Disable Vanilla Sound: OFF"}) {
            assertTrue(status.contains("\"" + line + "\" #D32F2F inactive"), line + "\n" + status);
        }
        assertTrue(Host.config(game).contains("\"backgroundEnabled\": false"), Host.config(game));
        // The toast queue lives only for the session, so it is never written to the file.
        assertFalse(Host.config(game).contains("toastQueue"), Host.config(game));
    }

    @Test
    void saveAndExitWritesTheFileAndReturnsToTheParentScreen() throws Exception {
        Host.writeConfig(game, "{\"toastDuration\": 99}");
        String out = run("click 427 460", "render");
        assertTrue(out.endsWith("centred 427 8 \"Mods\" #FFFFFFFF\n"), out);
        // Saving writes the loaded, clamped state: duration 99 comes back as 10, and the absent
        // background key is written as false.
        assertTrue(Host.config(game).contains("\"toastDuration\": 10") && Host.config(game).contains("\"backgroundEnabled\": false"), Host.config(game));
    }
}
