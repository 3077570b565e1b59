/*
 * Captures every argument of a TextFieldKt.textFieldCore call so the call can be replayed later
 * with a supplied composer. invoke ignores the changed argument it receives and uses the two
 * stored flag words instead. It sets bit 1 on the first word before both words go through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import com.elsalix.uikit.textfield.TextFieldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContent implements Function2 {
    public final boolean enabled;
    public final boolean readOnly;
    public final ComposableLambda decorationBox;
    public final Function1 onValueChange;
    public final Function3 trailingIcon;
    public final int changedFlags;
    public final int changedFlags2;
    public final int maxLines;
    public final int minLines;
    public final float horizontalPadding;
    public final String placeholder;
    public final boolean singleLine;
    public final PaddingValues textStyle;
    public final TextStyle visualTransformation;
    public final String value;

    /**
     * Argument order matches the textFieldCore call in invoke; the two trailing ints are that
     * call's changed-flag words, kept as given until invoke adjusts them.
     */
    public TextFieldContent(String value, Function1 onValueChange, String placeholder, boolean enabled, boolean readOnly, int minLines, int maxLines, boolean singleLine, float horizontalPadding, PaddingValues textStyle, TextStyle visualTransformation, Function3 trailingIcon, ComposableLambda decorationBox, int changedFlags, int changedFlags2) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.horizontalPadding = horizontalPadding;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.trailingIcon = trailingIcon;
        this.decorationBox = decorationBox;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets bit 1 set before conversion; the second is converted as
        // stored. For stored flags 0 and 0, updateChangedFlags receives 1 and then 0.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Fields go back in constructor order, with the composer placed before the two flag words,
        // and Unit.INSTANCE is returned.
        TextFieldKt.textFieldCore(this.value, this.onValueChange, this.placeholder, this.enabled, this.readOnly, this.minLines, this.maxLines, this.singleLine, this.horizontalPadding, this.textStyle, this.visualTransformation, this.trailingIcon, this.decorationBox, composer, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
