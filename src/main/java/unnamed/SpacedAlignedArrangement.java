/*
 * Computes child positions along one axis with a fixed gap between neighbours, then shifts the
 * whole row by an optional aligner into the space left over. The gap is given in dp and rounded to
 * pixels on each call. The reversed path, taken only when reversed is set and the direction is
 * right-to-left, fills from the far end. The four-argument arrange delegates with left-to-right
 * direction, and equality and hash use spacing, reversed and alignment.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class SpacedAlignedArrangement implements LayoutArrangement, Arrangement {
    public final float spacing;
    public final boolean reversed;
    public final Aligner alignment;
    public final float cachedSpacing;

    public SpacedAlignedArrangement(float spacing, boolean reversed, Aligner alignment) {
        this.spacing = spacing;
        this.reversed = reversed;
        this.alignment = alignment;
        cachedSpacing = spacing;
    }

    @Override
    public final float getSpacing() {
        return cachedSpacing;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SpacedAlignedArrangement)) {
            return false;
        }

        SpacedAlignedArrangement other = (SpacedAlignedArrangement) o;
        if (!Modifier2.dpEquals(spacing, other.spacing) || reversed != other.reversed) {
            return false;
        }
        return Objects2.areEqual(alignment, other.alignment);
    }

    @Override
    public final void arrange(ScrollDelegate scrollDelegate, int size, int[] sizes, LayoutDirection direction, int[] outputPositions) {
        // Empty sizes leave outputPositions untouched.
        if (sizes.length != 0) {
            int spacingPx = scrollDelegate.roundToPx(spacing);
            boolean reversedLocal = this.reversed;
            int reverseFlag = 0;
            // e.g. reversed with Ltr still uses the forward loop below.
            if (reversedLocal && direction == LayoutDirection.Rtl) {
                reverseFlag = 1;
            }

            int leftover;

            if (reverseFlag != 0) {
                // Children are placed from the end of the available space.
                int outputIndex = 0;
                int length = sizes.length;
                int sizeIndex = 0;
                int carry = 0;

                while (sizeIndex < length) {
                    // Each child ends at the current remaining end, and the capped gap is then
                    // removed; e.g. size 100, sizes [30, 20] and gap 10 place the children at 70
                    // and 40 and end with size 30.
                    outputPositions[outputIndex] = Math.max(0, size - sizes[sizeIndex]);

                    carry = Math.min(spacingPx, outputPositions[outputIndex]);

                    size = outputPositions[outputIndex];
                    leftover = size - carry;

                    outputIndex++;
                    size = leftover;
                    sizeIndex++;
                }

                // The last gap was taken off past the final child, so adding it back gives the
                // free space before it: 30 + 10 = 40 in the example.
                leftover = size + carry;
            } else {
                int outputIndex = 0;
                int carry = 0;
                int position = 0; // running end of the last placed child plus spacing

                for (int childSize : sizes) {
                    // place at the current position, clamped so the child still fits
                    outputPositions[outputIndex] = Math.min(position, size - childSize);

                    // space left after placing the current child
                    leftover = size - outputPositions[outputIndex] - childSize;

                    // Capping the gap by what is left keeps position at or below size after each
                    // child.
                    carry = Math.min(spacingPx, leftover);

                    // next position is the current end plus the spacing
                    position = (outputPositions[outputIndex] + childSize) + carry;

                    outputIndex++;
                }

                // Removes the trailing gap; e.g. size 100, sizes [30, 20] and gap 10 give
                // positions 0 and 40, position 70, and leftover 100 - 70 + 10 = 40.
                leftover = size - position + carry;
            }

            Aligner alignmentValue = this.alignment;
            // Alignment runs only with an aligner and positive free space; otherwise the positions
            // stay as computed.
            if (alignmentValue != null && leftover > 0) {
                int alignmentOffset = alignmentValue.align(leftover, direction);

                if (reverseFlag != 0) {
                    // In the reversed layout the children already sit at the far end, so the shift
                    // is taken relative to that; e.g. leftover 40 and an aligner result of 10 move
                    // every child by -30.
                    alignmentOffset -= leftover;
                }

                // A zero shift skips the pass over all positions.
                if (alignmentOffset != 0) {
                    int outIndex = 0;
                    int length = outputPositions.length;
                    for (; outIndex < length; outIndex++) {
                        outputPositions[outIndex] += alignmentOffset;
                    }
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(spacing);
        int reviseSize = BooleanHashCombiner.combine(hash * 31, 31, reversed);
        Aligner alignmentValue = this.alignment;
        // A null alignment adds 0 to the hash.
        return reviseSize + (alignmentValue == null ? 0 : alignmentValue.hashCode());
    }

    @Override
    public final void arrange(int size, SizedFactory sizedFactory, int[] sizes, int[] outputPositions) {
        // With no direction given it lays out as left-to-right, which also rules out the reversed
        // path.
        arrange(sizedFactory, size, sizes, LayoutDirection.Ltr, outputPositions);
    }

    @Override
    public final String toString() {
        return (this.reversed ? "" : "Absolute") + "Arrangement#spacedAligned(" + Modifier2.dpToString(spacing) + ", " + alignment + ")";
    }
}
