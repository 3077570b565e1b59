/*
 * Defines a single settings page with a fixed id, a collapsible title bar and the appearance
 * group. It is pinned, never hidden and has no start or end actions. Every instance is equal to
 * every other, and the hash code is constant, so equality does not depend on identity.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

public final class OnboardingThemePage implements PageDescriptor {

    @Override
    public String route() {
        return "onboarding-theme";
    }

    @Override
    public TitleBarMode titleBarMode() {
        return titleBarMode;
    }

    @Override
    public TitleBarAction leftAction() {
        // A null result means the page has no start action; the end action below is also null.
        return null;
    }

    @Override
    public TitleBarAction rightAction() {
        return null;
    }

    @Override
    public TitleText title() {
        return appearanceGroup;
    }

    @Override
    public boolean hasTitleBarDivider() {
        return false;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    /**
     * The instance is declared after the methods, but it is a static field and is ready before any
     * caller can reach it.
     */
    public static final OnboardingThemePage INSTANCE = new OnboardingThemePage();
    public static final ResourceTitle appearanceGroup = new ResourceTitle(R.string.ui_settings_general_group_appearance);
    public static final TitleBarMode titleBarMode = TitleBarMode.Collapsible;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class has no fields, so any instance of it counts as equal.
        if (!(other instanceof OnboardingThemePage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -13491212;
    }

    @Override
    public String toString() {
        return "OnboardingThemePage";
    }
}
