package unnamed;

import com.elsalix.zafiro.app.trigger.TextActionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The selection menu's sheet closed (TextActionSheetContent; variant 3, the one a built file names): with no action
 * picked the activity ends; a picked action's launcher ends it.
 */
public final class OpenLanguageAction implements Function0 {
    public final TextActionActivity activity;

    public OpenLanguageAction(int variant, TextActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (!activity.picked) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
