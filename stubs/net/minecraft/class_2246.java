// Stand-in for Minecraft's Blocks (intermediary class_2246): the blocks the mod names, with vanilla hardness;
// register adds more, each with the item that places it.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248().strength(0.0F).noCollision(), false);
    public static final class_2248 field_10033 = register("glass", new class_2248().strength(0.3F));
    public static final class_2248 field_10092 = register("magma_block", new class_2248().strength(0.5F));
    public static final class_2248 field_10164 = register("lava", new class_2248().strength(100.0F).noCollision(), false);
    public static final class_2248 field_10382 = register("water", new class_2248().strength(100.0F).noCollision(), false);
    public static final class_2248 field_10183 = register("cake", new class_2248().strength(0.5F));
    public static final class_2248 field_10285 = register("glass_pane", new class_2248().strength(0.3F));
    public static final class_2248 field_10343 = register("cobweb", new class_2248().strength(4.0F).noCollision());
    public static final class_2248 field_10375 = register("tnt", new class_2248().strength(0.0F));
    public static final class_2248 field_10502 = register("conduit", new class_2248().strength(3.0F));
    public static final class_2248 field_16335 = register("stonecutter", new class_2248().strength(3.5F));
    public static final class_2248 field_17350 = register("campfire", new class_2248().strength(2.0F));
    public static final class_2248 field_23860 = register("soul_campfire", new class_2248().strength(2.0F));
    public static final class_2248 field_21211 = register("honey_block", new class_2248().strength(0.0F));

    private class_2246() {
    }

    public static <T extends class_2248> T register(String name, T block) {
        return register(name, block, true);
    }

    private static <T extends class_2248> T register(String name, T block, boolean withItem) {
        block.soundGroup = class_2498.of(name);
        class_2378.method_10230(class_7923.field_41175, class_2960.parse(name), block);
        if (withItem) {
            // Each block with an item gets its placing item registered here, under the block's id;
            // in Minecraft the Items class registers block items.
            class_1792.register(name, new class_1747(block));
        }
        return block;
    }
}
