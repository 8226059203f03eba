// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, abilities, item cooldowns,
// stats, spectator mode, a creative player's arrow for a bow or crossbow; its main hand is the inventory's selected slot.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1657 extends class_1309 {
    class_1661 inventory = new class_1661();
    class_1656 abilities = new class_1656();
    class_1796 cooldowns = new class_1796(this);
    final Map<class_3445<?>, Integer> stats = new HashMap<>();
    private boolean spectator;

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    @Override
    protected float getEyeHeight() {
        // This stub fixes the standing value, ignoring sneaking, where Minecraft lowers a sneaking
        // player's eyes.
        return 1.62F;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        // The off hand always gives an empty stack, unlike Minecraft, whose inventory keeps an
        // off-hand slot.
        return hand == class_1268.field_5808 ? inventory.getStack(inventory.selectedSlot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_18808(class_1799 weapon) {
        if (!weapon.method_31574(class_1802.field_8102) && !(weapon.method_7909() instanceof class_1764)) {
            return class_1799.field_8037;
        }
        for (int slot = 0; slot < class_1661.SIZE; slot++) {
            if (inventory.getStack(slot).method_7909() instanceof class_1744) {
                return inventory.getStack(slot);
            }
        }
        return abilities.field_7477 ? new class_1799(class_1802.field_8107) : class_1799.field_8037;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int getStat(class_3445<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }
}
