/*
 * Simulates a thrown block as a moving entity built on class_1540: it carries one block state,
 * flies with drag, damages and knocks back the first living entity in its path, bounces or stops
 * on the ground by block hardness, and drops the block as an item when it expires. Each tick runs
 * in a fixed order: validity and age checks, contact with other ThrownCollidable objects, the
 * entity hit, movement, the ground response, spin, and the landed countdown. Spin angles, angular
 * speeds, the landed flag and the landed age live in synced data through field_6011, so both sides
 * read the same values. Rendering reads getSpinYaw/Pitch/Roll(partialTick) and getFadeAlpha, which
 * depend on the previous-spin fields that tickSpin refreshes.
 */
package azre.throwables.entity;

import azre.throwables.BleedingManager;
import azre.throwables.Throwables;

import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1540;
import net.minecraft.class_1542;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2504;
import net.minecraft.class_2506;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3709;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5555;
import net.minecraft.class_7923;

public class ThrownBlockEntity extends class_1540 implements ThrownCollidable
{
	/**
	 * NBT keys are paired between method_5652 and method_5749; renaming one stops saved entities
	 * from restoring that value.
	 */
	private static final String OWNER_TAG = "ThrowablesOwner";

	private static final String DAMAGE_TAG = "ThrowablesDamage";

	private static final String SPIN_YAW_TAG = "SpinYaw";

	private static final String SPIN_PITCH_TAG = "SpinPitch";

	private static final String SPIN_ROLL_TAG = "SpinRoll";

	private static final String ANGULAR_YAW_TAG = "AngularYaw";

	private static final String ANGULAR_PITCH_TAG = "AngularPitch";

	private static final String ANGULAR_ROLL_TAG = "AngularRoll";

	private static final String HAS_LANDED_TAG = "HasLanded";

	private static final String LANDED_AGE_TAG = "LandedAge";

	/**
	 * Angular speed is multiplied by this every airborne tick, so after 10 ticks 0.98^10 ≈ 0.817
	 * of it is left.
	 */
	private static final float ANGULAR_DRAG = 0.98F;

	/**
	 * Grows the swept box and is also passed as the trace margin, so thin targets just beside the
	 * path still count.
	 */
	private static final float ENTITY_HIT_MARGIN = 0.15F;

	/**
	 * With FADE_START_TICKS and the 20-tick fade in getFadeAlpha, alpha reaches 0 at landed age 40
	 * + 20 = 60, the same tick the block is dropped.
	 */
	private static final int DESPAWN_TICKS = 60;

	private static final int FADE_START_TICKS = 40;

	/**
	 * Compared with field_6012 in the tick, so a block that never lands is still dropped as loot
	 * after 300 ticks.
	 */
	private static final int MAX_AIR_AGE_TICKS = 300;

	/**
	 * Hardness at or above this, or negative hardness, makes a block stop dead on landing instead
	 * of bouncing.
	 */
	private static final float HEAVY_HARDNESS_THRESHOLD = 3.0F;

	/**
	 * After the first landing, a ground impact plays sound and particles only when falling at
	 * least this fast.
	 */
	private static final double MIN_AUDIBLE_IMPACT_SPEED = 0.12D;

	/**
	 * A computed rebound below this is zeroed so the block settles instead of bouncing forever in
	 * tiny hops.
	 */
	private static final double MIN_REBOUND_SPEED = 0.08D;

	private static final double MIN_DAMAGE_SPEED_SQUARED = 0.01D;

	/**
	 * Counted in level time, so a block hit at tick 100 can hit the same entity again from tick
	 * 106.
	 */
	private static final int ENTITY_REHIT_COOLDOWN_TICKS = 6;

	/**
	 * Applied to horizontal speed on each ground contact that bounces, on top of AIR_DRAG.
	 */
	private static final double GROUND_FRICTION = 0.68D;

	private static final double AIR_DRAG = 0.99D;

	/**
	 * Spin angles in degrees, kept in synced data so the rendering side sees them; setSpinRotation
	 * passes each through class_3532.method_15393 before storing.
	 */
	private static final class_2940<Float> DATA_SPIN_YAW = class_2945.method_12791(ThrownBlockEntity.class,
			class_2943.field_13320);

	private static final class_2940<Float> DATA_SPIN_PITCH = class_2945.method_12791(ThrownBlockEntity.class,
			class_2943.field_13320);

