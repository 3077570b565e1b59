/*
 * Mutable holder of one int count with value equality: instances are equal and hash alike when
 * their counts match.
 */
package unnamed;

public final class DeltaCounter {
    /**
     * Because equals and hashCode read this mutable field, changing it after the object is stored
     * in a hash-based collection changes its hash.
     */
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter counter = (DeltaCounter) other;
        return this.count == counter.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }
}
