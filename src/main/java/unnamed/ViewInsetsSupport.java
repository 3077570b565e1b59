/*
 * Small wrappers over View calls for root window insets and scroll indicators.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsSupport {

    /**
     * Returns null when getRootWindowInsets gives none. Otherwise the wrapper is stored in its own
     * holder and dispatched to the root view before being returned.
     */
    public static ContextProvider getRootWindowInsetsCompat(View view) {
        WindowInsets windowInsetsCompat = view.getRootWindowInsets();
        if (windowInsetsCompat == null) {
            return null;
        }

        ContextProvider wrap = ContextProvider.wrap(windowInsetsCompat, null);
        WindowInsetsHolder holder = wrap.holder;
        holder.setWindowInsets(wrap);
        holder.dispatchToView(view.getRootView());

        return wrap;
    }

    /**
     * Both ints go straight to View.setScrollIndicators as its indicators and mask arguments.
     */
    public static void applyScrollIndicators(View view, int topHint, int bottomHint) {
        view.setScrollIndicators(topHint, bottomHint);
    }

}
