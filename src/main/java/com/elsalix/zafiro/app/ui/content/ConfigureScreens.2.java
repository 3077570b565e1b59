package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import unnamed.DefaultExtrasOwner;
import unnamed.EmptyMarker;
import unnamed.EmptyModelExtras;
import unnamed.ExtrasSource;
import unnamed.ModelExtras;
import unnamed.ModelStore;
import unnamed.StoreOwnerLocals;
import unnamed.Strings;
import unnamed.ScopeProvider;
import unnamed.ViewModelHolder;
import unnamed.ViewModelOwner;
import unnamed.MutableState2;
import unnamed.ComposerMarker;
import unnamed.EmptyContext;
import unnamed.CreationExtras;
import unnamed.Composer;
import unnamed.ViewModelProvider;
import unnamed.RecomposeScope;
import unnamed.DefaultPoolHolder;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.ViewModelInfo;
import unnamed.ReflectionFactory;
import unnamed.CodeHelpers;
import unnamed.LocalViewModelStoreOwner;
import unnamed.TopBarAction;
import unnamed.ComposeUtils4;
import unnamed.DefaultProvider;
import unnamed.LogHolder;
import com.elsalix.zafiro.app.ui.model.ModelConfigViewModel;
import unnamed.ActionIcons;
import unnamed.ComposeUtils;
import unnamed.DispatchAction2;
import unnamed.FloatingBallState2;
import unnamed.FormatSizeIcons;
import unnamed.MiscUtils;
import unnamed.QuadFunctionLambda;
import unnamed.StateContentLambda;
import unnamed.StringUtils;
import unnamed.SystemModeIcon;
import unnamed.ToggleAction;
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel;
import unnamed.ComposerDefaults;
import unnamed.ComposerHandle;
import unnamed.ConfigState;
import unnamed.ConfigStateAction;
import unnamed.ConfigureContentRestart;
import unnamed.ConfigureFormBody;
import unnamed.ConfigurePagePolicy;
import unnamed.ConfigureSaveBar;
import unnamed.DependencyScope;
import unnamed.EditPolicy;
import unnamed.InitialStateLambda;
import unnamed.ModelBase;
import unnamed.ModelProvider;
import unnamed.ModelSupport;
import unnamed.MutableValueState;
import unnamed.ProviderDefaults;
import unnamed.RestartScopeHandle;
import unnamed.SavedConfigDetailBody;
import unnamed.SavedConfigDetailPage;
import unnamed.SavedConfigDetailRefresher;
import unnamed.SaveableSupport;
import unnamed.StoreOwner;
import unnamed.TextChecks;
import unnamed.TextJoin;
import unnamed.ChangeHandler;
import unnamed.ConfigureFormContent;
import unnamed.ConfigureFormContentLambda;
import unnamed.ConfigureUpdateLambda;
import unnamed.ContentUpdateLambda;
import com.elsalix.zafiro.app.ui.model.EndpointMismatch;
import unnamed.ConfigureError;
import unnamed.ConfigureLoadError;
import unnamed.ConfigureSaveError;
import unnamed.EndpointMismatchState;
import unnamed.MismatchDialogRestart;


