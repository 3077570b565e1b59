/*
 * Chat action carrying one int percent; equals, hashCode and toString use only that field, so
 * actions with the same percent are equal and print as ChangeCompactionThreshold(percent=...).
 */
package unnamed;

public final class ChangeCompactionThreshold implements ChatAction {
    public final int percent;

    public ChangeCompactionThreshold(int i) {
        this.percent = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeCompactionThreshold)) {
            return false;
        }
        return this.percent == ((ChangeCompactionThreshold) obj).percent;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return CodeHelpers.concatIntStr(this.percent, "ChangeCompactionThreshold(percent=", ")");
    }
}
