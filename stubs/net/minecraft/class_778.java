// Stand-in for Minecraft's BlockModelRenderer (intermediary class_778): emits a model's cube faces through the
// given vertex consumer, with the pose matrix applied.
package net.minecraft;

import org.joml.Vector3f;

public class class_778 {
    private static final int[][] FACES = {
            {0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1}, {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0},
            {0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0}, {0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1},
            {0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0}, {1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1}};

    /**
     * Ignores model, world, position and culling: always one unit cube at one fixed light value,
     * not the model's quads lit by the world.
     */
    public void method_3374(class_1920 world, class_1087 model, class_2680 state, class_2338 pos, class_4587 matrices, class_4588 consumer,
            boolean cull, class_5819 random, long seed, int overlay) {
        emitCube(matrices, consumer, 0xF000F0, overlay);
    }

    static void emitCube(class_4587 matrices, class_4588 consumer, int light, int overlay) {
        for (int[] face : FACES) {
            for (int corner = 0; corner < 4; corner++) {
                Vector3f point = matrices.peek().transformPosition(face[corner * 3], face[corner * 3 + 1], face[corner * 3 + 2], new Vector3f());
                consumer.method_22912(point.x, point.y, point.z).method_1336(255, 255, 255, 255).method_22913(corner / 2, corner % 2)
                        .method_60796(overlay & 0xFFFF, overlay >>> 16).method_22921(light & 0xFFFF, light >>> 16).method_22914(0, 1, 0);
            }
        }
    }
}
