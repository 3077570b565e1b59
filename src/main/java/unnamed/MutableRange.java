package unnamed;

public final class MutableRange {
    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    /**
     * Bit 4 of defaultsMask replaces end with Integer.MIN_VALUE, meaning "end not set yet". Bit 8
     * sets the tag to an empty string; without bit 8 the tag is the inline-content tag string.
     */
    public MutableRange(AnnotationItem item, int start, int end, int defaultsMask) {
        this(start, (defaultsMask & 4) != 0 ? Integer.MIN_VALUE : end, item, (defaultsMask & 8) != 0 ? "" : "androidx.compose.foundation.text.inlineContent");
    }

    /**
     * An unset end (Integer.MIN_VALUE) takes defaultEnd instead. If defaultEnd is also
     * Integer.MIN_VALUE, the precondition check fails rather than building a range with no end.
     */
    public final ItemRange toRange(int defaultEnd) {
        int endIndex = this.end;
        if (endIndex == Integer.MIN_VALUE) {
            endIndex = defaultEnd;
        }
        if (!(endIndex != Integer.MIN_VALUE)) {
            Preconditions.throwIllegalState("Item.end should be set first");
        }
        return new ItemRange(this.start, endIndex, this.item, this.tag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange mutableRange = (MutableRange) obj;
        if (!Objects2.areEqual(this.item, mutableRange.item) || this.start != mutableRange.start || this.end != mutableRange.end || !Objects2.areEqual(this.tag, mutableRange.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        return this.tag.hashCode() + CodeHelpers.hashInt(this.end, CodeHelpers.hashInt(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int endIndex = this.end;
        return "MutableRange(item=" + this.item + ", start=" + this.start + ", end=" + endIndex + ", tag=" + this.tag + ")";
    }

    /**
     * end is the only non-final field, so it can be assigned after construction; toRange reads it
     * at call time.
     */
    public MutableRange(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }
}
