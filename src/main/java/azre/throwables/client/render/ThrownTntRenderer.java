/*
 * Draws a thrown TNT entity as a spinning block that swells and flashes as its fuse runs down. The
 * block is pivoted on its centre and turned by the interpolated spin yaw, pitch and roll. It is
 * scaled up during roughly the last ten ticks of fuse and handed to class_957's helper with a
 * flash flag derived from the fuse. The pose is restored before the inherited render runs.
 */
package azre.throwables.client.render;

import azre.throwables.entity.ThrownTntEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1059;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_776;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_957;

@Environment(EnvType.CLIENT)
public class ThrownTntRenderer extends class_897<ThrownTntEntity> {

    private final class_776 blockRenderer;

    public ThrownTntRenderer(class_5617.class_5618 context) {
        super(context);
        blockRenderer = context.method_43337();
        this.field_4673 = 0.5F;
    }

    @Override
    public void method_3936(
        ThrownTntEntity entity,
        float entityYaw,
        float partialTick,
        class_4587 poseStack,
        class_4597 bufferSource,
        int packedLight
    ) {
        poseStack.method_22903();
        poseStack.method_46416(0.0F, 0.5F, 0.0F);
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(
            entity.getSpinYaw(partialTick)
        ));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(
            entity.getSpinPitch(partialTick)
        ));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(
            entity.getSpinRoll(partialTick)
        ));
        int fuse = entity.method_6969();
        // The interpolated fuse value fuse - partialTick + 1 drives the swell only while it is
        // below 10.
        if (fuse - partialTick + 1.0F < 10.0F) {
            // Example: fuse 0, partialTick 0 gives 1 - 1/10 = 0.9, raised to the fourth power is
            // 0.6561, so the scale is about 1.197; fuse 5 gives 0.4, then 0.0256 and scale about
            // 1.008.
            float pulse = 1.0F - (fuse - partialTick + 1.0F) / 10.0F;
            // The clamp keeps pulse in 0..1 before squaring, capping the scale at 1.3 even if the
            // fuse value goes to zero or below.
            pulse = class_3532.method_15363(pulse, 0.0F, 1.0F);
            pulse *= pulse;
            pulse *= pulse;
            float scale = 1.0F + pulse * 0.3F;
            poseStack.method_22905(scale, scale, scale);
        }
        poseStack.method_46416(-0.5F, -0.5F, -0.5F);
        class_957.method_23190(
            blockRenderer,
            entity.method_54456(),
            poseStack,
            bufferSource,
            packedLight,
            fuse / 5 % 2 == 0
        );
        poseStack.method_22909();
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public class_2960 method_3931(ThrownTntEntity entity) {
        return class_1059.field_5275;
    }
}
