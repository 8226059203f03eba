// Stand-in for Minecraft's CropBlock (intermediary class_2302): a kind of block the mod tells apart.
package net.minecraft;

public class class_2302 extends class_2248 {
}
