package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

/**
 * Singleton navigation page. Every instance is equal, and the constant hashCode keeps hashing
 * consistent with that.
 */
public final class SettingsHomePage implements NavPage {
    public static final SettingsHomePage INSTANCE = new SettingsHomePage();
    public static final ResourceText title = new ResourceText(R.string.ui_settings_title);
    public static final TitleBarIcon backButton = new TitleBarIcon(ComposeHelpers.getArrowBackIcon(), (String) null, "Back Button");
    public static final TitleBarMode titleBarMode = TitleBarMode.Collapsible;

    @Override
    public final String route() {
        // Route string under which this page is navigated to.
        return "settings-home";
    }

    @Override
    public final TitleBarMode titleBarMode() {
        return titleBarMode;
    }

    @Override
    public final UiText title() {
        return title;
    }

    @Override
    public final boolean hasBackButton() {
        return true;
    }

    @Override
    public final boolean hasScrollBehavior() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsHomePage)) {
            return false;
        }
        return true;
    }

    @Override
    public final TitleBarIcon backButton() {
        return backButton;
    }

    @Override
    public final TitleBarIcon actionButton() {
        // This page shows no action button in its title bar.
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
