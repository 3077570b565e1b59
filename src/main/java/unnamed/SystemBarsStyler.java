/*
 * Colors the status and navigation bars of a window and sets their light or dark icon appearance,
 * picking the insets controller class by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarsStyler implements SystemBarsStyle {
    @Override
    public void apply(IntRangeMapping statusBarColor, IntRangeMapping navigationBarColor, Window window, View view, boolean darkStatusBars, boolean darkNavigationBars) {
        statusBarColor.getClass();
        navigationBarColor.getClass();
        window.getClass();
        view.getClass();
        WindowUtils.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(darkStatusBars ? statusBarColor.darkColor : statusBarColor.lightColor);
        window.setNavigationBarColor(darkNavigationBars ? navigationBarColor.darkColor : navigationBarColor.lightColor);
        // API 35 and above gets WindowInsetsApi35, 30 to 34 gets LegacyWindowInsets, anything
        // older gets BaseWindowInsets.
        int i = Build.VERSION.SDK_INT;
        InsetsControllerBase insetsControllerCompat = i >= 35 ? new WindowInsetsApi35(window) : i >= 30 ? new LegacyWindowInsets(window) : new BaseWindowInsets(window);
        // Light-bar flags are the inverse of the dark flags: darkStatusBars true gives
        // setLightStatusBars(false).
        insetsControllerCompat.setLightStatusBars(true ^ darkStatusBars);
        insetsControllerCompat.setLightNavigationBars(true ^ darkNavigationBars);
    }
}
