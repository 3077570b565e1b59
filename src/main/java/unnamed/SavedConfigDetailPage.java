/*
 * Page descriptor for the detail screen of a saved configuration. It derives a route key from the
 * identifiers, shows configName as plain title text, and offers a back action in a pinned title
 * bar that has a divider and no right action.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

public final class SavedConfigDetailPage implements PageDescriptor {
    public final String configId;
    public final String configName;
    public final String providerId;
    public final String key;
    public final PlainTitle content;
    public final TitleBarAction backButton;

    public SavedConfigDetailPage(String configId, String configName, String providerId) {
        this.configId = configId;
        this.configName = configName;
        this.providerId = providerId;
        // The route suffix prefers configId, then providerId, then "new". Example: configId null
        // and providerId "p1" give "saved-config-detail:p1"; with both null the route is
        // "saved-config-detail:new".
        this.key = "saved-config-detail:".concat(this.configId == null ? (this.providerId == null ? "new" : this.providerId) : this.configId);
        this.content = new PlainTitle(this.configName);
        // The back action uses the auto-mirrored arrow icon, so it flips in right-to-left layouts,
        // and is labeled "Back Button".
        this.backButton = new TitleBarAction(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, "Back Button");
    }

    @Override
    public final String route() {
        return this.key;
    }

    @Override
    public final TitleBarMode titleBarMode() {
        return TitleBarMode.Pinned;
    }

    @Override
    public final TitleText title() {
        return this.content;
    }

    @Override
    public final TitleBarAction leftAction() {
        return this.backButton;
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

    /**
     * Equality also covers configName, so two pages with the same route but different names are
     * not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedConfigDetailPage)) {
            return false;
        }

        final SavedConfigDetailPage page = (SavedConfigDetailPage) obj;
        if (!java.util.Objects.equals(this.configId, page.configId)) {
            return false;
        }
        if (!java.util.Objects.equals(this.configName, page.configName)) {
            return false;
        }
        return java.util.Objects.equals(this.providerId, page.providerId);
    }

    @Override
    public final int hashCode() {
        // Null-safe hash that mixes the three fields in order.
        int result = this.configId == null ? 0 : this.configId.hashCode();
        result = (result * 31 + java.util.Objects.hashCode(this.configName)) * 31;
        result = result + (this.providerId == null ? 0 : this.providerId.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SavedConfigDetailPage(configId=" + this.configId + ", configName=" + this.configName + ", providerId=" + this.providerId + ")";
    }
}
