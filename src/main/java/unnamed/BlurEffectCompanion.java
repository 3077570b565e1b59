/*
 * Supplies the serializer by returning a fixed shared Codec instance.
 */
package unnamed;

public final class BlurEffectCompanion {
    public final Codec serializer() {
        return kotlinx.datetime.serializers.a.a_2;
    }
}
