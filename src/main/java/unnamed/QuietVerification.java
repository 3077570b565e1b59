/*
 * Exposes the window library's QUIET verification mode as a shared constant.
 */
package unnamed;

import androidx.window.core.VerificationMode;

public abstract class QuietVerification {
    public static final VerificationMode quietMode = VerificationMode.QUIET;
}
