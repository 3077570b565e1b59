/*
 * Returns the shared serializer held in SerializerHolder.a.
 */
package unnamed;

public final class SerializerCompanion {

    public final hf2 serializer() {
        return SerializerHolder.a;
    }
}
