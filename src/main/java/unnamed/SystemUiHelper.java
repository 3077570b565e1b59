package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.view.Display;
import android.view.WindowInsetsController;

import com.elsalix.zafiro.mod.feat.ZafiroAccessibilityService;

import java.util.concurrent.Executor;

/**
 * Static helpers for system bar appearance and default-display screenshots; the class holds only
 * static members.
 */
public abstract class SystemUiHelper {

    /**
     * 将状态栏设为浅色外观（前景图标变为深色）
     *
     * @param controller 已经拿到的 WindowInsetsController
     */
    public static void setLightStatusBars(
            WindowInsetsController controller
    ) {
        // The second argument is the mask, so only the light-status-bar bit is changed and other
        // appearance flags keep their values.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    /**
     * 取消状态栏的浅色外观
     *
     * @param controller 已经拿到的 WindowInsetsController
     */
    public static void setDarkStatusBars(
            WindowInsetsController controller
    ) {
        // Passing 0 under the same mask clears just that bit, leaving navigation bar appearance
        // unchanged.
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    /**
     * 将导航栏设为浅色外观（前景图标变为深色）
     *
     * @param controller 已经拿到的 WindowInsetsController
     */
    public static void setLightNavigationBars(
            WindowInsetsController controller
    ) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }

    /**
     * 取消导航栏的浅色外观
     *
     * @param controller 已经拿到的 WindowInsetsController
     */
    public static void setDarkNavigationBars(
            WindowInsetsController controller
    ) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }

    // Takes a screenshot of the default display.
    public static void captureScreenshot(
            ZafiroAccessibilityService service,
            Executor executor,
            AccessibilityService.TakeScreenshotCallback callback
    ) {
        // The result is delivered to the callback on the given executor, not returned here.
        service.takeScreenshot(
                Display.DEFAULT_DISPLAY,
                executor,
                callback
        );
    }
}
