/*
 * Successful TerminalReadResult carrying the text that was read, the TerminalReadMode used, a
 * sequence number and a truncated flag. equals and hashCode both cover all four.
 */
package unnamed;

import com.elsalix.zafiro.chat.agentic.shell.TerminalReadMode;

public final class Success implements TerminalReadResult {
    public final String text;
    public final TerminalReadMode mode;
    public final long sequence;
    public final boolean truncated;

    public Success(String text, TerminalReadMode mode, long sequence, boolean truncated) {
        // No null checks happen here. equals calls text.equals, and hashCode calls text.hashCode
        // and mode.hashCode, so text must be non-null for both and mode must be non-null for
        // hashing.
        this.text = text;
        this.mode = mode;
        this.sequence = sequence;
        this.truncated = truncated;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Success) {
                Success success = (Success) obj;
                if (this.text.equals(success.text) && this.mode == success.mode && this.sequence == success.sequence && this.truncated == success.truncated) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from text.hashCode() * 31 + mode.hashCode(), multiplies by 31 and folds in
        // sequence through CodeHelpers.hashLong. It then adds Boolean.hashCode(truncated) without
        // a further multiply.
        return Boolean.hashCode(this.truncated) + CodeHelpers.hashLong((this.mode.hashCode() + (this.text.hashCode() * 31)) * 31, this.sequence, 31);
    }

    public final String toString() {
        return "Success(text=" + this.text + ", mode=" + this.mode + ", sequence=" + this.sequence + ", truncated=" + this.truncated + ')';
    }
}
