package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.elsalix.uikit.textfield.TextFieldParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

/**
 * Container of the full-size text field: the indicator width and colour, the squish modifier and the inner field
 * come from textFieldCore, the modifier and shape from textField.
 */
public final class TextFieldSlot implements Function6 {
    public final Modifier modifier;
    public final Shape shape;

    public TextFieldSlot(Modifier modifier, Shape shape) {
        this.modifier = modifier;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object width, Object color, Object squishModifier, Object innerField, Object composer,
            Object changed) {
        TextFieldParts.TextFieldContainer(this.modifier, this.shape, ((Number) width).floatValue(),
                ((Number) color).longValue(), (Modifier) squishModifier, (Function2) innerField, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
