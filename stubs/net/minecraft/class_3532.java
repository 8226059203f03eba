// Stand-in for Minecraft's MathHelper (intermediary class_3532).
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    /**
     * Exact Math.atan2 here; Minecraft's version uses a table-based approximation, so results can
     * differ slightly.
     */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double method_15350(double value, double min, double max) {
        return Math.clamp(value, min, max);
    }

    public static float method_15363(float value, float min, float max) {
        return Math.clamp(value, min, max);
    }

    public static float method_15393(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static float method_17821(float delta, float start, float end) {
        return start + delta * method_15393(end - start);
    }
}
