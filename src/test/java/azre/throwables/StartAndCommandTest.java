/*
 * Covers startup and the shared on/off switch: booting runs the entrypoints and writes a default
 * config, the throwable command turns throwing off or on for every client, and a config that is
 * out of range or unparseable is clamped or falls back to defaults.
 */
package azre.throwables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import azre.throwables.client.ThrowablesModMenu;
import azre.throwables.network.ThrowableTogglePayload;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class StartAndCommandTest {
    @Test
    void startRunsTheEntrypointsAndWritesTheDefaultConfig() throws Exception {
        // A one-element array lets the lambda passed to log hand the booted game back, since a
        // lambda cannot assign a local variable.
        TestGame[] game = new TestGame[1];
        assertTrue(TestGame.log(() -> game[0] = new TestGame()).contains("Throwables initialized"));
        assertEquals(1.8F, JsonParser.parseString(Files.readString(TestGame.CONFIG)).getAsJsonObject().get("itemThrowSpeed").getAsFloat());
        assertInstanceOf(ThrowablesModMenu.class, FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).getFirst());
        // On joining, the player receives exactly one toggle payload, carrying the enabled state.
        assertEquals(List.of(new ThrowableTogglePayload(true)), game[0].player.receivedPayloads);
    }

    @Test
    void operatorSwitchesThrowingForEveryClient() {
        TestGame game = new TestGame();
        class_3222 other = game.server.join("Alex", 0, 2.5, 1.0, 0.5, null);

        assertEquals(List.of("Throwables are now disabled."), game.server.runCommand(game.player, "throwable off"));
        assertFalse(ThrowableRules.isEnabled());
        assertEquals(new ThrowableTogglePayload(false), other.receivedPayloads.getLast());
        class_3222 late = game.server.join("Sam", 0, 3.5, 1.0, 0.5, null);
        // A player joining while throwing is off receives only the disabled state.
        assertEquals(List.of(new ThrowableTogglePayload(false)), late.receivedPayloads);

        assertEquals(List.of("Throwables are now enabled."), game.server.runCommand(game.player, "throwable on"));
        assertTrue(ThrowableRules.isEnabled());
        assertEquals(new ThrowableTogglePayload(true), game.player.receivedPayloads.getLast());
    }

    @Test
    void playerBelowLevelTwoCannotSwitch() {
        TestGame game = new TestGame();
        class_3222 plain = game.server.join("Alex", 1, 2.5, 1.0, 0.5, null);
        // Joined with 1 as the second argument, this player gets the unknown-command reply, and
        // throwing stays on.
        assertTrue(game.server.runCommand(plain, "throwable off").getFirst().startsWith("Unknown or incomplete command"));
        assertTrue(ThrowableRules.isEnabled());
    }

    @Test
    void configOutOfRangeIsClampedAndBrokenFileFallsBack() {
        new TestGame("{\"itemThrowSpeed\": 9.0, \"itemCooldownTicks\": -3, \"fullChargeTicks\": 100, \"maximumBlockDamage\": 1.0, \"showPowerBar\": false}");
        ThrowablesConfig.Values values = ThrowablesConfig.get();
        // Each out-of-range value is clamped: speed 9.0 to 3.0, cooldown −3 to 0, full charge 100
        // to 40, and damage 1.0 up to 5.0.
        assertEquals(3.0F, values.itemThrowSpeed);
        assertEquals(0, values.itemCooldownTicks);
        assertEquals(40, values.fullChargeTicks);
        assertEquals(5.0F, values.maximumBlockDamage);
        assertFalse(values.showPowerBar);

        // Unparseable JSON logs a warning and leaves the defaults of 1.8 speed and 16 charge
        // ticks.
        assertTrue(TestGame.log(() -> new TestGame("{ not json")).contains("WARN throwables - Could not load"));
        assertEquals(1.8F, ThrowablesConfig.get().itemThrowSpeed);
        assertEquals(16, ThrowablesConfig.get().fullChargeTicks);
    }
}
