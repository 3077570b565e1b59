/*
 * Immutable record of a match with start and end positions, raw text and a kind label, equal to
 * another only when all four fields are equal. hashCode folds start, end and raw through
 * CodeHelpers with multiplier 31, then adds the hash of kind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MatchedSpan {
    public final int start;
    public final int end;
    public final String raw;
    public final String kind;

    /**
     * The parameters come in the order raw, start, kind, end, unlike the field order; only kind is
     * null-checked here.
     */
    public MatchedSpan(String raw, int start, String kind, int end) {
        kind.getClass();
        this.start = start;
        this.end = end;
        this.raw = raw;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchedSpan)) {
            return false;
        }
        MatchedSpan span = (MatchedSpan) other;
        return this.start == span.start && this.end == span.end && this.raw.equals(span.raw) && Intrinsics.areEqual(this.kind, span.kind);
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode() + CodeHelpers.hashString(CodeHelpers.hashInt(this.end, Integer.hashCode(this.start) * 31, 31), this.raw, 31);
    }

    @Override
    public final String toString() {
        return CodeHelpers.appendStrings(CodeHelpers.buildIntPairs(this.start, this.end, "MatchedSpan(start=", ", end=", ", raw="), this.raw, ", kind=", this.kind, ")");
    }
}
