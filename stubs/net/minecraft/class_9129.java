// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129).
package net.minecraft;

public class class_9129 extends class_2540 {
}
