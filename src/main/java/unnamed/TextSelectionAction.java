/*
 * Function0 bound to a selection manager; actionIndex chooses the action. Index 0 returns the
 * negation of the manager's B flag. Index 1 selects the whole text. Any other index invokes g_2
 * when it is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TextSelectionAction implements Function0 {
    public final int actionIndex;
    public final androidx.compose.foundation.text.selection.j selectionManager;

    public TextSelectionAction(androidx.compose.foundation.text.selection.j selectionManager,
            int actionIndex) {
        this.actionIndex = actionIndex;
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke() {
        int actionIndex = this.actionIndex;
        Unit unit = Unit.INSTANCE;
        androidx.compose.foundation.text.selection.j selectionManager = this.selectionManager;
        switch (actionIndex) {
            case 0:
                return Boolean.valueOf(!selectionManager.B);
            case 1: {
                // Builds a ChangeEvent whose range runs from 0 to the text length, so text "hello"
                // gives 0 to 5. The event goes to c, and its selection is stored in w and copied
                // into u before h(true) runs.
                ChangeEvent event = androidx.compose.foundation.text.selection.j.e(
                        selectionManager.o().a, ComposeUtilsKt.packRange(0, selectionManager.o().a.i.length()));
                selectionManager.c.invoke(event);
                long selection = event.selection;
                selectionManager.w = new TextRange(selection);
                selectionManager.u = ChangeEvent.copy(selectionManager.u, null, selection, 5);
                selectionManager.h(true);
                return unit;
            }
            default: {
                Function0 onClickCallback = selectionManager.g_2;
                // g_2 may be null, in which case this action does nothing.
                if (onClickCallback != null) {
                    onClickCallback.invoke();
                }
                return unit;
            }
        }
    }
}
