package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

/**
 * Stateless singleton page. Every instance is equal to every other and shares one hash, so any
 * copy works as the same key.
 */
public final class ProviderPickPage implements NavPage {

    public static final ProviderPickPage instance = new ProviderPickPage();
    public static final ResourcePageTitle pageTitle;
    public static final TitleBarButton backButton;

    static {
        pageTitle = new ResourcePageTitle(R.string.ui_onboard_provider_pick_title);
        backButton = new TitleBarButton(
                ComposeHelpers.getArrowBackIcon(),
                null,
                "Back Button"
        );
    }

    @Override
    public final String getRouteName() {
        return "provider-pick";
    }

    @Override
    public final PageTitle getTitleContent() {
        return pageTitle;
    }

    @Override
    public final TitleBarButton getTrailingAction() {
        // This page has no trailing title-bar action.
        return null;
    }
    @Override
    public final boolean isBackEnabled() {
        return true;
    }
    @Override
    public final boolean isTitleVisible() {
        return true;
    }
    @Override
    public final TitleBarMode getTitleBarMode() {
        return TitleBarMode.Pinned;
    }
    @Override
    public final TitleBarButton getBackButton() {
        return backButton;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderPickPage)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, which accepts any ProviderPickPage.
        return -775527702;
    }

    @Override
    public final String toString() {
        return "ProviderPickPage";
    }

}
