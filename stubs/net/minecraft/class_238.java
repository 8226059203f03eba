// Stand-in for Minecraft's Box (intermediary class_238): an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double field_1325;
    public final double maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public class_238(class_243 first, class_243 second) {
        this(first.field_1352, first.field_1351, first.field_1350, second.field_1352, second.field_1351, second.field_1350);
    }

    public class_238 method_1014(double amount) {
        return new class_238(minX - amount, minY - amount, minZ - amount, maxX + amount, field_1325 + amount, maxZ + amount);
    }

    public class_238 method_18804(class_243 movement) {
        return new class_238(minX + Math.min(0, movement.field_1352), minY + Math.min(0, movement.field_1351), minZ + Math.min(0, movement.field_1350),
                maxX + Math.max(0, movement.field_1352), field_1325 + Math.max(0, movement.field_1351), maxZ + Math.max(0, movement.field_1350));
    }

    public class_238 offset(double x, double y, double z) {
        return new class_238(minX + x, minY + y, minZ + z, maxX + x, field_1325 + y, maxZ + z);
    }

    public double min(int axis) {
        return axis == 0 ? minX : axis == 1 ? minY : minZ;
    }

    public double max(int axis) {
        return axis == 0 ? maxX : axis == 1 ? field_1325 : maxZ;
    }

    public boolean intersects(class_238 other) {
        for (int axis = 0; axis < 3; axis++) {
            if (min(axis) >= other.max(axis) || max(axis) <= other.min(axis)) {
                return false;
            }
        }
        return true;
    }

    public boolean contains(class_243 point) {
        // Points on the max faces count as inside here; Minecraft's Box excludes them.
        return point.field_1352 >= minX && point.field_1352 <= maxX && point.field_1351 >= minY && point.field_1351 <= field_1325
                && point.field_1350 >= minZ && point.field_1350 <= maxZ;
    }

    /** Where the segment from start to end first enters this box, with the face it crosses; null when it misses. */
    public class_3965 raycast(class_243 start, class_243 end, class_2338 blockPos) {
        double[] from = {start.field_1352, start.field_1351, start.field_1350};
        double[] delta = {end.field_1352 - from[0], end.field_1351 - from[1], end.field_1350 - from[2]};
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, field_1325, maxZ};
        double enter = 0.0;
        double exit = 1.0;
        int enterAxis = -1;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return null;
                }
                continue;
            }
            double near = ((delta[axis] > 0 ? min[axis] : max[axis]) - from[axis]) / delta[axis];
            double far = ((delta[axis] > 0 ? max[axis] : min[axis]) - from[axis]) / delta[axis];
            if (near > enter) {
                enter = near;
                enterAxis = axis;
            }
            exit = Math.min(exit, far);
            if (enter > exit) {
                return null;
            }
        }
        if (enterAxis < 0) {
            return null;
        }
        class_2350 side = switch (enterAxis) {
            case 0 -> delta[0] > 0 ? class_2350.field_11039 : class_2350.field_11034;
            case 1 -> delta[1] > 0 ? class_2350.DOWN : class_2350.field_11036;
            default -> delta[2] > 0 ? class_2350.field_11043 : class_2350.field_11035;
        };
        return new class_3965(new class_243(from[0] + delta[0] * enter, from[1] + delta[1] * enter, from[2] + delta[2] * enter), side, blockPos);
    }
}
