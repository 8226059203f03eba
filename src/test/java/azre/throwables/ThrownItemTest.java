/*
 * Throws held items with a right-click in the air and follows the resulting ThrownItemEntity:
 * launch position, speed and side effects, how sharp items stick in a wall and are taken back, how
 * blunt items bounce and drop, entity hits, special items, arrows, collisions with thrown blocks
 * and NBT round trips. throwHeld puts one item in slot 0, clicks, and returns the newest thrown
 * item. stickSwordInWall adds five server ticks and requires the result to be stuck.
 */
package azre.throwables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import azre.throwables.entity.ThrownBlockEntity;
import azre.throwables.entity.ThrownItemEntity;
import example.ThrowablesExample;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2392;
import net.minecraft.class_243;
import net.minecraft.class_3468;
import org.junit.jupiter.api.Test;

class ThrownItemTest {
    private static final class_1792 STICK = class_1792.register("stick", new class_1792());
    private final TestGame game = new TestGame();

    private ThrownItemEntity throwHeld(class_1792 item) {
        game.hold(item, 1);
        game.client.rightClickAir();
        return game.entities(ThrownItemEntity.class).getLast();
    }

    private ThrownItemEntity stickSwordInWall() {
        ThrownItemEntity sword = throwHeld(class_1802.field_8802);
        game.server.tick(5);
        assertTrue(sword.isStuck());
        return sword;
    }

    @Test
    void rightClickInTheAirThrowsTheHeldItem() {
        class_1799 stack = game.hold(class_1802.field_8802, 1);
        game.client.rightClickAir();

        ThrownItemEntity thrown = game.entities(ThrownItemEntity.class).getFirst();
        assertEquals(class_1802.field_8802, thrown.getItemStack().method_7909());
        // Right after the click, the item reads 1.15 and 2.5 on the two checked axes and moves at
        // 1.8 per tick, the default itemThrowSpeed.
        assertEquals(1.15, thrown.method_23321(), 1.0E-6);
        assertEquals(2.5, thrown.method_23318(), 1.0E-6);
        assertEquals(1.8, Math.sqrt(thrown.method_18798().method_1027()), 0.01);
        // The held stack is emptied, the item goes on cooldown, and one use is counted under
        // class_3468.field_15372.
        assertTrue(stack.method_7960());
        assertTrue(game.player.method_7357().method_7904(class_1802.field_8802));
        assertEquals(1, game.player.getStat(class_3468.field_15372.method_14956(class_1802.field_8802)));
        assertEquals("item.trident.throw", game.world.sounds.getLast().sound().id());

        game.hold(class_1802.field_8802, 1);
        game.client.rightClickAir();
        // The cooldown just set stops the second click from throwing.
        assertEquals(1, game.entities(ThrownItemEntity.class).size());
    }

    @Test
    void nothingIsThrownWhenOffForASpectatorOrOnABlockOrEntityClick() {
        game.hold(STICK, 3);
        game.client.rightClickBlock(new class_2338(0, 0, 2), class_2350.field_11036);
        game.server.tick(3);
        game.client.rightClickEntity(game.zombieAt(0.5, 1.0, 2.5));
        game.server.tick(3);
        ThrowableRules.setEnabled(false);
        game.client.rightClickAir();
        ThrowableRules.setEnabled(true);
        game.player.setSpectator(true);
        game.client.rightClickAir();
        // None of the block click, entity click, disabled state or spectator mode throws anything,
        // and all three sticks stay in hand.
        assertEquals(0, game.entities(ThrownItemEntity.class).size());
        assertEquals(3, game.player.method_6047().getCount());
    }

