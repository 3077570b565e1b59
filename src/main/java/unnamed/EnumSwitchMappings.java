/*
 * Builds switch lookup tables at class load. Each int array is sized to an enum's constant count
 * and maps an ordinal to a 1-based case number. Only the variance table and the deprecation-level
 * table are published through the static fields. Every store sits in its own try block, so a
 * NoSuchFieldError skips just that entry.
 */
package unnamed;

import kotlin.DeprecationLevel;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public abstract class EnumSwitchMappings {
    /**
     * Indexed by ProtoBuf TypeParameter Variance ordinal; after loading, ordinals 0, 1 and 2 hold
     * 1, 2 and 3.
     */
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$TypeParameter$Variance;
    /**
     * Indexed by DeprecationLevel ordinal and filled the same way, so the entry for ordinal 2
     * reads 3.
     */
    public static final int[] $SwitchMap$kotlin$DeprecationLevel;

    static {
        // Sizing by values().length gives one slot per constant, and any slot that is not written
        // stays 0.
        int[] variances = new int[ProtoBuf.TypeParameter.Variance.values().length];
        try {
            // A NoSuchFieldError caught here leaves this slot 0 and lets the remaining stores
            // still run.
            variances[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variances[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variances[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] projections = new int[ProtoBuf.Type.Argument.Projection.values().length];
        try {
            projections[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            projections[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            projections[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            projections[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] versionKinds = new int[ProtoBuf.VersionRequirement.VersionKind.values().length];
        try {
            versionKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            versionKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            versionKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$TypeParameter$Variance = variances;
        // The same scheme applies to DeprecationLevel: ordinal 0 maps to 1, 1 to 2 and 2 to 3.
        int[] levels = new int[DeprecationLevel.values().length];
        try {
            levels[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DeprecationLevel level = DeprecationLevel.WARNING;
            levels[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DeprecationLevel level = DeprecationLevel.WARNING;
            levels[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$DeprecationLevel = levels;
        int[] effectTypes = new int[ProtoBuf.Effect.EffectType.values().length];
        try {
            effectTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            effectTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            effectTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] invocationKinds = new int[ProtoBuf.Effect.InvocationKind.values().length];
        try {
            invocationKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            invocationKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            invocationKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] constantValues = new int[ProtoBuf.Expression.ConstantValue.values().length];
        try {
            constantValues[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            constantValues[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            constantValues[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
