/*
 * Compose content lambda that, when invoked with a Composer and change flags, renders an animated
 * menu surface from the captured values. The values are the visibility, the dismiss callback, the
 * Rect, the alignment, the modifier, the focus flag and the content. When the composer says
 * execution is not needed, it skips its group instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;

import com.elsalix.uikit.infra.PopoverAlignment;
import com.elsalix.uikit.menu.MenuSurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PopoverContentLambda implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final Rect popupProperties;
    public final PopoverAlignment alignment;
    public final Modifier modifier;
    public final boolean focusable;
    public final ComposableLambda content;

    /**
     * The arguments are captured once, and every invoke passes these same values on.
     */
    public PopoverContentLambda(boolean visible, Function0 onDismiss, Rect popupProperties,
            PopoverAlignment alignment, Modifier modifier, boolean focusable,
            ComposableLambda content) {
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
        Composer composer2 = (Composer) composer;
        int changed2 = ((Integer) changed).intValue();
        // Whether (changed & 3) != 2, and the low bit, go to shouldExecute. For example, changed 2
        // passes (false, 0) and changed 3 passes (true, 1). On false the content is skipped via
        // skipToGroupEnd().
        if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
            // All seven captured values go into animatedMenuSurface in the order that call
            // expects, after a leading 0 and the composer.
            MenuSurfaceKt.animatedMenuSurface(0, composer2,
                    modifier, popupProperties,
                    content, alignment,
                    onDismiss, visible, focusable);
        } else {
            composer2.skipToGroupEnd();
        }
        // Unit is returned on both branches, since Function2 must produce an Object.
        return Unit.INSTANCE;
    }
}
