/*
 * Function0 whose caseIndex chooses one of four actions over two captured MutableState2 holders,
 * whose contents differ per case. Case 0 ORs two boolean-returning lambdas. Case 1 hides and then
 * runs a callback. Case 2 sends a delete or save intent to a MemorySettingsViewModel. The default
 * case classifies an offset against a position.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.model.MemorySettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class StateCheckAction implements Function0 {
    public final int caseIndex;
    /**
     * Holds a lambda, a Boolean, a MemoryDialogState or a PlatformVector, depending on caseIndex.
     */
    public final MutableState2 visibleState;
    /**
     * Holds a lambda, a MemorySettingsViewModel or an Offset, depending on caseIndex.
     */
    public final MutableState2 viewModelState;

    public StateCheckAction(MutableState2 visibleState, MutableState2 viewModelState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.visibleState = visibleState;
        this.viewModelState = viewModelState;
    }

    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        boolean flag = false;
        StateHolder viewModel = this.viewModelState;
        MutableState2 visibleHolder = this.visibleState;
        boolean visible = false;
        switch (caseIndex) {
            case 0:

                // Short-circuits, so the second lambda runs only when the first returns false.
                if (((Boolean) ((Function0) visibleHolder.getValue()).invoke()).booleanValue()
                        || ((Boolean) ((Function0) viewModel.getValue()).invoke()).booleanValue()) {
                    visible = true;
                }
                return visible;

            case 1:
                // The state is set to false before the callback runs.
                visibleHolder.setValue(false);
                ((Function0) viewModel.getValue()).invoke();
                return unit;

            case 2:

                // Delete wins when both targets are set; when neither is set, nothing is sent.
                if (((MemoryDialogState) visibleHolder.getValue()).deleteTarget != null) {
                    ((MemorySettingsViewModel) viewModel.getValue()).sendIntent(DeleteItemAction.INSTANCE);
                } else if (((MemoryDialogState) visibleHolder.getValue()).editTarget != null) {
                    ((MemorySettingsViewModel) viewModel.getValue()).sendIntent(SaveEditAction.INSTANCE);
                }
                return unit;

            default:

                // Quadrant of the offset relative to the position: 1..4, or 0 when either is missing
                if (visibleHolder.getValue() != null && viewModel.getValue() != null) {
                    Object coordinates = visibleHolder.getValue();
                    coordinates.getClass();
                    // Falls back to 0L for the position via orElse.
                    long position = ((PlatformVector) coordinates).orElse(0L);
                    Object offsetValue = viewModel.getValue();
                    offsetValue.getClass();
                    long offset = ((Offset) offsetValue).packedValue;
                    long component = offset >> 32;
                    // An x at or left of the position gives 1 if y is above (smaller), else 3; to
                    // the right, 2 or 4. For example, position (100,100) and offset (50,150) give
                    // 3.
                    if (Float.intBitsToFloat((int) component) <= Float.intBitsToFloat((int) (position >> 32))) {
                        component = offset & 4294967295L;
                        if (Float.intBitsToFloat((int) component) < Float.intBitsToFloat((int) (position & 4294967295L))) {
                            flag = true;
                        }
                        return flag ? 1 : 3;
                    } else {
                        component = offset & 4294967295L;
                        if (Float.intBitsToFloat((int) component) < Float.intBitsToFloat((int) (position & 4294967295L))) {
                            flag = true;
                        }
                        return flag ? 2 : 4;
                    }
                }
                // Returned when either holder is null.
                return 0;
        }
    }
}
