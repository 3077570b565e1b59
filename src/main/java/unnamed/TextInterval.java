/*
 * Immutable pair of int bounds checked in the constructor: start must be at least 0 and end at
 * least start, or IllegalArgumentException is thrown. Equality compares both bounds, and the hash
 * is start times 31 plus end.
 */
package unnamed;

public final class TextInterval {
    public final int start;
    public final int end;

    public TextInterval(int start, int end) {
        this.start = start;
        this.end = end;
        boolean z;
        // e.g. (-1, 3) fails here.
        if (start >= 0) {
            z = true;
        } else {
            z = false;
        }

        if (z == false) {
            String message = "negative start index";
            throw new IllegalArgumentException(message);
        }

        // Equal bounds pass, so (2, 2) is a valid zero-length interval, while (5, 3) throws.
        if (end >= start) {
            z = true;
        } else {
            z = false;
        }

        if (z == false) {
            String message = "end index greater than start";
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof TextInterval) {
                TextInterval other = (TextInterval) o;
                if (this.start != other.start) {
                    return false;
                }

                return this.end == other.end;
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // e.g. (2, 5) hashes to 2 * 31 + 5 = 67.
        int value = Integer.hashCode(start) * 31;
        return Integer.hashCode(end) + value;
    }

    @Override
    public final String toString() {
        return CodeHelpers.formatTwoInts(start, end, "Interval(start=", ", end=", ")");
    }
}
