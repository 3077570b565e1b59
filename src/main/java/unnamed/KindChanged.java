/*
 * A form event carrying a non-null String. Equality and hashing follow that string, so two events
 * with the same text compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KindChanged implements FormEvent {

    public final String value;

    public KindChanged(String value) {
        // getClass() throws NullPointerException on a null value, so a null value is rejected at
        // construction.
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof KindChanged) && Intrinsics.areEqual(this.value, ((KindChanged) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "KindChanged(value=" + this.value + ")";
    }
}
