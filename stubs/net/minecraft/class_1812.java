// Stand-in for Minecraft's PotionItem (intermediary class_1812): a kind of item the mod tells apart.
package net.minecraft;

public class class_1812 extends class_1792 {
}
