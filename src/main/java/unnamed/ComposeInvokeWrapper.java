/*
 * Captures every argument of a text-field composable call so the call can be replayed later as a
 * two-argument function of composer and changed mask. The kind field picks the target. Kind 0
 * treats value as a String and calls renderTextFieldWithValue. Any other kind treats value as a
 * ChangeEvent and calls renderTextField. Both branches adjust the first two changed masks the same
 * way and pass changedFlags2 through unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeInvokeWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 means the String overload, and any other value means the
     * ChangeEvent overload.
     */
    public final int kind;
    public final Object value;
    public final Function1 onChange;
    public final BallHost modifier;
    public final boolean enabled;
    public final HashKey style;
    public final TextFieldColors colors;
    public final VisualTransformation transformation;
    public final boolean readOnly;
    public final int minLines;
    public final int maxLines;
    public final TextSelectionColors selectionColors;
    public final Function1 onTextLayout;
    public final Disposable interactionSource;
    public final SolidBrush cursorBrush;
    public final Function3 decorationBox;
    /**
     * The three changed masks are captured at construction. invoke re-derives the first two and
     * forwards the third as is.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public ComposeInvokeWrapper(Object value, Function1 onChange, BallHost modifier, boolean enabled, HashKey style, TextFieldColors colors, VisualTransformation transformation, boolean readOnly, int minLines, int maxLines, TextSelectionColors selectionColors, Function1 onTextLayout, Disposable interactionSource, SolidBrush cursorBrush, Function3 decorationBox, int changedFlags, int changedFlags1, int changedFlags2, int kind) {
        this.kind = kind;
        this.value = value;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.colors = colors;
        this.transformation = transformation;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.selectionColors = selectionColors;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags1 = this.changedFlags1;
        int changedFlags = this.changedFlags;
        Object value = this.value;
        switch (kind) {
            case 0:
                {
                    String text = (String) value;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Bit 0 is set on the first mask before it goes through updateChangedFlags;
                    // the second mask goes through without it.
                    int changed = ValueHelper.updateChangedFlags(changedFlags | 1);
                    int changed1 = ValueHelper.updateChangedFlags(changedFlags1);
                    // modifier, enabled, style and the other unqualified names here are this
                    // instance's fields, forwarded in constructor order.
                    TextFieldUtils.renderTextFieldWithValue(text, this.onChange, modifier, enabled, style, colors, transformation, readOnly, minLines, maxLines, selectionColors, onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1, changedFlags2);
                    return unit;
                }
            default:
                {
                    // In this branch value must be a ChangeEvent, and decorationBox must be the
                    // concrete composable lambda type the overload expects. Otherwise the casts
                    // throw ClassCastException.
                    ChangeEvent event = (ChangeEvent) value;
                    androidx.compose.runtime.internal.a decorationBox = (androidx.compose.runtime.internal.a) this.decorationBox;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = ValueHelper.updateChangedFlags(changedFlags | 1);
                    int changed1 = ValueHelper.updateChangedFlags(changedFlags1);
                    TextFieldUtils.renderTextField(event, this.onChange, modifier, enabled, style, colors, transformation, readOnly, minLines, maxLines, selectionColors, onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1, changedFlags2);
                    return unit;
                }
        }
    }
}
