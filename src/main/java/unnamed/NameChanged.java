/*
 * Edit event carrying a non-null new name. Equality compares value with Intrinsics.areEqual and
 * the hash is value's hash, so two events with the same text are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NameChanged implements EditEvent {
    public final String value;

    public NameChanged(String value) {
        // A null value throws NullPointerException here.
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameChanged)) {
            return false;
        }
        NameChanged nameChanged = (NameChanged) obj;
        if (!Intrinsics.areEqual(this.value, nameChanged.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "NameChanged(value=" + this.value + ")";
    }
}
