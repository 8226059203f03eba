// Stand-in for Minecraft's ParticleTypes (intermediary class_2398).
package net.minecraft;

/**
 * Unlike Minecraft's ParticleTypes, which registers each type under its id, these types are not
 * registered anywhere.
 */
public final class class_2398 {
    public static final class_2400 field_11203 = new class_2400("poof");
    public static final class_2400 field_11205 = new class_2400("crit");
    public static final class_2400 field_11209 = new class_2400("damage_indicator");
    public static final class_2396 field_11217 = new class_2396("block");
    public static final class_2396 field_11218 = new class_2396("item");
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_22246 = new class_2400("soul_fire_flame");
    public static final class_2400 field_38002 = new class_2400("sculk_soul");
    public static final class_2400 field_38908 = new class_2400("sonic_boom");

    private class_2398() {
    }
}
