// Stand-in for Minecraft's Item (intermediary class_1792): a stack size and default components;
// register adds an item to the item registry under minecraft:<name>.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    final Map<class_9331<?>, Object> components = new HashMap<>();
    int maxCount = 64;

    public static <T extends class_1792> T register(String name, T item) {
        return class_2378.method_10230(class_7923.ITEM, class_2960.parse(name), item);
    }

    public class_1792 maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public <T> class_1792 component(class_9331<T> type, T value) {
        components.put(type, value);
        return this;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.ITEM.method_10221(this));
    }
}
