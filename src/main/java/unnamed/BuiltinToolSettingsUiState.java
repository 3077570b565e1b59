/*
 * Immutable state for a built-in tool settings screen: grouped and standalone tool lists, loading
 * and saving flags, and a description given as a resource id plus an optional argument. Instances
 * never change, and copy builds a new state in which a bit mask picks which fields come from the
 * source. equals, hashCode and toString all cover the same six fields, so two states with equal
 * lists, flags and description compare and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BuiltinToolSettingsUiState {
    public final List groups;
    public final List standaloneTools;
    public final boolean isLoading;
    public final boolean isSaving;
    public final int descriptionResId;
    public final String descriptionArg;

    public BuiltinToolSettingsUiState(final List groups, final List standaloneTools, final boolean isLoading, final boolean isSaving, final int descriptionResId, final String descriptionArg) {
        // Both lists must be non-null, because getClass throws NullPointerException here on null.
        // descriptionArg may be null.
        groups.getClass();
        standaloneTools.getClass();
        this.groups = groups;
        this.standaloneTools = standaloneTools;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.descriptionResId = descriptionResId;
        this.descriptionArg = descriptionArg;
    }

    /**
     * Each set bit in mask keeps the source's field and ignores the matching argument: 0x1 groups,
     * 0x2 standaloneTools, 0x4 isLoading, 0x8 isSaving, 0x10 descriptionResId, 0x20
     * descriptionArg. For example, mask 0x3C takes both lists from the arguments and keeps every
     * other field from source.
     */
    public static BuiltinToolSettingsUiState copy(final BuiltinToolSettingsUiState source, final ArrayList groups, final List standaloneTools, final boolean isLoading, final boolean isSaving, final int descriptionResId, final String descriptionArg, final int mask) {
        final List groups2 = (mask & 0x1) != 0 ? source.groups : groups;
        final List standaloneTools2 = (mask & 0x2) != 0 ? source.standaloneTools : standaloneTools;
        final boolean isLoading2 = (mask & 0x4) != 0 ? source.isLoading : isLoading;
        final boolean isSaving2 = (mask & 0x8) != 0 ? source.isSaving : isSaving;
        final int descriptionResId2 = (mask & 0x10) != 0 ? source.descriptionResId : descriptionResId;
        final String descriptionArg2 = (mask & 0x20) != 0 ? source.descriptionArg : descriptionArg;
        source.getClass();
        // The null checks run on the values already chosen, so a null list argument is accepted
        // when its mask bit keeps the source's list instead.
        groups2.getClass();
        standaloneTools2.getClass();
        return new BuiltinToolSettingsUiState(groups2, standaloneTools2, isLoading2, isSaving2, descriptionResId2, descriptionArg2);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BuiltinToolSettingsUiState)) {
            return false;
        }
        final BuiltinToolSettingsUiState builtinToolSettingsUiState = (BuiltinToolSettingsUiState) other;
        return Objects2.areEqual(this.groups, builtinToolSettingsUiState.groups)
                && Objects2.areEqual(this.standaloneTools, builtinToolSettingsUiState.standaloneTools)
                && this.isLoading == builtinToolSettingsUiState.isLoading
                && this.isSaving == builtinToolSettingsUiState.isSaving
                && this.descriptionResId == builtinToolSettingsUiState.descriptionResId
                && Objects2.areEqual(this.descriptionArg, builtinToolSettingsUiState.descriptionArg);
    }

    @Override
    public final int hashCode() {
        // The hash starts from groups and folds in standaloneTools, both flags and the resource id
        // with factor 31. A null descriptionArg adds 0.
        final int n = this.groups.hashCode() * 31;
        int n2 = BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combineList(this.standaloneTools, n, 31), 31, this.isLoading), 31, this.isSaving);
        n2 = CodeHelpers.hashInt(this.descriptionResId, n2, 31);
        final String descriptionArg = this.descriptionArg;
        return n2 + (descriptionArg == null ? 0 : descriptionArg.hashCode());
    }

    @Override
    public final String toString() {
        return "BuiltinToolSettingsUiState(groups=" + this.groups + ", standaloneTools=" + this.standaloneTools + ", isLoading=" + this.isLoading + ", isSaving=" + this.isSaving + ", descriptionResId=" + this.descriptionResId + ", descriptionArg=" + this.descriptionArg + ")";
    }
}
