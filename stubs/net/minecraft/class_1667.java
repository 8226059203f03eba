// Stand-in for Minecraft's ArrowEntity (intermediary class_1667): what an arrow item creates.
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1937 world, class_1309 owner, class_1799 stack) {
        super(class_1299.ARROW, owner, world, stack, null);
    }

    @Override
    protected class_1799 method_57314() {
        return new class_1799(class_1802.field_8107);
    }
}