    @Test
    void sharpItemSticksInTheWallAndComesBack() {
        ThrownItemEntity sword = stickSwordInWall();
        assertEquals(class_2350.field_11043, sword.getStuckFace());
        // The sword embeds 0.28 short of the wall at 4, on face class_2350.field_11043.
        assertEquals(4.0 - 0.28, sword.method_23321(), 0.01);
        class_243 stuckAt = sword.method_19538();
        game.server.tick(20);
        // Comparing position strings is exact, so the stuck item has not moved at all over 20
        // ticks.
        assertEquals(stuckAt.toString(), sword.method_19538().toString());

        // Right-clicking the block the sword sits in takes it back into the inventory.
        game.client.rightClickBlock(new class_2338(0, 2, 4), class_2350.field_11043);
        assertTrue(sword.method_31481());
        assertEquals(1, game.player.method_31548().count(class_1802.field_8802));

        game.server.tick(5);
        ThrownItemEntity second = stickSwordInWall();
        game.client.rightClickEntity(second);
        assertTrue(second.method_31481());

        game.server.tick(5);
        ThrownItemEntity third = stickSwordInWall();
        // Standing the player just under and in front of the third sword picks it up on the next
        // tick.
        game.player.method_5814(third.method_23317(), third.method_23318() - 1.0, third.method_23321() - 0.3);
        game.server.tick();
        assertTrue(third.method_31481());
        assertEquals(1, game.player.method_31548().count(class_1802.field_8802));
    }

    @Test
    void bluntItemsBounceThenDropAndVanish() {
        for (class_1792 item : new class_1792[] {STICK, class_1802.field_8876}) {
            game.server.tick(10);
            ThrownItemEntity thrown = throwHeld(item);
            double before = thrown.method_18798().field_1350;
            // Keeps field_1350 from the tick before it stops being positive, so before holds the
            // speed that met the wall.
            while (thrown.method_18798().field_1350 > 0) {
                before = thrown.method_18798().field_1350;
                game.server.tick();
            }
            double factor = item == STICK ? 0.38 : ThrowablesConfig.get().shovelBounceFactor;
            // The bounce reverses and scales that speed: STICK keeps 38%, and
            // class_1802.field_8876 uses the configured shovelBounceFactor.
            assertEquals(-factor * before, thrown.method_18798().field_1350, 1.0E-9);
            for (int tick = 0; tick < 200 && !thrown.method_31481(); tick++) {
                game.server.tick();
            }
            class_1542 dropped = game.entities(class_1542.class).getLast();
            assertEquals(item, dropped.getStack().method_7909());
            // The drop's field_7204 starts between 5900 and 6000, and within 100 more ticks the
            // drop is gone.
            assertTrue(dropped.field_7204 >= 5900 && dropped.field_7204 < 6000);
            game.server.tick(100);
            assertTrue(dropped.method_31481());
        }
    }

    @Test
    void hitsHurtByAttackDamageThenTheItemSettlesAndDrops() {
        class_1309 zombie = game.zombieAt(0.5, 1.0, 3.0);
        ThrownItemEntity sword = throwHeld(class_1802.field_8802);
        game.server.tick(2);
        // The sword takes 7 health from 20, matching the ImpactDamage saved in the NBT test, and
        // it does not stick after hitting.
        assertEquals(13.0F, zombie.getHealth());
        assertFalse(sword.isStuck());
        game.server.tick(60);
        assertTrue(sword.method_31481());
        assertEquals(class_1802.field_8802, game.entities(class_1542.class).getLast().getStack().method_7909());

        class_1309 other = game.zombieAt(-1.5, 1.0, 3.0);
        // Moving the player to x −1.5 aims the stick at the second zombie; its hit costs 1 health.
        game.player.method_5814(-1.5, 1.0, 0.5);
        throwHeld(STICK);
        game.server.tick(2);
        assertEquals(19.0F, other.getHealth());
    }

