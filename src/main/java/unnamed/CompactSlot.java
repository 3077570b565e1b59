package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.elsalix.uikit.textfield.TextFieldParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

/** Container of the compact text field: no shape or fill, only the indicator line. */
public final class CompactSlot implements Function6 {
    public final Modifier modifier;

    public CompactSlot(Modifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object width, Object color, Object squishModifier, Object innerField, Object composer,
            Object changed) {
        TextFieldParts.TextFieldContainer(this.modifier, null, ((Number) width).floatValue(),
                ((Number) color).longValue(), (Modifier) squishModifier, (Function2) innerField, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