/** More of ConfigureScreens: the saved configs list and detail pages and the onboarding form, out of the build until the uikit settings controls they draw with are in. */
public final class ConfigureScreens {
    /**
     * Screen that lists saved model configurations and confirms deletion in a dialog. In changed,
     * each parameter owns a 3-bit slot: onBack is 0x6 (in 0xe), onAddClick is 0x30, onEditClick is
     * 0x180 and onOpenClick is 0xc00. Bit 0 is passed separately to shouldExecute.
     */
    public static final void ModelConfigSettingsContent(Function0 onBack, Function0 onAddClick, Function2 onEditClick,
            Function0 onOpenClick, Composer composer, int changed) {
        composer.startRestartGroup(1322585185);
        int dirty;
        // When the caller left a slot's bits clear, the change is worked out here. The low value
        // (2, 16, 128, 1024) marks the parameter as the same instance, and the doubled value marks
        // it as changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAddClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onEditClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onOpenClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus each slot's "same" bit, and 1170 is 2+16+128+1024. So the second
        // argument is false only when all four lambdas are reported unchanged and bit 0 is clear.
        // When execution is declined, the group is skipped and nothing below runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.current);
            String name = ModelConfigViewModel.class.getName();
            boolean nameChanged = composer.changed(name);
            Object cachedKey = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.empty;
            // nameChanged compares the bare class name, but the remembered value is the qualified
            // name. The qualified name is rebuilt only when the class name differs or the slot is
            // still empty.
            if (nameChanged || cachedKey == empty) {
                // The view model key is the class name qualified by the screen key
                if (!StringUtils.isBlank("settings-configure")) {
                    // The screen key is a non-blank literal, so it is always appended. The key
                    // becomes
                    // "com.elsalix.zafiro.app.ui.model.ModelConfigViewModel:settings-configure".
                    name = name.concat(":settings-configure");
                }
                composer.updateRememberedValue(name);
                cachedKey = name;
            }
            String key = (String) cachedKey;
            boolean providerChanged = composer.changed(null);
            Object cachedProvider = composer.rememberedValue();
            ViewModelProvider provider = (ViewModelProvider) (providerChanged || cachedProvider == empty
                    ? Strings.currentProvider(composer) : cachedProvider);
            boolean modelInputsChanged = composer.changed(owner) | composer.changed(key) | composer.changed(provider);
            Object cachedModel = composer.rememberedValue();
            // A cached view model is reused until the store owner, the key or the provider
            // changes. Any one of these changing resolves the instance again.
            if (modelInputsChanged || cachedModel == empty) {
                ViewModelInfo store = owner.info;
                CreationExtras extras;
                // Only ViewModelOwner supplies default creation extras. Every other holder is
                // given EmptyContext.INSTANCE.
                if (owner instanceof ViewModelOwner) {
                    extras = ((ScopeProvider) (ViewModelOwner) owner).getDefaultCreationExtras();
                } else {
                    extras = EmptyContext.INSTANCE;
                }
                LogHolder factory = Strings.createFactory(store, extras, store, provider, extras);
                cachedModel = Strings.resolveViewModel(ReflectionFactory.factory, ModelConfigViewModel.class, factory,
                        key, composer);
            }
            ModelConfigViewModel viewModel = (ModelConfigViewModel) cachedModel;
            MutableState2 uiState = androidx.compose.runtime.g.a(viewModel.getUiState(), composer);
            Object[] saveInputs = new Object[0];
            Object cachedInitializer = composer.rememberedValue();
            // The initializer has no inputs, so it is created once and kept for as long as this
            // group stays in composition.
            if (cachedInitializer == empty) {
                cachedInitializer = new DefaultProvider(20);
                composer.updateRememberedValue(cachedInitializer);
            }
            // Holds the configuration awaiting delete confirmation, or null when none is pending
            MutableState2 pendingDeletion = (MutableState2) ComposeUtils4.rememberSaveable(saveInputs,
                    (Function0) cachedInitializer, composer, 48);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object cachedEffect = composer.rememberedValue();
            // The effect is keyed on the view model instance. A different instance rebuilds the
            // lambda, and launchedEffect receives the new key.
            if (viewModelChanged || cachedEffect == empty) {
                cachedEffect = new ModelConfigSettingsContentKt$ModelConfigSettingsContent$1$1(viewModel, null);
                composer.updateRememberedValue(cachedEffect);
            }
            ComposeHelpers.launchedEffect(composer, viewModel, (Function2) cachedEffect);
            Object cachedPageAction = composer.rememberedValue();
            if (cachedPageAction == empty) {
                cachedPageAction = new DefaultProvider(21);
                composer.updateRememberedValue(cachedPageAction);
            }
            Function0 pageAction = (Function0) cachedPageAction;
            FloatingBallState2 addIcon = ActionIcons.add();
            // dirty << 6 & 0x380 moves onBack's slot from bits 1-3 to bits 7-9. That is the slot
            // of settingsPage's third argument, which is where onBack is passed. For example, 0x4
            // becomes 0x100.
            SystemModeIcon.settingsPage(false, pageAction, onBack, null, null,
                    new TopBarAction(addIcon, onAddClick, "Add Button"), null, null,
                    MiscUtils.rememberComposableLambda(2005774522,
                            new StateContentLambda(uiState, onEditClick, viewModel, pendingDeletion, onOpenClick, 3),
                            composer),
                    composer, dirty << 6 & 0x380 | 0x6000036, 216);
            // The dialog's visibility comes only from pendingDeletion, so it shows exactly while a
            // configuration is pending.
            boolean showDeleteDialog = (String) pendingDeletion.getValue() != null;
            boolean dismissChanged = composer.changed(pendingDeletion);
            Object cachedDismiss = composer.rememberedValue();
            if (dismissChanged || cachedDismiss == empty) {
                cachedDismiss = new ToggleAction(pendingDeletion, 2);
                composer.updateRememberedValue(cachedDismiss);
            }
            Function0 onDismiss = (Function0) cachedDismiss;
            String title = ComposeUtils3.stringResource(R.string.ui_settings_saved_configuration_delete_title, composer);
            String text = ComposeUtils3.stringResource(R.string.ui_settings_saved_configuration_delete_text, composer);
            String cancelLabel = ComposeUtils3.stringResource(R.string.dialog_cancel, composer);
            String confirmLabel = ComposeUtils3.stringResource(R.string.dialog_confirm_delete, composer);
            boolean cancelChanged = composer.changed(pendingDeletion);
            Object cachedCancel = composer.rememberedValue();
            // Dismiss and cancel are built from the same state with different ToggleAction codes.
            // Each is cached in its own slot.
            if (cancelChanged || cachedCancel == empty) {
                cachedCancel = new ToggleAction(pendingDeletion, 3);
                composer.updateRememberedValue(cachedCancel);
            }
            Function0 onCancel = (Function0) cachedCancel;
            // Confirm captures both the pending state and the view model. A change to either
            // rebuilds it.
            boolean confirmChanged = composer.changed(pendingDeletion) | composer.changedInstance(viewModel);
            Object cachedConfirm = composer.rememberedValue();
            if (confirmChanged || cachedConfirm == empty) {
                cachedConfirm = new DispatchAction2(pendingDeletion, 1, viewModel);
                composer.updateRememberedValue(cachedConfirm);
            }
            ComposeUtils.confirmDialog(showDeleteDialog, onDismiss, title, text, cancelLabel, confirmLabel, onCancel,
                    (Function0) cachedConfirm, null, false, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // The restart block re-invokes this screen with the same four lambdas and the original
        // changed bits. It does not use the computed dirty value.
        if (scope != null) {
            scope.block = new QuadFunctionLambda(onBack, onAddClick, onEditClick, onOpenClick, changed, 7);
        }
    }

    public static final void savedConfigDetailContent(SavedConfigDetailPage page, Function0 function, Function0 function1, Function0 function2, ComposerHandle composer, int flags) {
        page.getClass();
        String configId = page.configId;
        function.getClass();
        composer.startRestartGroup(1604551696);
        int partialDirty;
        if ((flags & 6) == 0) {
            partialDirty = (((flags & 8) == 0 ? composer.changed(page) : composer.changedInstance(page)) ? 4 : 2) | flags;
        } else {
            partialDirty = flags;
        }
        if ((flags & 0x30) == 0) {
            partialDirty |= composer.changedInstance(function) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            partialDirty |= composer.changedInstance(function1) ? 256 : 128;
        }
        int dirty = (flags & 0xc00) == 0 ? partialDirty | (composer.changedInstance(function2) ? 2048 : 1024) : partialDirty;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The page key is the prefix followed by configId, or by fallbackKey when configId is
            // null, so each saved config gets its own key.
            String key = ModelSupport.concat("saved-config-detail:", configId == null ? page.fallbackKey : configId);
            // Resolve the view model from the current store owner, keyed by its class name and the page key
            StoreOwner owner = (StoreOwner) composer.consume(StoreOwnerLocals.OWNER);
            String name = ConfigureViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(key);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (keyChanged || rememberedKey == empty) {
                // A blank key leaves the class name alone. Otherwise the model key becomes "<class
                // name>:<page key>", so different configs resolve ConfigureViewModel under
                // different keys.
                if (!TextChecks.isBlank(key)) {
                    name = TextJoin.join(name, ":", key);
                }
                composer.updateRememberedValue(name);
                rememberedKey = name;
            }
            String modelKey = (String) rememberedKey;
            boolean scopeChanged = composer.changed(null);
            Object rememberedScope = composer.rememberedValue();
            DependencyScope scope = (DependencyScope) (scopeChanged || rememberedScope == empty ? ModelSupport.currentScope(composer) : rememberedScope);
            boolean modelChanged = composer.changed(owner) | composer.changed(modelKey) | composer.changed(scope);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                owner.getClass();
                scope.getClass();
                ModelStore store = owner.store;
                ModelExtras extras;
                if ((Object) owner instanceof DefaultExtrasOwner) {
                    extras = ((ExtrasSource) (DefaultExtrasOwner) (Object) owner).getDefaultExtras();
                } else {
                    extras = EmptyModelExtras.INSTANCE;
                }
                ModelProvider provider = ModelSupport.createProvider(store, extras, store, scope, extras);
                modelKey.getClass();
                rememberedModel = ModelSupport.resolveModel(ProviderDefaults.INSTANCE, ConfigureViewModel.class, provider, modelKey, composer);
            }
            ConfigureViewModel viewModel = (ConfigureViewModel) (ModelBase) rememberedModel;
            MutableValueState uiState = androidx.compose.runtime.g.a(viewModel.getStateHolder(), composer);
            // Empty input arrays mean no input ever resets these saved states. The init lambdas
            // are remembered once because they depend on nothing.
            Object[] exitInputs = new Object[0];
            Object rememberedExitInit = composer.rememberedValue();
            if (rememberedExitInit == empty) {
                rememberedExitInit = new InitialStateLambda(19);
                composer.updateRememberedValue(rememberedExitInit);
            }
            MutableValueState exitState = (MutableValueState) SaveableSupport.rememberSaved(exitInputs, (Function0) rememberedExitInit, composer, 48);
            Object[] dialogInputs = new Object[0];
            Object rememberedDialogInit = composer.rememberedValue();
            if (rememberedDialogInit == empty) {
                rememberedDialogInit = new InitialStateLambda(20);
                composer.updateRememberedValue(rememberedDialogInit);
            }
            MutableValueState dialogState = (MutableValueState) SaveableSupport.rememberSaved(dialogInputs, (Function0) rememberedDialogInit, composer, 48);
            boolean loadChanged = composer.changedInstance(viewModel) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(page));
            Object rememberedLoad = composer.rememberedValue();
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = new SavedConfigDetailContentKt$SavedConfigDetailContent$2$1(viewModel, page, null);
                composer.updateRememberedValue(rememberedLoad);
            }
            ComposeHelpers.rememberEffect(composer, viewModel, (Function2) rememberedLoad);
            // For function2 (slot 3, mask 0x1c00), a slot the caller left undetermined is compared
            // here, and 2048 means the caller already reported it changed. A changed function
            // (0x70 == 32) or a new exitState also rebuilds the collector.
            boolean eventsChanged = composer.changedInstance(viewModel) | ((dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changed(function2) || (dirty & 0xc00) == 2048)
                    | (dirty & 0x70) == 32 | composer.changed(exitState);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsChanged || rememberedEvents == empty) {
                SavedConfigDetailContentKt$SavedConfigDetailContent$3$1 eventsEffect = new SavedConfigDetailContentKt$SavedConfigDetailContent$3$1(viewModel,
                        function2, function, exitState, null);
                composer.updateRememberedValue(eventsEffect);
                rememberedEvents = eventsEffect;
            }
            ComposeHelpers.rememberEffect(composer, viewModel, (Function2) rememberedEvents);
            // currentConfig is 1 only when the loaded configId is non-null and matches
            // activeConfigId.
            int currentConfig = ((ConfigState) uiState.getValue()).configId != null
                    && FormatSizeIcons.matches(((ConfigState) uiState.getValue()).configId, ((ConfigState) uiState.getValue()).activeConfigId) ? 1 : 0;
            // A null configId marks a new config, and it is passed to render as the first
            // argument.
            boolean isNew = configId == null;
            Function0 function3;
            // The open-dialog action is built only for an existing config that is not the active
            // one; new or active configs pass null. The two replace groups with distinct keys keep
            // the slot remembered in the first branch from shifting the slots read after it.
            if ((configId == null ? 1 : 0) == 0 && currentConfig == 0) {
                composer.startReplaceGroup(-1784027527);
                boolean dialogChanged = composer.changed(dialogState);
                Object rememberedOpen = composer.rememberedValue();
                if (dialogChanged || rememberedOpen == empty) {
                    rememberedOpen = new ConfigStateAction(dialogState, 7);
                    composer.updateRememberedValue(rememberedOpen);
                }
                function3 = (Function0) rememberedOpen;
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1784062154);
                composer.endReplaceGroup(false);
                function3 = null;
            }
            boolean stateChanged = composer.changed(uiState);
            Object rememberedAction1 = composer.rememberedValue();
            if (stateChanged || rememberedAction1 == empty) {
                rememberedAction1 = new ConfigStateAction(uiState, 8);
                composer.updateRememberedValue(rememberedAction1);
            }
            Function0 function4 = (Function0) rememberedAction1;
            boolean stateChanged2 = composer.changed(uiState);
            Object rememberedAction2 = composer.rememberedValue();
            if (stateChanged2 || rememberedAction2 == empty) {
                rememberedAction2 = new ConfigStateAction(uiState, 9);
                composer.updateRememberedValue(rememberedAction2);
            }
            Function0 function5 = (Function0) rememberedAction2;
            boolean dialogChanged2 = composer.changed(dialogState);
            Object rememberedAction3 = composer.rememberedValue();
            if (dialogChanged2 || rememberedAction3 == empty) {
                rememberedAction3 = new ConfigStateAction(dialogState, 10);
                composer.updateRememberedValue(rememberedAction3);
            }
            Function0 function6 = (Function0) rememberedAction3;
            boolean dialogChanged3 = composer.changed(dialogState);
            Object rememberedAction4 = composer.rememberedValue();
            if (dialogChanged3 || rememberedAction4 == empty) {
                rememberedAction4 = new ConfigStateAction(dialogState, 11);
                composer.updateRememberedValue(rememberedAction4);
            }
            // This uses the same slot move as skillDetailContent: function goes to slot 2,
            // 0x6000000 fixes the ninth (body) slot, and 32 marks the null sixth argument.
            SystemModeIcon.render(isNew, function4, function, function5, function3, null, function6, (Function0) rememberedAction4,
                    ComposableLambdas.remember(-1287471255, new SavedConfigDetailBody(page, exitState, viewModel, function1, dialogState, uiState, 2), composer), composer,
                    dirty << 3 & 0x380 | 0x6000000, 32);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new SavedConfigDetailRefresher(page, function, function1, function2, flags, 8);
        }
    }

    /**
     * Renders the model configuration form inside a section header. All nine parameters are
     * tracked for changes.
     */
    public static final void ScaffoldPage(ConfigState configState, ConfigurePagePolicy configurePagePolicy,
            ChangeHandler changeHandler, Function1 onApiKeyChanged, Function1 onApiKeyCleared, Function1 onModelChanged,
            Function1 onModelSelectorRequested, Function0 onModelSelectorDismissed, Function0 onClose,
            Composer composer, int changed) {
        composer.startRestartGroup(-1785092357);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(configState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(configurePagePolicy) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(changeHandler) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onApiKeyChanged) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onApiKeyCleared) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onModelChanged) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onModelSelectorRequested) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onModelSelectorDismissed) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onClose) ? 67108864 : 33554432;
        }
        // 0x2492493 covers bit 0 plus the low bit of all nine parameter slots. 38347922
        // (0x2492492) means every parameter is unchanged.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // onAction is read from changeHandler here, so the form receives the handler's action
            // as a separate argument.
            Function0 onAction = changeHandler.onAction;
            ComposeHelpers.renderSectionHeader(null, null,
                    MiscUtils.rememberComposableLambda(-2072007220,
                            new ConfigureFormContent(changeHandler, configState, onModelSelectorRequested,
                                    onModelSelectorDismissed, onModelChanged, configurePagePolicy, onApiKeyCleared,
                                    onAction, onApiKeyChanged, onClose),
                            composer),
                    composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new ConfigureUpdateLambda(configState, configurePagePolicy, changeHandler,
                    onApiKeyChanged, onApiKeyCleared, onModelChanged, onModelSelectorRequested,
                    onModelSelectorDismissed, onClose, changed, 1);
        }
    }

    /**
     * Like ScaffoldPage, with fewer callbacks, an enabled flag, and an onClose that may be left at
     * its default.
     */
    public static final void OptionalScaffoldPage(ConfigState configState, boolean enabled, ChangeHandler changeHandler,
            Function1 onApiKeyChanged, Function1 onModelSelectorRequested, Function0 onClose, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-2135156768);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(configState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(changeHandler) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onApiKeyChanged) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onModelSelectorRequested) ? 16384 : 8192;
        }
        // Bit 0x20 of the defaults mask means onClose was left at its default.
        int closeDefaulted = defaults & 0x20;
        Function0 close;
        if (closeDefaulted != 0) {
            // 0x30000 sets the low bit of onClose's slot (0x10000). A defaulted onClose therefore
            // counts as unchanged and never forces the body to run.
            dirty |= 0x30000;
            close = onClose;
        } else if ((0x30000 & changed) == 0) {
            close = onClose;
            dirty |= composer.changedInstance(onClose) ? 131072 : 65536;
        } else {
            close = onClose;
        }
        // 0x12493 covers bit 0 plus the low bit of six slots. 74898 (0x12492) means every
        // parameter is unchanged.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (closeDefaulted != 0) {
                // A defaulted onClose becomes null, so the form gets no close callback.
                close = null;
            }
            ComposeHelpers.renderSectionHeader(null, null,
                    MiscUtils.rememberComposableLambda(395220017,
                            new ConfigureFormContentLambda(enabled, changeHandler, configState, onApiKeyChanged, close,
                                    onModelSelectorRequested),
                            composer),
                    composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives both the resolved close callback and the defaults mask,
            // so a rerun applies the same default.
            scope.composition = new ContentUpdateLambda(configState, enabled, changeHandler, onApiKeyChanged,
                    onModelSelectorRequested, close, changed, defaults);
        }
    }

}
