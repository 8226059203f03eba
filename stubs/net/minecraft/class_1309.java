// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health (death at 0), status effects,
// hands (empty unless a player's), and walking physics (gravity, collisions, friction).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private float health = 20.0F;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_56990();
        method_5784(class_1313.field_6308, method_18798());
        double friction = method_24828() ? 0.6 : 0.91;
        method_18799(method_18798().method_18805(friction, method_24828() ? 0.0 : 0.98, friction));
    }

    @Override
    protected double getGravity() {
        return 0.08;
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        health = Math.max(0.0F, health - amount);
        return true;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        effects.put(effect.effect(), effect);
        return true;
    }

    /**
     * Both hands are always empty for a living entity that is not a player, where Minecraft reads
     * the entity's equipment.
     */
    public class_1799 method_5998(class_1268 hand) {
        return class_1799.field_8037;
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_18808(class_1799 weapon) {
        return class_1799.field_8037;
    }

    public void method_6103(class_1297 item, int count) {
    }
}
