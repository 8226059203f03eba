// Stand-in for Minecraft's PickaxeItem (intermediary class_1810): a kind of item the mod tells apart.
package net.minecraft;

public class class_1810 extends class_1792 {
}
