/*
 * Stateless singleton whose configure method passes the given decor view to InsetsApi.applyTo.
 */
package unnamed;

import android.view.View;

public final class ViewInsetsHelper {

    public static final ViewInsetsHelper INSTANCE;

    static {
        ViewInsetsHelper viewInsetsHelper = new ViewInsetsHelper();

        INSTANCE = viewInsetsHelper;
    }

    public final void configure(View decorView) {
        InsetsApi.applyTo(decorView);
    }


}
