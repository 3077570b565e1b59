package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;

import com.elsalix.uikit.textfield.TextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Reruns textFieldCore with the arguments of the call that set it on the restart scope. */
public final class TextFieldCoreUpdate implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final String placeholder;
    public final boolean enabled;
    public final boolean readOnly;
    public final int maxLines;
    public final int minLines;
    public final boolean singleLine;
    public final float fontSize;
    public final PaddingValues contentPadding;
    public final TextStyle textStyle;
    public final Function3 decorationBox;
    public final ComposableLambda container;
    public final int changedFlags;
    public final int changedFlags1;

    public TextFieldCoreUpdate(String value, Function1 onValueChange, String placeholder, boolean enabled,
            boolean readOnly, int maxLines, int minLines, boolean singleLine, float fontSize,
            PaddingValues contentPadding, TextStyle textStyle, Function3 decorationBox, ComposableLambda container,
            int changedFlags, int changedFlags1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.singleLine = singleLine;
        this.fontSize = fontSize;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.decorationBox = decorationBox;
        this.container = container;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextFieldKt.textFieldCore(this.value, this.onValueChange, this.placeholder, this.enabled, this.readOnly,
                this.maxLines, this.minLines, this.singleLine, this.fontSize, this.contentPadding, this.textStyle,
                this.decorationBox, this.container, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1));
        return Unit.INSTANCE;
    }
}
