/*
 * Companion that returns the ResourceTemplateReferenceSerializer singleton as its Codec.
 */
package unnamed;

public final class SerializerCompanion3 {
    public final Codec serializer() {
        return ResourceTemplateReferenceSerializer.INSTANCE;
    }
}
