package unnamed;

public final class SerializerCompanion {

    /**
     * Returns the shared UrlElicitationRequiredDataSerializer.INSTANCE on every call.
     */
    public final hf2 serializer() {
        return UrlElicitationRequiredDataSerializer.INSTANCE;
    }
}
