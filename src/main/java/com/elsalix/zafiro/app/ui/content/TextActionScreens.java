package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.ModelExtras;
import unnamed.ModelStore;
import unnamed.StringResources;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import unnamed.Strings;
import unnamed.SettingsSection;
import unnamed.ScopeProvider;
import unnamed.ViewModelHolder;
import unnamed.ViewModelOwner;
import unnamed.StateHolder;
import unnamed.Unit;
import unnamed.MutableState2;
import unnamed.ComposerMarker;
import unnamed.SettingsList;
import unnamed.EmptyContext;
import unnamed.CreationExtras;
import unnamed.Composer;
import unnamed.ContentRestartLambda;
import unnamed.ViewModelProvider;
import unnamed.RecomposeScope;
import unnamed.DefaultPoolHolder;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.ViewModelInfo;
import unnamed.SettingsItem;
import unnamed.ReflectionFactory;
import unnamed.CodeHelpers;
import unnamed.LocalViewModelStoreOwner;
import unnamed.ComposeUtils4;
import unnamed.EditorScaffold;
import unnamed.LogHolder;
import unnamed.ViewModelAction;
import unnamed.ZafiroContentLambda;
import unnamed.LoadingItem;
import unnamed.ModelFactory;
import unnamed.ComposeUtils;
import unnamed.MiscUtils;
import unnamed.SystemModeIcon;
import unnamed.ModelProvider;
import unnamed.StoreOwner;
import unnamed.UnitValue;
import unnamed.Lists;
import unnamed.ViewModelStoreOwner;
import unnamed.ChangeHandler;
import unnamed.DeleteFailedError;
import unnamed.LoadFailedError;
import unnamed.SaveFailedError;
import unnamed.DefaultFactoryOwner;
import unnamed.EmptyExtras;
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel;
import unnamed.CustomPyToolSettingsUiState;
import unnamed.EditorFieldsContent;
import unnamed.SerializerSupplier;
import unnamed.StateCallback;
import unnamed.TextActionDeleteConfirmationState;
import unnamed.TextActionDetailState;
import unnamed.TextActionError;
import unnamed.TextActionRestartLambda;
import unnamed.TextActionUiState;
import unnamed.ViewModelValue;
import unnamed.ActionInvoker;
import unnamed.ClassRefs;
import unnamed.ComponentHost;
import unnamed.FloatPair;
import unnamed.FunctionRestarter;
import unnamed.Iterables;
import unnamed.LayoutKit;
import unnamed.MutableValue;
import unnamed.SettingsClickHandler;
import unnamed.TextActionItem;
import unnamed.TopBar;
import unnamed.TopBarState;
import unnamed.UiDefaults;
import unnamed.ZafiroNavAction;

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

    public static final FloatPair ContentSpacing = new FloatPair(3.0F, 3.0F);

    /** 文本操作 Settings 页面 */
    public static final void TextActionSettingsPage(Function3 onSave, Composer composer, int changed) {
        composer.startRestartGroup(-870105506);
        int dirty = (composer.changedInstance(onSave) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // 通过当前 ViewModelStoreOwner 获取 ViewModel
            StoreOwner owner = (StoreOwner) composer.consume(LocalViewModelStoreOwner.local);
            // The model key defaults to the class name, so every caller asking the same owner for
            // this class gets the same instance.
            Object key = TextActionSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = DefaultPoolHolder.Empty;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String modelKey = (String) key;
            boolean factoryChanged = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ModelFactory factory = (ModelFactory) (factoryChanged || rememberedFactory == empty
                    ? Strings.defaultFactory(composer) : rememberedFactory);
            boolean modelChanged = composer.changed(owner) | composer.changed(modelKey) | composer.changed(factory);
            boolean always = true;
            Object rememberedModel = composer.rememberedValue();
            // A model is obtained again whenever the owner, key or factory changes. Owners that
            // are DefaultFactoryOwner supply their default extras; all others get empty extras.
            if (modelChanged || rememberedModel == empty) {
                ModelStore store = owner.store;
                ModelExtras extras;
                if ((Object) owner instanceof DefaultFactoryOwner) {
                    extras = ((ComponentHost) (DefaultFactoryOwner) (Object) owner).defaultExtras();
                } else {
                    extras = EmptyExtras.INSTANCE;
                }
                ModelProvider provider = Strings.provider(store, extras, store, factory, extras);
                rememberedModel = Strings.obtainModel(ClassRefs.factory, TextActionSettingsViewModel.class, provider,
                        modelKey, composer);
            }
            TextActionSettingsViewModel vm = (TextActionSettingsViewModel) rememberedModel;
            StateHolder uiState = androidx.compose.runtime.g.a(vm.uiState(), composer);
            String title = StringResources.text(R.string.text_action_editor_title_create, composer);
            int onSaveBits = dirty & 0xe;
            // The top bar below is rebuilt only when the title changes, so its action is handed
            // this slot instead of onSave itself.
            MutableValue saveSlot = androidx.compose.runtime.g.l(onSave, composer);
            boolean titleChanged = composer.changed(title);
            Object topBar = composer.rememberedValue();
            if (titleChanged || topBar == empty) {
                topBar = new TopBarState(null, null, null, null,
                        new ZafiroNavAction(UiDefaults.addIcon(), new ActionInvoker(title, saveSlot, 5), "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(topBar);
            }
            TopBar.apply((TopBarState) topBar, composer, 0);
            boolean vmChanged = composer.changedInstance(vm);
            Object loadEffect = composer.rememberedValue();
            if (vmChanged || loadEffect == empty) {
                loadEffect = new TextActionsSettingsContentKt$TextActionsSettingsContent$1$1(vm, null);
                composer.updateRememberedValue(loadEffect);
            }
            Function2 loadBlock = (Function2) loadEffect;
            // Keyed on Unit, so the load starts when the page enters composition and is not
            // relaunched by recomposition, even if a new block is remembered for another vm.
            Effects.launchedEffect(composer, UnitValue.INSTANCE, loadBlock);
            // The empty-list description appears only after loading has finished with no actions.
            // While loading, the regular description stays.
            String description = !((TextActionUiState) uiState.getValue()).loading
                    && ((TextActionUiState) uiState.getValue()).actions.isEmpty()
                    ? Strings.groupedString(composer, 1347266201, R.string.text_action_page_empty_description, composer, false)
                    : Strings.groupedString(composer, 1347263955, R.string.text_action_page_description, composer, false);
            String loadingTitle = StringResources.text(R.string.text_action_loading, composer);
            TextActionUiState value = (TextActionUiState) uiState.getValue();
            boolean loading = value.loading;
            List actions = value.actions;
            List groups;
            // Three shapes: loading gives one grouped card holding a single loading row; a
            // non-empty list gives one card-list section; an empty list gives no sections, which
            // leaves only the description.
            if (loading) {
                groups = Lists.of(new SettingsSection(null, SettingsSectionLayout.GroupedCard,
                        Lists.of(new LoadingItem(loadingTitle, 6))));
            } else if (!actions.isEmpty()) {
                SettingsSectionLayout layout = SettingsSectionLayout.CardList;
                ArrayList items = new ArrayList<>(Iterables.collectionSize(actions, 10));
                Iterator iterator = actions.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // Guards against the int index wrapping negative after Integer.MAX_VALUE
                    // items.
                    if (index < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    TextActionItem action = (TextActionItem) next;
                    // Keys are derived from the position, so an item's key changes when actions
                    // are inserted or reordered before it.
                    items.add(new SettingsItem(Strings.indexedKey(index, "text.action."), action.title, action.summary,
                            action.extra, null, !value.busy, 16));
                    index = nextIndex;
                }
                groups = Lists.of(new SettingsSection(null, layout, items));
            } else {
                groups = EmptyList.INSTANCE;
            }
            SettingsList settingsList = new SettingsList(description, groups);
            // The click handler is rebuilt when uiState or vm changes, or when onSave's bits equal
            // 4 ("different").
            boolean clickChanged = composer.changed(uiState) | (onSaveBits != 4 ? false : always) | composer.changedInstance(vm);
            Object onItemClick = composer.rememberedValue();
            if (clickChanged || onItemClick == empty) {
                onItemClick = new SettingsClickHandler(onSave, vm, uiState, 2);
                composer.updateRememberedValue(onItemClick);
            }
            LayoutKit.settingsPage(settingsList, null, null, null, null, (Function1) onItemClick, composer, 8, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart, the function runs again with the caller's original changed bits, not
            // dirty.
            scope.block = new FunctionRestarter(onSave, changed, 5);
        }
    }
}
