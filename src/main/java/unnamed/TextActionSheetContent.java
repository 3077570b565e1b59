/*
 * Compose content for the text action activity, written as a two-argument function that takes a
 * Composer and change flags. Variant 0 wraps a variant 1 instance in the default app theme; that
 * instance shares the same activity, items and text. Any other variant shows an option sheet with
 * a title from a string resource, a remembered OpenLanguageAction callback, and a
 * TextActionsSheetLambda that lists the items. Both variants skip their body when the composer
 * allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.elsalix.uikit.infra.component.OptionSheetKt;
import com.elsalix.zafiro.app.trigger.TextActionActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class TextActionSheetContent implements Function2 {
    /**
     * The value 0 selects the themed wrapper; any other value selects the sheet itself.
     */
    public final int variant;
    public final TextActionActivity activity;
    public final ArrayList items;
    public final String text;

    public TextActionSheetContent(TextActionActivity activity, ArrayList items, String text, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.items = items;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        ArrayList items = this.items;
        TextActionActivity activity = this.activity;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int activityConstant = TextActionActivity.$stable;
                // When changed & 3 is 2, the first argument is false and skipping is left to the
                // composer. For example, changed values of 0 or 3 pass true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // rememberComposableLambda keeps the inner content lambda across
                    // recompositions instead of rebuilding it each time.
                    AppThemeKt.DefaultAppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1256624894, true, new TextActionSheetContent(activity, items, text, 1), composer, 54), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int activityConstant = TextActionActivity.$stable;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String title = StringResources_androidKt.stringResource(com.elsalix.zafiro.R.string.text_actions_sheet_title, composer, 0);
                    // changedInstance tracks the activity, so a new activity instance forces a new
                    // callback below.
                    boolean activityChanged = composer.changedInstance(activity);
                    Object callback = composer.rememberedValue();
                    // Reuse the remembered callback unless the activity changed.
                    if (activityChanged || callback == Composer.Companion.getEmpty()) {
                        callback = new OpenLanguageAction(3, activity);
                        composer.updateRememberedValue(callback);
                    }
                    // The callback is cast to Function0, so whatever rememberedValue returned must be one.
                    OptionSheetKt.OptionSheet(true, (Function0) callback, null, title, (Function4) ComposableLambdaKt.rememberComposableLambda(-2070707562, true, new TextActionsSheetLambda(items, activity, text), composer, 54), composer, 24582, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
