// Stand-in for Minecraft's TntEntity (intermediary class_1541): falls, counts its fuse down and explodes at 0
// through the world's createExplosion with itself as the source.
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse = 80;
    private class_2680 blockState = class_2246.field_10375.method_9564();

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        method_56990();
        method_5784(class_1313.field_6308, method_18798());
        method_18799(method_18798().method_1021(0.98));
        if (method_24828()) {
            method_18799(method_18798().method_18805(0.7, -0.5, 0.7));
        }
        if (--fuse <= 0) {
            method_31472();
            method_37908().method_8437(this, method_23317(), method_23318() + method_17682() / 16.0, method_23321(), 4.0F, class_1937.class_7867.TNT);
        }
    }

    public void method_6967(int fuse) {
        this.fuse = fuse;
    }

    public int method_6969() {
        return fuse;
    }

    public void method_54455(class_2680 state) {
        blockState = state;
    }

    public class_2680 method_54456() {
        return blockState;
    }

    /**
     * Always null in this stub, whereas Minecraft's TNT entity returns the living entity that lit
     * it.
     */
    public class_1309 method_6970() {
        return null;
    }

    @Override
    protected void method_5652(class_2487 tag) {
        tag.method_10569("fuse", fuse);
        tag.method_10566("block_state", class_2512.method_10686(blockState));
    }

    @Override
    protected void method_5749(class_2487 tag) {
        fuse = tag.method_10550("fuse");
        if (tag.method_10580("block_state") instanceof class_2487 state) {
            blockState = class_2512.toBlockState(state);
        }
    }
}
