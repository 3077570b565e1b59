/*
 * Wraps a LiveState as a TurnResult whose equality, hash and text form all come from that single
 * result.
 */
package unnamed;

import com.elsalix.okia.conversation.LiveState;

public final class Completed implements TurnResult {
    public final LiveState result;

    public Completed(LiveState result) {
        // getClass on a null result throws NullPointerException before the field is set.
        result.getClass();
        this.result = result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Completed)) {
            return false;
        }
        Completed completed = (Completed) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.result, completed.result)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "Completed(result=" + this.result + ')';
    }
}
