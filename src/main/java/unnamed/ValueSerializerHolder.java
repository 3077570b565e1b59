/*
 * Returns the shared RequestedSchemaSerializer instance as this holder's Codec.
 */
package unnamed;

public final class ValueSerializerHolder {

    public final Codec serializer() {
        return RequestedSchemaSerializer.instance;
    }
}
