package unnamed;

import com.elsalix.zafiro.app.trigger.TextActionActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * One Function4 for two sheet bodies, picked by mode: 0 lists TextActionItem entries for a
 * TextActionActivity, 1 hands items, text and an onSelect callback to a content lambda. The
 * constructor used sets the mode.
 */
public final class TextActionsSheetLambda implements Function4 {
    public final int mode;

    public final List items;

    public final Object target;

    public final String text;

    /**
     * Mode 0: target is the activity, and text is passed to each item's click handler.
     */
    public TextActionsSheetLambda(ArrayList list, TextActionActivity activity, String str) {
        this.mode = 0;
        this.items = list;
        this.target = activity;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int mode = this.mode;
        g46 unit = g46.a;
        k8 empty = rb0.a;
        int bits16 = 16;
        Object target = this.target;
        switch (mode) {
            case 0: {
                ArrayList list = (ArrayList) this.items;
                TextActionActivity activity = (TextActionActivity) target;
                Function1 onDismissRequest = (Function1) obj2;
                po1 composer = (po1) obj3;
                int changed = (Integer) obj4;
                int stability = TextActionActivity.D;
                // If bits 0x30 are still clear, they are filled from the check on
                // onDismissRequest: 32 when it reports true, 16 otherwise. With changed = 0 the
                // result is 32 or 16.
                int flags = (changed & 0x30) == 0 ? changed | (composer.h(onDismissRequest) ? 32 : bits16) : changed;
                // 0x91 is 145 (128 + 16 + 1), so the test fails only when bits 128 and 16 are set
                // and bit 1 is clear: flags 144 fail, flags 16 or 32 pass. Otherwise only
                // composer.Q() runs.
                if (composer.N(flags & 1, (flags & 0x91) != 144)) {
                    // An empty list shows the text_actions_sheet_empty string; the loop below then
                    // runs zero times.
                    if (list.isEmpty()) {
                        composer.W(166367742);
                        String stringRes = u51.S(com.elsalix.zafiro.R.string.text_actions_sheet_empty, composer);
                        ra5 themeLocal = g73.a_2;
                        xq5 textStyle = ((e73) composer.j(themeLocal)).b.k;
                        long color = ((e73) composer.j(themeLocal)).a.s;
                        aq5.b(stringRes, n6.H(s35.a, 24.0F, 12.0F), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131064);
                    } else {
                        composer.W(163246476);
                    }
                    // This single p(false) follows whichever W call ran in the branches above.
                    composer.p(false);
                    for (TextActionItem item : (ArrayList<TextActionItem>) list) {
                        String label = item.label;
                        // (flags & 0x70) == 32 holds when onDismissRequest was marked 32 above.
                        // The click handler is rebuilt when any key changes or nothing is stored
                        // yet.
                        boolean keysChanged = composer.h(activity) | (flags & 0x70) == 32 | composer.f(item);
                        String string = this.text;
                        boolean changedAny = keysChanged | composer.f(string);
                        Object remembered = composer.K();
                        if (changedAny || remembered == empty) {
                            bp0 onClick = new bp0(activity, onDismissRequest, item, string, 2);
                            composer.g0(onClick);
                            remembered = onClick;
                        }
                        k73.i(label, (Function0) remembered, null, false, null, composer, 0, 28);
                    }
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                // Mode 1: target holds the onSelect callback.
                Function1 onSelect = (Function1) target;
                Function1 onDismissRequest = (Function1) obj2;
                po1 composer = (po1) obj3;
                int changed = (Integer) obj4;
                if ((changed & 0x30) == 0) {
                    changed |= composer.h(onDismissRequest) ? 32 : bits16;
                }
                if (composer.N(changed & 1, (changed & 0x91) != 144)) {
                    List list = this.items;
                    if (list.isEmpty()) {
                        composer.W(1782285376);
                        String stringRes = u51.S(com.elsalix.zafiro.R.string.ui_onboard_configure_model_catalog_empty, composer);
                        ra5 themeLocal = g73.a_2;
                        xq5 textStyle = ((e73) composer.j(themeLocal)).b.k;
                        long color = ((e73) composer.j(themeLocal)).a.s;
                        aq5.b(stringRes, n6.H(df3.b, 24.0F, 12.0F), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131064);
                        // Unlike mode 0, each branch here calls p(false) itself after its own W.
                        composer.p(false);
                    } else {
                        composer.W(1782634219);
                        boolean listChanged = composer.h(list);
                        String string = this.text;
                        // The content lambda is rebuilt when the text, list, onDismissRequest bits
                        // or onSelect change, or when nothing is stored yet.
                        boolean changedAny = composer.f(string) | listChanged | (changed & 0x70) == 32 | composer.f(onSelect);
                        Object remembered = composer.K();
                        if (changedAny || remembered == empty) {
                            w content = new w(list, string, onDismissRequest, onSelect, 11);
                            composer.g0(content);
                            remembered = content;
                        }
                        i41.d(0, 511, null, null, null, composer, null, null, null, null, (Function1) remembered, false);
                        composer.p(false);
                    }
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }

    /**
     * Mode 1 constructor; an empty list shows ui_onboard_configure_model_catalog_empty instead of
     * content.
     */
    public TextActionsSheetLambda(List list, String str, Function1 function1) {
        this.mode = 1;
        this.items = list;
        this.text = str;
        this.target = function1;
    }
}
