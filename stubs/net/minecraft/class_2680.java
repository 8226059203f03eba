// Stand-in for Minecraft's BlockState (intermediary class_2680): one state per block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26215() {
        return block == class_2246.AIR;
    }

    public boolean isSolid() {
        return block.solid;
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return block.hardness;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return block.tags.contains(tag);
    }

    /**
     * Picks the render type from the block's solid and item fields; Minecraft asks the block,
     * which defaults to a model.
     */
    public class_2464 method_26217() {
        return block.solid || block.item != null ? class_2464.field_11458 : class_2464.INVISIBLE;
    }

    public class_2498 method_26231() {
        return block.soundGroup;
    }

    public long method_26190(class_2338 pos) {
        return pos.hashCode();
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
