/*
 * Returns the ElicitRequestURLParamsSerializer singleton as its Codec.
 */
package unnamed;

public final class SerializerAccess {
    public final Codec serializer() {
        return ElicitRequestURLParamsSerializer.INSTANCE;
    }
}
