// Stand-in for Minecraft's CrossbowItem (intermediary class_1764): charged when it holds a projectile.
package net.minecraft;

public class class_1764 extends class_1792 {
    public static boolean method_7781(class_1799 stack) {
        return stack.method_57826(class_9334.CHARGED_PROJECTILES);
    }
}
