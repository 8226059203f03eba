/*
 * Models a thrown item as a projectile that carries a one-count copy of a stack, spins in flight
 * and reacts to what it hits. Block hits stick the entity in place when it is sharp, run
 * item-specific handlers for certain stacks, or bounce it with damping until a bounce limit or a
 * minimum speed drops the item. Entity hits apply item effects, damage and knockback, then start a
 * settling phase that fades the entity out and drops the item after IMPACT_SETTLE_TICKS counts.
 * All state the renderer reads lives in the DATA_ keys of field_6011, which method_5652 and
 * method_5749 copy to and from tags.
 */
package azre.throwables.entity;

import azre.throwables.ThrowableItemProfiles;
import azre.throwables.Throwables;
import azre.throwables.ThrowablesConfig;
import azre.throwables.mixin.ItemEntityAccessor;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3709;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Besides the superclass, implements ThrownCollidable so that ThrownCollidable.resolve can see
 * whether this entity is still flying and when it last collided with another thrown entity.
 */
public class ThrownItemEntity extends class_1665 implements ThrownCollidable {
	private static final String ITEM_TAG = "ThrownItem";
	private static final String SHARP_TAG = "Sharp";
	private static final String STUCK_TAG = "Stuck";
	private static final String STUCK_FACE_TAG = "StuckFace";
	private static final String DAMAGE_TAG = "ImpactDamage";
	private static final String BOUNCES_TAG = "Bounces";
	private static final String LAUNCH_YAW_TAG = "LaunchYaw";
	private static final String LAUNCH_PITCH_TAG = "LaunchPitch";
	private static final String SPIN_YAW_TAG = "SpinYaw";
	private static final String SPIN_PITCH_TAG = "SpinPitch";
	private static final String SPIN_ROLL_TAG = "SpinRoll";
	private static final String ANGULAR_YAW_TAG = "AngularYaw";
	private static final String ANGULAR_PITCH_TAG = "AngularPitch";
	private static final String ANGULAR_ROLL_TAG = "AngularRoll";
	private static final String PROJECTILE_AGE_TAG = "ProjectileAge";
	private static final String IMPACT_SETTLING_TAG = "ImpactSettling";
	private static final String IMPACT_SETTLE_AGE_TAG = "ImpactSettleAge";
	private static final String ROTATION_FROZEN_TAG = "RotationFrozen";
	/**
	 * Both limits are checked with >= after bounceCount is incremented, so a normal item drops on
	 * its fourth block bounce and a shovel on its second.
	 */
	private static final int MAX_BOUNCES = 4;
	private static final int MAX_SHOVEL_BOUNCES = 2;
	/**
	 * Compared with the squared length of the bounced velocity, so a rebound slower than 0.2
	 * blocks per update ends the flight.
	 */
	private static final double MIN_BOUNCE_SPEED_SQUARED = 0.04;
	/**
	 * Scales the mirrored velocity: (0.5, -0.8, 0.2) hitting a face on axis field_11052 becomes
	 * (0.5, 0.8, 0.2) and then about (0.19, 0.304, 0.076), whose squared length of about 0.134
	 * keeps it above MIN_BOUNCE_SPEED_SQUARED.
	 */
	private static final double BOUNCE_FACTOR = 0.38;
	private static final int ENTITY_REHIT_COOLDOWN_TICKS = 6;
	/**
	 * Applied to every angular component on each tickSpin call, so after ten calls the spin rate
	 * is about 0.817 of its start.
	 */
	private static final float ANGULAR_DRAG = 0.98f;
	private static final int MAX_PROJECTILE_AGE = 600;
	/**
	 * dropCarriedItem gives the dropped entity an age of 6000 - 100 = 5900, leaving 100 counts
	 * before the lifetime limit named here.
	 */
	private static final int VANILLA_ITEM_LIFETIME_TICKS = 6000;
	private static final int THROWN_DROP_LIFETIME_TICKS = 100;
	/**
	 * getImpactFadeAlpha holds full opacity until settle age 40 and reaches zero at 60, the same
	 * age at which method_5773 drops the item.
	 */
	private static final int IMPACT_SETTLE_TICKS = 60;
	private static final int IMPACT_FADE_TICKS = 20;

