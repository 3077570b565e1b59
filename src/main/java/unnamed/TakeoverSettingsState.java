/*
 * Immutable screen state for takeover rule settings: the rule items, a default target, the edit
 * draft, loading and saving flags, an optional inline error and an optional delete confirmation.
 * Each update builds a new instance through the static copy, which picks each field either from an
 * existing state or from its arguments according to a bitmask. equals and hashCode both read all
 * seven fields, so a state rebuilt with the same values compares equal to the old one.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.model.TakeoverTarget;

import java.util.List;

public final class TakeoverSettingsState {

    @org.jetbrains.annotations.NotNull
    public final java.util.List<TakeoverRuleUi> items;

    @org.jetbrains.annotations.NotNull
    public final com.elsalix.zafiro.app.ui.model.TakeoverTarget defaultTarget;

    @org.jetbrains.annotations.NotNull
    public final TakeoverDraftUi formState;

    /**
     * isLoading and isSaving are separate flags, and this class does not stop both from being true
     * at once.
     */
    public final boolean isLoading;

    public final boolean isSaving;

    /**
     * Null means no error is held; equals treats two nulls as equal and hashCode counts a null as
     * 0.
     */
    @org.jetbrains.annotations.Nullable
    public final TakeoverSettingsError inlineError;

    /**
     * Null means no confirmation is pending; it is handled like inlineError in equals and
     * hashCode.
     */
    @org.jetbrains.annotations.Nullable
    public final TakeoverDeleteConfirmationState deleteConfirmation;

    /**
     * Each argument is stored as given; items is not copied, so a list changed later also changes
     * this state.
     */
    public TakeoverSettingsState(@org.jetbrains.annotations.NotNull java.util.List items, @org.jetbrains.annotations.NotNull com.elsalix.zafiro.app.ui.model.TakeoverTarget defaultTarget, @org.jetbrains.annotations.NotNull TakeoverDraftUi formState, boolean isLoading, boolean isSaving, @org.jetbrains.annotations.Nullable TakeoverSettingsError inlineError, @org.jetbrains.annotations.Nullable TakeoverDeleteConfirmationState deleteConfirmation) {
        super();
        this.items = items;
        this.defaultTarget = defaultTarget;
        this.formState = formState;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.inlineError = inlineError;
        this.deleteConfirmation = deleteConfirmation;
    }

    /**
     * Returns a copy that takes each value from {@code state} where the matching bit of {@code mask} is set.
     */
    @org.jetbrains.annotations.NotNull
    public static TakeoverSettingsState copy(@org.jetbrains.annotations.NotNull TakeoverSettingsState state, List items, TakeoverTarget defaultTarget, TakeoverDraftUi formState, boolean isLoading, boolean isSaving, TakeoverSettingsError inlineError, TakeoverDeleteConfirmationState deleteConfirmation, int mask) {
        // Bits run 1, 2, 4 up to 0x40 in constructor order. For example, mask 0x7E keeps every old
        // field except items, so only the passed items list is used; mask 0 uses all seven
        // arguments, and mask 0x7F gives a copy equal to state.
        List newItems = (mask & 1) != 0 ? state.items : items;
        TakeoverTarget newDefaultTarget = (mask & 2) != 0 ? state.defaultTarget : defaultTarget;
        TakeoverDraftUi newFormState = (mask & 4) != 0 ? state.formState : formState;
        boolean newIsLoading = (mask & 8) != 0 ? state.isLoading : isLoading;
        boolean newIsSaving = (mask & 0x10) != 0 ? state.isSaving : isSaving;
        TakeoverSettingsError newInlineError = (mask & 0x20) != 0 ? state.inlineError : inlineError;
        TakeoverDeleteConfirmationState newDeleteConfirmation = (mask & 0x40) != 0 ? state.deleteConfirmation : deleteConfirmation;
        // A new instance is built even when the mask selects every old field.
        return new TakeoverSettingsState(newItems, newDefaultTarget, newFormState, newIsLoading, newIsSaving, newInlineError, newDeleteConfirmation);
    }

    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
        if (this != other) {
            if (other instanceof TakeoverSettingsState) {
                TakeoverSettingsState state = (TakeoverSettingsState) other;
                // defaultTarget is compared by reference, so two distinct instances make the
                // states unequal. The nullable fields go through kotlin.jvm.internal.Intrinsics.areEqual.
                if (kotlin.jvm.internal.Intrinsics.areEqual(items, state.items) && defaultTarget == state.defaultTarget
                        && formState.equals(state.formState) && isLoading == state.isLoading
                        && isSaving == state.isSaving && kotlin.jvm.internal.Intrinsics.areEqual(inlineError, state.inlineError)
                        && kotlin.jvm.internal.Intrinsics.areEqual(deleteConfirmation, state.deleteConfirmation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in declaration order; items hashes through
        // List.hashCode, so lists with equal elements in the same order give the same hash.
        int result = this.items.hashCode() * 31;
        result = (defaultTarget.hashCode() + result) * 31;
        result = (((((formState.hashCode() + result) * 31) + Boolean.hashCode(isLoading)) * 31) + Boolean.hashCode(isSaving)) * 31;
        TakeoverSettingsError inlineError = this.inlineError;
        result = (result + (inlineError == null ? 0 : inlineError.hashCode())) * 31;
        TakeoverDeleteConfirmationState deleteConfirmation = this.deleteConfirmation;
        // Only the confirmation's value field feeds the hash, and a null confirmation adds 0.
        return result + (deleteConfirmation != null ? deleteConfirmation.value.hashCode() : 0);
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        // The text starts with TakeoverSettingsUiState rather than this class's own name, so
        // searches in logs must use that prefix.
        return "TakeoverSettingsUiState(items=" + items + ", defaultTarget=" + defaultTarget + ", formState=" + formState
                + ", isLoading=" + isLoading + ", isSaving=" + isSaving + ", inlineError=" + inlineError
                + ", deleteConfirmation=" + deleteConfirmation + ")";
    }
}
