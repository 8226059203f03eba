/*
 * Makes two thrown entities that both implement this interface bounce apart: resolve needs both to
 * be in flight, then swaps their velocities, each scaled by 0.65, and stamps the world tick on
 * both.
 */
package azre.throwables.entity;

import net.minecraft.class_1297;
import net.minecraft.class_243;

public interface ThrownCollidable {
    boolean isThrownInFlight();

    long getLastThrownCollisionTick();

    void setLastThrownCollisionTick(long tick);

    static boolean resolve(class_1297 firstEntity, class_1297 secondEntity) {
        if (!(firstEntity instanceof ThrownCollidable first) || !(secondEntity instanceof ThrownCollidable second)) {
            return false;
        }
        if (!first.isThrownInFlight() || !second.isThrownInFlight()) {
            return false;
        }

        long tick = firstEntity.method_37908().method_8510();
        // Within 3 ticks of either one's last bounce (e.g. tick 101 after 99) it still returns
        // true but leaves velocities alone, so overlapping bodies don't swap back and forth.
        if (tick - first.getLastThrownCollisionTick() < 3L || tick - second.getLastThrownCollisionTick() < 3L) {
            return true;
        }

        class_243 firstVelocity = firstEntity.method_18798();
        class_243 secondVelocity = secondEntity.method_18798();
        firstEntity.method_18799(secondVelocity.method_1021(0.65));
        secondEntity.method_18799(firstVelocity.method_1021(0.65));
        first.setLastThrownCollisionTick(tick);
        second.setLastThrownCollisionTick(tick);
        return true;
    }
}
