package unnamed;

public final class SerializerCompanion4 {
    /**
     * Always returns the single shared PayloadSerializer instance.
     */
    public final Codec serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
