/*
 * Returns the shared ProgressSerializer instance as this holder's Codec.
 */
package unnamed;

public final class MaskingRuleFormStateSerializerHolder {

    public final Codec serializer() {
        return ProgressSerializer.instance;
    }
}
