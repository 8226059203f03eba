// Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597). Its Recorder keeps every vertex
// emitted through it (layer, position, alpha, overlay) so that a run can read what was drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    final class Recorder implements class_4597 {
        public final List<Vertex> vertices = new ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return new class_4588() {
                @Override
                public class_4588 method_22912(float x, float y, float z) {
                    vertices.add(new Vertex(layer, x, y, z));
                    return this;
                }

                @Override
                public class_4588 method_1336(int red, int green, int blue, int alpha) {
                    // Only alpha is kept, on the vertex added last, so color must follow a
                    // position call.
                    vertices.getLast().alpha = alpha;
                    return this;
                }

                @Override
                public class_4588 method_22913(float u, float v) {
                    return this;
                }

                @Override
                public class_4588 method_60796(int u, int v) {
                    // Rejoins the split overlay: u 3, v 10 give 3 | 10 << 16 = 0xA0003.
                    vertices.getLast().overlay = u | v << 16;
                    return this;
                }

                @Override
                public class_4588 method_22921(int u, int v) {
                    return this;
                }

                @Override
                public class_4588 method_22914(float x, float y, float z) {
                    return this;
                }
            };
        }
    }

    final class Vertex {
        public final class_1921 layer;
        public final float x;
        public final float y;
        public final float z;
        public int alpha = 255;
        public int overlay;

        Vertex(class_1921 layer, float x, float y, float z) {
            this.layer = layer;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
