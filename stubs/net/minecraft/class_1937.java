// Stand-in for Minecraft's World (intermediary class_1937) with ExplosionSourceType (class_7867): blocks in a
// map (air where unset), a list of entities, the time, and the sounds, explosions and bell rings it has seen.
// A client world is a view of the server's blocks and time; the stand-in keeps no entity copies on the client.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 implements class_1920 {
    public final boolean field_9236;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<class_1927> explosions = new ArrayList<>();
    public final List<BellRing> bellRings = new ArrayList<>();
    final class_8109 damageSources = new class_8109();
    final class_5455 registryManager = new class_5455();
    private final Map<class_2338, class_2680> blocks;
    private final List<class_1297> entities;
    private final long[] time;
    private final class_5819 random = class_5819.method_43047();

    protected class_1937(boolean isClient, class_1937 shared) {
        this.field_9236 = isClient;
        this.blocks = shared == null ? new HashMap<>() : shared.blocks;
        this.entities = new ArrayList<>();
        this.time = shared == null ? new long[1] : shared.time;
    }

    public static class_1937 clientView(class_1937 serverWorld) {
        return new class_1937(true, serverWorld);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        // Every write succeeds with no neighbour updates; Minecraft returns false when nothing
        // changes or the position is out of bounds.
        return true;
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    public long method_8510() {
        return time[0];
    }

    public void advanceTime() {
        time[0]++;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public List<class_1297> getEntities() {
        return List.copyOf(entities);
    }

    public void dropRemoved() {
        entities.removeIf(class_1297::method_31481);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(entity -> entity != except && !entity.method_31481() && entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> !entity.method_31481() && entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // The sound is only recorded: the excluded player, volume and pitch are dropped and
        // nothing plays, unlike Minecraft.
        sounds.add(new Sound(sound, category, new class_243(x, y, z)));
    }

    public class_5819 method_8409() {
        return random;
    }

    public class_1927 method_8437(class_1297 source, double x, double y, double z, float power, class_7867 sourceType) {
        // The explosion is only recorded: no block breaks and no entity is hurt, unlike Minecraft.
        class_1927 explosion = new class_1927(source, new class_243(x, y, z), power, sourceType);
        explosions.add(explosion);
        return explosion;
    }

    /** The first solid block that the segment enters, with its face and point, else a miss at the end. */
    public class_3965 method_17742(class_3959 context) {
        class_238 span = new class_238(context.start(), context.end());
        class_3965 nearest = null;
        for (int x = (int) Math.floor(span.minX); x <= (int) Math.floor(span.maxX); x++) {
            for (int y = (int) Math.floor(span.minY); y <= (int) Math.floor(span.field_1325); y++) {
                for (int z = (int) Math.floor(span.minZ); z <= (int) Math.floor(span.maxZ); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // Only the context's start and end are read, so its shape and fluid options
                    // are ignored, and any solid block is a full cube here, where Minecraft uses
                    // each block's own shape.
                    class_3965 hit = method_8320(pos).isSolid() ? new class_238(x, y, z, x + 1, y + 1, z + 1).raycast(context.start(), context.end(), pos) : null;
                    if (hit != null && (nearest == null || hit.method_17784().method_1020(context.start()).method_1027() < nearest.method_17784().method_1020(context.start()).method_1027())) {
                        nearest = hit;
                    }
                }
            }
        }
        return nearest != null ? nearest : class_3965.miss(context.end());
    }

    public record Sound(class_3414 sound, class_3419 category, class_243 pos) {
    }

    public record BellRing(class_2338 pos, class_2350 direction, class_1297 entity) {
    }

    public enum class_7867 {
        field_40889,
        TNT
    }
}
