/*
 * Zero-argument callback that sends one fixed intent to a FloatingBallViewModel and returns g46.a.
 * The index given at construction selects the intent on every invoke.
 */
package unnamed;

import com.elsalix.uikit.base.ComposeMviViewModel;

import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {

    /**
     * Cases 0 to 5 select open, close, toggle, hide, show and reset; any other value selects
     * settings.
     */
    public final int index;
    public final FloatingBallViewModel target;

    public DispatchAction(FloatingBallViewModel floatingBallViewModel, int n) {
        this.index = n;
        this.target = floatingBallViewModel;
    }

    @Override
    public final Object invoke() {
        int n = this.index;
        g46 kDefault = g46.a;
        ComposeMviViewModel viewModel = this.target;
        switch (n) {
            case 0: {
                // Only the open intent is built fresh on each call, with a null argument; the
                // others are shared singletons.
                viewModel.sendIntent(new OpenBallIntent(null));
                return kDefault;
            }
            case 1: {
                viewModel.sendIntent(CloseBallIntent.INSTANCE);
                return kDefault;
            }
            case 2: {
                viewModel.sendIntent(ToggleBallIntent.INSTANCE);
                return kDefault;
            }
            case 3: {
                viewModel.sendIntent(HideBallIntent.INSTANCE);
                return kDefault;
            }
            case 4: {
                viewModel.sendIntent(ShowBallIntent.INSTANCE);
                return kDefault;
            }
            case 5: {
                viewModel.sendIntent(ResetBallIntent.INSTANCE);
                return kDefault;
            }
        }
        // Reached for every index outside 0 to 5, for example 6 or -1.
        viewModel.sendIntent(SettingsBallIntent.INSTANCE);
        return kDefault;
    }
}
