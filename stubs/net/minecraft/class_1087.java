// Stand-in for Minecraft's BakedModel (intermediary class_1087): a block state's full-cube model.
package net.minecraft;

public record class_1087(class_2680 state) {
}
