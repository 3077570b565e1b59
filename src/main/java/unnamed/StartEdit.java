/*
 * Chat event carrying one int index; equality, hash code and text depend on that index alone, so
 * events with equal indexes are interchangeable.
 */
package unnamed;

public final class StartEdit implements ChatEvent {
    public final int index;

    public StartEdit(int i) {
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartEdit)) {
            return false;
        }
        return this.index == ((StartEdit) obj).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return CodeHelpers.concatIntStr(this.index, "StartEdit(index=", ")");
    }
}
