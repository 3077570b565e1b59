/*
 * Singleton descriptor of the page at route "custom-py-tools": a title from a string resource, a
 * collapsible title bar with a divider, back navigation allowed, an arrow-back left action and no
 * right action. All of this is fixed in static fields that are set once when the class loads.
 * Every instance compares equal to every other and shares one constant hash code.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

public final class CustomPyToolsPage implements PageDescriptor {

    public static final TitleBarAction backButton;
    public static final TitleBarMode titleBarMode;
    public static final ResourceTitle title;
    public static final CustomPyToolsPage INSTANCE = new CustomPyToolsPage();
    private static final boolean animated = true;
    private static final boolean backSwipe = true;
    private static final String route = "custom-py-tools";

    static {
        title = new ResourceTitle(R.string.custom_py_tool_page_title);
        // The auto-mirrored arrow icon flips direction in right-to-left layouts; the second
        // TitleBarAction argument is null and "Back Button" is the third.
        backButton = new TitleBarAction(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, "Back Button");
        titleBarMode = TitleBarMode.Collapsible;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CustomPyToolsPage);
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
        // Returns the constant named animated, which is true, so a divider is reported for this
        // page.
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

    @Override
    public TitleBarAction rightAction() {
        // No right-side action is offered.
        return null;
    }

    @Override
    public int hashCode() {
        // The constant hash stays consistent with equals, which counts every instance of this
        // final class as equal.
        return 689674343;
    }

    @Override
    public String toString() {
        return "CustomPyToolsPage";
    }
}
