// Stand-in for Minecraft's ServerWorld (intermediary class_3218): the server's world; keeps the particles it spawns.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3218 extends class_1937 {
    public final List<Particles> particles = new ArrayList<>();

    public class_3218() {
        super(false, null);
    }

    public class_1297 method_14190(UUID uuid) {
        return getEntities().stream().filter(entity -> entity.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Drops spread and speed; Minecraft returns how many players received these particles, not
     * count.
     */
    public int method_14199(class_2394 effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(new Particles(effect, new class_243(x, y, z), count));
        return count;
    }

    public record Particles(class_2394 effect, class_243 pos, int count) {
    }
}
