// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 slots and the selected one.
package net.minecraft;

public class class_1661 {
    public static final int SIZE = 36;
    public int selectedSlot;
    private final class_1799[] main = new class_1799[SIZE];

    class_1661() {
        java.util.Arrays.fill(main, class_1799.field_8037);
    }

    public class_1799 getStack(int slot) {
        return main[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        main[slot] = stack;
    }

    /** Merges into stacks of the same item, then fills empty slots; true when all of it went in. */
    public boolean method_7394(class_1799 stack) {
        for (int slot = 0; slot < SIZE && !stack.method_7960(); slot++) {
            class_1799 present = main[slot];
            // Stacks merge when the item matches; Minecraft also requires equal components, so
            // differently named or enchanted stacks stay apart there.
            if (!present.method_7960() && present.method_7909() == stack.method_7909() && present.getCount() < present.method_7914()) {
                int moved = Math.min(stack.getCount(), present.method_7914() - present.getCount());
                present.setCount(present.getCount() + moved);
                stack.method_7934(moved);
            }
        }
        for (int slot = 0; slot < SIZE && !stack.method_7960(); slot++) {
            if (main[slot].method_7960()) {
                main[slot] = stack.method_7972();
                stack.setCount(0);
            }
        }
        return stack.method_7960();
    }

    public int count(class_1792 item) {
        int total = 0;
        for (class_1799 stack : main) {
            total += stack.method_31574(item) ? stack.getCount() : 0;
        }
        return total;
    }
}