	private static final class_2940<Float> DATA_SPIN_ROLL = class_2945.method_12791(ThrownBlockEntity.class,
			class_2943.field_13320);

	/**
	 * Degrees added to the matching spin angle each tick; tickSpin scales these by ANGULAR_DRAG
	 * and zeroes them at rest.
	 */
	private static final class_2940<Float> DATA_ANGULAR_YAW = class_2945.method_12791(ThrownBlockEntity.class,
			class_2943.field_13320);

	private static final class_2940<Float> DATA_ANGULAR_PITCH = class_2945.method_12791(ThrownBlockEntity.class,
			class_2943.field_13320);

	private static final class_2940<Float> DATA_ANGULAR_ROLL = class_2945.method_12791(ThrownBlockEntity.class,
			class_2943.field_13320);

	/**
	 * Set on the first ground contact or entity hit and never cleared in this class; it ends
	 * isThrownInFlight and starts the landed countdown.
	 */
	private static final class_2940<Boolean> DATA_HAS_LANDED = class_2945.method_12791(ThrownBlockEntity.class,
			class_2943.field_13323);

	private static final class_2940<Integer> DATA_LANDED_AGE = class_2945.method_12791(ThrownBlockEntity.class,
			class_2943.field_13327);

	/**
	 * Excluded from entity hits and looked up to be the attacker of the damage source; null means
	 * no exclusion and no attacker.
	 */
	private UUID ownerUuid;

	private float impactDamage;

	/**
	 * Spin values from before the latest update, used as the start of the partial-tick
	 * interpolation.
	 */
	private float previousSpinYaw;

	private float previousSpinPitch;

	private float previousSpinRoll;

	// Starts far in the past so the first collision is never treated as recent
	private long lastThrownCollisionTick = Long.MIN_VALUE / 2;

	/**
	 * Together with lastHitEntityTick, holds one entity at a time for the re-hit cooldown; a new
	 * hit overwrites it.
	 */
	private UUID lastHitEntityUuid;

	/**
	 * Halving Long.MIN_VALUE keeps level time minus this value from overflowing in
	 * isEntityHitCoolingDown.
	 */
	private long lastHitEntityTick = Long.MIN_VALUE / 2;

	/**
	 * Used when the entity is created from its type; owner and damage stay unset until method_5749
	 * reads them from a tag.
	 */
	public ThrownBlockEntity(final class_1299<? extends ThrownBlockEntity> type, final class_1937 level)
	{
		super(type, level);
	}

	/**
	 * Throw constructor: owner and damage are assigned before method_5749 runs, and survive
	 * because the override reads those keys only when present. The built tag sets the block state
	 * and the Time, DropItem, HurtEntities and CancelDrop flags through the parent's tag reading.
	 */
	public ThrownBlockEntity(final class_3218 level, final class_1309 owner, final class_2680 blockState,
			final float impactDamage)
	{
		super(Throwables.THROWN_BLOCK_ENTITY, level);
		this.ownerUuid = owner.method_5667();
		this.impactDamage = impactDamage;
		class_2487 fallingBlockData = new class_2487();
		fallingBlockData.method_10566("BlockState", class_2512.method_10686(blockState));
		fallingBlockData.method_10569("Time", -1000000);
		fallingBlockData.method_10556("DropItem", false);
		fallingBlockData.method_10556("HurtEntities", false);
		fallingBlockData.method_10556("CancelDrop", true);
		this.method_5749(fallingBlockData);
		this.method_49181();
	}

	/**
	 * Every synced key must get a default here before field_6011 can read or set it.
	 */
	@Override
	protected void method_5693(final class_2945.class_9222 builder)
	{
		super.method_5693(builder);
		builder.method_56912(DATA_SPIN_YAW, 0.0F);
		builder.method_56912(DATA_SPIN_PITCH, 0.0F);
		builder.method_56912(DATA_SPIN_ROLL, 0.0F);
		builder.method_56912(DATA_ANGULAR_YAW, 0.0F);
		builder.method_56912(DATA_ANGULAR_PITCH, 0.0F);
		builder.method_56912(DATA_ANGULAR_ROLL, 0.0F);
		builder.method_56912(DATA_HAS_LANDED, false);
		builder.method_56912(DATA_LANDED_AGE, 0);
	}

