// Stand-in for the game's draw context: there is no renderer, so each draw call is printed as a line,
// its positions after the matrix stack; a context made with no output draws nothing.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.io.PrintStream;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final PrintStream out;

    public class_332(PrintStream out) { this.out = out; }

    public Matrix3x2fStack method_51448() { return matrices; }

    /** Prints a draw call with its positions, each pair taken through the matrix stack. */
    void print(String what, int[] positions, String rest) {
        if (out == null) return;
        StringBuilder line = new StringBuilder(what);
        for (int i = 0; i < positions.length; i += 2) {
            Vector2f p = matrices.transformPosition(positions[i], positions[i + 1], new Vector2f());
            line.append(' ').append(Math.round(p.x)).append(' ').append(Math.round(p.y));
        }
        out.println(line.append(rest));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        print("fill", new int[] {x1, y1, x2, y2}, String.format(" #%08X", color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        print("centred", new int[] {centerX, y}, " " + text + String.format(" #%08X", color));
    }

    /**
     * Shadow is ignored here; the game draws one when true.
     */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        print("text", new int[] {x, y}, " \"" + text + "\"" + String.format(" #%08X", color));
    }

    /**
     * Pipeline is ignored here, unlike the game.
     */
    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height) {
        print("sprite " + sprite, new int[] {x, y}, " " + width + " " + height);
    }
}
