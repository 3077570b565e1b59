package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.elsalix.uikit.textfield.TextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Reruns compactTextField with the arguments of the call that set it on the restart scope. */
public final class CompactTextFieldUpdate implements Function2 {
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
    public final int changedFlags;
    public final int changedFlags1;

    public CompactTextFieldUpdate(String value, Function1 onValueChange, String placeholder, Modifier modifier,
            boolean enabled, boolean readOnly, int maxLines, int minLines, boolean singleLine, float fontSize,
            TextStyle textStyle, int changedFlags, int changedFlags1) {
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
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextFieldKt.compactTextField(this.fontSize, this.maxLines, this.minLines,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), (Composer) composer, this.modifier,
                this.textStyle, this.value, this.placeholder, this.onValueChange, this.enabled, this.readOnly,
                this.singleLine);
        return Unit.INSTANCE;
    }
}
