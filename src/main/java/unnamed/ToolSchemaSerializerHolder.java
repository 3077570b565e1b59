/*
 * Returns the shared ToolSchemaSerializer instance as this type's Codec.
 */
package unnamed;

public final class ToolSchemaSerializerHolder {
    public final Codec serializer() {
        return ToolSchemaSerializer.INSTANCE;
    }
}
