/*
 * Window insets listener that converts each platform WindowInsets into a ContextProvider, passes
 * it to the wrapped InsetsListener and returns the listener's result as WindowInsets. Below API 30
 * it first attaches root bounds from the held view and refreshes the passed view after
 * dispatching. From API 30 the listener's result is returned directly.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {

    public final View view;

    public final InsetsListener listener;

    /**
     * The insets from the previous dispatch; they are compared only below API 30.
     */
    public ContextProvider lastInsets;

    public WindowInsetsApplier(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ContextProvider compat = ContextProvider.from(insets, view);
        int version = Build.VERSION.SDK_INT;
        InsetsListener listener = this.listener;
        if (version < 30) {
            // Uses the held view field, not the view passed to this callback.
            InsetsCompatUtils.attachRootBounds(insets, this.view);
            // Unchanged insets are dispatched without being stored again
            if (compat.equals(this.lastInsets)) {
                return listener.onApply(view, compat).toWindowInsets();
            }
        }
        // Stored on every path except the unchanged pre-30 shortcut above.
        this.lastInsets = compat;
        ContextProvider result = listener.onApply(view, compat);
        if (version >= 30) {
            return result.toWindowInsets();
        }
        WeakHashMap registry = ViewCompatStore.registry;
        // Runs only below API 30, after the listener has produced its result.
        ViewInsetsCompat.refresh(view);
        return result.toWindowInsets();
    }
}
