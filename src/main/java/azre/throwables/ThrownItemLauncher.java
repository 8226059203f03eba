/*
 * Throws one item from a player's stack as a projectile, choosing among three kinds by item.
 * Arrows are built by the arrow item and launched from the player's rotation with fixed arguments,
 * and charged potions become class_1686 entities. Anything else becomes a ThrownItemEntity that is
 * flagged as sharp or not. Potion and ThrownItemEntity throws scale their speed by power, between
 * 0.6 and the configured itemThrowSpeed. After any throw that passes the opening check, the
 * launcher plays a sound chosen by getThrowSound, records a stat and applies the configured
 * cooldown, and it calls method_7934(1) on the source stack unless the player's field_7477 flag is
 * set.
 */
package azre.throwables;

import azre.throwables.entity.ThrownItemEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1686;
import net.minecraft.class_1744;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public final class ThrownItemLauncher {
    private static final float INACCURACY = 0.10F;
    private static final double FORWARD_SPAWN_OFFSET = 0.65D;
    private static final double VERTICAL_SPAWN_OFFSET = -0.12D;

    private ThrownItemLauncher() {
    }

    public static void throwItem(class_1799 sourceStack, class_1937 level, class_1657 player) {
        // Overload for throws without charge, treated as full power.
        throwItem(sourceStack, level, player, 1.00F);
    }

    public static void throwItem(class_1799 sourceStack, class_1937 level, class_1657 player, float power) {
        // Nothing happens unless the level is a class_3218 and the stack is non-empty.
        if (!(level instanceof class_3218 serverLevel) || sourceStack.method_7960()) {
            return;
        }

        // The projectile is built from method_46651(1) of the source stack. After this point,
        // sourceStack is touched only by the stat, the cooldown and the final method_7934 call.
        class_1799 projectileStack = sourceStack.method_46651(1);
        class_243 look = player.method_5720();
        class_243 spawnPosition = player.method_33571()
                .method_1019(look.method_1021(FORWARD_SPAWN_OFFSET))
                .method_1031(0.0D, VERTICAL_SPAWN_OFFSET, 0.0D);
        float clampedPower = Math.clamp(power, 0.00F, 1.00F);
        float maximumSpeed = ThrowablesConfig.get().itemThrowSpeed;
        // Speed is linear in power. With the default itemThrowSpeed of 1.8 and power 0.5, speed is
        // 0.6 + 1.2 × 0.5 = 1.2, and power 0 always gives 0.6.
        float speed = 0.60F + (maximumSpeed - 0.60F) * clampedPower;

        if (ThrowableItemProfiles.isArrow(projectileStack.method_7909())) {
            class_1744 arrowItem = (class_1744) projectileStack.method_7909();
            class_1665 arrow = arrowItem.method_7702(serverLevel, projectileStack, player, null);
            // arrow.field_7572 takes one of two class_1666 values, depending on the player's
            // field_7477 flag.
            arrow.field_7572 = player.method_31549().field_7477
                    ? class_1665.class_1666.field_7594
                    : class_1665.class_1666.field_7593;
            arrow.method_7438(ThrowablesConfig.get().handThrownArrowDamage);
            arrow.method_7439(false);
            // Arrows use neither power, speed, spawnPosition nor INACCURACY. They get the fixed
            // arguments 0.0, 3.0 and 1.0 after the player's method_36455 and method_36454 values.
            arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 3.0F, 1.0F);
            serverLevel.method_8649(arrow);
        } else if (ThrowableRules.isChargedPotion(projectileStack)) {
            class_1686 potion = new class_1686(serverLevel, player);
            potion.method_16940(projectileStack);
            potion.method_33574(spawnPosition);
            potion.method_7485(look.field_1352, look.field_1351, look.field_1350, speed, INACCURACY);
            serverLevel.method_8649(potion);
        } else {
            ThrownItemEntity projectile = new ThrownItemEntity(
                    serverLevel,
                    player,
                    projectileStack,
                    ThrowableItemProfiles.isSharp(projectileStack.method_7909())
            );
            projectile.method_33574(spawnPosition);
            projectile.method_7485(look.field_1352, look.field_1351, look.field_1350, speed, INACCURACY);
            // In this method, only this branch receives a spin derived from power.
            projectile.initializeSpin(clampedPower);
            serverLevel.method_8649(projectile);
        }

        level.method_43128(
                null,
                player.method_23317(),
                player.method_23320(),
                player.method_23321(),
                getThrowSound(projectileStack),
                class_3419.field_15248,
                0.70F,
                0.90F + level.method_8409().method_43057() * 0.20F
        );
        player.method_7259(class_3468.field_15372.method_14956(sourceStack.method_7909()));
        player.method_7357().method_7906(sourceStack.method_7909(), ThrowablesConfig.get().itemCooldownTicks);

        if (!player.method_31549().field_7477) {
            sourceStack.method_7934(1);
        }
    }

    /**
     * The checks run in order and the first match wins, so a charged potion always gets the potion
     * sound. Items that no test catches get class_3417.field_14873.
     */
    private static class_3414 getThrowSound(class_1799 stack) {
        if (ThrowableRules.isChargedPotion(stack)) {
            return class_3417.field_14910;
        }

        if (stack.method_31574(class_1802.field_8107) || stack.method_31574(class_1802.field_8087) || stack.method_31574(class_1802.field_8236)) {
            return class_3417.field_14600;
        }

        if (stack.method_31574(class_1802.field_8803) || stack.method_31574(class_1802.field_43193)) {
            return class_3417.field_15012;
        }

        if (ThrowableItemProfiles.usesForwardRotation(stack.method_7909())) {
            return class_3417.field_15001.comp_349();
        }

        return class_3417.field_14873;
    }
}
