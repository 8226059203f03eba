// Stand-in for Minecraft's BlockPos (intermediary class_2338): a block's integer position.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10084() {
        return method_10093(class_2350.field_11036);
    }

    public class_2338 method_10093(class_2350 direction) {
        class_2382 step = direction.method_10163();
        return new class_2338(getX() + step.getX(), getY() + step.getY(), getZ() + step.getZ());
    }
}
