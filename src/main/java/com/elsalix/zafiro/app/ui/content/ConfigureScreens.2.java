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


/** More of ConfigureScreens: the saved config detail page and the onboarding form, out of the build until the uikit settings controls they draw with are in. */
public final class ConfigureScreens {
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
