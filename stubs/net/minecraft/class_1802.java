// Stand-in for Minecraft's Items (intermediary class_1802): the items the mod names, of their vanilla kind;
// weapons and tools carry their vanilla attack-damage modifier for the main hand.
package net.minecraft;

import java.util.List;

public final class class_1802 {
    public static final class_1792 AIR = class_1792.register("air", new class_1792());
    public static final class_1792 field_8091 = tool("wooden_sword", new class_1792(), 3.0);
    public static final class_1792 field_8528 = tool("stone_sword", new class_1792(), 4.0);
    public static final class_1792 field_8371 = tool("iron_sword", new class_1792(), 5.0);
    public static final class_1792 field_8845 = tool("golden_sword", new class_1792(), 3.0);
    public static final class_1792 field_8802 = tool("diamond_sword", new class_1792(), 6.0);
    public static final class_1792 field_22022 = tool("netherite_sword", new class_1792(), 7.0);
    public static final class_1792 field_8406 = tool("wooden_axe", new class_1743(), 6.0);
    public static final class_1792 field_8062 = tool("stone_axe", new class_1743(), 8.0);
    public static final class_1792 field_8475 = tool("iron_axe", new class_1743(), 8.0);
    public static final class_1792 field_8825 = tool("golden_axe", new class_1743(), 6.0);
    public static final class_1792 field_8556 = tool("diamond_axe", new class_1743(), 8.0);
    public static final class_1792 field_22025 = tool("netherite_axe", new class_1743(), 9.0);
    public static final class_1792 field_8647 = tool("wooden_pickaxe", new class_1810(), 1.0);
    public static final class_1792 field_8387 = tool("stone_pickaxe", new class_1810(), 2.0);
    public static final class_1792 field_8403 = tool("iron_pickaxe", new class_1810(), 3.0);
    public static final class_1792 field_8335 = tool("golden_pickaxe", new class_1810(), 1.0);
    public static final class_1792 field_8377 = tool("diamond_pickaxe", new class_1810(), 4.0);
    public static final class_1792 field_22024 = tool("netherite_pickaxe", new class_1810(), 5.0);
    public static final class_1792 field_8167 = tool("wooden_hoe", new class_1794(), 0.0);
    public static final class_1792 field_8431 = tool("stone_hoe", new class_1794(), 0.0);
    public static final class_1792 field_8609 = tool("iron_hoe", new class_1794(), 0.0);
    public static final class_1792 field_8303 = tool("golden_hoe", new class_1794(), 0.0);
    public static final class_1792 field_8527 = tool("diamond_hoe", new class_1794(), 0.0);
    public static final class_1792 field_22026 = tool("netherite_hoe", new class_1794(), 0.0);
    public static final class_1792 field_8876 = tool("wooden_shovel", new class_1792(), 1.5);
    public static final class_1792 field_8776 = tool("stone_shovel", new class_1792(), 2.5);
    public static final class_1792 field_8699 = tool("iron_shovel", new class_1792(), 3.5);
    public static final class_1792 field_8322 = tool("golden_shovel", new class_1792(), 1.5);
    public static final class_1792 field_8250 = tool("diamond_shovel", new class_1792(), 4.5);
    public static final class_1792 field_22023 = tool("netherite_shovel", new class_1792(), 5.5);
    public static final class_1792 field_8547 = tool("trident", new class_1792(), 8.0);
    public static final class_1792 field_49814 = tool("mace", new class_1792(), 5.0);
    public static final class_1792 field_8102 = class_1792.register("bow", new class_1792().maxCount(1));
    public static final class_1792 field_8399 = class_1792.register("crossbow", new class_1764().maxCount(1));
    public static final class_1792 field_8868 = class_1792.register("shears", new class_1792().maxCount(1));
    public static final class_1792 field_8107 = class_1792.register("arrow", new class_1744());
    public static final class_1792 field_8236 = class_1792.register("spectral_arrow", new class_1744());
    public static final class_1792 field_8087 = class_1792.register("tipped_arrow", new class_1744());
    public static final class_1792 POTION = class_1792.register("potion", new class_1812().maxCount(1));
    public static final class_1792 field_8436 = class_1792.register("splash_potion", new class_1812().maxCount(1));
    public static final class_1792 field_8150 = class_1792.register("lingering_potion", new class_1812().maxCount(1));
    public static final class_1792 field_8634 = class_1792.register("ender_pearl", new class_1792().maxCount(16));
    public static final class_1792 field_8449 = class_1792.register("ender_eye", new class_1792());
    public static final class_1792 field_8287 = class_1792.register("experience_bottle", new class_1792());
    public static final class_1792 field_8103 = class_1792.register("milk_bucket", new class_1792().maxCount(1));
    public static final class_1792 field_8639 = class_1792.register("firework_rocket", new class_1792());
    public static final class_1792 field_49098 = class_1792.register("wind_charge", new class_1792());
    public static final class_1792 field_8255 = class_1792.register("shield", new class_1792().maxCount(1));
    public static final class_1792 field_50140 = class_1792.register("ominous_bottle", new class_1792());
    public static final class_1792 field_8140 = class_2246.field_10502.method_8389();
    public static final class_1792 field_8301 = class_1792.register("end_crystal", new class_1792());
    public static final class_1792 field_8550 = class_1792.register("bucket", new class_1792().maxCount(16));
    public static final class_1792 field_8705 = class_1792.register("water_bucket", new class_1792().maxCount(1));
    public static final class_1792 field_8187 = class_1792.register("lava_bucket", new class_1792().maxCount(1));
    public static final class_1792 field_8803 = class_1792.register("egg", new class_1792().maxCount(16));
    /**
     * The sniffer egg and wither rose blocks join the block registry only when this class loads,
     * since class_2246 has no field for them, unlike Minecraft's Blocks.
     */
    public static final class_1792 field_43193 = class_2246.register("sniffer_egg", new class_2248().strength(0.5F)).method_8389();
    public static final class_1792 field_17515 = class_2246.register("wither_rose", new class_2248().strength(0.0F).noCollision()).method_8389();
    public static final class_1792 field_8833 = class_1792.register("elytra", new class_1792().maxCount(1));
    public static final class_1792 field_39057 = class_1792.register("goat_horn", new class_1792().maxCount(1));

    private class_1802() {
    }

    private static class_1792 tool(String name, class_1792 item, double attackBonus) {
        class_1322 modifier = new class_1322(class_2960.parse("base_attack_damage"), attackBonus, class_1322.class_1323.field_6328);
        // Only the attack-damage modifier is set, so attack speed reads as the default here;
        // Minecraft's weapons and tools also carry a main-hand attack-speed modifier.
        class_9285 modifiers = new class_9285(List.of(new class_9285.class_9287(class_5134.field_23721, modifier, class_9274.MAINHAND)));
        return class_1792.register(name, item.maxCount(1).component(class_9334.field_49636, modifiers));
    }
}
