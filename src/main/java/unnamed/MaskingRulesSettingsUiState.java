/*
 * Immutable screen state for the masking-rule settings: the rule list, the current form state, an
 * optional delete confirmation, loading and saving flags and an optional inline error. The static
 * copy builds a new state by choosing each field from the source or the arguments through a
 * bitmask. equals and toString span all six fields.
 */
package unnamed;

import java.util.List;

public final class MaskingRulesSettingsUiState {
    public final List items;
    public final MaskingRuleFormState formState;
    public final DeleteConfirmation deleteConfirmation;
    public final boolean isLoading;
    public final boolean isSaving;
    public final InlineError inlineError;

    public MaskingRulesSettingsUiState(
            List items,
            MaskingRuleFormState formState,
            DeleteConfirmation deleteConfirmation,
            boolean isLoading,
            boolean isSaving,
            InlineError inlineError) {
        // items must be non-null, and getClass() throws NullPointerException otherwise. formState
        // is not checked here, but equals and hashCode call methods on it directly, so they need
        // it to be non-null.
        items.getClass();
        this.items = items;
        this.formState = formState;
        this.deleteConfirmation = deleteConfirmation;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.inlineError = inlineError;
    }

    // Each set bit in mask keeps the matching value from source.
    public static MaskingRulesSettingsUiState copy(MaskingRulesSettingsUiState source, List items,
            MaskingRuleFormState formState, DeleteConfirmation deleteConfirmation, boolean isLoading, boolean isSaving,
            InlineError inlineError, int mask) {
        // Bits 1, 2, 4, 8, 0x10 and 0x20 map to items, formState, deleteConfirmation, isLoading,
        // isSaving and inlineError. Example: mask 0x37 keeps everything from source except
        // isLoading, which comes from the argument.
        List resolvedItems = (mask & 1) != 0 ? source.items : items;
        MaskingRuleFormState resolvedFormState = (mask & 2) != 0 ? source.formState : formState;
        DeleteConfirmation resolvedDeleteConfirmation = (mask & 4) != 0 ? source.deleteConfirmation : deleteConfirmation;
        boolean resolvedIsLoading = (mask & 8) != 0 ? source.isLoading : isLoading;
        boolean resolvedIsSaving = (mask & 0x10) != 0 ? source.isSaving : isSaving;
        InlineError resolvedInlineError = (mask & 0x20) != 0 ? source.inlineError : inlineError;
        // The checks run after resolution. source, the resolved items and the resolved formState
        // must all be non-null, whichever side they came from.
        source.getClass();
        resolvedItems.getClass();
        resolvedFormState.getClass();
        return new MaskingRulesSettingsUiState(resolvedItems, resolvedFormState, resolvedDeleteConfirmation,
                resolvedIsLoading, resolvedIsSaving, resolvedInlineError);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MaskingRulesSettingsUiState) {
                MaskingRulesSettingsUiState other = (MaskingRulesSettingsUiState) o;
                if (Objects2.equals(items, other.items) && formState.equals(other.formState) && Objects2.equals(deleteConfirmation, other.deleteConfirmation) && isLoading == other.isLoading && isSaving == other.isSaving && Objects2.equals(inlineError, other.inlineError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = items.hashCode() * 31;
        int h2 = (formState.hashCode() + h) * 31;
        DeleteConfirmation deleteConfirmation = this.deleteConfirmation;
        // Only the confirmation's target feeds the hash, and a null confirmation contributes 0.
        int hash = h2 + (deleteConfirmation == null ? 0 : deleteConfirmation.target.hashCode());
        // isLoading is folded in first and then isSaving, each with multiplier 31, before
        // inlineError is added.
        int hash2 = BooleanHashCombiner.combine(BooleanHashCombiner.combine(hash * 31, 31, isLoading), 31, isSaving);
        InlineError inlineError = this.inlineError;
        return hash2 + (inlineError != null ? inlineError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder createSb = new StringBuilder("MaskingRulesSettingsUiState(items=");
        createSb.append(this.items);
        createSb.append(", formState=");
        createSb.append(this.formState);
        createSb.append(", deleteConfirmation=");
        createSb.append(this.deleteConfirmation);
        createSb.append(", isLoading=");
        createSb.append(this.isLoading);
        createSb.append(", isSaving=");
        createSb.append(this.isSaving);
        createSb.append(", inlineError=");
        createSb.append(this.inlineError);
        createSb.append(")");
        return createSb.toString();
    }
}
