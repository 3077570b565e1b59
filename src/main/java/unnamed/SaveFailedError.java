/*
 * Action error for a failed save, carrying an optional message and a fixed fallback string
 * resource. Equality compares only the message, while the hash and text form also fold in the
 * resource id.
 */
package unnamed;

import com.elsalix.zafiro.R;

public final class SaveFailedError implements ActionError {
    public final String message;

    public SaveFailedError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SaveFailedError) {
                SaveFailedError other = (SaveFailedError) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = this.message;
        // The hash is the message hash times 31 plus the id's hash; a null message adds 0, which
        // leaves just the id's hash.
        int hash = (message == null ? 0 : message.hashCode()) * 31;
        return Integer.hashCode(R.string.text_action_error_save_failed) + hash;
    }

    @Override
    public final String toString() {
        return "SaveFailed(message=" + message + ", fallbackResId=" + R.string.text_action_error_save_failed + ")";
    }
}
