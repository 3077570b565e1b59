/*
 * Value pairing a string key with a PendingAction, with the key exposed through KeyedStatus.
 * Equality and hashing use both fields, and the text form labels the value "Retrying".
 */
package unnamed;

public final class RetryAction implements KeyedStatus {

    public final String key;

    public final PendingAction action;

    public RetryAction(String str, PendingAction pendingAction) {
        this.key = str;
        this.action = pendingAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetryAction) {
                RetryAction other = (RetryAction) obj;
                // Both fields are dereferenced here, so a null key or action on this side throws
                // instead of returning false.
                if (this.key.equals(other.key) && this.action.equals(other.action)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        // Computes key.hashCode()*31 + action.hashCode(), combining the same two fields that
        // equals compares.
        return this.action.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Retrying(key=" + this.key + ", action=" + this.action + ")";
    }
}
