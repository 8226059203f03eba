// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498): a block's place and fall sounds.
package net.minecraft;

public record class_2498(float method_10597, float method_10599, class_3414 method_10598, class_3414 method_10593) {
    public static class_2498 of(String blockName) {
        return new class_2498(1.0F, 1.0F, new class_3414("block." + blockName + ".place"), new class_3414("block." + blockName + ".fall"));
    }
}
