/*
 * Binds SkillSettingsViewModel to a fixed action code, so a no-argument callback sends that
 * action's intent when invoked.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class StateDispatchFunction implements Function0 {

    public final int action;

    public final SkillSettingsViewModel target;

    public StateDispatchFunction(SkillSettingsViewModel viewModel, int action) {
        this.action = action;
        this.target = viewModel;
    }

    public final Object invoke() {
        // Codes 0, 1 and 3 send load, save and import. Codes 2 and 4 both send DismissIntent. Any
        // other code, such as 5 or -1, sends RetryIntent. Every branch returns Unit.
        switch (this.action) {
            case 0:
                target.sendIntent(LoadIntent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                target.sendIntent(SaveIntent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                target.sendIntent(DismissIntent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                target.sendIntent(ImportIntent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                target.sendIntent(DismissIntent.INSTANCE);
                return Unit.INSTANCE;
            default:
                target.sendIntent(RetryIntent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
