// Stand-in for Minecraft's Block (intermediary class_2248): hardness, a full-cube collision when solid,
// tags, a sound group and the item that places it.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2248 implements class_1935 {
    final Set<class_6862<class_2248>> tags = new HashSet<>();
    float hardness = 1.0F;
    boolean solid = true;
    class_2498 soundGroup;
    class_1792 item;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248 strength(float hardness) {
        this.hardness = hardness;
        return this;
    }

    public class_2248 noCollision() {
        this.solid = false;
        return this;
    }

    public class_2248 tag(class_6862<class_2248> tag) {
        tags.add(tag);
        return this;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 method_8389() {
        return item == null ? class_1802.AIR : item;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.method_10221(this));
    }
}
