// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): bytes written in order and read back.
package net.minecraft;

import java.util.ArrayDeque;

public class class_2540 {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public class_2540 method_52964(boolean value) {
        bytes.add((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return bytes.remove() != 0;
    }
}
