// Stand-in for Minecraft's ArmorItem (intermediary class_1738): a kind of item the mod tells apart.
package net.minecraft;

public class class_1738 extends class_1792 {
}
