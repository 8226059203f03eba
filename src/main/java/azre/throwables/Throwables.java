/*
 * Initialises the mod: three entity types, network payloads, an operator /throwable on|off
 * command, connection and tick hooks, and use callbacks. Charged throws go from StartChargePayload
 * to a CHARGE_STARTS entry, and then to ReleaseChargePayload, which turns the elapsed ticks into a
 * launch. Uncharged item throws happen directly in the item-use callback. TARGETED_INTERACTIONS
 * records the tick of each block or entity use, so that an item use in the same or the next tick
 * does not throw. Both maps are keyed by player UUID and cleared on disconnect.
 */
package azre.throwables;

import azre.throwables.entity.ThrownBlockEntity;
import azre.throwables.entity.ThrownItemEntity;
import azre.throwables.entity.ThrownTntEntity;
import azre.throwables.network.ReleaseChargePayload;
import azre.throwables.network.StartChargePayload;
import azre.throwables.network.ThrowableTogglePayload;

import java.util.Comparator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Throwables implements ModInitializer {
	public static final String MOD_ID = "throwables";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Built and registered when the class loads, before onInitialize runs. Each type uses its id()
	 * both as the registry key and as the builder's string argument.
	 */
	public static final class_1299<ThrownBlockEntity> THROWN_BLOCK_ENTITY = class_2378.method_10230(
		class_7923.field_41177,
		id("thrown_block"),
		class_1299.class_1300.method_5903(ThrownBlockEntity::new, class_1311.field_17715)
			.method_17687(0.98F, 0.98F)
			.method_27299(10)
			.method_27300(1)
			.method_5905(id("thrown_block").toString())
	);
	public static final class_1299<ThrownItemEntity> THROWN_ITEM_ENTITY = class_2378.method_10230(
		class_7923.field_41177,
		id("thrown_item"),
		class_1299.class_1300.method_5903(ThrownItemEntity::new, class_1311.field_17715)
			.method_17687(0.25F, 0.25F)
			.method_27299(8)
			.method_27300(1)
			.method_5905(id("thrown_item").toString())
	);
	public static final class_1299<ThrownTntEntity> THROWN_TNT_ENTITY = class_2378.method_10230(
		class_7923.field_41177,
		id("thrown_tnt"),
		class_1299.class_1300.method_5903(ThrownTntEntity::new, class_1311.field_17715)
			.method_17687(0.98F, 0.98F)
			.method_27299(10)
			.method_27300(1)
			.method_5905(id("thrown_tnt").toString())
	);

	/**
	 * Maps a player UUID to the level time and item at which a charge started. Read and removed by
	 * the release handler.
	 */
	private static final Map<UUID, ChargeData> CHARGE_STARTS = new ConcurrentHashMap<>();
	/**
	 * Maps a player UUID to the level time of that player's last block or entity use, which
	 * wasTargetedInteraction reads.
	 */
	private static final Map<UUID, Long> TARGETED_INTERACTIONS = new ConcurrentHashMap<>();

	@Override
	public void onInitialize() {
		// Loaded before any handler that reads ThrowablesConfig is registered.
		ThrowablesConfig.load();
		PayloadTypeRegistry.playC2S().register(StartChargePayload.TYPE, StartChargePayload.CODEC);
		PayloadTypeRegistry.playC2S().register(ReleaseChargePayload.TYPE, ReleaseChargePayload.CODEC);
		PayloadTypeRegistry.playS2C().register(ThrowableTogglePayload.TYPE, ThrowableTogglePayload.CODEC);
		// Only sources that pass method_9259(2) can run it. Both branches go through
		// setThrowablesEnabled.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("throwable")
				.requires(source -> source.method_9259(2))
				.then(class_2170.method_9247("on").executes(context -> setThrowablesEnabled(context.getSource().method_9211(), true, context.getSource())))
				.then(class_2170.method_9247("off").executes(context -> setThrowablesEnabled(context.getSource().method_9211(), false, context.getSource())))));
		ServerPlayNetworking.registerGlobalReceiver(StartChargePayload.TYPE, (payload, context) -> {
			class_1799 stack = context.player().method_6047();
			if (ThrowableRules.usesChargedProjectile(stack, context.player()) && !context.player().method_7357().method_7904(stack.method_7909())) {
				// A repeated start overwrites the earlier entry, which restarts the timer.
				CHARGE_STARTS.put(context.player().method_5667(), new ChargeData(context.player().method_51469().method_8510(), stack.method_7909()));
			}
		});
		ServerPlayNetworking.registerGlobalReceiver(ReleaseChargePayload.TYPE, (payload, context) -> {
			// remove() takes the entry up front, so one start allows at most one release, even
			// when the checks below fail.
			ChargeData charge = CHARGE_STARTS.remove(context.player().method_5667());
			class_1799 stack = context.player().method_6047();
			// The held item must be the same item that started the charge and must still pass the
			// same checks, so swapping items mid-charge cancels the throw.
			if (charge == null || stack.method_7909() != charge.item() || !ThrowableRules.usesChargedProjectile(stack, context.player()) || context.player().method_7357().method_7904(stack.method_7909())) {
				return;
			}
			long elapsed = context.player().method_51469().method_8510() - charge.startTime();
			// Clamped to the range 0 to getFullChargeTicks(). If full charge were 20, a 35-tick
			// hold becomes 20 and a negative gap becomes 0, so the int cast cannot overflow.
			int chargeTicks = (int) Math.min(Math.max(elapsed, 0L), ThrownBlockLauncher.getFullChargeTicks());
			// Block projectiles receive the raw ticks. The only other charged case is a charged
			// potion, which receives the power from getPowerForTicks.
			if (ThrowableRules.usesBlockProjectile(stack, context.player())) {
				ThrownBlockLauncher.release(stack, context.player().method_51469(), context.player(), chargeTicks);
			} else {
				ThrownItemLauncher.throwItem(stack, context.player().method_51469(), context.player(), ThrownBlockLauncher.getPowerForTicks(chargeTicks));
			}
		});
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			// Dropping both entries keeps stale charge and interaction times from applying after
			// the same UUID reconnects.
			CHARGE_STARTS.remove(handler.field_14140.method_5667());
			TARGETED_INTERACTIONS.remove(handler.field_14140.method_5667());
		});
		// A joining player receives the current switch state, the same payload that
		// setThrowablesEnabled broadcasts on change.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> ServerPlayNetworking.send(handler.field_14140, new ThrowableTogglePayload(ThrowableRules.isEnabled())));
		ServerTickEvents.END_SERVER_TICK.register(BleedingManager::tick);
		UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
			// Using a block near a stuck ThrownItemEntity returns that item instead of the normal
			// use. This happens before the interaction time is recorded.
			ThrownItemEntity embeddedItem = findEmbeddedItem(level, hitResult.method_17784());
			if (embeddedItem != null) {
				return embeddedItem.tryReturnToPlayer(player);
			}
			// Recorded even when the use falls through, so an item-use callback for the same click
			// in this or the next tick is skipped.
			TARGETED_INTERACTIONS.put(player.method_5667(), level.method_8510());
			// When field_9236 is false, the hand is the main hand and a charge is pending for a
			// block item, this returns field_21466 rather than field_5811.
			if (!level.field_9236 && hand == class_1268.field_5808 && CHARGE_STARTS.containsKey(player.method_5667()) && player.method_6047().method_7909() instanceof class_1747) {
				return class_1269.field_21466;
			}
			return class_1269.field_5811;
		});
		UseItemCallback.EVENT.register((player, level, hand) -> {
			class_1799 stack = player.method_5998(hand);
			// A block or entity use this tick or last tick suppresses throwing.
			if (wasTargetedInteraction(player, level)) {
				return class_1271.method_22430(stack);
			}
			// Charged potions are thrown only through the charge payloads. Here the server answers
			// with method_22428 instead of throwing.
			if (!level.field_9236 && hand == class_1268.field_5808 && ThrowableRules.isChargedPotion(stack) && ThrowableRules.canThrowFromAir(stack, player)) {
				return class_1271.method_22428(stack);
			}
			// Immediate throw for stacks that are neither block projectiles nor charged potions.
			// level.field_9236 is passed through as method_29237's flag.
			if (canThrow(stack, player, hand) && ThrowableRules.usesItemProjectile(stack, player)) {
				ThrownItemLauncher.throwItem(stack, level, player);
				return class_1271.method_29237(stack, level.field_9236);
			}
			return class_1271.method_22430(stack);
		});
		UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
			// Entity uses are recorded for wasTargetedInteraction but are never cancelled here.
			TARGETED_INTERACTIONS.put(player.method_5667(), level.method_8510());
			return class_1269.field_5811;
		});
		LOGGER.info("Throwables initialized");
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	public static boolean wasTargetedInteraction(class_1657 player, class_1937 level) {
		// Default lies far in the past so players without a recorded interaction never match
		long elapsed = level.method_8510() - TARGETED_INTERACTIONS.getOrDefault(player.method_5667(), Long.MIN_VALUE / 2);
		// Matches only the recorded tick or the one after it. With a recorded time of 500, checks
		// at 500 or 501 give an elapsed value of 0 or 1 and return true, and a check at 502
		// returns false.
		return elapsed >= 0L && elapsed <= 1L;
	}

	private static int setThrowablesEnabled(MinecraftServer server, boolean enabled, class_2168 source) {
		// Flips the shared switch, then sends the new state to every player in method_14571(). The
		// return value of 1 is the command's result.
		ThrowableRules.setEnabled(enabled);
		ThrowableTogglePayload payload = new ThrowableTogglePayload(enabled);
		for (class_3222 player : server.method_3760().method_14571()) {
			ServerPlayNetworking.send(player, payload);
		}
		source.method_9226(() -> class_2561.method_43470("Throwables are now " + (enabled ? "enabled" : "disabled") + "."), true);
		return 1;
	}

	private static boolean canThrow(class_1799 stack, class_1657 player, class_1268 hand) {
		// Requires the main hand, a non-empty stack, method_7325 false, and a stack not reported
		// by method_7904.
		return hand == class_1268.field_5808 && !stack.method_7960() && !player.method_7325() && !player.method_7357().method_7904(stack.method_7909());
	}

	private static ThrownItemEntity findEmbeddedItem(class_1937 level, class_243 hitLocation) {
		// The box grows by 0.55 in every direction around the hit point, making it 1.1 wide. Only
		// stuck items inside it count, the one nearest by method_5707 wins, and null is returned
		// if there are none.
		class_238 searchArea = new class_238(hitLocation, hitLocation).method_1014(0.55D);
		return level.method_8390(ThrownItemEntity.class, searchArea, ThrownItemEntity::isStuck)
				.stream()
				.min(Comparator.comparingDouble(entity -> entity.method_5707(hitLocation)))
				.orElse(null);
	}

	/**
	 * startTime is the level's method_8510 value when the charge started. On release, item is
	 * compared by reference against the held item.
	 */
	private record ChargeData(long startTime, class_1792 item) {
	}
}
