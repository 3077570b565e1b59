/*
 * Error value identified only by an int message resource id, and compared and hashed by that id.
 */
package unnamed;

public final class MessageResError implements ErrorType {
    public final int messageResId;

    public MessageResError(int messageResId) {
        this.messageResId = messageResId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageResError) || this.messageResId != ((MessageResError) other).messageResId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.messageResId);
    }

    /**
     * The text is built by CodeHelpers.concatIntStr from the "Error(messageResId=" prefix, the id
     * and a closing parenthesis.
     */
    public String toString() {
        return CodeHelpers.concatIntStr(this.messageResId, "Error(messageResId=", ")");
    }
}
