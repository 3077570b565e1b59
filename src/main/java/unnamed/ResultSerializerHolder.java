/*
 * Returns the shared ResultSerializer.INSTANCE codec, the same object on every call.
 */
package unnamed;

public final class ResultSerializerHolder {
    public final Codec serializer() {
        return ResultSerializer.INSTANCE;
    }
}
