// Stand-in for Minecraft's TntMinecartEntityRenderer (intermediary class_957): renders a TNT block, white when flashing.
package net.minecraft;

public class class_957 {
    public static void method_23190(class_776 blockRenderManager, class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, boolean drawFlash) {
        blockRenderManager.method_3353(state, matrices, vertexConsumers, light, drawFlash ? class_4608.WHITE_FLASH : class_4608.field_21444);
    }
}
