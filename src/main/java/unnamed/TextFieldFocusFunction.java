/*
 * One callback object that serves three roles, chosen by kind. Kinds 0 and 1 react to focus
 * changes of a text field, and any other kind fills in semantics for a node. It reads and writes
 * two shared MutableState2 holders, so callbacks meant to see the same field state must get the
 * same instances. Each call returns Unit.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldFocusFunction implements Function1 {

    /**
     * 0 and 1 run identical focus logic; every other value runs the semantics branch.
     */
    public final int kind;
    public final boolean selectAllOnFocus;
    public final MutableState2 focusedState;
    public final MutableState2 valueState;

    public TextFieldFocusFunction(boolean selectAllOnFocus, MutableState2 focusedState, MutableState2 valueState, int kind) {
        this.kind = kind;
        this.selectAllOnFocus = selectAllOnFocus;
        this.focusedState = focusedState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;

        final MutableState2 valueState = this.valueState;
        final MutableState2 focusedState = this.focusedState;
        final boolean selectAllOnFocus = this.selectAllOnFocus;

        switch (kind) {
            case 0:
                FocusStateImpl focusState = (FocusStateImpl) value;
                focusState.getClass();
                // The focused flag is recorded on every focus event, whether or not the selection
                // changes afterwards.
                focusedState.setValue(focusState.b());
                if (selectAllOnFocus && focusState.b()) {
                    // Put the cursor at the end of the text once focused
                    int max = ((ChangeEvent) valueState.getValue()).annotatedText.text.length();
                    long currentSelection = ((ChangeEvent) valueState.getValue()).selection;
                    int stable = TextSelectionRange.stableFlags;
                    // selection packs two ints into a long, with the start in the high 32 bits and
                    // the end in the low 32. For text "abc" (length 3) with selection (0, 3), the
                    // start differs from 3, so the selection becomes the collapsed range (3, 3).
                    // If it is already (3, 3), nothing is written and no state update occurs.
                    if ((int) (currentSelection >> 32) != max || (int) (((ChangeEvent) valueState.getValue()).selection & 4294967295L) != max) {
                        valueState.setValue(ChangeEvent.copy((ChangeEvent) valueState.getValue(), null, ComposeUtilsKt.packRange(max, max), 5));
                    }
                }
                return unit;

            case 1:
                FocusStateImpl focusState2 = (FocusStateImpl) value;
                focusState2.getClass();
                focusedState.setValue(focusState2.b());
                if (selectAllOnFocus && focusState2.b()) {
                    // Put the cursor at the end of the text once focused
                    int max = ((ChangeEvent) valueState.getValue()).annotatedText.text.length();
                    long currentSelection = ((ChangeEvent) valueState.getValue()).selection;
                    int stable = TextSelectionRange.stableFlags;
                    if ((int) (currentSelection >> 32) != max || (int) (((ChangeEvent) valueState.getValue()).selection & 4294967295L) != max) {
                        valueState.setValue(ChangeEvent.copy((ChangeEvent) valueState.getValue(), null, ComposeUtilsKt.packRange(max, max), 5));
                    }
                }
                return unit;

            default:
                SemanticsReceiver node = (SemanticsReceiver) value;
                node.getClass();
                // Without selectAllOnFocus, the node only gets the
                // androidx.compose.ui.semantics.f.a helper applied, and both actions below are
                // skipped.
                if (!selectAllOnFocus) {
                    androidx.compose.ui.semantics.f.a(node);
                }
                // Each action is set only when its state holds a non-null value. The LabeledAction
                // carries no label and wraps a ToggleAction bound to that same state.
                if (selectAllOnFocus && ((Function0) focusedState.getValue()) != null) {
                    ToggleAction backwardsCompatSupport = new ToggleAction(focusedState, 13);
                    PropertyRef[] propertyRefArr = androidx.compose.ui.semantics.f.a_2;
                    node.set(androidx.compose.ui.semantics.a.b, new LabeledAction(null, backwardsCompatSupport));
                }
                if (selectAllOnFocus && ((Function0) valueState.getValue()) != null) {
                    ToggleAction backwardsCompatSupport2 = new ToggleAction(valueState, 14);
                    PropertyRef[] propertyRefArr2 = androidx.compose.ui.semantics.f.a_2;
                    node.set(androidx.compose.ui.semantics.a.c, new LabeledAction(null, backwardsCompatSupport2));
                }
                return unit;
        }
    }
}
