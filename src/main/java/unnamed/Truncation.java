/*
 * An immutable value describing text content after possible truncation, with its total line and
 * byte counts and value equality over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Truncation {
    public final String content;
    public final boolean truncated;
    public final int totalLines;
    public final int totalBytes;

    /**
     * The constructor takes the two counts first, unlike the field order, so the int arguments
     * must stay in lines-then-bytes order.
     */
    public Truncation(int totalLines, int totalBytes, String content, boolean truncated) {
        this.content = content;
        this.truncated = truncated;
        this.totalLines = totalLines;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Truncation) {
            Truncation that = (Truncation) other;
            if (Intrinsics.areEqual(this.content, that.content) && this.truncated == that.truncated && this.totalLines == that.totalLines && this.totalBytes == that.totalBytes) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds content, then truncated, then totalLines, then totalBytes through factor
        // 31, covering the same fields that equals compares.
        int contentHash = BooleanHashCombiner.combine(this.content.hashCode() * 31, 31, this.truncated);
        int linesHash = CodeHelpers.hashInt(this.totalLines, contentHash, 31);
        return Integer.hashCode(this.totalBytes) + linesHash;
    }

    @Override
    public final String toString() {
        return "Truncation(content=" + this.content + ", truncated=" + this.truncated + ", totalLines=" + this.totalLines + ", totalBytes=" + this.totalBytes + ')';
    }

}
