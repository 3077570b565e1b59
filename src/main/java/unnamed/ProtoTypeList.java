/*
 * Holds a list of entries, built either from a metadata type table or directly from a given list.
 * The table constructor copies the table's types, and when bit 0 of the table's flags is set it
 * rebuilds every type at or past a threshold index from the table with an extra flag set. The
 * other methods read the same list as field specs, to compare two objects getter by getter, as
 * named entries to search by name, or as types by position. A caller must use methods that match
 * the kind of entries stored, or the casts throw ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeTable;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ProtoTypeList {
    public final List entries;

    public ProtoTypeList(ProtoBuf$TypeTable protoBuf$TypeTable) {
        protoBuf$TypeTable.getClass();

        List list = protoBuf$TypeTable.k;
        // When bit 0 is clear the table's list is used as is, with no rewrite.
        if ((protoBuf$TypeTable.i & 1) == 1) {
            int threshold = protoBuf$TypeTable.l;
            list.getClass();
            // Presized to the list's size when it is a collection, otherwise to 10.
            ArrayList rebuilt = new ArrayList(CollectionMapper.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index can only go negative after int overflow, which throws instead of
                // continuing.
                if (index < 0) {
                    ListChecks.throwIndexOverflow();
                    throw null;
                }
                ProtoBuf$Type type = (ProtoBuf$Type) next;
                // Types at or past the table's threshold index are rebuilt with an extra flag set.
                if (index >= threshold) {
                    type.getClass();
                    // The type is copied into a builder, bit 2 of the builder's flags and its
                    // field n are set, and a new type is built from it.
                    kotlin.reflect.jvm.internal.impl.metadata.m builder = ProtoBuf$Type.r(type);
                    builder.l |= 2;
                    builder.n = true;
                    type = builder.g();
                    // A rebuilt type that fails the a() check throws UninitializedMessageException
                    // instead of entering the list.
                    if (!type.a()) {
                        throw new UninitializedMessageException();
                    }
                }
                rebuilt.add(type);
                index = nextIndex;
            }
            list = rebuilt;
        }
        list.getClass();
        this.entries = list;
    }

    /**
     * Same reference, including both null, gives true, and a single null gives false. Arrays with
     * the same element type are compared by content, with Object arrays compared deeply. Anything
     * else, including arrays of different element types, falls back to equals.
     */
    public static boolean deepEquals(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null || obj2 == null) {
            return false;
        }
        if ((obj instanceof Object[]) && (obj2 instanceof Object[])) {
            return ArrayUtils.contentDeepEquals((Object[]) obj, (Object[]) obj2);
        }
        if ((obj instanceof boolean[]) && (obj2 instanceof boolean[])) {
            return Arrays.equals((boolean[]) obj, (boolean[]) obj2);
        }
        if ((obj instanceof byte[]) && (obj2 instanceof byte[])) {
            return Arrays.equals((byte[]) obj, (byte[]) obj2);
        }
        if ((obj instanceof char[]) && (obj2 instanceof char[])) {
            return Arrays.equals((char[]) obj, (char[]) obj2);
        }
        if ((obj instanceof short[]) && (obj2 instanceof short[])) {
            return Arrays.equals((short[]) obj, (short[]) obj2);
        }
        if ((obj instanceof int[]) && (obj2 instanceof int[])) {
            return Arrays.equals((int[]) obj, (int[]) obj2);
        }
        if ((obj instanceof long[]) && (obj2 instanceof long[])) {
            return Arrays.equals((long[]) obj, (long[]) obj2);
        }
        if ((obj instanceof float[]) && (obj2 instanceof float[])) {
            return Arrays.equals((float[]) obj, (float[]) obj2);
        }
        if ((obj instanceof double[]) && (obj2 instanceof double[])) {
            return Arrays.equals((double[]) obj, (double[]) obj2);
        }
        return obj.equals(obj2);
    }

    /**
     * Collects the index of every field spec whose getter returns different values for obj and
     * obj2, then passes that list through two collection helpers before returning it.
     */
    public final List changedIndices(Object obj, Object obj2) {
        // A null obj returns an empty list before any getter runs; obj2 is passed to each getter
        // without a null check.
        if (obj == null) {
            return EmptyList.b;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : this.entries) {
            FieldSpec fieldSpec = (FieldSpec) obj3;
            if (!deepEquals(fieldSpec.getter.invoke(obj), fieldSpec.getter.invoke(obj2))) {
                arrayList.add(obj3);
            }
        }
        // Second pass maps the differing specs to their index values, keeping the order in which
        // they were found.
        ArrayList arrayList2 = new ArrayList(CollectionMapper.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(Integer.valueOf(((FieldSpec) it.next()).index));
        }
        return CollectionsKt.V0(CollectionsKt.Z0(arrayList2));
    }

    /**
     * Linear scan that returns the first entry whose name equals str, or null when none matches.
     */
    public final NamedEntry findByName(String str) {
        str.getClass();
        Iterator it = this.entries.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (FormatSizeIcons.areEqual(((NamedEntry) obj).getName(), str)) {
                break;
            }
        }
        return (NamedEntry) obj;
    }

    /**
     * Same comparison as changedIndices, but it stops at the first difference; a null obj or an
     * empty list returns false.
     */
    public final boolean hasChanges(Object obj, Object obj2) {
        if (obj == null || this.entries.isEmpty()) {
            return false;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            FieldSpec fieldSpec = (FieldSpec) it.next();
            Object oInvoke = fieldSpec.getter.invoke(obj);
            Object oInvoke2 = fieldSpec.getter.invoke(obj2);
            if (!deepEquals(oInvoke, oInvoke2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the given list directly as entries, with no type-table rewrite.
     */
    public ProtoTypeList(List list) {
        this.entries = list;
    }

    /**
     * index must be within the list's bounds.
     */
    public ProtoBuf$Type getType(int index) {
        return (ProtoBuf$Type) this.entries.get(index);
    }
}
