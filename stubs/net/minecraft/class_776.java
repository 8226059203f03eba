// Stand-in for Minecraft's BlockRenderManager (intermediary class_776): renders a block state as a cube.
package net.minecraft;

public class class_776 {
    private final class_778 modelRenderer = new class_778();

    public class_1087 method_3349(class_2680 state) {
        return new class_1087(state);
    }

    public class_778 method_3350() {
        return modelRenderer;
    }

    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        if (state.method_26217() == class_2464.field_11458) {
            class_778.emitCube(matrices, vertexConsumers.getBuffer(class_1921.SOLID), light, overlay);
        }
    }
}
