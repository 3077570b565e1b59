/*
 * Shows and hides the soft keyboard for the held view through its WindowInsetsController, falling
 * back to the superclass when no view or controller is available. focusCurrentView always calls
 * super after requesting the IME. hideKeyboard calls super only when no insets controller exists.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeController extends MultiPurposeHolder {
    public View view;

    @Override
    public void focusCurrentView() {
        View view = this.view;
        // On API levels below 33, the input method manager is queried with isActive before the
        // insets request.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController insetsController = view != null ? view.getWindowInsetsController() : null;
        if (insetsController != null) {
            insetsController.show(WindowInsets.Type.ime());
        }
        super.focusCurrentView();
    }

    @Override
    public void hideKeyboard() {
        WindowInsetsController windowInsetsController;
        View view = this.view;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        if (windowInsetsController != null) {
            // The listener receives this flag. If the flag is still false right after
            // registration, the keyboard is also hidden by window token, and the listener is
            // removed before the insets-based hide.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            InsetsChangeListener insetsChangeListener = new InsetsChangeListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(insetsChangeListener);
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            windowInsetsController.removeOnControllableInsetsChangedListener(insetsChangeListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }

    public ImeController(Object o) {
        super(o);
    }
}
