// Stand-in for Minecraft's ProjectileUtil (intermediary class_1675).
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {
    }

    /** The entity nearest to start whose box, grown by margin, the segment from start to end meets. */
    public static class_3966 method_37226(class_1937 world, class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, float margin) {
        class_3966 nearest = null;
        for (class_1297 other : world.method_8333(entity, box, predicate)) {
            class_238 grown = other.method_5829().method_1014(margin);
            class_3965 hit = grown.raycast(start, end, null);
            class_243 point = hit != null ? hit.method_17784() : grown.contains(start) ? start : null;
            if (point != null && (nearest == null || point.method_1020(start).method_1027() < nearest.method_17784().method_1020(start).method_1027())) {
                nearest = new class_3966(other, point);
            }
        }
        return nearest;
    }
}
