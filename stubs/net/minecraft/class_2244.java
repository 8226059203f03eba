// Stand-in for Minecraft's BedBlock (intermediary class_2244): a kind of block the mod tells apart.
package net.minecraft;

public class class_2244 extends class_2248 {
}
