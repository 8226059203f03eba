// Stand-in for Minecraft's NetherWartBlock (intermediary class_2421): a kind of block the mod tells apart.
package net.minecraft;

public class class_2421 extends class_2248 {
}
