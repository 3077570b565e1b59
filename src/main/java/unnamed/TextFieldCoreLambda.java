package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import com.elsalix.uikit.textfield.TextFieldParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The inner field textFieldCore hands to its container. */
public final class TextFieldCoreLambda implements Function2 {
    public final float fontSize;
    public final boolean singleLine;
    public final PaddingValues contentPadding;
    public final long textColor;
    public final ColorScheme colors;
    public final String value;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final int minLines;
    public final int maxLines;
    public final TextStyle textStyle;
    public final MutableInteractionSource interactionSource;
    public final MutableState fieldValue;
    public final MutableState focused;
    public final long labelColor;
    public final Function3 decorationBox;
    public final String placeholder;
    public final long placeholderColor;

    public TextFieldCoreLambda(float fontSize, boolean singleLine, PaddingValues contentPadding, long textColor,
            ColorScheme colors, String value, Function1 onValueChange, boolean enabled, boolean readOnly, int minLines,
            int maxLines, TextStyle textStyle, MutableInteractionSource interactionSource, MutableState fieldValue,
            MutableState focused, long labelColor, Function3 decorationBox, String placeholder, long placeholderColor) {
        this.fontSize = fontSize;
        this.singleLine = singleLine;
        this.contentPadding = contentPadding;
        this.textColor = textColor;
        this.colors = colors;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.fieldValue = fieldValue;
        this.focused = focused;
        this.labelColor = labelColor;
        this.decorationBox = decorationBox;
        this.placeholder = placeholder;
        this.placeholderColor = placeholderColor;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TextFieldParts.TextFieldInner(this.fontSize, this.singleLine, this.contentPadding, this.textColor,
                    this.colors, this.value, this.onValueChange, this.enabled, this.readOnly, this.minLines,
                    this.maxLines, this.textStyle, this.interactionSource, this.fieldValue, this.focused,
                    this.decorationBox, this.placeholder, this.placeholderColor, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
