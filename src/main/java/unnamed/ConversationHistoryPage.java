/*
 * Describes the conversation history screen as one shared page: route "conversation-history", a
 * pinned title bar with a divider, a string-resource title, back navigation allowed, and no left
 * or right title-bar actions.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.TitleBarMode;

public final class ConversationHistoryPage implements PageDescriptor {
    public static final ConversationHistoryPage INSTANCE = new ConversationHistoryPage();
    /**
     * The title object is created once and returned by every call to title().
     */
    public static final ResourceTitle title = new ResourceTitle(R.string.ui_conversation_history_title);

    @Override
    public final String route() {
        return "conversation-history";
    }

    @Override
    public final TitleBarMode titleBarMode() {
        return TitleBarMode.Pinned;
    }

    @Override
    public final TitleText title() {
        return title;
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
    public final boolean equals(Object other) {
        // Every ConversationHistoryPage counts as equal, which matches the fixed hash code below.
        return this == other || (other instanceof ConversationHistoryPage);
    }

    @Override
    public final TitleBarAction leftAction() {
        return null;
    }

    @Override
    public final TitleBarAction rightAction() {
        return null;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which ignores instance identity.
        return 595772695;
    }

    @Override
    public final String toString() {
        return "ConversationHistoryPage";
    }
}
