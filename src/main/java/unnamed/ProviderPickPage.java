/*
 * Describes a single onboarding screen for picking a provider: its route, a localized title, and a
 * pinned title bar with a divider. The bar has a back arrow on the left and nothing on the right,
 * and back navigation is allowed. Page data lives in static fields shared through one instance.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

public final class ProviderPickPage implements PageDescriptor {

    public static final ProviderPickPage instance = new ProviderPickPage();
    public static final ResourceTitle pageTitle;
    public static final TitleBarAction backButton;

    static {
        pageTitle = new ResourceTitle(R.string.ui_onboard_provider_pick_title);
        // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
        backButton = new TitleBarAction(
                androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE),
                null,
                "Back Button"
        );
    }

    @Override
    public final String route() {
        return "provider-pick";
    }

    @Override
    public final TitleText title() {
        return pageTitle;
    }

    @Override
    public final TitleBarAction rightAction() {
        return null;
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
    public final TitleBarMode titleBarMode() {
        return TitleBarMode.Pinned;
    }
    @Override
    public final TitleBarAction leftAction() {
        return backButton;
    }
    /**
     * Every instance equals every other, which matches the constant hash, so a separate copy
     * behaves like the shared instance.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderPickPage)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return -775527702;
    }

    @Override
    public final String toString() {
        return "ProviderPickPage";
    }

}
