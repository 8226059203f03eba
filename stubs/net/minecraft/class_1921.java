// Stand-in for Minecraft's RenderLayer (intermediary class_1921).
package net.minecraft;

public record class_1921(String name) {
    public static final class_1921 SOLID = new class_1921("solid");
    private static final class_1921 TRANSLUCENT_MOVING_BLOCK = new class_1921("translucent_moving_block");

    public static class_1921 method_29380() {
        return TRANSLUCENT_MOVING_BLOCK;
    }
}
