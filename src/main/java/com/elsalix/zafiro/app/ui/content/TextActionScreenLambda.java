/*
 * Captures the arguments of one TextActionEditorContent call and, when invoked with a composer,
 * calls that function again with the same state, field and callbacks. The second invoke argument
 * is ignored.
 */
package com.elsalix.zafiro.app.ui.content;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.elsalix.zafiro.app.ui.model.TextActionSettingsState;
import kotlin.Unit;
import unnamed.TextActionEditableField;

public final class TextActionScreenLambda implements Function2 {
    public final Function1 $onBackgroundChange;
    public final Function0 $onDismiss;
    public final Function0 $onPromptChange;
    public final Function1 $onScreenshotChange;
    public final TextActionEditableField $escapeField;
    public final TextActionSettingsState $state;
    public final Function1 $onFieldChange;
    public final Function1 $onActionChange;
    public final Function1 $onExtraChange;

    /**
     * Stores the call arguments, which invoke passes back in the same order.
     */
    public TextActionScreenLambda(TextActionSettingsState state, TextActionEditableField textActionEditableField,
            Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14,
            Function1 function15, Function0 function02, int changed) {
        this.$state = state;
        this.$escapeField = textActionEditableField;
        this.$onPromptChange = function0;
        this.$onScreenshotChange = function1;
        this.$onBackgroundChange = function12;
        this.$onFieldChange = function13;
        this.$onActionChange = function14;
        this.$onExtraChange = function15;
        this.$onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Passes flag 1 so that the re-run executes its body instead of skipping, because the
        // captured arguments carry no fresh change flags.
        TextActionScreens.TextActionEditorContent(this.$state, this.$escapeField, this.$onPromptChange, this.$onScreenshotChange, this.$onBackgroundChange, this.$onFieldChange, this.$onActionChange, this.$onExtraChange, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
