// Stand-in for Minecraft's HoeItem (intermediary class_1794): a kind of item the mod tells apart.
package net.minecraft;

public class class_1794 extends class_1792 {
}
