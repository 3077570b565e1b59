/*
 * Returns the shared DefaultSerializer instance; the provider holds no state.
 */
package unnamed;

public final class SerializerProviderA {

    public SerializerProviderA() {
    }

    public final Codec serializer() {
        return DefaultSerializer.INSTANCE;
    }

}
