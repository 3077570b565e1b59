/*
 * A list request asking to delete the item at one index, compared and hashed by that index alone.
 */
package unnamed;

public final class RequestDeleteItem implements ListRequest {
    public final int index;

    public RequestDeleteItem(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RequestDeleteItem)) return false;
        RequestDeleteItem other = (RequestDeleteItem) o;
        return this.index == other.index;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the index itself, so equal requests always share a hash.
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return CodeHelpers.concatIntStr(this.index, "RequestDeleteItem(index=", ")");
    }
}
