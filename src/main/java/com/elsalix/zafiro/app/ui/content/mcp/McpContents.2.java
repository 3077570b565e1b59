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

/** More of McpContents: two surfaces over the MCP server form cards, out of the build until the uikit settings controls they draw with are in. */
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


}
