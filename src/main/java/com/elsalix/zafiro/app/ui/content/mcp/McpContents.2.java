package com.elsalix.zafiro.app.ui.content.mcp;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.p;

import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.McpServiceSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel;
import com.elsalix.zafiro.app.ui.settings.form.FormStates;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.AppIcons;
import unnamed.BaseModifier;
import unnamed.ComposableRestartLambda;
import unnamed.ComposeErrors;
import unnamed.ComposeLambdas;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerDefaults;
import unnamed.ConfirmDialogs;
import unnamed.CoroutineScopeHandle;
import unnamed.DefaultExtrasProvider;
import unnamed.DensityInfo;
import unnamed.EditingRequestLambda;
import unnamed.EditorScaffolds;
import unnamed.EffectHelpers;
import unnamed.EmptyCreationExtras;
import unnamed.EmptyMarker;
import unnamed.FocusController;
import unnamed.FormPointerHandler;
import unnamed.FormState;
import unnamed.FormStateFactoryLambda;
import unnamed.FunctionRestartLambda;
import unnamed.InsetsRegistry;
import unnamed.IterableUtils;
import unnamed.KeyboardController;
import unnamed.ListUtils;
import unnamed.LoadingItem;
import unnamed.McpDeleteError;
import unnamed.McpDeletingServer;
import unnamed.McpEditorLayouts;
import unnamed.McpError;
import unnamed.McpFormContentLambda;
import unnamed.McpLoadError;
import unnamed.McpSaveError;
import unnamed.McpScreenContentRestart;
import unnamed.McpServerDetailArgs;
import unnamed.McpServerDetailRestart;
import unnamed.McpServerEntry;
import unnamed.McpServiceSettingsBody;
import unnamed.McpSettingsActionLambda;
import unnamed.McpSettingsUiState;
import unnamed.ModelRestartLambda;
import unnamed.ModelStore;
import unnamed.ObservableState;
import unnamed.PointerInputModifiers;
import unnamed.ReadableState;
import unnamed.RecomposeScope;
import unnamed.SaveableState;
import unnamed.ScaffoldLayouts;
import unnamed.SettingsItem;
import unnamed.SettingsPage;
import unnamed.SettingsPages;
import unnamed.SettingsSection;
import unnamed.StateInitializer;
import unnamed.StateToggleLambda;
import unnamed.StringResources;
import unnamed.TopBarAction;
import unnamed.TopBarActionLambda;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLocals;
import unnamed.ViewModelOwner;
import unnamed.ViewModelOwnerBase;
import unnamed.ViewModelProviderHandle;
import unnamed.ViewModelResolver;
import unnamed.WindowInsetsAccess;

