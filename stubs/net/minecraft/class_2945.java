// Stand-in for Minecraft's DataTracker (intermediary class_2945) and its Builder (class_9222).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private final Map<class_2940<?>, Object> values;

    private class_2945(Map<class_2940<?>, Object> values) {
        this.values = values;
    }

    /**
     * Ignores entityClass, while Minecraft numbers each key within its entity class.
     */
    public static <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) {
        return new class_2940<>(handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key)) {
            throw new IllegalStateException("Tracked data was never added: " + key.handler);
        }
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        method_12789(key);
        // Unlike Minecraft's set, this sets no dirty flag.
        values.put(key, value);
    }

    public static class class_9222 {
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            values.put(key, value);
            return this;
        }

        public class_2945 build() {
            return new class_2945(values);
        }
    }
}
