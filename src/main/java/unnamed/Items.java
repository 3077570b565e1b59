/*
 * Serializable holder of an enum value list and a type string, built from a deserializer's bitmask
 * of fields it has seen. Equality and hashing look only at the list.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class Items {
    public static final SerializerHolder2 Companion = new SerializerHolder2();
    public static final ValueHolder2[] childSerializers = new ValueHolder2[]{
            kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new CleanerFactory(8)), null
    };
    public final List enumValues;
    public final String type;

    public Items(int seen, String type, List enumValues) {
        // Bit 0 of seen marks enumValues as present. When that bit is clear, throwMissingFields is
        // called with required mask 1 and construction does not complete.
        if (1 != (seen & 1)) {
            CommonHelpersKt.throwMissingFields(seen, 1, ItemsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enumValues = enumValues;
        // When bit 1 (value 2) of seen is clear, type falls back to "string".
        if ((seen & 2) == 0) {
            this.type = "string";
        } else {
            this.type = type;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Only enumValues is compared, so two Items that differ only in type are equal. hashCode
        // matches this.
        if (this == obj) return true;
        if (!(obj instanceof Items)) return false;
        Items other = (Items) obj;
        if (!Objects2.equals(this.enumValues, other.enumValues)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return enumValues.hashCode();
    }

    @Override
    public final String toString() {
        return "Items(enumValues=" + enumValues + ")";
    }
}
