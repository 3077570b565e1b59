package unnamed;

import com.elsalix.zafiro.app.trigger.TextActionActivity;
import com.elsalix.zafiro.app.trigger.TextActionLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click on an action of the selection menu's sheet (TextActionsSheetLambda mode 0; variant 2, the one a file
 * names): the action is picked, the sheet closes, then the launcher hands the action and the text to the activity.
 */
public final class TextActionPick implements Function0 {
    public final TextActionActivity activity;
    public final Function1 dismissThen;
    public final TextActionItem item;
    public final String text;

    public TextActionPick(TextActionActivity activity, Function1 dismissThen, TextActionItem item, String text, int variant) {
        this.activity = activity;
        this.dismissThen = dismissThen;
        this.item = item;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        activity.picked = true;
        dismissThen.invoke(new TextActionLauncher(activity, item.action, text, 0L));
        return Unit.INSTANCE;
    }
}
