// Stand-in for Minecraft's BlockHitResult (intermediary class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean missed;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos) {
        this(pos, side, blockPos, false);
    }

    private class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean missed) {
        super(pos);
        this.side = side;
        this.blockPos = blockPos;
        this.missed = missed;
    }

    /**
     * Minecraft's missed result takes its side and block from the caller, while this one always
     * uses UP and a floored pos.
     */
    public static class_3965 miss(class_243 pos) {
        return new class_3965(pos, class_2350.field_11036, class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350), true);
    }

    public class_2338 method_17777() {
        return blockPos;
    }

    public class_2350 method_17780() {
        return side;
    }

    @Override
    public class_240 method_17783() {
        return missed ? class_240.field_1333 : class_240.BLOCK;
    }
}
