// Stand-in for Minecraft's MinecraftServer: one world, its players and the command dispatcher (filled through
// CommandRegistrationCallback when the server starts). Joining, leaving, running a command and ticking are the
// host actions of the server side.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_3218 world = new class_3218();
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** Starts the server: the mod's commands are registered now. */
    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.ALL);
    }

    public class_3218 getWorld() {
        return world;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /** A player joins at (x, y, z) with a permission level (2 or more is an operator), through the client if one is given. */
    public class_3222 join(String name, int permissionLevel, double x, double y, double z, class_310 client) {
        class_3222 player = new class_3222(this, world, name, permissionLevel);
        player.method_5814(x, y, z);
        if (client != null) {
            client.attach(player);
        }
        world.method_8649(player);
        playerManager.method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.networkHandler, new PacketSender() { }, this);
        return player;
    }

    public void leave(class_3222 player) {
        playerManager.method_14571().remove(player);
        player.method_31472();
        world.dropRemoved();
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.networkHandler, this);
    }

    /** Runs a command (without the slash) as the player; returns the feedback, or the error message. */
    public List<String> runCommand(class_3222 player, String command) {
        class_2168 source = new class_2168(this, player.permissionLevel);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException exception) {
            source.feedback.add(exception.getMessage());
        }
        return source.feedback;
    }

    public void tick() {
        world.advanceTime();
        for (class_1297 entity : world.getEntities()) {
            if (!entity.method_31481()) {
                entity.field_6012++;
                entity.method_5773();
            }
        }
        world.dropRemoved();
        for (class_1657 player : playerManager.method_14571()) {
            for (class_1297 entity : world.getEntities()) {
                if (entity != player && !entity.method_31481() && entity.method_5829().intersects(player.method_5829())) {
                    entity.method_5694(player);
                }
            }
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void tick(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            tick();
        }
    }
}
