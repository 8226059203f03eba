// Stand-in for Minecraft's AbstractSkullBlock (intermediary class_2190): a kind of block the mod tells apart.
package net.minecraft;

public class class_2190 extends class_2248 {
}
