/*
 * Composable sheet content with two modes set by the constructor. Mode 0 lists text actions for a
 * TextActionActivity, and mode 1 shows options in a LazyColumn with a selection callback. Both
 * show an empty-state message when the list is empty. Each call merges change flags for the
 * dismiss callback and remembers click or content lambdas, so they are rebuilt only when their
 * inputs change.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import com.elsalix.uikit.infra.component.OptionSheetKt;
import com.elsalix.zafiro.app.trigger.TextActionActivity;
import com.elsalix.zafiro.app.ui.content.SettingsPageParts;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TextActionsSheetLambda implements Function4 {
    /**
     * 0 from the activity constructor and 1 from the list-and-callback constructor; invoke picks
     * its branch by this value.
     */
    public final int mode;

    public final List items;

    /**
     * A TextActionActivity in mode 0 and the onSelect Function1 in mode 1; each branch casts it
     * back.
     */
    public final Object target;

    public final String text;

    public TextActionsSheetLambda(ArrayList list, TextActionActivity activity, String str) {
        this.mode = 0;
        this.items = list;
        this.target = activity;
        this.text = str;
    }

    /**
     * obj2 is the dismiss callback, obj3 the Composer and obj4 the int change flags; both branches
     * return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        // Within bits 0x30, 16 records the dismiss callback as unchanged and 32 as changed.
        int bits16 = 16;
        Object target = this.target;
        switch (mode) {
            case 0: {
                ArrayList list = (ArrayList) this.items;
                TextActionActivity activity = (TextActionActivity) target;
                Function1 onDismissRequest = (Function1) obj2;
                Composer composer = (Composer) obj3;
                int changed = (Integer) obj4;
                int stability = TextActionActivity.$stable;
                // If the caller left bits 0x30 clear, the composer decides: changed 0 becomes 32
                // for a new onDismissRequest instance, or 16 otherwise. If those bits are already
                // set, the caller's bits stand.
                int flags = (changed & 0x30) == 0 ? changed | (composer.changedInstance(onDismissRequest) ? 32 : bits16) : changed;
                // 0x91 is 145 (128 + 16 + 1), so the test fails only when bits 128 and 16 are set
                // and bit 1 is clear: flags 144 fail, flags 16 or 32 pass. Otherwise only
                // composer.skipToGroupEnd() runs.
                if (composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                    if (list.isEmpty()) {
                        // The two branches open groups under different keys, so the empty-state
                        // slots never mix with the item slots.
                        composer.startReplaceGroup(166367742);
                        String stringRes = StringResources_androidKt.stringResource(com.elsalix.zafiro.R.string.text_actions_sheet_empty, composer, 0);
                        TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
                        long color = SettingsPageParts.secondaryTextColor(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                        // The empty-state message fills the width, padded by 24 and 12, in the
                        // secondary text colour and bodyMedium style.
                        SettingsPageParts.settingsText(stringRes, SettingsPageParts.padded(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 24.0F, 12.0F), color, textStyle, composer, 48);
                    } else {
                        composer.startReplaceGroup(163246476);
                    }
                    // This single endReplaceGroup follows whichever startReplaceGroup ran in the branches above.
                    composer.endReplaceGroup();
                    // For an empty list this loop does nothing, so only the message shows;
                    // otherwise each item becomes one OptionSheetItem titled with its label.
                    for (TextActionItem item : (ArrayList<TextActionItem>) list) {
                        String label = item.label;
                        // (flags & 0x70) == 32 holds when the dismiss callback changed; a change
                        // in it, the activity, the item or the text rebuilds the handler.
                        boolean keysChanged = composer.changedInstance(activity) | (flags & 0x70) == 32 | composer.changed(item);
                        String string = this.text;
                        boolean changedAny = keysChanged | composer.changed(string);
                        // rememberedValue reads the next slot in order, so each item consumes one
                        // slot and the list order decides which handler is reused.
                        Object remembered = composer.rememberedValue();
                        if (changedAny || remembered == empty) {
                            TextActionPick onClick = new TextActionPick(activity, onDismissRequest, item, string, 2);
                            composer.updateRememberedValue(onClick);
                            remembered = onClick;
                        }
                        OptionSheetKt.OptionSheetItem(label, (Function0) remembered, null, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Function1 onSelect = (Function1) target;
                Function1 onDismissRequest = (Function1) obj2;
                Composer composer = (Composer) obj3;
                int changed = (Integer) obj4;
                if ((changed & 0x30) == 0) {
                    changed |= composer.changedInstance(onDismissRequest) ? 32 : bits16;
                }
                if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                    List list = this.items;
                    if (list.isEmpty()) {
                        composer.startReplaceGroup(1782285376);
                        String stringRes = StringResources_androidKt.stringResource(com.elsalix.zafiro.R.string.ui_onboard_configure_model_catalog_empty, composer, 0);
                        TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
                        long color = SettingsPageParts.secondaryTextColor(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                        // Unlike mode 0, the empty-state text is not stretched to full width.
                        SettingsPageParts.settingsText(stringRes, SettingsPageParts.padded(Modifier.Companion, 24.0F, 12.0F), color, textStyle, composer, 48);
                        // Unlike mode 0, each branch here calls endReplaceGroup itself after its own start.
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1782634219);
                        boolean listChanged = composer.changedInstance(list);
                        String string = this.text;
                        // The LazyColumn content is rebuilt when the list instance, the text, the
                        // dismiss callback or onSelect changes.
                        boolean changedAny = composer.changed(string) | listChanged | (changed & 0x70) == 32 | composer.changed(onSelect);
                        Object remembered = composer.rememberedValue();
                        if (changedAny || remembered == empty) {
                            // Remembering the content lambda gives LazyColumn the same instance
                            // across recompositions while its inputs are unchanged.
                            OptionSheetItems content = new OptionSheetItems(list, string, onDismissRequest, onSelect, 11);
                            composer.updateRememberedValue(content);
                            remembered = content;
                        }
                        LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, null, (Function1) remembered, composer, 0, 511);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Mode 1 constructor: the callback becomes target, and the text is handed to every rebuilt
     * LazyColumn content.
     */
    public TextActionsSheetLambda(List list, String str, Function1 function1) {
        this.mode = 1;
        this.items = list;
        this.text = str;
        this.target = function1;
    }
}
