package unnamed;

public final class SerializerProvider5 {
    /**
     * Always returns the shared NumberIdSerializer instance, never a new one.
     */
    public final Codec serializer() {
        return NumberIdSerializer.INSTANCE;
    }
}
