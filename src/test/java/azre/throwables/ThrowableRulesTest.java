/*
 * Checks ThrowableRules' decision for a single stack: canThrowFromAir says whether a right-click
 * in the air throws it, and the usesBlock, usesItem and usesChargedProjectile checks say which
 * kind of projectile a throw makes. Config, inventory contents, sneaking and a flag on the player
 * can each change the answer.
 */
package azre.throwables;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ThrowablesExample;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_3222;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class ThrowableRulesTest {
    /**
     * The registrations give items whose type or component the rules look at: a class_1738, and a
     * plain item with class_9334.field_50075 set to 4.
     */
    private static final class_1792 HELMET = class_1792.register("iron_helmet", new class_1738());
    private static final class_1792 APPLE = class_1792.register("apple", new class_1792().component(class_9334.field_50075, 4));
    private final TestGame game = new TestGame();
    private final class_3222 player = game.player;

    private boolean throwable(class_1792 item) {
        return ThrowableRules.canThrowFromAir(new class_1799(item), player);
    }

    @Test
    void vanillaUsesAreKept() {
        assertFalse(throwable(class_1802.field_8634));
        assertFalse(throwable(class_1802.field_8255));
        assertFalse(throwable(APPLE));
        assertFalse(throwable(class_1802.POTION));
        assertTrue(ThrowableRules.usesChargedProjectile(new class_1799(class_1802.field_8436), player));
        class_1799 chargedCrossbow = new class_1799(class_1802.field_8399).set(class_9334.CHARGED_PROJECTILES, new class_1799(class_1802.field_8107));
        // A chargedCrossbow holding class_1802.field_8107 in its CHARGED_PROJECTILES is not
        // thrown.
        assertFalse(ThrowableRules.canThrowFromAir(chargedCrossbow, player));
    }

    @Test
    void bowsAreThrownOnlyWithoutArrowsAndWhenAllowed() {
        assertTrue(throwable(class_1802.field_8102));
        player.method_31548().setStack(5, new class_1799(class_1802.field_8107, 8));
        // With eight class_1802.field_8107 in slot 5, the bow is kept, and class_1802.field_8399
        // is refused as well.
        assertFalse(throwable(class_1802.field_8102));
        assertFalse(throwable(class_1802.field_8399));
        player.method_31548().setStack(5, class_1799.field_8037);
        ThrowablesConfig.get().throwBowWithoutArrows = false;
        assertFalse(throwable(class_1802.field_8102));
        ThrowablesConfig.get().throwBowWithoutArrows = true;
        player.method_31549().field_7477 = true;
        // Setting method_31549().field_7477 also blocks the throw, even with no ammunition and the
        // option on.
        assertFalse(throwable(class_1802.field_8102));
    }

    @Test
    void wearablesAreKeptWhileSneaking() {
        assertTrue(throwable(HELMET));
        player.setSneaking(true);
        // Sneaking stops the helmet from being thrown.
        assertFalse(throwable(HELMET));
        assertFalse(throwable(class_1802.field_8833));
        assertFalse(throwable(class_1802.field_39057));
        assertTrue(throwable(class_1802.field_8802));
    }

    @Test
    void blockItemsFlyAsBlocksUnlessTheyLookLikeItems() {
        assertTrue(ThrowableRules.usesBlockProjectile(new class_1799(ThrowablesExample.STONE), player));
        assertTrue(ThrowableRules.usesBlockProjectile(new class_1799(class_2246.field_10375), player));
        assertTrue(ThrowableRules.usesItemProjectile(new class_1799(class_1802.field_17515), player));
        // class_1802.field_17515 is a block item that flies as an item, while
        // class_1802.field_8140 cannot be thrown from the air at all.
        assertFalse(throwable(class_1802.field_8140));
    }
}
