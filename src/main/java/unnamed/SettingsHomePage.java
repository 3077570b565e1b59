/*
 * A singleton page descriptor for the settings home screen, reached by the route settings-home. It
 * has a collapsible title bar with a divider, a back arrow on the left, no right action, and back
 * navigation allowed.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

public final class SettingsHomePage implements PageDescriptor {
    public static final SettingsHomePage INSTANCE = new SettingsHomePage();
    /**
     * The title comes from a string resource rather than fixed text.
     */
    public static final ResourceTitle title = new ResourceTitle(R.string.ui_settings_title);
    public static final TitleBarAction backButton = new TitleBarAction(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, "Back Button");
    public static final TitleBarMode titleBarMode = TitleBarMode.Collapsible;

    @Override
    public final String route() {
        return "settings-home";
    }

    @Override
    public final TitleBarMode titleBarMode() {
        return titleBarMode;
    }

    @Override
    public final TitleText title() {
        return title;
    }

    @Override
    public final boolean allowsBack() {
        return true;
    }

    @Override
    public final boolean hasTitleBarDivider() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance equals any other, which matches the constant hashCode and fixed toString,
        // so a second instance behaves like INSTANCE.
        if (!(obj instanceof SettingsHomePage)) {
            return false;
        }
        return true;
    }

    @Override
    public final TitleBarAction leftAction() {
        return backButton;
    }

    @Override
    public final TitleBarAction rightAction() {
        // null means this page supplies no right action.
        return null;
    }

    @Override
    public final int hashCode() {
        return -813388582;
    }

    @Override
    public final String toString() {
        return "SettingsHomePage";
    }
}
