package com.elsalix.zafiro.app.ui.content;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.TakeoverTarget;
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.AboutLink;
import unnamed.BaseList;
import unnamed.BasicColors;
import unnamed.BugReportIcon;
import unnamed.ClassResolver;
import unnamed.CollectionUtils;
import unnamed.ComposableLambdas;
import unnamed.ComposeErrors;
import unnamed.ComposeSupport;
import unnamed.Composers;
import unnamed.DefaultExtrasOwner;
import unnamed.DetailContentRestart;
import unnamed.DetailScaffolds;
import unnamed.DrawableLinkIcon;
import unnamed.Dropdowns;
import unnamed.EditorContentLambda;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptyModelExtras;
import unnamed.EnabledModeItemRestart;
import unnamed.EnabledModeOption;
import unnamed.EnumEntryList;
import unnamed.ExecutionRuleDeleteError;
import unnamed.ExecutionRuleDetailArgs;
import unnamed.ExecutionRuleError;
import unnamed.ExecutionRuleLoadError;
import unnamed.ExecutionRuleSaveError;
import unnamed.ExecutionRulesUiState;
import unnamed.ExtrasSource;
import unnamed.FeedbackIcon;
import unnamed.FloatSize;
import unnamed.IndexedIterator;
import unnamed.LinkIcon;
import unnamed.ModelExtras;
import unnamed.ModelProviderArgs;
import unnamed.ModelStore;
import unnamed.ModelStoreOwner;
import unnamed.ResolutionScope;
import unnamed.RestartScope;
import unnamed.RuleEditorScaffolds;
import unnamed.SaveableState;
import unnamed.SelectionLambdas;
import unnamed.SettingItems;
import unnamed.SolidFill;
import unnamed.StateInitializers;
import unnamed.StateLambdas;
import unnamed.StoreOwnerLocals;
import unnamed.StringChecks;
import unnamed.StringResources;
import unnamed.UiComposer;
import unnamed.UiStateActions;
import unnamed.ValueState;
import unnamed.VectorDefaults;
import unnamed.VectorIcon;
import unnamed.VectorIconBuilder;
import unnamed.VectorLinkIcon;
import unnamed.VectorPathBuilder;
import unnamed.ViewModelActions;
import unnamed.WhenErrors;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.app.ui.model.FloatingBallSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.GeneralSettingsViewModel;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import unnamed.SettingsEntry;
import unnamed.Strings;
import unnamed.CaseDispatchFunction;
import unnamed.ModelDispatchFunction;
import unnamed.SettingsSection;
import unnamed.GeneralSettingsState;
import unnamed.ScopeProvider;
import unnamed.ViewModelHolder;
import unnamed.ViewModelOwner;
import unnamed.StateHolder;
import unnamed.Unit;
import unnamed.ColorListUtils;
import unnamed.CollectionMapper;
import unnamed.ViewModelLookup;
import unnamed.MutableState2;
import unnamed.ComposerMarker;
import unnamed.SettingsList;
import unnamed.ComposeUtils2;
import unnamed.EmptyContext;
import unnamed.CreationExtras;
import unnamed.Composer;
import unnamed.LabeledStateLambda;
import unnamed.ContentRestartLambda;
import unnamed.PairRestartLambda;
import unnamed.FloatRange;
import unnamed.ViewModelProvider;
import unnamed.RecomposeScope;
import unnamed.DefaultPoolHolder;
import unnamed.TopBarConfig;
import unnamed.ContentHost;
import unnamed.TopBarRenderer;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.ViewModelInfo;
import unnamed.DispatchLambda4;
import unnamed.LoadingEntry;
import unnamed.TextUtils;
import unnamed.SettingsItem;
import unnamed.SliderEntry;
import unnamed.ReflectionFactory;
import unnamed.LambdaDispatcher3;
import unnamed.SwitchEntry;
import unnamed.ExecutionRuleRecord;
import unnamed.FloatingBallSettingsState;
import unnamed.CodeHelpers;
import unnamed.LocalViewModelStoreOwner;
import unnamed.TopBarAction;
import unnamed.AppIcons;
import unnamed.MaskingRulesLoadError;
import unnamed.MaskingRulesSaveError;
import unnamed.MaskingRulesDeleteError;
import unnamed.MaskingRulesError;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import com.elsalix.uikit.control.Sliders;
import com.elsalix.uikit.infra.scrollbar.ScrollbarState;
import com.elsalix.zafiro.app.ui.model.MaskingRulesSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.MarkdownScaleViewModel;
import unnamed.AlignmentResult;
import unnamed.AppUtils;
import unnamed.ArrangementHolder;
import unnamed.Arrangements;
import unnamed.BallHost;
import unnamed.BoxAlignment;
import unnamed.BoxFactory;
import unnamed.BoxMeasurePolicy;
import unnamed.ComposeContentLambda;
import unnamed.ComposeUtils4;
import unnamed.ComposeWidgets;
import unnamed.CompositionLocalKey;
import unnamed.CompositionLocals;
import unnamed.ConfirmDialogs;
import unnamed.DefaultProvider;
import unnamed.DeleteConfirmation;
import unnamed.EditorBlock;
import unnamed.EditorForm;
import unnamed.EditorScaffold;
import unnamed.EffectKey;
import unnamed.LayoutHelpers;
import unnamed.LifecycleOwnerDefault;
import unnamed.LiquidInteractiveStyle;
import unnamed.LogHolder;
import unnamed.MaskingRuleItem;
import unnamed.MaskingRulesSettingsUiState;
import unnamed.MathUtils;
import unnamed.MemberSignature;
import unnamed.MimeTypeMapper;
import unnamed.ModifierCompanion;
import unnamed.ModifierHelper;
import unnamed.ModifierNode;
import unnamed.NodeUpdater;
import unnamed.PageContentLambda;
import unnamed.PaddingSpec;
import unnamed.PointerHandler;
import unnamed.PointerInput;
import unnamed.MarkdownScaleState;
import unnamed.RowArrangement;
import unnamed.RowBuilder;
import unnamed.RowLayout;
import unnamed.RuleDetailRestart;
import unnamed.ScaleContentRestart;
import unnamed.ScaleRange;
import unnamed.ScrollAction;
import unnamed.ScrollablePage;
import unnamed.ScrollbarStates;
import unnamed.SizeSpec;
import unnamed.SlotComposer;
import unnamed.SpacingModifiers;
import unnamed.SpacingProvider;
import unnamed.SpringSpec;
import unnamed.StateSlot;
import unnamed.SurfaceFactory;
import unnamed.SwitchAction;
import unnamed.TaskDispatcher2;
import unnamed.TextCompose;
import unnamed.TextLabelAction;
import unnamed.TextWeight;
import unnamed.ThemeLocals;
import unnamed.ThemeState;
import unnamed.HashKey;
import unnamed.TopInset;
import unnamed.ValueAction;
import unnamed.VerticalAlignment;
import unnamed.ViewModelAction;
import unnamed.ViewModelFactory;
import unnamed.ViewModelOwnerLocal;
import unnamed.ZafiroContentLambda;
import com.elsalix.uikit.dialog.DialogComposables;
import com.elsalix.zafiro.app.ui.model.MemorySettingsViewModel;
import kotlin.jvm.functions.Function4;
import unnamed.ActionButton;
import unnamed.BaseViewModel;
import unnamed.ColorLocal;
import unnamed.ColorValue;
import unnamed.ComposerErrors;
import unnamed.ComposerMarkers;
import unnamed.ContentColorLocals;
import unnamed.DiScope;
import unnamed.EffectKeys;
import unnamed.ExtrasOwner;
import unnamed.ExtrasProvider;
import unnamed.FunctionRestartLambda;
import unnamed.GroupRestarter;
import unnamed.IntLambda;
import unnamed.IntTextLambda;
import unnamed.ListBuilders;
import unnamed.ListContentLambda;
import unnamed.LoadingItem;
import unnamed.LocalProviders;
import unnamed.MaskingRule;
import unnamed.MaskingRulesUiState;
import unnamed.MemoryContentRestarter;
import unnamed.MemoryDeleteFailed;
import unnamed.MemoryEditDialogState;
import unnamed.MemoryEntry;
import unnamed.MemoryError;
import unnamed.MemoryInputAction;
import unnamed.MemoryLoadFailed;
import unnamed.MemorySaveFailed;
import unnamed.MemorySettingsAction;
import unnamed.MemoryUiState;
import unnamed.ModelFactory;
import unnamed.ModifierRoot;
import unnamed.ObservedState;
import unnamed.OwnerLocals;
import unnamed.PageLayouts;
import unnamed.PairStateLambda;
import unnamed.SettingsLayouts;
import unnamed.SpacingValues;
import unnamed.StateLambda;
import unnamed.TaggedCallback;
import unnamed.TaggedLambda;
import unnamed.TextAppearance;
import unnamed.TextComponents;
import unnamed.ThemeLocal;
import unnamed.TitledClickAction;
import unnamed.ToggleLambda;
import unnamed.TopBarCallbacks;
import unnamed.TopBarHost;
import unnamed.UpdatedState;
import unnamed.UpdatedStateLambda;
import com.elsalix.zafiro.app.ui.model.ModelConfigViewModel;
import com.elsalix.zafiro.app.ui.model.PromptEditViewModel;
import com.elsalix.zafiro.app.ui.model.RuntimeControlViewModel;
import com.elsalix.zafiro.settings.model.RepetitionSensitivity;
import java.util.Map;
import kotlin.Pair;
import unnamed.ActionDispatcher;
import unnamed.ActionIcons;
import unnamed.ComposeUtils;
import unnamed.ComposeUtilsKt;
import unnamed.DispatchAction2;
import unnamed.FloatingBallState2;
import unnamed.FormatSizeIcons;
import unnamed.IntFunctionLambda;
import unnamed.MiscUtils;
import unnamed.ModelStateLambda;
import unnamed.QuadFunctionLambda;
import unnamed.RuntimeControlNotice;
import unnamed.RuntimeControlUiState;
import unnamed.SettingsEventHandler;
import unnamed.SettingsRow;
import unnamed.SettingsSliderItem;
import unnamed.SettingsSwitchItem;
import unnamed.SliderRange;
import unnamed.StateCallbackLambda;
import unnamed.StateContentLambda;
import unnamed.StringUtils;
import unnamed.SystemModeIcon;
import unnamed.ToggleAction;
import unnamed.ValueList;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.p;
import com.elsalix.zafiro.app.ui.model.AboutSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel;
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel;
import unnamed.AboutModelAction;
import unnamed.AboutStateAction;
import unnamed.AboutUiState;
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
import unnamed.EffectSink;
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
import unnamed.ScreenContentLambda;
import unnamed.SkillDeleteTarget;
import unnamed.SkillDetailBody;
import unnamed.SkillDetailPage;
import unnamed.SkillModelAction;
import unnamed.SkillStateAction;
import unnamed.StoreOwner;
import unnamed.SwitchableFunction2;
import unnamed.TextChecks;
import unnamed.TextJoin;
import unnamed.UnitValue;
import com.elsalix.zafiro.app.ui.model.BuiltinToolGroupDetailViewModel;
import unnamed.AboutItemClickHandler;
import unnamed.AboutSettingsItemUiState;
import unnamed.AboutSettingsRestart;
import unnamed.AboutSettingsState;
import unnamed.ActionButtonSpec;
import unnamed.ActionLambdas;
import unnamed.BuiltinToolItem;
import unnamed.CollectionSizes;
import unnamed.Colors;
import unnamed.ComposerConstants;
import unnamed.DefaultExtrasProvider;
import unnamed.DeleteFailed;
import unnamed.DialogContentLambda;
import unnamed.DialogSlots;
import unnamed.Dialogs;
import unnamed.EmptyCreationExtras;
import unnamed.FabConfig;
import unnamed.FabHost;
import unnamed.IconCache;
import unnamed.IconsFactory;
import unnamed.IgnoreArgument;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.ImportConflictActions;
import unnamed.LaunchImportAction;
import unnamed.ListOps;
import unnamed.Lists;
import unnamed.LoadFailed;
import unnamed.PathCommandBuilder;
import unnamed.PathFillTypes;
import unnamed.PromptsStringRes;
import unnamed.ResolvedIcon;
import unnamed.ResultLauncher;
import unnamed.SaveFailed;
import unnamed.SearchResult;
import unnamed.SettingsActionItem;
import unnamed.SettingsSupport;
import unnamed.SettingsToggleItem;
import unnamed.SkillConflict;
import unnamed.SkillDraft;
import unnamed.SkillEditorComponents;
import unnamed.SkillEditorRestart;
import unnamed.SkillEditorState;
import unnamed.SkillError;
import unnamed.SkillImportResultHandler;
import unnamed.SkillsEventHandler;
import unnamed.SkillsSettingsRestart;
import unnamed.SkillsViewModelAction;
import unnamed.SolidBrush;
import unnamed.StringResProvider;
import unnamed.Tool;
import unnamed.ToolGroupDetailState;
import unnamed.ToolGroupRestart;
import unnamed.ToolToggleHandler;
import unnamed.VectorWrapper;
import unnamed.ViewModelLocals;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;
import com.elsalix.zafiro.app.ui.model.BuiltinToolSettingsViewModel;
import com.elsalix.zafiro.repo.BuiltinToolGroupMode;
import unnamed.BooleanDefaultHolder;
import unnamed.BuiltinToolGroupUiItem;
import unnamed.BuiltinToolsActions;
import unnamed.BuiltinToolsUiState;
import unnamed.ChangeHandler;
import unnamed.ClearFailedState;
import unnamed.CollectionsKt;
import unnamed.ComposeUpdateLambda;
import unnamed.ConfigureFormContent;
import unnamed.ConfigureFormContentLambda;
import unnamed.ConfigureUpdateLambda;
import unnamed.ContentUpdateLambda;
import unnamed.DialogRestartLambda;
import unnamed.DispatchLambda2;
import unnamed.ErrorState2;
import unnamed.LoadFailedState;
import unnamed.ScopeUpdateLambda;
import unnamed.SettingsItemHandler;
import unnamed.SettingsTextItem;
import unnamed.SkillItem;
import unnamed.SkillRestartLambda;
import unnamed.SkillState;
import unnamed.SkillSwitchItem;
import unnamed.SkillUiState;
import unnamed.StorageClearState;
import unnamed.TextStyle;
import android.text.format.DateUtils;
import com.elsalix.uikit.infra.component.InteractiveCards;
import com.elsalix.zafiro.app.conversation.ConversationOriginKind;
import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.conversation.ConversationRunState;
import unnamed.ConversationEntry;
import unnamed.ConversationTitleParser;
import unnamed.DeleteFailedError;
import unnamed.EditorLayouts;
import unnamed.InlineError;
import unnamed.LoadFailedError;
import unnamed.ParsedConversationTitle;
import unnamed.SaveFailedError;
import unnamed.TakeoverLayouts;
import unnamed.TakeoverRule;
import unnamed.TakeoverUiState;
import unnamed.a06;
import unnamed.aq5;
import unnamed.b0;
import unnamed.bt;
import unnamed.c43;
import unnamed.d85;
import unnamed.df3;
import unnamed.dn5;
import unnamed.do1;
import unnamed.e73;
import unnamed.ea0;
import unnamed.ej3;
import unnamed.es1;
import unnamed.fa3;
import unnamed.fa5;
import unnamed.g73;
import unnamed.gf3;
import unnamed.gf6;
import unnamed.h51;
import unnamed.ik;
import unnamed.ji3;
import unnamed.k02;
import unnamed.k8;
import unnamed.kl0;
import unnamed.ll0;
import unnamed.n6;
import unnamed.nh5;
import unnamed.no0;
import unnamed.ns0;
import unnamed.ns3;
import unnamed.nt2;
import unnamed.o70;
import unnamed.oc4;
import unnamed.oo0;
import unnamed.p16;
import unnamed.p66;
import unnamed.ph5;
import unnamed.po1;
import unnamed.pt;
import unnamed.q5;
import unnamed.ql1;
import unnamed.r41;
import unnamed.r96;
import unnamed.ra4;
import unnamed.ra5;
import unnamed.rb0;
import unnamed.rh5;
import unnamed.s35;
import unnamed.u10;
import unnamed.u51;
import unnamed.u75;
import unnamed.u96;
import unnamed.ub;
import unnamed.ue;
import unnamed.vc5;
import unnamed.vw3;
import unnamed.w51;
import unnamed.wa5;
import unnamed.wg5;
import unnamed.xc4;
import unnamed.xq5;
import unnamed.ys2;
import unnamed.yz4;
import unnamed.ze1;
import unnamed.zf1;
import unnamed.zo0;
import unnamed.zo3;
import unnamed.zs3;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.collections.builders.ListBuilder;
import unnamed.ActionContentLambda;
import unnamed.Alignments;
import unnamed.BoxPolicies;
import unnamed.ComparatorLambda;
import unnamed.ComposeEffects;
import unnamed.ComposeOutlines;
import unnamed.Conversation;
import unnamed.DefaultFactoryOwner;
import unnamed.DefaultValueLambda;
import unnamed.EmptyExtras;
import unnamed.EmptySentinel;
import unnamed.ExtrasBundle;
import unnamed.HeaderContentLambda;
import unnamed.HeaderRestartLambda;
import unnamed.HistoryListBody;
import unnamed.HistoryListRestart;
import unnamed.InitialTextLambda;
import unnamed.IterableOps;
import unnamed.LayoutPolicy;
import unnamed.LazyListStates;
import unnamed.LocalValues;
import unnamed.LocalViewModelOwner;
import unnamed.ModelPairCallback;
import unnamed.ModelSingleCallback;
import unnamed.MutableLongValue;
import unnamed.NodeUpdates;
import unnamed.PinRecord;
import unnamed.ReadOnlyListBase;
import unnamed.RuleActionLambda;
import unnamed.RulesFooterLambda;
import unnamed.RulesRestartLambda;
import unnamed.SaveableValues;
import unnamed.ScrollbarSyncLambda;
import unnamed.Scrollbars;
import unnamed.SearchHit;
import unnamed.SettingsPage;
import unnamed.Sizes;
import unnamed.TimelineSection;
import unnamed.TopBarConfigs;
import unnamed.UiModifier;
import unnamed.UiNodeFactory;
import unnamed.ViewModelLoader;
import unnamed.ViewModelResolver;
import unnamed.ViewModelStorage;
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel;
import unnamed.ClearStateAction;
import unnamed.ComposeContentLambda3;
import unnamed.ComposeContentLambda4;
import unnamed.ConfirmAction;
import unnamed.ConversationHistoryRestartLambda;
import unnamed.ConversationHistoryState;
import unnamed.ConversationMenuContent;
import unnamed.CustomPyToolSettingsUiState;
import unnamed.DefaultBallHost;
import unnamed.DialogHost;
import unnamed.DialogOptions;
import unnamed.EditorFieldsContent;
import unnamed.FocusHandle;
import unnamed.HistoryEntry;
import unnamed.LambdaDispatcher2;
import unnamed.SerializerSupplier;
import unnamed.SetStateAction;
import unnamed.StateCallback;
import unnamed.TextActionDeleteConfirmationState;
import unnamed.TextActionDetailState;
import unnamed.TextActionError;
import unnamed.TextActionRestartLambda;
import unnamed.TextActionUiState;
import unnamed.TitleFormatter;
import unnamed.ViewModelValue;
import com.elsalix.zafiro.app.ui.model.CustomPyToolSettingsViewModel;
import unnamed.ActionInvoker;
import unnamed.AnimationSpecs;
import unnamed.ClassRefs;
import unnamed.Clickables;
import unnamed.Clipping;
import unnamed.ComponentHost;
import unnamed.DetailRestarter;
import unnamed.DialogRestarter;
import unnamed.FloatPair;
import unnamed.FunctionRestarter;
import unnamed.Icon;
import unnamed.InsetsControllerBase;
import unnamed.InteractionSource;
import unnamed.ItemRestarter;
import unnamed.Iterables;
import unnamed.LayoutKit;
import unnamed.MeasurePolicy;
import unnamed.ModelAction;
import unnamed.Modifier;
import unnamed.MutableValue;
import unnamed.PendingToolDeletion;
import unnamed.PyToolDetailArgs;
import unnamed.PyToolUiState;
import unnamed.RotationTransform;
import unnamed.RoundedShape;
import unnamed.RowLayouts;
import unnamed.SettingsClickHandler;
import unnamed.SizeKt;
import unnamed.StateFactory;
import unnamed.StateToggle;
import unnamed.TextActionItem;
import unnamed.Texts;
import unnamed.TopBar;
import unnamed.TopBarState;
import unnamed.UiDefaults;
import unnamed.WeightModifier;
import unnamed.ZafiroNavAction;
import com.elsalix.uikit.base.ThemeStyle;
import unnamed.AgentScope;
import unnamed.ArrangementDefaults;
import unnamed.BaseModifier;
import unnamed.BoxLayouts;
import unnamed.Builders;
import unnamed.ClickCallback;
import unnamed.Color2;
import unnamed.ColorPairFunction;
import unnamed.ColorScheme;
import unnamed.DarkModeIcons;
import unnamed.DefaultTextStyles;
import unnamed.DefaultValues;
import unnamed.DeleteFailure;
import unnamed.DirectionModifierElement;
import unnamed.Disposable;
import unnamed.EnumDescriptorFactory;
import unnamed.IconButtons;
import unnamed.IconViews;
import unnamed.KeyboardActionSet;
import unnamed.KeyboardController;
import unnamed.KeyboardOptionSet;
import unnamed.LambdaDispatcher;
import unnamed.LoadFailure;
import unnamed.ModifierClips;
import unnamed.OpenLanguageAction;
import unnamed.PyToolFailure;
import unnamed.RowMeasurePolicy;
import unnamed.SaveFailure;
import unnamed.SearchBarContent;
import unnamed.SearchBarRestarter;
import unnamed.SearchIconContent;
import unnamed.ShaderAnimationState;
import unnamed.ShimmerDrawer;
import unnamed.SizeModifiers;
import unnamed.StateColors;
import unnamed.StyleAction;
import unnamed.StyleFunction;
import unnamed.SurfaceEffect;
import unnamed.SurfaceEffectLocals;
import unnamed.SurfaceShape;
import unnamed.Surfaces;
import unnamed.TextFieldUtils;
import unnamed.TextViews;
import unnamed.UiColorUtils;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import com.elsalix.zafiro.app.ui.model.AboutSettingsItemId;
import com.elsalix.zafiro.app.ui.model.EndpointMismatch;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import unnamed.AddToolAction;
import unnamed.Closeables;
import unnamed.ConfigureError;
import unnamed.ConfigureLoadError;
import unnamed.ConfigureSaveError;
import unnamed.CustomPyToolSaveDialogSpec;
import unnamed.CustomPyToolSummary;
import unnamed.DeleteConfirmationState;
import unnamed.DialogFrames;
import unnamed.EndpointMismatchState;
import unnamed.Illuminant;
import unnamed.MismatchDialogRestart;
import unnamed.MultiRoleAdapter;
import unnamed.SaveDialogAction;
import unnamed.SaveDialogRestart;
import unnamed.SaveDialogSpecContent;
import unnamed.SaveProgress;
import unnamed.SaveProgressChecking;
import unnamed.SaveProgressCodeFailed;
import unnamed.SaveProgressContent;
import unnamed.SaveProgressInternalFailed;
import unnamed.SaveProgressSuccess;
import unnamed.SettingsCardRestart;
import unnamed.StreamUtils;
import unnamed.ToolsContentRestart;
import unnamed.TopBarEffects;

