/*
 * Exposes PromptArgumentSerializer.INSTANCE as a Codec through serializer().
 */
package unnamed;

public final class SerializerCompanion {
    public final Codec serializer() {
        return PromptArgumentSerializer.INSTANCE;
    }
}
