/*
 * Empty message under the "start_charge" id; like the release message it carries no data, and
 * decoding always returns the shared INSTANCE.
 */
package azre.throwables.network;

import azre.throwables.Throwables;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record StartChargePayload() implements class_8710 {
    public static final StartChargePayload INSTANCE = new StartChargePayload();
    public static final class_8710.class_9154<StartChargePayload> TYPE = new class_8710.class_9154<>(Throwables.id("start_charge"));
    public static final class_9139<class_9129, StartChargePayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<StartChargePayload> method_56479() {
        return TYPE;
    }
}
