/*
 * Returns the single shared codec, ProvidedCodec.INSTANCE, on every call.
 */
package unnamed;

public final class ImageContentSerializerProvider {
    public final Codec serializer() {
        return ProvidedCodec.INSTANCE;
    }
}
