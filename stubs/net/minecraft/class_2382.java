// Stand-in for Minecraft's Vec3i (intermediary class_2382): an integer 3D vector.
package net.minecraft;

public class class_2382 {
    private final int x;
    private final int y;
    private final int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2382 vector && vector.x == x && vector.y == y && vector.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        // Prints [x, y, z], while Minecraft's Vec3i prints named x, y and z fields.
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
