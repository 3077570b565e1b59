/*
 * The serializable result of listing resources: the resources, an optional pagination cursor and
 * optional meta. The mask constructor takes one bit per field that was present in the input. The
 * ArrayList constructor builds a result holding only resources. equals and toString cover all
 * three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class ListResourcesResult implements SerializableMarker {

    public static final SerializerProvider3 Companion = new SerializerProvider3();
    /**
     * One slot per field, in descriptor order. Only resources has a serializer, built lazily once
     * in publication mode; the other two slots are null.
     */
    public static final ValueHolder2[] childSerializers = {
            kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new LazySerializerFactory(26)),
            null,
            null
    };
    public final List resources;
    /**
     * An opaque token representing the pagination position after the last returned result. If present,
     * there may be more results available.
     */
    public final String nextCursor;
    public final McpRequest meta;

    public ListResourcesResult(int constructor_mask, List resources, String nextCursor, McpRequest meta) {
        // Bit 1 means resources was present. Without it, throwMissingFields reports the gap
        // against ListResourcesResultSerializer's descriptor, and the throw null after it is
        // reached only if that call returns.
        if (1 != (constructor_mask & 1)) {
            CommonHelpersKt.throwMissingFields(constructor_mask, 1, ListResourcesResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.resources = resources;
        // An absent optional field becomes null whatever its argument holds. Mask 5 (bits 1 and 4)
        // keeps resources and meta but sets nextCursor to null.
        if ((constructor_mask & 2) == 0) {
            this.nextCursor = null;
        } else {
            this.nextCursor = nextCursor;
        }
        if ((constructor_mask & 4) == 0) {
            this.meta = null;
        } else {
            this.meta = meta;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListResourcesResult)) {
            return false;
        }
        ListResourcesResult other = (ListResourcesResult) o;
        if (!FormatSizeIcons.areEqual(resources, other.resources)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(nextCursor, other.nextCursor)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(meta, other.meta)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = resources.hashCode();
        int result2 = result * 31;
        String nextCursor = this.nextCursor;
        int result3 = (result2 + (nextCursor == null ? 0 : nextCursor.hashCode())) * 31;
        McpRequest meta = this.meta;
        // meta is hashed through its values field. A null cursor or a null meta adds 0.
        return result3 + (meta == null ? 0 : meta.values.hashCode());
    }

    @Override
    public final String toString() {
        return "ListResourcesResult(resources=" + resources + ", nextCursor=" + nextCursor + ", " +
                "meta=" + meta + ")";
    }

    public ListResourcesResult(ArrayList arrayList) {
        this.resources = arrayList;
        this.nextCursor = null;
        this.meta = null;
    }
}
