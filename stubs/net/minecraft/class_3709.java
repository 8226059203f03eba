// Stand-in for Minecraft's BellBlock (intermediary class_3709): ringing is kept by the world.
package net.minecraft;

public class class_3709 extends class_2248 {
    public boolean method_17026(class_1297 entity, class_1937 world, class_2338 pos, class_2350 direction) {
        world.bellRings.add(new class_1937.BellRing(pos, direction, entity));
        return true;
    }
}