	/**
	 * Each key must have a default registered in method_5693 before it is read; values set here
	 * are shared with every copy of the entity, unlike the plain fields below.
	 */
	private static final class_2940<class_1799> DATA_ITEM = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13322);
	private static final class_2940<Boolean> DATA_SHARP = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13323);
	private static final class_2940<Boolean> DATA_STUCK = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13323);
	private static final class_2940<Integer> DATA_STUCK_FACE = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13327);
	private static final class_2940<Float> DATA_LAUNCH_YAW = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13320);
	private static final class_2940<Float> DATA_LAUNCH_PITCH = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13320);
	private static final class_2940<Float> DATA_SPIN_YAW = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13320);
	private static final class_2940<Float> DATA_SPIN_PITCH = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13320);
	private static final class_2940<Float> DATA_SPIN_ROLL = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13320);
	private static final class_2940<Float> DATA_ANGULAR_YAW = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13320);
	private static final class_2940<Float> DATA_ANGULAR_PITCH = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13320);
	private static final class_2940<Float> DATA_ANGULAR_ROLL = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13320);
	private static final class_2940<Boolean> DATA_IMPACT_SETTLING = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13323);
	private static final class_2940<Integer> DATA_IMPACT_SETTLE_AGE = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13327);
	private static final class_2940<Boolean> DATA_ROTATION_FROZEN = class_2945.method_12791(ThrownItemEntity.class, class_2943.field_13323);

	/**
	 * Defaults to 1.0, is replaced by calculateAttackDamage in the owner constructor and is
	 * restored from DAMAGE_TAG on load, with 1.0 when that tag is absent.
	 */
	private float impactDamage = 1.0f;
	private int bounceCount;
	/**
	 * Incremented before the stuck check in method_5773, so stuck entities also drop their item
	 * once MAX_PROJECTILE_AGE is reached.
	 */
	private int projectileAge;
	// Half of Long.MIN_VALUE so that tick differences cannot overflow.
	private long lastThrownCollisionTick = Long.MIN_VALUE / 2;
	/**
	 * Not saved to tags, so the re-hit cooldown starts over after a reload; lastHitEntityUuid
	 * stays null until the first entity hit, and equals(null) is then false.
	 */
	private UUID lastHitEntityUuid;
	private long lastHitEntityTick = Long.MIN_VALUE / 2;
	/**
	 * Spin values from before the latest tickSpin step, used as the start point for partial-tick
	 * blending.
	 */
	private float previousSpinYaw;
	private float previousSpinPitch;
	private float previousSpinRoll;

	public ThrownItemEntity(class_1299<? extends ThrownItemEntity> type, class_1937 level) {
		super(type, level);
		this.field_7572 = class_1666.field_7592;
	}

	/**
	 * Sets the stack before the sharp flag and launch angles, and takes the launch yaw and pitch
	 * from the owner's current rotation; damage is computed from the given stack and also passed
	 * to method_7438.
	 */
	public ThrownItemEntity(class_3218 level, class_1309 owner, class_1799 stack, boolean sharp) {
		super(Throwables.THROWN_ITEM_ENTITY, owner, level, stack, null);
		this.setItemStack(stack);
		this.setSharp(sharp);
		this.setLaunchRotation(owner.method_36454(), owner.method_36455());
		this.impactDamage = calculateAttackDamage(stack);
		this.method_7438(this.impactDamage);
		this.field_7572 = class_1666.field_7592;
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(DATA_ITEM, class_1799.field_8037);
		builder.method_56912(DATA_SHARP, false);
		builder.method_56912(DATA_STUCK, false);
		builder.method_56912(DATA_STUCK_FACE, class_2350.field_11036.method_10146());
		builder.method_56912(DATA_LAUNCH_YAW, 0.0f);
		builder.method_56912(DATA_LAUNCH_PITCH, 0.0f);
		builder.method_56912(DATA_SPIN_YAW, 0.0f);
		builder.method_56912(DATA_SPIN_PITCH, 0.0f);
		builder.method_56912(DATA_SPIN_ROLL, 0.0f);
		builder.method_56912(DATA_ANGULAR_YAW, 0.0f);
		builder.method_56912(DATA_ANGULAR_PITCH, 0.0f);
		builder.method_56912(DATA_ANGULAR_ROLL, 0.0f);
		builder.method_56912(DATA_IMPACT_SETTLING, false);
		builder.method_56912(DATA_IMPACT_SETTLE_AGE, 0);
		builder.method_56912(DATA_ROTATION_FROZEN, false);
	}

	@Override
	public void method_5773() {
		this.projectileAge++;
		if (!this.method_37908().field_9236 && this.projectileAge >= MAX_PROJECTILE_AGE) {
			dropCarriedItem();
			return;
		}

		if (this.isStuck()) {
			this.field_7588 = true;
			this.method_5875(true);
			this.method_18799(class_243.field_1353);
			lockLaunchRotation();
			stopSpin();
			return;
		}

		super.method_5773();
		// super.method_5773 may change rotation, so a frozen entity has its stored launch angles
		// written back after it.
		if (isRotationFrozen()) {
			lockLaunchRotation();
		}
		tickSpin(this.isStuck() || this.field_7588 || this.method_31481() || isRotationFrozen());

		if (isImpactSettling()) {
			int settleAge = getImpactSettleAge() + 1;
			this.field_6011.method_12778(DATA_IMPACT_SETTLE_AGE, settleAge);
			this.method_18799(this.method_18798().method_1021(0.94));
			if (!this.method_37908().field_9236 && settleAge >= IMPACT_SETTLE_TICKS) {
				dropCarriedItem();
			}
		}
	}

	@Override
	protected void method_24920(class_3965 hitResult) {
		// Runs before the special-item check, so that block receives the call even when a special
		// item then removes this entity.
		if (this.method_37908().method_8320(hitResult.method_17777()).method_26204() instanceof class_3709 bellBlock) {
			bellBlock.method_17026(this, this.method_37908(), hitResult.method_17777(), hitResult.method_17780());
		}

		if (handleSpecialBlockImpact(hitResult)) {
			return;
		}

		// After an entity hit, a top-face landing by a forward-rotating item freezes it in its
		// current heading and rests it on the surface; any other face gives a weak 0.14 bounce
		// that neither counts toward the limit nor plays a sound.
		if (isImpactSettling()) {
			if (hitResult.method_17780() == class_2350.field_11036 && usesForwardRotation()) {
				freezeRotationAtCurrentTrajectory();
				settleOnGround(hitResult);
				return;
			}
			bounceFromSurface(hitResult, 0.14);
			return;
		}

		if (this.isSharp()) {
			// The impact angles are taken from the velocity as it was on arrival, before
			// super.method_24920 runs; the factor 180/π turns the method_15349 results from
			// radians to degrees.
			class_243 impactMovement = this.method_18798();
			double horizontalSpeed = impactMovement.method_37267();
			float impactYaw = (float)(class_3532.method_15349(impactMovement.field_1352, impactMovement.field_1350) * (180.0f / (float)Math.PI));
			float impactPitch = (float)(class_3532.method_15349(impactMovement.field_1351, horizontalSpeed) * (180.0f / (float)Math.PI));
			super.method_24920(hitResult);
			this.setStuckFace(hitResult.method_17780());

			// Moves the entity back from the hit point along its travel direction by a per-item,
			// per-face offset; when the squared speed is 1.0E-6 or less, a vector built from the
			// hit face normal stands in for the travel direction.
			class_243 impactDirection = impactMovement.method_1027() > 1.0E-6 ? impactMovement.method_1029() : class_243.method_24954(hitResult.method_17780().method_10163()).method_22882();
			double centerOffset = ThrowableItemProfiles.stuckCenterOffset(this.getItemStack().method_7909(), hitResult.method_17780());
			this.method_33574(hitResult.method_17784().method_1020(impactDirection.method_1021(centerOffset)));

			this.setLaunchRotation(impactYaw, impactPitch);
			this.field_7588 = true;
			this.setStuck(true);
			this.method_5875(true);
			this.method_18799(class_243.field_1353);
			lockLaunchRotation();
			stopSpin();
			return;
		}

		class_243 movement = this.method_18798();
		// Reverses only the velocity component on the axis of the hit face and keeps the other
		// two, so a sideways hit on axis field_11048 turns (0.4, -0.2, 0.3) into (-0.4, -0.2,
		// 0.3).
		class_243 mirrored = switch (hitResult.method_17780().method_10166()) {
			case field_11048 -> new class_243(-movement.field_1352, movement.field_1351, movement.field_1350);
			case field_11052 -> new class_243(movement.field_1352, -movement.field_1351, movement.field_1350);
			case field_11051 -> new class_243(movement.field_1352, movement.field_1351, -movement.field_1350);
		};

		boolean shovel = ThrowableItemProfiles.isShovel(this.getItemStack().method_7909());
		double bounceFactor = shovel ? ThrowablesConfig.get().shovelBounceFactor : BOUNCE_FACTOR;
		int maxBounces = shovel ? MAX_SHOVEL_BOUNCES : MAX_BOUNCES;
		class_243 bounced = mirrored.method_1021(bounceFactor);
		// Places the entity 0.06 off the surface along the face normal so the next move does not
		// start inside the block it just hit.
		class_243 surfaceNormal = class_243.method_24954(hitResult.method_17780().method_10163()).method_1021(0.06);
		this.method_33574(hitResult.method_17784().method_1019(surfaceNormal));
		this.method_18799(bounced);
		this.method_5783(class_3417.field_15018, 0.8F, 0.85F + this.field_5974.method_43057() * 0.3F);
		this.bounceCount++;

		// Dropping happens only when field_9236 is false; otherwise the entity keeps the bounced
		// velocity and flies on.
		if (!this.method_37908().field_9236 && (this.bounceCount >= maxBounces || bounced.method_1027() < MIN_BOUNCE_SPEED_SQUARED)) {
			dropCarriedItem();
		}
	}

	@Override
	protected void method_7454(class_3966 hitResult) {
		// A stuck entity ignores entity hits, and nothing here runs when field_9236 is true.
		if (this.method_37908().field_9236 || this.isStuck()) {
			return;
		}

		class_1297 target = hitResult.method_17782();
		// Thrown-versus-thrown collisions are settled first; when resolve returns true, no damage,
		// effects or settling follow.
		if (ThrownCollidable.resolve(this, target)) {
			return;
		}
		if (handleSpecialEntityImpact(target)) {
			return;
		}

		// Marked before damage is applied, so method_26958 starts excluding this target for
		// ENTITY_REHIT_COOLDOWN_TICKS whatever the damage call returns.
		markEntityHit(target);
		applyItemEffects(target);
		spawnItemImpactParticles(hitResult.method_17784());

		class_1297 owner = this.method_24921();
		class_1282 damageSource = this.method_48923().method_48811(this, owner);
		float finalDamage = this.impactDamage;
		if (this.method_37908() instanceof class_3218 serverLevel) {
			// The base damage is adjusted through class_1890.method_60120 with the carried stack
			// only on a class_3218 level; elsewhere impactDamage is used unchanged.
			finalDamage = class_1890.method_60120(serverLevel, this.getItemStack(), target, damageSource, finalDamage);
		}
		// Post-damage handling and the hit sound run only when method_5643 accepts the damage, but
		// knockback and settling below run in both cases.
		if (target.method_5643(damageSource, finalDamage)) {
			if (this.method_37908() instanceof class_3218 serverLevel) {
				class_1890.method_60619(serverLevel, target, damageSource, this.getItemStack());
			}
			this.method_5783(this.isSharp() ? class_3417.field_15213 : class_3417.field_15018, 1.0F, 0.9F + this.field_5974.method_43057() * 0.2F);
		}
		applyBalancedKnockback(target);
		beginImpactSettling();
	}

	@Override
	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		// Only stuck entities react to interaction; flying or settling ones return field_5811 and
		// leave the call to other handlers.
		if (!this.isStuck()) {
			return class_1269.field_5811;
		}
		return tryReturnToPlayer(player);
	}

	@Override
	public void method_5694(class_1657 player) {
		if (this.isStuck()) {
			tryReturnToPlayer(player);
		}
	}

	/**
	 * When field_9236 is true this only reports field_5812. Otherwise a copy of the stack is
	 * offered to the player's inventory and the entity is removed only if the inventory takes it;
	 * a full inventory returns field_21466 and leaves the entity in place.
	 */
	public class_1269 tryReturnToPlayer(class_1657 player) {
		if (this.method_37908().field_9236) {
			return class_1269.field_5812;
		}
		class_1799 returnedStack = this.getItemStack().method_7972();
		if (player.method_31548().method_7394(returnedStack)) {
			player.method_6103(this, 1);
			this.method_5783(class_3417.field_15197, 0.7F, 1.0F);
			this.method_31472();
			return class_1269.field_5812;
		}
		return class_1269.field_21466;
	}

	@Override
	protected class_3414 method_7440() {
		return class_3417.field_15104;
	}

	@Override
	protected class_1799 method_57314() {
		return class_1799.field_8037;
	}

	@Override
	protected class_1799 method_7445() {
		return this.getItemStack().method_7972();
	}

	@Override
	public void method_5652(class_2487 tag) {
		super.method_5652(tag);
		// An empty stack writes no ITEM_TAG, and method_5749 then keeps the empty default from
		// method_5693.
		if (!this.getItemStack().method_7960()) {
			tag.method_10566(ITEM_TAG, this.getItemStack().method_57358(this.method_56673()));
		}
		tag.method_10556(SHARP_TAG, this.isSharp());
		tag.method_10556(STUCK_TAG, this.isStuck());
		tag.method_10569(STUCK_FACE_TAG, this.getStuckFace().method_10146());
		tag.method_10548(DAMAGE_TAG, this.impactDamage);
		tag.method_10569(BOUNCES_TAG, this.bounceCount);
		tag.method_10548(LAUNCH_YAW_TAG, this.getLaunchYaw());
		tag.method_10548(LAUNCH_PITCH_TAG, this.getLaunchPitch());
		tag.method_10548(SPIN_YAW_TAG, this.getSpinYaw());
		tag.method_10548(SPIN_PITCH_TAG, this.getSpinPitch());
		tag.method_10548(SPIN_ROLL_TAG, this.getSpinRoll());
		tag.method_10548(ANGULAR_YAW_TAG, this.getAngularYaw());
		tag.method_10548(ANGULAR_PITCH_TAG, this.getAngularPitch());
		tag.method_10548(ANGULAR_ROLL_TAG, this.getAngularRoll());
		tag.method_10569(PROJECTILE_AGE_TAG, this.projectileAge);
		tag.method_10556(IMPACT_SETTLING_TAG, this.isImpactSettling());
		tag.method_10569(IMPACT_SETTLE_AGE_TAG, this.getImpactSettleAge());
		tag.method_10556(ROTATION_FROZEN_TAG, this.isRotationFrozen());
	}

	@Override
	public void method_5749(class_2487 tag) {
		super.method_5749(tag);
		if (tag.method_10545(ITEM_TAG)) {
			class_1799.method_57360(this.method_56673(), tag.method_10580(ITEM_TAG)).ifPresent(this::setItemStack);
		}
		this.setSharp(tag.method_10577(SHARP_TAG));
		this.setStuck(tag.method_10577(STUCK_TAG));
		if (tag.method_10545(STUCK_FACE_TAG)) {
			this.setStuckFace(class_2350.method_10143(tag.method_10550(STUCK_FACE_TAG)));
		}
		this.impactDamage = tag.method_10545(DAMAGE_TAG) ? tag.method_10583(DAMAGE_TAG) : 1.0f;
		this.bounceCount = tag.method_10550(BOUNCES_TAG);
		this.setLaunchRotation(tag.method_10583(LAUNCH_YAW_TAG), tag.method_10583(LAUNCH_PITCH_TAG));
		this.setSpinRotation(tag.method_10583(SPIN_YAW_TAG), tag.method_10583(SPIN_PITCH_TAG), tag.method_10583(SPIN_ROLL_TAG));
		this.setAngularVelocity(tag.method_10583(ANGULAR_YAW_TAG), tag.method_10583(ANGULAR_PITCH_TAG), tag.method_10583(ANGULAR_ROLL_TAG));
		this.projectileAge = tag.method_10550(PROJECTILE_AGE_TAG);
		this.field_6011.method_12778(DATA_IMPACT_SETTLING, tag.method_10577(IMPACT_SETTLING_TAG));
		this.field_6011.method_12778(DATA_IMPACT_SETTLE_AGE, tag.method_10550(IMPACT_SETTLE_AGE_TAG));
		this.field_6011.method_12778(DATA_ROTATION_FROZEN, tag.method_10577(ROTATION_FROZEN_TAG));
		// Previous spin is set equal to the loaded spin so the first partial-tick blend after
		// loading does not sweep from zero.
		this.previousSpinYaw = this.getSpinYaw();
		this.previousSpinPitch = this.getSpinPitch();
		this.previousSpinRoll = this.getSpinRoll();

		// Motion state is not saved, so stuck and frozen entities are pinned again here from their
		// flags; a stuck one is not re-locked to its launch rotation until its next method_5773
		// call.
		if (this.isStuck()) {
			this.field_7588 = true;
			this.method_5875(true);
			this.method_18799(class_243.field_1353);
		} else if (this.isRotationFrozen()) {
			lockLaunchRotation();
			stopSpin();
			this.method_5875(true);
			this.method_18799(class_243.field_1353);
		}
	}

	public class_1799 getItemStack() {
		return this.field_6011.method_12789(DATA_ITEM);
	}

	public boolean isSharp() {
		return this.field_6011.method_12789(DATA_SHARP);
	}

	public boolean isStuck() {
		return this.field_6011.method_12789(DATA_STUCK);
	}

	public class_2350 getStuckFace() {
		return class_2350.method_10143(this.field_6011.method_12789(DATA_STUCK_FACE));
	}

	public float getLaunchYaw() {
		return this.field_6011.method_12789(DATA_LAUNCH_YAW);
	}

	public float getLaunchPitch() {
		return this.field_6011.method_12789(DATA_LAUNCH_PITCH);
	}

	public boolean usesLaunchRotationWhenStuck() {
		return this.isSharp();
	}

	public boolean usesForwardRotation() {
		return ThrowableItemProfiles.usesForwardRotation(this.getItemStack().method_7909());
	}

	public boolean isArrowProjectile() {
		return ThrowableItemProfiles.isArrow(this.getItemStack().method_7909());
	}

	/**
	 * Example: settle age 50 with partialTick 0.5 gives fadeAge 50.5 - 40 = 10.5 and alpha 1 -
	 * 10.5/20 = 0.475; before age 40 the clamp keeps alpha at 1.
	 */
	public float getImpactFadeAlpha(float partialTick) {
		if (!isImpactSettling()) {
			return 1.0f;
		}
		float fadeStart = IMPACT_SETTLE_TICKS - IMPACT_FADE_TICKS;
		float fadeAge = this.getImpactSettleAge() + partialTick - fadeStart;
		return class_3532.method_15363(1.0f - fadeAge / (float) IMPACT_FADE_TICKS, 0.0f, 1.0f);
	}

	@Override
	public boolean isThrownInFlight() {
		return !this.isStuck() && !this.isRotationFrozen() && !this.field_7588 && !this.method_31481();
	}

	@Override
	public long getLastThrownCollisionTick() {
		return this.lastThrownCollisionTick;
	}

	@Override
	public void setLastThrownCollisionTick(long tick) {
		this.lastThrownCollisionTick = tick;
	}

	/**
	 * Reads the stack profile, so it must be called after the stack is set. throwStrength is
	 * clamped to 0..1, giving scale 0.55..1.0; a strength of 0.5 gives 0.775.
	 */
	public void initializeSpin(float throwStrength) {
		float scale = 0.55f + 0.45f * class_3532.method_15363(throwStrength, 0.0f, 1.0f);
		if (this.isArrowProjectile()) {
			this.setSpinRotation(0.0f, 0.0f, 0.0f);
		} else if (this.usesForwardRotation()) {
			this.setSpinRotation(0.0f, 0.0f, 0.0f);
		} else {
			this.setSpinRotation(
				this.field_5974.method_43057() * 360.0f,
				this.field_5974.method_43057() * 360.0f,
				this.field_5974.method_43057() * 360.0f
			);
		}
		// Copied after the new start angles are set, so the first partial-tick blend starts from
		// them rather than from the old values.
		this.previousSpinYaw = this.getSpinYaw();
		this.previousSpinPitch = this.getSpinPitch();
		this.previousSpinRoll = this.getSpinRoll();
		if (this.isArrowProjectile()) {
			this.setAngularVelocity(0.0f, 0.0f, 0.0f);
		} else if (this.usesForwardRotation()) {
			// Forward-rotating items spin about roll only; other non-arrow items get an
			// independent random rate and direction on all three axes.
			this.setAngularVelocity(0.0f, 0.0f, forwardAngularVelocity(scale));
		} else {
			this.setAngularVelocity(
				randomAngularVelocity(scale),
				randomAngularVelocity(scale),
				randomAngularVelocity(scale)
			);
		}
	}

	/**
	 * Blends previousSpinYaw with the current spin yaw by partialTick through
	 * class_3532.method_17821; the pitch and roll versions below work the same way.
	 */
	public float getSpinYaw(float partialTick) {
		return class_3532.method_17821(partialTick, this.previousSpinYaw, this.getSpinYaw());
	}

	public float getSpinPitch(float partialTick) {
		return class_3532.method_17821(partialTick, this.previousSpinPitch, this.getSpinPitch());
	}

	public float getSpinRoll(float partialTick) {
		return class_3532.method_17821(partialTick, this.previousSpinRoll, this.getSpinRoll());
	}

	private void setItemStack(class_1799 stack) {
		this.field_6011.method_12778(DATA_ITEM, stack.method_46651(1));
	}

	private void setSharp(boolean sharp) {
		this.field_6011.method_12778(DATA_SHARP, sharp);
	}

	private void setStuck(boolean stuck) {
		this.field_6011.method_12778(DATA_STUCK, stuck);
	}

	private void setStuckFace(class_2350 direction) {
		this.field_6011.method_12778(DATA_STUCK_FACE, direction.method_10146());
	}

	private void setLaunchRotation(float yaw, float pitch) {
		this.field_6011.method_12778(DATA_LAUNCH_YAW, yaw);
		this.field_6011.method_12778(DATA_LAUNCH_PITCH, pitch);
	}

	/**
	 * Writes the launch angles into both the current and the field_5982/field_6004 rotation
	 * values, so no turn between frames shows.
	 */
	private void lockLaunchRotation() {
		this.method_36456(this.getLaunchYaw());
		this.method_36457(this.getLaunchPitch());
		this.field_5982 = this.getLaunchYaw();
		this.field_6004 = this.getLaunchPitch();
	}

	/**
	 * An empty stack spawns nothing, yet the entity is still removed.
	 */
	private void dropCarriedItem() {
		class_1799 stack = this.getItemStack().method_7972();
		if (!stack.method_7960()) {
			class_1542 droppedItem = new class_1542(this.method_37908(), this.method_23317(), this.method_23318(), this.method_23321(), stack);
			// Ages the dropped item so it despawns shortly after landing.
			((ItemEntityAccessor) droppedItem).throwables$setAge(VANILLA_ITEM_LIFETIME_TICKS - THROWN_DROP_LIFETIME_TICKS);
			this.method_37908().method_8649(droppedItem);
		}
		this.method_31472();
	}

	/**
	 * The settle age resets only on the first entry, so repeated entity hits do not extend the
	 * fade. The rebound reverses and shrinks velocity and adds a small lift: (1, 0, 0) becomes
	 * (-0.11, 0.06, 0).
	 */
	private void beginImpactSettling() {
		if (!this.isImpactSettling()) {
			this.field_6011.method_12778(DATA_IMPACT_SETTLING, true);
			this.field_6011.method_12778(DATA_IMPACT_SETTLE_AGE, 0);
		}
		this.setStuck(false);
		this.field_6011.method_12778(DATA_ROTATION_FROZEN, false);
		this.field_7588 = false;
		this.method_5875(false);
		class_243 rebound = this.method_18798().method_1021(-0.11).method_1031(0.0, 0.06, 0.0);
		this.method_18799(rebound);
	}

	private boolean isImpactSettling() {
		return this.field_6011.method_12789(DATA_IMPACT_SETTLING);
	}

	private int getImpactSettleAge() {
		return this.field_6011.method_12789(DATA_IMPACT_SETTLE_AGE);
	}

	private boolean isRotationFrozen() {
		return this.field_6011.method_12789(DATA_ROTATION_FROZEN);
	}

	private void freezeRotationAtCurrentTrajectory() {
		class_243 movement = this.method_18798();
		// When the squared speed is 1.0E-6 or less, the current rotation is kept instead of an
		// angle from the velocity.
		if (movement.method_1027() > 1.0E-6) {
			this.setLaunchRotation(
				(float)(class_3532.method_15349(movement.field_1352, movement.field_1350) * (180.0f / (float)Math.PI)),
				(float)(class_3532.method_15349(movement.field_1351, movement.method_37267()) * (180.0f / (float)Math.PI))
			);
		} else {
			this.setLaunchRotation(this.method_36454(), this.method_36455());
		}
		this.field_6011.method_12778(DATA_ROTATION_FROZEN, true);
		lockLaunchRotation();
		stopSpin();
	}

	/**
	 * Rests the entity 0.03 above the hit point with zero velocity; the fade and drop then
	 * continue through the settle count in method_5773.
	 */
	private void settleOnGround(class_3965 hitResult) {
		this.method_33574(hitResult.method_17784().method_1031(0.0, 0.03, 0.0));
		this.method_18799(class_243.field_1353);
		this.method_5875(true);
		this.field_7588 = false;
	}

	private void bounceFromSurface(class_3965 hitResult, double factor) {
		class_243 movement = this.method_18798();
		class_243 mirrored = switch (hitResult.method_17780().method_10166()) {
			case field_11048 -> new class_243(-movement.field_1352, movement.field_1351, movement.field_1350);
			case field_11052 -> new class_243(movement.field_1352, -movement.field_1351, movement.field_1350);
			case field_11051 -> new class_243(movement.field_1352, movement.field_1351, -movement.field_1350);
		};
		this.method_33574(hitResult.method_17784().method_1019(class_243.method_24954(hitResult.method_17780().method_10163()).method_1021(0.04)));
		this.method_18799(mirrored.method_1021(factor));
	}

	@Override
	protected boolean method_26958(class_1297 entity) {
		return super.method_26958(entity) && !isEntityHitCoolingDown(entity);
	}

	/**
	 * True only for the same UUID hit fewer than 6 counts of method_8510 ago; the Long.MIN_VALUE /
	 * 2 start keeps the difference large before any hit.
	 */
	private boolean isEntityHitCoolingDown(class_1297 entity) {
		return entity.method_5667().equals(this.lastHitEntityUuid)
			&& this.method_37908().method_8510() - this.lastHitEntityTick < ENTITY_REHIT_COOLDOWN_TICKS;
	}

	private void markEntityHit(class_1297 entity) {
		this.lastHitEntityUuid = entity.method_5667();
		this.lastHitEntityTick = this.method_37908().method_8510();
	}

	/**
	 * Returns true when the stack was handled, which stops method_24920 before sticking or
	 * bouncing; the spill target is the block next to the hit one on the hit face side.
	 */
	private boolean handleSpecialBlockImpact(class_3965 hitResult) {
		class_1799 stack = this.getItemStack();
		if (stack.method_31574(class_1802.field_8301)) {
			explodeEndCrystal();
			return true;
		}
		if (stack.method_31574(class_1802.field_8705) || stack.method_31574(class_1802.field_8187)) {
			spillBucket(hitResult.method_17777().method_10093(hitResult.method_17780()), stack.method_31574(class_1802.field_8187));
			return true;
		}
		if (stack.method_31574(class_1802.field_8803) || stack.method_31574(class_1802.field_43193)) {
			shatterItem();
			return true;
		}
		return false;
	}

	private boolean handleSpecialEntityImpact(class_1297 target) {
		class_1799 stack = this.getItemStack();
		if (stack.method_31574(class_1802.field_8301)) {
			explodeEndCrystal();
			return true;
		}
		if (stack.method_31574(class_1802.field_8705) || stack.method_31574(class_1802.field_8187)) {
			// Starts at the target's block position and moves up one if method_22347 is false
			// there; spillBucket repeats that check, so the final spot can be two blocks up.
			class_2338 spillPosition = target.method_24515();
			if (!this.method_37908().method_22347(spillPosition)) {
				spillPosition = spillPosition.method_10084();
			}
			spillBucket(spillPosition, stack.method_31574(class_1802.field_8187));
			return true;
		}
		return false;
	}

	private void applyItemEffects(class_1297 target) {
		// Effects apply only to class_1309 targets, though damage and knockback still reach other
		// entities.
		if (!(target instanceof class_1309 livingTarget)) {
			return;
		}
		class_1799 stack = this.getItemStack();
		class_1844 potionContents = stack.method_57824(class_9334.field_49651);
		if (potionContents != null) {
			// Each effect in the stack's potion contents is applied as a new class_1293 built from
			// it, with the owner as source.
			potionContents.method_57402(effect -> livingTarget.method_37222(new class_1293(effect), this.method_24921()));
		}
		if (stack.method_31574(class_1802.field_8236)) {
			livingTarget.method_37222(new class_1293(class_1294.field_5912, 200), this.method_24921());
		}
		if (stack.method_31574(class_1802.field_17515)) {
			livingTarget.method_37222(new class_1293(class_1294.field_5920, 60), this.method_24921());
		}
	}

	private void spawnItemImpactParticles(class_243 impactLocation) {
		if (!(this.method_37908() instanceof class_3218 serverLevel)) {
			return;
		}
		float multiplier = ThrowablesConfig.get().impactParticleMultiplier;
		// A multiplier of zero or less turns both bursts off; any positive one gives at least one
		// particle, so 0.02 gives round(0.6) = 1, and 0.5 gives 15 and 12.
		if (multiplier <= 0.0f) {
			return;
		}
		serverLevel.method_14199(
			new class_2392(class_2398.field_11218, this.getItemStack()),
			impactLocation.field_1352,
			impactLocation.field_1351,
			impactLocation.field_1350,
			Math.max(1, Math.round(30.0f * multiplier)),
			0.3,
			0.3,
			0.3,
			0.2
		);
		serverLevel.method_14199(
			this.isSharp() ? class_2398.field_11205 : class_2398.field_11203,
			impactLocation.field_1352,
			impactLocation.field_1351,
			impactLocation.field_1350,
			Math.max(1, Math.round(24.0f * multiplier)),
			0.24,
			0.24,
			0.24,
			0.16
		);
	}

	private void explodeEndCrystal() {
		// The explosion, of power 6.0, happens only when field_9236 is false, but the entity is
		// removed in either case.
		if (!this.method_37908().field_9236) {
			this.method_37908().method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), 6.0F, class_1937.class_7867.field_40889);
		}
		this.method_31472();
	}

	private void spillBucket(class_2338 position, boolean lava) {
		if (!this.method_37908().field_9236) {
			if (!this.method_37908().method_22347(position)) {
				position = position.method_10084();
			}
			// Places a block only when the spot passes method_22347 and method_8501 succeeds; then
			// a class_1802.field_8550 stack drops, otherwise a copy of the carried stack drops
			// instead.
			boolean spilled = this.method_37908().method_22347(position) && this.method_37908().method_8501(position, lava ? class_2246.field_10164.method_9564() : class_2246.field_10382.method_9564());
			this.method_37908().method_8649(new class_1542(this.method_37908(), this.method_23317(), this.method_23318(), this.method_23321(), spilled ? new class_1799(class_1802.field_8550) : this.getItemStack().method_7972()));
		}
		this.method_31472();
	}

	/**
	 * The sound is played in any case, while the 12 particles need a class_3218 level.
	 */
	private void shatterItem() {
		this.method_5783(class_3417.field_15081, 0.8F, 1.15F);
		if (this.method_37908() instanceof class_3218 serverLevel) {
			serverLevel.method_14199(
				new class_2392(class_2398.field_11218, this.getItemStack()),
				this.method_23317(),
				this.method_23318(),
				this.method_23321(),
				12,
				0.2,
				0.2,
				0.2,
				0.08
			);
		}
		this.method_31472();
	}

	private void tickSpin(boolean stopped) {
		// Previous values are copied before any change, so partial-tick blending covers exactly
		// this step.
		this.previousSpinYaw = this.getSpinYaw();
		this.previousSpinPitch = this.getSpinPitch();
		this.previousSpinRoll = this.getSpinRoll();

		// Stopping clears only the rates, so the spin angles stay where they were and the item
		// keeps its last pose.
		if (stopped) {
			stopSpin();
			return;
		}

		this.setSpinRotation(
			this.getSpinYaw() + this.getAngularYaw(),
			this.getSpinPitch() + this.getAngularPitch(),
			this.getSpinRoll() + this.getAngularRoll()
		);
		this.setAngularVelocity(
			this.getAngularYaw() * ANGULAR_DRAG,
			this.getAngularPitch() * ANGULAR_DRAG,
			this.getAngularRoll() * ANGULAR_DRAG
		);
	}

	private void stopSpin() {
		this.setAngularVelocity(0.0f, 0.0f, 0.0f);
	}

	/**
	 * The size is 8 to 24 times scale and the sign is random, so a full-strength throw spins each
	 * axis at 8 to 24 degrees per call in either direction.
	 */
	private float randomAngularVelocity(float scale) {
		float velocity = (8.0f + this.field_5974.method_43057() * 16.0f) * scale;
		return this.field_5974.method_43056() ? velocity : -velocity;
	}

	/**
	 * Always the same sign, 52 to 72 times scale, then multiplied by the configured
	 * weaponSpinMultiplier.
	 */
	private float forwardAngularVelocity(float scale) {
		return (52.0f + this.field_5974.method_43057() * 20.0f) * scale * ThrowablesConfig.get().weaponSpinMultiplier;
	}

	private void applyBalancedKnockback(class_1297 target) {
		// Only horizontal motion drives the push, and a near-vertical hit skips knockback. With
		// velocity (3, -1, 4) and weight 0.3, the push is (0.18, 0.08, 0.24).
		class_243 horizontal = this.method_18798().method_18805(1.0, 0.0, 1.0);
		if (horizontal.method_1027() < 1.0E-6) {
			return;
		}
		// Stacks whose method_7914 is 1 push harder than stackable ones, and one specific item
		// overrides both with 0.4.
		double weight = this.getItemStack().method_7914() == 1 ? 0.3 : 0.18;
		if (this.getItemStack().method_31574(class_1802.field_49814)) {
			weight = 0.4;
		}
		class_243 push = horizontal.method_1029().method_1021(weight);
		target.method_5762(push.field_1352, 0.08, push.field_1350);
		target.field_6037 = true;
	}

	private float getSpinYaw() {
		return this.field_6011.method_12789(DATA_SPIN_YAW);
	}

	private float getSpinPitch() {
		return this.field_6011.method_12789(DATA_SPIN_PITCH);
	}

	private float getSpinRoll() {
		return this.field_6011.method_12789(DATA_SPIN_ROLL);
	}

	private float getAngularYaw() {
		return this.field_6011.method_12789(DATA_ANGULAR_YAW);
	}

	private float getAngularPitch() {
		return this.field_6011.method_12789(DATA_ANGULAR_PITCH);
	}

	private float getAngularRoll() {
		return this.field_6011.method_12789(DATA_ANGULAR_ROLL);
	}

	/**
	 * Each angle passes through class_3532.method_15393 before it is stored, while
	 * setAngularVelocity stores its rates as given.
	 */
	private void setSpinRotation(float yaw, float pitch, float roll) {
		this.field_6011.method_12778(DATA_SPIN_YAW, class_3532.method_15393(yaw));
		this.field_6011.method_12778(DATA_SPIN_PITCH, class_3532.method_15393(pitch));
		this.field_6011.method_12778(DATA_SPIN_ROLL, class_3532.method_15393(roll));
	}

	private void setAngularVelocity(float yaw, float pitch, float roll) {
		this.field_6011.method_12778(DATA_ANGULAR_YAW, yaw);
		this.field_6011.method_12778(DATA_ANGULAR_PITCH, pitch);
		this.field_6011.method_12778(DATA_ANGULAR_ROLL, roll);
	}

	private static float calculateAttackDamage(class_1799 stack) {
		// Without the component, the class_9285.field_49326 default is used and the result stays
		// at the 1.0 base.
		class_9285 modifiers = stack.method_57825(class_9334.field_49636, class_9285.field_49326);
		double baseDamage = 1.0;
		double damage = baseDamage;
		// Only entries for attribute class_5134.field_23721 whose slot group matches
		// class_1304.field_6173 count, in list order. For example, an addition of 6 followed by a
		// field_6331 entry of 0.5 gives (1 + 6) × 1.5 = 10.5.
		for (class_9285.class_9287 entry : modifiers.comp_2393()) {
			if (entry.comp_2395().equals(class_5134.field_23721) && entry.comp_2397().method_57286(class_1304.field_6173)) {
				class_1322 modifier = entry.comp_2396();
				damage = switch (modifier.comp_2450()) {
					case field_6328 -> damage + modifier.comp_2449();
					case field_6330 -> damage + baseDamage * modifier.comp_2449();
					case field_6331 -> damage * (1.0 + modifier.comp_2449());
				};
			}
		}
		// A negative total, such as 1 - 4 = -3, is raised to 1.0, so thrown items always deal at
		// least one point.
		return (float) Math.max(1.0, damage);
	}
}
