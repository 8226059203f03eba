// Stand-in for Minecraft's ItemRenderer (intermediary class_918): renders a stack as one flat quad.
package net.minecraft;

import org.joml.Vector3f;

public class class_918 {
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
        if (stack.method_7960()) {
            return;
        }
        // Any non-empty stack gives one flat quad, whatever item or mode, not the item's model.
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.SOLID);
        float[][] corners = {{-0.5F, -0.5F}, {0.5F, -0.5F}, {0.5F, 0.5F}, {-0.5F, 0.5F}};
        for (float[] corner : corners) {
            Vector3f point = matrices.peek().transformPosition(corner[0], corner[1], 0.0F, new Vector3f());
            consumer.method_22912(point.x, point.y, point.z).method_1336(255, 255, 255, 255).method_22913(corner[0] + 0.5F, corner[1] + 0.5F)
                    .method_60796(overlay & 0xFFFF, overlay >>> 16).method_22921(light & 0xFFFF, light >>> 16).method_22914(0, 0, 1);
        }
    }
}
