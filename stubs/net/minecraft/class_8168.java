// Stand-in for Minecraft's DecoratedPotBlock (intermediary class_8168): a kind of block the mod tells apart.
package net.minecraft;

public class class_8168 extends class_2248 {
}
