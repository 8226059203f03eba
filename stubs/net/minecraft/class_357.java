// Stand-in for Minecraft's SliderWidget (intermediary class_357): a value from 0 to 1 set by a click.
package net.minecraft;

public abstract class class_357 extends class_364 {
    protected double field_22753;

    protected class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    /** A click at mouseX sets the value from where it falls on the slider's track. */
    public void click(double mouseX) {
        field_22753 = Math.clamp((mouseX - (x + 4)) / (width - 8), 0.0, 1.0);
        method_25344();
        method_25346();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();
}
