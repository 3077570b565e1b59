/*
 * Window-insets source whose four edge values sit in one mutable state object, so setInsets
 * replaces all edges at once and each getter reads the latest InsetValues. The density and layout
 * direction arguments are ignored. Equality compares the current insets, while the hash uses only
 * the label, so the hash stays fixed when the insets change.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ObservableInsets implements WindowInsetsSource {
    public final String label;
    public final MutableState2 insetsState;

    public ObservableInsets(InsetValues insets, String label) {
        this.label = label;
        // The state is created once from the initial insets; every later read and write goes
        // through insetsState.
        this.insetsState = androidx.compose.runtime.g.i(insets);
    }

    @Override
    public final int getBottom(ScrollDelegate density) {
        return getInsets().bottom;
    }

    @Override
    public final int getLeft(ScrollDelegate density, LayoutDirection layoutDirection) {
        return getInsets().left;
    }

    public final InsetValues getInsets() {
        // Each edge getter and toString call this separately, so each edge costs its own state
        // read.
        return (InsetValues) ((StateValue) this.insetsState).getValue();
    }

    @Override
    public final int getRight(ScrollDelegate density, LayoutDirection layoutDirection) {
        return getInsets().right;
    }

    @Override
    public final int getTop(ScrollDelegate density) {
        return getInsets().top;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Labels are not compared: two sources with different labels but equal insets are equal.
        return (other instanceof ObservableInsets) && FormatSizeIcons.equal(getInsets(), ((ObservableInsets) other).getInsets());
    }

    public final void setInsets(InsetValues insets) {
        ((StateValue) this.insetsState).setValue(insets);
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode();
    }

    @Override
    public final String toString() {
        int left = getInsets().left;
        int top = getInsets().top;
        int right = getInsets().right;
        int bottom = getInsets().bottom;
        return this.label + "(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
