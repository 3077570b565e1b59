/*
 * Protocol choice carrying a prompt string; it is hashed by that string and equals any other
 * UpdatePrompt with the same string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePrompt implements ProtocolChoice {

    public final String value;

    public UpdatePrompt(String str) {
        // A null string fails here with a NullPointerException, so value is never null.
        str.getClass();
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdatePrompt) && Intrinsics.areEqual(this.value, ((UpdatePrompt) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdatePrompt(value=" + this.value + ")";
    }
}
