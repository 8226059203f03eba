/*
 * Wires the client side of charged throwing: registers renderers for three thrown entities,
 * applies the server's enable toggle, starts a charge from a main-hand use, and on each client
 * tick either advances the charge or releases it. Charge state lives in ClientChargeState, and
 * start and release are reported to the server as StartChargePayload and ReleaseChargePayload. A
 * HUD callback draws a power bar from the current charge ticks.
 */
package azre.throwables.client;

import azre.throwables.ThrowableRules;
import azre.throwables.Throwables;
import azre.throwables.ThrowablesConfig;
import azre.throwables.ThrownBlockLauncher;
import azre.throwables.client.render.ThrownBlockRenderer;
import azre.throwables.client.render.ThrownItemRenderer;
import azre.throwables.client.render.ThrownTntRenderer;
import azre.throwables.network.ReleaseChargePayload;
import azre.throwables.network.StartChargePayload;
import azre.throwables.network.ThrowableTogglePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class ThrowablesClient implements ClientModInitializer {
    private static final int BAR_WIDTH = 100;
    private static final int BAR_HEIGHT = 8;

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(Throwables.THROWN_BLOCK_ENTITY, ThrownBlockRenderer::new);
        EntityRendererRegistry.register(Throwables.THROWN_ITEM_ENTITY, ThrownItemRenderer::new);
        EntityRendererRegistry.register(Throwables.THROWN_TNT_ENTITY, ThrownTntRenderer::new);
        // When the server turns throwing off, any local charge is dropped without sending a
        // release packet.
        ClientPlayNetworking.registerGlobalReceiver(ThrowableTogglePayload.TYPE, (payload, context) -> {
            ThrowableRules.setEnabled(payload.enabled());
            if (!payload.enabled()) {
                ClientChargeState.stop();
            }
        });

        UseItemCallback.EVENT.register((player, level, hand) -> {
            class_1799 stack = player.method_5998(hand);
            // Acts only when field_9236 is set, for the main hand, outside a targeted interaction,
            // and for a stack that uses a charged projectile whose item is not on cooldown;
            // everything else falls through to method_22430.
            if (level.field_9236 && hand == class_1268.field_5808
                    && !Throwables.wasTargetedInteraction(player, level)
                    && ThrowableRules.usesChargedProjectile(stack, player)
                    && !player.method_7357().method_7904(stack.method_7909())) {
                // If a charge is already running, begin refuses and no second start packet goes
                // out, but the same method_22428 result is still returned.
                if (ClientChargeState.begin(stack)) {
                    ClientPlayNetworking.send(StartChargePayload.INSTANCE);
                }

                return class_1271.method_22428(stack);
            }

            return class_1271.method_22430(stack);
        });

        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // During a charge with a chargeable main-hand item, block use answers field_21466
            // instead of the pass-through field_5811.
            if (level.field_9236 && hand == class_1268.field_5808 && ClientChargeState.isCharging()
                    && ThrowableRules.usesChargedProjectile(player.method_6047(), player)) {
                return class_1269.field_21466;
            }

            return class_1269.field_5811;
        });

        // A charge ends in one of three ways: no player, which stops silently; the main-hand item
        // no longer matching the charged one, for example after switching slots, which sends a
        // release; or the checked key no longer being held, which also sends a release. Only while
        // that key stays held does the count advance.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!ClientChargeState.isCharging()) {
                return;
            }

            if (client.field_1724 == null) {
                ClientChargeState.stop();
                return;
            }

            if (!ClientChargeState.matches(client.field_1724.method_6047())) {
                ClientPlayNetworking.send(ReleaseChargePayload.INSTANCE);
                ClientChargeState.stop();
                return;
            }

            if (client.field_1690.field_1904.method_1434()) {
                ClientChargeState.tick();
            } else {
                ClientPlayNetworking.send(ReleaseChargePayload.INSTANCE);
                ClientChargeState.stop();
            }
        });

        HudRenderCallback.EVENT.register((graphics, tickCounter) -> renderPowerBar(graphics));
    }

    /**
     * Draws nothing unless the config enables the bar, a player exists, a charge is running and
     * the main-hand item still uses a charged projectile.
     */
    private static void renderPowerBar(class_332 graphics) {
        class_310 minecraft = class_310.method_1551();
        if (!ThrowablesConfig.get().showPowerBar || minecraft.field_1724 == null || !ClientChargeState.isCharging()
                || !ThrowableRules.usesChargedProjectile(minecraft.field_1724.method_6047(), minecraft.field_1724)) {
            return;
        }

        float power = ThrownBlockLauncher.getPowerForTicks(ClientChargeState.getChargeTicks());
        // For example, a power of 0.5 gives a 50-pixel fill and red and green of 128 each
        // (Math.round(127.5)); the fill shifts from pure red at 0 toward pure green at 1.
        int filledWidth = Math.round(BAR_WIDTH * power);
        int red = Math.round(255 * (1.0F - power));
        int green = Math.round(255 * power);
        // Alpha is fixed at 0xFF, red sits in bits 16–23 and green in bits 8–15, and blue stays
        // zero.
        int fillColor = 0xFF000000 | (red << 16) | (green << 8);
        // The bar is centred horizontally 62 pixels above the bottom edge, and its label is drawn
        // 11 pixels above the bar.
        int left = (graphics.method_51421() - BAR_WIDTH) / 2;
        int top = graphics.method_51443() - 62;

        // A translucent black 2-pixel border is drawn first, then the dark track, then the fill on
        // top; the fill is skipped when its width rounds to zero.
        graphics.method_25294(left - 2, top - 2, left + BAR_WIDTH + 2, top + BAR_HEIGHT + 2, 0xCC000000);
        graphics.method_25294(left, top, left + BAR_WIDTH, top + BAR_HEIGHT, 0xFF303030);
        if (filledWidth > 0) {
            graphics.method_25294(left, top, left + filledWidth, top + BAR_HEIGHT, fillColor);
        }

        graphics.method_25300(minecraft.field_1772, "Power " + Math.round(power * 100.0F) + "%",
                graphics.method_51421() / 2, top - 11, 0xFFFFFFFF);
    }
}
