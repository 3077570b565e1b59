package unnamed;

public final class SerializerProvider4 {
    /**
     * Always returns the same shared serializer instance.
     */
    public final Codec serializer() {
        return JsonRpcNotificationSerializer.INSTANCE;
    }
}
