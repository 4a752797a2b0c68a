// Stand-in for the game's toast manager: toasts wait in a queue for free 32-pixel slots from the top
// and, once shown, slide in from the right edge, stay and slide out.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Queue;

public class class_374 {
    static final int TOAST_WIDTH = 160;
    static final int SLIDE_TIME = 600;
    static final long SHOW_TIME = 5000L;
    private static final int SLOTS = class_310.HEIGHT / 32;
    private final BitSet field_39931 = new BitSet(SLOTS);
    private final Queue<class_368> queued = new ArrayDeque<>();
    private final List<class_375> entries = new ArrayList<>();

    public void add(class_368 toast) { queued.add(toast); }

    /** One frame's update: waiting toasts take free slots, each toast updates, finished ones leave. */
    public void update() {
        int slot;
        // Always asks for one slot, where the game's toast manager asks each toast how many
        // 32-pixel slots it needs.
        while (!queued.isEmpty() && (slot = method_45073(1)) != -1) {
            field_39931.set(slot);
            entries.add(new class_375(queued.poll(), slot));
        }
        entries.forEach(class_375::method_61995);
        entries.removeIf(entry -> {
            if (entry.field_52790) field_39931.clear(entry.slot);
            return entry.field_52790;
        });
    }

    public int method_45073(int requiredSpaces) {
        for (int i = 0; i + requiredSpaces <= SLOTS; i++) {
            if (field_39931.get(i, i + requiredSpaces).isEmpty()) return i;
        }
        return -1;
    }

    public void method_1996(class_332 context) {
        for (class_375 entry : entries) {
            // The share of the toast's width slid in, applied to it as a shift to the right.
            float slide = entry.slide(class_156.method_658());
            context.method_51448().pushMatrix();
            context.method_51448().translate(TOAST_WIDTH * (1.0f - slide), 0.0f);
            entry.method_2002(context, class_310.WIDTH);
            context.method_51448().popMatrix();
        }
    }

    /** A shown toast: its slot, times, and the portion of its width it places on screen. */
    public class class_375 {
        private final class_368 toast;
        final int slot;
        private float field_52789 = 1.0f;
        private long field_2243;
        private long field_52788 = -1L;
        protected boolean field_52790;
        private boolean hiding;

        class_375(class_368 toast, int slot) {
            this.toast = toast;
            this.slot = slot;
        }

        public void method_61995() {
            long now = class_156.method_658();
            if (field_52788 == -1L) {
                field_2243 = field_52788 = now;
                play("ui.toast.in");
                if (toast instanceof class_367) play("ui.toast.challenge_complete");
            }
            long elapsed = now - field_2243;
            if (!hiding && elapsed >= SHOW_TIME - SLIDE_TIME) {
                hiding = true;
                play("ui.toast.out");
            }
            // Every toast ends after the same five seconds here, where in the game each toast
            // decides when it hides.
            field_52790 = elapsed >= SHOW_TIME;
        }

        float slide(long now) {
            long elapsed = now - field_2243;
            return Math.max(0.0f, Math.min(1.0f, Math.min(elapsed, SHOW_TIME - elapsed) / (float) SLIDE_TIME));
        }

        public void method_2002(class_332 context, int scaledWindowWidth) {
            context.method_51448().pushMatrix();
            context.method_51448().translate(scaledWindowWidth - TOAST_WIDTH * field_52789, slot * 32.0f);
            toast.method_1986(context, class_310.method_1551().textRenderer, class_156.method_658() - field_52788);
            context.method_51448().popMatrix();
        }

        private void play(String sound) {
            class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_7923.field_41172.method_63535(class_2960.method_60654(sound)), 1.0f));
        }
    }
}
