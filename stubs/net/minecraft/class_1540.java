// Stand-in for Minecraft's FallingBlockEntity (intermediary class_1540): the block state it carries, read from
// and written to NBT, and its fall time.
package net.minecraft;

public class class_1540 extends class_1297 {
    public int field_7192;
    private class_2680 blockState = class_2246.AIR.method_9564();

    public class_1540(class_1299<? extends class_1540> type, class_1937 world) {
        super(type, world);
    }

    public class_2680 method_6962() {
        return blockState;
    }

    public class_2338 method_6964() {
        return new class_2338(0, 0, 0);
    }

    public void method_49181() {
    }

    @Override
    protected void method_5652(class_2487 tag) {
        tag.method_10566("BlockState", class_2512.method_10686(blockState));
        tag.method_10569("Time", field_7192);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        if (tag.method_10580("BlockState") instanceof class_2487 state) {
            blockState = class_2512.toBlockState(state);
        }
        field_7192 = tag.method_10550("Time");
    }
}
