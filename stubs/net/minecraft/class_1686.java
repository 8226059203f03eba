// Stand-in for Minecraft's PotionEntity (intermediary class_1686): a thrown potion carrying its stack;
// it breaks where it hits.
package net.minecraft;

public class class_1686 extends class_1676 {
    private class_1799 stack = class_1799.field_8037;

    public class_1686(class_1937 world, class_1309 owner) {
        super(class_1299.POTION, world);
        setOwner(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    @Override
    protected double getGravity() {
        return 0.05;
    }

    public void method_16940(class_1799 stack) {
        this.stack = stack.method_7972();
    }

    public class_1799 getStack() {
        return stack;
    }

    @Override
    protected void method_24920(class_3965 hitResult) {
        method_31472();
    }

    @Override
    protected void method_7454(class_3966 hitResult) {
        method_31472();
    }
}
