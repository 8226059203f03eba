// Stand-in for Minecraft's StainedGlassPaneBlock (intermediary class_2504): a kind of block the mod tells apart.
package net.minecraft;

public class class_2504 extends class_2248 {
}
