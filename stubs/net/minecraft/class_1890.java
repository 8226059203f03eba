// Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890): the stand-in has no enchantments,
// so damage passes through unchanged and nothing triggers after a hit.
package net.minecraft;

public final class class_1890 {
    private class_1890() {
    }

    public static float method_60120(class_3218 world, class_1799 stack, class_1297 target, class_1282 source, float damage) {
        return damage;
    }

    public static void method_60619(class_3218 world, class_1297 target, class_1282 source, class_1799 weapon) {
    }
}
