/*
 * Returns the shared ModelSerializer instance as this type's serializer.
 */
package unnamed;

public final class ModelSerializerHolder {

    public final Codec serializer() {
        return ModelSerializer.INSTANCE;
    }
}
