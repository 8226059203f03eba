// Stand-in for Minecraft's TrackedDataHandlerRegistry (intermediary class_2943).
package net.minecraft;

/**
 * These handlers hold only a name, while Minecraft's also encode and copy values.
 */
public final class class_2943 {
    public static final class_2941<Float> field_13320 = new class_2941<>("float");
    public static final class_2941<class_1799> field_13322 = new class_2941<>("item_stack");
    public static final class_2941<Boolean> field_13323 = new class_2941<>("boolean");
    public static final class_2941<Integer> field_13327 = new class_2941<>("integer");

    private class_2943() {
    }
}