/** More of McpContents: the MCP server detail page, out of the build until the uikit settings controls and the settings list entries they draw with are in. */
public abstract class McpContents {
    /**
     * Same parameters and checks as McpScreenContentAlt. The trailing 0 given to both
     * McpFormFields and the restart lambda selects this variant. The two must agree so a restart
     * re-enters the same content.
     */
    public static final void McpScreenContent(McpSettingsUiState uiState, FormState formFields, Function1 onMcpDeletingChange, Function1 onMcpSubmitted, Composer $composer, int changed) {
        $composer.startRestartGroup(-106233987);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = ($composer.changedInstance(uiState) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer.changed(formFields) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onMcpDeletingChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onMcpSubmitted) ? 2048 : 1024;
        }
        // There are four parameter slots here. 0x493 keeps bit 0 plus the low two bits of each
        // slot, and 1170 (0x492) is "unchanged" in all four. Any changed argument, or a set bit 0,
        // runs the body.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            EffectHelpers.surface(null, null, ComposeLambdas.composableLambda(-2126367988, new McpFormFields(formFields, uiState, onMcpDeletingChange, onMcpSubmitted, 0), $composer), $composer, 384, 3);
        } else {
            $composer.skipToGroupEnd();
        }
        // The scope is null when nothing read in this body can invalidate it. Otherwise the
        // restart lambda calls this function again with the original changed flags, not with
        // $dirty.
        RecomposeScope n = $composer.endRestartGroup();
        if (n != null) {
            n.composition = new McpScreenContentRestart(uiState, formFields, onMcpDeletingChange, onMcpSubmitted, changed, 0);
        }
    }


    /**
     * The trailing 1 given to both McpFormFields and the restart lambda selects this variant. The
     * two must agree, as in McpScreenContent.
     */
    public static final void McpScreenContentAlt(McpSettingsUiState uiState, FormState formFields, Function1 onMcpDeletingChange, Function1 onMcpSubmitted, Composer $composer, int changed) {
        $composer.startRestartGroup(1841845341);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = ($composer.changedInstance(uiState) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer.changed(formFields) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onMcpDeletingChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onMcpSubmitted) ? 2048 : 1024;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            EffectHelpers.surface(null, null, ComposeLambdas.composableLambda(1768234924, new McpFormFields(formFields, uiState, onMcpDeletingChange, onMcpSubmitted, 1), $composer), $composer, 384, 3);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope n = $composer.endRestartGroup();
        if (n != null) {
            n.composition = new McpScreenContentRestart(uiState, formFields, onMcpDeletingChange, onMcpSubmitted, changed, 1);
        }
    }

    public static final void McpServerDetailContent(McpServerDetailArgs args, Function0 onBack, Composer $composer, int changed) {
        String serverId = args.serverId;
        $composer.startRestartGroup(-53486368);
        int $dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of the incoming flags selects instance comparison for args; without it, args
            // is compared with changed.
            $dirty = changed | (((changed & 8) == 0 ? $composer.changed(args) : $composer.changedInstance(args)) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        int $dirty1 = (changed & 0x30) == 0 ? $dirty | ($composer.changedInstance(onBack) ? 32 : 16) : $dirty;
        if ($composer.shouldExecute($dirty1 & 1, ($dirty1 & 0x13) != 18)) {
            // Resolve the view model from the current owner, keyed by its class name.
            ViewModelOwner owner = (ViewModelOwner) $composer.consume(ViewModelLocals.localOwner);
            Object key = McpSettingsViewModel.class.getName();
            // The class name is the key, and null stands for no extra key. The resolved view model
            // is fetched again only when the owner, key or factory changes.
            boolean keyChanged = $composer.changed(key) | $composer.changed(null);
            // Each rememberedValue call reads the next positional slot. The number and order of
            // remember steps in this body must therefore stay the same across recompositions, or
            // cached values are read back into the wrong variables.
            Object cachedKey = $composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (!keyChanged && cachedKey != empty) {
                key = cachedKey;
            } else {
                $composer.updateRememberedValue(key);
            }
            String viewModelKey = (String) key;
            boolean factoryChanged = $composer.changed(null);
            Object cachedFactory = $composer.rememberedValue();
            ViewModelFactory factory = (ViewModelFactory) (factoryChanged || cachedFactory == empty ? ComposeSupport.defaultViewModelFactory($composer) : cachedFactory);
            boolean modelChanged = $composer.changed(owner) | $composer.changed(viewModelKey) | $composer.changed(factory);
            Object cachedModel = $composer.rememberedValue();
            if (modelChanged || cachedModel == empty) {
                ModelStore store = owner.viewModelStore;
                ViewModelExtras extras;
                // An owner that supplies default creation extras hands them to the provider; any
                // other owner gets the empty extras.
                if ((Object) owner instanceof DefaultExtrasProvider) {
                    extras = ((ViewModelOwnerBase) (DefaultExtrasProvider) (Object) owner).getDefaultCreationExtras();
                } else {
                    extras = EmptyCreationExtras.INSTANCE;
                }
                ViewModelProviderHandle provider = ComposeSupport.createViewModelProvider(store, extras, store, factory, extras);
                cachedModel = ComposeSupport.resolveViewModel(ViewModelResolver.INSTANCE, McpSettingsViewModel.class, provider, viewModelKey, $composer);
            }
            McpSettingsViewModel model = (McpSettingsViewModel) cachedModel;
            ObservableState uiState = androidx.compose.runtime.g.a(model.getUiState(), $composer);
            Object[] saveInputs = new Object[0];
            Object cachedInitializer = $composer.rememberedValue();
            if (cachedInitializer == empty) {
                cachedInitializer = new StateInitializer(12);
                $composer.updateRememberedValue(cachedInitializer);
            }
            ObservableState dialogState = (ObservableState) SaveableState.rememberSaveable(saveInputs, (Function0) cachedInitializer, $composer, 48);
            boolean isNew = args.isNew;
            boolean primaryChanged = $composer.changed(uiState);
            Object cachedPrimary = $composer.rememberedValue();
            if (primaryChanged || cachedPrimary == empty) {
                cachedPrimary = new StateToggleLambda(uiState, 10);
                $composer.updateRememberedValue(cachedPrimary);
            }
            Function0 onPrimaryAction = (Function0) cachedPrimary;
            boolean secondaryChanged = $composer.changed(uiState);
            Object cachedSecondary = $composer.rememberedValue();
            if (secondaryChanged || cachedSecondary == empty) {
                cachedSecondary = new StateToggleLambda(uiState, 11);
                $composer.updateRememberedValue(cachedSecondary);
            }
            Function0 onSecondaryAction = (Function0) cachedSecondary;
            boolean modelActionChanged = $composer.changedInstance(model);
            Object cachedModelAction = $composer.rememberedValue();
            if (modelActionChanged || cachedModelAction == empty) {
                cachedModelAction = new McpSettingsActionLambda(model, 3);
                $composer.updateRememberedValue(cachedModelAction);
            }
            Function0 onModelAction = (Function0) cachedModelAction;
            boolean tertiaryChanged = $composer.changed(uiState);
            Object cachedTertiary = $composer.rememberedValue();
            if (tertiaryChanged || cachedTertiary == empty) {
                cachedTertiary = new StateToggleLambda(uiState, 12);
                $composer.updateRememberedValue(cachedTertiary);
            }
            Function0 onTertiaryAction = (Function0) cachedTertiary;
            boolean modelSecondaryChanged = $composer.changedInstance(model);
            Object cachedModelSecondary = $composer.rememberedValue();
            if (modelSecondaryChanged || cachedModelSecondary == empty) {
                cachedModelSecondary = new McpSettingsActionLambda(model, 4);
                $composer.updateRememberedValue(cachedModelSecondary);
            }
            // $dirty1 << 3 moves onBack from slot 1 (bits 4-6) to slot 2 (bits 7-9), which is
            // onBack's position in editorScaffold.
            EditorScaffolds.editorScaffold(isNew, onPrimaryAction, onBack, onSecondaryAction, onModelAction, null, onTertiaryAction, (Function0) cachedModelSecondary,
                    ComposeLambdas.composableLambda(1046618361, new McpServerDetailBody(dialogState, model, uiState), $composer), $composer, $dirty1 << 3 & 0x380 | 0x6000000, 32);
            int argsBits = $dirty1 & 0xe;
            // Slot value 4 means args was reported changed. With bit 8 set it is compared again by
            // instance. Either case caches a new load effect, but that effect is keyed only by
            // serverId.
            boolean argsChanged = argsBits == 4 || ($dirty1 & 8) != 0 && $composer.changedInstance(args);
            boolean loadChanged = $composer.changedInstance(model) | argsChanged;
            Object cachedLoad = $composer.rememberedValue();
            if (loadChanged || cachedLoad == empty) {
                cachedLoad = new McpServerDetailContentKt$McpServerDetailContent$7$1(args, model, null);
                $composer.updateRememberedValue(cachedLoad);
            }
            EffectHelpers.launchedEffect($composer, serverId, (Function2) cachedLoad);
            Integer serverCount = ((McpSettingsUiState) uiState.getValue()).servers.size();
            Boolean isNewKey = args.isNew;
            boolean syncChanged = (argsBits == 4 || ($dirty1 & 8) != 0 && $composer.changedInstance(args)) | $composer.changed(uiState) | $composer.changedInstance(model);
            Object cachedSync = $composer.rememberedValue();
            if (syncChanged || cachedSync == empty) {
                cachedSync = new McpServerDetailContentKt$McpServerDetailContent$8$1(args, model, uiState, null);
                $composer.updateRememberedValue(cachedSync);
            }
            // Keyed by serverId, server count and isNew. This sync effect therefore runs again
            // when a server is added or removed, or the id or mode changes, but not when an
            // existing entry only changes its fields.
            EffectHelpers.launchedEffectWithKeys(serverId, serverCount, isNewKey, (Function2) cachedSync, $composer);
            boolean closeChanged = $composer.changedInstance(model) | ($dirty1 & 0x70) == 32 | $composer.changed(dialogState);
            Object cachedClose = $composer.rememberedValue();
            if (closeChanged || cachedClose == empty) {
                cachedClose = new McpServerDetailContentKt$McpServerDetailContent$9$1(model, onBack, dialogState, null);
                $composer.updateRememberedValue(cachedClose);
            }
            // Keyed by the model alone, so this effect is launched once per resolved model
            // instance. Later recreations of the cached lambda with a new onBack or dialogState do
            // not restart it.
            EffectHelpers.launchedEffect($composer, model, (Function2) cachedClose);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope n = $composer.endRestartGroup();
        if (n != null) {
            n.composition = new McpServerDetailRestart(args, onBack, changed, 0);
        }
    }

}
