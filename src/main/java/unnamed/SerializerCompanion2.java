/*
 * Exposes ElicitRequestSerializer.INSTANCE as a Codec through serializer().
 */
package unnamed;

public final class SerializerCompanion2 {
    public final Codec serializer() {
        return ElicitRequestSerializer.INSTANCE;
    }
}
