/*
 * Save result that carries the failure reason and equals another failed result only when the
 * reasons are equal.
 */
package unnamed;

public final class SaveFailed2 implements SaveResult {
    public final SaveFailReason reason;

    public SaveFailed2(SaveFailReason saveFailReason) {
        this.reason = saveFailReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null reason would make equals and hashCode throw, since both call methods on it.
        return (obj instanceof SaveFailed2) && this.reason.equals(((SaveFailed2) obj).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as SaveFailed, without the trailing 2.
        StringBuilder sb = new StringBuilder("SaveFailed(reason=");
        sb.append(this.reason);
        sb.append(")");
        return sb.toString();
    }
}
