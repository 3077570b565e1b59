package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

/**
 * Stateless singleton page. Any two instances are equal and return the same fixed hash.
 */
public final class OnboardingPreferencesPage implements PageDescriptor {

    public static final TitleBarAction backButton;
    public static final TitleBarMode titleBarMode;
    public static final ResourceTitle title;
    /**
     * INSTANCE is built before the static block runs, so title, backButton and titleBarMode are
     * still null at that point; the constructor must not read them.
     */
    public static final OnboardingPreferencesPage INSTANCE = new OnboardingPreferencesPage();
    private static final boolean animated = true;
    private static final boolean backSwipe = true;
    private static final String route = "onboarding-preferences";

    static {
        title = new ResourceTitle(R.string.ui_onboard_preferences_title);
        backButton = new TitleBarAction(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, "Back Button");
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
    public TitleText title() {
        return title;
    }

    @Override
    public boolean hasTitleBarDivider() {
        return animated;
    }

    @Override
    public boolean allowsBack() {
        return backSwipe;
    }

    @Override
    public TitleBarAction leftAction() {
        return backButton;
    }

    /**
     * This page has no trailing button in its title bar.
     */
    @Override
    public TitleBarAction rightAction() {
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
