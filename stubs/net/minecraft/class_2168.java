// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): who runs a command, at which
// permission level, and the feedback it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    public final List<String> feedback = new ArrayList<>();
    private final MinecraftServer server;
    private final int permissionLevel;

    public class_2168(MinecraftServer server, int permissionLevel) {
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    public void method_9226(java.util.function.Supplier<class_2561> message, boolean broadcastToOps) {
        feedback.add(message.get().getString());
    }
}
