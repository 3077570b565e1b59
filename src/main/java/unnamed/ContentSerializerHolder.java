/*
 * Returns the shared ContentSerializer.INSTANCE codec, the same object on every call.
 */
package unnamed;

public final class ContentSerializerHolder {
    public final Codec serializer() {
        return ContentSerializer.INSTANCE;
    }
}
