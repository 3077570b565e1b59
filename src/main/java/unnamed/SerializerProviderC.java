/*
 * Returns the shared ToolResultContentSerializer instance; no state is held.
 */
package unnamed;

public final class SerializerProviderC {

    public SerializerProviderC() {
    }

    public final Codec serializer() {
        return ToolResultContentSerializer.INSTANCE;
    }

}
