/*
 * Captures every argument that ContentScreens.ConversationHistoryListContent needs, so the call
 * can be replayed later through the two-argument invoke that Function2 requires. The constructor
 * stores references only, so the lists, set, map and callbacks stay shared with the caller. Each
 * invoke call takes a composer and an Integer and issues the call again with the stored values. It
 * always returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import com.elsalix.zafiro.app.ui.content.ContentScreens;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConversationHistoryListContentInvoker implements Function2 {
    public final List conversations;
    public final List summaries;
    public final Map titles;
    public final String searchQuery;
    public final String emptyLabel;
    public final boolean loading;
    public final Set selectedIds;
    public final String selectedLabel;
    public final boolean selectionMode;
    public final List pinnedIds;
    public final Function1 onSelect;
    public final Function1 onRename;
    public final Function1 onDelete;
    public final BallHost ballHost;
    /**
     * Passed through ValueHelper.updateChangedFlags as the final argument on each invoke.
     */
    public final int index;

    public ConversationHistoryListContentInvoker(List conversations, List summaries,
                                                 Map titles, String searchQuery, String emptyLabel,
                                                 boolean loading, Set selectedIds, String selectedLabel, boolean selectionMode,
                                                 List pinnedIds, Function1 onSelect, Function1 onRename, Function1 onDelete,
                                                 BallHost ballHost, int flags, int index) {
        this.conversations = conversations;
        this.summaries = summaries;
        this.titles = titles;
        this.searchQuery = searchQuery;
        this.emptyLabel = emptyLabel;
        this.loading = loading;
        this.selectedIds = selectedIds;
        this.selectedLabel = selectedLabel;
        this.selectionMode = selectionMode;
        this.pinnedIds = pinnedIds;
        this.onSelect = onSelect;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.ballHost = ballHost;
        this.index = index;
    }

    public final Object invoke(Object composer, Object changed) {
        // changed must be a non-null Integer. getClass throws on null, and the cast throws
        // ClassCastException for any other type.
        changed.getClass();
        ((Integer) changed).intValue();
        // The last two arguments are updateChangedFlags(1) and updateChangedFlags(index). What
        // reaches the callee comes from the constant and the stored index, not from the incoming
        // changed value.
        ContentScreens.ConversationHistoryListContent(this.conversations, this.summaries, this.titles, this.searchQuery,
                this.emptyLabel, this.loading, this.selectedIds, this.selectedLabel, this.selectionMode,
                this.pinnedIds, this.onSelect, this.onRename, this.onDelete, this.ballHost, (Composer) composer,
                ValueHelper.updateChangedFlags(1), ValueHelper.updateChangedFlags(this.index));
        return Unit.INSTANCE;
    }
}
