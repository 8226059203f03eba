/*
 * Turns a charged throw of a block item into a spawned projectile entity. release converts charge
 * ticks to a power from 0 to 1, derives damage from the block's hardness and scales launch
 * velocity by power. It then spawns a ThrownTntEntity when the block state matches
 * class_2246.field_10375, and a ThrownBlockEntity for any other block. Both paths then play a
 * sound, record a stat and apply the configured item cooldown, and they call method_7934(1) unless
 * the player's field_7477 flag is set. The charge and hardness curves read the live
 * ThrowablesConfig on each call.
 */
package azre.throwables;

import azre.throwables.entity.ThrownBlockEntity;
import azre.throwables.entity.ThrownTntEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public final class ThrownBlockLauncher {
    private static final int THROWN_TNT_FUSE_TICKS = 40;
    private static final float MIN_DAMAGE = 2.00F;
    private static final float OAK_LOG_HARDNESS = 2.00F;
    private static final float OBSIDIAN_HARDNESS = 50.00F;
    private static final double FORWARD_SPAWN_OFFSET = 0.65D;
    private static final double VERTICAL_SPAWN_OFFSET = -0.12D;

    private ThrownBlockLauncher() {
    }

    public static void release(class_1799 sourceStack, class_1937 level, class_1657 player, int chargeTicks) {
        // Returns without effect when the item is not a class_1747, when the stack reports empty,
        // or when the level is not a class_3218.
        if (!(sourceStack.method_7909() instanceof class_1747) || sourceStack.method_7960() || !(level instanceof class_3218 serverLevel)) {
            return;
        }

        float power = getPowerForTicks(chargeTicks);
        class_1747 blockItem = (class_1747) sourceStack.method_7909();
        class_2680 blockState = blockItem.method_7711().method_9564();
        float hardness = blockState.method_26214(serverLevel, player.method_24515());
        float fullChargeDamage = getDamageForHardness(hardness);
        // Damage runs from 35% of the hardness-based value at power 0 up to 100% at full power.
        // With default settings, an obsidian block at power 0.417 gives 15 × (0.35 + 0.65 × 0.417)
        // ≈ 9.31.
        float damage = fullChargeDamage * (0.35F + 0.65F * power);
        // throwScale runs from 0.45 to 1.0. The velocities below multiply the look vector's
        // horizontal components by 2.5 and its vertical component by 1.6, each times this scale.
        float throwScale = 0.45F + 0.55F * power;
        class_243 look = player.method_5720();
        class_243 spawnPosition = player.method_33571()
                .method_1019(look.method_1021(FORWARD_SPAWN_OFFSET))
                .method_1031(0.0D, VERTICAL_SPAWN_OFFSET, 0.0D);

        if (blockState.method_27852(class_2246.field_10375)) {
            ThrownTntEntity primedTnt = new ThrownTntEntity(serverLevel, player);
            primedTnt.method_33574(spawnPosition);
            primedTnt.method_54455(blockState);
            // The fuse is a fixed 40 ticks and does not depend on charge.
            primedTnt.method_6967(THROWN_TNT_FUSE_TICKS);
            primedTnt.method_18800(look.field_1352 * 2.5D * throwScale, look.field_1351 * 1.6D * throwScale, look.field_1350 * 2.5D * throwScale);
            primedTnt.initializeSpin(power);
            serverLevel.method_8649(primedTnt);
            level.method_43128(
                    null,
                    primedTnt.method_23317(),
                    primedTnt.method_23318(),
                    primedTnt.method_23321(),
                    class_3417.field_15079,
                    class_3419.field_15245,
                    1.0F,
                    1.0F
            );
        } else {
            ThrownBlockEntity fallingBlock = new ThrownBlockEntity(serverLevel, player, blockState, damage);
            fallingBlock.method_33574(spawnPosition);

            fallingBlock.method_18800(look.field_1352 * 2.5D * throwScale, look.field_1351 * 1.6D * throwScale, look.field_1350 * 2.5D * throwScale);
            fallingBlock.initializeSpin(power);
            serverLevel.method_8649(fallingBlock);
        }

        // Played for both branches at the player's position using the block's sound group. The
        // pitch is the group's base value times 1.1 plus 0.15 times a value drawn from the level's
        // random source.
        level.method_43128(
                null,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                blockState.method_26231().method_10598(),
                class_3419.field_15248,
                0.65F,
                blockState.method_26231().method_10599() * (1.1F + level.method_8409().method_43057() * 0.15F)
        );
        player.method_7259(class_3468.field_15372.method_14956(sourceStack.method_7909()));
        player.method_7357().method_7906(sourceStack.method_7909(), ThrowablesConfig.get().itemCooldownTicks);
        if (!player.method_31549().field_7477) {
            sourceStack.method_7934(1);
        }
    }

    /**
     * Maps ticks to power as (c² + 2c)/3, where c is the charge fraction clamped to 0..1. Power
     * stays below c in between, so later ticks add more power than earlier ones. With
     * fullChargeTicks 16, 8 ticks give c = 0.5 and power (0.25 + 1)/3 ≈ 0.417. Negative ticks
     * count as 0, and anything at or past full gives 1.
     */
    public static float getPowerForTicks(int chargeTicks) {
        float charge = Math.min((float) Math.max(chargeTicks, 0) / getFullChargeTicks(), 1.00F);
        return (charge * charge + charge * 2.00F) / 3.00F;
    }

    public static int getFullChargeTicks() {
        return ThrowablesConfig.get().fullChargeTicks;
    }

    /**
     * Interpolates on a log scale from hardness 2 (damage 5) to hardness 50 (the configured
     * maximum), then clamps the result to 2..maximum. Negative hardness is treated as 50. With a
     * maximum of 15, hardness 0 gives 5 + 10 × (−0.388) ≈ 1.12, which is clamped up to 2. Hardness
     * above 50 is clamped down to 15.
     */
    public static float getDamageForHardness(float hardness) {
        if (hardness < 0.00F) {
            hardness = OBSIDIAN_HARDNESS;
        }

        float normalized = (float) ((Math.log1p(hardness) - Math.log1p(OAK_LOG_HARDNESS))
                / (Math.log1p(OBSIDIAN_HARDNESS) - Math.log1p(OAK_LOG_HARDNESS)));
        float maximumDamage = ThrowablesConfig.get().maximumBlockDamage;
        float damage = 5.00F + (maximumDamage - 5.00F) * normalized;
        return Math.clamp(damage, MIN_DAMAGE, maximumDamage);
    }
}
