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

/** More of McpContents: the imports of its server form surfaces (McpScreenContent, McpScreenContentAlt, now in McpContents.java) that stand in no file. */
public abstract class McpContents {


}
