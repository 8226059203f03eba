// Stand-in for Minecraft's TintedGlassBlock (intermediary class_5555): a kind of block the mod tells apart.
package net.minecraft;

public class class_5555 extends class_2248 {
}
