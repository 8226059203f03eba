// Stand-in for Minecraft's ItemEntity (intermediary class_1542): a dropped stack that falls, ages and is removed
// at 6000 ticks. It implements the mod's ItemEntityAccessor itself, the change Mixin makes in the game.
package net.minecraft;

import azre.throwables.mixin.ItemEntityAccessor;

public class class_1542 extends class_1297 implements ItemEntityAccessor {
    public int field_7204;
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    public class_1799 getStack() {
        return stack;
    }

    @Override
    public void throwables$setAge(int age) {
        field_7204 = age;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_56990();
        method_5784(class_1313.field_6308, method_18798());
        method_18799(method_18798().method_18805(0.98, method_24828() ? 0.0 : 0.98, 0.98));
        if (++field_7204 >= 6000) {
            method_31472();
        }
    }

    @Override
    public String toString() {
        return "ItemEntity(" + stack + ") at " + method_19538();
    }
}
