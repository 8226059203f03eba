// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the client's copy of its server player,
// in the client world, sharing its inventory, abilities, cooldowns and sneaking as the game keeps them in sync.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 serverPlayer;

    public class_746(class_1937 clientWorld, class_3222 serverPlayer) {
        super(clientWorld);
        this.serverPlayer = serverPlayer;
        this.uuid = serverPlayer.method_5667();
        this.inventory = serverPlayer.inventory;
        this.abilities = serverPlayer.abilities;
        this.cooldowns = serverPlayer.cooldowns;
    }

    @Override
    public boolean method_5715() {
        return serverPlayer.method_5715();
    }

    @Override
    public boolean method_7325() {
        return serverPlayer.method_7325();
    }
}
