// Stand-in for Minecraft's TrackedDataHandler (intermediary class_2941).
package net.minecraft;

public record class_2941<T>(String name) {
}
