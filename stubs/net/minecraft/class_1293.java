// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293).
package net.minecraft;

/**
 * Lacks Minecraft's ambient, particle and icon flags.
 */
public record class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
    public class_1293(class_6880<class_1291> effect, int duration) {
        this(effect, duration, 0);
    }

    public class_1293(class_1293 other) {
        this(other.effect, other.duration, other.amplifier);
    }
}
