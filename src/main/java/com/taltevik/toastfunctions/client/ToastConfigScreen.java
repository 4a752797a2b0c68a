/*
 * Builds a tabbed settings screen whose seven tabs edit ToastFunctionsConfig values through
 * two-state toggles, +/- number fields and a searchable list of registered sounds. method_25426
 * lays out the tab row and the open tab's widgets, and tab clicks and +/- clicks run it again, so
 * the layout is rebuilt from the stored config each time. Each settings change saves the config at
 * once, and Save & Exit saves once more before returning to the parent screen. The sound list is
 * not made of widgets: renderSoundList draws it, while method_25402, method_25403 and method_25401
 * hit-test and scroll it using the same fixed box geometry, so those constants must change
 * together.
 */
package com.taltevik.toastfunctions.client;

import com.taltevik.toastfunctions.config.ToastFunctionsConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ToastConfigScreen extends class_437 {
    /**
     * Screen shown again on Save & Exit, as passed in by whoever opens this one.
     */
    private final class_437 parent;
    /**
     * Must match one of the tabs strings and switch cases; any other value builds no tab content
     * and gets the default color.
     */
    private String selectedCategory = "Animations";

    /**
     * Every registered sound id, sorted by its string form and refilled on each loadSounds call.
     */
    private final List<class_2960> soundIds = new ArrayList<>();
    /**
     * Subset of soundIds matching the search text, in the same order; drawing, row clicks and
     * scroll bounds all index into this list.
     */
    private final List<class_2960> filteredSoundIds = new ArrayList<>();
    /**
     * Index in filteredSoundIds of the first visible row, kept between 0 and size minus
     * VISIBLE_SOUNDS.
     */
    private int scrollOffset = 0;
    /**
     * Written to the config only when a row is clicked, not when a search moves the highlight.
     */
    private class_2960 selectedSound = null;
    /**
     * Set by a press on the scrollbar thumb and cleared on any release; while set, drags move the
     * list.
     */
    private boolean draggingScrollbar = false;
    /**
     * Distance from the thumb's top edge to the grabbed point, so the thumb does not jump to the
     * cursor.
     */
    private int scrollbarDragOffset = 0;
    /**
     * Rows drawn and hit-tested at once; also the thumb's share of the track.
     */
    private static final int VISIBLE_SOUNDS = 14;

    private class_342 searchBox;
    private class_357 disableVanillaSlider;
    /**
     * Preview volume in percent; at 100, getVolumeMultiplier returns 1.0.
     */
    private int toastVolume = 100;

    public ToastConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Toast Functions Configurations"));
        this.parent = parent;
    }

    private float getVolumeMultiplier() {
        return toastVolume / 100.0f;
    }

    private int clampVolume(int v) {
        return class_3532.method_15340(v, 1, 150);
    }

    /**
     * Returns a 24-bit RGB accent with no alpha byte; callers add alpha, either a fixed opaque
     * byte or the pulse from getAnimatedGlowColor.
     */
    private int getCategoryColor() {
        int c;
        switch (selectedCategory) {
            case "Animations" -> c = 0xFEBA4F;
            case "Toast Position" -> c = 0x06402B;
            case "Sound" -> c = 0xF1EE8E;
            case "Duration" -> c = 0xB666D2;
            case "Background" -> c = 0xB4D8;
            case "Queue" -> c = 0xA6FFB2;
            case "Status" -> c = 0xD32F2F;
            default -> c = 0xFFFFFF;
        }
        return c;
    }

    /**
     * Pulses alpha on a 2-second cycle: time runs 0 to 1 over each 2000 ms, pulse maps the sine
     * into 0..1, and alpha spans 60 to 180. At 500 ms into a cycle, time is 0.25, the sine is 1
     * and alpha is 180; at 1500 ms alpha drops to 60.
     */
    private int getAnimatedGlowColor(int baseColor) {
        float time = (System.currentTimeMillis() % 2000) / 2000.0f;
        float pulse = (float)(Math.sin(time * Math.PI * 2) * 0.5 + 0.5);
        int alpha = (int)(pulse * 120) + 60;
        return (alpha << 24) | (baseColor & 0xFFFFFF);
    }

    /**
     * Runs on open and again from tab and +/- handlers, so it begins with method_37067 and
     * rebuilds every widget, re-reading each value from ToastFunctionsConfig.
     */
    @Override
    protected void method_25426() {
        method_37067();

        // TABS
        int tabY = 20;
        int tabWidth = 110;
        int spacing = 6;
        String[] tabs = {"Animations", "Toast Position", "Sound", "Duration", "Background", "Queue", "Status"};
        int totalWidth = tabs.length * tabWidth + (tabs.length - 1) * spacing;
        // Seven 110-pixel tabs with six 6-pixel gaps take 806 pixels; on a 1000-pixel-wide screen
        // startX is 97. method_25394 repeats these constants to place the glow, so both must stay
        // in sync.
        int startX = (field_22789 - totalWidth) / 2;

        for (int i = 0; i < tabs.length; i++) {
            String tab = tabs[i];
            boolean isSelected = tab.equals(selectedCategory);
            int textColor = isSelected ? getCategoryColor() : 0xFFFFFF;

            class_4185 button = class_4185.method_46430(
                    class_2561.method_43470(tab).method_27694(style -> style.method_36139(textColor)),
                    b -> {
                        selectedCategory = tab;
                        // Rebuilding drops the previous tab's widgets and reads the new tab's
                        // values afresh.
                        this.method_25426();
                    }
            ).method_46434(startX + i * (tabWidth + spacing), tabY, tabWidth, 20).method_46431();
            button.field_22763 = !isSelected;
            method_37063(button);
        }

        // Top edge for tab content; the Sound tab ignores it and uses its own fixed box top of 82.
        int y = 70;
        switch (selectedCategory) {
            case "Animations" -> drawAnimations(y);
            case "Toast Position" -> drawOffset(y);
            case "Duration" -> drawDuration(y);
            case "Background" -> drawBackground(y);
            case "Sound" -> drawSoundTab();
            case "Queue" -> drawQueue(y);
            case "Status" -> drawStatus(y);
        }

        // Save & Exit
        method_37063(class_4185.method_46430(class_2561.method_43470("Save & Exit"), b -> {
            // Goes back to parent only when field_22787 is set; the save still happens either way.
            ToastFunctionsConfig.saveConfig();
            if (this.field_22787 != null) this.field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 28, 200, 20).method_46431());
    }

    private void drawAnimations(int y) {
        int center = this.field_22789 / 2;
        addToggleSlider(center, y, "Vertical Animation", ToastFunctionsConfig::isVerticalAnimation, ToastFunctionsConfig::setVerticalAnimation);
        addToggleSlider(center, y + 30, "Disable Default Animation", ToastFunctionsConfig::isDisableDefaultAnimation, ToastFunctionsConfig::setDisableDefaultAnimation);
        addToggleSlider(center, y + 60, "Mirror Animations", ToastFunctionsConfig::isMirrorAnimations, ToastFunctionsConfig::setMirrorAnimations);
    }

    private void drawStatus(int y) {
        int center = this.field_22789 / 2;
        int color = 0xD32F2F;

        addStatusLine(center, y, "Vertical Animation", ToastFunctionsConfig.isVerticalAnimation() ? "ON" : "OFF", color);
        addStatusLine(center, y + 20, "Disable Default Animation", ToastFunctionsConfig.isDisableDefaultAnimation() ? "ON" : "OFF", color);
        addStatusLine(center, y + 40, "Mirror Animations", ToastFunctionsConfig.isMirrorAnimations() ? "ON" : "OFF", color);
        addStatusLine(center, y + 60, "Offset X", String.valueOf(ToastFunctionsConfig.getOffsetX()), color);
        addStatusLine(center, y + 80, "Offset Y", String.valueOf(ToastFunctionsConfig.getOffsetY()), color);
        addStatusLine(center, y + 100, "Duration", String.valueOf(ToastFunctionsConfig.getToastDuration()), color);
        addStatusLine(center, y + 120, "Disable Vanilla Sound", ToastFunctionsConfig.isDisableVanillaToastSound() ? "ON" : "OFF", color);
        addStatusLine(center, y + 140, "Custom Sound", ToastFunctionsConfig.getCustomToastSound(), color);
        addStatusLine(center, y + 160, "Background", ToastFunctionsConfig.isBackgroundEnabled() ? "ON" : "OFF", color);
        addStatusLine(center, y + 180, "Toast Queue", ToastFunctionsConfig.isToastQueue() ? "ON" : "OFF", color);
    }

    private void drawQueue(int y) {
        int center = this.field_22789 / 2;
        addToggleSlider(center, y, "Toast Queue", ToastFunctionsConfig::isToastQueue, ToastFunctionsConfig::setToastQueue);
    }

    /**
     * A 340-pixel wide entry centered on center, with an empty click handler and field_22763 set
     * false.
     */
    private void addStatusLine(int center, int y, String label, String value, int color) {
        class_4185 b = class_4185.method_46430(
                class_2561.method_43470(label + ": " + value).method_27694(s -> s.method_36139(color)),
                btn -> {}
        ).method_46434(center - 170, y, 340, 18).method_46431();
        b.field_22763 = false;
        method_37063(b);
    }

    /**
     * Offsets accept any int, so typed input is rejected only when it fails to parse.
     */
    private void drawOffset(int y) {
        int center = this.field_22789 / 2;
        addNumberWithLimits(center, y, "Offset X", Integer.MIN_VALUE, Integer.MAX_VALUE, ToastFunctionsConfig::getOffsetX, ToastFunctionsConfig::setOffsetX);
        addNumberWithLimits(center, y + 40, "Offset Y", Integer.MIN_VALUE, Integer.MAX_VALUE, ToastFunctionsConfig::getOffsetY, ToastFunctionsConfig::setOffsetY);
    }

    /**
     * Duration stays between 1 and 5, both on +/- and on typed values.
     */
    private void drawDuration(int y) {
        int center = this.field_22789 / 2;
        addNumberWithLimits(center, y, "Duration", 1, 5, ToastFunctionsConfig::getToastDuration, ToastFunctionsConfig::setToastDuration);
    }

    private void drawBackground(int y) {
        int center = this.field_22789 / 2;
        addToggleSlider(center, y, "Trasparency", ToastFunctionsConfig::isBackgroundEnabled, ToastFunctionsConfig::setBackgroundEnabled);
    }

    /**
     * Starts at 1.0 when getter returns true and 0.0 otherwise; the label color is captured from
     * the open tab at build time. Returns the registered widget so addDisableVanillaSlider can
     * keep it for later removal.
     */
    private class_357 addToggleSlider(int center, int y, String label, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        int color = getCategoryColor();
        class_357 slider = new class_357(center - 100, y, 200, 20,
                class_2561.method_43470(label + ": " + (getter.get() ? "ON" : "OFF")).method_27694(s -> s.method_36139(color)),
                getter.get() ? 1.0 : 0.0) {

            @Override
            protected void method_25346() {
                // 0.5 and above reads as ON, matching the snapping below.
                boolean state = this.field_22753 >= 0.5;
                this.method_25355(class_2561.method_43470(label + ": " + (state ? "ON" : "OFF")).method_27694(s -> s.method_36139(color)));
            }

            @Override
            protected void method_25344() {
                // Snaps any middle value to an end, e.g. 0.7 becomes 1.0 and 0.3 becomes 0.0, then
                // stores and saves that state and refreshes the label.
                this.field_22753 = this.field_22753 < 0.5 ? 0.0 : 1.0;
                boolean state = this.field_22753 == 1.0;
                setter.accept(state);
                ToastFunctionsConfig.saveConfig();
                method_25346();
            }
        };
        return method_37063(slider);
    }

    /**
     * Lays out minus, text box, plus and a label at center-110, center-85, center-20 and
     * center+10. current only fills the box; the +/- handlers call getter again so repeated clicks
     * step from the stored value.
     */
    private void addNumberWithLimits(int center, int y, String label, int min, int max, Supplier<Integer> getter, Consumer<Integer> setter) {
        int color = getCategoryColor();
        int current = getter.get();

        method_37063(class_4185.method_46430(class_2561.method_43470("-"), b -> {
            // Steps down by one, clamped at min, saves, then rebuilds so the box shows the new
            // value; a duration of 1 stays 1.
            int value = Math.max(min, getter.get() - 1);
            setter.accept(value);
            ToastFunctionsConfig.saveConfig();
            method_25426();
        }).method_46434(center - 110, y, 20, 20).method_46431());

        class_342 box = new class_342(this.field_22793, center - 85, y, 60, 20, class_2561.method_43470(label));
        box.method_1852(String.valueOf(current));
        // Parses, clamps and saves on every text change without rebuilding, so the box keeps what
        // was typed: typing 9 for Duration stores 5 while the box still shows 9. Text that fails
        // to parse, such as an empty box or a lone minus sign, throws and is ignored, leaving the
        // stored value unchanged.
        box.method_1863(text -> {
            try {
                int value = Integer.parseInt(text);
                value = Math.max(min, Math.min(max, value));
                setter.accept(value);
                ToastFunctionsConfig.saveConfig();
            } catch (Exception ignored) {}
        });
        method_37063(box);

        method_37063(class_4185.method_46430(class_2561.method_43470("+"), b -> {
            int value = Math.min(max, getter.get() + 1);
            setter.accept(value);
            ToastFunctionsConfig.saveConfig();
            method_25426();
        }).method_46434(center - 20, y, 20, 20).method_46431());

        class_4185 labelButton = class_4185.method_46430(
                class_2561.method_43470(label).method_27694(s -> s.method_36139(color)),
                b -> {}
        ).method_46434(center + 10, y, 140, 20).method_46431();
        labelButton.field_22763 = false;
        method_37063(labelButton);
    }

    /**
     * Adds only the search box and the vanilla-sound toggle; the list box geometry here must match
     * renderSoundList and the mouse handlers.
     */
    private void drawSoundTab() {
        // Runs each time the tab is built, resetting the filter to all sounds and the highlight to
        // the stored custom sound.
        loadSounds();

        int boxLeft = field_22789 / 2 - 170;
        int boxTop = 82;
        int boxWidth = 340;
        int boxHeight = 200;

        // SEARCH BAR
        searchBox = new class_342(this.field_22793, boxLeft, boxTop - 26, 260, 18, class_2561.method_43470("Search"));
        searchBox.method_47404(class_2561.method_43470("Search sounds..."));

        // Returns to the top on each change, since the old offset may exceed the shorter list.
        searchBox.method_1863(text -> {
            updateFilteredSounds(text);
            scrollOffset = 0;
        });
        method_37063(searchBox);

        addDisableVanillaSlider();
    }

    private void addDisableVanillaSlider() {
        // Placed at y 326, 44 pixels under the 200-pixel list box that starts at 82.
        disableVanillaSlider = addToggleSlider(field_22789 / 2, 82 + 200 + 44, "Disable Vanilla Sound", ToastFunctionsConfig::isDisableVanillaToastSound, ToastFunctionsConfig::setDisableVanillaToastSound);
    }

    private void updateDisableVanillaToggleState() {
        // Only the slider is rebuilt from the saved value; rebuilding the whole screen would reset
        // the search text and the scroll position.
        method_37066(disableVanillaSlider);
        // The field is reassigned here, so a later refresh removes this new widget rather than the
        // old one.
        addDisableVanillaSlider();
    }

    private void loadSounds() {
        soundIds.clear();
        soundIds.addAll(class_7923.field_41172.method_10235());
        soundIds.sort(Comparator.comparing(class_2960::toString));

        filteredSoundIds.clear();
        filteredSoundIds.addAll(soundIds);

        // render compares ids with equals, so the stored sound is highlighted wherever it appears
        // in the list.
        selectedSound = class_2960.method_12829(ToastFunctionsConfig.getCustomToastSound());
    }

    /**
     * Case-insensitive substring match on the full id; an empty search keeps every sound.
     */
    private void updateFilteredSounds(String search) {
        filteredSoundIds.clear();
        String lower = search.toLowerCase();
        for (class_2960 id : soundIds)
            if (id.toString().toLowerCase().contains(lower))
                filteredSoundIds.add(id);

        // With no match the previous highlight stays, even though it is no longer listed.
        if (!filteredSoundIds.isEmpty()) selectedSound = filteredSoundIds.get(0);
    }

    /**
     * Returns early when nothing is selected, field_22787 is null or the registry lookup yields
     * null.
     */
    private void playSelectedSound() {
        if (selectedSound == null || this.field_22787 == null) return;
        class_3414 event = class_7923.field_41172.method_63535(selectedSound);
        if (event == null) return;

        this.field_22787.method_1483().method_4873(class_1109.method_4758(event, getVolumeMultiplier()));
    }

    /**
     * While draggingScrollbar is set on the Sound tab, maps the cursor to scrollOffset and
     * consumes the event even when the list needs no scrolling.
     */
    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        if ("Sound".equals(selectedCategory) && draggingScrollbar) {
            int boxTop = 82;
            int boxHeight = 200;
            int scrollbarHeight = boxHeight - 4;
            int maxScroll = filteredSoundIds.size() - VISIBLE_SOUNDS;
            if (maxScroll > 0) {
                // Thumb height is the visible share of the 196-pixel track: with 100 sounds it is
                // 14/100 of 196, truncated to 27, leaving 169 pixels of travel.
                int barHeight = (int)((float)VISIBLE_SOUNDS / filteredSoundIds.size() * scrollbarHeight);
                // Removing the grab offset turns mouseY into the thumb's new top edge.
                double mouseY = click.comp_4799() - scrollbarDragOffset;
                double percent = (mouseY - (boxTop + 2)) / (scrollbarHeight - barHeight);
                percent = Math.max(0, Math.min(1, percent));
                // Continuing with 100 sounds, maxScroll is 86; a thumb top at 168.5 gives (168.5 -
                // 84) / 169 = 0.5 and scrollOffset 43.
                scrollOffset = (int)(percent * maxScroll);
            }
            return true;
        }
        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Cleared on every release on any tab, so a drag never outlives its press.
        draggingScrollbar = false;
        return super.method_25406(click);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if ("Sound".equals(selectedCategory)) {
            // A positive amount scrolls up one row per unit; the cast truncates, so 0.5 moves
            // nothing.
            scrollOffset -= (int) verticalAmount;
            // Floored at 0 so a list of 14 or fewer sounds cannot scroll.
            int max = Math.max(0, filteredSoundIds.size() - VISIBLE_SOUNDS);
            scrollOffset = Math.max(0, Math.min(scrollOffset, max));
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * On the Sound tab the scrollbar thumb is tested first, then the visible rows; anything else
     * goes to super.
     */
    @Override
    public boolean method_25402(class_11909 click, boolean doubleClick) {
        if ("Sound".equals(selectedCategory)) {
            int boxLeft = field_22789 / 2 - 170;
            int boxTop = 82;
            int boxWidth = 340;
            int boxHeight = 200;

            // Scrollbar click
            int scrollbarWidth = 10;
            int trackLeft = boxLeft + boxWidth - scrollbarWidth - 4;
            int scrollbarHeight = boxHeight - 4;
            int maxScroll = filteredSoundIds.size() - VISIBLE_SOUNDS;
            if (maxScroll > 0) {
                int barHeight = (int)((float)VISIBLE_SOUNDS / filteredSoundIds.size() * scrollbarHeight);
                // Same thumb position formula as renderSoundList, so the hit zone matches what is
                // drawn.
                int barY = boxTop + 2 + (int)((float)scrollOffset / maxScroll * (scrollbarHeight - barHeight));
                // The hit zone reaches 10 pixels past the thumb on every side.
                int padding = 10;
                if (click.comp_4798() >= trackLeft - padding && click.comp_4798() <= trackLeft + scrollbarWidth + padding &&
                        click.comp_4799() >= barY - padding && click.comp_4799() <= barY + barHeight + padding) {
                    draggingScrollbar = true;
                    // Kept so method_25403 holds the grabbed point under the cursor.
                    scrollbarDragOffset = (int)click.comp_4799() - barY;
                    return true;
                }
            }

            // Sound click (only inside the sound list box)
            for (int i = 0; i < VISIBLE_SOUNDS && i + scrollOffset < filteredSoundIds.size(); i++) {
                // Row i starts at 90 plus 14 times i and is 12 pixels tall, leaving 2-pixel gaps:
                // a click at y 120 hits row 2 (118 to 130) and picks index scrollOffset plus 2,
                // while y 103 hits no row.
                int y = boxTop + 8 + i * 14;
                if (click.comp_4798() >= boxLeft && click.comp_4798() <= boxLeft + boxWidth &&
                        click.comp_4799() >= y && click.comp_4799() <= y + 12) {

                    selectedSound = filteredSoundIds.get(i + scrollOffset);

                    // Save the sound and disable the vanilla toast sound
                    ToastFunctionsConfig.setCustomToastSound(selectedSound.toString());
                    // Picking a custom sound also forces the vanilla sound off, overriding the
                    // toggle under the list.
                    ToastFunctionsConfig.setDisableVanillaToastSound(true);
                    ToastFunctionsConfig.saveConfig();

                    // Refreshes the toggle so its label shows the ON state just stored.
                    updateDisableVanillaToggleState();

                    playSelectedSound();
                    return true;
                }
            }
        }

        return super.method_25402(click, doubleClick);
    }

    /**
     * Each frame after super, draws the title, a pulsing glow and an opaque 2-pixel underline for
     * the selected tab, and the sound list on the Sound tab.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFFFF);

        int categoryColor = getCategoryColor();
        int glowColor = getAnimatedGlowColor(categoryColor);

        int tabY = 20;
        int tabWidth = 110;
        int spacing = 6;
        String[] tabs = {"Animations", "Toast Position", "Sound", "Duration", "Background", "Queue", "Status"};
        int totalWidth = tabs.length * tabWidth + (tabs.length - 1) * spacing;
        int startX = (field_22789 - totalWidth) / 2;

        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].equals(selectedCategory)) {
                int x = startX + i * (tabWidth + spacing);
                context.method_25294(x - 4, tabY - 4, x + tabWidth + 4, tabY + 24, glowColor);
                context.method_25294(x, tabY + 20, x + tabWidth, tabY + 22, 0xFF000000 | categoryColor);
            }
        }

        if ("Sound".equals(selectedCategory)) renderSoundList(context);
    }

    /**
     * Draws the black box, up to VISIBLE_SOUNDS rows from scrollOffset, a scrollbar when the list
     * overflows and a footer naming selectedSound. Changing this geometry without method_25402 and
     * method_25403 would make clicks land on the wrong rows.
     */
    private void renderSoundList(class_332 context) {
        int boxLeft = field_22789 / 2 - 170;
        int boxTop = 82;
        int boxWidth = 340;
        int boxHeight = 200;

        int color = 0xFFF1EE8E;
        int glow = getAnimatedGlowColor(0xFF66);

        context.method_25294(boxLeft, boxTop, boxLeft + boxWidth, boxTop + boxHeight, 0xFF000000);

        // Stops early when fewer rows remain after scrollOffset, so the index never passes the end
        // of the list.
        for (int i = 0; i < VISIBLE_SOUNDS && i + scrollOffset < filteredSoundIds.size(); i++) {
            class_2960 id = filteredSoundIds.get(i + scrollOffset);
            int y = boxTop + 8 + i * 14;
            boolean selected = id.equals(selectedSound);

            if (selected) {
                context.method_25294(boxLeft + 3, y - 2, boxLeft + boxWidth - 14, y + 12, 0x5500FF66);
                context.method_25294(boxLeft + 1, y - 4, boxLeft + boxWidth - 12, y + 14, glow);
            }

            context.method_51433(this.field_22793, id.toString(), boxLeft + 8, y, selected ? 0xFF66FF99 : color, false);
        }

        // Only drawn when the list overflows, which also keeps maxScroll above zero for the
        // division below.
        if (filteredSoundIds.size() > VISIBLE_SOUNDS) {
            int scrollbarWidth = 10;
            int trackLeft = boxLeft + boxWidth - scrollbarWidth - 4;
            context.method_25294(trackLeft, boxTop + 2, trackLeft + scrollbarWidth, boxTop + boxHeight - 2, 0x66000000);

            int scrollbarHeight = boxHeight - 4;
            int barHeight = (int)((float)VISIBLE_SOUNDS / filteredSoundIds.size() * scrollbarHeight);
            int maxScroll = filteredSoundIds.size() - VISIBLE_SOUNDS;
            // scrollOffset 0 puts the thumb at the track top, boxTop plus 2; maxScroll puts it at
            // the bottom.
            int barY = boxTop + 2 + (int)((float)scrollOffset / maxScroll * (scrollbarHeight - barHeight));
            context.method_25294(trackLeft, barY, trackLeft + scrollbarWidth, barY + barHeight, 0xFFF1EE8E);
            context.method_25294(trackLeft - 2, barY - 2, trackLeft + scrollbarWidth + 2, barY + barHeight + 2, glow);
        }

        if (selectedSound != null) {
            int rectWidth = 320;
            int rectHeight = 18;
            int rectX = field_22789 / 2 - rectWidth / 2;
            // Footer spans height-56 to height-38, clear of the Save & Exit button 28 pixels up.
            int rectY = field_22790 - 56;
            context.method_25294(rectX, rectY, rectX + rectWidth, rectY + rectHeight, 0xAA000000);
            context.method_27534(this.field_22793, class_2561.method_43470("Selected: " + selectedSound),
                    field_22789 / 2, rectY + 5, 0xFF66FF99);
        }
    }
}
