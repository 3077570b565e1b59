package com.elsalix.zafiro.app.ui.content;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.BallHost;
import unnamed.ChangeHandler;
import unnamed.ClearStateAction;
import unnamed.CodeHelpers;
import unnamed.CollectionMapper;
import unnamed.CollectionsKt;
import unnamed.ComposeContentLambda3;
import unnamed.ComposeContentLambda4;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils;
import unnamed.ComposeUtils3;
import unnamed.ComposeUtils4;
import unnamed.Composer;
import unnamed.ComposerMarker;
import unnamed.ConfirmAction;
import unnamed.ContentRestartLambda;
import unnamed.Conversation;
import unnamed.ConversationHistoryRestartLambda;
import unnamed.ConversationHistoryState;
import unnamed.ConversationMenuContent;
import unnamed.CreationExtras;
import unnamed.CustomPyToolSettingsUiState;
import unnamed.DefaultBallHost;
import unnamed.DefaultPoolHolder;
import unnamed.DeleteFailedError;
import unnamed.DialogHost;
import unnamed.DialogOptions;
import unnamed.EditorFieldsContent;
import unnamed.EditorScaffold;
import unnamed.EmptyContext;
import unnamed.FocusHandle;
import unnamed.HistoryEntry;
import unnamed.LambdaDispatcher2;
import unnamed.LoadFailedError;
import unnamed.LocalViewModelStoreOwner;
import unnamed.LogHolder;
import unnamed.MathUtils;
import unnamed.MiscUtils;
import unnamed.MutableState2;
import unnamed.RecomposeScope;
import unnamed.ReflectionFactory;
import unnamed.SaveFailedError;
import unnamed.ScopeProvider;
import unnamed.SerializerSupplier;
import unnamed.SetStateAction;
import unnamed.StateCallback;
import unnamed.Strings;
import unnamed.SystemModeIcon;
import unnamed.TextActionDeleteConfirmationState;
import unnamed.TextActionDetailState;
import unnamed.TextActionError;
import unnamed.TextActionRestartLambda;
import unnamed.TextActionUiState;
import unnamed.TextUtils;
import unnamed.TitleFormatter;
import unnamed.ViewModelAction;
import unnamed.ViewModelHolder;
import unnamed.ViewModelInfo;
import unnamed.ViewModelOwner;
import unnamed.ViewModelProvider;
import unnamed.ViewModelValue;
import unnamed.ZafiroContentLambda;

public abstract class ContentScreens {

