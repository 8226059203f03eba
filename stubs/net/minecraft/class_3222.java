// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a joined player with its permission
// level, its connection (class_3244), the client attached to it if any, and the payloads sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final String name;
    public final int permissionLevel;
    public final class_3244 networkHandler = new class_3244(this);
    public final List<class_8710> receivedPayloads = new ArrayList<>();
    public class_310 client;
    private final class_3218 world;

    public class_3222(MinecraftServer server, class_3218 world, String name, int permissionLevel) {
        super(world);
        this.world = world;
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public class_3218 method_51469() {
        return world;
    }

    @Override
    public String toString() {
        return "Player " + name + " at " + method_19538();
    }
}
