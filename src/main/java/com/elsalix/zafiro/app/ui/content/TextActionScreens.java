package com.elsalix.zafiro.app.ui.content;

import unnamed.ComposableLambda;
import unnamed.NameChanged;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.TextActionIntent;
import com.elsalix.zafiro.app.ui.model.TextActionSettingsState;
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ActionError;
import unnamed.DeleteFailedError;
import unnamed.EnabledChangedEvent;
import unnamed.LoadFailedError;
import unnamed.SaveFailedError;
import unnamed.TextAction;
import unnamed.TextActionDeleteConfirmationState;
import unnamed.TextActionDetailState;
import unnamed.TextActionEditableField;
import unnamed.TitleBarAction;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;

public final class TextActionScreens {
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
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (state == null) {
                visible = false;
            }
            String title = StringResources_androidKt.stringResource(R.string.text_action_delete_dialog_title, composer, 0);
            String actionName;
            if (state != null) {
                actionName = state.value;
            } else {
                actionName = null;
            }
            String text = StringResources_androidKt.stringResource(R.string.text_action_delete_dialog_text,
                    new Object[]{actionName == null ? "" : actionName}, composer, 0);
            String cancelLabel = StringResources_androidKt.stringResource(R.string.delete_dialog_cancel, composer, 0);
            String confirmLabel = StringResources_androidKt.stringResource(R.string.delete_dialog_confirm, composer, 0);
            // Shifting left by 15 moves each parameter into a later slot of LabeledCardSection.
            // onDismiss's 0x70 becomes 0x380000 (slot 6, the cancel action) and onConfirm's 0x380
            // becomes 0x1c00000 (slot 7). dirty & 0x70 keeps onDismiss in slot 1.
            int shifted = dirty << 15;
            // onDismiss is passed twice, as the dismiss request and as the cancel action, so both
            // close the dialog the same way.
            SettingsPageParts.confirmDialog(visible, onDismiss, title, text, cancelLabel, confirmLabel, onDismiss,
                    onConfirm, composer,
                    dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the caller's changed bits, not dirty, so each
            // recomposition compares the parameters again.
            scope.updateScope((c, i) -> {
                showDeleteConfirmDialog(state, onDismiss, onConfirm, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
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
        if (composer.shouldExecute((dirtyAll & 0x13) != 18, dirtyAll & 1)) {
            TextActionSettingsViewModel model = textActionViewModel(composer);
            Object empty = Composer.Companion.getEmpty();
            State collectAsState = SnapshotStateKt.collectAsState(model.getStateHolder(), null, composer, 0, 1);
            Object[] saveKeys = new Object[0];
            Object rememberedInit = composer.rememberedValue();
            if (rememberedInit == empty) {
                rememberedInit = (Function0) () -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedInit);
            }
            // With an empty key array, no key change ever resets this value. The initializer runs
            // only when nothing is remembered yet.
            MutableState pending = (MutableState) RememberSaveableKt.rememberSaveable(saveKeys, (Function0) rememberedInit,
                    composer, 48);
            boolean active = textActionDetailState.active;
            boolean resetChanged = composer.changedInstance(model);
            Object rememberedReset = composer.rememberedValue();
            if (resetChanged || rememberedReset == empty) {
                rememberedReset = intentAction(model, TextActionIntent.RequestDelete.INSTANCE);
                composer.updateRememberedValue(rememberedReset);
            }
            Function0 reset = (Function0) rememberedReset;
            SettingsPageParts.detailScaffold(active, reset,
                    ComposableLambdaKt.rememberComposableLambda(865066749, true, (Function2) (c, i) -> {
                        Composer inner = (Composer) c;
                        if (inner.shouldExecute((((Integer) i) & 3) != 2, ((Integer) i) & 1)) {
                            TextActionSettingsState state = (TextActionSettingsState) collectAsState.getValue();
                            TextActionEditorContent(state, (TextActionEditableField) pending.getValue(),
                                    intentAction(model, TextActionIntent.Save.INSTANCE),
                                    fieldAction(model, 0), fieldAction(model, 1), fieldAction(model, 2),
                                    fieldAction(model, 3), fieldAction(model, 4), onBack, inner, 0);
                            showDeleteConfirmDialog(state.pendingDelete,
                                    intentAction(model, TextActionIntent.DismissDelete.INSTANCE),
                                    intentAction(model, TextActionIntent.ConfirmDelete.INSTANCE), inner, 0);
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 0);
            int stateBits = dirtyAll & 0xe;
            // This is the same test as at the top: slot bits of 4 mean the caller reported a
            // changed state, and with bit 8 set the state is compared by identity.
            boolean stateChanged = stateBits == 4
                    || (dirtyAll & 8) != 0 && composer.changedInstance(textActionDetailState);
            boolean loadChanged = composer.changedInstance(model) | stateChanged;
            Object rememberedLoad = composer.rememberedValue();
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = TextActionEffects.toggleEffect(model, textActionDetailState);
                composer.updateRememberedValue(rememberedLoad);
            }
            // The load block is rebuilt when the model or the state changes, but it is passed with
            // key alone as the effect key.
            EffectsKt.LaunchedEffect(key, (Function2) rememberedLoad, composer, 0);
            Integer count = ((TextActionSettingsState) collectAsState.getValue()).items.size();
            Boolean activeKey = textActionDetailState.active;
            boolean syncChanged = (stateBits == 4
                    || (dirtyAll & 8) != 0 && composer.changedInstance(textActionDetailState))
                    | composer.changed(collectAsState) | composer.changedInstance(model);
            Object rememberedSync = composer.rememberedValue();
            if (syncChanged || rememberedSync == empty) {
                rememberedSync = TextActionEffects.editEffect(model, textActionDetailState, collectAsState);
                composer.updateRememberedValue(rememberedSync);
            }
            // Keyed on key, the current item count and active, so a change in any of the three
            // hands the sync block over again.
            EffectsKt.LaunchedEffect(key, count, activeKey, (Function2) rememberedSync, composer, 0);
            // (dirtyAll & 0x70) == 32 is onBack's changed value. The back block captures onBack
            // and pending, so it is rebuilt when either changes.
            boolean backChanged = composer.changedInstance(model) | (dirtyAll & 0x70) == 32 | composer.changed(pending);
            Object rememberedBack = composer.rememberedValue();
            if (backChanged || rememberedBack == empty) {
                rememberedBack = TextActionEffects.closeEffect(model, onBack, pending);
                composer.updateRememberedValue(rememberedBack);
            }
            // Keyed on the model only.
            EffectsKt.LaunchedEffect(model, (Function2) rememberedBack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableLambda(textActionDetailState, onBack, changed, 1));
        }
    }

    public static final void TextActionEditorContent(TextActionSettingsState state, TextActionEditableField requestedField,
            Function0 onSave, Function1 onNameChanged, Function1 onPromptChanged, Function1 onScreenshotPromptChanged,
            Function1 onBackgroundTemplateChanged, Function1 onActionTemplateChanged, Function0 onClose,
            Composer composer, int changed) {
        composer.startRestartGroup(1332951932);
        // requestedField is compared by ordinal, with null mapped to -1.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2)
                | (composer.changed(requestedField == null ? -1 : requestedField.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onSave) ? 256 : 128)
                | (composer.changedInstance(onNameChanged) ? 2048 : 1024)
                | (composer.changedInstance(onPromptChanged) ? 16384 : 8192)
                | (composer.changedInstance(onScreenshotPromptChanged) ? 131072 : 65536)
                | (composer.changedInstance(onBackgroundTemplateChanged) ? 1048576 : 524288)
                | (composer.changedInstance(onActionTemplateChanged) ? 8388608 : 4194304)
                | (composer.changedInstance(onClose) ? 67108864 : 33554432);
        // 38347922 is 0x2492492, the pattern where all nine slots report unchanged.
        if (composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            String saveLabel = StringResources_androidKt.stringResource(R.string.text_action_save_action, composer, 0);
            String description = StringResources_androidKt.stringResource(R.string.text_action_page_description, composer, 0);
            ActionError error = state.error;
            String errorText;
            // Every branch opens and closes the same number of groups, including empty ones where
            // a message is already present. This keeps the group structure consistent whichever
            // branch ran on the previous pass.
            if (error == null) {
                composer.startReplaceGroup(-1819504810);
                composer.endReplaceGroup();
                errorText = null;
            } else if (error instanceof LoadFailedError) {
                composer.startReplaceGroup(-1819451737);
                errorText = ((LoadFailedError) error).message;
                // A null message falls back to the resource text for this error kind. The same
                // rule applies to save and delete failures.
                if (errorText == null) {
                    errorText = groupedString(composer, -1582712118, R.string.text_action_error_load_failed);
                } else {
                    composer.startReplaceGroup(-1582712645);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (error instanceof SaveFailedError) {
                composer.startReplaceGroup(-1819352537);
                errorText = ((SaveFailedError) error).message;
                if (errorText == null) {
                    errorText = groupedString(composer, -1582708918, R.string.text_action_error_save_failed);
                } else {
                    composer.startReplaceGroup(-1582709445);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // Any error type other than these three throws.
                if (!(error instanceof DeleteFailedError)) {
                    composer.startReplaceGroup(-1582714998);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(-1819250981);
                errorText = ((DeleteFailedError) error).message;
                if (errorText == null) {
                    errorText = groupedString(composer, -1582705270, R.string.text_action_error_delete_failed);
                } else {
                    composer.startReplaceGroup(-1582706169);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // The form is not enabled while a save is in progress.
            SettingsPageParts.editorForm(saveLabel, onSave, description, errorText, !state.isSaving,
                    ComposableLambdaKt.rememberComposableLambda(1283999233, true, (Function2) (c, i) -> {
                        SettingsPageParts.textActionFields(state.draft, onNameChanged, onPromptChanged,
                                onScreenshotPromptChanged, onBackgroundTemplateChanged, onActionTemplateChanged,
                                (Composer) c, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextActionScreenLambda(state, requestedField, onSave, onNameChanged, onPromptChanged,
                    onScreenshotPromptChanged, onBackgroundTemplateChanged, onActionTemplateChanged, onClose, changed));
        }
    }

    /** 文本操作 Settings 页面 */
    public static final void TextActionSettingsPage(Function3 onSave, Composer composer, int changed) {
        composer.startRestartGroup(-870105506);
        int dirty = (composer.changedInstance(onSave) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // 通过当前 ViewModelStoreOwner 获取 ViewModel
            TextActionSettingsViewModel vm = textActionViewModel(composer);
            Object empty = Composer.Companion.getEmpty();
            boolean always = true;
            State uiState = SnapshotStateKt.collectAsState(vm.getStateHolder(), null, composer, 0, 1);
            String title = StringResources_androidKt.stringResource(R.string.text_action_editor_title_create, composer, 0);
            int onSaveBits = dirty & 0xe;
            // The top bar below is rebuilt only when the title changes, so its action is handed
            // this slot instead of onSave itself.
            State saveSlot = SnapshotStateKt.rememberUpdatedState(onSave, composer, onSaveBits);
            boolean titleChanged = composer.changed(title);
            Object topBar = composer.rememberedValue();
            if (titleChanged || topBar == empty) {
                topBar = new TopBarConfig(null, null, null, null,
                        new TitleBarAction(AddKt.getAdd(Icons.Filled.INSTANCE), () -> {
                            ((Function3) saveSlot.getValue()).invoke(title, -1, true);
                            return Unit.INSTANCE;
                        }, "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(topBar);
            }
            TopBarHost.configure((TopBarConfig) topBar, composer, 0);
            boolean vmChanged = composer.changedInstance(vm);
            Object loadEffect = composer.rememberedValue();
            if (vmChanged || loadEffect == empty) {
                loadEffect = TextActionEffects.loadEffect(vm);
                composer.updateRememberedValue(loadEffect);
            }
            Function2 loadBlock = (Function2) loadEffect;
            // Keyed on Unit, so the load starts when the page enters composition and is not
            // relaunched by recomposition, even if a new block is remembered for another vm.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, loadBlock, composer, 6);
            // The empty-list description appears only after loading has finished with no actions.
            // While loading, the regular description stays.
            String description = !((TextActionSettingsState) uiState.getValue()).isLoading
                    && ((TextActionSettingsState) uiState.getValue()).items.isEmpty()
                    ? groupedString(composer, 1347266201, R.string.text_action_page_empty_description)
                    : groupedString(composer, 1347263955, R.string.text_action_page_description);
            String loadingTitle = StringResources_androidKt.stringResource(R.string.text_action_loading, composer, 0);
            TextActionSettingsState value = (TextActionSettingsState) uiState.getValue();
            boolean loading = value.isLoading;
            List actions = value.items;
            // Three shapes: loading gives one loading row; a non-empty list gives one row an
            // action; an empty list gives no rows, which leaves only the description.
            ArrayList titles = new ArrayList<>();
            ArrayList summaries = new ArrayList<>();
            ArrayList checked = new ArrayList<>();
            Iterator iterator = actions.iterator();
            while (!loading && iterator.hasNext()) {
                TextAction action = (TextAction) iterator.next();
                titles.add(action.getName());
                summaries.add(action.getPrompt());
                checked.add(action.getEnabled());
            }
            // The click handler is rebuilt when the list or vm changes, or when onSave's bits equal
            // 4 ("different").
            boolean clickChanged = composer.changed(actions) | (onSaveBits != 4 ? false : always) | composer.changedInstance(vm);
            Object onItemClick = composer.rememberedValue();
            if (clickChanged || onItemClick == empty) {
                // A click opens the action at that position.
                onItemClick = (Function1) index -> {
                    TextAction action = (TextAction) actions.get((Integer) index);
                    onSave.invoke(action.getName(), index, false);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onItemClick);
            }
            // Every row is disabled while a save is in progress.
            SettingsPageParts.ruleList(description, loading ? loadingTitle : null, titles, summaries, checked,
                    !value.isSaving, (Function1) onItemClick, (Function2) (index, enabled) -> {
                        vm.sendIntent(new TextActionIntent.ToggleItem((Integer) index, (Boolean) enabled));
                        return Unit.INSTANCE;
                    }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart, the function runs again with the caller's original changed bits, not
            // dirty.
            scope.updateScope((c, i) -> {
                TextActionSettingsPage(onSave, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static TextActionSettingsViewModel textActionViewModel(Composer composer) {
        // 通过当前 ViewModelStoreOwner 获取 ViewModel
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return ViewModelKt.viewModel(TextActionSettingsViewModel.class, owner, null, null, extras, composer, 0, 0);
    }

    private static Function0 intentAction(TextActionSettingsViewModel viewModel, TextActionIntent intent) {
        return () -> {
            viewModel.sendIntent(intent);
            return Unit.INSTANCE;
        };
    }

    /** The form's field callbacks: 0 name, 1 prompt, 2 enabled, 3 show in menu, 4 replace selection. */
    private static Function1 fieldAction(TextActionSettingsViewModel viewModel, int field) {
        return value -> {
            switch (field) {
                case 0:
                    viewModel.sendIntent(new NameChanged((String) value));
                    break;
                case 1:
                    viewModel.sendIntent(new TextActionIntent.PromptChanged((String) value));
                    break;
                case 2:
                    viewModel.sendIntent(new EnabledChangedEvent((Boolean) value));
                    break;
                case 3:
                    viewModel.sendIntent(new TextActionIntent.ShowInMenuChanged((Boolean) value));
                    break;
                default:
                    viewModel.sendIntent(new TextActionIntent.ReplaceSelectionChanged((Boolean) value));
                    break;
            }
            return Unit.INSTANCE;
        };
    }

    private static String groupedString(Composer composer, int key, int id) {
        composer.startReplaceGroup(key);
        String value = StringResources_androidKt.stringResource(id, composer, 0);
        composer.endReplaceGroup();
        return value;
    }
}
