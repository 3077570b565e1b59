package unnamed;

import android.view.View;

/**
 * Registered as an `OnAttachStateChangeListener` on the composition's host view.
 * When the view detaches from the window, it unregisters itself and disposes the composition.
 */
public final class CompositionDisposer implements View.OnAttachStateChangeListener {
    public final View view;
    public final androidx.compose.runtime.j composition;

    public CompositionDisposer(View view, androidx.compose.runtime.j composition) {
        this.view = view;
        this.composition = composition;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // No-op
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Removing itself first makes disposal one-shot, so a later detach of the same view never
        // reaches an already disposed composition.
        view.removeOnAttachStateChangeListener(this);
        composition.x();
    }
}
