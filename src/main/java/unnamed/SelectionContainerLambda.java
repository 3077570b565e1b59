/*
 * Builds a two-level composable. Kind 0 shows the selection handle with content produced by a
 * nested kind 1 instance, and kind 1 provides the selection state through SelectionStateLocal
 * around a SelectionHandleLambda. Both bodies call Q on the composer instead of composing when the
 * composer's N check fails.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SelectionContainerLambda implements Function2 {
    // Selects which of the two composable bodies runs.
    public final int kind;
    public final androidx.compose.foundation.text.selection.i selection;
    public final SelectionState state;
    public final androidx.compose.runtime.internal.a content;

    /**
     * Both constructors take the same three types, and only the parameter order decides the kind:
     * (state, content, selection) gives kind 1.
     */
    public SelectionContainerLambda(SelectionState state, androidx.compose.runtime.internal.a content, androidx.compose.foundation.text.selection.i selection) {
        this.kind = 1;
        this.selection = selection;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.foundation.text.selection.i selection = this.selection;
        androidx.compose.runtime.internal.a content = this.content;
        SelectionState state = this.state;
        po1 composer = (po1) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // The second argument is false only when the low two bits of the flags equal 2.
                // For example, flags 2 gives false and flags 3 gives true.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ColorListUtils.showSelectionHandle(selection, MiscUtils.rememberComposableLambda(201187952, new SelectionContainerLambda(state, content, selection), composer), composer, 48);
                } else {
                    composer.Q();
                }
                return g46.a;
            default:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    Builders.provideValue(SelectionStateLocal.local.provide(state), MiscUtils.rememberComposableLambda(1199015344, new SelectionHandleLambda(content, selection), composer), composer, 56);
                } else {
                    composer.Q();
                }
                return g46.a;
        }
    }

    public SelectionContainerLambda(androidx.compose.foundation.text.selection.i selection, SelectionState state, androidx.compose.runtime.internal.a content) {
        this.kind = 0;
        this.selection = selection;
        this.state = state;
        this.content = content;
    }
}
