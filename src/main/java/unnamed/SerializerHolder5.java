/*
 * Exposes the single shared SerializerObject5 codec instance.
 */
package unnamed;

public final class SerializerHolder5 {
    public final Codec serializer() {
        return SerializerObject5.INSTANCE;
    }
}
