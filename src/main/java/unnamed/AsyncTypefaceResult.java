/*
 * Wraps one result object as a value, so its equality, hash code and text form all come from that
 * single field.
 */
package unnamed;

public final class AsyncTypefaceResult {
    public final Object result;

    public AsyncTypefaceResult(Object result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof AsyncTypefaceResult) {
            Object other = ((AsyncTypefaceResult) o).result;
            if (Objects2.areEqual(result, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // A null result hashes to 0 instead of throwing; e.g. new
        // AsyncTypefaceResult(null).hashCode() is 0.
        if (result == null) {
            return 0;
        }
        return result.hashCode();
    }

    @Override
    public final String toString() {
        return "AsyncTypefaceResult(result=" + result + ")";
    }
}
