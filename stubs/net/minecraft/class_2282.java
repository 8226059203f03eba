// Stand-in for Minecraft's CocoaBlock (intermediary class_2282): a kind of block the mod tells apart.
package net.minecraft;

public class class_2282 extends class_2248 {
}
