// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334).
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9285> field_49636 = new class_9331<>("attribute_modifiers");
    public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents");
    /** Food: the nutrition it gives. */
    public static final class_9331<Integer> field_50075 = new class_9331<>("food");
    /**
     * One stack here; Minecraft's component holds a list.
     */
    public static final class_9331<class_1799> CHARGED_PROJECTILES = new class_9331<>("charged_projectiles");

    private class_9334() {
    }
}
