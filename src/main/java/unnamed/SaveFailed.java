/*
 * Save result carrying an optional error message. The fixed string resource
 * error_skill_save_failed serves as its fallback and is folded into the hash and text form.
 */
package unnamed;

import com.elsalix.zafiro.R;

public final class SaveFailed implements SaveResult {
    public final String message;

    public SaveFailed(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveFailed)) {
            return false;
        }
        return k41.h(this.message, ((SaveFailed) obj).message);
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // The resource id is constant, so only message changes the hash; a null message adds 0.
        return Integer.hashCode(R.string.error_skill_save_failed) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return Strings.j(R.string.error_skill_save_failed, "SaveFailed(message=", this.message, ", fallbackResId=", ")");
    }
}
