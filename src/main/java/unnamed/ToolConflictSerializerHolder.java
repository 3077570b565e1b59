/*
 * Returns the shared ToolConflictSerializer instance as this type's Codec.
 */
package unnamed;

public final class ToolConflictSerializerHolder {
    public final Codec serializer() {
        return ToolConflictSerializer.INSTANCE;
    }
}
