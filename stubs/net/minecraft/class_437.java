// Stand-in for Minecraft's Screen (intermediary class_437): a title, a size, the client, and the widgets it
// builds in init; rendering draws each widget's message.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789;
    protected int field_22790;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    protected void method_25426() {
    }

    protected void method_41843() {
        children.clear();
        method_25426();
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_364> children() {
        return children;
    }

    /**
     * Draws only each widget's message, centered on it with an 8-pixel text height, rather than
     * rendering the widgets themselves.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) {
            context.method_27534(field_22793, child.getMessage(), child.x + child.width / 2, child.y + (child.height - 8) / 2, 0xFFFFFFFF);
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
