/*
 * Wraps one value and delegates equality and hash to it; it equals only another instance of this
 * exact class whose value is equal.
 */
package unnamed;

public final class SingleValueHolder {
    public final HeldValue value;

    public SingleValueHolder(HeldValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {

            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            SingleValueHolder other = (SingleValueHolder) obj;

            // value must be non-null for equals and hashCode to work, since both call it directly.
            if (!value.equals(other.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