	/**
	 * Replaces the parent tick: it does not call super.method_5773, so field_7192 is advanced by
	 * hand further down.
	 */
	@Override
	public void method_5773()
	{
		// A carried state for which method_26215 is true leaves nothing to show or drop, so the
		// entity is removed at once.
		if (this.method_6962().method_26215())
		{
			this.method_31472();
			return;
		}

		// The base tick may remove the entity, so removal is checked before any motion work.
		this.method_5670();
		if (this.method_31481())
		{
			return;
		}

		// Only where field_9236 is false; dropBlockLoot also removes the entity, so nothing else
		// runs this tick.
		if (!this.method_37908().field_9236 && this.field_6012 >= MAX_AIR_AGE_TICKS)
		{
			this.dropBlockLoot();
			return;
		}

		++this.field_7192;
		this.spawnFireTrail();
		this.method_56990();
		class_243 movement = this.method_18798();
		this.ringBellOnPath(movement);

		if (!this.method_37908().field_9236)
		{
			if (!this.hasLanded())
			{
				// Contact with another thrown object may change this entity's velocity, so
				// movement is read again afterwards.
				this.resolveThrownCollision(movement);
				movement = this.method_18798();
			}

			// Entity traces run only at a squared speed of at least 0.01, i.e. 0.1 blocks per tick
			// or faster.
			class_3966 hitResult = movement.method_1027() >= 0.01D ? this.findEntityHit(movement) : null;
			if (hitResult != null && hitResult.method_17782() instanceof class_1309 target)
			{
				// The block snaps to the hit point, records the hit before dealing damage, then
				// applies effects and settles; the return skips movement for this tick.
				this.method_33574(hitResult.method_17784());
				class_1297 owner = this.ownerUuid == null ? null
						: ((class_3218)this.method_37908()).method_14190(this.ownerUuid);
				this.markEntityHit(target);
				target.method_5643(this.method_48923().method_48811(this, owner), this.impactDamage);
				this.applyBlockHitEffects(target);
				this.beginImpactSettling();
				return;
			}
		}

		// Movement is compared per axis with the distance actually moved, to tell which axes were
		// blocked.
		class_243 beforeMove = this.method_19538();
		this.method_5784(class_1313.field_6308, movement);
		class_243 traveled = this.method_19538().method_1020(beforeMove);

		// Counts as a ground impact only when on the ground after moving while it was falling.
		boolean groundImpact = this.method_24828() && movement.field_1351 < 0.0D;
		double velocityX = collidedOnAxis(movement.field_1352, traveled.field_1352) ? 0.0D
				: movement.field_1352 * AIR_DRAG;
		double velocityZ = collidedOnAxis(movement.field_1350, traveled.field_1350) ? 0.0D
				: movement.field_1350 * AIR_DRAG;
		double velocityY = movement.field_1351;

		if (groundImpact)
		{
			// The sculk pulse fires once, on the first landing; later bounces make sound only when
			// fast enough.
			boolean firstImpact = !this.hasLanded();
			this.field_6011.method_12778(DATA_HAS_LANDED, true);
			if (firstImpact)
			{
				this.triggerSculkPulse();
			}
			if (firstImpact || -movement.field_1351 >= MIN_AUDIBLE_IMPACT_SPEED)
			{
				this.createLandingImpact(-movement.field_1351, this.isHeavyOrHard());
			}
			// Glass is removed here, so the return skips setting velocity on a removed entity.
			if (this.isGlass())
			{
				this.shatterGlass();
				return;
			}
			if (this.isHeavyOrHard() || this.method_6962().method_27852(class_2246.field_10183))
			{
				velocityX = 0.0D;
				velocityY = 0.0D;
				velocityZ = 0.0D;
			}
			else
			{
				// Example: a bounce factor of 0.12 while falling at 0.5 gives a rebound of 0.06,
				// below 0.08, so the block stops vertically.
				float bounceFactor = this.getBounceFactor();
				double rebound = -movement.field_1351 * bounceFactor;
				velocityY = rebound >= MIN_REBOUND_SPEED ? rebound : 0.0D;
				velocityX *= GROUND_FRICTION;
				velocityZ *= GROUND_FRICTION;
				if (velocityY > 0.0D)
				{
					this.method_24830(false);
				}
			}
		}
		else if (collidedOnAxis(movement.field_1351, traveled.field_1351))
		{
			velocityY = 0.0D;
		}

		this.method_18800(velocityX, velocityY, velocityZ);
		// Resting means grounded with no vertical speed; spin then stops, but the spin angle is
		// kept.
		boolean resting = this.method_24828() && velocityY == 0.0D;
		this.tickSpin(resting);

		if (this.hasLanded())
		{
			// The landed age counts up while landed; only where field_9236 is false does reaching
			// 60 drop the loot.
			int landedAge = this.getLandedAge() + 1;
			this.field_6011.method_12778(DATA_LANDED_AGE, landedAge);
			if (!this.method_37908().field_9236 && landedAge >= DESPAWN_TICKS)
			{
				this.dropBlockLoot();
			}
		}
	}

