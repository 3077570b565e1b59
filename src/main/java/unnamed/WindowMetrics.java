/*
 * Holds window bounds plus a density value, and compares and hashes on both. The bounds are kept
 * as a Bounds object and copied out as a new Rect on request.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {

    public final Bounds bounds;
    public final float density;

    public WindowMetrics(Rect rect, float f) {
        Bounds boundsValue = new Bounds(rect);
        this.density = f;
        this.bounds = boundsValue;
    }

    public final Rect getBounds() {
        Bounds bounds = this.bounds;
        bounds.getClass();
        // Returns a fresh Rect on each call, so changes a caller makes to it do not reach the
        // stored bounds.
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact WindowMetrics class, so null or any other type is unequal.
        if (!WindowMetrics.class.equals(obj != null ? obj.getClass() : null)) {
            return false;
        }
        obj.getClass();
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        return Objects2.areEqual(this.bounds, windowMetrics.bounds) && this.density == windowMetrics.density;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.density) + (this.bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WindowMetrics(_bounds=");
        sb.append(this.bounds);
        sb.append(", density=");
        sb.append(this.density);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores the given Bounds object itself, without copying it.
     */
    public WindowMetrics(Bounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
