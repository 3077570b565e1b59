package unnamed;

import com.elsalix.uikit.infra.PopoverAlignment;
import com.elsalix.uikit.menu.MenuSurfaceKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PopoverContentLambda implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final PopoverProperties popupProperties;
    public final PopoverAlignment alignment;
    public final UiModifier modifier;
    public final boolean focusable;
    public final androidx.compose.runtime.internal.a content;

    public PopoverContentLambda(boolean visible, Function0 onDismiss, PopoverProperties popupProperties,
            PopoverAlignment alignment, UiModifier modifier, boolean focusable,
            androidx.compose.runtime.internal.a content) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.popupProperties = popupProperties;
        this.alignment = alignment;
        this.modifier = modifier;
        this.focusable = focusable;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        po1 composer2 = (po1) composer;
        // changed must be an Integer, otherwise the cast throws ClassCastException.
        int changed2 = ((Integer) changed).intValue();
        // The low bit, and whether (changed & 3) != 2, go to composer2.N. For example, changed 2
        // passes (0, false) and changed 3 passes (1, true). On false the content is skipped via
        // Q().
        if (composer2.N(changed2 & 1, (changed2 & 3) != 2)) {
            // Arguments follow the signature of animatedMenuSurface, not field order, and the
            // leading 0 is fixed.
            MenuSurfaceKt.animatedMenuSurface(0, composer2,
                    modifier, popupProperties,
                    content, alignment,
                    onDismiss, visible, focusable);
        } else {
            composer2.Q();
        }
        return g46.a;
    }
}
