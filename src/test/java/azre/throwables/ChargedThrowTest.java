/*
 * Drives charged throws in a freshly booted TestGame: a block, TNT or potion is put in slot 0,
 * charge holds the use key for a number of ticks and lets go, and the server is then ticked while
 * the test reads damage, effects, sounds, explosions and saved NBT. Damage is health lost from a
 * zombie's starting 20. zombie() first discards every other class_1309 so that only the new target
 * stands in the path. The three static registrations run once per class load and give blocks of
 * chosen strength to compare.
 */
package azre.throwables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import azre.throwables.client.ClientChargeState;
import azre.throwables.entity.ThrownBlockEntity;
import azre.throwables.entity.ThrownItemEntity;
import azre.throwables.entity.ThrownTntEntity;
import azre.throwables.network.ReleaseChargePayload;
import example.ThrowablesExample;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1686;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_3709;
import org.junit.jupiter.api.Test;

class ChargedThrowTest {
    /**
     * Strength 50 goes with the flat 15.0 that longerChargeHitsHarder expects from a full charge,
     * while stone's hardness of 1.5 yields the regular hardness damage.
     */
    private static final class_2248 OBSIDIAN = class_2246.register("obsidian", new class_2248().strength(50.0F));
    /**
     * A weak block whose landing effect is checked on the thrower, not the target, in
     * landedBlocksEffectsBounceAndShatter.
     */
    private static final class_2248 SCULK = class_2246.register("sculk", new class_2248().strength(0.2F));
    private static final class_2248 BELL = class_2246.register("bell", new class_3709().strength(5.0F));
    private final TestGame game = new TestGame();

    /** Charges the block in hand for the given ticks at a fresh zombie three blocks ahead; returns the health it lost. */
    private float chargedHit(class_2248 block, int chargeTicks, class_1309 zombie) {
        game.hold(block, 4);
        game.charge(chargeTicks);
        // Ticks until the zombie loses any health, capped at ten ticks so that a miss cannot hang
        // the test; the throw needs a few ticks to cover the three blocks.
        for (int tick = 0; tick < 10 && zombie.getHealth() == 20.0F; tick++) {
            game.server.tick();
        }
        // Six further ticks pass before health is read, so the result also counts damage that
        // arrives after first contact.
        game.server.tick(6);
        return 20.0F - zombie.getHealth();
    }

    private class_1309 zombie() {
        // Zombies left by earlier calls would otherwise stand in the path and take the hit; the
        // player is spared by identity.
        game.entities(class_1309.class).stream().filter(entity -> entity != game.player).forEach(net.minecraft.class_1297::method_31472);
        return game.zombieAt(0.5, 1.0, 3.0);
    }

    @Test
    void longerChargeHitsHarder() {
        class_1799 stack = game.hold(ThrowablesExample.STONE, 4);
        game.client.holdUseKey();
        assertTrue(ClientChargeState.isCharging());
        // While the key is held for charging, clicking a block's top face returns
        // class_1269.field_21466, and the space above still passes method_22347.
        assertEquals(class_1269.field_21466, game.client.rightClickBlock(new class_2338(0, 0, 2), class_2350.field_11036));
        assertTrue(game.world.method_22347(new class_2338(0, 1, 2)));
        // A zero-tick charge still launches: one item leaves the stack of four, and a
        // ThrownBlockEntity matching STONE appears.
        game.charge(0);
        assertEquals(3, stack.getCount());
        ThrownBlockEntity block = game.entities(ThrownBlockEntity.class).getFirst();
        assertTrue(block.method_6962().method_27852(ThrowablesExample.STONE));

        game.server.tick(10);
        float weak = chargedHit(ThrowablesExample.STONE, 4, zombie());
        float strong = chargedHit(ThrowablesExample.STONE, 16, zombie());
        float expected = ThrownBlockLauncher.getDamageForHardness(1.5F);
        // Damage rises linearly from 35% of the hardness damage at zero power to 100% at full
        // power, so the weak hit is expected × (0.35 + 0.65p); for example, a power of 0.5 would
        // give 67.5%.
        assertEquals(expected * (0.35F + 0.65F * ThrownBlockLauncher.getPowerForTicks(4)), weak, 1.0E-4);
        assertEquals(expected, strong, 1.0E-4);
        assertEquals(15.0F, chargedHit(OBSIDIAN, 16, zombie()), 1.0E-4);
    }

