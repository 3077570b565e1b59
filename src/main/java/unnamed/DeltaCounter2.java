/*
 * Mutable holder for one int count with value equality: instances with equal counts are equal,
 * hash on the count, and print as DeltaCounter(count=...).
 */
package unnamed;

public final class DeltaCounter2 {
    /**
     * Mutable yet used by equals and hashCode, so changing it while the object is a map key or set
     * member breaks lookups.
     */
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DeltaCounter2)) {
                return false;
            }
            if (this.count != ((DeltaCounter2) obj).count) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return CodeHelpers.formatWithInt(this.count, "DeltaCounter(count=", ")");
    }
}
