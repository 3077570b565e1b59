/*
 * Chat result that carries an error message, an LlmErrorCode and an optional attempt count, with
 * equality based on the values of all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.elsalix.zafiro.chat.LlmErrorCode;

public final class LlmErrorResult implements ChatResult {
    public final Integer attempts;
    public final LlmErrorCode code;
    public final String message;

    public LlmErrorResult(String message, LlmErrorCode code, Integer attempts) {
        this.message = message;
        this.code = code;
        this.attempts = attempts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LlmErrorResult)) {
            return false;
        }
        LlmErrorResult llmErrorResult = (LlmErrorResult) obj;
        // Message and attempts are compared null-safely by equals, while code is compared by
        // reference.
        if (!Intrinsics.areEqual(this.message, llmErrorResult.message) || this.code != llmErrorResult.code || !Intrinsics.areEqual(this.attempts, llmErrorResult.attempts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = this.message;
        // Uses the usual multiply-by-31 combination with a null field counted as 0, so an instance
        // whose fields are all null hashes to 0.
        int iHashCode = (message == null ? 0 : message.hashCode()) * 31;
        LlmErrorCode llmErrorCode = this.code;
        int iHashCode2 = (iHashCode + (llmErrorCode == null ? 0 : llmErrorCode.hashCode())) * 31;
        Integer num = this.attempts;
        return iHashCode2 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output starts with Error( instead of the class name, e.g. Error(message=null,
        // code=null, attempts=null).
        return "Error(message=" + this.message + ", code=" + this.code + ", attempts=" + this.attempts + ")";
    }
}
