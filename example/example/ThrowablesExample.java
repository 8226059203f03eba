/*
 * Runs a scripted scene with the throwables code and no real game. boot loads the fabric.mod.json
 * entrypoints, builds the client, the server, a stone floor and wall, and joins one player. main
 * puts an item in that player's hand, then toggles /throwable, right-clicks and ticks the server.
 * After each action, step prints the command feedback, the client toggle read from ThrowableRules,
 * the player's last received payload, the held stack and every entity in the world.
 */
package example;

import azre.throwables.ThrowableRules;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The start: boots the game as Fabric would, with a flat stone floor and a stone wall four blocks in front of
 * the player, then plays a short scene and prints what the world shows after each step.
 */
public final class ThrowablesExample {
    public static final class_2248 STONE = class_2246.register("stone", new class_2248().strength(1.5F));
    /**
     * The wall fills the plane z = 4. The player joins at z = 0.5, so its 0.6-wide box ends at z =
     * 0.8, with 3.2 blocks of air before the wall face at z = 4.0.
     */
    public static final int WALL_Z = 4;

    private ThrowablesExample() {
    }

    public record Game(MinecraftServer server, class_310 client, class_3222 player) {
    }

    /** Runs the main and client entrypoints of fabric.mod.json, starts the server and joins one operator through the client. */
    public static Game boot() {
        // Empties every Event's listeners first, so a second boot in the same JVM does not keep
        // the last game's listeners beside the new ones.
        Event.clearAll();
        FabricLoader loader = FabricLoader.getInstance();
        // Main entrypoints run before any client or server exists. The client object is made
        // before the client entrypoints run, and the server comes after both.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        class_310 client = new class_310();
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        MinecraftServer server = new MinecraftServer();
        // 17 × 17 = 289 stone blocks at y = 0, whose top face at y = 1 is where the player's feet
        // start.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                server.getWorld().method_8501(new class_2338(x, 0, z), STONE.method_9564());
            }
        }
        for (int x = -3; x <= 3; x++) {
            for (int y = 1; y <= 4; y++) {
                server.getWorld().method_8501(new class_2338(x, y, WALL_Z), STONE.method_9564());
            }
        }
        class_3222 player = server.join("Steve", 4, 0.5, 1.0, 0.5, client);
        return new Game(server, client, player);
    }

    public static void main(String[] args) {
        Game game = boot();
        // A fresh inventory has selectedSlot 0, so this stack becomes the main-hand item that both
        // right-clicks use.
        game.player().method_31548().setStack(0, new class_1799(class_1802.field_8802));
        step(game, "/throwable off", game.server().runCommand(game.player(), "throwable off"));
        game.client().rightClickAir();
        step(game, "right-click with a diamond sword", List.of());
        step(game, "/throwable on", game.server().runCommand(game.player(), "throwable on"));
        game.client().rightClickAir();
        step(game, "right-click with a diamond sword", List.of());
        game.server().tick(20);
        step(game, "20 server ticks", List.of());
    }

    private static void step(Game game, String action, List<String> feedback) {
        System.out.println("> " + action);
        feedback.forEach(line -> System.out.println("  feedback: " + line));
        // getLast throws NoSuchElementException on an empty list, so each step needs at least one
        // payload to have reached this player already.
        System.out.println("  client toggle: " + (ThrowableRules.isEnabled() ? "on" : "off") + ", last payload " + game.player().receivedPayloads.getLast());
        System.out.println("  in hand: " + game.player().method_6047());
        for (class_1297 entity : game.server().getWorld().getEntities()) {
            System.out.println("  entity: " + entity);
        }
    }
}