	/**
	 * After an entity hit, the block reverses at a tenth of its speed and gets a small lift:
	 * velocity (0.8, 0, 0) becomes (-0.08, 0.06, 0). The landed age is reset only on the first
	 * landing, so a later hit does not restart the countdown.
	 */
	private void beginImpactSettling()
	{
		if (!this.hasLanded())
		{
			this.field_6011.method_12778(DATA_HAS_LANDED, true);
			this.field_6011.method_12778(DATA_LANDED_AGE, 0);
		}

		class_243 rebound = this.method_18798().method_1021(-0.1D).method_1031(0.0D, 0.06D, 0.0D);
		this.method_18799(rebound);
	}

	/**
	 * Particles appear at the target's mid-height; the block-specific checks are independent, so
	 * one block could match several. Knockback and the sculk pulse run for every hit.
	 */
	private void applyBlockHitEffects(final class_1309 target)
	{
		if (this.method_37908() instanceof class_3218 serverLevel)
		{
			serverLevel.method_14199(new class_2388(class_2398.field_11217, this.method_6962()), target.method_23317(),
					target.method_23318() + target.method_17682() * 0.5D, target.method_23321(), 14, 0.3D, 0.3D, 0.3D,
					0.1D);
		}
		if (this.isFireBlock())
		{
			target.method_5639(2.0F);
		}

		if (this.method_6962().method_27852(class_2246.field_21211))
		{
			target.method_37222(new class_1293(class_1294.field_5909, 60, 10), this);
		}

		if (this.method_6962().method_27852(class_2246.field_16335))
		{
			BleedingManager.apply(target, 60);
		}

		if (this.method_6962().method_27852(class_2246.field_10343))
		{
			target.method_37222(new class_1293(class_1294.field_5909, 60, 1), this);
		}

		this.applyBalancedKnockback(target);
		this.triggerSculkPulse();
	}

	/**
	 * Every living entity within 5 blocks of the bounding box gets a 100-tick effect. The rings
	 * use 5 radii of 1 to 5 blocks with 12 points 30 degrees apart, 60 particles in all.
	 */
	private void triggerSculkPulse()
	{
		if (!(this.method_37908() instanceof class_3218 serverLevel) || !this.isSculkBlock())
		{
			return;
		}

		class_238 pulseArea = this.method_5829().method_1014(5.0D);
		for (class_1309 target : serverLevel.method_8390(class_1309.class, pulseArea, class_1309::method_5805))
		{
			target.method_37222(new class_1293(class_1294.field_5912, 100), this);
		}

		serverLevel.method_14199(class_2398.field_38002, this.method_23317(), this.method_23318() + 0.35D,
				this.method_23321(), 20, 2.5D, 0.35D, 2.5D, 0.03D);
		for (int ring = 1; ring <= 5; ++ring)
		{
			for (int point = 0; point < 12; ++point)
			{
				double angle = point * Math.PI * 2.0D / 12.0D;
				serverLevel.method_14199(class_2398.field_38908, this.method_23317() + Math.cos(angle) * ring,
						this.method_23318() + 0.2D, this.method_23321() + Math.sin(angle) * ring, 1, 0.0D, 0.0D, 0.0D,
						0.0D);
			}
		}
	}

	/**
	 * Matches any block whose registry id path contains the text "sculk", not one fixed block.
	 */
	private boolean isSculkBlock()
	{
		return class_7923.field_41175.method_10221(this.method_6962().method_26204()).method_12832().contains("sculk");
	}

