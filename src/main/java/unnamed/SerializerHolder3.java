/*
 * Returns the shared SerializerHolder3Serializer instance as this type's Codec.
 */
package unnamed;

public final class SerializerHolder3 {
    public final Codec serializer() {
        return SerializerHolder3Serializer.INSTANCE;
    }
}