    @Test
    void noReleaseWithoutStartWithAnotherItemOrWhileCooling() {
        game.hold(ThrowablesExample.STONE, 4);
        ClientPlayNetworking.send(ReleaseChargePayload.INSTANCE);
        game.client.holdUseKey();
        game.server.tick(3);
        game.hold(OBSIDIAN, 4);
        game.client.tick();
        assertFalse(ClientChargeState.isCharging());

        game.client.holdUseKey();
        // Putting OBSIDIAN's item on a 20-tick cooldown makes the three-tick charge below throw
        // nothing.
        game.player.method_7357().method_7906(OBSIDIAN.method_8389(), 20);
        game.charge(3);
        assertEquals(0, game.entities(ThrownBlockEntity.class).size());

        game.server.tick(20);
        game.client.holdUseKey();
        // Switching throwing off by command while the key is held clears the client's charge
        // state.
        game.server.runCommand(game.player, "throwable off");
        assertFalse(ClientChargeState.isCharging());
    }

    @Test
    void landedBlocksEffectsBounceAndShatter() {
        for (class_2248 block : new class_2248[] {class_2246.field_10092, class_2246.field_21211, class_2246.field_10343, SCULK}) {
            class_1309 zombie = zombie();
            chargedHit(block, 16, zombie);
            if (block == class_2246.field_10092) {
                assertTrue(zombie.getFireTicks() > 0);
            } else if (block == SCULK) {
                // SCULK's effect is expected on the thrower, not on the zombie.
                assertTrue(game.player.effects.containsKey(class_1294.field_5912));
            } else {
                // class_2246.field_10343 gives class_1294.field_5909 with amplifier 1, and
                // class_2246.field_21211 gives amplifier 10.
                assertEquals(block == class_2246.field_10343 ? 1 : 10, zombie.effects.get(class_1294.field_5909).amplifier());
            }
        }
        zombie().method_31472();

        game.player.method_36457(90.0F);
        for (class_2248 block : new class_2248[] {class_2246.field_10033, OBSIDIAN, ThrowablesExample.STONE}) {
            game.hold(block, 1);
            game.charge(16);
            ThrownBlockEntity thrown = game.entities(ThrownBlockEntity.class).getLast();
            boolean bounced = false;
            for (int tick = 0; tick < 20; tick++) {
                game.server.tick();
                // Any tick in which the velocity's field_1351 is positive counts as a bounce.
                bounced |= thrown.method_18798().field_1351 > 0;
            }
            if (block == class_2246.field_10033) {
                // class_2246.field_10033 shatters: method_31481() is true, and a block.glass.break
                // sound is recorded.
                assertTrue(thrown.method_31481());
                assertTrue(game.world.sounds.stream().anyMatch(sound -> sound.sound().id().equals("block.glass.break")));
            } else {
                // Of the two remaining blocks, only ThrowablesExample.STONE bounces.
                assertEquals(block == ThrowablesExample.STONE, bounced);
                game.server.tick(45);
                // 45 more ticks after the 20 above finish the landed entity and leave a class_1542
                // holding the block's method_8389() item.
                assertTrue(thrown.method_31481());
                assertTrue(game.entities(class_1542.class).getLast().getStack().method_31574(block.method_8389()));
            }
        }
    }

    @Test
    void bellOnThePathRings() {
        // The bell sits at (0, 2, 3), in the flight path, and its ring must be recorded at that
        // position within three server ticks of release.
        game.world.method_8501(new class_2338(0, 2, 3), BELL.method_9564());
        game.hold(ThrowablesExample.STONE, 1);
        game.charge(16);
        game.server.tick(3);
        assertEquals(new class_2338(0, 2, 3), game.world.bellRings.getFirst().pos());
    }

    @Test
    void thrownTntExplodesAfterItsFuseWithThePlayerAsOwner() {
        game.hold(class_2246.field_10375, 1);
        game.charge(16);
        ThrownTntEntity tnt = game.entities(ThrownTntEntity.class).getFirst();
        assertEquals(40, tnt.method_6969());
        game.server.tick(39);
        // Nothing has exploded after 39 ticks, and the 40th tick sets off the TNT, so the fuse of
        // 40 read at launch drops by one each server tick.
        assertTrue(game.world.explosions.isEmpty());
        game.server.tick();
        assertEquals(tnt, game.world.explosions.getFirst().source());
        assertEquals(game.player, tnt.method_6970());
        assertEquals(game.player, tnt.method_24921());
    }