	/**
	 * Runs every tick, in flight or landed; one of the three fire blocks picks a different flame
	 * particle.
	 */
	private void spawnFireTrail()
	{
		if (!this.isFireBlock() || !(this.method_37908() instanceof class_3218 serverLevel))
		{
			return;
		}

		class_2400 flameParticle = this.method_6962().method_27852(class_2246.field_23860)
				? class_2398.field_22246
				: class_2398.field_11240;
		serverLevel.method_14199(flameParticle, this.method_23317(), this.method_23318() + 0.4D, this.method_23321(), 2,
				0.15D, 0.15D, 0.15D, 0.01D);
		serverLevel.method_14199(class_2398.field_11251, this.method_23317(), this.method_23318() + 0.4D,
				this.method_23321(), 1, 0.1D, 0.1D, 0.1D, 0.01D);
	}

	/**
	 * Weight grows with the log of hardness, capped at 50: hardness 0 gives a push of 0.18 with a
	 * lift of 0.08, hardness 50 or negative gives 0.40 with 0.12. The push is normalized, so its
	 * strength does not depend on how fast the block flew.
	 */
	private void applyBalancedKnockback(final class_1309 target)
	{
		class_243 horizontal = this.method_18798().method_18805(1.0D, 0.0D, 1.0D);
		if (horizontal.method_1027() < 1.0E-6D)
		{
			return;
		}

		float hardness = this.getRawHardness();
		double weight = hardness < 0.0F ? 1.0D
				: class_3532.method_15350(Math.log1p(hardness) / Math.log1p(50.0D), 0.0D, 1.0D);
		double strength = 0.18D + 0.22D * weight;
		class_243 push = horizontal.method_1029().method_1021(strength);

		target.method_5762(push.field_1352, 0.08D + 0.04D * weight, push.field_1350);
		target.field_6037 = true;
	}

	private boolean isFireBlock()
	{
		return this.method_6962().method_27852(class_2246.field_10092)
				|| this.method_6962().method_27852(class_2246.field_17350)
				|| this.method_6962().method_27852(class_2246.field_23860);
	}

	/**
	 * Negative hardness, hardness of 3 or more, or membership in block tag class_3481.field_15486
	 * each count as heavy.
	 */
	private boolean isHeavyOrHard()
	{
		float hardness = this.getRawHardness();
		return hardness < 0.0F || hardness >= HEAVY_HARDNESS_THRESHOLD
				|| this.method_6962().method_26164(class_3481.field_15486);
	}

	/**
	 * True for either of two exact blocks or any block of the three listed block classes.
	 */
	private boolean isGlass()
	{
		class_2248 block = this.method_6962().method_26204();
		return block == class_2246.field_10033 || block instanceof class_2506 || block instanceof class_5555
				|| block == class_2246.field_10285 || block instanceof class_2504;
	}

	/**
	 * Impact speed is clamped to 0.2–1.5: a heavy block at 1.0 gives 18 particles, and a light one
	 * at 0.2 gives round(2.0) = 2, lifted to the minimum of 6. Volume is capped at 1.5, and pitch
	 * varies from 0.9 to 1.05 times the block's own.
	 */
	private void createLandingImpact(final double impactSpeed, final boolean heavy)
	{
		if (!(this.method_37908() instanceof class_3218 serverLevel))
		{
			return;
		}

		float intensity = (float)class_3532.method_15350(impactSpeed, 0.2D, 1.5D);
		int particleCount = Math.max(6, Math.round((heavy ? 18.0F : 10.0F) * intensity));
		serverLevel.method_14199(new class_2388(class_2398.field_11217, this.method_6962()), this.method_23317(),
				this.method_23318() + 0.1D, this.method_23321(), particleCount, 0.35D, 0.08D, 0.35D, 0.08D);

		class_2498 soundType = this.method_6962().method_26231();
		serverLevel.method_8396(null, this.method_24515(), soundType.method_10593(), class_3419.field_15245,
				Math.min(1.5F, soundType.method_10597() * (heavy ? 1.2F : 0.8F)),
				soundType.method_10599() * (0.9F + this.field_5974.method_43057() * 0.15F));
	}

	/**
	 * Sound and particles play only on a class_3218 level, but the entity is removed on either
	 * side.
	 */
	private void shatterGlass()
	{
		if (this.method_37908() instanceof class_3218 serverLevel)
		{
			serverLevel.method_8396(null, this.method_24515(), class_3417.field_15081, class_3419.field_15245, 1.0F,
					0.9F + this.field_5974.method_43057() * 0.2F);
			serverLevel.method_14199(new class_2388(class_2398.field_11217, this.method_6962()), this.method_23317(),
					this.method_23318(), this.method_23321(), 28, 0.45D, 0.3D, 0.45D, 0.15D);
		}
		this.method_31472();
	}

