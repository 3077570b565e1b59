package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

/**
 * Stateless singleton page. Any two instances are equal and return the same fixed hash.
 */
public final class OnboardingPreferencesPage implements NavPage {

    public static final TitleBarButton backButton;
    public static final TitleBarMode titleBarMode;
    public static final ResourceText title;
    /**
     * INSTANCE is built before the static block runs, so title, backButton and titleBarMode are
     * still null at that point; the constructor must not read them.
     */
    public static final OnboardingPreferencesPage INSTANCE = new OnboardingPreferencesPage();
    private static final boolean animated = true;
    private static final boolean backSwipe = true;
    private static final String route = "onboarding-preferences";

    static {
        title = new ResourceText(R.string.ui_onboard_preferences_title);
        backButton = new TitleBarButton(ComposeHelpers.getArrowBackIcon(), null, "Back Button");
        titleBarMode = TitleBarMode.Collapsible;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof OnboardingPreferencesPage);
    }

    @Override
    public String route() {
        return route;
    }

    @Override
    public TitleBarMode titleBarMode() {
        return titleBarMode;
    }

    @Override
    public DisplayText title() {
        return title;
    }

    @Override
    public boolean isAnimated() {
        return animated;
    }

    @Override
    public boolean isBackSwipeEnabled() {
        return backSwipe;
    }

    @Override
    public TitleBarButton backButton() {
        return backButton;
    }

    /**
     * This page has no trailing button in its title bar.
     */
    @Override
    public TitleBarButton trailingButton() {
        return null;
    }

    @Override
    public int hashCode() {
        return 1335849123;
    }

    @Override
    public String toString() {
        return "OnboardingPreferencesPage";
    }
}
