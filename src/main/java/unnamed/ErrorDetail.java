/*
 * Immutable error content holding a body string and two display flags, monospace and copy button.
 * Equality, hashing and the string form all cover those three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDetail implements ErrorContent {
    public final String body;
    public final boolean isMonospace;
    public final boolean showCopyButton;

    public ErrorDetail(boolean isMonospace, boolean showCopyButton, String body) {
        this.body = body;
        this.isMonospace = isMonospace;
        this.showCopyButton = showCopyButton;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ErrorDetail) {
            ErrorDetail info = (ErrorDetail) other;
            // The body is compared null-safely, so two details with null bodies and matching flags
            // are equal.
            if (Intrinsics.areEqual(this.body, info.body) && this.isMonospace == info.isMonospace && this.showCopyButton == info.showCopyButton) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null body hashes as 0, which keeps hashing in line with the null-safe body comparison
        // in equals.
        int h = body == null ? 0 : body.hashCode();
        h = BooleanHashCombiner.combine(h * 31, 31, isMonospace);
        return Boolean.hashCode(showCopyButton) + h;
    }

    @Override
    public final String toString() {
        StringBuilder createSb = new StringBuilder("ErrorDetail(title=, body=");
        createSb.append(this.body);
        createSb.append(", isMonospace=");
        createSb.append(this.isMonospace);
        createSb.append(", showCopyButton=");
        return createSb.append(this.showCopyButton).append(")").toString();
    }
}
