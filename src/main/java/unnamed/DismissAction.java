/*
 * A Function0 that, when invoked, sends DismissIntent.INSTANCE to the held SkillSettingsViewModel
 * and then passes the pending event's handle to kotlin.io.a.V. Both variant values run the same
 * two steps in that order, and invoke returns Unit.INSTANCE.
 */
package unnamed;

import com.elsalix.uikit.base.ComposeMviViewModel;
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

    public final int variant;

    public final SkillSettingsViewModel host;

    public final PendingEvent event;

    public DismissAction(SkillSettingsViewModel host, PendingEvent event, int variant) {
        this.variant = variant;
        this.host = host;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        DismissIntent intent = DismissIntent.INSTANCE;
        PendingEvent event = this.event;
        ComposeMviViewModel viewModel = this.host;
        switch (variant) {
            case 0:
                viewModel.sendIntent(intent);
                kotlin.io.a.V(event.handle);
                return Unit.INSTANCE;
            default:
                viewModel.sendIntent(intent);
                kotlin.io.a.V(event.handle);
                return Unit.INSTANCE;
        }
    }
}
