// Stand-in for Minecraft's ProjectileEntity (intermediary class_1676): an owner, aimed launches, and flight:
// gravity, then the first entity it can hit along its velocity, else the first block, else the move and drag.
package net.minecraft;

import java.util.UUID;

public abstract class class_1676 extends class_1297 {
    private UUID ownerUuid;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void setOwner(class_1297 owner) {
        ownerUuid = owner == null ? null : owner.method_5667();
    }

    public class_1297 method_24921() {
        return ownerUuid != null && method_37908() instanceof class_3218 world ? world.method_14190(ownerUuid) : null;
    }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 direction = new class_243(x, y, z).method_1029().method_1031(
                field_5974.nextGaussian() * 0.0075 * divergence,
                field_5974.nextGaussian() * 0.0075 * divergence,
                field_5974.nextGaussian() * 0.0075 * divergence);
        method_18799(direction.method_1021(speed));
        updateRotation();
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double pitchRadians = Math.toRadians(pitch);
        double yawRadians = Math.toRadians(yaw);
        // The shooter is ignored: unlike Minecraft, its own motion is not added to the launch
        // velocity.
        method_7485(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(yawRadians) * Math.cos(pitchRadians), speed, divergence);
    }

    protected void updateRotation() {
        class_243 velocity = method_18798();
        if (velocity.method_1027() > 1.0E-7) {
            method_36456((float) Math.toDegrees(Math.atan2(velocity.field_1352, velocity.field_1350)));
            method_36457((float) Math.toDegrees(Math.atan2(velocity.field_1351, velocity.method_37267())));
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_56990();
        fly();
    }

    protected void fly() {
        class_243 start = method_19538();
        class_243 velocity = method_18798();
        class_243 end = start.method_1019(velocity);
        class_3965 blockHit = method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            end = blockHit.method_17784();
        }
        class_3966 entityHit = class_1675.method_37226(method_37908(), this, start, end, method_5829().method_18804(velocity).method_1014(1.0), this::method_26958, 0.3F);
        if (entityHit != null) {
            method_7454(entityHit);
        } else if (blockHit.method_17783() != class_239.class_240.field_1333) {
            method_24920(blockHit);
        } else {
            method_33574(end);
            method_18799(velocity.method_1021(0.99));
            updateRotation();
        }
    }

    protected boolean method_26958(class_1297 entity) {
        return entity.method_5805() && !entity.method_7325() && !entity.method_5667().equals(ownerUuid)
                && (entity instanceof class_1309 || entity instanceof class_1540 || entity instanceof class_1541);
    }

    protected void method_24920(class_3965 hitResult) {
    }

    protected void method_7454(class_3966 hitResult) {
    }

    @Override
    protected void method_5652(class_2487 tag) {
        if (ownerUuid != null) {
            tag.method_25927("Owner", ownerUuid);
        }
    }

    @Override
    protected void method_5749(class_2487 tag) {
        ownerUuid = tag.method_25928("Owner") ? tag.method_25926("Owner") : null;
    }
}
