/*
 * Immutable UI state holding a language tag and whether the language dialog is shown, with value
 * equality, hashing, a readable string and a copy helper driven by a bit mask.
 */
package unnamed;

import java.util.Objects;

public final class ThemeSettingsUiState {
    public final String languageTag;
    public final boolean languageDialogVisible;

    public ThemeSettingsUiState(String languageTag, boolean languageDialogVisible) {
        // A null tag is rejected here, so languageTag is never null and hashCode can call it
        // directly.
        Objects.requireNonNull(languageTag);
        this.languageTag = languageTag;
        this.languageDialogVisible = languageDialogVisible;
    }

    public static ThemeSettingsUiState copy$default(ThemeSettingsUiState copy$default, String str, boolean z, int i) {
        // Bit 0 of i keeps the current tag and bit 1 the current visibility; i = 2 with str "fr"
        // yields ("fr", old visibility).
        if ((i & 1) != 0) {
            str = copy$default.languageTag;
        }
        if ((i & 2) != 0) {
            z = copy$default.languageDialogVisible;
        }
        copy$default.getClass();
        Objects.requireNonNull(str);
        return new ThemeSettingsUiState(str, z);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeSettingsUiState)) {
            return false;
        }
        ThemeSettingsUiState themeSettingsUiState = (ThemeSettingsUiState) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.languageTag, themeSettingsUiState.languageTag)) {
            return false;
        }
        return this.languageDialogVisible == themeSettingsUiState.languageDialogVisible;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes tag hash × 31 plus the Boolean hash; both fields also decide equals, so equal
        // states hash alike.
        return Boolean.hashCode(this.languageDialogVisible) + (this.languageTag.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ThemeSettingsUiState(languageTag=" + this.languageTag + ", languageDialogVisible=" + this.languageDialogVisible + ")";
    }
}
