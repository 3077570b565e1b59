package unnamed;

import com.elsalix.uikit.infra.TitleDirection;

import kotlin.jvm.functions.Function0;

/**
 * Observable state for a title bar. Each value is its own state object, so readers recompose only
 * when a value they read changes.
 */
public final class MutableTitleState {
    public final MutableState2 offset = androidx.compose.runtime.g.i(new Modifier2(0.0F));
    public final MutableState2 titleValue;
    public final MutableState2 enabledState;
    public final MutableState2 visibleState;
    public final MutableState2 checkedState;
    public final MutableState2 expandedState;
    public final MutableState2 onPrimary;
    public final MutableState2 onSecondary;
    public final MutableState2 direction;

    public MutableTitleState(KeyedItem title, boolean enabled, boolean visible, boolean checked, boolean expanded) {
        titleValue = androidx.compose.runtime.g.i(title);
        enabledState = androidx.compose.runtime.g.i(enabled);
        visibleState = androidx.compose.runtime.g.i(visible);
        checkedState = androidx.compose.runtime.g.i(checked);
        expandedState = androidx.compose.runtime.g.i(expanded);
        onPrimary = androidx.compose.runtime.g.i(null);
        onSecondary = androidx.compose.runtime.g.i(null);
        // update() never writes direction or offset, so both keep their initial values until set
        // some other way.
        direction = androidx.compose.runtime.g.i(TitleDirection.None);
    }

    /**
     * Overwrites all seven states, one after another. The callbacks may be null, which matches
     * their initial value.
     */
    public final void update(KeyedItem title, boolean enabled, boolean visible, boolean checked, boolean expanded, Function0 primary, Function0 secondary) {
        ((MutableStateImpl) titleValue).setValue(title);
        ((MutableStateImpl) enabledState).setValue(enabled);
        ((MutableStateImpl) visibleState).setValue(visible);
        ((MutableStateImpl) checkedState).setValue(checked);
        ((MutableStateImpl) expandedState).setValue(expanded);
        ((MutableStateImpl) onPrimary).setValue(primary);
        ((MutableStateImpl) onSecondary).setValue(secondary);
    }
}
