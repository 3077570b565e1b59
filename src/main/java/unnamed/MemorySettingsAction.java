/*
 * Function0 callback that sends one fixed intent to a MemorySettingsViewModel, chosen by the index
 * given at construction, and returns Unit. Every invoke resends the same intent and keeps no other
 * state.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.model.MemorySettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MemorySettingsAction implements Function0 {
    public final int index;
    public final MemorySettingsViewModel viewModel;

    /**
     * The index is final, so each instance always sends the same intent: 0 opens the create
     * dialog, 1 confirms a delete, 2 closes and 3 saves the edit dialog.
     */
    public MemorySettingsAction(MemorySettingsViewModel viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MemorySettingsViewModel memorySettingsViewModel = this.viewModel;
        switch (this.index) {
            case 0:
                memorySettingsViewModel.sendIntent(OpenCreateDialog.INSTANCE);
                return unit;
            case 1:
                memorySettingsViewModel.sendIntent(ConfirmDelete.INSTANCE);
                return unit;
            case 2:
                memorySettingsViewModel.sendIntent(CloseEditDialog.INSTANCE);
                return unit;
            case 3:
                memorySettingsViewModel.sendIntent(SaveEditDialog.INSTANCE);
                return unit;
            // Any index outside 0 to 3 sends DismissDeleteDialog.
            default:
                memorySettingsViewModel.sendIntent(DismissDeleteDialog.INSTANCE);
                return unit;
        }
    }
}
