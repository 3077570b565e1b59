/*
 * Returns the single CompanionSerializer instance as the Codec for this type.
 */
package unnamed;

public final class ModelHintSerializerHolder {
    public final Codec serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
