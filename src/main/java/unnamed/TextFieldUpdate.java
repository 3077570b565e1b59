package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.elsalix.uikit.textfield.TextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Reruns textField with the arguments of the call that set it on the restart scope. */
public final class TextFieldUpdate implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final String placeholder;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final int maxLines;
    public final int minLines;
    public final boolean singleLine;
    public final float fontSize;
    public final TextStyle textStyle;
    public final Function3 decorationBox;
    public final int changedFlags;
    public final int changedFlags1;

    public TextFieldUpdate(String value, Function1 onValueChange, String placeholder, Modifier modifier,
            boolean enabled, boolean readOnly, int maxLines, int minLines, boolean singleLine, float fontSize,
            TextStyle textStyle, Function3 decorationBox, int changedFlags, int changedFlags1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.singleLine = singleLine;
        this.fontSize = fontSize;
        this.textStyle = textStyle;
        this.decorationBox = decorationBox;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextFieldKt.textField(this.value, this.onValueChange, this.placeholder, this.modifier, this.enabled,
                this.readOnly, this.maxLines, this.minLines, this.singleLine, this.fontSize, this.textStyle,
                this.decorationBox, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1));
        return Unit.INSTANCE;
    }
}
