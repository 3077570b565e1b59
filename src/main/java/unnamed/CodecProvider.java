package unnamed;

public final class CodecProvider {
    /**
     * Returns the same shared instance on every call.
     */
    public final Codec serializer() {
        return ProvidedSerializer.INSTANCE;
    }
}
