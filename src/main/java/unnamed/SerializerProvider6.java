/*
 * Hands out the shared MetaSerializer.INSTANCE codec through serializer() and keeps no state.
 */
package unnamed;

public final class SerializerProvider6 {
    public SerializerProvider6() {
    }

    public final Codec serializer() {
        return MetaSerializer.INSTANCE;
    }
}
