/*
 * Immutable result of a Python execution step: a required status plus an optional file path and
 * optional inline text. equals, hashCode and toString cover all three fields. A null path or text
 * equals only another null and hashes as 0.
 */
package unnamed;

import com.elsalix.zafiro.chat.agentic.python.PyExecResult$Status;

public final class PyExecResult {

    public final PyExecResult$Status status;

    public final String filePath;

    public final String inlineText;

    public PyExecResult(PyExecResult$Status status, String filePath, String inlineText) {
        // Status must not be null, because getClass() throws on null. filePath and inlineText may
        // be null.
        status.getClass();
        this.status = status;
        this.filePath = filePath;
        this.inlineText = inlineText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PyExecResult)) {
            return false;
        } else {
            PyExecResult that = (PyExecResult) other;

            // Status is compared by identity. The two strings are compared with the null-tolerant
            // areEqual.
            if (this.status != that.status) {
                return false;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.filePath, that.filePath)) {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.inlineText, that.inlineText);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes (statusHash * 31 + pathHash) * 31 + textHash, with each null string counting as
        // 0. For example, both strings null gives statusHash * 961.
        int result = this.status.hashCode() * 31;
        int textHash = 0;

        int pathHash;
        if (this.filePath == null) {
            pathHash = 0;
        } else {
            pathHash = this.filePath.hashCode();
        }

        result = (result + pathHash) * 31;

        if (this.inlineText != null) {
            textHash = this.inlineText.hashCode();
        }

        return result + textHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PyExecResult(status=").append(this.status).append(", filePath=").append(this.filePath)
                .append(", inlineText=").append(this.inlineText).append(")").toString();
    }

}
