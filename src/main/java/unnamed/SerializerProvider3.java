/*
 * Hands out the shared RecordSerializer instance as the Codec for its type.
 */
package unnamed;

public final class SerializerProvider3 {
    public final Codec serializer() {
        return RecordSerializer.INSTANCE;
    }
}
