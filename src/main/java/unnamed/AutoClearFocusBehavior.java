/*
 * Immutable single-int holder whose equality, hash code and text form depend only on that int.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Null or any other type fails this check and yields false.
        if (o instanceof AutoClearFocusBehavior) {
            int other = ((AutoClearFocusBehavior) o).value;
            if (this.value == other) return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "AutoClearFocusBehavior(value=" + this.value + ")";
    }


}
