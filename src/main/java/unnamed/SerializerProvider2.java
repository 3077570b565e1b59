/*
 * Hands out the shared ProvidedSerializer.INSTANCE codec on every serializer call.
 */
package unnamed;

public final class SerializerProvider2 {
    public final Codec serializer() {
        return ProvidedSerializer.INSTANCE;
    }
}
