/*
 * Immutable snapshot of the runtime control settings screen. It holds the timeout, retry limit,
 * screen and repetition options, compaction threshold, the open dialog if any, and a loading flag.
 * New states come from copy, which merges chosen arguments with an existing state. Instances
 * compare and hash by all seven fields.
 */
package unnamed;

import com.elsalix.zafiro.settings.model.RepetitionSensitivity;

public final class RuntimeControlUiState {
    public final long idleTimeoutSeconds;
    public final int retryMaxAttempts;
    public final boolean keepScreenOn;
    public final RepetitionSensitivity repetitionSensitivity;
    public final int compactionThresholdPercent;
    public final RuntimeControlNotice activeDialog;
    public final boolean isLoading;

    public RuntimeControlUiState(
            long idleTimeoutSeconds,
            int retryMaxAttempts,
            boolean keepScreenOn,
            RepetitionSensitivity repetitionSensitivity,
            int compactionThresholdPercent,
            RuntimeControlNotice activeDialog,
            boolean isLoading
    ) {
        this.idleTimeoutSeconds = idleTimeoutSeconds;
        this.retryMaxAttempts = retryMaxAttempts;
        this.keepScreenOn = keepScreenOn;
        this.repetitionSensitivity = repetitionSensitivity;
        this.compactionThresholdPercent = compactionThresholdPercent;
        this.activeDialog = activeDialog;
        this.isLoading = isLoading;
    }

    /**
     * Each set mask value keeps the existing field and ignores the argument: 1 idleTimeoutSeconds,
     * 2 retryMaxAttempts, 4 keepScreenOn, 8 repetitionSensitivity, 16 compactionThresholdPercent,
     * 32 activeDialog, 64 isLoading. Example: mask 63 keeps the first six fields and takes only
     * isLoading from the arguments, while mask 0 uses every argument as given.
     */
    public static RuntimeControlUiState copy(
            RuntimeControlUiState state,
            long idleTimeoutSeconds,
            int retryMaxAttempts,
            boolean keepScreenOn,
            RepetitionSensitivity repetitionSensitivity,
            int compactionThresholdPercent,
            RuntimeControlNotice activeDialog,
            boolean isLoading,
            int mask
    ) {
        if ((mask & 1) != 0) {
            idleTimeoutSeconds = state.idleTimeoutSeconds;
        }

        if ((mask & 2) != 0) {
            retryMaxAttempts = state.retryMaxAttempts;
        }

        if ((mask & 4) != 0) {
            keepScreenOn = state.keepScreenOn;
        }

        if ((mask & 8) != 0) {
            repetitionSensitivity = state.repetitionSensitivity;
        }

        if ((mask & 16) != 0) {
            compactionThresholdPercent = state.compactionThresholdPercent;
        }

        if ((mask & 32) != 0) {
            activeDialog = state.activeDialog;
        }

        if ((mask & 64) != 0) {
            isLoading = state.isLoading;
        }
        // The given state is only read; the result is always a new instance.
        return new RuntimeControlUiState(
                idleTimeoutSeconds, retryMaxAttempts, keepScreenOn, repetitionSensitivity, compactionThresholdPercent, activeDialog, isLoading
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuntimeControlUiState)) {
            return false;
        }

        final RuntimeControlUiState state = (RuntimeControlUiState) obj;
        if (!(idleTimeoutSeconds == state.idleTimeoutSeconds)) {
            return false;
        }
        if (retryMaxAttempts != state.retryMaxAttempts) {
            return false;
        }
        if (!(keepScreenOn == state.keepScreenOn)) {
            return false;
        }
        // repetitionSensitivity is compared by reference, while activeDialog goes through the
        // null-safe areEqual.
        if (repetitionSensitivity != state.repetitionSensitivity) {
            return false;
        }
        if (compactionThresholdPercent != state.compactionThresholdPercent) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(activeDialog, state.activeDialog)) {
            return false;
        }
        return isLoading == state.isLoading;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in declaration order with multiplier 31. repetitionSensitivity is
        // dereferenced, so it must be non-null here, while a null activeDialog contributes 0.
        int result = Long.hashCode(idleTimeoutSeconds) * 31;
        result = (((result + Integer.hashCode(retryMaxAttempts)) * 31) + Boolean.hashCode(keepScreenOn)) * 31;
        result = (repetitionSensitivity.hashCode() + result) * 31;
        result = (result + Integer.hashCode(compactionThresholdPercent)) * 31;
        // the dialog is a singleton object with a fixed hash
        int dialogHash;
        if (activeDialog == null) {
            dialogHash = 0;
        } else {
            // Every non-null dialog adds the same constant, so states that differ only in their
            // dialog share a hash; equals still tells them apart.
            dialogHash = 1588436784;
        }
        result = (result + dialogHash) * 31;
        // isLoading is added last, with no further multiply.
        return Boolean.hashCode(isLoading) + result;
    }

    @Override
    public final String toString() {
        return "RuntimeControlUiState(idleTimeoutSeconds="
                + idleTimeoutSeconds
                + ", retryMaxAttempts="
                + retryMaxAttempts
                + ", keepScreenOn="
                + keepScreenOn
                + ", repetitionSensitivity="
                + repetitionSensitivity
                + ", compactionThresholdPercent="
                + compactionThresholdPercent
                + ", activeDialog="
                + activeDialog
                + ", isLoading="
                + isLoading
                + ")";
    }
}
