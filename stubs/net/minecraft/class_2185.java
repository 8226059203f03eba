// Stand-in for Minecraft's AbstractBannerBlock (intermediary class_2185): a kind of block the mod tells apart.
package net.minecraft;

public class class_2185 extends class_2248 {
}
