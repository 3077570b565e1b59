/*
 * Result value holding one int, closedCount; equality, hash code and text come from that count
 * alone, so outcomes with equal counts are interchangeable.
 */
package unnamed;

public final class TerminalCloseAllOutcome {
    public final int closedCount;

    public TerminalCloseAllOutcome(int i) {
        this.closedCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalCloseAllOutcome)) {
            return false;
        }
        return this.closedCount == ((TerminalCloseAllOutcome) obj).closedCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.closedCount);
    }

    @Override
    public final String toString() {
        return CodeHelpers.concatIntStr(this.closedCount, "TerminalCloseAllOutcome(closedCount=", ")");
    }
}
