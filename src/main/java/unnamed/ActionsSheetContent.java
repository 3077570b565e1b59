/*
 * Fills a lazy list with one row per entry of state.items, followed by a trailing "bottom_anchor"
 * row, and serves as the body passed to a lazy-list builder. The sixteen captured values go
 * unchanged to ChatMessageItem, which becomes the composable content of every message row.
 * KeyLambda and FilenamePatternComponentLambda build each row's key and content type from that
 * same list, so all three factories index the same entries.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.model.home.ActionSource;
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionsSheetContent implements Function1 {
    public final MessageListState state;
    public final float density;
    public final MessageActionsDisplay display;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final Function1 onLongPress;
    public final Long timestamp;
    public final ActionSource source;
    public final String title;
    public final Function2 content;
    public final Map extras;
    public final Function2 footer;
    public final boolean visible;
    public final Function2 header;
    public final float padding;

    public ActionsSheetContent(MessageListState state, float density, MessageActionsDisplay display, Function0 onDismiss, Function1 onSelect, Function1 onAction, Function1 onLongPress, Long timestamp, ActionSource source, String title, Function2 content, Map extras, Function2 footer, boolean visible, Function2 header, float padding) {
        this.state = state;
        this.density = density;
        this.display = display;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onLongPress = onLongPress;
        this.timestamp = timestamp;
        this.source = source;
        this.title = title;
        this.content = content;
        this.extras = extras;
        this.footer = footer;
        this.visible = visible;
        this.header = header;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object scope) {
        // The argument must be a LazyListScopeImpl; any other scope fails this cast with
        // ClassCastException.
        LazyListScopeImpl listScope = (LazyListScopeImpl) scope;
        listScope.getClass();
        // The list is read once here: its size fixes the interval's item count, and the key, type
        // and item factories all capture this same list instance.
        List list = this.state.items;
        Qualifiers keySelector = new Qualifiers((byte) 0, 21);
        int itemCount = list.size();
        KeyLambda keyFactory = new KeyLambda(keySelector, 7, list);
        FilenamePatternComponentLambda typeFactory = new FilenamePatternComponentLambda(0, list);

        ChatMessageItem item = new ChatMessageItem(list, this.state, this.density, this.display, this.onDismiss, this.onSelect, this.onAction, this.onLongPress, this.timestamp, this.source, this.title, this.content, this.extras, this.footer, this.visible, this.header, this.padding);
        androidx.compose.runtime.internal.a itemContent;
        itemContent = new androidx.compose.runtime.internal.a(2039820996, true, item);
        // A single interval covers every message, so with 5 items this call registers indices 0 to
        // 4 before the anchor is added.
        listScope.intervals.addInterval(itemCount, new LazyInterval(keyFactory, typeFactory, itemContent));
        StaticContentLambda anchorItem = new StaticContentLambda(4);
        // The anchor is added after the message interval, so it is always the last row, under the
        // fixed key "bottom_anchor".
        LazyListScopeImpl.itemDefault(listScope, "bottom_anchor", new androidx.compose.runtime.internal.a(1808351646, true, anchorItem), 2);
        return UnitValue.INSTANCE;
    }
}
