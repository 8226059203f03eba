/*
 * Renders a thrown item entity, picking one of four orientations before drawing the item stack. A
 * stuck item is posed from its stuck face or launch angles. An arrow follows its interpolated
 * flight direction, and a forward-rotating tool does the same plus a roll spin. Any other item
 * free-spins on all three axes. The item is then scaled down by its impact fade and drawn, all
 * between a push and pop of the pose.
 */
package azre.throwables.client.render;

import azre.throwables.ThrowableItemProfiles;
import azre.throwables.entity.ThrownItemEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1059;
import net.minecraft.class_1792;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

@Environment(EnvType.CLIENT)
public class ThrownItemRenderer extends class_897<ThrownItemEntity> {

    private final class_918 itemRenderer;

    public ThrownItemRenderer(class_5617.class_5618 context) {
        super(context);
        itemRenderer = context.method_32168();
        this.field_4673 = 0.15F;
    }

    @Override
    public void method_3936(
        ThrownItemEntity entity,
        float entityYaw,
        float partialTick,
        class_4587 poseStack,
        class_4597 bufferSource,
        int packedLight
    ) {
        poseStack.method_22903();
        // Order sets priority: being stuck wins over the arrow and tool checks, so a stuck arrow
        // uses the stuck pose.
        if (entity.isStuck()) {
            applyStuckRotation(entity, poseStack);
        } else if (entity.isArrowProjectile()) {
            applyArrowFlightRotation(entity, poseStack, partialTick);
        } else if (entity.usesForwardRotation()) {
            applyToolFlightRotation(entity, poseStack, partialTick);
        } else {
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(
                entity.getSpinYaw(partialTick)
            ));
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(
                entity.getSpinPitch(partialTick)
            ));
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(
                entity.getSpinRoll(partialTick)
            ));
        }
        // The fade alpha is floored at 0.01 so the scale never reaches zero; alpha 1 gives 0.75,
        // alpha 0.5 gives 0.375 and alpha 0 gives 0.0075.
        float fadeScale = 0.75F * Math.max(0.01F, entity.getImpactFadeAlpha(partialTick));
        poseStack.method_22905(fadeScale, fadeScale, fadeScale);
        // The entity id is passed as the seed, so the same entity keeps a stable look from frame
        // to frame.
        itemRenderer.method_23178(
            entity.getItemStack(),
            class_811.field_4319,
            packedLight,
            class_4608.field_21444,
            poseStack,
            bufferSource,
            entity.method_37908(),
            entity.method_5628()
        );
        poseStack.method_22909();
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public class_2960 method_3931(ThrownItemEntity entity) {
        return class_1059.field_5275;
    }

    /**
     * Aligns the item with its flight direction, adds the entity's spin roll, then applies the 45°
     * tip correction.
     */
    private static void applyToolFlightRotation(
        ThrownItemEntity entity,
        class_4587 poseStack,
        float partialTick
    ) {
        applyTrajectoryRotation(entity, poseStack, partialTick);
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(
            entity.getSpinRoll(partialTick)
        ));
        applyItemTipCorrection(poseStack);
    }

    /**
     * Same as the tool path but without any spin, so the item stays pointed along its flight.
     */
    private static void applyArrowFlightRotation(
        ThrownItemEntity entity,
        class_4587 poseStack,
        float partialTick
    ) {
        applyTrajectoryRotation(entity, poseStack, partialTick);
        applyItemTipCorrection(poseStack);
    }

    private static void applyTrajectoryRotation(
        ThrownItemEntity entity,
        class_4587 poseStack,
        float partialTick
    ) {
        // Both angles are interpolated by partialTick from the previous-tick value to the current
        // one; yaw uses a different helper from pitch.
        float lookYaw = class_3532.method_17821(
            partialTick,
            entity.field_5982,
            entity.method_36454()
        );
        float lookPitch = class_3532.method_16439(partialTick, entity.field_6004, entity.method_36455());
        applyTrajectoryRotation(lookYaw, lookPitch, poseStack);
    }

    private static void applyTrajectoryRotation(float lookYaw, float lookPitch, class_4587 poseStack) {
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(lookYaw));
        // Pitch is turned into 90° minus the look pitch, so a level pitch of 0 tilts 90° and a
        // pitch of 90 tilts 0°; the trailing 90° yaw then re-aligns the item's sprite plane.
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(90.0F - lookPitch));
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(90.0F));
    }

    private static void applyStuckRotation(
        ThrownItemEntity entity,
        class_4587 poseStack
    ) {
        // Launch-rotation items reuse the stored launch angles; others get a fixed turn per stuck
        // face.
        if (entity.usesLaunchRotationWhenStuck()) {
            class_1792 item = entity.getItemStack().method_7909();
            class_2350 stuckFace = entity.getStuckFace();
            // A wall impale needs a face off the field_11052 axis, a headed tool or mace, and an
            // item not flagged for trajectory wall impale.
            boolean wallImpale = stuckFace.method_10166() != class_2350.class_2351.field_11052
                && (ThrowableItemProfiles.isHeadedTool(item)
                || ThrowableItemProfiles.isMace(item))
                && !ThrowableItemProfiles.usesTrajectoryWallImpale(item);
            if (wallImpale) {
                applyWallImpaledRotation(stuckFace, poseStack);
            } else if (ThrowableItemProfiles.isHeadedTool(item) && stuckFace == class_2350.field_11036) {
                // A headed tool stuck on field_11036 ignores launch pitch: yaw is flipped by 180°
                // and pitch 0 becomes a 90° tilt, followed by a 90° roll.
                applyTrajectoryRotation(entity.getLaunchYaw() + 180.0F, 0.0F, poseStack);
                poseStack.method_22907(class_7833.field_40718.rotationDegrees(90.0F));
            } else {
                applyTrajectoryRotation(
                    entity.getLaunchYaw(),
                    entity.getLaunchPitch(),
                    poseStack
                );
                poseStack.method_22907(class_7833.field_40718.rotationDegrees(
                    ThrowableItemProfiles.impaledTipRotation(item)
                ));
                // Items that need a vertical turn are flipped 180° in pitch only on faces off the
                // field_11052 axis.
                if (stuckFace.method_10166() != class_2350.class_2351.field_11052
                    && ThrowableItemProfiles.needsWallVerticalTurn(item)) {
                    poseStack.method_22907(class_7833.field_40714.rotationDegrees(
                        180.0F
                    ));
                }
            }
        } else {
            switch (entity.getStuckFace()) {
                case field_11036 -> poseStack.method_22907(class_7833.field_40718.rotationDegrees(180.0F));
                case field_11043 -> poseStack.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
                case field_11035 -> poseStack.method_22907(class_7833.field_40714.rotationDegrees(-90.0F));
                case field_11034 -> poseStack.method_22907(class_7833.field_40718.rotationDegrees(90.0F));
                case field_11039 -> poseStack.method_22907(class_7833.field_40718.rotationDegrees(-90.0F));
                // Any face not listed gets no turn but still receives the tip correction below.
                default -> {
                }
            }
            applyItemTipCorrection(poseStack);
        }
    }

    private static void applyWallImpaledRotation(class_2350 stuckFace, class_4587 poseStack) {
        // Maps each listed horizontal face to a yaw; every other face falls back to 0°, the same
        // as field_11034.
        float yaw = switch (stuckFace) {
            case field_11043 -> 90.0F;
            case field_11035 -> -90.0F;
            case field_11034 -> 0.0F;
            case field_11039 -> 180.0F;
            default -> 0.0F;
        };
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(yaw));
    }

    /**
     * A fixed 45° roll used by the arrow, tool and fixed-face stuck paths, but not by the
     * launch-rotation stuck paths.
     */
    private static void applyItemTipCorrection(class_4587 poseStack) {
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(45.0F));
    }
}
