/*
 * Checks the client side: the HUD power bar while charging, rendering of thrown blocks, TNT and
 * items as captured by class_4597.Recorder, and the Mod Menu config screen with its save, reset
 * and cancel paths. Sizes are read with edge, the distance between the first two recorded
 * vertices. Widgets are found by the start of their label, because each label also carries its
 * current value.
 */
package azre.throwables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import azre.throwables.entity.ThrownBlockEntity;
import azre.throwables.entity.ThrownItemEntity;
import azre.throwables.entity.ThrownTntEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import example.ThrowablesExample;
import java.nio.file.Files;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final TestGame game = new TestGame();

    private static double edge(class_4597.Recorder drawn) {
        class_4597.Vertex first = drawn.vertices.get(0);
        class_4597.Vertex second = drawn.vertices.get(1);
        return Math.sqrt(Math.pow(first.x - second.x, 2) + Math.pow(first.y - second.y, 2) + Math.pow(first.z - second.z, 2));
    }

    private static class_364 widget(class_437 screen, String label) {
        // Takes the first child whose text starts with the label; orElseThrow fails the test when
        // none matches.
        return screen.children().stream().filter(child -> child.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
    }

    private static void clickAt(class_437 screen, String label, double fraction) {
        class_357 slider = (class_357) widget(screen, label);
        // The usable track is inset 4 pixels on each side, so fraction 0 clicks at x + 4 and
        // fraction 1 clicks at x + width − 4.
        slider.click(slider.x + 4 + (slider.width - 8) * fraction);
    }

    @Test
    void hudShowsThePowerBarWhileCharging() {
        game.hold(ThrowablesExample.STONE, 4);
        game.client.holdUseKey();
        for (int tick = 0; tick < 8; tick++) {
            game.client.tick();
        }
        class_332 hud = game.client.drawHud();
        // The 100-pixel bar is centred horizontally and placed 62 pixels above the bottom.
        int left = (hud.method_51421() - 100) / 2;
        int top = hud.method_51443() - 62;
        // Three fills: a dark frame 2 pixels wider on every side, the 100-by-8 track, and the
        // filled part; eight ticks give 42%, so the fill is 42 pixels wide, coloured 0xFF956A00.
        assertEquals(List.of(new class_332.Fill(left - 2, top - 2, left + 102, top + 10, 0xCC000000), new class_332.Fill(left, top, left + 100, top + 8, 0xFF303030),
                new class_332.Fill(left, top, left + 42, top + 8, 0xFF000000 | 149 << 16 | 106 << 8)), hud.fills);
        assertEquals(List.of(new class_332.Text("Power 42%", hud.method_51421() / 2, top - 11, 0xFFFFFFFF)), hud.texts);

        ThrowablesConfig.get().showPowerBar = false;
        assertTrue(game.client.drawHud().fills.isEmpty());
        ThrowablesConfig.get().showPowerBar = true;
        game.hold(class_1802.field_8802, 1);
        // An item that does not charge shows no bar, even with the key still held from before.
        assertTrue(game.client.drawHud().fills.isEmpty());
        game.client.releaseUseKey();
        game.client.tick();
        game.hold(ThrowablesExample.STONE, 4);
        // After release and a tick the charge has ended, so picking the block up again without
        // pressing the key shows nothing.
        assertTrue(game.client.drawHud().fills.isEmpty());
    }

    @Test
    void thrownBlockRendersSpinningThenFades() {
        game.player.method_36457(90.0F);
        game.hold(class_2246.field_16335, 1);
        game.charge(16);
        ThrownBlockEntity block = game.entities(ThrownBlockEntity.class).getFirst();
        class_4597.Recorder flying = game.client.renderEntity(block, 0.0F);
        // The 24 vertices are six faces of four corners each; the differing y of the first two
        // shows the cube is drawn turned.
        assertEquals(24, flying.vertices.size());
        assertEquals(class_1921.SOLID, flying.vertices.getFirst().layer);
        assertNotEquals(0.0F, flying.vertices.get(1).y - flying.vertices.get(0).y, 1.0E-4F);

        while (block.saveNbt().method_10550("LandedAge") < 50) {
            game.server.tick();
        }
        class_4597.Recorder fading = game.client.renderEntity(block, 0.0F);
        assertEquals(class_1921.method_29380(), fading.vertices.getFirst().layer);
        // Once fading, the block is drawn in the class_1921.method_29380() layer at alpha 128 of
        // 255.
        assertEquals(128, fading.vertices.getFirst().alpha);
    }

    @Test
    void thrownTntSwellsAndFlashes() {
        game.hold(class_2246.field_10375, 1);
        game.charge(16);
        ThrownTntEntity tnt = game.entities(ThrownTntEntity.class).getFirst();
        tnt.method_6967(5);
        class_4597.Recorder swelling = game.client.renderEntity(tnt, 0.0F);
        // At method_6967(5), the size grows by 0.4^4 × 0.3 = 0.00768, so the edge is about 1.00768
        // and the overlay is plain.
        assertEquals(1.0 + Math.pow(0.4, 4) * 0.3, edge(swelling), 1.0E-4);
        assertEquals(class_4608.field_21444, swelling.vertices.getFirst().overlay);
        tnt.method_6967(10);
        class_4597.Recorder flashing = game.client.renderEntity(tnt, 0.0F);
        // At method_6967(10), the edge is back to 1.0 and the white-flash overlay is used.
        assertEquals(1.0, edge(flashing), 1.0E-4);
        assertEquals(class_4608.WHITE_FLASH, flashing.vertices.getFirst().overlay);
    }

    @Test
    void thrownItemRendersByItsFlightAndShrinksWhileSettling() {
        game.hold(class_1802.field_8802, 1);
        game.client.rightClickAir();
        ThrownItemEntity sword = game.entities(ThrownItemEntity.class).getFirst();
        game.server.tick(5);
        class_4597.Recorder stuck = game.client.renderEntity(sword, 0.0F);
        // Stuck after five ticks, the item draws at 0.75, and its vertices sit at more than one
        // depth, so the quad is tilted.
        assertEquals(0.75, edge(stuck), 1.0E-4);
        assertTrue(stuck.vertices.stream().map(vertex -> Math.round(vertex.z * 100)).distinct().count() > 1);

        // Moving to x −1.5 aims the second throw at this zombie rather than at the sword stuck
        // earlier.
        game.zombieAt(-1.5, 1.0, 3.0);
        game.player.method_5814(-1.5, 1.0, 0.5);
        game.server.tick(5);
        game.hold(class_1802.field_8802, 1);
        game.client.rightClickAir();
        ThrownItemEntity settling = game.entities(ThrownItemEntity.class).getLast();
        game.server.tick(50);
        // Fifty ticks after the hit, the settling item has shrunk to about half, 0.375.
        assertEquals(0.375, edge(game.client.renderEntity(settling, 0.0F)), 0.02);
    }

    @Test
    void configScreenEditsAndSavesTheSettings() throws Exception {
        class_437 parent = new class_437(class_2561.method_43470("Mods")) { };
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).getFirst();
        game.client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
        class_437 screen = game.client.currentScreen;
        // Thirteen children in all; the speed label shows the default 1.8 with two decimals.
        assertEquals(13, screen.children().size());
        assertEquals("Item throw speed: 1.80 blocks/tick", widget(screen, "Item throw speed").getMessage().getString());
        class_332 drawn = new class_332(game.client.width, game.client.height);
        screen.method_25394(drawn, 0, 0, 0.0F);
        assertTrue(drawn.texts.stream().anyMatch(text -> text.text().equals("Throwables Configuration")));
        assertTrue(drawn.texts.stream().anyMatch(text -> text.text().startsWith("Gameplay values are server-authoritative")));

        clickAt(screen, "Item throw speed", 0.75);
        // Fraction 0.75 gives a speed of 2.40, and fraction 0.51 gives a cooldown saved as 10
        // ticks.
        clickAt(screen, "Throw cooldown", 0.51);
        ((class_4185) widget(screen, "Throw bows without ammo")).press();
        ((class_4185) widget(screen, "Show charge power bar")).press();
        assertEquals("Item throw speed: 2.40 blocks/tick", widget(screen, "Item throw speed").getMessage().getString());
        assertEquals("Throw bows without ammo: OFF", widget(screen, "Throw bows without ammo").getMessage().getString());
        ((class_4185) widget(screen, "Reset")).press();
        // Reset put every setting back to its default, shown by the 5-tick cooldown, so the edits
        // are made again before Done.
        assertEquals("Throw cooldown: 5 ticks", widget(screen, "Throw cooldown").getMessage().getString());
        clickAt(screen, "Item throw speed", 0.75);
        clickAt(screen, "Throw cooldown", 0.51);
        ((class_4185) widget(screen, "Throw bows without ammo")).press();
        ((class_4185) widget(screen, "Done")).press();
        // Done wrote the values to the config file and went back to the parent screen.
        assertEquals(parent, game.client.currentScreen);
        JsonObject saved = JsonParser.parseString(Files.readString(TestGame.CONFIG)).getAsJsonObject();
        assertEquals(2.4F, saved.get("itemThrowSpeed").getAsFloat(), 1.0E-4);
        assertEquals(10, saved.get("itemCooldownTicks").getAsInt());
        assertEquals(false, saved.get("throwBowWithoutArrows").getAsBoolean());

        game.client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
        clickAt(game.client.currentScreen, "Item throw speed", 0.0);
        ((class_4185) widget(game.client.currentScreen, "Cancel")).press();
        // Cancel discards the moved slider: both the file and the live setting keep 2.4.
        assertEquals(parent, game.client.currentScreen);
        assertEquals(saved, JsonParser.parseString(Files.readString(TestGame.CONFIG)).getAsJsonObject());
        assertEquals(2.4F, ThrowablesConfig.get().itemThrowSpeed, 1.0E-4);
    }
}
