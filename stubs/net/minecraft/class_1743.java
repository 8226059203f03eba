// Stand-in for Minecraft's AxeItem (intermediary class_1743): a kind of item the mod tells apart.
package net.minecraft;

public class class_1743 extends class_1792 {
}
