/*
 * Switches a window's status and navigation bars between light and dark styling. Each setter
 * updates both the decor view's system-UI visibility flags and the window's insets controller. It
 * sets or clears a single flag bit, then calls the matching SystemUiHelper method with the
 * controller taken at construction.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class LegacyWindowInsets extends InsetsControllerBase {
    public final WindowInsetsController insetsController;
    public final Window window;

    public LegacyWindowInsets(Window window) {
        WindowInsetsController insetsController = window.getInsetsController();
        this.insetsController = insetsController;
        this.window = window;
    }

    @Override
    public final void setLightNavigationBars(boolean isLight) {
        if (isLight) {
            Window window = this.window;
            if (window != null) {
                View decorView = window.getDecorView();
                // 16 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR; OR-ing it in leaves every other
                // visibility bit unchanged.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            SystemUiHelper.setLightNavigationBars(this.insetsController);
            return;
        }
        Window window2 = this.window;
        if (window2 != null) {
            View decorView2 = window2.getDecorView();
            // -17 is the bitwise complement of 16, so the AND clears only the light navigation bar
            // bit.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-17));
        }
        SystemUiHelper.setDarkNavigationBars(this.insetsController);
    }

    @Override
    public final void setLightStatusBars(boolean isLight) {
        if (isLight) {
            Window window = this.window;
            if (window != null) {
                View decorView = window.getDecorView();
                // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            SystemUiHelper.setLightStatusBars(this.insetsController);
            return;
        }
        Window window2 = this.window;
        if (window2 != null) {
            View decorView2 = window2.getDecorView();
            // -8193 equals ~8192, so only the light status bar bit is cleared.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-8193));
        }
        SystemUiHelper.setDarkStatusBars(this.insetsController);
    }
}
