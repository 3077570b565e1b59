package unnamed;

import com.elsalix.zafiro.app.trigger.TextActionActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 shows the sheet host with a variant 1 instance as its content. Every other variant
 * draws the sheet body.
 */
public final class TextActionSheetContent implements Function2 {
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

    /**
     * obj must be the composer and obj2 an Integer. Other types throw ClassCastException, and a
     * null obj2 throws on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        g46 unit = g46.a;
        String text = this.text;
        ArrayList items = this.items;
        TextActionActivity activity = this.activity;
        switch (variant) {
            case 0: {
                po1 composer = (po1) obj;
                int changed = (Integer) obj2;
                int activityConstant = TextActionActivity.D;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // The content is a new instance with variant 1, so it takes the default branch
                    // below.
                    SheetHost.a(false, false, null, false, null, MiscUtils.N(-1256624894, new TextActionSheetContent(activity, items, text, 1), composer), composer, 199680, 23);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                po1 composer = (po1) obj;
                int changed = (Integer) obj2;
                int activityConstant = TextActionActivity.D;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    String title = ComposeUtils3.getStringRes(com.elsalix.zafiro.R.string.text_actions_sheet_title, composer);
                    boolean activityChanged = composer.h(activity);
                    Object callback = composer.K();
                    // Reuse the remembered callback unless the activity changed.
                    if (activityChanged || callback == DefaultPoolHolder.DEFAULT_POOL) {
                        callback = new OpenLanguageAction(3, activity);
                        composer.g0(callback);
                    }
                    // The callback is cast to Function0, so whatever K returned must be one.
                    MathUtils.j(true, (Function0) callback, null, title, null, null, MiscUtils.N(-2070707562, new TextActionsSheetLambda(items, activity, text), composer), composer, 1572870, 52);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
