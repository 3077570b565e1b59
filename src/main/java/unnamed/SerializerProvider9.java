/*
 * Returns the shared SerializerHolder.INSTANCE codec as this provider's serializer.
 */
package unnamed;

public final class SerializerProvider9 {
    public final Codec serializer() {
        return SerializerHolder.INSTANCE;
    }
}
