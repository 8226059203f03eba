// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the client of the running game, attached
// to its server player when that player joins, with its client world, use key, HUD, screens and entity renderers. Its public plain
// methods are the player's host actions on the client side.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final int width = 427;
    public final int height = 240;
    public class_437 currentScreen;
    private class_3222 serverPlayer;
    private class_1937 world;
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final class_5617.class_5618 rendererContext = new class_5617.class_5618(new class_776(), new class_918());

    public class_310() {
        instance = this;
    }

    /** Connects this client to its player on the server, as the server accepts the player. */
    public void attach(class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
        this.world = class_1937.clientView(serverPlayer.method_51469());
        this.field_1724 = new class_746(world, serverPlayer);
        serverPlayer.client = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_3222 getServerPlayer() {
        return serverPlayer;
    }

    /** A right-click in the air: UseItemCallback on the client, then on the server unless the client consumed it. */
    public class_1269 rightClickAir() {
        if (UseItemCallback.EVENT.invoker().interact(field_1724, world, class_1268.field_5808).result() == class_1269.field_21466) {
            return class_1269.field_21466;
        }
        return UseItemCallback.EVENT.invoker().interact(serverPlayer, serverPlayer.method_51469(), class_1268.field_5808).result();
    }

    /** Presses the use key and keeps it down: a right-click in the air that is held over client ticks. */
    public class_1269 holdUseKey() {
        field_1690.field_1904.pressed = true;
        return rightClickAir();
    }

    public void releaseUseKey() {
        field_1690.field_1904.pressed = false;
    }

    /** A right-click on a block face; when nothing takes it, a held block item places its block there, or else the held item is used. */
    public class_1269 rightClickBlock(class_2338 pos, class_2350 side) {
        class_243 point = class_243.method_24954(pos).method_1031(0.5, 0.5, 0.5).method_1019(class_243.method_24954(side.method_10163()).method_1021(0.5));
        class_3965 hit = new class_3965(point, side, pos);
        if (UseBlockCallback.EVENT.invoker().interact(field_1724, world, class_1268.field_5808, hit) == class_1269.field_21466) {
            return class_1269.field_21466;
        }
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(serverPlayer, serverPlayer.method_51469(), class_1268.field_5808, hit);
        class_1799 stack = serverPlayer.method_6047();
        if (result == class_1269.field_5811 && stack.method_7909() instanceof class_1747 blockItem) {
            serverPlayer.method_51469().method_8501(pos.method_10093(side), blockItem.method_7711().method_9564());
            stack.method_7934(1);
            return class_1269.field_5812;
        }
        return result == class_1269.field_5811 ? rightClickAir() : result;
    }

    /** A right-click on an entity; when nothing takes it, the entity's own interaction runs, then the held item's use. */
    public class_1269 rightClickEntity(class_1297 entity) {
        class_3966 hit = new class_3966(entity, entity.method_19538());
        if (UseEntityCallback.EVENT.invoker().interact(field_1724, world, class_1268.field_5808, entity, hit) == class_1269.field_21466) {
            return class_1269.field_21466;
        }
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(serverPlayer, serverPlayer.method_51469(), class_1268.field_5808, entity, hit);
        result = result == class_1269.field_5811 ? entity.method_5688(serverPlayer, class_1268.field_5808) : result;
        return result == class_1269.field_5811 ? rightClickAir() : result;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public class_332 drawHud() {
        class_332 context = new class_332(width, height);
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context;
    }

    /** Renders the entity with the renderer registered for its type and returns the vertices it emitted. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_4597.Recorder renderEntity(T entity, float partialTick) {
        class_897<T> renderer = (class_897<T>) renderers.computeIfAbsent(entity.getType(), type -> EntityRendererRegistry.get(type).create(rendererContext));
        class_4597.Recorder recorder = new class_4597.Recorder();
        renderer.method_3936(entity, entity.method_36454(), partialTick, new class_4587(), recorder, 0xF000F0);
        return recorder;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }
}
