package unnamed;

import com.elsalix.zafiro.app.ui.content.TimelineBucket;
import com.elsalix.zafiro.app.ui.model.conversation.ConversationRunState;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Composable body of a column for one timeline bucket. invoke emits a full-width column node with
 * 4 dp spacing. For each conversation in the bucket it then emits one history item, whose flags
 * and preview come from the maps and sets held here. Select and more-menu callbacks are remembered
 * for each item and rebuilt only when the inputs they capture change. The node, the replace group
 * and one movable group per item are closed in reverse order, so every start call must stay paired
 * with its end.
 */
public final class TimelineContent implements Function3 {
    public final TimelineSection buckets;
    public final Map previews;
    public final Set selectedIds;
    public final boolean isSearching;
    public final Set unreadIds;
    public final Map runStates;
    public final boolean isExpanded;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Function1 onMore;
    public final String currentConversationId;
    public final StateSlot searchQuery;
    public final TimeProvider timeProvider;

    public TimelineContent(
            TimelineSection buckets,
            Map previews,
            Set selectedIds,
            boolean isSearching,
            Set unreadIds,
            Map runStates,
            boolean isExpanded,
            Function1 onSelect,
            Function1 onLongPress,
            Function1 onMore,
            String currentConversationId,
            StateSlot searchQuery,
            TimeProvider timeProvider
    ) {
        this.buckets = buckets;
        this.previews = previews;
        this.selectedIds = selectedIds;
        this.isSearching = isSearching;
        this.unreadIds = unreadIds;
        this.runStates = runStates;
        this.isExpanded = isExpanded;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onMore = onMore;
        this.currentConversationId = currentConversationId;
        this.searchQuery = searchQuery;
        this.timeProvider = timeProvider;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ColumnContentScope columnScope = (ColumnContentScope) p0;
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        columnScope.getClass();

        FillModifierElement fillModifier = SizeModifiers.fillMaxWidth;
        float spacingDp = 4F;
        // Items are spaced 4 dp apart; the true flag and ErrorUtils(1) go to the arrangement with
        // that spacing.
        SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(spacingDp, true, new ErrorUtils(1));

        ColumnPolicy policy = ColumnLayouts.columnMeasurePolicy(arrangement, Alignments.start, composer, 6);
        int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap density = composer.currentLocals();

        UiModifier materialized = androidx.compose.ui.b.c(composer, fillModifier);
        NodeFactories.companion.getClass();
        Function0 factory = androidx.compose.ui.node.d.b;
        // A new node is created from the factory while the composer is inserting; otherwise the
        // existing node is reused. The set calls that follow write the measure policy, locals, key
        // hash and modifier into that node.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        InsetsControllerBase.set(composer, policy, androidx.compose.ui.node.d.f);
        InsetsControllerBase.set(composer, density, androidx.compose.ui.node.d.e);
        InsetsControllerBase.set(composer, compositeKeyHash, androidx.compose.ui.node.d.g);
        InsetsControllerBase.initialize(composer, androidx.compose.ui.node.d.h);
        InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
        // This replace group is closed by the first of the two end calls after the loop.
        composer.startReplaceGroup(394582766);

        for (ConversationSummary conversation : (List<ConversationSummary>) this.buckets.conversations) {
            String itemKey = conversation.id;
            // Each item's group is keyed by conversation id, so its remembered callbacks follow it
            // when the list is reordered.
            composer.startMovableGroup(36686610, itemKey);
            ConversationSearchResult preview = (ConversationSearchResult) this.previews.get(itemKey);
            // A conversation with no preview entry gets a null snippet.
            String previewText = preview != null ? preview.snippet : null;
            boolean isChecked = this.selectedIds.contains(itemKey);
            TimelineSection bucket = this.buckets;
            // The pinned flag depends only on the bucket type, so it is the same for every item in
            // one bucket.
            boolean isPinned = bucket.bucket == TimelineBucket.Pinned;
            // Selection is off while searching; otherwise an item is selected when its id equals
            // the current value of the searchQuery slot.
            boolean isSelected = !this.isSearching && Objects2.areEqual(itemKey, (String) this.searchQuery.getValue());
            // now is read again for each item, so items in one pass may receive different times.
            long now = this.timeProvider.now();
            boolean isUnread = this.unreadIds.contains(itemKey);
            ConversationRunState state = (ConversationRunState) this.runStates.get(itemKey);
            // A conversation with no entry in runStates is shown as Idle.
            if (state == null) {
                state = ConversationRunState.Idle;
            }

            FillModifierElement itemModifier = SizeModifiers.fillMaxWidth;
            final Function1 onSelect = this.onSelect;
            final boolean expanded = this.isExpanded;
            // The flags are combined with |= and not ||, so every changed check runs and the
            // composer reads all of its slots in the same order on each pass.
            boolean modChanged = composer.changed(expanded);
            Function1 onSelectProp = onSelect;
            modChanged |= composer.changedInstance(onSelectProp);
            modChanged |= composer.changedInstance(conversation);

            final Function1 onLongPress = this.onLongPress;
            modChanged |= composer.changedInstance(onLongPress);

            Object selectLambda = composer.rememberedValue();
            ComposerMarker emptyMarker = DefaultPoolHolder.DEFAULT_POOL;
            // The callback is rebuilt and stored when any captured input changed or the slot still
            // holds the empty marker; otherwise the stored callback is reused.
            if (modChanged || selectLambda == emptyMarker) {
                // Mode 0 binds onLongPress, and the more callback below uses mode 1 with onMore;
                // both also capture expanded, onSelect and the conversation.
                selectLambda = new DispatchCallback(expanded, onSelectProp, conversation, onLongPress, 0);
                composer.updateRememberedValue(selectLambda);
            }

            kotlin.jvm.functions.Function0 boundOnSelect = (kotlin.jvm.functions.Function0) selectLambda;

            // The flags are computed again for the second remembered slot because it captures
            // onMore in place of onLongPress.
            modChanged = composer.changed(expanded);
            modChanged |= composer.changedInstance(onSelectProp);
            modChanged |= composer.changedInstance(conversation);
            final Function1 onMore = this.onMore;
            modChanged |= composer.changedInstance(onMore);

            Object moreLambda = composer.rememberedValue();
            if (modChanged || moreLambda == emptyMarker) {
                moreLambda = new DispatchCallback(expanded, onSelectProp, conversation, onMore, 1);
                composer.updateRememberedValue(moreLambda);
            }
            kotlin.jvm.functions.Function0 boundOnMore = (kotlin.jvm.functions.Function0) moreLambda;

            com.elsalix.zafiro.app.ui.content.ContentScreens.ConversationHistoryItem(
                    conversation,
                    isChecked,
                    isPinned,
                    isSelected,
                    now,
                    isUnread,
                    state,
                    boundOnSelect,
                    boundOnMore,
                    this.currentConversationId,
                    previewText,
                    itemModifier,
                    composer,
                    0
            );
            // Closes this item's movable group.
            composer.end(false);
        }
        // Closes the replace group, then ends the column node with true.
        composer.end(false);
        composer.end(true);

        return UnitValue.INSTANCE;
    }
}
