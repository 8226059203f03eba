// Stand-in for Minecraft's StainedGlassBlock (intermediary class_2506): a kind of block the mod tells apart.
package net.minecraft;

public class class_2506 extends class_2248 {
}