    @Test
    void splashPotionIsThrownByPower() {
        game.hold(class_1802.field_8436, 1);
        game.charge(8);
        class_1686 potion = game.entities(class_1686.class).getFirst();
        assertTrue(potion.getStack().method_31574(class_1802.field_8436));
        // Speed is 0.6 plus 1.2 times power, so it runs from 0.6 with no charge to 1.8 at full;
        // the velocity's length must match within 0.01.
        float speed = 0.6F + 1.2F * ThrownBlockLauncher.getPowerForTicks(8);
        assertEquals(speed, Math.sqrt(potion.method_18798().method_1027()), 0.01);
        assertEquals("entity.splash_potion.throw", game.world.sounds.getLast().sound().id());
    }

    @Test
    void stonecutterHitBleedsTwice() {
        class_1309 zombie = zombie();
        game.hold(class_2246.field_16335, 1);
        game.charge(16);
        while (zombie.getHealth() == 20.0F) {
            game.server.tick();
        }
        float afterHit = zombie.getHealth();
        // Bleeding takes 1 health after 20 ticks and another 1 after a further 60.
        game.server.tick(20);
        assertEquals(afterHit - 1.0F, zombie.getHealth());
        game.server.tick(60);
        assertEquals(afterHit - 2.0F, zombie.getHealth());
    }

    @Test
    void thrownBlockMeetingAThrownItemSwapsVelocities() {
        ThrownItemEntity item = new ThrownItemEntity(game.world, game.zombieAt(3.5, 1.0, 0.5), new class_1799(class_1802.field_8803), false);
        item.method_5814(0.5, 2.6, 2.5);
        item.method_5875(true);
        game.world.method_8649(item);
        game.hold(ThrowablesExample.STONE, 1);
        game.charge(16);
        game.server.tick();
        assertEquals(0.0, game.entities(ThrownBlockEntity.class).getFirst().method_18798().field_1350, 1.0E-9);
        // After one tick, velocities swap with a 0.65 factor: the block takes the item's zero
        // field_1350, and the item takes the block's 2.5, which becomes 1.625.
        assertEquals(2.5 * 0.65, item.method_18798().field_1350, 1.0E-6);
    }

    @Test
    void blockAndTntKeepTheirStateThroughNbt() {
        game.player.method_36457(90.0F);
        game.hold(ThrowablesExample.STONE, 1);
        game.charge(16);
        ThrownBlockEntity block = game.entities(ThrownBlockEntity.class).getFirst();
        game.server.tick(10);
        class_2487 saved = block.saveNbt();
        ThrownBlockEntity loaded = (ThrownBlockEntity) block.getType().create(game.world);
        loaded.loadNbt(saved);
        assertTrue(loaded.method_6962().method_27852(ThrowablesExample.STONE));
        assertEquals(saved.method_25926("ThrowablesOwner"), game.player.method_5667());
        assertEquals(block.getSpinYaw(1.0F), loaded.getSpinYaw(1.0F));
        // An alpha of 1.0 shows that the loaded block is not yet fading ten ticks after launch.
        assertEquals(1.0F, loaded.getFadeAlpha(0.0F));
        assertEquals(saved.method_10550("LandedAge"), loaded.saveNbt().method_10550("LandedAge"));
        assertEquals(ThrownBlockLauncher.getDamageForHardness(1.5F), loaded.saveNbt().method_10583("ThrowablesDamage"), 1.0E-4);

        game.server.tick(10);
        game.hold(class_2246.field_10375, 1);
        game.charge(16);
        ThrownTntEntity tnt = game.entities(ThrownTntEntity.class).getFirst();
        ThrownTntEntity loadedTnt = (ThrownTntEntity) tnt.getType().create(game.world);
        loadedTnt.loadNbt(tnt.saveNbt());
        assertEquals(40, loadedTnt.method_6969());
        assertEquals(game.player, loadedTnt.method_6970());
        assertEquals(tnt.saveNbt().method_10583("SpinRoll"), loadedTnt.saveNbt().method_10583("SpinRoll"));
        // A fresh entity with no loaded NBT has no owner, so the owner asserted above came from
        // the saved data.
        assertNull(((ThrownTntEntity) tnt.getType().create(game.world)).method_6970());
    }
}