/**
 * Composable screens and helpers for the execution-rule editor and the about links. Each
 * composable reads remembered values in a fixed order, so adding, removing or reordering a
 * rememberedValue call shifts every later slot.
 */
public abstract class ContentScreens {

    /**
     * Ordinals 0 and 1 both map to the github drawable, 2 to aifadian and 3 to telegram. Ordinal 4
     * maps to the feedback vector and 5 to the bug-report vector.
     */
    public static final LinkIcon getLinkIcon(AboutLink link) {
        int ordinal = link.id.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            // "Filled.BugReport" vector, built once and cached.
                            VectorIcon icon = BugReportIcon.cache;
                            // The vector is built on first use and stored in BugReportIcon.cache.
                            // Later calls reuse the same instance.
                            if (icon == null) {
                                // Default size and viewport are both 24 by 24, so the path
                                // coordinates below run from 0 to 24.
                                VectorIconBuilder builder = new VectorIconBuilder("Filled.BugReport", 24.0F, 24.0F, 24.0F, 24.0F,
                                        0L, 0, false, 96);
                                int fillType = VectorDefaults.fillType;
                                long black = BasicColors.black;
                                SolidFill fill = new SolidFill(black);
                                VectorPathBuilder path = new VectorPathBuilder(5, false);
                                path.moveTo(20.0F, 8.0F);
                                path.horizontalLineToRelative(-2.81F);
                                path.curveToRelative(-0.45F, -0.78F, -1.07F, -1.45F, -1.82F, -1.96F);
                                path.lineTo(17.0F, 4.41F);
                                path.lineTo(15.59F, 3.0F);
                                path.lineToRelative(-2.17F, 2.17F);
                                path.curveTo(12.96F, 5.06F, 12.49F, 5.0F, 12.0F, 5.0F);
                                path.curveToRelative(-0.49F, 0.0F, -0.96F, 0.06F, -1.41F, 0.17F);
                                path.lineTo(8.41F, 3.0F);
                                path.lineTo(7.0F, 4.41F);
                                path.lineToRelative(1.62F, 1.63F);
                                path.curveTo(7.88F, 6.55F, 7.26F, 7.22F, 6.81F, 8.0F);
                                path.lineTo(4.0F, 8.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineToRelative(2.09F);
                                path.curveToRelative(-0.05F, 0.33F, -0.09F, 0.66F, -0.09F, 1.0F);
                                path.verticalLineToRelative(1.0F);
                                path.lineTo(4.0F, 12.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(1.0F);
                                path.curveToRelative(0.0F, 0.34F, 0.04F, 0.67F, 0.09F, 1.0F);
                                path.lineTo(4.0F, 16.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineToRelative(2.81F);
                                path.curveToRelative(1.04F, 1.79F, 2.97F, 3.0F, 5.19F, 3.0F);
                                path.reflectiveCurveToRelative(4.15F, -1.21F, 5.19F, -3.0F);
                                path.lineTo(20.0F, 18.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(-2.09F);
                                path.curveToRelative(0.05F, -0.33F, 0.09F, -0.66F, 0.09F, -1.0F);
                                path.verticalLineToRelative(-1.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(-2.0F);
                                path.verticalLineToRelative(-1.0F);
                                path.curveToRelative(0.0F, -0.34F, -0.04F, -0.67F, -0.09F, -1.0F);
                                path.lineTo(20.0F, 10.0F);
                                path.lineTo(20.0F, 8.0F);
                                path.close();
                                path.moveTo(14.0F, 16.0F);
                                path.horizontalLineToRelative(-4.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(4.0F);
                                path.verticalLineToRelative(2.0F);
                                path.close();
                                path.moveTo(14.0F, 12.0F);
                                path.horizontalLineToRelative(-4.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(4.0F);
                                path.verticalLineToRelative(2.0F);
                                path.close();
                                VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
                                icon = builder.build();
                                BugReportIcon.cache = icon;
                            }
                            return new VectorLinkIcon(icon);
                        }
                        // Ordinals above 5 go to WhenErrors.noBranch. If that returns, the result
                        // is null.
                        WhenErrors.noBranch();
                        return null;
                    }
                    // "Filled.Feedback" vector, built once and cached.
                    VectorIcon icon = FeedbackIcon.cache;
                    // Built once and stored in FeedbackIcon.cache, like the bug-report icon.
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Feedback", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                false, 96);
                        int fillType = VectorDefaults.fillType;
                        long black = BasicColors.black;
                        SolidFill fill = new SolidFill(black);
                        VectorPathBuilder path = new VectorPathBuilder(5, false);
                        path.moveTo(20.0F, 2.0F);
                        path.lineTo(4.0F, 2.0F);
                        path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.lineTo(2.0F, 22.0F);
                        path.lineToRelative(4.0F, -4.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(22.0F, 4.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(13.0F, 14.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(13.0F, 10.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.lineTo(11.0F, 6.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(4.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
                        icon = builder.build();
                        FeedbackIcon.cache = icon;
                    }
                    return new VectorLinkIcon(icon);
                }
                return new DrawableLinkIcon(R.drawable.telegram);
            }
            return new DrawableLinkIcon(R.drawable.aifadian);
        }
        return new DrawableLinkIcon(R.drawable.github);
    }

    /**
     * Renders the floating ball switches and sliders from the model's state, and routes their
     * events to a handler built around the model.
     */
    public static final void FloatingBallSettingsContent(FloatingBallSettingsViewModel floatingBallSettingsViewModel, Composer composer, int changed) {
        composer.startRestartGroup(426637417);
        // The view model slot is always marked 2, so only bit 0 and the caller's other flags
        // decide whether the body can be skipped.
        int dirty = changed | 2;
        FloatingBallSettingsViewModel viewModel2;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startDefaults();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            // Bit 0 set while not skipping means the defaults were already computed for this
            // group. In that case the passed model is reused instead of being resolved again.
            if ((changed & 1) != 0 && !composer.skipping()) {
                composer.skipToGroupEnd();
                viewModel2 = floatingBallSettingsViewModel;
            } else {
                // Resolve the default view model from the current store owner, keyed by its class name.
                ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.local);
                Object key = FloatingBallSettingsViewModel.class.getName();
                boolean keyChanged = composer.changed(key) | composer.changed(null);
                Object rememberedKey = composer.rememberedValue();
                if (!keyChanged && rememberedKey != empty) {
                    key = rememberedKey;
                } else {
                    composer.updateRememberedValue(key);
                }
                String keyName = (String) key;
                boolean factoryChanged = composer.changed(null);
                Object rememberedFactory = composer.rememberedValue();
                ViewModelProvider factory = (ViewModelProvider) (factoryChanged || rememberedFactory == empty
                        ? Strings.defaultFactory(composer) : rememberedFactory);
                boolean ownerChanged = composer.changed(owner) | composer.changed(keyName) | composer.changed(factory);
                Object rememberedModel = composer.rememberedValue();
                if (ownerChanged || rememberedModel == empty) {
                    ViewModelInfo store = owner.store;
                    CreationExtras extras;
                    if ((Object) owner instanceof ViewModelOwner) {
                        extras = ((ScopeProvider) (ViewModelOwner) (Object) owner).defaultExtras();
                    } else {
                        extras = EmptyContext.INSTANCE;
                    }
                    ViewModelLookup lookup = Strings.createProvider(store, extras, store, factory, extras);
                    rememberedModel = Strings.getViewModel(ReflectionFactory.INSTANCE, FloatingBallSettingsViewModel.class,
                            lookup, keyName, composer);
                }
                // On this path the floatingBallSettingsViewModel argument is not read, and the
                // model always comes from the store owner.
                viewModel2 = (FloatingBallSettingsViewModel) rememberedModel;
            }
            composer.endDefaults();
            StateHolder stateOf = androidx.compose.runtime.g.a(viewModel2.getStateHolder(), composer);
            boolean changed2 = composer.changedInstance(viewModel2);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new FloatingBallSettingsContentKt$FloatingBallSettingsContent$1$1(viewModel2, null);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, (Function2) rememberedValue);
            SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
            String stringRes = ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_enable, composer);
            SwitchEntry switchEntry = new SwitchEntry(
                    "floating_ball.enable",
                    stringRes,
                    ComposeUtils3.getStringRes(R.string.ui_settings_general_floating_ball_summary, composer),
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled,
                    16
            );
            String stringRes2 = ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_auto_expand, composer);
            // Auto-expand and both sliders receive the enabled flag, so they follow the main
            // switch's state.
            SwitchEntry switchEntry2 = new SwitchEntry(
                    "floating_ball.auto_expand",
                    stringRes2,
                    ComposeUtils3.getStringRes(R.string.ui_settings_general_floating_ball_auto_expand_summary, composer),
                    ((FloatingBallSettingsState) stateOf.getValue()).autoExpand,
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled
            );
            // Opacity is bounded to 10..100 and shown with a "%" suffix. The "10%" and "100%"
            // labels are literal text and must change together with the FloatRange bounds.
            SliderEntry sliderEntry = new SliderEntry(
                    "floating_ball.opacity",
                    ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_opacity, composer),
                    ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_opacity_summary, composer),
                    ((FloatingBallSettingsState) stateOf.getValue()).opacity,
                    new FloatRange(10.0f, 100.0f),
                    ((FloatingBallSettingsState) stateOf.getValue()).opacity + "%",
                    "10%",
                    "100%",
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled,
                    512
            );
            // The submerged offset is bounded to 0..35 and shown in dp. Its "0 dp" and "35 dp"
            // labels must likewise match the FloatRange bounds.
            SliderEntry sliderEntry2 = new SliderEntry(
                    "floating_ball.submerged_offset",
                    ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_submerged_offset, composer),
                    ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_submerged_offset_summary, composer),
                    ((FloatingBallSettingsState) stateOf.getValue()).submergedOffset,
                    new FloatRange(0.0f, 35.0f),
                    ((FloatingBallSettingsState) stateOf.getValue()).submergedOffset + " dp",
                    "0 dp",
                    "35 dp",
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled,
                    512
            );
            List entries = ColorListUtils.listOfVarargs(new SettingsEntry[]{switchEntry, switchEntry2, sliderEntry, sliderEntry2});
            List sections = ColorListUtils.singletonListOf(new SettingsSection(null, layout, entries));
            SettingsList settingsList = new SettingsList(null, sections);
            boolean changed3 = composer.changedInstance(viewModel2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                // The handler is rebuilt only when the model instance changes.
                rememberedValue2 = new ModelDispatchFunction(20, viewModel2);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, null, (Function1) rememberedValue2, composer, 8, 30);

        } else {
            composer.skipToGroupEnd();
            viewModel2 = floatingBallSettingsViewModel;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart passes back the resolved model, not the original argument, together with the
            // original changed flags.
            endRestartGroup.updateBlock = new LambdaDispatcher3(changed, 12, viewModel2);
        }
    }

    /**
     * Renders the general settings in two sections. Entry events go to a handler that captures
     * onIntent and the model.
     */
    public static final void GeneralSettingsContent(GeneralSettingsViewModel generalSettingsViewModel, Function1 onIntent, Composer composer, int changed) {
        composer.startRestartGroup(1769046209);
        int dirty;
        // With no caller flags for the view model, it is marked 2, so a defaulted model alone
        // never blocks skipping.
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onIntent) ? 32 : 16;
        }

        GeneralSettingsViewModel viewModel2;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startDefaults();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            int mask;
            if ((changed & 1) != 0 && !composer.skipping()) {
                composer.skipToGroupEnd();
                // Clears the view model's flag bits, because the model used below is resolved here
                // rather than compared. Only the onIntent bits in 0x70 are read afterwards.
                mask = dirty & ~0xe;
                viewModel2 = generalSettingsViewModel;
            } else {
                // Resolve the default view model from the current store owner, keyed by its class name.
                ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.local);
                Object key = GeneralSettingsViewModel.class.getName();
                boolean keyChanged = composer.changed(key) | composer.changed(null);
                Object rememberedKey = composer.rememberedValue();
                if (!keyChanged && rememberedKey != empty) {
                    key = rememberedKey;
                } else {
                    composer.updateRememberedValue(key);
                }
                String keyName = (String) key;
                boolean factoryChanged = composer.changed(null);
                Object rememberedFactory = composer.rememberedValue();
                ViewModelProvider factory = (ViewModelProvider) (factoryChanged || rememberedFactory == empty
                        ? Strings.defaultFactory(composer) : rememberedFactory);
                boolean ownerChanged = composer.changed(owner) | composer.changed(keyName) | composer.changed(factory);
                Object rememberedModel = composer.rememberedValue();
                if (ownerChanged || rememberedModel == empty) {
                    ViewModelInfo store = owner.store;
                    CreationExtras extras;
                    if ((Object) owner instanceof ViewModelOwner) {
                        extras = ((ScopeProvider) (ViewModelOwner) (Object) owner).defaultExtras();
                    } else {
                        extras = EmptyContext.INSTANCE;
                    }
                    ViewModelLookup lookup = Strings.createProvider(store, extras, store, factory, extras);
                    rememberedModel = Strings.getViewModel(ReflectionFactory.INSTANCE, GeneralSettingsViewModel.class,
                            lookup, keyName, composer);
                }
                viewModel2 = (GeneralSettingsViewModel) rememberedModel;
                mask = dirty & ~0xe;
            }
            composer.endDefaults();
            // Every field below is read through stateOf.getValue(), so the entries reflect the
            // state current at this pass.
            StateHolder stateOf = androidx.compose.runtime.g.a(viewModel2.getStateHolder(), composer);
            boolean changed2 = composer.changedInstance(viewModel2);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new GeneralSettingsContentKt$GeneralSettingsContent$2$1(viewModel2, null);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, (Function2) rememberedValue);
            // There are two sections: floating ball and notifications first, then conversation
            // options. The floating ball row is a navigation item with no state value, while the
            // switches read the latest GeneralSettingsState.
            SettingsSection[] settingsSectionArr = new SettingsSection[2];
            String stringRes = ComposeUtils3.getStringRes(R.string.ui_settings_general_group_floating_notification, composer);
            SettingsSectionLayout settingsSectionLayout = SettingsSectionLayout.GroupedCard;
            String stringRes2 = ComposeUtils3.getStringRes(R.string.ui_settings_general_floating_ball, composer);
            String stringRes3 = ComposeUtils3.getStringRes(R.string.ui_settings_general_floating_ball_summary, composer);

            SettingsItem settingsItem = new SettingsItem(
                    "general.floating_ball_nav",
                    stringRes2,
                    stringRes3,
                    null,
                    null,
                    false,
                    56
            );
            String stringRes4 = ComposeUtils3.getStringRes(R.string.ui_settings_general_resident_notification, composer);
            String stringRes5 = ComposeUtils3.getStringRes(R.string.ui_settings_general_resident_notification_summary, composer);
            boolean z = ((GeneralSettingsState) stateOf.getValue()).residentNotification;
            SwitchEntry switchEntry = new SwitchEntry(
                    "general.resident_notification",
                    stringRes4,
                    stringRes5,
                    z,
                    16
            );
            String stringRes6 = ComposeUtils3.getStringRes(R.string.ui_settings_general_turn_notification, composer);
            String stringRes7 = ComposeUtils3.getStringRes(R.string.ui_settings_general_turn_notification_summary, composer);
            boolean z2 = ((GeneralSettingsState) stateOf.getValue()).turnNotification;
            List firstEntries = ColorListUtils.listOfVarargs(new SettingsEntry[]{
                    settingsItem,
                    switchEntry,
                    new SwitchEntry(
                            "general.turn_notification",
                            stringRes6,
                            stringRes7,
                            z2,
                            16
                    )
            });
            settingsSectionArr[0] = new SettingsSection(stringRes, settingsSectionLayout, firstEntries);
            String stringRes8 = ComposeUtils3.getStringRes(R.string.ui_settings_general_group_conversation, composer);
            SwitchEntry[] switchEntries = new SwitchEntry[4];
            String stringRes9 = ComposeUtils3.getStringRes(R.string.ui_settings_general_load_last_conversation, composer);
            boolean z3 = ((GeneralSettingsState) stateOf.getValue()).loadLastConversation;
            switchEntries[0] = new SwitchEntry(
                    "general.load_last",
                    stringRes9,
                    null,
                    z3,
                    20
            );
            String stringRes10 = ComposeUtils3.getStringRes(R.string.ui_settings_general_always_show_message_actions, composer);
            boolean z4 = ((GeneralSettingsState) stateOf.getValue()).alwaysShowMessageActions;
            switchEntries[1] = new SwitchEntry(
                    "general.always_show_message_actions",
                    stringRes10,
                    null,
                    z4,
                    20
            );
            String stringRes11 = ComposeUtils3.getStringRes(R.string.ui_settings_general_always_show_detailed_tool_output, composer);
            String stringRes12 = ComposeUtils3.getStringRes(R.string.ui_settings_general_always_show_detailed_tool_output_summary, composer);
            boolean z5 = ((GeneralSettingsState) stateOf.getValue()).alwaysShowDetailedToolOutput;
            switchEntries[2] = new SwitchEntry(
                    "general.always_show_detailed_tool_output",
                    stringRes11,
                    stringRes12,
                    z5,
                    16
            );
            String stringRes13 = ComposeUtils3.getStringRes(R.string.ui_settings_general_voice_assistant_isolated_session, composer);
            String stringRes14 = ComposeUtils3.getStringRes(R.string.ui_settings_general_voice_assistant_isolated_session_summary, composer);
            boolean z6 = ((GeneralSettingsState) stateOf.getValue()).voiceAssistantIsolatedSession;
            switchEntries[3] = new SwitchEntry(
                    "general.voice_assistant_isolated_session",
                    stringRes13,
                    stringRes14,
                    z6,
                    16
            );
            List secondEntries = ColorListUtils.listOfVarargs(switchEntries);
            settingsSectionArr[1] = new SettingsSection(stringRes8, settingsSectionLayout, secondEntries);
            SettingsList settingsList = new SettingsList(null, ColorListUtils.listOfVarargs(settingsSectionArr));
            // 32 in the 0x70 slot means onIntent was reported as a different instance.
            boolean intentChanged = (mask & 0x70) == 32;
            // The handler closes over both onIntent and the model, so a change to either one
            // rebuilds it.
            boolean invalid = composer.changedInstance(viewModel2) | intentChanged;
            Object rememberedValue2 = composer.rememberedValue();
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new DispatchLambda4(onIntent, 0, viewModel2);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, null, (Function1) rememberedValue2, composer, 8, 30);
        } else {
            composer.skipToGroupEnd();
            viewModel2 = generalSettingsViewModel;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart passes back the resolved model and the same onIntent, together with the
            // original changed flags.
            endRestartGroup.updateBlock = new PairRestartLambda(changed, 13, viewModel2, onIntent);
        }
    }

    public static final LiquidInteractiveStyle ContentSpacing = new LiquidInteractiveStyle(3.0F, 3.0F);

    /**
     * Markdown scale page: scrollable content with a card on top holding the title, the current
     * percent and a slider flanked by a small and a large letter.
     */
    public static final void MarkdownScalePageContent(BallHost modifier, MarkdownScaleViewModel viewModel, SlotComposer composer,
            int changed, int defaults) {
        composer.startRestartGroup(398946529);
        // OR-ing in 6 sets both change bits of the modifier slot, so the modifier never blocks
        // skipping. Only the view model's instance bit (16 when unchanged, 32 when changed) and
        // the force bit decide whether the body runs.
        int dirty = changed | 6;
        int instanceFlag;
        MarkdownScaleViewModel model;
        if ((defaults & 2) == 0) {
            model = viewModel;
            if (composer.changedInstance(viewModel)) {
                instanceFlag = 32;
            } else {
                instanceFlag = 16;
            }
        } else {
            model = viewModel;
            instanceFlag = 16;
        }
        int flags = dirty | instanceFlag;
        BallHost actualModifier;
        // Skipping needs flags & 0x13 to equal 18: bit 0 clear (not forced), bit 1 set (from the 6
        // above) and bit 4 set (view model unchanged).
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            composer.startDefaults();
            BallHost emptyModifier = ModifierCompanion.instance;
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            // A forced recomposition with still-valid defaults keeps the caller's modifier. It
            // also skips default resolution, so the passed view model is used as is.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                actualModifier = modifier;
            } else {
                // Defaults bit 2 means no view model was passed in. It is then looked up from the
                // current owner, keyed by the class name.
                if ((defaults & 2) != 0) {
                    // Resolve the view model from the current owner
                    ViewModelHolder owner = (ViewModelHolder) composer.consume(ViewModelOwnerLocal.current);
                    Object name = MarkdownScaleViewModel.class.getName();
                    boolean keyChanged = composer.changed(name) | composer.changed(null);
                    Object rememberedKey = composer.rememberedValue();
                    if (!keyChanged && rememberedKey != empty) {
                        name = rememberedKey;
                    } else {
                        composer.updateRememberedValue(name);
                    }
                    String key = (String) name;
                    boolean factoryChanged = composer.changed(null);
                    Object rememberedFactory = composer.rememberedValue();
                    ViewModelFactory factory = (ViewModelFactory) (factoryChanged || rememberedFactory == empty
                            ? Strings.createViewModelProvider(composer) : rememberedFactory);
                    boolean ownerChanged = composer.changed(owner) | composer.changed(key) | composer.changed(factory);
                    Object rememberedModel = composer.rememberedValue();
                    // A new instance is requested only when the owner, key or factory changes, or
                    // when nothing is remembered yet. Otherwise the same view model survives
                    // recomposition.
                    if (ownerChanged || rememberedModel == empty) {
                        ViewModelInfo store = owner.viewModelInfo;
                        CreationExtras extras;
                        // Owners that are not a ViewModelOwner supply no default extras, so the
                        // empty context is used instead.
                        if (owner instanceof ViewModelOwner) {
                            extras = ((ScopeProvider) (ViewModelOwner) owner).defaultExtras();
                        } else {
                            extras = EmptyContext.INSTANCE;
                        }
                        LogHolder provider = Strings.createLogHolder(store, extras, store, factory, extras);
                        rememberedModel = Strings.getViewModel(ReflectionFactory.INSTANCE, MarkdownScaleViewModel.class, provider,
                                key, composer);
                    }
                    model = (MarkdownScaleViewModel) rememberedModel;
                }
                actualModifier = emptyModifier;
            }
            composer.endDefaults();
            StateSlot scaleState = androidx.compose.runtime.g.a(model.uiState(), composer);
            TopInset topInset = LayoutHelpers.topPadding(composer);
            ScrollbarState scrollbar = ScrollbarStates.remember(composer);
            PaddingSpec padding = MemberSignature.contentPadding(topInset, scrollbar, composer);
            boolean scrollChanged = composer.changed(topInset) | composer.changed(scrollbar);
            Object scrollAction = composer.rememberedValue();
            // The scroll action is rebuilt only when the top inset or the scrollbar state changes.
            if (scrollChanged || scrollAction == empty) {
                scrollAction = new ScrollAction(topInset, scrollbar, 0);
                composer.updateRememberedValue(scrollAction);
            }
            SpacingProvider.register((Function0) scrollAction, composer, 0);
            boolean loadChanged = composer.changedInstance(model);
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new MarkdownScalePageContentKt$MarkdownScalePageContent$2$1(model, null);
                composer.updateRememberedValue(loadEffect);
            }
            Function2 effect = (Function2) loadEffect;
            EffectKey unitKey = EffectKey.INSTANCE;
            // Because the key is the constant unit key, the effect starts once per entry into
            // composition. A new lambda built for a new model instance does not restart an effect
            // that is already running.
            ComposeHelpers.launchedEffect(composer, unitKey, effect);
            ModifierNode fillSize = SpacingModifiers.FILL;
            BallHost boxModifier = actualModifier.then(fillSize);
            // Page box node
            BoxMeasurePolicy boxPolicy = SurfaceFactory.measurePolicy(LifecycleOwnerDefault.pageAlignment, false);
            int boxHash = Long.hashCode(composer.compositionKey);
            CompositionLocals boxLocals = composer.currentCompositionLocalScope();
            BallHost boxMaterialized = androidx.compose.ui.b.c(composer, boxModifier);
            Function0 constructor = androidx.compose.ui.node.d.b;
            // When inserting, a fresh layout node is created from the constructor; otherwise the
            // existing node is reused. The setters that follow must run in this order: policy,
            // locals, key hash, reuse init, then modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            NodeUpdater.set(composer, boxPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            NodeUpdater.set(composer, boxLocals, setLocals);
            Integer boxHashValue = boxHash;
            Function2 setHash = androidx.compose.ui.node.d.g;
            NodeUpdater.set(composer, boxHashValue, setHash);
            Function1 reuse = androidx.compose.ui.node.d.h;
            NodeUpdater.init(composer, reuse);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(composer, boxMaterialized, setModifier);
            // The card built below is a later child of the same box, so it is drawn above the
            // scrolling page content.
            ScrollablePage.content(padding, scrollbar, fillSize, SpacingProvider.topSpacing(16.0F, composer, 6, 0),
                    SpacingProvider.bottomSpacing(168.0F, composer, 6, 0),
                    ComposableLambdas.composableLambda(2012167535, new PageContentLambda(topInset, 3, scaleState), composer),
                    composer, 196992);
            SizeSpec cardShape = new SizeSpec(28.0F);
            BoxAlignment panelAlignment = LifecycleOwnerDefault.panelAlignment;
            BallHost alignedPanel = ArrangementHolder.INSTANCE.align(emptyModifier, panelAlignment);
            ModifierNode fillWidth = SpacingModifiers.FILL_WIDTH;
            BallHost cardModifier = LayoutHelpers.background(ModifierHelper.clip(ComposeUtils2.paddingSides(
                    ComposeUtils2.paddingAxes(alignedPanel.then(fillWidth), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F,
                    SpacingProvider.navigationInset(composer, 6, 0), 7), cardShape),
                    AppUtils.colors(composer).cardBackground, cardShape);
            Object cardHandler = composer.rememberedValue();
            if (cardHandler == empty) {
                cardHandler = PointerHandler.HANDLER;
                composer.updateRememberedValue(cardHandler);
            }
            // The pointer input is keyed on the unit key and the handler is remembered once, so
            // the handler is installed a single time and never replaced.
            BallHost columnModifier = ComposeUtils2.padding(
                    PointerInput.pointerInput(cardModifier, unitKey, (PointerInputEventHandler) cardHandler), 20.0F, 16.0F);
            // Card column node
            AlignmentResult columnPolicy = BoxFactory.measurePolicy(Arrangements.columnDefault,
                    LifecycleOwnerDefault.columnAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.compositionKey);
            CompositionLocals columnLocals = composer.currentCompositionLocalScope();
            BallHost columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, setPolicy);
            NodeUpdater.set(composer, columnLocals, setLocals);
            Strings.updateCompositeKeyHash(columnHash, composer, setHash, composer, reuse);
            NodeUpdater.set(composer, columnMaterialized, setModifier);
            // Reading scaleState here makes this scope recompose whenever the scale changes. The
            // scale is shown as a rounded percent, for example 1.15 becomes 115 and the label
            // reads "115%". Over the slider range 0.6 to 1.4 this gives 60% to 140%.
            int percent = MathUtils.roundToInt(((MarkdownScaleState) scaleState.getValue()).scale * 100.0F);
            RowArrangement spread = Arrangements.rowSpread;
            VerticalAlignment rowAlignment = LifecycleOwnerDefault.rowAlignment;
            // Header row node
            RowLayout headerPolicy = RowBuilder.measurePolicy(spread, rowAlignment, composer, 54);
            int headerHash = Long.hashCode(composer.compositionKey);
            CompositionLocals headerLocals = composer.currentCompositionLocalScope();
            BallHost headerMaterialized = androidx.compose.ui.b.c(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, headerPolicy, setPolicy);
            NodeUpdater.set(composer, headerLocals, setLocals);
            Strings.updateCompositeKeyHash(headerHash, composer, setHash, composer, reuse);
            NodeUpdater.set(composer, headerMaterialized, setModifier);
            String title = ComposeUtils3.stringResource(R.string.ui_settings_markdown_scale_title, composer);
            HashKey titleStyle = AppUtils.typography(composer).titleStyle;
            TextWeight medium = TextWeight.medium;
            TextCompose.Text(title, null, AppUtils.colors(composer).text, 0L, medium, null, 0L, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 1572864, 0, 131002);
            String percentText = percent + "%";
            HashKey valueStyle = AppUtils.typography(composer).valueStyle;
            TextWeight heavy = TextWeight.heavy;
            TextCompose.Text(percentText, null, AppUtils.colors(composer).accent, 0L, heavy, null, 0L, null, 0L, 0, false,
                    0, 0, null, valueStyle, composer, 1572864, 0, 131002);
            // Closes the header row node. Every startReusableNode needs a matching endGroup(true),
            // or the slot table falls out of step.
            composer.endGroup(true);
            ComposeUtils3.spacer(composer, SpacingModifiers.height(emptyModifier, 10.0F));
            // Slider row node
            RowLayout sliderPolicy = RowBuilder.measurePolicy(Arrangements.rowDefault, rowAlignment, composer, 48);
            int sliderHash = Long.hashCode(composer.compositionKey);
            CompositionLocals sliderLocals = composer.currentCompositionLocalScope();
            BallHost sliderMaterialized = androidx.compose.ui.b.c(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, sliderPolicy, setPolicy);
            NodeUpdater.set(composer, sliderLocals, setLocals);
            Strings.updateCompositeKeyHash(sliderHash, composer, setHash, composer, reuse);
            NodeUpdater.set(composer, sliderMaterialized, setModifier);
            long smallSize = ComposeWidgets.sp(12);
            TextWeight light = TextWeight.light;
            long smallColor = AppUtils.colors(composer).mutedText;
            TextCompose.Text("A", ComposeUtils2.paddingSides(emptyModifier, 0.0F, 0.0F, 20.0F, 0.0F, 11), smallColor,
                    smallSize, light, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597494, 0, 262056);
            // The slider is clamped to this range, so the percent label stays within 60 to 140.
            ScaleRange range = new ScaleRange(0.6F, 1.4F);
            SpringSpec weight = new SpringSpec(1.0F, true);
            boolean stateChanged = composer.changed(scaleState);
            Object valueGetter = composer.rememberedValue();
            // The value getter follows the collected state slot, while the change and finish
            // handlers are rebuilt per view model instance.
            if (stateChanged || valueGetter == empty) {
                valueGetter = new SwitchAction(scaleState, 27);
                composer.updateRememberedValue(valueGetter);
            }
            Function0 scaleValue = (Function0) valueGetter;
            boolean changeHandlerChanged = composer.changedInstance(model);
            Object changeHandler = composer.rememberedValue();
            if (changeHandlerChanged || changeHandler == empty) {
                changeHandler = new MimeTypeMapper(4, model);
                composer.updateRememberedValue(changeHandler);
            }
            Function1 onScaleChange = (Function1) changeHandler;
            boolean finishHandlerChanged = composer.changedInstance(model);
            Object finishHandler = composer.rememberedValue();
            if (finishHandlerChanged || finishHandler == empty) {
                finishHandler = new TaskDispatcher2(3, model);
                composer.updateRememberedValue(finishHandler);
            }
            Sliders.slider(scaleValue, onScaleChange, weight, false, range, 0, 0.0F, null, (Function0) finishHandler, null,
                    null, composer, 0, 0, 1768);
            long largeSize = ComposeWidgets.sp(20);
            long largeColor = AppUtils.colors(composer).text;
            TextCompose.Text("A", ComposeUtils2.paddingSides(emptyModifier, 20.0F, 0.0F, 0.0F, 0.0F, 14), largeColor,
                    largeSize, heavy, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597494, 0, 262056);
            // These three calls close the slider row, the card column and the page box, in the
            // reverse order they were opened.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        // The restart block stores the original changed and defaults values, so a later
        // recomposition re-enters with the same flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScaleContentRestart(actualModifier, model, changed, defaults);
        }
    }

    /**
     * Prompt editing screen. onBack owns the 0xe slot of changed.
     */
    public static final void PromptEditContent(Function0 onBack, Composer composer, int changed) {
        composer.startRestartGroup(-1413455719);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        boolean backChanged = true;
        // This skips only when onBack is reported unchanged (slot value 2) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.current);
            // Unlike the configure screen, the key here is the bare class name, with no screen
            // suffix.
            Object name = PromptEditViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            Object cachedKey = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.empty;
            if (!keyChanged && cachedKey != empty) {
                name = cachedKey;
            } else {
                composer.updateRememberedValue(name);
            }
            String key = (String) name;
            boolean providerChanged = composer.changed(null);
            Object cachedProvider = composer.rememberedValue();
            ViewModelProvider provider = (ViewModelProvider) (providerChanged || cachedProvider == empty
                    ? Strings.currentProvider(composer) : cachedProvider);
            boolean modelInputsChanged = composer.changed(owner) | composer.changed(key) | composer.changed(provider);
            Object cachedModel = composer.rememberedValue();
            if (modelInputsChanged || cachedModel == empty) {
                ViewModelInfo store = owner.info;
                CreationExtras extras;
                if (owner instanceof ViewModelOwner) {
                    extras = ((ScopeProvider) (ViewModelOwner) owner).getDefaultCreationExtras();
                } else {
                    extras = EmptyContext.INSTANCE;
                }
                LogHolder factory = Strings.createFactory(store, extras, store, provider, extras);
                cachedModel = Strings.resolveViewModel(ReflectionFactory.factory, PromptEditViewModel.class, factory,
                        key, composer);
            }
            PromptEditViewModel viewModel = (PromptEditViewModel) cachedModel;
            MutableState2 uiState = androidx.compose.runtime.g.a(viewModel.getUiState(), composer);
            boolean stateChanged = composer.changed(uiState);
            Object cachedPageAction = composer.rememberedValue();
            if (stateChanged || cachedPageAction == empty) {
                // The two page callbacks capture uiState and are rebuilt whenever that state
                // object changes. They are passed as the second and fourth arguments of
                // settingsPage.
                cachedPageAction = new StateCallbackLambda(uiState, 14);
                composer.updateRememberedValue(cachedPageAction);
            }
            Function0 pageAction = (Function0) cachedPageAction;
            boolean stateChangedAgain = composer.changed(uiState);
            Object cachedSecondAction = composer.rememberedValue();
            if (stateChangedAgain || cachedSecondAction == empty) {
                cachedSecondAction = new StateCallbackLambda(uiState, 15);
                composer.updateRememberedValue(cachedSecondAction);
            }
            SystemModeIcon.settingsPage(false, pageAction, onBack, (Function0) cachedSecondAction, null, null, null,
                    null,
                    MiscUtils.rememberComposableLambda(-1208059150, new ModelStateLambda(viewModel, 19, uiState),
                            composer),
                    composer, 0x6000006 | dirty << 6 & 0x380, 240);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object cachedStartEffect = composer.rememberedValue();
            if (viewModelChanged || cachedStartEffect == empty) {
                cachedStartEffect = new PromptEditContentKt$PromptEditContent$4$1(viewModel, null);
                composer.updateRememberedValue(cachedStartEffect);
            }
            Function2 startEffect = (Function2) cachedStartEffect;
            // This effect is keyed on the constant Unit.INSTANCE, so it runs once while this call
            // stays in composition. A lambda rebuilt for a new view model does not restart it.
            ComposeHelpers.launchedEffect(composer, Unit.INSTANCE, startEffect);
            // backChanged is always true, so onBack counts as changed exactly when its slot reads
            // 4.
            boolean effectInputsChanged = composer.changedInstance(viewModel)
                    | ((dirty & 0xe) != 4 ? false : backChanged);
            Object cachedBackEffect = composer.rememberedValue();
            if (effectInputsChanged || cachedBackEffect == empty) {
                cachedBackEffect = new PromptEditContentKt$PromptEditContent$5$1(viewModel, onBack, null);
                composer.updateRememberedValue(cachedBackEffect);
            }
            // This effect is keyed on the view model, so a new instance relaunches it with the
            // onBack captured at that time.
            ComposeHelpers.launchedEffect(composer, viewModel, (Function2) cachedBackEffect);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block re-invokes the screen with the original onBack and changed bits.
            scope.block = new IntFunctionLambda(changed, 0, onBack);
        }
    }

    /**
     * Runtime control settings: network, stability and compaction sections, plus a sensitivity
     * picker. The viewModel argument is only taken as given on a restart that keeps the defaults.
     */
    public static final void RuntimeControlSettingsContent(RuntimeControlViewModel viewModel, Composer composer,
            int changed) {
        composer.startRestartGroup(1694139430);
        // The viewModel slot is always marked unchanged (bit 2). As a result, (dirty & 3) != 2
        // holds only when bit 0 of changed is set.
        int dirty = changed | 2;
        RuntimeControlViewModel resolvedViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startDefaults();
            ComposerMarker empty = DefaultPoolHolder.empty;
            // When bit 0 is set and the defaults are still valid, the defaults group is skipped
            // and the supplied view model is kept. In every other case, the instance is resolved
            // from the current store owner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.current);
                Object name = RuntimeControlViewModel.class.getName();
                boolean keyChanged = composer.changed(name) | composer.changed(null);
                Object cachedKey = composer.rememberedValue();
                if (!keyChanged && cachedKey != empty) {
                    name = cachedKey;
                } else {
                    composer.updateRememberedValue(name);
                }
                String key = (String) name;
                boolean providerChanged = composer.changed(null);
                Object cachedProvider = composer.rememberedValue();
                ViewModelProvider provider = (ViewModelProvider) (providerChanged || cachedProvider == empty
                        ? Strings.currentProvider(composer) : cachedProvider);
                boolean modelInputsChanged = composer.changed(owner) | composer.changed(key)
                        | composer.changed(provider);
                Object cachedModel = composer.rememberedValue();
                if (modelInputsChanged || cachedModel == empty) {
                    ViewModelInfo store = owner.info;
                    CreationExtras extras;
                    if (owner instanceof ViewModelOwner) {
                        extras = ((ScopeProvider) (ViewModelOwner) owner).getDefaultCreationExtras();
                    } else {
                        extras = EmptyContext.INSTANCE;
                    }
                    LogHolder factory = Strings.createFactory(store, extras, store, provider, extras);
                    cachedModel = Strings.resolveViewModel(ReflectionFactory.factory, RuntimeControlViewModel.class,
                            factory, key, composer);
                }
                resolvedViewModel = (RuntimeControlViewModel) cachedModel;
            }
            composer.endDefaults();
            StateHolder uiState = androidx.compose.runtime.g.a(resolvedViewModel.getUiState(), composer);
            // There is one label per sensitivity, in order from Off to Strictest. The row label
            // and the picker's labelOf both look up this map, so each entry of
            // RepetitionSensitivity.ENTRIES needs a pair here.
            Pair[] pairs = new Pair[7];
            RepetitionSensitivity sensitivityOff = RepetitionSensitivity.Off;
            String offLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_off, composer);
            Pair offPair = new Pair<>(sensitivityOff, offLabel);
            RepetitionSensitivity sensitivityRelaxed = RepetitionSensitivity.Relaxed;
            String relaxedLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_relaxed,
                    composer);
            Pair relaxedPair = new Pair<>(sensitivityRelaxed, relaxedLabel);
            RepetitionSensitivity sensitivityLoose = RepetitionSensitivity.Loose;
            String looseLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_loose, composer);
            Pair loosePair = new Pair<>(sensitivityLoose, looseLabel);
            RepetitionSensitivity sensitivityStandard = RepetitionSensitivity.Standard;
            String standardLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_standard,
                    composer);
            Pair standardPair = new Pair<>(sensitivityStandard, standardLabel);
            RepetitionSensitivity sensitivityStrict = RepetitionSensitivity.Strict;
            String strictLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_strict,
                    composer);
            Pair strictPair = new Pair<>(sensitivityStrict, strictLabel);
            RepetitionSensitivity sensitivityStricter = RepetitionSensitivity.Stricter;
            String stricterLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_stricter,
                    composer);
            Pair stricterPair = new Pair<>(sensitivityStricter, stricterLabel);
            RepetitionSensitivity sensitivityStrictest = RepetitionSensitivity.Strictest;
            String strictestLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_strictest,
                    composer);
            Pair strictestPair = new Pair<>(sensitivityStrictest, strictestLabel);
            pairs[0] = offPair;
            pairs[1] = relaxedPair;
            pairs[2] = loosePair;
            pairs[3] = standardPair;
            pairs[4] = strictPair;
            pairs[5] = stricterPair;
            pairs[6] = strictestPair;
            Map sensitivityLabels = kotlin.collections.a.K(pairs);
            boolean viewModelChanged = composer.changedInstance(resolvedViewModel);
            Object cachedEffect = composer.rememberedValue();
            if (viewModelChanged || cachedEffect == empty) {
                cachedEffect = new RuntimeControlSettingsContentKt$RuntimeControlSettingsContent$1$1(
                        resolvedViewModel, null);
                composer.updateRememberedValue(cachedEffect);
            }
            Function2 startEffect = (Function2) cachedEffect;
            ComposeHelpers.launchedEffect(composer, Unit.INSTANCE, startEffect);
            String networkTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_group_network, composer);
            SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
            String idleTitle = ComposeUtils3.stringResource(R.string.ui_settings_general_idle_timeout, composer);
            String idleSummary = ComposeUtils3.stringResource(R.string.ui_settings_general_idle_timeout_summary,
                    composer);
            float idleValue = ((RuntimeControlUiState) uiState.getValue()).idleTimeoutSeconds;
            // The slider range, the "120s" end label and the suffix below must agree. For example,
            // 45 renders as "45s".
            SliderRange idleRange = new SliderRange(0.0F, 120.0F);
            long idleSeconds = ((RuntimeControlUiState) uiState.getValue()).idleTimeoutSeconds;
            String idleText;
            // Zero seconds means the timeout is off. It is labelled with the off string instead of
            // "0s".
            if (idleSeconds == 0L) {
                idleText = Strings.groupedStringResource(composer, -1315600777,
                        R.string.ui_settings_general_idle_timeout_off, composer, false);
            } else {
                // The zero branch reads its string inside a keyed group. This empty group with its
                // own key keeps the two branches distinct when the value crosses zero.
                composer.startReplaceGroup(-1315519929);
                composer.end(false);
                idleText = idleSeconds + "s";
            }
            SettingsSliderItem[] networkItems = new SettingsSliderItem[2];
            String idleOffLabel = ComposeUtils3.stringResource(R.string.ui_settings_general_idle_timeout_off,
                    composer);
            networkItems[0] = new SettingsSliderItem("runtime.idle_timeout", idleTitle, idleSummary, idleValue,
                    idleRange, idleText, idleOffLabel, "120s", false, 1536);
            String retryTitle = ComposeUtils3.stringResource(R.string.ui_settings_general_retry_attempts, composer);
            String retrySummary = ComposeUtils3.stringResource(R.string.ui_settings_general_retry_summary, composer);
            float retryValue = ((RuntimeControlUiState) uiState.getValue()).retryMaxAttempts;
            // Retry attempts run from 0 to 5. The end labels "0" and "5" are literal text and must
            // follow the range.
            SliderRange retryRange = new SliderRange(0.0F, 5.0F);
            String retryText = String.valueOf(((RuntimeControlUiState) uiState.getValue()).retryMaxAttempts);
            networkItems[1] = new SettingsSliderItem("runtime.retry_attempts", retryTitle, retrySummary, retryValue,
                    retryRange, retryText, "0", "5", false, 1536);
            List networkList = ColorListUtils.listOf(networkItems);
            SettingsSection networkSection = new SettingsSection(networkTitle, layout, networkList);
            String stabilityTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_group_stability,
                    composer);
            String repetitionTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_repetition_detection,
                    composer);
            String sensitivityLabel = (String) kotlin.collections.a.G(sensitivityLabels,
                    ((RuntimeControlUiState) uiState.getValue()).repetitionSensitivity);
            SettingsItem repetitionItem = new SettingsItem("runtime.repetition_sensitivity", repetitionTitle, null,
                    sensitivityLabel, null, false, 52);
            String keepScreenTitle = ComposeUtils3.stringResource(R.string.ui_settings_general_keep_screen_on,
                    composer);
            String keepScreenSummary = ComposeUtils3.stringResource(R.string.ui_settings_general_keep_screen_on_summary,
                    composer);
            boolean keepScreenOn = ((RuntimeControlUiState) uiState.getValue()).keepScreenOn;
            List stabilityList = ColorListUtils.listOf(new SettingsRow[]{repetitionItem,
                    new SettingsSwitchItem("runtime.keep_screen_on", keepScreenTitle, keepScreenSummary, keepScreenOn,
                            16)});
            SettingsSection stabilitySection = new SettingsSection(stabilityTitle, layout, stabilityList);
            String compactionTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_group_compaction,
                    composer);
            String thresholdTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_compaction_threshold,
                    composer);
            String thresholdSummary = ComposeUtils3.stringResource(
                    R.string.ui_settings_runtime_compaction_threshold_summary, composer);
            float thresholdValue = ((RuntimeControlUiState) uiState.getValue()).compactionThresholdPercent;
            // The compaction threshold runs from 0 to 95 percent, with 0 shown as off. For
            // example, 80 renders as "80%", and the end label is "95%".
            SliderRange thresholdRange = new SliderRange(0.0F, 95.0F);
            int threshold = ((RuntimeControlUiState) uiState.getValue()).compactionThresholdPercent;
            String thresholdText;
            if (threshold == 0) {
                thresholdText = Strings.groupedStringResource(composer, 1290842381,
                        R.string.ui_settings_runtime_compaction_off, composer, false);
            } else {
                // As with the idle timeout, this empty keyed group pairs with the group the zero
                // branch opens.
                composer.startReplaceGroup(1290921245);
                composer.end(false);
                thresholdText = threshold + "%";
            }
            // Sections appear in array order: network, stability, then compaction.
            SettingsSection[] sections = new SettingsSection[3];
            sections[0] = networkSection;
            sections[1] = stabilitySection;
            String compactionOffLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_compaction_off,
                    composer);
            List compactionList = ColorListUtils.listOfOne(new SettingsSliderItem("runtime.compaction_threshold",
                    thresholdTitle, thresholdSummary, thresholdValue, thresholdRange, thresholdText,
                    compactionOffLabel, "95%", false, 1536));
            sections[2] = new SettingsSection(compactionTitle, layout, compactionList);
            List sectionList = ColorListUtils.listOf(sections);
            SettingsList settingsList = new SettingsList(null, sectionList);
            // Row events go to a handler rebuilt only when the view model instance changes.
            boolean itemHandlerChanged = composer.changedInstance(resolvedViewModel);
            Object cachedItemHandler = composer.rememberedValue();
            if (itemHandlerChanged || cachedItemHandler == empty) {
                cachedItemHandler = new SettingsEventHandler(resolvedViewModel, 0);
                composer.updateRememberedValue(cachedItemHandler);
            }
            ComposeUtils2.settingsScreen(settingsList, null, null, null, null, (Function1) cachedItemHandler, composer,
                    8, 30);
            // The sensitivity picker is shown while the repetition dialog is the active one
            boolean showPicker = FormatSizeIcons.areEqual(((RuntimeControlUiState) uiState.getValue()).activeDialog,
                    RuntimeControlNotice.INSTANCE);
            String pickerTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_repetition_detection,
                    composer);
            String pickerSummary = ComposeUtils3.stringResource(R.string.ui_settings_runtime_repetition_summary,
                    composer);
            ValueList sensitivities = RepetitionSensitivity.ENTRIES;
            // The picker marks the current choice by the sensitivity's key, not by the enum value
            // itself.
            String selectedKey = ((RuntimeControlUiState) uiState.getValue()).repetitionSensitivity.label;
            boolean dismissChanged = composer.changedInstance(resolvedViewModel);
            Object cachedDismiss = composer.rememberedValue();
            if (dismissChanged || cachedDismiss == empty) {
                cachedDismiss = new TaskDispatcher2(16, resolvedViewModel);
                composer.updateRememberedValue(cachedDismiss);
            }
            Function0 onDismiss = (Function0) cachedDismiss;
            // keyOf has no inputs, so it is created once and reused.
            Object cachedKeyOf = composer.rememberedValue();
            if (cachedKeyOf == empty) {
                cachedKeyOf = new ActionDispatcher(28);
                composer.updateRememberedValue(cachedKeyOf);
            }
            Function1 keyOf = (Function1) cachedKeyOf;
            // labelOf captures the label map and is rebuilt when a different map instance is
            // passed.
            boolean labelsChanged = composer.changedInstance(sensitivityLabels);
            Object cachedLabelOf = composer.rememberedValue();
            if (labelsChanged || cachedLabelOf == empty) {
                cachedLabelOf = new MimeTypeMapper(25, sensitivityLabels);
                composer.updateRememberedValue(cachedLabelOf);
            }
            Function1 labelOf = (Function1) cachedLabelOf;
            boolean selectChanged = composer.changedInstance(resolvedViewModel);
            Object cachedSelect = composer.rememberedValue();
            if (selectChanged || cachedSelect == empty) {
                cachedSelect = new SettingsEventHandler(resolvedViewModel, 1);
                composer.updateRememberedValue(cachedSelect);
            }
            ComposeUtilsKt.selectionDialog(showPicker, onDismiss, pickerTitle, sensitivities, selectedKey, keyOf,
                    labelOf, (Function1) cachedSelect, null, pickerSummary, null, false, composer, 196608, 3328);
        } else {
            composer.skipToGroupEnd();
            // On a skip, the supplied view model is kept so that the restart block can pass it
            // back.
            resolvedViewModel = viewModel;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the resolved instance, not necessarily the argument this
            // call received.
            scope.block = new LambdaDispatcher3(changed, 27, resolvedViewModel);
        }
    }

    public static final void aboutSettingsContent(int flags, ComposerHandle composer) {
        composer.startRestartGroup(1112130373);
        // With no parameters, flags is the only input: zero lets the composer skip, and any set
        // bit runs the body.
        if (composer.shouldExecute(flags & 1, flags != 0)) {
            // Resolve the view model from the current store owner, keyed by its class name
            StoreOwner owner = (StoreOwner) composer.consume(StoreOwnerLocals.OWNER);
            Object name = AboutSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (!keyChanged && rememberedKey != empty) {
                name = rememberedKey;
            } else {
                composer.updateRememberedValue(name);
            }
            String modelKey = (String) name;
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
                rememberedModel = ModelSupport.resolveModel(ProviderDefaults.INSTANCE, AboutSettingsViewModel.class, provider, modelKey, composer);
            }
            AboutSettingsViewModel viewModel = (AboutSettingsViewModel) (ModelBase) rememberedModel;
            ValueState uiState = androidx.compose.runtime.g.a(viewModel.getStateHolder(), composer);
            EffectSink sink = (EffectSink) composer.consume(p.s);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean modelInstanceChanged = composer.changedInstance(viewModel);
            Object rememberedStart = composer.rememberedValue();
            if (modelInstanceChanged || rememberedStart == empty) {
                rememberedStart = new AboutSettingsContentKt$AboutSettingsContent$1$1(viewModel, null);
                composer.updateRememberedValue(rememberedStart);
            }
            Function2 startEffect = (Function2) rememberedStart;
            // This is keyed on a constant, so the key never changes across recompositions. A new
            // viewModel replaces the remembered lambda without changing the key.
            ComposeHelpers.rememberEffect(composer, UnitValue.INSTANCE, startEffect);
            // context triggers a rebuild of the lambda but is not an effect key; only viewModel
            // and sink key the effect.
            boolean eventsChanged = composer.changedInstance(viewModel) | composer.changedInstance(sink) | composer.changedInstance(context);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsChanged || rememberedEvents == empty) {
                rememberedEvents = new AboutSettingsContentKt$AboutSettingsContent$2$1(viewModel, sink, context, null);
                composer.updateRememberedValue(rememberedEvents);
            }
            ComposeHelpers.rememberEffectPair(viewModel, sink, (Function2) rememberedEvents, composer);
            AboutUiState value = (AboutUiState) uiState.getValue();
            boolean modelInstanceChanged2 = composer.changedInstance(viewModel);
            Object rememberedAction1 = composer.rememberedValue();
            if (modelInstanceChanged2 || rememberedAction1 == empty) {
                rememberedAction1 = new AboutStateAction(viewModel, 0);
                composer.updateRememberedValue(rememberedAction1);
            }
            Function1 function1 = (Function1) rememberedAction1;
            boolean modelInstanceChanged3 = composer.changedInstance(viewModel);
            Object rememberedAction2 = composer.rememberedValue();
            if (modelInstanceChanged3 || rememberedAction2 == empty) {
                rememberedAction2 = new AboutStateAction(viewModel, 1);
                composer.updateRememberedValue(rememberedAction2);
            }
            Function1 function2 = (Function1) rememberedAction2;
            boolean modelInstanceChanged4 = composer.changedInstance(viewModel);
            Object rememberedAction3 = composer.rememberedValue();
            if (modelInstanceChanged4 || rememberedAction3 == empty) {
                rememberedAction3 = new AboutModelAction(viewModel, 0);
                composer.updateRememberedValue(rememberedAction3);
            }
            Function0 function3 = (Function0) rememberedAction3;
            boolean modelInstanceChanged5 = composer.changedInstance(viewModel);
            Object rememberedAction4 = composer.rememberedValue();
            if (modelInstanceChanged5 || rememberedAction4 == empty) {
                rememberedAction4 = new AboutModelAction(viewModel, 1);
                composer.updateRememberedValue(rememberedAction4);
            }
            Function0 function4 = (Function0) rememberedAction4;
            boolean modelInstanceChanged6 = composer.changedInstance(viewModel);
            Object rememberedAction5 = composer.rememberedValue();
            if (modelInstanceChanged6 || rememberedAction5 == empty) {
                rememberedAction5 = new AboutModelAction(viewModel, 2);
                composer.updateRememberedValue(rememberedAction5);
            }
            AboutPage(value, function1, function2, function3, function4, (Function0) rememberedAction5, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new ScreenContentLambda(flags);
        }
    }

    /**
     * Renders the about page as one grouped card: linked items, then the telemetry toggle, then
     * the version row. Bit i of defaults marks parameter i as omitted, so 4 is onFeedback, 8
     * onBack, 0x10 onCopyVersion and 0x20 onOpenTelemetryPrivacy.
     */
    public static final void AboutSettingsPage(AboutSettingsState state, Function1 onLinkClick, Function1 onFeedback,
            Function0 onBack, Function0 onCopyVersion, Function0 onOpenTelemetryPrivacy, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-36431538);
        // The state slot is always re-checked, even if the caller already reported its status in
        // changed.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onLinkClick) ? 32 : 16;
        }
        int feedbackDefault = defaults & 4;
        Function1 feedback = onFeedback;
        if (feedbackDefault != 0) {
            // An omitted parameter sets both bits of its slot (0x180 = 256 | 128). That counts as
            // unchanged for skipping but not as a fresh instance.
            dirty |= 0x180;
        } else {
            dirty |= composer.changedInstance(onFeedback) ? 256 : 128;
        }
        int backDefault = defaults & 8;
        Function0 back = onBack;
        if (backDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        int copyVersionDefault = defaults & 0x10;
        Function0 copyVersion = onCopyVersion;
        if (copyVersionDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.changedInstance(onCopyVersion) ? 16384 : 8192;
        }
        int telemetryPrivacyDefault = defaults & 0x20;
        Function0 telemetryPrivacy = onOpenTelemetryPrivacy;
        if (telemetryPrivacyDefault != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= composer.changedInstance(onOpenTelemetryPrivacy) ? 131072 : 65536;
        }
        // 0x12493 masks bit 0 plus the low bit of each of the six slots, and 74898 is that mask
        // without bit 0. The body is skipped only when nothing is forced and every slot reads
        // unchanged or defaulted.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            EmptyMarker empty = ComposerConstants.empty;
            // Omitted callbacks fall back to remembered no-op lambdas.
            if (feedbackDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new IgnoreArgument(0);
                    composer.updateRememberedValue(remembered);
                }
                feedback = (Function1) remembered;
            }
            if (backDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ActionLambdas(26);
                    composer.updateRememberedValue(remembered);
                }
                back = (Function0) remembered;
            }
            if (copyVersionDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ActionLambdas(26);
                    composer.updateRememberedValue(remembered);
                }
                copyVersion = (Function0) remembered;
            }
            if (telemetryPrivacyDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ActionLambdas(26);
                    composer.updateRememberedValue(remembered);
                }
                telemetryPrivacy = (Function0) remembered;
            }
            // The two distinct group keys let the composer replace the dialog subtree when the
            // flag flips instead of matching stale slots. The shared endReplaceGroup closes
            // whichever group was opened.
            if (state.showTelemetryPrivacy) {
                composer.startReplaceGroup(1295176705);
                Dialogs.dialog(true, copyVersion, null, false, DialogSlots.title, null,
                        ComposableLambdas.rememberComposableLambda(931192755,
                                new DialogContentLambda(copyVersion, telemetryPrivacy, 0), composer),
                        DialogSlots.text, composer, 0xd86006 | dirty >> 9 & 0x70, 44);
            } else {
                composer.startReplaceGroup(1290338132);
            }
            composer.endReplaceGroup(false);
            String description = StringResources.stringResource(R.string.ui_settings_about_description, composer);
            composer.startReplaceGroup(216438104);
            Iterable items = state.items;
            // The capacity uses the collection size when available, otherwise 10.
            int capacity = CollectionSizes.collectionSizeOrDefault(items, 10);
            ArrayList entries = new ArrayList<>(capacity);
            for (AboutSettingsItemUiState item : (Iterable<AboutSettingsItemUiState>) items) {
                // An item counts as linked if it has either a linked resource or a URL. Only
                // linked items get a stable key of the form about.item.<id name>.
                boolean linked = item.linkedResId != null || item.linkedUrl != null;
                int titleResId = item.titleResId;
                Object entry;
                if (linked) {
                    // Each branch opens its own keyed group, so switching an item between linked
                    // and unlinked does not reuse the other branch's remembered slots.
                    composer.startReplaceGroup(551948885);
                    String key = ComposeHelpers.concat("about.item.", item.id.name());
                    String title = StringResources.stringResource(titleResId, composer);
                    ResolvedIcon icon = getLinkIcon(item);
                    SettingsItem settingsItem = new SettingsItem(key, title, null, null, icon, false, 44);
                    composer.endReplaceGroup(false);
                    entry = settingsItem;
                } else {
                    composer.startReplaceGroup(552171372);
                    String title = StringResources.stringResource(titleResId, composer);
                    ResolvedIcon icon = getLinkIcon(item);
                    entry = new SettingsActionItem(title, icon, 22);
                    composer.endReplaceGroup(false);
                }
                entries.add(entry);
            }
            composer.endReplaceGroup(false);
            String telemetryTitle = StringResources.stringResource(R.string.ui_settings_about_telemetry_title, composer);
            String telemetrySummary = StringResources.stringResource(R.string.ui_settings_about_telemetry_summary,
                    composer);
            boolean telemetryEnabled = state.telemetryEnabled;
            // Lazily builds and caches the Filled.Analytics icon.
            ImageVector analytics = IconCache.analytics;
            // This is built once and then reused from the static cache by every later composition.
            // The path coordinates are in the 24 by 24 viewport given to the builder.
            if (analytics == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Analytics", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                        0, false, 96);
                int fillType = PathFillTypes.nonZero;
                long black = Colors.black;
                SolidBrush fill = new SolidBrush(black);
                PathCommandBuilder path = new PathCommandBuilder(5, false);
                path.moveTo(19.0F, 3.0F);
                path.lineTo(5.0F, 3.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(14.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(21.0F, 5.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(9.0F, 17.0F);
                path.lineTo(7.0F, 17.0F);
                path.verticalLineToRelative(-5.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(5.0F);
                path.close();
                path.moveTo(13.0F, 17.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-3.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(3.0F);
                path.close();
                path.moveTo(13.0F, 12.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(17.0F, 17.0F);
                path.horizontalLineToRelative(-2.0F);
                path.lineTo(15.0F, 7.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(10.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                analytics = builder.build();
                IconCache.analytics = analytics;
            }
            VectorWrapper telemetryIcon = new VectorWrapper(analytics);
            SettingsToggleItem telemetryItem = new SettingsToggleItem("about.item.telemetry", telemetryTitle,
                    telemetrySummary, telemetryEnabled, telemetryIcon, false, 32);
            String version = StringResources.stringResource(R.string.ui_settings_about_version, composer);
            // Order here is the on-screen order: the mapped items first, then telemetry, then
            // version.
            ArrayList sectionItems = ListOps.plus(entries,
                    Lists.listOf(new SettingsEntry[]{telemetryItem, new SettingsActionItem(version, null, 26)}));
            SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
            List sections = Lists.singletonList(new SettingsSection(null, layout, sectionItems));
            SettingsList settingsList = new SettingsList(description, sections);
            // Each test checks whether one slot reports changed. 0x1c00 == 2048 is onBack, 0x70 ==
            // 32 is onLinkClick and 0x380 == 256 is onFeedback. The copy-version and
            // telemetry-privacy callbacks are not inputs to the click handler.
            boolean backChanged = (dirty & 0x1c00) == 2048;
            boolean invalid = composer.changedInstance(state) | backChanged | (dirty & 0x70) == 32
                    | (dirty & 0x380) == 256;
            Object clickHandler = composer.rememberedValue();
            if (invalid || clickHandler == empty) {
                AboutItemClickHandler handler = new AboutItemClickHandler(back, state, onLinkClick, feedback, 0);
                composer.updateRememberedValue(handler);
                clickHandler = handler;
            }
            SettingsSupport.settingsScreen(settingsList, null, null, null, null, (Function1) clickHandler, composer, 8,
                    30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart the same changed and defaults masks are passed back, so omitted callbacks
            // resolve again through the remembered no-ops.
            scope.block = new AboutSettingsRestart(state, onLinkClick, feedback, back, copyVersion, telemetryPrivacy,
                    changed, defaults);
        }
    }

    /**
     * Shows a confirmation dialog for the storage target held in storageClearState. A null state
     * renders nothing.
     */
    public static final void StorageClearDialog(StorageClearState storageClearState, Function0 onDismiss,
            Function0 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(111751238);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(storageClearState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 256 : 128;
        }
        RecomposeScope scope;
        DialogRestartLambda restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Nothing to confirm: show no dialog.
            if (storageClearState == null) {
                // The restart group must still be closed before this early return. The restart
                // lambda is also registered with a different final argument from the normal path.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new DialogRestartLambda(storageClearState, onDismiss, onConfirm, changed, 0);
                    scope.composition = restart;
                    return;
                }
                return;
            }
            String title = ComposeUtils3.getStringRes(R.string.ui_settings_storage_clear_dialog_title, composer);
            // The dialog text is formatted with the localized title of the target being cleared.
            String text = ComposeUtils3.getFormattedString(R.string.ui_settings_storage_clear_dialog_text,
                    new Object[]{ComposeUtils3.getStringRes(storageClearState.target.titleRes, composer)}, composer);
            String cancel = ComposeUtils3.getStringRes(R.string.ui_settings_storage_clear_dialog_cancel, composer);
            String confirm = ComposeUtils3.getStringRes(R.string.ui_settings_storage_clear_dialog_confirm, composer);
            // Shifting by 15 moves onDismiss's bits (0x70) into the 0x380000 slot and onConfirm's
            // bits (0x180) into the 0x1c00000 slot. These are the seventh and eighth parameters of
            // LabeledCardSection, where the same two callbacks are passed again. dirty & 0x70
            // keeps onDismiss in the second slot, and the literal 6 fills the first slot for the
            // constant true.
            int shifted = dirty << 15;
            ComposeUtils.LabeledCardSection(true, onDismiss, title, text, cancel, confirm, onDismiss, onConfirm, null,
                    false, composer, dirty & 0x70 | 6 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new DialogRestartLambda(storageClearState, onDismiss, onConfirm, changed, 1);
        scope.composition = restart;
    }

    /**
     * Renders a load or clear failure message for storage in the theme's body style and onSurface
     * color.
     */
    public static final void StorageErrorText(ErrorState2 error, Composer composer, int changed) {
        composer.startRestartGroup(-978156401);
        int dirty = changed | (composer.changed(error) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean loadFailed = error instanceof LoadFailedState;
            // A null message becomes an empty format argument instead of the text "null".
            String fallback = "";
            String text;
            if (loadFailed) {
                composer.startReplaceGroup(589541477);
                String message = ((LoadFailedState) error).message;
                text = ComposeUtils3.getFormattedString(R.string.ui_settings_storage_error_load_failed,
                        new Object[]{message != null ? message : fallback}, composer);
                composer.endReplaceGroup(false);
            } else {
                // Only LoadFailedState and ClearFailedState are accepted. Any other value,
                // including null, throws.
                if (!(error instanceof ClearFailedState)) {
                    throw CodeHelpers.noWhenBranch(composer, 589539820, false);
                }
                composer.startReplaceGroup(589546758);
                String message = ((ClearFailedState) error).message;
                text = ComposeUtils3.getFormattedString(R.string.ui_settings_storage_error_clear_failed,
                        new Object[]{message != null ? message : fallback}, composer);
                composer.endReplaceGroup(false);
            }
            CompositionLocalKey themeKey = BooleanDefaultHolder.themeKey;
            // The theme is read twice: once for the text style and once for the onSurface color.
            TextStyle textStyle = ((ThemeState) composer.consume(themeKey)).typography.textStyle;
            TextComponents.Text(text, null, ((ThemeState) composer.consume(themeKey)).colors.onSurface, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new DispatchLambda2(changed, 6, error);
        }
    }

    public static final AboutSettingsState aboutPageState() {
        // Afdian and Telegram carry no URL. Both feedback entries share the same issue link.
        return new AboutSettingsState(ColorListUtils.listOfVarargs(new AboutSettingsItemUiState[]{new AboutSettingsItemUiState(AboutSettingsItemId.AuthorHomepage, R.string.ui_settings_about_author_homepage, "https://author.example", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Github, R.string.ui_settings_about_github, "https://author.example/project", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Afdian, R.string.ui_settings_about_afdian, null, null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Telegram, R.string.ui_settings_about_telegram, null, null, null), new AboutSettingsItemUiState(AboutSettingsItemId.FeatureFeedback, R.string.ui_settings_about_feedback_feature, "https://author.example/project/issues/new", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.BugFeedback, R.string.ui_settings_about_feedback_bug, "https://author.example/project/issues/new", null, null)}));
    }

}
