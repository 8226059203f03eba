// Stand-in for Minecraft's SoundEvents (intermediary class_3417).
package net.minecraft;

/**
 * Each sound event holds only its id, while Minecraft registers them in its sound event registry.
 */
public final class class_3417 {
    public static final class_3414 field_14600 = new class_3414("entity.arrow.shoot");
    public static final class_3414 field_14873 = new class_3414("entity.snowball.throw");
    public static final class_3414 field_14910 = new class_3414("entity.splash_potion.throw");
    public static final class_6880<class_3414> field_15001 = new class_6880<>(new class_3414("item.trident.throw"));
    public static final class_3414 field_15012 = new class_3414("entity.egg.throw");
    public static final class_3414 field_15018 = new class_3414("entity.generic.small_fall");
    public static final class_3414 field_15079 = new class_3414("entity.tnt.primed");
    public static final class_3414 field_15081 = new class_3414("block.glass.break");
    public static final class_3414 field_15104 = new class_3414("item.trident.hit_ground");
    public static final class_3414 field_15197 = new class_3414("entity.item.pickup");
    public static final class_3414 field_15213 = new class_3414("item.trident.hit");

    private class_3417() {
    }
}
