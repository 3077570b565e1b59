/*
 * Supplies view outlines chosen by a fixed mode. Modes 0 and 1 give a full-size rectangle with
 * alpha 0. Mode 2 copies the outline of a Compose graphics layer view and shifts it by that view's
 * offsets. Any other mode throws.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ModeOutlineProvider extends ViewOutlineProvider {
    public final int mode;

    public ModeOutlineProvider(int i) {
        this.mode = i;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            case 0:
                // Covers the view's whole bounds, and alpha 0 sets the outline's opacity to zero.
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
                outline.setAlpha(0.0f);
                return;
            case 1:
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
                outline.setAlpha(0.0f);
                return;
            case 2:
                // Views of another type, or a layer with no outline, leave the outline unchanged.
                if (view instanceof androidx.compose.ui.graphics.layer.e) {
                    Outline outline2 = ((androidx.compose.ui.graphics.layer.e) view).m;
                    if (outline2 != null) {
                        outline.set(outline2);
                        float f = ((androidx.compose.ui.graphics.layer.e) view).s;
                        float f2 = ((androidx.compose.ui.graphics.layer.e) view).t;
                        // The offsets are truncated to int, so 3.7 and -0.5 shift the outline by
                        // (3, 0). When both offsets are zero, no offset call is made.
                        if (f != 0.0f || f2 != 0.0f) {
                            outline.offset((int) f, (int) f2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // The view is null-checked first, so a null view gives a NullPointerException
                // instead of the ClassCastException.
                view.getClass();
                throw new ClassCastException();
        }
    }
}
