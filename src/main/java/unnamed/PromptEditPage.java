/*
 * Singleton descriptor for the prompt-editing page. It has the route "prompt-edit", a pinned title
 * bar with a divider, the configured-prompt label as its title, back navigation allowed, a
 * back-arrow left action and no right action.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

public final class PromptEditPage implements PageDescriptor {

    public static final PromptEditPage Instance;

    static {
        Instance = new PromptEditPage();
    }

    public static final ResourceTitle promptLabel = new ResourceTitle(R.string.ui_settings_configure_prompt_label);

    /**
     * Auto-mirrored back arrow with a null second argument and the label "Back Button".
     */
    public static final TitleBarAction backButton = new TitleBarAction(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, "Back Button");

    @Override
    public String route() {
        return "prompt-edit";
    }

    @Override
    public TitleBarMode titleBarMode() {
        return TitleBarMode.Pinned;
    }

    @Override
    public TitleText title() {
        return promptLabel;
    }

    @Override
    public boolean hasTitleBarDivider() {
        return true;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    @Override
    public TitleBarAction leftAction() {
        return backButton;
    }

    @Override
    public TitleBarAction rightAction() {
        return null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Every PromptEditPage is equal to every other one.
            return !(other instanceof PromptEditPage) ? false : true;
        }
    }

    public int hashCode() {
        // A constant hash is consistent with equals, because all instances are equal.
        return -1342590202;
    }

    public String toString() {
        return "PromptEditPage";
    }

}
