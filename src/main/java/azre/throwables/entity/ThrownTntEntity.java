/*
 * Primed TNT thrown by a living entity, with a visual tumble and a remembered thrower. Three spin
 * angles and their per-tick angular velocities live in synced tracked data. Each tick adds
 * velocity to angle and damps the velocity, and renderers read angles smoothed across the tick
 * through the getSpin methods. The thrower is held as a UUID, resolved on server worlds, and saved
 * with the spin in NBT. initializeSpin sets the starting tumble after construction.
 */
package azre.throwables.entity;

import azre.throwables.Throwables;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

public class ThrownTntEntity extends class_1541 {
    /**
     * Damping applied per tick to each angular velocity; 0.98^35 ≈ 0.49, so about half the spin is
     * left after 35 ticks.
     */
    private static final float ANGULAR_DRAG = 0.98F;
    /**
     * Tumble angles in degrees, tracked so clients receive them; the ANGULAR_* values hold the
     * amount added to each per tick.
     */
    private static final class_2940<Float> SPIN_YAW = class_2945.method_12791(ThrownTntEntity.class, class_2943.field_13320);
    private static final class_2940<Float> SPIN_PITCH = class_2945.method_12791(ThrownTntEntity.class, class_2943.field_13320);
    private static final class_2940<Float> SPIN_ROLL = class_2945.method_12791(ThrownTntEntity.class, class_2943.field_13320);
    private static final class_2940<Float> ANGULAR_YAW = class_2945.method_12791(ThrownTntEntity.class, class_2943.field_13320);
    private static final class_2940<Float> ANGULAR_PITCH = class_2945.method_12791(ThrownTntEntity.class, class_2943.field_13320);
    private static final class_2940<Float> ANGULAR_ROLL = class_2945.method_12791(ThrownTntEntity.class, class_2943.field_13320);

    /**
     * Null when built by the type-only constructor, until NBT supplies an owner.
     */
    private UUID ownerUuid;
    /**
     * Angles at the start of the current tick, used as the interpolation start by the getSpin
     * methods; these are plain fields, so each side fills them in its own tick.
     */
    private float previousYaw;
    private float previousPitch;
    private float previousRoll;

