/*
 * Observable holder for a title row's state, with one snapshot MutableState per property so
 * Compose readers recompose when any of them changes. Every state uses structural equality, so
 * setting an equal value does not notify readers. The constructor seeds the title and the four
 * flags. update replaces those five plus the two callbacks in one call, while offset and direction
 * are left to code that writes them directly.
 */
package unnamed;

import com.elsalix.uikit.infra.TitleDirection;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class MutableTitleState {
    /**
     * Starts at 0 and is not written by update.
     */
    public final MutableState offset = SnapshotStateKt.mutableStateOf(0.0F, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState titleValue;
    public final MutableState enabledState;
    public final MutableState visibleState;
    public final MutableState checkedState;
    public final MutableState expandedState;
    public final MutableState onPrimary;
    public final MutableState onSecondary;
    public final MutableState direction;

    public MutableTitleState(KeyedItem title, boolean enabled, boolean visible, boolean checked, boolean expanded) {
        titleValue = SnapshotStateKt.mutableStateOf(title, SnapshotStateKt.structuralEqualityPolicy());
        enabledState = SnapshotStateKt.mutableStateOf(enabled, SnapshotStateKt.structuralEqualityPolicy());
        visibleState = SnapshotStateKt.mutableStateOf(visible, SnapshotStateKt.structuralEqualityPolicy());
        checkedState = SnapshotStateKt.mutableStateOf(checked, SnapshotStateKt.structuralEqualityPolicy());
        expandedState = SnapshotStateKt.mutableStateOf(expanded, SnapshotStateKt.structuralEqualityPolicy());
        // Both callbacks start as null and first receive values through update.
        onPrimary = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        onSecondary = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Starts at TitleDirection.None, and update leaves it unchanged.
        direction = SnapshotStateKt.mutableStateOf(TitleDirection.None, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void update(KeyedItem title, boolean enabled, boolean visible, boolean checked, boolean expanded, Function0 primary, Function0 secondary) {
        titleValue.setValue(title);
        enabledState.setValue(enabled);
        visibleState.setValue(visible);
        checkedState.setValue(checked);
        expandedState.setValue(expanded);
        onPrimary.setValue(primary);
        onSecondary.setValue(secondary);
    }
}
