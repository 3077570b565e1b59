/*
 * Chooses the qp4 implementation once, at construction, based on the running SDK level.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class rp4 {
    public final qp4 a;

    public rp4(NestedScrollView view) {
        // API 35+ gets the view-backed implementation; older versions get the fallback.
        if (Build.VERSION.SDK_INT >= 35) {
            a = new pp4(view);
            return;
        }
        // Older versions get db4(7), and the view is not used at all.
        a = new db4(7);
    }
}
