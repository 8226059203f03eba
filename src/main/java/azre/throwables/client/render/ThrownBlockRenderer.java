/*
 * Draws a thrown block entity as a spinning block whose opacity can fade out. The block is pivoted
 * around its centre, turned by the entity's interpolated spin yaw, pitch and roll, and drawn one
 * of two ways. A block that is near fully opaque goes straight through the block renderer. A
 * fading block is routed through the model renderer with a vertex consumer wrapper that scales
 * every colour alpha. The pose is restored before the inherited render runs.
 */
package azre.throwables.client.render;

import azre.throwables.entity.ThrownBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1059;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_776;
import net.minecraft.class_7833;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class ThrownBlockRenderer extends class_897<ThrownBlockEntity> {

    private final class_776 blockRenderer;

    public ThrownBlockRenderer(class_5617.class_5618 context) {
        super(context);
        blockRenderer = context.method_43337();
        // Sets the inherited field_4673 to 0.5F, the same value the TNT renderer uses, while the
        // item renderer uses 0.15F.
        this.field_4673 = 0.5F;
    }

    @Override
    public void method_3936(
        ThrownBlockEntity entity,
        float entityYaw,
        float partialTick,
        class_4587 poseStack,
        class_4597 bufferSource,
        int packedLight
    ) {
        class_2680 state = entity.method_6962();
        // Only blocks whose render type is field_11458 are drawn; any other type returns before
        // the pose is touched, so the push and pop stay balanced.
        if (state.method_26217() != class_2464.field_11458) return;
        poseStack.method_22903();
        // This offset and the -0.5 shift after the rotations make the spin pivot on the block's
        // centre: the unit model spanning 0..1 has its centre (0.5, 0.5, 0.5) land at (0, 0.5, 0)
        // relative to the entity.
        poseStack.method_22904(0.0, 0.5, 0.0);
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(
            entity.getSpinYaw(partialTick)
        ));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(
            entity.getSpinPitch(partialTick)
        ));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(
            entity.getSpinRoll(partialTick)
        ));
        poseStack.method_22904(-0.5, -0.5, -0.5);
        float fadeAlpha = entity.getFadeAlpha(partialTick);
        // Alpha at or above 0.999 counts as opaque and skips the wrapper, so a block that is not
        // fading takes the plain block path.
        if (fadeAlpha >= 0.999F) {
            blockRenderer.method_3353(
                state,
                poseStack,
                bufferSource,
                packedLight,
                class_4608.field_21444
            );
        } else {
            // The block position comes from the entity's x, a field of its bounding box and its z,
            // and is passed to the model renderer with the entity's world.
            class_2338 pos = class_2338.method_49637(entity.method_23317(), entity.method_5829().field_1325, entity.method_23321());
            class_4588 base = bufferSource.getBuffer(class_1921.method_29380());
            // The model for the state is tessellated into the wrapped buffer with a fresh random
            // source and the seed that the state derives from the entity's method_6964 value.
            blockRenderer.method_3350().method_3374(
                entity.method_37908(),
                blockRenderer.method_3349(state),
                state,
                pos,
                poseStack,
                new AlphaVertexConsumer(base, fadeAlpha),
                false,
                class_5819.method_43047(),
                state.method_26190(entity.method_6964()),
                class_4608.field_21444
            );
        }
        poseStack.method_22909();
        // Called after the pop, so the inherited render sees the untouched pose.
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public class_2960 method_3931(ThrownBlockEntity entity) {
        return class_1059.field_5275;
    }

    @Environment(EnvType.CLIENT)
    private static final class AlphaVertexConsumer implements class_4588 {

        private final class_4588 delegate;
        private final float alpha;

        private AlphaVertexConsumer(class_4588 delegate, float alpha) {
            this.delegate = delegate;
            this.alpha = alpha;
        }

        @Override
        public class_4588 method_22912(float x, float y, float z) {
            delegate.method_22912(x, y, z);
            return this;
        }

        @Override
        public class_4588 method_1336(int red, int green, int blue, int alpha) {
            // Multiplies incoming alpha by the fade factor and rounds, e.g. 255 with factor 0.5
            // gives round(127.5) = 128.
            delegate.method_1336(red, green, blue, Math.round(alpha * this.alpha));
            return this;
        }

        @Override
        public class_4588 method_22913(float u, float v) {
            delegate.method_22913(u, v);
            return this;
        }

        @Override
        public class_4588 method_60796(int u, int v) {
            delegate.method_60796(u, v);
            return this;
        }

        @Override
        public class_4588 method_22921(int u, int v) {
            delegate.method_22921(u, v);
            return this;
        }

        @Override
        public class_4588 method_22914(float x, float y, float z) {
            delegate.method_22914(x, y, z);
            return this;
        }
    }
}