    @Test
    void endCrystalBucketAndEggDoTheirThing() {
        ThrownItemEntity crystal = throwHeld(class_1802.field_8301);
        game.server.tick(3);
        assertTrue(crystal.method_31481());
        // class_1802.field_8301 bursts on impact with power 6, and the explosion is credited to
        // the thrown entity.
        assertEquals(6.0F, game.world.explosions.getFirst().power());
        assertEquals(crystal, game.world.explosions.getFirst().source());

        game.server.tick(10);
        game.world.method_8501(new class_2338(0, 3, 3), ThrowablesExample.STONE.method_9564());
        throwHeld(class_1802.field_8705);
        game.server.tick(3);
        // With a block placed at (0, 3, 3), class_1802.field_8705 leaves class_2246.field_10382 at
        // (0, 2, 3) and drops class_1802.field_8550.
        assertTrue(game.world.method_8320(new class_2338(0, 2, 3)).method_27852(class_2246.field_10382));
        assertEquals(class_1802.field_8550, game.entities(class_1542.class).getLast().getStack().method_7909());
        game.server.tick(10);
        throwHeld(class_1802.field_8187);
        game.server.tick(3);
        // class_1802.field_8187 leaves that block in place and drops as itself.
        assertTrue(game.world.method_8320(new class_2338(0, 3, 3)).method_27852(ThrowablesExample.STONE));
        assertEquals(class_1802.field_8187, game.entities(class_1542.class).getLast().getStack().method_7909());

        game.server.tick(10);
        ThrownItemEntity egg = throwHeld(class_1802.field_8803);
        game.server.tick(3);
        assertTrue(egg.method_31481());
        assertEquals("block.glass.break", game.world.sounds.getLast().sound().id());
        // The egg breaks with a glass sound and an item particle of its own stack.
        assertTrue(game.world.particles.getLast().effect() instanceof class_2392 particle && particle.stack().method_31574(class_1802.field_8803));
    }

    @Test
    void arrowsFlyAsArrowEntities() {
        game.hold(class_1802.field_8107, 4);
        game.client.rightClickAir();
        class_1667 arrow = game.entities(class_1667.class).getFirst();
        assertEquals(0.5, arrow.getDamage());
        assertFalse(arrow.isCritical());
        // The arrow gets damage 0.5, is not critical, and has field_7572 set to field_7593; one of
        // the four is used.
        assertEquals(class_1665.class_1666.field_7593, arrow.field_7572);
        assertEquals(3, game.player.method_6047().getCount());

        game.server.tick(10);
        game.player.method_31549().field_7477 = true;
        game.client.rightClickAir();
        // With method_31549().field_7477 set, field_7572 becomes field_7594, and the stack stays
        // at 3.
        assertEquals(class_1665.class_1666.field_7594, game.entities(class_1667.class).getLast().field_7572);
        assertEquals(3, game.player.method_6047().getCount());
    }

    @Test
    void thrownItemMeetingAThrownBlockSwapsVelocities() {
        ThrownItemEntity item = throwHeld(STICK);
        // The block belongs to a zombie off to the side and moves at −0.2 along field_1350 toward
        // the stick.
        ThrownBlockEntity block = new ThrownBlockEntity(game.world, game.zombieAt(3.5, 1.0, 0.5), ThrowablesExample.STONE.method_9564(), 1.0F);
        block.method_5814(0.5, 2.0, 3.0);
        block.method_5875(true);
        block.method_18800(0.0, 0.0, -0.2);
        game.world.method_8649(block);
        for (int tick = 0; tick < 5 && item.getLastThrownCollisionTick() < 0; tick++) {
            game.server.tick();
        }
        // The item takes the block's −0.2 scaled by 0.65, giving −0.13, and the block records the
        // current world tick as its collision tick.
        assertEquals(-0.2 * 0.65, item.method_18798().field_1350, 1.0E-9);
        assertEquals(game.world.method_8510(), block.getLastThrownCollisionTick());
    }

    @Test
    void stuckItemKeepsItsStateThroughNbt() {
        ThrownItemEntity sword = stickSwordInWall();
        class_1297 copy = sword.getType().create(game.world);
        copy.loadNbt(sword.saveNbt());
        ThrownItemEntity loaded = (ThrownItemEntity) copy;
        assertEquals(class_1802.field_8802, loaded.getItemStack().method_7909());
        assertTrue(loaded.isSharp() && loaded.isStuck());
        assertEquals(class_2350.field_11043, loaded.getStuckFace());
        assertEquals(sword.getLaunchYaw(), loaded.getLaunchYaw());
        // The sword's impact damage of 7 and its SpinRoll both survive the round trip.
        assertEquals(7.0F, loaded.saveNbt().method_10583("ImpactDamage"));
        assertEquals(sword.saveNbt().method_10583("SpinRoll"), loaded.saveNbt().method_10583("SpinRoll"));
    }
}
