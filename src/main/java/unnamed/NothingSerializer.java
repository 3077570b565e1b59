/*
 * Codec for a type that has no values. decode always throws SerializationException, and the
 * descriptor returned is the shared NothingDescriptor.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class NothingSerializer implements Codec {

    public final Object decode(Decoder decoder) {
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    public final void encode(ValueEncoder encoder, Object value) {
        Void obj = (Void) value;
        obj.getClass();
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Shared instance. The class has no per-instance state.
     */
    public static final NothingSerializer INSTANCE = new NothingSerializer();

    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;
}
