// Stand-in for Minecraft's NbtHelper (intermediary class_2512): block states to NBT and back.
package net.minecraft;

public final class class_2512 {
    private class_2512() {
    }

    public static class_2487 method_10686(class_2680 state) {
        class_2487 tag = new class_2487();
        // No Properties tag, unlike Minecraft's.
        tag.putString("Name", state.toString());
        return tag;
    }

    public static class_2680 toBlockState(class_2487 tag) {
        class_2248 block = class_7923.field_41175.get(class_2960.parse(tag.getString("Name")));
        return (block == null ? class_2246.AIR : block).method_9564();
    }
}
