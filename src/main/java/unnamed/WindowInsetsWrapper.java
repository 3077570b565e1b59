/*
 * A thin subclass that passes a ContextProvider together with either raw platform WindowInsets or
 * another wrapper straight to BaseInsetsImpl, adding no behaviour of its own.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends BaseInsetsImpl {
    public WindowInsetsWrapper(ContextProvider contextProvider, WindowInsets windowInsets) {
        super(contextProvider, windowInsets);
    }

    public WindowInsetsWrapper(ContextProvider contextProvider, WindowInsetsWrapper windowInsetsWrapper) {
        super(contextProvider, windowInsetsWrapper);
    }
}
