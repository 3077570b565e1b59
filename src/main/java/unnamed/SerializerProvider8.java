/*
 * Returns the shared serializer ww2.a on each call.
 */
package unnamed;

public final class SerializerProvider8 {
    public final hf2 serializer() {
        return ww2.a;
    }
}
