package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The configure form's vision switch (SettingsContentLambda, tag 1): a change first runs onEdit, then hands the
 * new value to onVisionChange.
 */
public final class ConfigLambda implements Function1 {
    public final ConfigState state;
    public final Function0 onEdit;
    public final Function1 onVisionChange;
    public final int tag;

    public ConfigLambda(ConfigState state, Function0 onEdit, Function1 onVisionChange, int tag) {
        this.state = state;
        this.onEdit = onEdit;
        this.onVisionChange = onVisionChange;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object checked) {
        this.onEdit.invoke();
        this.onVisionChange.invoke(checked);
        return Unit.INSTANCE;
    }
}
