/*
 * Fills lookup tables in the static block that map enum ordinals from kotlin-reflect's metadata
 * and descriptor kinds to 1-based case numbers. A switch then reads the number stored at the enum
 * value's ordinal. Each table is sized to its enum's values() length, and any slot not set stays
 * 0. Each store is in its own try block catching NoSuchFieldError, so one failing store does not
 * stop the rest.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$MemberKind;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Visibility;

// Tables mapping enum ordinals to switch case labels
public abstract class ProtoEnumSwitchMaps {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind;
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind;

    static {
        // MemberKind ordinals 0 to 3 map to 1 to 4 in the same order.
        int[] memberKindMap = new int[ProtoBuf$MemberKind.values().length];
        try {
            memberKindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            memberKindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            memberKindMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            memberKindMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind = memberKindMap;
        int[] callableKindMap = new int[CallableMemberDescriptor$Kind.values().length];
        try {
            callableKindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            callableKindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            callableKindMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            callableKindMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // The visibility order is not the identity: 0 maps to 1, 1 to 2, 4 to 3, 2 to 4, 3 to 5
        // and 5 to 6. For example, ordinal 4 selects case 3.
        int[] visibilityMap = new int[ProtoBuf$Visibility.values().length];
        try {
            visibilityMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            visibilityMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            visibilityMap[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            visibilityMap[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            visibilityMap[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            visibilityMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind = callableKindMap;
    }
}
