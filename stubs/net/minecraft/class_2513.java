// Stand-in for Minecraft's StemBlock (intermediary class_2513): a kind of block the mod tells apart.
package net.minecraft;

public class class_2513 extends class_2248 {
}
