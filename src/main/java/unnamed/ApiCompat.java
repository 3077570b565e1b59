/*
 * Wraps EdgeEffect, DisplayCutout and Notification action calls. The EdgeEffect helpers catch any
 * Throwable, including a linkage error where the platform method is absent, and fall back to an
 * older call or a neutral result.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Path;
import android.view.DisplayCutout;
import android.widget.EdgeEffect;

public abstract class ApiCompat {

    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    public static Path getCutoutPath(DisplayCutout displayCutout) {
        return displayCutout.getCutoutPath();
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    /**
     * On failure the pull is still applied through onPull, but 0 is reported as the consumed
     * distance.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float f, float f2) {
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable unused) {
            edgeEffect.onPull(f, f2);
            return 0.0f;
        }
    }

    public static void disableAuthRequirement(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
