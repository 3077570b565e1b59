/*
 * Holds a selection manager plus two observable states: textLayoutResultState, initially null, and
 * selectionHandles, initially an empty list. The getter returns the current value of the first
 * state cast to Selection.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class TextSelectionState {
    public static final StateSaver DefaultSelectionRegistrar = Savers.create(new SaveFunction(7), new RestoreFunction(16));
    public androidx.compose.foundation.text.selection.i selectionRegistrar;
    public final MutableStateHolder textLayoutResultState = androidx.compose.runtime.g.i(null);
    public final MutableStateHolder selectionHandles = androidx.compose.runtime.g.i(EmptyList.INSTANCE);

    public final Selection getTextLayoutState() {
        return (Selection) ((MutableState) this.textLayoutResultState).getValue();
    }
}
