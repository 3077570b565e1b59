/*
 * One shared instance whose serializer() always returns the same SerializerProvider.SERIALIZER.
 */
package unnamed;

public final class SerializerHolder7 {
    public static final SerializerHolder7 INSTANCE = new SerializerHolder7();

    public final TypeSerializer serializer() {
        return SerializerProvider.SERIALIZER;
    }
}
