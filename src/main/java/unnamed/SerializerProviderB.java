/*
 * Returns the shared ListResourceTemplatesResultSerializer instance; no state is held.
 */
package unnamed;

public final class SerializerProviderB {

    public SerializerProviderB() {
    }

    public final Codec serializer() {
        return ListResourceTemplatesResultSerializer.INSTANCE;
    }

}
