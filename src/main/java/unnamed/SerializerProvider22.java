package unnamed;

public final class SerializerProvider22 {
    /**
     * Returns the shared un0.a on every call; nothing is built per call.
     */
    public final hf2 serializer() {
        return un0.a;
    }
}
