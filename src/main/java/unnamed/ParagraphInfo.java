/*
 * Records where one paragraph sits within a larger text: its character range, its line range, and
 * its top and bottom. Its helpers shift rectangles vertically by top in either direction, and
 * shift packed ranges or clamp indices relative to startIndex. Equality, hash and string form
 * cover all seven fields.
 */
package unnamed;

public final class ParagraphInfo {
    public final TextParagraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    // The offset packs x = 0 into the high 32 bits and y = top into the low 32 bits.
    public final BoxRect translateByTop(BoxRect rect) {
        return rect.translate((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(this.top) & 0xffffffffL);
    }

    /**
     * value packs a start in its high 32 bits and an end in its low 32 bits. Both are shifted by
     * startIndex, e.g. with startIndex 100 the pair (2, 5) becomes (102, 105).
     */
    public final long offsetByStartIndex(long value, boolean isInclusiveStart) {
        // When isInclusiveStart is set and value equals TextRanges.ZERO, ZERO is returned
        // unshifted.
        if (isInclusiveStart) {
            long zero = TextRanges.ZERO;
            if (TextRanges.areEqual(value, zero)) {
                return zero;
            }
        }
        int tag = TextRanges.TAG;
        return RangePacker.pack(((int) (value >> 32)) + this.startIndex, ((int) (value & 4294967295L)) + this.startIndex);
    }

    /**
     * Mirror of translateByTop, using y = -top; e.g. with top 40 the rectangle moves by -40 on y
     * and 0 on x.
     */
    public final BoxRect translateByNegativeTop(BoxRect rect) {
        float negativeTop = -this.top;
        return rect.translate((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(negativeTop) & 0xffffffffL);
    }

    /**
     * Clamps into [startIndex, endIndex] and then subtracts startIndex; e.g. with range 10..20, 5
     * gives 0, 15 gives 5 and 25 gives 10.
     */
    public final int toLocalLineIndex(int i) {
        return MathUtils.clamp(i, this.startIndex, this.endIndex) - this.startIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParagraphInfo) {
                ParagraphInfo other = (ParagraphInfo) obj;
                // paragraph is compared by identity, not equals; the floats use Float.compare, so
                // NaN matches NaN.
                return this.paragraph == other.paragraph
                        && this.startIndex == other.startIndex
                        && this.endIndex == other.endIndex
                        && this.startLineIndex == other.startLineIndex
                        && this.endLineIndex == other.endLineIndex
                        && Float.compare(this.top, other.top) == 0
                        && Float.compare(this.bottom, other.bottom) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from paragraph's hash
        // and finally adding bottom's hash unmultiplied.
        return Float.hashCode(this.bottom) + CodeHelpers.hashFloat(this.top, CodeHelpers.hashInt(this.endLineIndex, CodeHelpers.hashInt(this.startLineIndex, CodeHelpers.hashInt(this.endIndex, CodeHelpers.hashInt(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "ParagraphInfo(paragraph=" + this.paragraph + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ", startLineIndex=" + this.startLineIndex + ", endLineIndex=" + this.endLineIndex + ", top=" + this.top + ", bottom=" + this.bottom + ")";
    }
}
