// Stand-in for Minecraft's Entity (intermediary class_1297): position, velocity, rotation, a box from its
// type's dimensions, block collisions when moving, removal, gravity, a DataTracker, age and NBT save/load.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId;

    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    public int field_6012;
    public float field_5982;
    public float field_6004;
    public boolean field_6037;
    final class_1299<?> type;
    UUID uuid = UUID.randomUUID();
    private final int id = ++nextId;
    private final class_1937 world;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean removed;
    private boolean noGravity;
    private boolean sneaking;
    private int fireTicks;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public void method_5773() {
        method_5670();
    }

    public void method_5670() {
        field_5982 = yaw;
        field_6004 = pitch;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    public class_1299<?> getType() {
        return type;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_33574(class_243 position) {
        pos = position;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    protected float getEyeHeight() {
        return type.height * 0.85F;
    }

    public double method_23320() {
        return pos.field_1351 + getEyeHeight();
    }

    public class_243 method_33571() {
        return new class_243(pos.field_1352, method_23320(), pos.field_1350);
    }

    public float method_17682() {
        return type.height;
    }

    public class_238 method_5829() {
        double half = type.width / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half, pos.field_1352 + half, pos.field_1351 + type.height, pos.field_1350 + half);
    }

    public double method_5707(class_243 point) {
        return pos.method_1020(point).method_1027();
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1031(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_5720() {
        double pitchRadians = Math.toRadians(pitch);
        double yawRadians = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    protected double getGravity() {
        return 0.04;
    }

    public void method_56990() {
        if (!noGravity) {
            velocity = velocity.method_1031(0.0, -getGravity(), 0.0);
        }
    }

    /** Moves by the given amount, stopping at solid blocks axis by axis (vertical first). */
    public void method_5784(class_1313 movementType, class_243 movement) {
        class_238 box = method_5829();
        double[] moved = new double[3];
        double[] wanted = {movement.field_1352, movement.field_1351, movement.field_1350};
        // The axes always go Y, then X, then Z, against full solid blocks only. Minecraft takes X
        // and Z in order of the larger movement. It also collides with block shapes and other
        // entities and lets entities step up low ledges, none of which happens here.
        for (int axis : new int[] {1, 0, 2}) {
            moved[axis] = clip(box, axis, wanted[axis]);
            box = box.offset(axis == 0 ? moved[0] : 0, axis == 1 ? moved[1] : 0, axis == 2 ? moved[2] : 0);
        }
        pos = pos.method_1031(moved[0], moved[1], moved[2]);
        onGround = wanted[1] < 0 && moved[1] > wanted[1];
    }

    private double clip(class_238 box, int axis, double delta) {
        if (delta == 0) {
            return 0;
        }
        class_238 swept = box.method_18804(new class_243(axis == 0 ? delta : 0, axis == 1 ? delta : 0, axis == 2 ? delta : 0));
        for (int x = (int) Math.floor(swept.minX); x < Math.ceil(swept.maxX); x++) {
            for (int y = (int) Math.floor(swept.minY); y < Math.ceil(swept.field_1325); y++) {
                for (int z = (int) Math.floor(swept.minZ); z < Math.ceil(swept.maxZ); z++) {
                    if (!world.method_8320(new class_2338(x, y, z)).isSolid()) {
                        continue;
                    }
                    class_238 block = new class_238(x, y, z, x + 1, y + 1, z + 1);
                    boolean overlapsAcross = true;
                    for (int other = 0; other < 3; other++) {
                        if (other != axis && (block.min(other) >= box.max(other) - 1.0E-7 || block.max(other) <= box.min(other) + 1.0E-7)) {
                            overlapsAcross = false;
                        }
                    }
                    if (overlapsAcross && delta > 0 && block.min(axis) >= box.max(axis) - 1.0E-7) {
                        delta = Math.min(delta, block.min(axis) - box.max(axis));
                    } else if (overlapsAcross && delta < 0 && block.max(axis) <= box.min(axis) + 1.0E-7) {
                        delta = Math.max(delta, block.max(axis) - box.min(axis));
                    }
                }
            }
        }
        return delta;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, Math.round(seconds * 20.0F));
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, class_3419.NEUTRAL, volume, pitch);
    }

    public class_8109 method_48923() {
        return world.damageSources;
    }

    public class_5455 method_56673() {
        return world.registryManager;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_5694(class_1657 player) {
    }

    protected void method_5652(class_2487 tag) {
    }

    protected void method_5749(class_2487 tag) {
    }

    /** Saves the entity as the game does: position, motion, rotation, then its custom data. */
    public class_2487 saveNbt() {
        // Minecraft writes position, motion and rotation as the lists Pos, Motion and Rotation,
        // and adds fields such as FallDistance, Fire, Air and OnGround. This stub writes only its
        // own X/Y/Z, MotionX/Y/Z, Yaw, Pitch and NoGravity keys, then the subclass data.
        class_2487 tag = new class_2487();
        tag.method_25927("UUID", uuid);
        tag.putDouble("X", pos.field_1352);
        tag.putDouble("Y", pos.field_1351);
        tag.putDouble("Z", pos.field_1350);
        tag.putDouble("MotionX", velocity.field_1352);
        tag.putDouble("MotionY", velocity.field_1351);
        tag.putDouble("MotionZ", velocity.field_1350);
        tag.method_10548("Yaw", yaw);
        tag.method_10548("Pitch", pitch);
        tag.method_10556("NoGravity", noGravity);
        method_5652(tag);
        return tag;
    }

    public void loadNbt(class_2487 tag) {
        uuid = tag.method_25926("UUID");
        pos = new class_243(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        velocity = new class_243(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        yaw = tag.method_10583("Yaw");
        pitch = tag.method_10583("Pitch");
        noGravity = tag.method_10577("NoGravity");
        method_5749(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id + " at " + pos;
    }
}
