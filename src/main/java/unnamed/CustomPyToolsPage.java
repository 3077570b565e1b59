package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

public final class CustomPyToolsPage implements NavPage {

    public static final TitleBarButton backButton;
    public static final TitleBarMode titleBarMode;
    public static final ResourceText title;
    public static final CustomPyToolsPage INSTANCE = new CustomPyToolsPage();
    private static final boolean animated = true;
    private static final boolean backSwipe = true;
    private static final String route = "custom-py-tools";

    static {
        title = new ResourceText(R.string.custom_py_tool_page_title);
        backButton = new TitleBarButton(ComposeHelpers.getArrowBackIcon(), null, "Back Button");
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

    @Override
    public TitleBarButton trailingButton() {
        return null;
    }

    @Override
    public int hashCode() {
        return 689674343;
    }

    @Override
    public String toString() {
        return "CustomPyToolsPage";
    }
}
