package unnamed;

import com.elsalix.zafiro.app.ui.model.MemorySettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback of the memory page whose index picks the intent sent to the view model with its argument: 0 edits
 * the memory at an index, 1 asks to delete it, 2 updates the edit dialog's text. It always returns Unit.
 */
public final class MemoryInputAction implements Function1 {
    public final int index;
    public final MemorySettingsViewModel viewModel;

    public MemoryInputAction(MemorySettingsViewModel viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                this.viewModel.sendIntent(new OpenEditDialog(((Number) value).intValue()));
                break;
            case 1:
                this.viewModel.sendIntent(new RequestDeleteItem(((Number) value).intValue()));
                break;
            default:
                this.viewModel.sendIntent(new UpdateEditText((String) value));
                break;
        }
        return Unit.INSTANCE;
    }
}
