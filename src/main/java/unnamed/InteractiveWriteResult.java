/*
 * Immutable pair of a written byte count and a sequence number; two results are equal only when
 * both values match.
 */
package unnamed;

public final class InteractiveWriteResult {
    public final int bytesWritten;
    public final long sequence;

    public InteractiveWriteResult(int bytesWritten, long sequence) {
        this.bytesWritten = bytesWritten;
        this.sequence = sequence;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InteractiveWriteResult)) {
            return false;
        } else {
            InteractiveWriteResult result = (InteractiveWriteResult) other;
            if (this.bytesWritten != result.bytesWritten) {
                return false;
            } else {
                return this.sequence == result.sequence;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.bytesWritten);
        // Uses the usual 31-multiplier combination: bytesWritten 3 and sequence 5 give 3 * 31 + 5
        // = 98.
        return hash * 31 + Long.hashCode(this.sequence);
    }

    @Override
    public String toString() {
        return "InteractiveWriteResult(bytesWritten=" + this.bytesWritten + ", sequence=" + this.sequence + ")";
    }
}
