// Stand-in for Minecraft's AttachedStemBlock (intermediary class_2195): a kind of block the mod tells apart.
package net.minecraft;

public class class_2195 extends class_2248 {
}
