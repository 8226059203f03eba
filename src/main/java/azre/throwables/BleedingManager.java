/*
 * Runs a timed bleed for each living entity. apply() stores an expiry and a first hit 20 ticks
 * later. tick(), registered for the end of each server tick, deals 1.0 damage with particles every
 * 20 ticks until the entity dies, is removed or reaches its expiry.
 */
package azre.throwables;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class BleedingManager {
	private static final ConcurrentMap<UUID, Bleed> ACTIVE = new ConcurrentHashMap<>();

	private BleedingManager() {
	}

	public static void apply(class_1309 target, int durationTicks) {
		long now = target.method_37908().method_8510();
		// Keyed by UUID, so re-applying restarts both timers. For example, applying at time 100
		// for 60 ticks hits at 120 and 140, and the entry is dropped at 160 without a hit.
		ACTIVE.put(target.method_5667(), new Bleed(target, now + durationTicks, now + 20L));
	}

	public static void tick(MinecraftServer server) {
		ACTIVE.forEach((uuid, bleed) -> {
			class_1309 target = bleed.target();
			long now = target.method_37908().method_8510();
			if (!target.method_5805() || target.method_31481() || now >= bleed.expiresAt()) {
				// This remove and the replace below act only if the entry still equals this bleed,
				// so an apply() made during the pass is not overwritten.
				ACTIVE.remove(uuid, bleed);
				return;
			}
			if (now >= bleed.nextDamageAt()) {
				target.method_5643(target.method_48923().method_48830(), 1.0F);
				class_1937 level = target.method_37908();
				if (level instanceof class_3218 serverLevel) {
					serverLevel.method_14199(class_2398.field_11209, target.method_23317(), target.method_23318() + target.method_17682() * 0.6, target.method_23321(), 3, 0.2, 0.25, 0.2, 0.05);
				}
				ACTIVE.replace(uuid, bleed, new Bleed(target, bleed.expiresAt(), now + 20L));
			}
		});
	}

	private record Bleed(class_1309 target, long expiresAt, long nextDamageAt) {
	}
}
