// Stand-in for Minecraft's Random (intermediary class_5819).
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public static class_5819 method_43047() {
        return new class_5819();
    }

    public float method_43057() {
        return random.nextFloat();
    }

    public boolean method_43056() {
        return random.nextBoolean();
    }

    public double nextGaussian() {
        return random.nextGaussian();
    }
}
