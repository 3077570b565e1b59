/*
 * Returns the same um.a from serializer on every call.
 */
package unnamed;

public final class SerializerProvider7 {
    public final hf2 serializer() {
        return um.a;
    }
}
