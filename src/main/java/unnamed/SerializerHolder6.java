package unnamed;

public final class SerializerHolder6 {
    /**
     * Every call returns the same shared UsageSerializer instance.
     */
    public final Codec serializer() {
        return UsageSerializer.INSTANCE;
    }
}
