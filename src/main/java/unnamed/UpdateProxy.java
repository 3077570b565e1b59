package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProxy implements ProtocolChoice {

    public final String value;

    /**
     * value must be non-null: getClass() throws NullPointerException before the field is set, and
     * hashCode dereferences it.
     */
    public UpdateProxy(String value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateProxy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((UpdateProxy) obj).value)) {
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
        return "UpdateProxy(value=" + this.value + ")";
    }
}