	/**
	 * The item is spawned only where field_9236 is false and the stack is not empty; removal
	 * happens either way.
	 */
	private void dropBlockLoot()
	{
		if (!this.method_37908().field_9236)
		{
			class_1799 drop = new class_1799(this.method_6962().method_26204());
			if (!drop.method_7960())
			{
				this.method_37908().method_8649(new class_1542(this.method_37908(), this.method_23317(),
						this.method_23318(), this.method_23321(), drop));
			}
		}
		this.method_31472();
	}

	/**
	 * Traces from the current position to where this tick's movement would end; if the traced hit
	 * is a class_3709 block, method_17026 is called on it with the hit side. There is no side
	 * check, so this runs on both sides.
	 */
	private void ringBellOnPath(final class_243 movement)
	{
		if (movement.method_1027() < 1.0E-6D)
		{
			return;
		}

		class_3965 hitResult = this.method_37908()
				.method_17742(new class_3959(this.method_19538(), this.method_19538().method_1019(movement),
						class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
		if (hitResult.method_17783() != class_239.class_240.field_1333
				&& this.method_37908().method_8320(hitResult.method_17777())
						.method_26204() instanceof class_3709 bellBlock)
		{
			bellBlock.method_17026(this, this.method_37908(), hitResult.method_17777(),
					hitResult.method_17780());
		}
	}

	/**
	 * The search box is the bounding box swept along movement, grown by the margin. Spectators
	 * (method_7325), dead entities, the owner and anything still in the cooldown are skipped; with
	 * a null owner UUID no entity is skipped as the owner.
	 */
	private class_3966 findEntityHit(final class_243 movement)
	{
		class_243 start = this.method_19538();
		class_243 end = start.method_1019(movement);
		class_238 flightPath = this.method_5829().method_18804(movement).method_1014(ENTITY_HIT_MARGIN);
		return class_1675.method_37226(this.method_37908(), this, start, end, flightPath,
				entity -> entity instanceof class_1309 livingEntity
						&& livingEntity.method_5805()
						&& !livingEntity.method_7325()
						&& !livingEntity.method_5667().equals(this.ownerUuid)
						&& !this.isEntityHitCoolingDown(livingEntity),
				ENTITY_HIT_MARGIN);
	}

	/**
	 * Initially false for everyone, because no UUID equals a null lastHitEntityUuid.
	 */
	private boolean isEntityHitCoolingDown(final class_1297 entity)
	{
		return entity.method_5667().equals(this.lastHitEntityUuid)
				&& this.method_37908().method_8510() - this.lastHitEntityTick < ENTITY_REHIT_COOLDOWN_TICKS;
	}

	private void markEntityHit(final class_1297 entity)
	{
		this.lastHitEntityUuid = entity.method_5667();
		this.lastHitEntityTick = this.method_37908().method_8510();
	}

	/**
	 * Only the first non-removed ThrownCollidable in a box swept along movement and grown by 0.05
	 * is resolved, even when several overlap.
	 */
	private void resolveThrownCollision(final class_243 movement)
	{
		class_238 flightPath = this.method_5829().method_18804(movement).method_1014(0.05D);
		class_1297 other = this.method_37908()
				.method_8333(this, flightPath,
						entity -> entity instanceof ThrownCollidable && !entity.method_31481())
				.stream()
				.findFirst()
				.orElse(null);
		if (other != null)
		{
			ThrownCollidable.resolve(this, other);
		}
	}

	/**
	 * Once landed, the block no longer counts as in flight, even while it is still moving.
	 */
	@Override
	public boolean isThrownInFlight()
	{
		return !this.hasLanded() && !this.method_31481();
	}

	/**
	 * Read and written by ThrownCollidable.resolve through these two methods; this class only
	 * stores the value.
	 */
	@Override
	public long getLastThrownCollisionTick()
	{
		return this.lastThrownCollisionTick;
	}

	@Override
	public void setLastThrownCollisionTick(final long tick)
	{
		this.lastThrownCollisionTick = tick;
	}

	/**
	 * Negative hardness counts as 50, and hardness is capped at 50 before log scaling: hardness
	 * 1.5 gives ln 2.5 / ln 51 ≈ 0.233, and hardness 50 gives 1.0. That fraction is passed to
	 * class_3532.method_16439 with 0.55 and 0.12.
	 */
	private float getBounceFactor()
	{
		float hardness = this.getRawHardness();
		if (hardness < 0.0F)
		{
			hardness = 50.0F;
		}
		float normalizedHardness = (float)(Math.log1p(Math.min(hardness, 50.0F)) / Math.log1p(50.0D));
		return class_3532.method_16439(normalizedHardness, 0.55F, 0.12F);
	}

	/**
	 * Hardness is read at the entity's current block position, so it is computed against that spot
	 * in the level.
	 */
	private float getRawHardness()
	{
		return this.method_6962().method_26214(this.method_37908(), this.method_24515());
	}

	// True when movement along one axis was cut short by a collision
	private static boolean collidedOnAxis(final double requested, final double traveled)
	{
		// The 1.0E-5 tolerance ignores rounding: asking for 0.3 and moving 0.1 counts as blocked,
		// while a request under 0.00001 never does.
		return Math.abs(requested) > 1.0E-5D && Math.abs(traveled) + 1.0E-5D < Math.abs(requested);
	}

	/**
	 * The owner is written only when known; landed state and spin are saved so a reloaded block
	 * resumes its fade and rotation.
	 */
	@Override
	protected void method_5652(final class_2487 tag)
	{
		super.method_5652(tag);
		if (this.ownerUuid != null)
		{
			tag.method_25927(OWNER_TAG, this.ownerUuid);
		}
		tag.method_10548(DAMAGE_TAG, this.impactDamage);
		tag.method_10548(SPIN_YAW_TAG, this.getSpinYaw());
		tag.method_10548(SPIN_PITCH_TAG, this.getSpinPitch());
		tag.method_10548(SPIN_ROLL_TAG, this.getSpinRoll());
		tag.method_10548(ANGULAR_YAW_TAG, this.getAngularYaw());
		tag.method_10548(ANGULAR_PITCH_TAG, this.getAngularPitch());
		tag.method_10548(ANGULAR_ROLL_TAG, this.getAngularRoll());
		tag.method_10556(HAS_LANDED_TAG, this.hasLanded());
		tag.method_10569(LANDED_AGE_TAG, this.getLandedAge());
	}

	/**
	 * Owner and damage are replaced only when their keys exist, so values set in the throw
	 * constructor survive its own tag pass.
	 */
	@Override
	protected void method_5749(final class_2487 tag)
	{
		super.method_5749(tag);
		if (tag.method_25928(OWNER_TAG))
		{
			this.ownerUuid = tag.method_25926(OWNER_TAG);
		}
		if (tag.method_10545(DAMAGE_TAG))
		{
			this.impactDamage = tag.method_10583(DAMAGE_TAG);
		}
		this.setSpinRotation(tag.method_10583(SPIN_YAW_TAG), tag.method_10583(SPIN_PITCH_TAG),
				tag.method_10583(SPIN_ROLL_TAG));
		this.setAngularVelocity(tag.method_10583(ANGULAR_YAW_TAG), tag.method_10583(ANGULAR_PITCH_TAG),
				tag.method_10583(ANGULAR_ROLL_TAG));
		this.field_6011.method_12778(DATA_HAS_LANDED, tag.method_10577(HAS_LANDED_TAG));
		this.field_6011.method_12778(DATA_LANDED_AGE, tag.method_10550(LANDED_AGE_TAG));
		// Copying current into previous spin keeps the first interpolated frame after loading from
		// sweeping from zero.
		this.previousSpinYaw = this.getSpinYaw();
		this.previousSpinPitch = this.getSpinPitch();
		this.previousSpinRoll = this.getSpinRoll();
	}

	/**
	 * Throw strength is clamped to 0–1, so the scale runs from 0.55 to 1.0: strength 0.5 gives
	 * 0.775, and angular speeds of 6.2 to 18.6 degrees per tick in either direction. Start angles
	 * are random in 0–360 on each axis.
	 */
	public void initializeSpin(final float throwStrength)
	{
		float scale = 0.55F + 0.45F * class_3532.method_15363(throwStrength, 0.0F, 1.0F);
		this.setSpinRotation(this.field_5974.method_43057() * 360.0F, this.field_5974.method_43057() * 360.0F,
				this.field_5974.method_43057() * 360.0F);
		this.previousSpinYaw = this.getSpinYaw();
		this.previousSpinPitch = this.getSpinPitch();
		this.previousSpinRoll = this.getSpinRoll();
		this.setAngularVelocity(this.randomAngularVelocity(scale), this.randomAngularVelocity(scale),
				this.randomAngularVelocity(scale));
	}

	/**
	 * Blends from the previous spin to the current one by partialTick through
	 * class_3532.method_17821.
	 */
	public float getSpinYaw(final float partialTick)
	{
		return class_3532.method_17821(partialTick, this.previousSpinYaw, this.getSpinYaw());
	}

	public float getSpinPitch(final float partialTick)
	{
		return class_3532.method_17821(partialTick, this.previousSpinPitch, this.getSpinPitch());
	}

	public float getSpinRoll(final float partialTick)
	{
		return class_3532.method_17821(partialTick, this.previousSpinRoll, this.getSpinRoll());
	}

	/**
	 * Full alpha until landed age passes 40, then linear over 20 ticks: age 50 with partialTick
	 * 0.5 gives 10.5 fade ticks and alpha 0.475.
	 */
	public float getFadeAlpha(final float partialTick)
	{
		if (!this.hasLanded() || this.getLandedAge() <= FADE_START_TICKS)
		{
			return 1.0F;
		}

		float fadeTicks = this.getLandedAge() - FADE_START_TICKS + partialTick;
		return class_3532.method_15363(1.0F - fadeTicks / 20.0F, 0.0F, 1.0F);
	}

	private boolean hasLanded()
	{
		return this.field_6011.method_12789(DATA_HAS_LANDED);
	}

	private int getLandedAge()
	{
		return this.field_6011.method_12789(DATA_LANDED_AGE);
	}

	/**
	 * The previous angles are captured before any change so interpolation spans exactly one tick;
	 * when stopped, only the angular speed is zeroed.
	 */
	private void tickSpin(final boolean stopped)
	{
		this.previousSpinYaw = this.getSpinYaw();
		this.previousSpinPitch = this.getSpinPitch();
		this.previousSpinRoll = this.getSpinRoll();
		if (stopped)
		{
			this.stopSpin();
			return;
		}

		this.setSpinRotation(this.getSpinYaw() + this.getAngularYaw(), this.getSpinPitch() + this.getAngularPitch(),
				this.getSpinRoll() + this.getAngularRoll());
		this.setAngularVelocity(this.getAngularYaw() * ANGULAR_DRAG, this.getAngularPitch() * ANGULAR_DRAG,
				this.getAngularRoll() * ANGULAR_DRAG);
	}

	private void stopSpin()
	{
		this.setAngularVelocity(0.0F, 0.0F, 0.0F);
	}

	/**
	 * The base of 8 to 24 degrees is scaled, and a random boolean picks the sign.
	 */
	private float randomAngularVelocity(final float scale)
	{
		float velocity = (8.0F + this.field_5974.method_43057() * 16.0F) * scale;
		return this.field_5974.method_43056() ? velocity : -velocity;
	}

	private float getSpinYaw()
	{
		return this.field_6011.method_12789(DATA_SPIN_YAW);
	}

	private float getSpinPitch()
	{
		return this.field_6011.method_12789(DATA_SPIN_PITCH);
	}

	private float getSpinRoll()
	{
		return this.field_6011.method_12789(DATA_SPIN_ROLL);
	}

	private float getAngularYaw()
	{
		return this.field_6011.method_12789(DATA_ANGULAR_YAW);
	}

	private float getAngularPitch()
	{
		return this.field_6011.method_12789(DATA_ANGULAR_PITCH);
	}

	private float getAngularRoll()
	{
		return this.field_6011.method_12789(DATA_ANGULAR_ROLL);
	}

	/**
	 * Each angle goes through class_3532.method_15393 before being stored, so the stored values
	 * are what interpolation and saving see.
	 */
	private void setSpinRotation(final float yaw, final float pitch, final float roll)
	{
		this.field_6011.method_12778(DATA_SPIN_YAW, class_3532.method_15393(yaw));
		this.field_6011.method_12778(DATA_SPIN_PITCH, class_3532.method_15393(pitch));
		this.field_6011.method_12778(DATA_SPIN_ROLL, class_3532.method_15393(roll));
	}

	private void setAngularVelocity(final float yaw, final float pitch, final float roll)
	{
		this.field_6011.method_12778(DATA_ANGULAR_YAW, yaw);
		this.field_6011.method_12778(DATA_ANGULAR_PITCH, pitch);
		this.field_6011.method_12778(DATA_ANGULAR_ROLL, roll);
	}
}
