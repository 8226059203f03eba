// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
        this.components = new HashMap<>(this.item.components);
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return item == class_1802.AIR || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public int getCount() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int method_7914() {
        return item.maxCount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public class_1799 method_46651(int newCount) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, newCount);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> T method_57825(class_9331<T> type, T fallback) {
        T value = method_57824(type);
        return value == null ? fallback : value;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    public <T> class_1799 set(class_9331<T> type, T value) {
        components.put(type, value);
        return this;
    }

    public class_2520 method_57358(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        // Only the id and count are written and components are dropped, unlike Minecraft, so a
        // stack read back by method_57360 carries just its item's defaults.
        tag.putString("id", item.toString());
        tag.method_10569("count", count);
        return tag;
    }

    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element) {
        if (!(element instanceof class_2487 tag)) {
            return Optional.empty();
        }
        class_1792 item = class_7923.ITEM.get(class_2960.parse(tag.getString("id")));
        return item == null ? Optional.empty() : Optional.of(new class_1799(item, tag.method_10550("count")));
    }

    @Override
    public String toString() {
        return getCount() + " " + method_7909();
    }
}
