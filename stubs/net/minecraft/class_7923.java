// Stand-in for Minecraft's Registries (intermediary class_7923): the block, item and entity type registries.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>();
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>();
    public static final class_7922<class_1792> ITEM = new class_7922<>();

    private class_7923() {
    }
}
