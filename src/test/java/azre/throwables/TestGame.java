package azre.throwables;

import azre.throwables.client.ClientChargeState;
import example.ThrowablesExample;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * A game booted from the start, with the config file given (null: none) and throwing switched on. The mod keeps
 * its settings and charge state in statics, so those of an earlier game in this JVM are put back first.
 */
final class TestGame {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("throwables.json");

    final MinecraftServer server;
    final class_310 client;
    final class_3222 player;
    final class_3218 world;

    TestGame() {
        this(null);
    }

    TestGame(String configJson) {
        // Settings live in statics that outlive a game. They are reset to defaults first, then the
        // file is removed, so boot sees either no file or exactly the JSON given.
        ThrowablesConfig.replaceAndSave(new ThrowablesConfig.Values());
        try {
            Files.deleteIfExists(CONFIG);
            if (configJson != null) {
                Files.createDirectories(CONFIG.getParent());
                Files.writeString(CONFIG, configJson);
            }
        } catch (IOException exception) {
            throw new IllegalStateException(exception);
        }
        // Throwing and the client charge state are also static. They are reset before boot so one
        // test's state cannot leak into the next.
        ThrowableRules.setEnabled(true);
        ClientChargeState.stop();
        ThrowablesExample.Game game = ThrowablesExample.boot();
        server = game.server();
        client = game.client();
        player = game.player();
        world = server.getWorld();
    }

    /** What the log (standard error) shows while the action runs. */
    static String log(Runnable action) {
        PrintStream original = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes every write land in the buffer. The finally restores standard error even
        // if the action throws.
        System.setErr(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            System.setErr(original);
        }
        return log.toString();
    }

    class_1799 hold(class_1935 item, int count) {
        class_1799 stack = new class_1799(item, count);
        // Slot 0 is replaced by a new stack. That same instance is returned, so callers can watch
        // a throw shrink it.
        player.method_31548().setStack(0, stack);
        return stack;
    }

    class_1309 zombieAt(double x, double y, double z) {
        class_1309 zombie = class_1299.ZOMBIE.create(world);
        zombie.method_5814(x, y, z);
        world.method_8649(zombie);
        return zombie;
    }

    <T> List<T> entities(Class<T> type) {
        // This returns a snapshot: entities spawned later do not appear in the list.
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Holds the use key for the given client ticks, the server ticking alongside, then lets go. */
    void charge(int ticks) {
        client.holdUseKey();
        // The server ticks before the client on each tick. One extra client tick after letting go
        // sends the release, so ticks = 0 still throws.
        for (int tick = 0; tick < ticks; tick++) {
            server.tick();
            client.tick();
        }
        client.releaseUseKey();
        client.tick();
    }
}
