/*
 * Field-less network message keyed by "release_charge": its unit codec writes no bytes and every
 * decode yields INSTANCE, so the packet's arrival is the whole signal.
 */
package azre.throwables.network;

import azre.throwables.Throwables;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ReleaseChargePayload() implements class_8710 {
    public static final ReleaseChargePayload INSTANCE = new ReleaseChargePayload();
    public static final class_8710.class_9154<ReleaseChargePayload> TYPE = new class_8710.class_9154<>(Throwables.id("release_charge"));
    public static final class_9139<class_9129, ReleaseChargePayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<ReleaseChargePayload> method_56479() {
        return TYPE;
    }
}
