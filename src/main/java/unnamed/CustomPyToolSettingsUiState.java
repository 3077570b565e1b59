/*
 * Immutable UI state for a tool settings screen. It holds the item list, the form state, loading
 * and saving flags, and an optional save progress, inline error and delete confirmation. Updates
 * build a new snapshot through copy, which takes each field either from the call or from the
 * source, depending on a bit mask. equals, hashCode and toString cover all seven fields; the last
 * three may be null.
 */
package unnamed;

import java.util.List;

public final class CustomPyToolSettingsUiState {
    public final List items;
    public final ToolFormState formState;
    public final boolean isLoading;
    public final boolean isSaving;
    public final SaveProgress saveProgress;
    public final InlineError inlineError;
    public final CustomPyToolDeleteConfirmationState deleteConfirmation;

    public CustomPyToolSettingsUiState(List items, ToolFormState formState, boolean isLoading, boolean isSaving, SaveProgress saveProgress, InlineError inlineError, CustomPyToolDeleteConfirmationState deleteConfirmation) {
        // items must be non-null: getClass throws NullPointerException on null.
        items.getClass();
        this.items = items;
        this.formState = formState;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.saveProgress = saveProgress;
        this.inlineError = inlineError;
        this.deleteConfirmation = deleteConfirmation;
    }

    /**
     * Each set bit in i makes copy ignore that argument and use the source's value instead: 1
     * items, 2 formState, 4 isLoading, 8 isSaving, 16 saveProgress, 32 inlineError, 64
     * deleteConfirmation. For example, i = 126 keeps every source field except the list, which
     * comes from the call.
     */
    public static CustomPyToolSettingsUiState copy(CustomPyToolSettingsUiState customPyToolSettingsUiState, List list, ToolFormState toolFormState, boolean z, boolean z2, SaveProgress saveProgress, InlineError inlineError, CustomPyToolDeleteConfirmationState deleteConfirmation, int i) {
        if ((i & 1) != 0) {
            list = customPyToolSettingsUiState.items;
        }
        if ((i & 2) != 0) {
            toolFormState = customPyToolSettingsUiState.formState;
        }
        if ((i & 4) != 0) {
            z = customPyToolSettingsUiState.isLoading;
        }
        if ((i & 8) != 0) {
            z2 = customPyToolSettingsUiState.isSaving;
        }
        if ((i & 16) != 0) {
            saveProgress = customPyToolSettingsUiState.saveProgress;
        }
        if ((i & 32) != 0) {
            inlineError = customPyToolSettingsUiState.inlineError;
        }
        if ((i & 64) != 0) {
            deleteConfirmation = customPyToolSettingsUiState.deleteConfirmation;
        }
        // The source, the chosen list and the chosen form state must be non-null. A null argument
        // whose bit is clear fails here rather than in the constructor.
        customPyToolSettingsUiState.getClass();
        list.getClass();
        toolFormState.getClass();
        return new CustomPyToolSettingsUiState(list, toolFormState, z, z2, saveProgress, inlineError, deleteConfirmation);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomPyToolSettingsUiState)) {
            return false;
        }
        CustomPyToolSettingsUiState customPyToolSettingsUiState = (CustomPyToolSettingsUiState) other;
        // Intrinsics.areEqual accepts null, so the list and the three optional fields may be null
        // on either side. formState is called directly, so it must be non-null.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.items, customPyToolSettingsUiState.items) && this.formState.equals(customPyToolSettingsUiState.formState) && this.isLoading == customPyToolSettingsUiState.isLoading && this.isSaving == customPyToolSettingsUiState.isSaving && kotlin.jvm.internal.Intrinsics.areEqual(this.saveProgress, customPyToolSettingsUiState.saveProgress) && kotlin.jvm.internal.Intrinsics.areEqual(this.inlineError, customPyToolSettingsUiState.inlineError) && kotlin.jvm.internal.Intrinsics.areEqual(this.deleteConfirmation, customPyToolSettingsUiState.deleteConfirmation);
    }

    public final int hashCode() {
        // Fields are folded left to right with multiplier 31: items first, then formState, then
        // the two booleans.
        int iM1 = (((this.formState.hashCode() + (this.items.hashCode() * 31)) * 31 + Boolean.hashCode(this.isLoading)) * 31 + Boolean.hashCode(this.isSaving)) * 31;
        SaveProgress saveProgress = this.saveProgress;
        // Each nullable field adds 0 when it is null.
        int iHashCode = (iM1 + (saveProgress == null ? 0 : saveProgress.hashCode())) * 31;
        InlineError inlineError = this.inlineError;
        int iHashCode2 = (iHashCode + (inlineError == null ? 0 : inlineError.hashCode())) * 31;
        CustomPyToolDeleteConfirmationState deleteConfirmation = this.deleteConfirmation;
        // A delete confirmation adds the hash of its value field, not its own hashCode.
        return iHashCode2 + (deleteConfirmation != null ? deleteConfirmation.value.hashCode() : 0);
    }

    public final String toString() {
        return "CustomPyToolSettingsUiState(items=" + this.items + ", formState=" + this.formState + ", isLoading=" + this.isLoading + ", isSaving=" + this.isSaving + ", saveProgress=" + this.saveProgress + ", inlineError=" + this.inlineError + ", deleteConfirmation=" + this.deleteConfirmation + ")";
    }
}
