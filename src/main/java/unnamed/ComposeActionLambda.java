/*
 * One-argument function whose invoke branches on caseId and reads the captured object and the two
 * flags differently in each branch. Case 0 adds selection-handle info to a semantics receiver.
 * Case 1 adds toggle semantics and, in some cases, a toggle action. Every other id returns a
 * copied settings state that carries form validation errors. The three-argument constructor fixes
 * caseId at 1, and the four-argument one takes it from the caller.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.ui.state.ToggleableState;

import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel;

import kotlin.jvm.functions.Function1;

public final class ComposeActionLambda implements Function1 {
    public final Object captured;
    public final int caseId;
    public final boolean selected;
    public final boolean enabled;

    public ComposeActionLambda(boolean selected, boolean enabled, Function1 indented) {
        this.caseId = 1;
        this.selected = selected;
        this.enabled = enabled;
        this.captured = indented;
    }

    public final Object invoke(Object builder) {
        int caseId = this.caseId;
        UnitObject unit = UnitObject.INSTANCE;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        Object state = this.captured;
        switch (caseId) {
            case 0:
                HandlePositionSource selectionManager = (HandlePositionSource) state;
                SemanticsReceiver semantics = (SemanticsReceiver) builder;
                long position = selectionManager.position();
                // selected picks the start handle over the end handle, and enabled picks the left
                // anchor over the right.
                Handle handle = selected ? Handle.SelectionStart : Handle.SelectionEnd;
                // The last argument is true when the position is not the "unspecified" sentinel
                semantics.set(SelectionHandleKeys.INFO, new HandleInfo(handle, position, enabled ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, (0x7fffffff7fffffffL & position) != 9205357640488583168L));
                return unit;
            case 1:
                SemanticsReceiver semantics2 = (SemanticsReceiver) builder;
                Function1 onValueChange = (Function1) state;
                androidx.compose.ui.semantics.f.g(semantics2, 2);
                // The on/off state mirrors selected whether or not the control is enabled.
                androidx.compose.ui.semantics.f.i(semantics2, selected ? ToggleableState.On : ToggleableState.Off);
                if (!enabled) {
                    androidx.compose.ui.semantics.f.a(semantics2);
                }
                // The action is attached only when enabled and a callback exists; it carries the
                // callback and the selected value read at this moment, with no label.
                if (enabled && onValueChange != null) {
                    ToggleInvoker toggleInvoker = new ToggleInvoker(0, onValueChange, selected);
                    semantics2.set(androidx.compose.ui.semantics.a.b, new LabeledAction(null, toggleInvoker));
                }
                return unit;
            default:
                FormState formState = (FormState) state;
                TakeoverSettingsState takeoverSettingsState = (TakeoverSettingsState) builder;
                kotlinx.coroutines.flow.g eventFlow = TakeoverSettingsViewModel.eventFlow;
                // selected adds the name-required error and enabled adds the patterns-required
                // error; a false flag stores null for that error.
                return TakeoverSettingsState.copy(takeoverSettingsState, null, null, FormState.copy(formState, null, null, null, null, null, null, false, null, selected ? Integer.valueOf(com.elsalix.zafiro.R.string.takeover_error_name_required) : null, enabled ? Integer.valueOf(com.elsalix.zafiro.R.string.takeover_error_patterns_required) : null, 255), false, false, null, null, 75);
        }
    }

    public ComposeActionLambda(Object state, boolean selected, boolean enabled, int caseId) {
        this.caseId = caseId;
        this.captured = state;
        this.selected = selected;
        this.enabled = enabled;
    }
}
