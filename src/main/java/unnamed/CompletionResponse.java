/*
 * Immutable completion result holding a required list of values, an optional end index and an
 * optional has-more flag. The constructor takes a presence bitmask, reports a missing list against
 * CompletionSerializer's descriptor, and rejects lists longer than 100 items. equals, hashCode and
 * toString cover all three fields.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class CompletionResponse {
    public static final CompletionCompanion Companion = new CompletionCompanion();
    /**
     * Only the first slot holds a value, built from a StaticValueSupplier with
     * LazyThreadSafetyMode.PUBLICATION; the other two slots are null.
     */
    public static final ValueHolder2[] serializers = {kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new StaticValueSupplier(22)), null, null};

    public final List fields;

    public final Integer endIndex;
    public final Boolean hasMore;

    /**
     * Bit 1 of i marks the list as present and is required; bit 2 gates endIndex and bit 4 gates
     * hasMore. So i = 5 keeps list and bool but leaves endIndex null even when num is non-null.
     */
    public CompletionResponse(int i, List list, Integer num, Boolean bool) {
        if (1 != (i & 1)) {
            CommonHelpersKt.throwMissingFields(i, 1, CompletionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fields = list;
        if ((i & 2) == 0) {
            this.endIndex = null;
        } else {
            this.endIndex = num;
        }
        if ((i & 4) == 0) {
            this.hasMore = null;
        } else {
            this.hasMore = bool;
        }
        // The size limit is checked after the fields are assigned, so 100 items pass and 101 fail
        // through Errors.fail.
        if (list.size() > 100) {
            Errors.fail(Strings.formatCountMessage(list.size(), "Completion 'values' must not exceed 100 items, got "));
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletionResponse)) {
            return false;
        }
        CompletionResponse completionResponse = (CompletionResponse) obj;
        if (!FormatSizeIcons.areEqual(this.fields, completionResponse.fields) || !FormatSizeIcons.areEqual(this.endIndex, completionResponse.endIndex) || !FormatSizeIcons.areEqual(this.hasMore, completionResponse.hasMore)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.fields.hashCode() * 31;
        Integer num = this.endIndex;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Boolean bool = this.hasMore;
        return hashCode2 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Completion(values=" + this.fields + ", total=" + this.endIndex + ", hasMore=" + this.hasMore + ")";
    }
}
