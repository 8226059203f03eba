// Stand-in for Minecraft's DrawContext (intermediary class_332): records the fills and text drawn on it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /**
     * Records the center x as given, with no text width or shadow; Minecraft starts the text at
     * centerX minus half its width.
     */
    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        texts.add(new Text(text, centerX, y, color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25300(textRenderer, text.getString(), centerX, y, color);
    }

    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public record Text(String text, int centerX, int y, int color) {
    }
}
