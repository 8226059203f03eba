// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455).
package net.minecraft;

public class class_5455 implements class_7225.class_7874 {
}