    public ThrownTntEntity(class_1299<? extends ThrownTntEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public ThrownTntEntity(class_3218 world, class_1309 owner) {
        super(Throwables.THROWN_TNT_ENTITY, world);
        this.ownerUuid = owner.method_5667();
        this.method_5814(owner.method_23317(), owner.method_23320(), owner.method_23321());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(SPIN_YAW, 0.0F);
        builder.method_56912(SPIN_PITCH, 0.0F);
        builder.method_56912(SPIN_ROLL, 0.0F);
        builder.method_56912(ANGULAR_YAW, 0.0F);
        builder.method_56912(ANGULAR_PITCH, 0.0F);
        builder.method_56912(ANGULAR_ROLL, 0.0F);
    }

    @Override
    public void method_5773() {
        // Super's tick runs first, so if it removes the entity the check below already sees that.
        super.method_5773();
        previousYaw = this.field_6011.method_12789(SPIN_YAW);
        previousPitch = this.field_6011.method_12789(SPIN_PITCH);
        previousRoll = this.field_6011.method_12789(SPIN_ROLL);

        // Landing or removal zeroes the velocities, and since ticks only add velocity to angle,
        // the angles then stay put even if the TNT leaves the ground again.
        if (this.method_24828() || this.method_31481()) {
            setAngularVelocity(0.0F, 0.0F, 0.0F);
            return;
        }

        // Wrapped into degrees, e.g. 170 + 20 = 190 becomes -170; the getSpin methods interpolate
        // by angle, so halfway they give 180 rather than sweeping back through 0.
        this.field_6011.method_12778(SPIN_YAW, class_3532.method_15393(previousYaw + this.field_6011.method_12789(ANGULAR_YAW)));
        this.field_6011.method_12778(SPIN_PITCH, class_3532.method_15393(previousPitch + this.field_6011.method_12789(ANGULAR_PITCH)));
        this.field_6011.method_12778(SPIN_ROLL, class_3532.method_15393(previousRoll + this.field_6011.method_12789(ANGULAR_ROLL)));
        setAngularVelocity(
                this.field_6011.method_12789(ANGULAR_YAW) * ANGULAR_DRAG,
                this.field_6011.method_12789(ANGULAR_PITCH) * ANGULAR_DRAG,
                this.field_6011.method_12789(ANGULAR_ROLL) * ANGULAR_DRAG
        );
    }

    public void initializeSpin(float strength) {
        // Strength is clamped to 0..1 and mapped to a scale of 0.55..1.0; strength 0.5 gives
        // 0.775, so each axis spins 6.2 to 18.6 degrees per tick.
        float spinScale = 0.55F + 0.45F * class_3532.method_15363(strength, 0.0F, 1.0F);
        this.field_6011.method_12778(SPIN_YAW, this.field_5974.method_43057() * 360.0F);
        this.field_6011.method_12778(SPIN_PITCH, this.field_5974.method_43057() * 360.0F);
        this.field_6011.method_12778(SPIN_ROLL, this.field_5974.method_43057() * 360.0F);
        // Matching previous angles keep the first rendered frame from swinging in from zero.
        previousYaw = this.field_6011.method_12789(SPIN_YAW);
        previousPitch = this.field_6011.method_12789(SPIN_PITCH);
        previousRoll = this.field_6011.method_12789(SPIN_ROLL);

        setAngularVelocity(
                randomVelocity(spinScale),
                randomVelocity(spinScale),
                randomVelocity(spinScale)
        );
    }

    /**
     * tickDelta 0 returns the start-of-tick angle and 1 the current one; pitch and roll work the
     * same way.
     */
    public float getSpinYaw(float tickDelta) {
        return class_3532.method_17821(tickDelta, previousYaw, this.field_6011.method_12789(SPIN_YAW));
    }

    public float getSpinPitch(float tickDelta) {
        return class_3532.method_17821(tickDelta, previousPitch, this.field_6011.method_12789(SPIN_PITCH));
    }

    public float getSpinRoll(float tickDelta) {
        return class_3532.method_17821(tickDelta, previousRoll, this.field_6011.method_12789(SPIN_ROLL));
    }

    @Override
    public class_1309 method_6970() {
        // The UUID lookup happens only on a server world; on clients, or when the thrower is not
        // loaded or not a living entity, the superclass owner is returned.
        if (this.ownerUuid != null && this.method_37908() instanceof class_3218 world && world.method_14190(this.ownerUuid) instanceof class_1309 owner) {
            return owner;
        }

        return super.method_6970();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.ownerUuid != null) {
            nbt.method_25927("ThrowablesOwner", this.ownerUuid);
        }
        nbt.method_10548("SpinYaw", this.field_6011.method_12789(SPIN_YAW));
        nbt.method_10548("SpinPitch", this.field_6011.method_12789(SPIN_PITCH));
        nbt.method_10548("SpinRoll", this.field_6011.method_12789(SPIN_ROLL));
        nbt.method_10548("AngularYaw", this.field_6011.method_12789(ANGULAR_YAW));
        nbt.method_10548("AngularPitch", this.field_6011.method_12789(ANGULAR_PITCH));
        nbt.method_10548("AngularRoll", this.field_6011.method_12789(ANGULAR_ROLL));
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // An existing owner is kept when the tag has none; missing spin keys read as 0, leaving
        // the TNT without tumble.
        if (nbt.method_25928("ThrowablesOwner")) {
            this.ownerUuid = nbt.method_25926("ThrowablesOwner");
        }
        this.field_6011.method_12778(SPIN_YAW, nbt.method_10583("SpinYaw"));
        this.field_6011.method_12778(SPIN_PITCH, nbt.method_10583("SpinPitch"));
        this.field_6011.method_12778(SPIN_ROLL, nbt.method_10583("SpinRoll"));
        setAngularVelocity(nbt.method_10583("AngularYaw"), nbt.method_10583("AngularPitch"), nbt.method_10583("AngularRoll"));
    }

    /**
     * Magnitude of 8 to 24 times spinScale, with a coin-flip sign.
     */
    private float randomVelocity(float spinScale) {
        float velocity = (8.0F + this.field_5974.method_43057() * 16.0F) * spinScale;
        return this.field_5974.method_43056() ? velocity : -velocity;
    }

    private void setAngularVelocity(float yaw, float pitch, float roll) {
        this.field_6011.method_12778(ANGULAR_YAW, yaw);
        this.field_6011.method_12778(ANGULAR_PITCH, pitch);
        this.field_6011.method_12778(ANGULAR_ROLL, roll);
    }

    // Generic owner lookup delegates to the living-entity owner above
    public class_1297 method_24921() {
        return method_6970();
    }
}
