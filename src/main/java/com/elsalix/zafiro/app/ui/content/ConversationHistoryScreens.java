package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import com.elsalix.zafiro.app.conversation.ConversationEntity;
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.ConversationSearchResult;

public final class ConversationHistoryScreens {
    /**
     * Compares Calendar.YEAR (1) and Calendar.DAY_OF_YEAR (6) in each calendar's own time zone,
     * ignoring the time of day. 31 December and 1 January differ in year, so they are never the
     * same day.
     */
    public static final boolean isSameDay(Calendar calendar, Calendar calendar2) {
        return calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6);
    }

    public static final void ConversationHistoryContent(ConversationHistoryState listState,
            Function1 onConversationClick, Function1 onDelete, Function1 onItemAction, Function2 onRename,
            Function1 onMenuSelect, Function2 onMenuAction, Function0 onDismissBatchDelete,
            Function0 onConfirmBatchDelete, Function1 onFork, Modifier modifier, Composer composer, int changed) {
        Iterable entries = listState.conversations;
        composer.startRestartGroup(-1893185966);
        int dirty = changed | (composer.changedInstance(listState) ? 4 : 2)
                | (composer.changedInstance(onConversationClick) ? 32 : 16)
                | (composer.changedInstance(onDelete) ? 256 : 128)
                | (composer.changedInstance(onItemAction) ? 2048 : 1024)
                | (composer.changedInstance(onRename) ? 16384 : 8192)
                | (composer.changedInstance(onMenuSelect) ? 131072 : 65536)
                | (composer.changedInstance(onMenuAction) ? 1048576 : 524288)
                | (composer.changedInstance(onDismissBatchDelete) ? 8388608 : 4194304)
                | (composer.changedInstance(onConfirmBatchDelete) ? 67108864 : 33554432)
                | (composer.changedInstance(onFork) ? 536870912 : 268435456);
        Modifier appliedModifier;
        // 306783378 is 0x12492492, the pattern where all ten slots report unchanged. The
        // modifier has no slot in this word, so the modifier alone never makes the body run.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            // The remembered values below are read from the composer by position. Their order and
            // count must stay the same on every pass, because inserting or moving one shifts every
            // later slot.
            Object rememberedMenuTarget = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            String sheetTitle = null;
            if (rememberedMenuTarget == empty) {
                rememberedMenuTarget = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedMenuTarget);
            }
            MutableState menuTarget = (MutableState) rememberedMenuTarget;
            Object rememberedRenameTarget = composer.rememberedValue();
            if (rememberedRenameTarget == empty) {
                rememberedRenameTarget = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedRenameTarget);
            }
            MutableState renameTarget = (MutableState) rememberedRenameTarget;
            Object rememberedDeleteTarget = composer.rememberedValue();
            if (rememberedDeleteTarget == empty) {
                rememberedDeleteTarget = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedDeleteTarget);
            }
            MutableState deleteTarget = (MutableState) rememberedDeleteTarget;
            // The id set is rebuilt only when entries differs from the last pass. The list
            // capacity falls back to 10 when entries does not report a size.
            boolean entriesChanged = composer.changed(entries);
            Object rememberedIds = composer.rememberedValue();
            if (entriesChanged || rememberedIds == empty) {
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                for (ConversationEntity entry : (Iterable<ConversationEntity>) entries) {
                    list.add(entry.getId());
                }
                rememberedIds = CollectionsKt.toSet(list);
                composer.updateRememberedValue(rememberedIds);
            }
            Set ids = (Set) rememberedIds;
            boolean loading = listState.isLoading;
            Modifier defaultModifier = Modifier.Companion;
            // Each branch opens its own replace-group key. Switching between loading, error, empty
            // and list then swaps the whole subtree instead of reusing slots from another branch.
            if (loading) {
                composer.startReplaceGroup(1714451469);
                ConversationHistoryPartsKt.historySectionHeader(StringResources_androidKt.stringResource(R.string.ui_conversation_history_loading, composer, 0),
                        null, composer, 0);
                composer.endReplaceGroup();
            } else if (listState.errorMessage != null) {
                composer.startReplaceGroup(1608584808);
                ConversationHistoryPartsKt.historySectionHeader(StringResources_androidKt.stringResource(R.string.ui_conversation_history_error_title, composer, 0),
                        listState.errorMessage, composer, 0);
                composer.endReplaceGroup();
            } else if (listState.conversations.isEmpty()) {
                composer.startReplaceGroup(1608829057);
                ConversationHistoryPartsKt.historySectionHeader(StringResources_androidKt.stringResource(R.string.ui_conversation_history_empty_title, composer, 0),

                        StringResources_androidKt.stringResource(R.string.ui_conversation_history_empty_body, composer, 0), composer,
                        0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1714474524);
                List conversations = listState.conversations;
                List entryList = listState.pinnedConversations;
                String currentId = listState.currentId;
                boolean selecting = listState.isBatchMode;
                Set selectedIds = listState.selectedIds;
                String query = listState.searchQuery;
                List searchResults = listState.searchResults;
                boolean queryBlank = StringsKt.isBlank(query);
                boolean hasQuery = !queryBlank;
                boolean resultsChanged = composer.changed(searchResults);
                Object rememberedHits = composer.rememberedValue();
                if (resultsChanged || rememberedHits == empty) {
                    // This list is derived from searchResults even when the query is blank. The
                    // blank-query switch below simply ignores it.
                    ArrayList hits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchResults, 10));
                    rememberedHits = hits;
                    Iterator iterator = searchResults.iterator();
                    while (iterator.hasNext()) {
                        hits.add(((ConversationSearchResult) iterator.next()).summary);
                    }
                    composer.updateRememberedValue(rememberedHits);
                }
                List visible = (List) rememberedHits;
                // Without a query the whole history is shown instead of the search hits
                if (queryBlank) {
                    visible = conversations;
                }
                Object rememberedLongClick = composer.rememberedValue();
                if (rememberedLongClick == empty) {
                    rememberedLongClick = (Function1) (target -> { menuTarget.setValue(target); return Unit.INSTANCE; });
                    composer.updateRememberedValue(rememberedLongClick);
                }
                // The second flags word covers the parameters from onConversationClick on. dirty
                // >> 3 & 0xe moves onConversationClick from bits 0x70 into slot 0, so a changed
                // value of 32 becomes 4. dirty >> 6 & 0x70 moves onItemAction from 0x1c00 into
                // slot 1. 0x180 and 0xc00 mark the remembered long-click callback and the modifier
                // as unchanged.
                ConversationHistoryPartsKt.historyList(visible, entryList, listState.runStates, selecting,
                        selectedIds, onConversationClick, onMenuSelect, (Function1) rememberedLongClick, composer, 0);
                composer.endReplaceGroup();
            }
            // The menu sheet is hidden while a rename or delete target is set. menuTarget itself
            // is left as it is here.
            boolean menuVisible = menuTarget.getValue() != null && renameTarget.getValue() == null
                    && deleteTarget.getValue() == null;
            Object rememberedMenuDismiss = composer.rememberedValue();
            if (rememberedMenuDismiss == empty) {
                rememberedMenuDismiss = (Function0) () -> { menuTarget.setValue(null); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedMenuDismiss);
            }
            Function0 onMenuDismiss = (Function0) rememberedMenuDismiss;
            ConversationEntity selected = (ConversationEntity) menuTarget.getValue();
            // Both branches open a group with neighbouring keys, so the composer sees one group
            // either way. With no target that group is empty and sheetTitle stays null.
            if (selected == null) {
                composer.startReplaceGroup(1610179261);
            } else {
                composer.startReplaceGroup(1610179262);
                composer.startReplaceGroup(1714511443);
                String rawTitle = selected.getTitle();
                String formattedTitle = rawTitle;
                // A title that formats to blank text falls back to the untitled label.
                sheetTitle = StringsKt.isBlank(formattedTitle)
                        ? StringResources_androidKt.stringResource(R.string.ui_conversation_history_untitled, composer, 0)
                        : formattedTitle;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            ConversationHistoryPartsKt.historyMenu(menuTarget, sheetTitle,
                    selected != null && listState.pinnedConversations.contains(selected.getId()), onConversationClick,
                    onItemAction, onMenuAction, onFork, renameTarget, deleteTarget, menuVisible, composer, 0);
            ConversationEntity renaming = (ConversationEntity) renameTarget.getValue();
            Object rememberedRenameDismiss = composer.rememberedValue();
            if (rememberedRenameDismiss == empty) {
                rememberedRenameDismiss = (Function0) () -> { renameTarget.setValue(null); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedRenameDismiss);
            }
            Function0 onRenameDismiss = (Function0) rememberedRenameDismiss;
            // 16384 is the changed value in onRename's slot (bits 0xe000). The confirm callback is
            // rebuilt only then and is otherwise reused from the previous pass. The same test
            // covers onDelete below (0x380, 256) and the two batch callbacks (0x1c00000, 8388608
            // and 0xe000000, 67108864).
            boolean renameChanged = (0xe000 & dirty) == 16384;
            Object rememberedRenameConfirm = composer.rememberedValue();
            if (renameChanged || rememberedRenameConfirm == empty) {
                rememberedRenameConfirm = (Function2) (id, name) -> { renameTarget.setValue(null); menuTarget.setValue(null); return onRename.invoke(id, name); };
                composer.updateRememberedValue(rememberedRenameConfirm);
            }
            // 48 marks onDismiss as unchanged. The dismiss callbacks passed here are remembered
            // once and never rebuilt.
            ConversationRenameDialog(renaming, onRenameDismiss, (Function2) rememberedRenameConfirm, composer, 48);
            ConversationEntity deleting = (ConversationEntity) deleteTarget.getValue();
            Object rememberedDeleteDismiss = composer.rememberedValue();
            if (rememberedDeleteDismiss == empty) {
                rememberedDeleteDismiss = (Function0) () -> { deleteTarget.setValue(null); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedDeleteDismiss);
            }
            Function0 onDeleteDismiss = (Function0) rememberedDeleteDismiss;
            boolean deleteChanged = (dirty & 0x380) == 256;
            Object rememberedDeleteConfirm = composer.rememberedValue();
            if (deleteChanged || rememberedDeleteConfirm == empty) {
                rememberedDeleteConfirm = (Function1) id -> { deleteTarget.setValue(null); menuTarget.setValue(null); return onDelete.invoke(id); };
                composer.updateRememberedValue(rememberedDeleteConfirm);
            }
            Function1 deleteConfirm = (Function1) rememberedDeleteConfirm;
            SettingsPageParts.confirmDialog(deleting != null, onDeleteDismiss, StringResources_androidKt.stringResource(R.string.ui_conversation_history_delete, composer, 0), StringResources_androidKt.stringResource(R.string.ui_conversation_history_delete_message, composer, 0), StringResources_androidKt.stringResource(R.string.ui_conversation_history_cancel, composer, 0), StringResources_androidKt.stringResource(R.string.ui_conversation_history_delete, composer, 0), onDeleteDismiss, (Function0) () -> { deleteConfirm.invoke(deleting.getId()); return Unit.INSTANCE; },
                    composer, 0);
            boolean batchDeleteVisible = listState.showBatchConfirm;
            // The count comes from the state's selectedIds, not from ids, which holds the id of
            // every entry.
            int size = listState.selectedIds.size();
            boolean confirmChanged = (0xe000000 & dirty) == 67108864;
            Object rememberedBatchConfirm = composer.rememberedValue();
            if (confirmChanged || rememberedBatchConfirm == empty) {
                rememberedBatchConfirm = onConfirmBatchDelete;
                composer.updateRememberedValue(rememberedBatchConfirm);
            }
            Function0 batchConfirm = (Function0) rememberedBatchConfirm;
            boolean dismissChanged = (0x1c00000 & dirty) == 8388608;
            Object rememberedBatchDismiss = composer.rememberedValue();
            if (dismissChanged || rememberedBatchDismiss == empty) {
                rememberedBatchDismiss = onDismissBatchDelete;
                composer.updateRememberedValue(rememberedBatchDismiss);
            }
            SettingsPageParts.confirmDialog(batchDeleteVisible, (Function0) rememberedBatchDismiss, StringResources_androidKt.stringResource(R.string.ui_conversation_history_delete, composer, 0), StringResources_androidKt.stringResource(R.string.ui_conversation_history_batch_delete_message, new Object[] {size}, composer, 0), StringResources_androidKt.stringResource(R.string.ui_conversation_history_cancel, composer, 0), StringResources_androidKt.stringResource(R.string.ui_conversation_history_delete, composer, 0),
                    (Function0) rememberedBatchDismiss, batchConfirm, composer, 0);
            // On execution the restart block gets the default modifier. When the body is skipped
            // it gets the incoming one.
            appliedModifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { ConversationHistoryContent(listState, onConversationClick, onDelete, onItemAction,
                    onRename, onMenuSelect, onMenuAction, onDismissBatchDelete, onConfirmBatchDelete, onFork,
                    appliedModifier, c, changed | 1); return Unit.INSTANCE; });
        }
    }

    /**
     * The conversation history page as the route calls it: the history content over the route's
     * callbacks. A tap opens a conversation, a long press starts selection, the item menu selects,
     * renames, forks, deletes and pins; the title bar's batch delete opens the batch dialog, whose Cancel and
     * Delete are onDismissBatchDelete and onConfirmBatchDelete. onRetry and onLoadMore have no part in the content.
     */
    public static final void conversationHistoryContent(ConversationHistoryState state, Function1 onOpen,
            Function1 onToggleSelection, Function1 onStartSelection, Function2 onRename, Function1 onDelete,
            Function2 onSetPinned, Function1 onFork, Function0 onRetry, Function0 onLoadMore,
            Function0 onDismissBatchDelete, Function0 onConfirmBatchDelete, Modifier modifier, Composer composer, int changed) {
        ConversationHistoryContent(state, onOpen, onDelete, onStartSelection, onRename, onToggleSelection, onSetPinned,
                onDismissBatchDelete, onConfirmBatchDelete, onFork, modifier, composer, changed);
    }

    public static final void ConversationRenameDialog(ConversationEntity conversation, Function0 onDismiss,
            Function2 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(-838931760);
        // onDismiss is never compared here; its slot bits come only from the caller. Both callers
        // in this file pass 48, which marks it unchanged.
        int dirty = changed | (composer.changed(conversation) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object rememberedLast = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedLast == empty) {
                rememberedLast = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedLast);
            }
            MutableState lastConversation = (MutableState) rememberedLast;
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == empty) {
                rememberedText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedText);
            }
            MutableState nameText = (MutableState) rememberedText;
            ConversationHistoryPartsKt.renameDialog(conversation, lastConversation, nameText, onDismiss, onConfirm, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { ConversationRenameDialog(conversation, onDismiss, onConfirm, c, changed | 1); return Unit.INSTANCE; });
        }
    }
}
