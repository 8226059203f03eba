// Stand-in for Minecraft's StatusEffects (intermediary class_1294).
package net.minecraft;

/**
 * Holds only three of Minecraft's status effects.
 */
public final class class_1294 {
    public static final class_6880<class_1291> field_5909 = new class_6880<>(new class_1291("slowness"));
    public static final class_6880<class_1291> field_5912 = new class_6880<>(new class_1291("glowing"));
    public static final class_6880<class_1291> field_5920 = new class_6880<>(new class_1291("wither"));

    private class_1294() {
    }
}
