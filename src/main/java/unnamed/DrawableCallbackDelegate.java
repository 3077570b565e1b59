package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A [Drawable.Callback] that forwards invalidation and scheduling events to the
 * wrapping [DelegatingDrawable].
 */
public final class DrawableCallbackDelegate implements Drawable.Callback {
    /**
     * All events go to this host, so the wrapped drawable redraws and animates through the host's
     * own callback.
     */
    public final DelegatingDrawable host;

    public DrawableCallbackDelegate(DelegatingDrawable host) {
        this.host = host;
    }

    @Override
    public final void invalidateDrawable(Drawable dr) {
        host.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable dr, Runnable what, long whenMillis) {
        host.scheduleSelf(what, whenMillis);
    }

    @Override
    public final void unscheduleDrawable(Drawable dr, Runnable what) {
        host.unscheduleSelf(what);
    }
}
