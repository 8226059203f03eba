// Stand-in for Minecraft's EntityType (intermediary class_1299) with its Builder (class_1300) and
// EntityFactory (class_4049): a factory and the entity's dimensions.
package net.minecraft;

public class class_1299<T extends class_1297> {
    @SuppressWarnings("unchecked")
    public static final class_1299<class_1309> ZOMBIE = new class_1299<>(class_1309::new, 0.6F, 1.95F);
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, 0.6F, 1.8F);
    public static final class_1299<class_1542> ITEM = new class_1299<>(null, 0.25F, 0.25F);
    public static final class_1299<class_1667> ARROW = new class_1299<>(null, 0.5F, 0.5F);
    public static final class_1299<class_1686> POTION = new class_1299<>(null, 0.25F, 0.25F);

    private final class_4049<T> factory;
    final float width;
    final float height;

    public class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    /** The type parameter is raw so that an overloaded constructor reference still infers T from what it creates. */
    @SuppressWarnings("rawtypes")
    public interface class_4049<T extends class_1297> {
        T create(class_1299 type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Tracking range here and the update interval below are ignored, unlike Minecraft's
         * builder, which keeps both on the built type; method_5905 also ignores its id.
         */
        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1300<T> method_27300(int interval) {
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, width, height);
        }
    }
}
