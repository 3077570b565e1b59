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


/** More of ConfigureScreens: the onboarding form, out of the build until the uikit settings controls it draws with are in. */
public final class ConfigureScreens {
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
