// Stand-in for Minecraft's SpriteAtlasTexture (intermediary class_1059).
package net.minecraft;

public final class class_1059 {
    public static final class_2960 field_5275 = class_2960.parse("textures/atlas/blocks.png");

    private class_1059() {
    }
}
