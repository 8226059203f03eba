/*
 * Network message carrying one boolean under the "throwable_toggle" id.
 */
package azre.throwables.network;

import azre.throwables.Throwables;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ThrowableTogglePayload(boolean enabled) implements class_8710 {
    public static final class_8710.class_9154<ThrowableTogglePayload> TYPE = new class_8710.class_9154<>(Throwables.id("throwable_toggle"));
    /**
     * Hand-written codec: encode writes the flag and decode reads it back, one boolean each way,
     * so any added field must be written and read in the same order.
     */
    public static final class_9139<class_9129, ThrowableTogglePayload> CODEC = new class_9139<>() {
        @Override
        public ThrowableTogglePayload decode(class_9129 buf) {
            return new ThrowableTogglePayload(buf.readBoolean());
        }

        @Override
        public void encode(class_9129 buf, ThrowableTogglePayload payload) {
            buf.method_52964(payload.enabled);
        }
    };

    @Override
    public class_8710.class_9154<ThrowableTogglePayload> method_56479() {
        return TYPE;
    }
}
