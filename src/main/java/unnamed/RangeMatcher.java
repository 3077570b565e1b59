/*
 * Finds the [start, end) span that covers index and records its bounds in start and offset, which
 * stay -1 until such a span is seen. getResult returns the matcher itself.
 */
package unnamed;

public final class RangeMatcher implements Matcher2 {

    public final int index;

    public int start = -1;

    public int offset = -1;

    public RangeMatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean matches(CharSequence text, int start, int end, MatchContext length) {
        int pos = this.index;

        // For index 5, span 3..7 records 3 and 7 and returns false, span 2..5 returns true, and
        // span 6..9 returns false.
        if (start <= pos && pos < end) {
            this.start = start;
            this.offset = end;
            return false;
        } else if (end <= pos) {
            return true;
        } else {
            return false;
        }
    }
}