    public static final void showDeleteConfirmDialog(TextActionDeleteConfirmationState state, Function0 onDismiss,
            Function0 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(1981078044);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128);
        // The card is composed even when state is null, with visible false and an empty name. This
        // keeps the same group structure whether or not a deletion is pending.
        boolean visible = true;
        // Each parameter owns three bits of dirty, starting at bit 1: 4 means changed and 2 means
        // unchanged. With all three unchanged the masked value is 2|16|128 = 146, so the body is
        // skipped. A changed state gives 4|16|128 = 148, which masks to 144, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (state == null) {
                visible = false;
            }
            String title = ComposeUtils3.getStringRes(R.string.text_action_delete_dialog_title, composer);
            String actionName;
            if (state != null) {
                actionName = state.name;
            } else {
                actionName = null;
            }
            String text = ComposeUtils3.getFormattedString(R.string.text_action_delete_dialog_text,
                    new Object[]{actionName == null ? "" : actionName}, composer);
            String cancelLabel = ComposeUtils3.getStringRes(R.string.delete_dialog_cancel, composer);
            String confirmLabel = ComposeUtils3.getStringRes(R.string.delete_dialog_confirm, composer);
            // Shifting left by 15 moves each parameter into a later slot of LabeledCardSection.
            // onDismiss's 0x70 becomes 0x380000 (slot 6, the cancel action) and onConfirm's 0x380
            // becomes 0x1c00000 (slot 7). dirty & 0x70 keeps onDismiss in slot 1.
            int shifted = dirty << 15;
            // onDismiss is passed twice, as the dismiss request and as the cancel action, so both
            // close the dialog the same way.
            ComposeUtils.LabeledCardSection(visible, onDismiss, title, text, cancelLabel, confirmLabel, onDismiss,
                    onConfirm, null, false, composer,
                    dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the caller's changed bits, not dirty, so each
            // recomposition compares the parameters again.
            scope.block = new ZafiroContentLambda(state, onDismiss, onConfirm, changed, 26);
        }
    }

    public static final void ConversationHistoryContent(ConversationHistoryState listState,
            Function1 onConversationClick, Function1 onDelete, Function1 onItemAction, Function2 onRename,
            Function1 onMenuSelect, Function2 onMenuAction, Function0 onDismissBatchDelete,
            Function0 onConfirmBatchDelete, BallHost modifier, Composer composer, int changed) {
        Iterable entries = listState.entries;
        composer.startRestartGroup(-1893185966);
        int dirty = changed | (composer.changedInstance(listState) ? 4 : 2)
                | (composer.changedInstance(onConversationClick) ? 32 : 16)
                | (composer.changedInstance(onDelete) ? 256 : 128)
                | (composer.changedInstance(onItemAction) ? 2048 : 1024)
                | (composer.changedInstance(onRename) ? 16384 : 8192)
                | (composer.changedInstance(onMenuSelect) ? 131072 : 65536)
                | (composer.changedInstance(onMenuAction) ? 1048576 : 524288)
                | (composer.changedInstance(onDismissBatchDelete) ? 8388608 : 4194304)
                | (composer.changedInstance(onConfirmBatchDelete) ? 67108864 : 33554432) | 0x30000000;
        BallHost appliedModifier;
        // 306783378 is 0x12492492, the pattern where all ten slots report unchanged. The
        // 0x30000000 OR-ed in above marks the modifier slot as unchanged, so the modifier alone
        // never makes the body run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            // The remembered values below are read from the composer by position. Their order and
            // count must stay the same on every pass, because inserting or moving one shifts every
            // later slot.
            Object rememberedMenuTarget = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            String sheetTitle = null;
            if (rememberedMenuTarget == empty) {
                rememberedMenuTarget = androidx.compose.runtime.g.i(null);
                composer.updateRememberedValue(rememberedMenuTarget);
            }
            MutableState2 menuTarget = (MutableState2) rememberedMenuTarget;
            Object rememberedRenameTarget = composer.rememberedValue();
            if (rememberedRenameTarget == empty) {
                rememberedRenameTarget = androidx.compose.runtime.g.i(null);
                composer.updateRememberedValue(rememberedRenameTarget);
            }
            MutableState2 renameTarget = (MutableState2) rememberedRenameTarget;
            Object rememberedDeleteTarget = composer.rememberedValue();
            if (rememberedDeleteTarget == empty) {
                rememberedDeleteTarget = androidx.compose.runtime.g.i(null);
                composer.updateRememberedValue(rememberedDeleteTarget);
            }
            MutableState2 deleteTarget = (MutableState2) rememberedDeleteTarget;
            // The id set is rebuilt only when entries differs from the last pass. The list
            // capacity falls back to 10 when entries does not report a size.
            boolean entriesChanged = composer.changed(entries);
            Object rememberedIds = composer.rememberedValue();
            if (entriesChanged || rememberedIds == empty) {
                ArrayList list = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(entries, 10));
                for (HistoryEntry entry : (Iterable<HistoryEntry>) entries) {
                    list.add(entry.id);
                }
                rememberedIds = CollectionsKt.toSet(list);
                composer.updateRememberedValue(rememberedIds);
            }
            Set ids = (Set) rememberedIds;
            boolean loading = listState.loading;
            BallHost defaultModifier = DefaultBallHost.INSTANCE;
            // Each branch opens its own replace-group key. Switching between loading, error, empty
            // and list then swaps the whole subtree instead of reusing slots from another branch.
            if (loading) {
                composer.startReplaceGroup(1714451469);
                SectionHeader(ComposeUtils3.getStringRes(R.string.ui_conversation_history_loading, composer),
                        defaultModifier, null, composer, 48, 4);
                composer.endGroup(false);
            } else if (listState.error != null) {
                composer.startReplaceGroup(1608584808);
                SectionHeader(ComposeUtils3.getStringRes(R.string.ui_conversation_history_error_title, composer),
                        defaultModifier, listState.error, composer, 48, 0);
                composer.endGroup(false);
            } else if (listState.conversations.isEmpty()) {
                composer.startReplaceGroup(1608829057);
                SectionHeader(ComposeUtils3.getStringRes(R.string.ui_conversation_history_empty_title, composer),
                        defaultModifier,
                        ComposeUtils3.getStringRes(R.string.ui_conversation_history_empty_body, composer), composer,
                        48, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1714474524);
                List conversations = listState.conversations;
                List entryList = listState.entries;
                Map groups = listState.groups;
                String query = listState.query;
                String currentId = listState.currentId;
                boolean selecting = listState.selecting;
                Set selectedIds = listState.selectedIds;
                String highlightedId = listState.highlightedId;
                boolean highlighting = listState.highlighting;
                List extras = listState.extras;
                Object rememberedLongClick = composer.rememberedValue();
                if (rememberedLongClick == empty) {
                    rememberedLongClick = new SetStateAction(menuTarget, 4);
                    composer.updateRememberedValue(rememberedLongClick);
                }
                // The second flags word covers the parameters from onConversationClick on. dirty
                // >> 3 & 0xe moves onConversationClick from bits 0x70 into slot 0, so a changed
                // value of 32 becomes 4. dirty >> 6 & 0x70 moves onItemAction from 0x1c00 into
                // slot 1. 0x180 and 0xc00 mark the remembered long-click callback and the modifier
                // as unchanged.
                ConversationHistoryListContent(conversations, entryList, groups, query, currentId, selecting,
                        selectedIds, highlightedId, highlighting, extras, onConversationClick, onItemAction,
                        (Function1) rememberedLongClick, defaultModifier, composer, 0,
                        dirty >> 3 & 0xe | 0x180 | dirty >> 6 & 0x70 | 0xc00);
                composer.endGroup(false);
            }
            // The menu sheet is hidden while a rename or delete target is set. menuTarget itself
            // is left as it is here.
            boolean menuVisible = menuTarget.getValue() != null && renameTarget.getValue() == null
                    && deleteTarget.getValue() == null;
            Object rememberedMenuDismiss = composer.rememberedValue();
            if (rememberedMenuDismiss == empty) {
                rememberedMenuDismiss = new ClearStateAction(menuTarget, 5);
                composer.updateRememberedValue(rememberedMenuDismiss);
            }
            Function0 onMenuDismiss = (Function0) rememberedMenuDismiss;
            Conversation selected = (Conversation) menuTarget.getValue();
            // Both branches open a group with neighbouring keys, so the composer sees one group
            // either way. With no target that group is empty and sheetTitle stays null.
            if (selected == null) {
                composer.startReplaceGroup(1610179261);
            } else {
                composer.startReplaceGroup(1610179262);
                composer.startReplaceGroup(1714511443);
                TitleFormatter formatter = TitleFormatter.INSTANCE;
                String rawTitle = selected.title;
                String formattedTitle = TitleFormatter.format(rawTitle).text;
                // A title that formats to blank text falls back to the untitled label.
                sheetTitle = TextUtils.isBlank(formattedTitle)
                        ? ComposeUtils3.getStringRes(R.string.ui_conversation_history_untitled, composer)
                        : formattedTitle;
                composer.endGroup(false);
            }
            composer.endGroup(false);
            MathUtils.MenuSheet(menuVisible, onMenuDismiss, null, sheetTitle, null, null,
                    MiscUtils.composableLambda(492909798,
                            new ConversationMenuContent(onConversationClick, onMenuSelect, onMenuAction, ids,
                                    menuTarget, renameTarget, deleteTarget),
                            composer),
                    composer, 1572912, 52);
            Conversation renaming = (Conversation) renameTarget.getValue();
            Object rememberedRenameDismiss = composer.rememberedValue();
            if (rememberedRenameDismiss == empty) {
                rememberedRenameDismiss = new ClearStateAction(renameTarget, 6);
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
                rememberedRenameConfirm = new ZafiroContentLambda(onRename, renameTarget, menuTarget, 6);
                composer.updateRememberedValue(rememberedRenameConfirm);
            }
            // 48 marks onDismiss as unchanged. The dismiss callbacks passed here are remembered
            // once and never rebuilt.
            ConversationRenameDialog(renaming, onRenameDismiss, (Function2) rememberedRenameConfirm, composer, 48);
            Conversation deleting = (Conversation) deleteTarget.getValue();
            Object rememberedDeleteDismiss = composer.rememberedValue();
            if (rememberedDeleteDismiss == empty) {
                rememberedDeleteDismiss = new ClearStateAction(deleteTarget, 7);
                composer.updateRememberedValue(rememberedDeleteDismiss);
            }
            Function0 onDeleteDismiss = (Function0) rememberedDeleteDismiss;
            boolean deleteChanged = (dirty & 0x380) == 256;
            Object rememberedDeleteConfirm = composer.rememberedValue();
            if (deleteChanged || rememberedDeleteConfirm == empty) {
                rememberedDeleteConfirm = new ConfirmAction(onDelete, deleteTarget, menuTarget, 1);
                composer.updateRememberedValue(rememberedDeleteConfirm);
            }
            ConversationDeleteConfirmationDialog(deleting, onDeleteDismiss, (Function1) rememberedDeleteConfirm,
                    composer, 48);
            boolean batchDeleteVisible = listState.batchDeleteVisible;
            // The count comes from the state's selectedIds, not from ids, which holds the id of
            // every entry.
            int size = listState.selectedIds.size();
            boolean confirmChanged = (0xe000000 & dirty) == 67108864;
            Object rememberedBatchConfirm = composer.rememberedValue();
            if (confirmChanged || rememberedBatchConfirm == empty) {
                rememberedBatchConfirm = new LambdaDispatcher2(1, onConfirmBatchDelete);
                composer.updateRememberedValue(rememberedBatchConfirm);
            }
            Function0 batchConfirm = (Function0) rememberedBatchConfirm;
            boolean dismissChanged = (0x1c00000 & dirty) == 8388608;
            Object rememberedBatchDismiss = composer.rememberedValue();
            if (dismissChanged || rememberedBatchDismiss == empty) {
                rememberedBatchDismiss = new LambdaDispatcher2(2, onDismissBatchDelete);
                composer.updateRememberedValue(rememberedBatchDismiss);
            }
            ConversationBatchDeleteConfirmationDialog(batchDeleteVisible, size, batchConfirm,
                    (Function0) rememberedBatchDismiss, composer, 0);
            // On execution the restart block gets the default modifier. When the body is skipped
            // it gets the incoming one.
            appliedModifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConversationHistoryRestartLambda(listState, onConversationClick, onDelete, onItemAction,
                    onRename, onMenuSelect, onMenuAction, onDismissBatchDelete, onConfirmBatchDelete,
                    appliedModifier, changed);
        }
    }

    public static final void TextActionsDetailContent(TextActionDetailState textActionDetailState, Function0 onBack,
            Composer composer, int changed) {
        // key is read before any group is opened, so a null state fails here before the composer
        // is touched.
        String key = textActionDetailState.key;
        composer.startRestartGroup(1121558518);
        int dirty;
        // When the caller left the state's bits at 0, the state is compared here. Bit 8 asks for
        // an identity check instead of equality. onBack gets the same treatment for bits 0x30.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changed(textActionDetailState)
                    : composer.changedInstance(textActionDetailState)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onBack) ? 32 : 16) : dirty;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
            ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.LOCAL);
            // The view model is looked up with its class name as key, so every call under the same
            // store owner gets the same instance.
            Object name = TextActionSettingsViewModel.class.getName();
            boolean nameChanged = composer.changed(name) | composer.changed(null);
            Object rememberedName = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            if (!nameChanged && rememberedName != empty) {
                name = rememberedName;
            } else {
                composer.updateRememberedValue(name);
            }
            String viewModelKey = (String) name;
            boolean extrasChanged = composer.changed(null);
            Object rememberedProvider = composer.rememberedValue();
            ViewModelProvider provider = (ViewModelProvider) (extrasChanged || rememberedProvider == empty
                    ? Strings.defaultProvider(composer)
                    : rememberedProvider);
            // The model is looked up again only when the owner, the key or the provider differs
            // from the last pass.
            boolean modelChanged = composer.changed(owner) | composer.changed(viewModelKey) | composer.changed(provider);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                ViewModelInfo store = owner.viewModelInfo;
                CreationExtras extras;
                // Owners that supply default creation extras pass them on. Any other owner gets
                // EmptyContext.INSTANCE.
                if ((Object) owner instanceof ViewModelOwner) {
                    extras = ((ScopeProvider) (ViewModelOwner) (Object) owner).defaultExtras();
                } else {
                    extras = EmptyContext.INSTANCE;
                }
                LogHolder holder = Strings.createHolder(store, extras, store, provider, extras);
                rememberedModel = Strings.viewModel(ReflectionFactory.INSTANCE, TextActionSettingsViewModel.class,
                        holder, viewModelKey, composer);
            }
            TextActionSettingsViewModel model = (TextActionSettingsViewModel) (ViewModelValue) rememberedModel;
            MutableState2 collectAsState = androidx.compose.runtime.g.a(model.getStateHolder(), composer);
            Object[] saveKeys = new Object[0];
            Object rememberedInit = composer.rememberedValue();
            if (rememberedInit == empty) {
                rememberedInit = new SerializerSupplier(11);
                composer.updateRememberedValue(rememberedInit);
            }
            // With an empty key array, no key change ever resets this value. The initializer runs
            // only when nothing is remembered yet.
            MutableState2 pending = (MutableState2) ComposeUtils4.rememberSaveable(saveKeys, (Function0) rememberedInit,
                    composer, 48);
            boolean active = textActionDetailState.active;
            boolean openChanged = composer.changed(collectAsState);
            Object rememberedOpen = composer.rememberedValue();
            if (openChanged || rememberedOpen == empty) {
                rememberedOpen = new StateCallback(collectAsState, 25);
                composer.updateRememberedValue(rememberedOpen);
            }
            Function0 onOpenState = (Function0) rememberedOpen;
            boolean toggleChanged = composer.changed(collectAsState);
            Object rememberedToggle = composer.rememberedValue();
            if (toggleChanged || rememberedToggle == empty) {
                rememberedToggle = new StateCallback(collectAsState, 26);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function0 onToggleState = (Function0) rememberedToggle;
            boolean resetChanged = composer.changedInstance(model);
            Object rememberedReset = composer.rememberedValue();
            if (resetChanged || rememberedReset == empty) {
                rememberedReset = new ViewModelAction(model, 3);
                composer.updateRememberedValue(rememberedReset);
            }
            Function0 reset = (Function0) rememberedReset;
            boolean clearChanged = composer.changed(collectAsState);
            Object rememberedClear = composer.rememberedValue();
            if (clearChanged || rememberedClear == empty) {
                rememberedClear = new StateCallback(collectAsState, 27);
                composer.updateRememberedValue(rememberedClear);
            }
            Function0 clearAll = (Function0) rememberedClear;
            boolean actionChanged = composer.changedInstance(model);
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == empty) {
                rememberedAction = new ViewModelAction(model, 4);
                composer.updateRememberedValue(rememberedAction);
            }
            // dirtyAll << 3 & 0x380 moves onBack from slot 1 (0x70) to slot 2, where DetailPage
            // takes onBack. 0x6000000 marks the content lambda in slot 8 as unchanged.
            SystemModeIcon.DetailPage(active, onOpenState, onBack, onToggleState, reset, null, clearAll,
                    (Function0) rememberedAction,
                    MiscUtils.composableLambda(865066749, new SettingsPanelContent(pending, model, collectAsState, 2),
                            composer),
                    composer, dirtyAll << 3 & 0x380 | 0x6000000, 32);
            int stateBits = dirtyAll & 0xe;
            // This is the same test as at the top: slot bits of 4 mean the caller reported a
            // changed state, and with bit 8 set the state is compared by identity.
            boolean stateChanged = stateBits == 4
                    || (dirtyAll & 8) != 0 && composer.changedInstance(textActionDetailState);
            boolean loadChanged = composer.changedInstance(model) | stateChanged;
            Object rememberedLoad = composer.rememberedValue();
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = new TextActionsDetailContentKt$TextActionsDetailContent$7$1(textActionDetailState,
                        model, null);
                composer.updateRememberedValue(rememberedLoad);
            }
            // The load block is rebuilt when the model or the state changes, but it is passed with
            // key alone as the effect key.
            ComposeHelpers.launchedEffect(composer, key, (Function2) rememberedLoad);
            Integer count = ((TextActionUiState) collectAsState.getValue()).items.size();
            Boolean activeKey = textActionDetailState.active;
            boolean syncChanged = (stateBits == 4
                    || (dirtyAll & 8) != 0 && composer.changedInstance(textActionDetailState))
                    | composer.changed(collectAsState) | composer.changedInstance(model);
            Object rememberedSync = composer.rememberedValue();
            if (syncChanged || rememberedSync == empty) {
                rememberedSync = new TextActionsDetailContentKt$TextActionsDetailContent$8$1(textActionDetailState,
                        model, collectAsState, null);
                composer.updateRememberedValue(rememberedSync);
            }
            // Keyed on key, the current item count and active, so a change in any of the three
            // hands the sync block over again.
            ComposeHelpers.launchedEffect3(key, count, activeKey, (Function2) rememberedSync, composer);
            // (dirtyAll & 0x70) == 32 is onBack's changed value. The back block captures onBack
            // and pending, so it is rebuilt when either changes.
            boolean backChanged = composer.changedInstance(model) | (dirtyAll & 0x70) == 32 | composer.changed(pending);
            Object rememberedBack = composer.rememberedValue();
            if (backChanged || rememberedBack == empty) {
                rememberedBack = new TextActionsDetailContentKt$TextActionsDetailContent$9$1(model, onBack, pending,
                        null);
                composer.updateRememberedValue(rememberedBack);
            }
            // Keyed on the model only.
            ComposeHelpers.launchedEffect(composer, model, (Function2) rememberedBack);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextActionRestartLambda(textActionDetailState, onBack, changed, 1);
        }
    }

    public static final void ConversationRenameDialog(Conversation conversation, Function0 onDismiss,
            Function2 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(-838931760);
        // onDismiss is never compared here; its slot bits come only from the caller. Both callers
        // in this file pass 48, which marks it unchanged.
        int dirty = changed | (composer.changed(conversation) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object rememberedLast = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            if (rememberedLast == empty) {
                rememberedLast = androidx.compose.runtime.g.i(null);
                composer.updateRememberedValue(rememberedLast);
            }
            MutableState2 lastConversation = (MutableState2) rememberedLast;
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == empty) {
                rememberedText = androidx.compose.runtime.g.i("");
                composer.updateRememberedValue(rememberedText);
            }
            MutableState2 nameText = (MutableState2) rememberedText;
            Object rememberedFocus = composer.rememberedValue();
            if (rememberedFocus == empty) {
                rememberedFocus = new FocusHandle();
                composer.updateRememberedValue(rememberedFocus);
            }
            FocusHandle focus = (FocusHandle) rememberedFocus;
            // A value of 4 in the lowest slot means the conversation changed. The effect block is
            // then rebuilt around the new value.
            boolean conversationChanged = (dirty & 0xe) == 4;
            Object rememberedEffect = composer.rememberedValue();
            Object effect;
            if (!conversationChanged && rememberedEffect != empty) {
                effect = rememberedEffect;
            } else {
                effect = new ConversationHistoryPageContentKt$ConversationRenameDialog$1$1(conversation, focus,
                        lastConversation, nameText, null);
                composer.updateRememberedValue(effect);
            }
            ComposeHelpers.launchedEffect(composer, conversation, (Function2) effect);
            // Keeps showing the last conversation while the dialog animates out
            Conversation shown = conversation == null ? (Conversation) lastConversation.getValue() : conversation;
            // The dialog is open only while a conversation is set.
            DialogHost.Dialog(conversation != null, onDismiss, null, false, DialogOptions.DEFAULT, null,
                    MiscUtils.composableLambda(488469446,
                            new ComposeContentLambda3(onDismiss, shown, onConfirm, nameText, 2), composer),
                    MiscUtils.composableLambda(2061474301, new ComposeContentLambda4(focus, 1, nameText), composer),
                    composer, 14180400, 44);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ZafiroContentLambda(conversation, onDismiss, onConfirm, changed, 4);
        }
    }

    public static final void TextActionEditorContent(TextActionUiState state, TextActionEditableField requestedField,
            Function0 onSave, Function1 onNameChanged, Function1 onPromptChanged, Function1 onScreenshotPromptChanged,
            Function1 onBackgroundTemplateChanged, Function1 onActionTemplateChanged, Function0 onClose,
            Composer composer, int changed) {
        composer.startRestartGroup(1332951932);
        // requestedField is compared by ordinal, with null mapped to -1.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2)
                | (composer.changedInt(requestedField == null ? -1 : requestedField.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onSave) ? 256 : 128)
                | (composer.changedInstance(onNameChanged) ? 2048 : 1024)
                | (composer.changedInstance(onPromptChanged) ? 16384 : 8192)
                | (composer.changedInstance(onScreenshotPromptChanged) ? 131072 : 65536)
                | (composer.changedInstance(onBackgroundTemplateChanged) ? 1048576 : 524288)
                | (composer.changedInstance(onActionTemplateChanged) ? 8388608 : 4194304)
                | (composer.changedInstance(onClose) ? 67108864 : 33554432);
        // 38347922 is 0x2492492, the pattern where all nine slots report unchanged.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            String saveLabel = ComposeUtils3.getStringRes(R.string.text_action_save_action, composer);
            String description = ComposeUtils3.getStringRes(R.string.text_action_page_description, composer);
            TextActionError error = state.error;
            String errorText;
            // Every branch opens and closes the same number of groups, including empty ones where
            // a message is already present. This keeps the group structure consistent whichever
            // branch ran on the previous pass.
            if (error == null) {
                composer.startReplaceGroup(-1819504810);
                composer.endGroup(false);
                errorText = null;
            } else if (error instanceof LoadFailedError) {
                composer.startReplaceGroup(-1819451737);
                errorText = ((LoadFailedError) error).message;
                // A null message falls back to the resource text for this error kind. The same
                // rule applies to save and delete failures.
                if (errorText == null) {
                    errorText = Strings.stringInGroup(composer, -1582712118, R.string.text_action_error_load_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(-1582712645);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else if (error instanceof SaveFailedError) {
                composer.startReplaceGroup(-1819352537);
                errorText = ((SaveFailedError) error).message;
                if (errorText == null) {
                    errorText = Strings.stringInGroup(composer, -1582708918, R.string.text_action_error_save_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(-1582709445);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                // Any error type other than these three throws.
                if (!(error instanceof DeleteFailedError)) {
                    throw CodeHelpers.unexpectedBranch(composer, -1582714998, false);
                }
                composer.startReplaceGroup(-1819250981);
                errorText = ((DeleteFailedError) error).message;
                if (errorText == null) {
                    errorText = Strings.stringInGroup(composer, -1582705270, R.string.text_action_error_delete_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(-1582706169);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            // dirty & 0x70 and dirty & 0x380 keep requestedField and onSave in slots 1 and 2.
            // dirty >> 15 & 0x1c00 moves onClose from 0xe000000 to slot 3, where EditorPage takes
            // onClose. 0xc00000 marks the fields lambda in slot 7 as unchanged.
            EditorScaffold.EditorPage(saveLabel, requestedField, onSave, onClose, description, errorText, !state.saving,
                    MiscUtils.composableLambda(1283999233,
                            new EditorFieldsContent(state, onNameChanged, onPromptChanged, onScreenshotPromptChanged,
                                    onBackgroundTemplateChanged, onActionTemplateChanged, 1),
                            composer),
                    composer, dirty & 0x70 | 0xc00000 | dirty & 0x380 | dirty >> 15 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextActionScreenLambda(state, requestedField, onSave, onNameChanged, onPromptChanged,
                    onScreenshotPromptChanged, onBackgroundTemplateChanged, onActionTemplateChanged, onClose, changed);
        }
    }

    public static final void TextActionsSection(CustomPyToolSettingsUiState settingsState, ChangeHandler changeHandler,
            Function1 onToolEnabledChange, Composer composer, int changed) {
        composer.startRestartGroup(-1907302148);
        int dirty;
        // Each parameter is compared only when the caller left its bits at 0. changeHandler is
        // compared by equality and the other two by identity.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(settingsState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(changeHandler) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToolEnabledChange) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ComposeHelpers.contentBox(null, null,
                    MiscUtils.composableLambda(-106946739,
                            new EditableFieldBodyContent(changeHandler, settingsState, onToolEnabledChange, 0),
                            composer),
                    composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRestartLambda(settingsState, changeHandler, onToolEnabledChange, changed, 6);
        }
    }
}
