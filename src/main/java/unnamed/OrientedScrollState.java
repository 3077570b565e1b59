/*
 * Tracks a packed two-float offset, optionally bound to one axis, and reports how far the
 * accumulated movement overshoots a threshold. applyDelta adds each delta to the stored offset
 * and, once the measured distance reaches the target, returns the excess. toFloatAlongAxis picks
 * the axis component for it. readHeaders reuses the same two fields as a byte source and a read
 * limit to parse header lines until a blank one.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.io.EOFException;

public final class OrientedScrollState {
    /**
     * Holds an Orientation, or null for free two-dimensional tracking, when used by applyDelta;
     * readHeaders instead casts it to ByteSource.
     */
    public Object orientation;
    /**
     * Two floats packed into one long for applyDelta; readHeaders passes it to readUtf8 as a limit
     * and lowers it by each line's length.
     */
    public long offset;

    public OrientedScrollState(Orientation orientation, int n) {
        // Bit 0 of n set means no orientation: n = 1 gives free tracking, n = 0 keeps the given
        // orientation; the offset starts at 0.
        this(0L, (n & 1) != 0 ? null : orientation);
    }

    public static long applyDelta(OrientedScrollState $this$applyDelta, long delta, float target) {
        // The offset keeps accumulating across calls and is not reset here, so each call measures
        // the running total.
        $this$applyDelta.offset = Offset.plus($this$applyDelta.offset, delta);
        // Without an orientation the Euclidean distance is compared with target; with one, only
        // the absolute component along the axis is compared.
        if (($this$applyDelta.orientation == null ? Offset.getDistance($this$applyDelta.offset) : Math.abs($this$applyDelta.toFloatAlongAxis($this$applyDelta.offset))) >= target) {
            if ($this$applyDelta.orientation == null) {
                // Shortens the vector by target and keeps its direction: offset (3, 4) with target
                // 2 has distance 5 and unit vector (0.6, 0.8), giving (1.8, 2.4).
                return Offset.minus($this$applyDelta.offset, Offset.times(Offset.div($this$applyDelta.offset, Offset.getDistance($this$applyDelta.offset)), target));
            }
            // Moves the axis component toward zero by target: along -5 with target 2 gives -5 -
            // (-1 × 2) = -3.
            float along = $this$applyDelta.toFloatAlongAxis($this$applyDelta.offset) - Math.signum($this$applyDelta.toFloatAlongAxis($this$applyDelta.offset)) * target;
            // Component across the axis: low bits (y) for horizontal, high bits (x) otherwise
            float across = Float.intBitsToFloat((int) ($this$applyDelta.orientation == Orientation.Horizontal ? $this$applyDelta.offset & 0xFFFFFFFFL : $this$applyDelta.offset >> 32));
            if ($this$applyDelta.orientation == Orientation.Horizontal) {
                // Repacks with the axis component in the high half for horizontal and in the low
                // half otherwise, matching toFloatAlongAxis.
                return (long) Float.floatToRawIntBits(along) << 32 | Float.floatToRawIntBits(across) & 0xFFFFFFFFL;
            }
            return (long) Float.floatToRawIntBits(across) << 32 | Float.floatToRawIntBits(along) & 0xFFFFFFFFL;
        }
        // Packed (NaN, NaN): unspecified offset
        return 9205357640488583168L;
    }

    public final float toFloatAlongAxis(long $this$toFloatAlongAxis) {
        // Horizontal reads the high 32 bits as a float; any other orientation, including null,
        // reads the low 32 bits.
        return this.orientation == Orientation.Horizontal ? Float.intBitsToFloat((int) ($this$toFloatAlongAxis >> 32)) : Float.intBitsToFloat((int) ($this$toFloatAlongAxis & 0xFFFFFFFFL));
    }

    public final PathData readHeaders() throws EOFException {
        HeaderListBuilder builder$iv = new HeaderListBuilder(2, false);
        while (true) {
            String line$iv = ((ByteSource) this.orientation).readUtf8(this.offset);
            this.offset -= (long) line$iv.length();
            CharSequence charSequence = line$iv;
            // An empty line ends the header block and returns everything collected so far.
            if (charSequence.length() == 0) {
                return builder$iv.build();
            }
            int pos = StringUtils.indexOf(charSequence, ':', 1, 4);
            // When a ':' is found, the text before it becomes the name and the text after it the
            // value; otherwise a leading ':' is dropped and the line is stored with an empty name.
            if (pos != -1) {
                builder$iv.addKeyValue(line$iv.substring(0, pos), line$iv.substring(pos + 1));
            } else {
                if (line$iv.charAt(0) == ':') {
                    String str = line$iv;
                    builder$iv.addKeyValue("", str.substring(1));
                } else {
                    builder$iv.addKeyValue("", line$iv);
                }
            }
        }
    }

    public OrientedScrollState(long offset, Orientation orientation) {
        this.orientation = orientation;
        this.offset = offset;
    }

    public OrientedScrollState() {
    }
}
