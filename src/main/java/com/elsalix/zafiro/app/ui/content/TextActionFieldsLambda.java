/*
 * Renders the editable rows of a text action editor: a prompt field, then a screenshot switch and
 * a background switch, with a divider between each. Every control shows values from the editor
 * state's action config and passes edits to the callbacks captured in the constructor. When the
 * state is read-only, all three controls are disabled.
 */
package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.settings.form.EditableFieldsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import unnamed.ChangeHandler;
import unnamed.ComposeContentScope;
import unnamed.ComposeUtils3;
import unnamed.Composer;
import unnamed.SettingRows;
import unnamed.TextActionConfig;
import unnamed.TextActionEditorState;
import unnamed.UnitResult;

public final class TextActionFieldsLambda implements Function3 {
    /**
     * Scope handed to EditableDetailField as its second argument.
     */
    public final ChangeHandler $this_EditableDetailScreen;
    public final TextActionEditorState $state;
    public final Function1 $onPromptChange;
    public final Function1 $onScreenshotChange;
    public final Function1 $onBackgroundChange;

    public TextActionFieldsLambda(ChangeHandler columnScope, TextActionEditorState state, Function1 onPromptChange,
            Function1 onScreenshotChange, Function1 onBackgroundChange) {
        this.$this_EditableDetailScreen = columnScope;
        this.$state = state;
        this.$onPromptChange = onPromptChange;
        this.$onScreenshotChange = onScreenshotChange;
        this.$onBackgroundChange = onBackgroundChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeContentScope composeContentScope = (ComposeContentScope) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // Runs the body unless the change flags allow this scope to be skipped; skipToGroupEnd
        // then keeps the previously emitted rows.
        if (composer.shouldExecute(i & 1, (i & 0x11) != 16)) {
            TextActionEditableField textActionEditableField = TextActionEditableField.Prompt;
            String stringRes = ComposeUtils3.getStringRes(R.string.text_action_field_prompt, composer);
            TextActionEditorState state = this.$state;
            TextActionConfig config = state.action;
            // The read-only flag is inverted and passed as the enabled argument of each of the
            // three controls below.
            boolean z = state.readOnly;
            String str = config.prompt;
            String stringRes2 = ComposeUtils3.getStringRes(R.string.text_action_field_prompt_hint, composer);
            // The prompt's error value is turned into text and passed to the field along with the
            // label and hint.
            String strResolveStringOrNull = MaskingRuleScreens.resolveStringOrNull(config.promptError, composer);
            EditableFieldsKt.EditableDetailField(textActionEditableField, this.$this_EditableDetailScreen, stringRes, str, this.$onPromptChange, stringRes2, strResolveStringOrNull, !z, 4, 10, false, null, null, null, null, composer, 905969670, 31744);
            ComposeUtils3.Divider(null, composer, 0);
            String stringRes3 = ComposeUtils3.getStringRes(R.string.text_action_field_screenshot, composer);
            String stringRes4 = ComposeUtils3.getStringRes(R.string.text_action_field_screenshot_description, composer);
            // The switch shows the stored screenshot flag and passes each toggle to
            // onScreenshotChange; the background switch below follows the same pattern with
            // runInBackground.
            SettingRows.SwitchItem(stringRes3, config.includeScreenshot, this.$onScreenshotChange, null, stringRes4, !z, composer, 0, 8);
            ComposeUtils3.Divider(null, composer, 0);
            String stringRes5 = ComposeUtils3.getStringRes(R.string.text_action_field_background, composer);
            String stringRes6 = ComposeUtils3.getStringRes(R.string.text_action_field_background_description, composer);
            SettingRows.SwitchItem(stringRes5, config.runInBackground, this.$onBackgroundChange, null, stringRes6, !z, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        // Returns the unit result that Function3 requires.
        return UnitResult.INSTANCE;
    }
}
