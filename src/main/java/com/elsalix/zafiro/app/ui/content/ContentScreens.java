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
    public static final FloatSize SMALL_SIZE = new FloatSize(3.0F, 3.0F);

    /**
     * Detail screen for one rule. It resolves the shared view model, builds the scaffold and
     * starts three keyed effects. Args supplies ruleId and isNew.
     */
    public static final void ExecutionRuleDetailContent(ExecutionRuleDetailArgs args, Function0 onBack, UiComposer composer,
            int changed) {
        String ruleId = args.ruleId;
        composer.startRestartGroup(1192349411);
        int argsDirty;
        // Bits 1-3 of changed describe args. When bit 8 is set, args is compared by identity with
        // changedInstance rather than with changed. The result is 4 if args changed and 2 if it is
        // the same.
        if ((changed & 6) == 0) {
            argsDirty = changed | (((changed & 8) == 0 ? composer.changed(args) : composer.changedInstance(args)) ? 4 : 2);
        } else {
            argsDirty = changed;
        }
        // Bits 4-6 describe onBack: 32 if it changed, 16 if not. If the caller already filled that
        // slot, its value is kept.
        int dirty = (changed & 0x30) == 0 ? argsDirty | (composer.changedInstance(onBack) ? 32 : 16) : argsDirty;
        // Skipping is possible only when both parameters are reported unchanged and bit 0 is
        // clear. For example, args 2 plus onBack 16 gives dirty & 0x13 == 18.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Resolve the view model from the current store owner, keyed by its class name.
            ModelStoreOwner owner = (ModelStoreOwner) composer.consume(StoreOwnerLocals.localOwner);
            // The view model is keyed by its class name. The remembered key is reused until the
            // key or the null qualifier reports a change.
            Object key = ExecutionRulesSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = Composers.empty;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String keyName = (String) key;
            // The resolution scope is taken from the composer only on first composition or when
            // the null key changes. Otherwise the remembered scope is reused.
            boolean scopeChanged = composer.changed(null);
            Object rememberedScope = composer.rememberedValue();
            ResolutionScope scope = (ResolutionScope) (scopeChanged || rememberedScope == empty
                    ? ComposeSupport.currentScope(composer) : rememberedScope);
            // The model is resolved again if the owner, the key or the scope changes. Otherwise
            // the same instance is kept, and the actions and effects below depend on that.
            boolean modelChanged = composer.changed(owner) | composer.changed(keyName) | composer.changed(scope);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                ModelStore store = owner.store;
                ModelExtras extras;
                // Owners that supply default extras pass them to the provider. Every other owner
                // gets the empty extras instance.
                if ((Object) owner instanceof DefaultExtrasOwner) {
                    extras = ((ExtrasSource) (DefaultExtrasOwner) (Object) owner).defaultExtras();
                } else {
                    extras = EmptyModelExtras.instance;
                }
                ModelProviderArgs providerArgs = ComposeSupport.providerArgs(store, extras, store, scope, extras);
                rememberedModel = ComposeSupport.resolveViewModel(ClassResolver.instance, ExecutionRulesSettingsViewModel.class,
                        providerArgs, keyName, composer);
            }
            ExecutionRulesSettingsViewModel model = (ExecutionRulesSettingsViewModel) rememberedModel;
            // uiState tracks the model's ui state, so reading its value subscribes this group to
            // changes.
            ValueState uiState = androidx.compose.runtime.g.a(model.uiState(), composer);
            Object[] noInputs = new Object[0];
            Object initializer = composer.rememberedValue();
            if (initializer == empty) {
                initializer = new StateInitializers(11);
                composer.updateRememberedValue(initializer);
            }
            // Saveable state with no inputs. Its initializer is remembered once, so the state is
            // not reset on recomposition.
            ValueState savedState = (ValueState) SaveableState.rememberSaveable(noInputs, (Function0) initializer, composer, 48);
            boolean isNew = args.isNew;
            // Each action wrapper is rebuilt only when the object it captures changes: uiState for
            // the UiStateActions and the model instance for the ViewModelActions.
            boolean firstChanged = composer.changed(uiState);
            Object firstAction = composer.rememberedValue();
            if (firstChanged || firstAction == empty) {
                firstAction = new UiStateActions(uiState, 3);
                composer.updateRememberedValue(firstAction);
            }
            Function0 uiStateAction = (Function0) firstAction;
            boolean secondChanged = composer.changed(uiState);
            Object secondAction = composer.rememberedValue();
            if (secondChanged || secondAction == empty) {
                secondAction = new UiStateActions(uiState, 4);
                composer.updateRememberedValue(secondAction);
            }
            Function0 secondUiStateAction = (Function0) secondAction;
            boolean modelInstanceChanged = composer.changedInstance(model);
            Object firstModelAction = composer.rememberedValue();
            if (modelInstanceChanged || firstModelAction == empty) {
                firstModelAction = new ViewModelActions(model, 3);
                composer.updateRememberedValue(firstModelAction);
            }
            Function0 modelAction = (Function0) firstModelAction;
            boolean thirdChanged = composer.changed(uiState);
            Object thirdAction = composer.rememberedValue();
            if (thirdChanged || thirdAction == empty) {
                thirdAction = new UiStateActions(uiState, 5);
                composer.updateRememberedValue(thirdAction);
            }
            Function0 thirdUiStateAction = (Function0) thirdAction;
            boolean secondModelChanged = composer.changedInstance(model);
            Object secondModelAction = composer.rememberedValue();
            if (secondModelChanged || secondModelAction == empty) {
                secondModelAction = new ViewModelActions(model, 4);
                composer.updateRememberedValue(secondModelAction);
            }
            // dirty << 3 & 0x380 moves onBack's bits from slot 0x70 into the third argument's
            // slot. For example, 32 << 3 = 256 (0x100).
            DetailScaffolds.detailScaffold(isNew, uiStateAction, onBack, secondUiStateAction, modelAction, null,
                    thirdUiStateAction, (Function0) secondModelAction,
                    ComposableLambdas.rememberLambda(2127489532, new ContentLambdas(savedState, model, uiState, 1), composer),
                    composer, dirty << 3 & 0x380 | 0x6000000, 32);
            // argsBits == 4 means the caller reported args changed. If bit 8 is set, identity is
            // checked instead, matching how argsDirty was built.
            int argsBits = dirty & 0xe;
            boolean argsChanged = argsBits == 4 || (dirty & 8) != 0 && composer.changedInstance(args);
            boolean loadKeysChanged = composer.changedInstance(model) | argsChanged;
            Object loadEffect = composer.rememberedValue();
            if (loadKeysChanged || loadEffect == empty) {
                loadEffect = new ExecutionRuleDetailContentKt$ExecutionRuleDetailContent$7$1(args, model, null);
                composer.updateRememberedValue(loadEffect);
            }
            // The load effect restarts whenever ruleId changes. The lambda is replaced when the
            // model or args change, but a new lambda alone does not restart the effect.
            Effects.launchedEffect(composer, ruleId, (Function2) loadEffect);
            // The rule count is a restart key. A change in list size, not just in content, reruns
            // the sync effect.
            Integer ruleCount = ((ExecutionRulesUiState) uiState.getValue()).rules.size();
            Boolean isNewKey = args.isNew;
            boolean syncKeysChanged = (argsBits == 4 || (dirty & 8) != 0 && composer.changedInstance(args))
                    | composer.changed(uiState) | composer.changedInstance(model);
            Object syncEffect = composer.rememberedValue();
            if (syncKeysChanged || syncEffect == empty) {
                syncEffect = new ExecutionRuleDetailContentKt$ExecutionRuleDetailContent$8$1(args, model, uiState, null);
                composer.updateRememberedValue(syncEffect);
            }
            // The sync effect is keyed on ruleId, the rule count and isNew. It restarts when any
            // one of them changes.
            Effects.launchedEffectWithKeys(ruleId, ruleCount, isNewKey, (Function2) syncEffect, composer);
            // (dirty & 0x70) == 32 is true when onBack was reported changed.
            boolean backKeysChanged = composer.changedInstance(model) | (dirty & 0x70) == 32 | composer.changed(savedState);
            Object backEffect = composer.rememberedValue();
            if (backKeysChanged || backEffect == empty) {
                backEffect = new ExecutionRuleDetailContentKt$ExecutionRuleDetailContent$9$1(model, onBack, savedState, null);
                composer.updateRememberedValue(backEffect);
            }
            // Keyed on the model alone, so it restarts only when a different model instance is
            // resolved.
            Effects.launchedEffect(composer, model, (Function2) backEffect);
        } else {
            composer.skipToGroupEnd();
        }
        // A null restart scope means nothing here can trigger recomposition. Otherwise the block
        // calls this function again with the caller's original changed flags, not dirty.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DetailContentRestart(args, onBack, changed, 0);
        }
    }

    /**
     * Ordinal 0 maps to the native assistant label and ordinal 1 to the zafiro label. Any other
     * ordinal throws, so a new TakeoverTarget entry needs its own branch here.
     */
    public static final String takeoverTargetLabel(TakeoverTarget target, UiComposer composer) {
        int ordinal = target.ordinal();
        int groupKey;
        int labelId;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw ComposeErrors.unexpectedBranch(composer, -1373586227, false);
            }
            groupKey = -1373581676;
            labelId = R.string.takeover_target_zafiro;
        } else {
            groupKey = -1373584578;
            labelId = R.string.takeover_target_native_assistant;
        }
        return ComposeSupport.groupedString(composer, groupKey, labelId, composer, false);
    }

    /**
     * Editor body for a rule draft. It shows the error message, the editor scaffold and the
     * enabled-mode dropdown.
     */
    public static final void ExecutionRuleDetailContentBody(ExecutionRulesUiState state, ExecutionRuleEditableField field,
            Function0 onSave, Function1 onValueChange, Function1 onEnabledModeChange, Function1 onContentChange,
            Function0 onClose, UiComposer composer, int changed) {
        composer.startRestartGroup(-224242465);
        // Each of the seven parameters gets a 3-bit slot: state 0xe, field 0x70, onSave 0x380,
        // onValueChange 0x1c00, onEnabledModeChange 0xe000, onContentChange 0x70000, onClose
        // 0x380000. A null field is compared as ordinal -1.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2)
                | (composer.changedInt(field == null ? -1 : field.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onSave) ? 256 : 128) | (composer.changedInstance(onValueChange) ? 2048 : 1024)
                | (composer.changedInstance(onEnabledModeChange) ? 16384 : 8192)
                | (composer.changedInstance(onContentChange) ? 131072 : 65536)
                | (composer.changedInstance(onClose) ? 1048576 : 524288);
        // 0x92493 picks the low "same" bit of every slot plus bit 0. The body is skipped only when
        // all seven slots read "same", giving 599186 (0x92492).
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object[] noInputs = new Object[0];
            Object initializer = composer.rememberedValue();
            EmptyMarker empty = Composers.empty;
            if (initializer == empty) {
                initializer = new StateInitializers(12);
                composer.updateRememberedValue(initializer);
            }
            ValueState expanded = (ValueState) SaveableState.rememberSaveable(noInputs, (Function0) initializer, composer, 48);
            String saveText = StringResources.string(R.string.execution_rules_save_action, composer);
            String description = StringResources.string(R.string.execution_rules_editor_description, composer);
            ExecutionRuleError error = state.error;
            String errorMessage;
            // Each error kind opens its own replace group with a distinct key, including an empty
            // group for a null error. The remembered slots in one branch are never matched against
            // another branch's.
            if (error == null) {
                composer.startReplaceGroup(2115418154);
                composer.end(false);
                errorMessage = null;
            } else if (error instanceof ExecutionRuleLoadError) {
                composer.startReplaceGroup(2115475567);
                errorMessage = ((ExecutionRuleLoadError) error).message;
                // A null message falls back to the localized load-failure string. A non-null
                // message opens an empty group so both paths have the same group depth.
                if (errorMessage == null) {
                    errorMessage = ComposeSupport.groupedString(composer, -208852618, R.string.error_exec_rules_load_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(-208853517);
                    composer.end(false);
                }
                composer.end(false);
            } else if (error instanceof ExecutionRuleSaveError) {
                composer.startReplaceGroup(2115591631);
                errorMessage = ((ExecutionRuleSaveError) error).message;
                if (errorMessage == null) {
                    errorMessage = ComposeSupport.groupedString(composer, -208848874, R.string.error_exec_rules_save_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(-208849773);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                // Only load, save and delete errors are expected. Any other ExecutionRuleError
                // subtype throws.
                if (!(error instanceof ExecutionRuleDeleteError)) {
                    throw ComposeErrors.unexpectedBranch(composer, -208855972, false);
                }
                composer.startReplaceGroup(2115709679);
                errorMessage = ((ExecutionRuleDeleteError) error).message;
                if (errorMessage == null) {
                    errorMessage = ComposeSupport.groupedString(composer, -208845066, R.string.error_exec_rules_delete_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(-208845965);
                    composer.end(false);
                }
                composer.end(false);
            }
            // The flags pass field (0x70) and onSave (0x380) through unchanged. dirty >> 9 &
            // 0x1c00 moves onClose from 0x380000 to the fourth argument's slot, so 0x100000 >> 9 =
            // 0x800. 0xc00000 is a fixed flag. Enabling depends on !state.saving, so the scaffold
            // is not enabled while a save is in progress.
            RuleEditorScaffolds.editorScaffold(saveText, field, onSave, onClose, description, errorMessage, !state.saving,
                    ComposableLambdas.rememberLambda(368013498,
                            new EditorContentLambda(state, onValueChange, expanded, onContentChange), composer),
                    composer, dirty & 0x380 | (dirty & 0x70 | 0xc00000) | dirty >> 9 & 0x1c00);
            composer.startReplaceGroup(-748552711);
            // One option is built per enum entry, in declaration order. collectionSizeOrDefault
            // falls back to capacity 10 only when entries is not a Collection.
            EnumEntryList entries = RuntimeExecutionRuleEnabledMode.entries;
            int capacity = CollectionUtils.collectionSizeOrDefault(entries, 10);
            ArrayList list = new ArrayList<>(capacity);
            BaseList entryList = (BaseList) entries;
            IndexedIterator iterator = new IndexedIterator(0, entryList);
            while (iterator.hasNext()) {
                RuntimeExecutionRuleEnabledMode mode = (RuntimeExecutionRuleEnabledMode) iterator.next();
                int ordinal = mode.ordinal();
                int labelId;
                // This ordinal-to-label mapping is repeated in ExecutionRuleEnabledModeItem, so a
                // new mode needs a branch in both places.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                // An unmapped ordinal goes to WhenErrors.noBranch, and the loop
                                // exits without building the dropdown.
                                WhenErrors.noBranch();
                                return;
                            }
                            labelId = R.string.execution_rules_enabled_mode_confirm;
                        } else {
                            labelId = R.string.execution_rules_enabled_mode_disabled;
                        }
                    } else {
                        labelId = R.string.execution_rules_enabled_mode_locked_only;
                    }
                } else {
                    labelId = R.string.execution_rules_enabled_mode_enabled;
                }
                String label = StringResources.string(labelId, composer);
                list.add(new EnabledModeOption(mode, label));
            }
            composer.end(false);
            // Read after the list is built. The toggle lambda is rebuilt only when the expanded
            // state object changes.
            boolean isExpanded = (Boolean) expanded.getValue();
            boolean expandedChanged = composer.changed(expanded);
            Object toggle = composer.rememberedValue();
            if (expandedChanged || toggle == empty) {
                toggle = new StateLambdas(expanded, 16);
                composer.updateRememberedValue(toggle);
            }
            Function0 onToggle = (Function0) toggle;
            String modeTitle = StringResources.string(R.string.execution_rules_field_enabled_mode, composer);
            // The current selection is passed as the enum name, not as the enum value.
            String selectedMode = state.draft.enabledMode.name();
            ExecutionRuleDetailContentKt$ExecutionRuleDetailContentBody$3 optionKey = ExecutionRuleDetailContentKt$ExecutionRuleDetailContentBody$3.INSTANCE;
            ExecutionRuleDetailContentKt$ExecutionRuleDetailContentBody$4 optionLabel = ExecutionRuleDetailContentKt$ExecutionRuleDetailContentBody$4.INSTANCE;
            // (dirty & 0xe000) == 16384 is true when onEnabledModeChange was reported changed. The
            // selection lambda captures both it and expanded.
            boolean selectKeysChanged = composer.changed(expanded) | (dirty & 0xe000) == 16384;
            Object select = composer.rememberedValue();
            if (selectKeysChanged || select == empty) {
                select = new SelectionLambdas(onEnabledModeChange, expanded, 1);
                composer.updateRememberedValue(select);
            }
            Dropdowns.dropdownField(isExpanded, onToggle, modeTitle, list, selectedMode, optionKey, optionLabel,
                    (Function1) select, null, null, null, false, composer, 0, 3840);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ContentRestarts(state, field, onSave, onValueChange, onEnabledModeChange, onContentChange,
                    onClose, changed, 1);
        }
    }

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
     * Setting row that shows the mode's label and the enabled-mode title. Enabled is passed to the
     * row together with onClick.
     */
    public static final void ExecutionRuleEnabledModeItem(RuntimeExecutionRuleEnabledMode mode, Function0 onClick,
            boolean enabled, UiComposer composer, int changed) {
        composer.startRestartGroup(1784939117);
        // Slots: mode ordinal 0xe, onClick 0x70, enabled 0x380. Skipping requires all three to
        // read "same", giving 146 (0x92) under mask 0x93.
        int dirty = (composer.changedInt(mode.ordinal()) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changedBoolean(enabled) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String title = StringResources.string(R.string.execution_rules_field_enabled_mode, composer);
            int ordinal = mode.ordinal();
            int labelId;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            WhenErrors.noBranch();
                            return;
                        }
                        labelId = R.string.execution_rules_enabled_mode_confirm;
                    } else {
                        labelId = R.string.execution_rules_enabled_mode_disabled;
                    }
                } else {
                    labelId = R.string.execution_rules_enabled_mode_locked_only;
                }
            } else {
                labelId = R.string.execution_rules_enabled_mode_enabled;
            }
            // dirty << 6 & 0xe000 moves enabled from 0x380 to the fifth argument's slot. dirty >>
            // 3 & 0xe moves onClick into the lowest slot of the second flag word, so 32 >> 3 = 4.
            SettingItems.valueItem(title, null, null, StringResources.string(labelId, composer), enabled, true, 0, null, null,
                    onClick, composer, 0xe000 & dirty << 6 | 0x30000, dirty >> 3 & 0xe, 966);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new EnabledModeItemRestart(mode, onClick, enabled, changed);
        }
    }

    /**
     * Returns templateId formatted with value as its only argument. A null or blank value returns
     * the fallbackId string instead.
     */
    public static final String getStringOrFallback(String value, int fallbackId, int templateId, UiComposer composer) {
        // A value of only spaces counts as blank and takes the fallback. The two paths use
        // different group keys so their slots stay apart.
        if (value != null && !StringChecks.isBlank(value)) {
            composer.startReplaceGroup(2100275317);
            String formatted = StringResources.formattedString(templateId, new Object[]{value}, composer);
            composer.end(false);
            return formatted;
        }
        return ComposeSupport.groupedString(composer, 2100225407, fallbackId, composer, false);
    }


    /**
     * Resolves the execution-rules view model and renders a top bar whose add action reads the
     * current content. It also starts the model's effect and renders the rule list from the
     * collected state.
     */
    public static final void ExecutionRulesScreen(Function3 content, Composer composer, int changed) {
        composer.startRestartGroup(-2113726114);
        // 4 marks content as a different instance and 2 as the same one. The caller's own flags in
        // changed are kept alongside.
        int dirty = (composer.changedInstance(content) ? 4 : 2) | changed;
        // The body may be skipped only when the low two bits read exactly 2, meaning content
        // compared equal and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Resolve the view model from the current store owner, keyed by its class name.
            ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.local);
            Object key = ExecutionRulesSettingsViewModel.class.getName();
            // Remembered values are matched by call order, so every changed and rememberedValue
            // call here must run on every pass in the same sequence. The key stays the class name
            // unless the slot is empty or changed reports a difference.
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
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
            // A new lookup runs on the first pass, or when the owner, key or factory differs from
            // the last pass.
            if (ownerChanged || rememberedModel == empty) {
                ViewModelInfo store = owner.store;
                CreationExtras extras;
                // Owners that are also ViewModelOwner contribute their default creation extras.
                // Any other owner gets EmptyContext.
                if ((Object) owner instanceof ViewModelOwner) {
                    extras = ((ScopeProvider) (ViewModelOwner) (Object) owner).defaultExtras();
                } else {
                    extras = EmptyContext.INSTANCE;
                }
                ViewModelLookup lookup = Strings.createProvider(store, extras, store, factory, extras);
                rememberedModel = Strings.getViewModel(ReflectionFactory.INSTANCE, ExecutionRulesSettingsViewModel.class,
                        lookup, keyName, composer);
            }
            ExecutionRulesSettingsViewModel executionRulesSettingsViewModel = (ExecutionRulesSettingsViewModel) rememberedModel;
            StateHolder stateOf = androidx.compose.runtime.g.a(executionRulesSettingsViewModel.getStateHolder(), composer);
            String stringRes = ComposeUtils3.getStringRes(R.string.execution_rules_editor_title_create, composer);
            MutableState2 contentState = androidx.compose.runtime.g.l(content, composer);
            boolean titleChanged = composer.changed(stringRes);
            Object rememberedValue = composer.rememberedValue();
            if (titleChanged || rememberedValue == empty) {
                // The config is rebuilt only when the localized title text changes. The add action
                // reaches content through contentState instead of capturing it, so a new content
                // lambda alone does not rebuild the config.
                TopBarConfig topBarConfig = new TopBarConfig(
                        null,
                        null,
                        null,
                        null,
                        new TopBarAction(
                                AppIcons.add(),
                                new LabeledStateLambda(stringRes, contentState, 1),
                                "Add Button"
                        ),
                        null,
                        null,
                        false,
                        1007
                );
                composer.updateRememberedValue(topBarConfig);
                rememberedValue = topBarConfig;
            }
            TopBarRenderer.render((TopBarConfig) rememberedValue, composer, 0);
            boolean modelChanged = composer.changedInstance(executionRulesSettingsViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (modelChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ExecutionRulesSettingsContentKt$ExecutionRulesSettingsContent$1$1(executionRulesSettingsViewModel, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 effect = (Function2) rememberedValue2;
            // The effect is keyed on the constant Unit.INSTANCE, so its key never changes. The
            // effect block itself is rebuilt only when the model instance changes.
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, effect);
            // Shifting moves content's change flags from the first parameter slot into the second.
            // 4 becomes 32 (changed) and 2 becomes 16 (unchanged), which matches the 0x30 slot
            // that ExecutionRulesContent reads for content.
            ExecutionRulesContent((ContentHost) stateOf.getValue(), content, composer, dirty << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the function is re-entered with the same content and the original changed
            // flags.
            endRestartGroup.updateBlock = new ContentRestartLambda(content, changed, 1);
        }
    }

    /**
     * Returns null when there is no error. Otherwise it returns the text getStringOrFallback
     * builds from the error's message and the generic and detailed resources for that error type.
     */
    public static final String maskingRulesErrorMessage(MaskingRulesError error, Composer composer) {
        // A null error still opens and closes its own group, so the group structure stays balanced
        // across the null and non-null cases.
        if (error == null) {
            composer.startReplaceableGroup(266650382);
            composer.endReplaceableGroup(false);
            return null;
        }
        // Each error type uses its own group key, so switching between types never reuses another
        // branch's slots.
        if (error instanceof MaskingRulesLoadError) {
            composer.startReplaceableGroup(1948266215);
            String stringOrFallback = getStringOrFallback(
                    ((MaskingRulesLoadError) error).message,
                    R.string.masking_rules_error_load_failed_generic,
                    R.string.masking_rules_error_load_failed,
                    composer
            );
            composer.endReplaceableGroup(false);
            return stringOrFallback;
        }
        if (error instanceof MaskingRulesSaveError) {
            composer.startReplaceableGroup(1948274759);
            String stringOrFallback = getStringOrFallback(
                    ((MaskingRulesSaveError) error).message,
                    R.string.masking_rules_error_save_failed_generic,
                    R.string.masking_rules_error_save_failed,
                    composer
            );
            composer.endReplaceableGroup(false);
            return stringOrFallback;
        }
        // Any MaskingRulesError subtype other than load, save and delete throws here.
        if (!(error instanceof MaskingRulesDeleteError)) {
            throw CodeHelpers.noWhenBranch(composer, 1948264126, false);
        }
        composer.startReplaceableGroup(1948283371);
        String stringOrFallback = getStringOrFallback(
                ((MaskingRulesDeleteError) error).message,
                R.string.masking_rules_error_delete_failed_generic,
                R.string.masking_rules_error_delete_failed,
                composer
        );
        composer.endReplaceableGroup(false);
        return stringOrFallback;
    }

    /**
     * Builds the execution-rules page from contentHost: a description, then a loading card, a rule
     * list, or nothing. Item events go to a handler that captures contentHost and content.
     */
    public static final void ExecutionRulesContent(ContentHost contentHost, Function3 content, Composer composer, int changed) {
        composer.startRestartGroup(741879949);
        int dirty;
        // Flags the caller already supplied in bits 0x6 are trusted. contentHost is compared here
        // only when those bits are absent.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(contentHost) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same rule applies to content in bits 0x30: 32 means changed and 16 unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }

        // Skipping is allowed only when the masked value is 18 (16 | 2), meaning both parameters
        // were reported unchanged and bit 0 is clear. A changed contentHost sets 4 instead of 2,
        // which takes bit 2 out of the masked value and forces the body to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean isLoading = contentHost.isLoading;
            List rules = contentHost.rules;
            // The empty-list hint is shown only after loading has finished with no rules. While
            // loading, or when rules exist, the page description is used instead. Each string call
            // carries its own group key because only one of the two runs per pass.
            String description = !isLoading && rules.isEmpty()
                    ? Strings.rememberStringRes(composer, -17927737, R.string.execution_rules_empty_action_hint, composer, false)
                    : Strings.rememberStringRes(composer, -555857340, R.string.execution_rules_page_description, composer, false);
            String loading = ComposeUtils3.getStringRes(R.string.execution_rules_loading, composer);
            List groups;
            // There are three outcomes. Loading gives one grouped card holding a single loading
            // entry, rules give one card list, and a finished empty list gives no sections at all.
            if (contentHost.isLoading) {
                groups = ColorListUtils.singletonListOf(new SettingsSection(
                        null,
                        SettingsSectionLayout.GroupedCard,
                        ColorListUtils.singletonListOf(new LoadingEntry(loading, 2))
                ));
            } else if (!rules.isEmpty()) {
                SettingsSectionLayout itemLayout = SettingsSectionLayout.CardList;
                List<SettingsItem> items = new ArrayList<>(CollectionMapper.mapToList(rules, 10));
                Iterator it = rules.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object obj = it.next();
                    int nextIndex = index + 1;
                    // index turns negative only after counting past Integer.MAX_VALUE items, and
                    // that overflow throws rather than producing negative keys.
                    if (index < 0) {
                        ColorListUtils.throwIndexOverflow();
                        throw null;
                    }
                    ExecutionRuleRecord rule = (ExecutionRuleRecord) obj;
                    // Keys come from list position, so reordering rules changes which key each
                    // rule carries. Every item receives !isReadOnly, so a read-only host passes
                    // false for all rules.
                    items.add(new SettingsItem(
                            Strings.indexedKey(index, "execution.rule."),
                            rule.name,
                            null,
                            null,
                            null,
                            !contentHost.isReadOnly,
                            28
                    ));
                    index = nextIndex;
                }
                groups = ColorListUtils.singletonListOf(new SettingsSection(null, itemLayout, items));
            } else {
                groups = EmptyList.b;
            }

            SettingsList settingsList = new SettingsList(description, groups);
            // The click handler captures both contentHost and content, so it is rebuilt when
            // either one changes. 32 in the content slot means content was reported changed.
            boolean invalid = composer.changedInstance(contentHost) | (dirty & 0x70) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == DefaultPoolHolder.DEFAULT_POOL) {
                rememberedValue = new CaseDispatchFunction(contentHost, 24, content);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, null, (Function1) rememberedValue, composer, 8, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PairRestartLambda(changed, 12, contentHost, content);
        }
    }

    /**
     * Compares Calendar.YEAR (1) and Calendar.DAY_OF_YEAR (6) in each calendar's own time zone,
     * ignoring the time of day. 31 December and 1 January differ in year, so they are never the
     * same day.
     */
    public static final boolean isSameDay(Calendar calendar, Calendar calendar2) {
        return calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6);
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
     * Non-blank text is formatted into formatRes as its only argument. Null, empty or
     * whitespace-only text yields the plain fallbackRes string. The two branches use different
     * group keys, so either one can run on a given pass.
     */
    public static final String formattedTextOrFallback(String text, int fallbackRes, int formatRes, Composer composer) {
        if (text != null && !TextUtils.isBlank(text)) {
            composer.startReplaceableGroup(1534973852);
            String formatted = ComposeUtils3.getFormattedStringRes(formatRes, new Object[]{text}, composer);
            composer.endReplaceableGroup(false);
            return formatted;
        }
        return Strings.rememberStringRes(composer, 1534923942, fallbackRes, composer, false);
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

    /**
     * Behaves like formattedTextOrFallback but uses its own group keys.
     */
    public static final String formatTextOrDefault(String text, int fallbackRes, int formatRes, Composer composer) {
        if (text != null && !TextUtils.isBlank(text)) {
            composer.startReplaceableGroup(1257485650);
            String formatted = ComposeUtils3.getFormattedStringRes(formatRes, new Object[]{text}, composer);
            composer.endReplaceableGroup(false);
            return formatted;
        }
        return Strings.rememberStringRes(composer, 1257435740, fallbackRes, composer, false);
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
     * The null and non-null branches use different group keys. This keeps the slot table aligned
     * when resId switches between null and a value. A null resId always yields null.
     */
    public static final String resolveStringOrNull(Integer resId, SlotComposer composer) {
        if (resId == null) {
            composer.startReplaceGroup(-1809710281);
            composer.endGroup(false);
            return null;
        }
        composer.startReplaceGroup(-1809710280);
        String s = ComposeUtils3.stringResource(resId.intValue(), composer);
        composer.endGroup(false);
        return s;
    }

    /**
     * Confirmation dialog for deleting a masking rule. It is visible only while deleteConfirmation
     * is non-null.
     */
    public static final void DeleteMaskingRuleDialog(DeleteConfirmation deleteConfirmation, Function0 onDismiss,
            Function0 onConfirm, SlotComposer composer, int changed) {
        composer.startRestartGroup(1463893174);
        // Each parameter contributes 4/32/256 when changed and 2/16/128 when unchanged. The body
        // is skipped only when dirty & 0x93 equals 146, meaning all three are unchanged and the
        // call is not forced.
        int dirty = changed | (composer.changed(deleteConfirmation) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128);
        boolean visible = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The dialog is still composed when there is no confirmation, but hidden. Its strings
            // are resolved either way, and a missing name is formatted as an empty string.
            if (deleteConfirmation == null) {
                visible = false;
            }
            String title = ComposeUtils3.stringResource(R.string.masking_rules_delete_dialog_title, composer);
            String targetName;
            if (deleteConfirmation != null) {
                targetName = deleteConfirmation.name;
            } else {
                targetName = null;
            }
            String text = ComposeUtils3.stringResource(R.string.masking_rules_delete_dialog_text,
                    new Object[]{targetName == null ? "" : targetName}, composer);
            String cancelLabel = ComposeUtils3.stringResource(R.string.delete_dialog_cancel, composer);
            String confirmLabel = ComposeUtils3.stringResource(R.string.delete_dialog_confirm, composer);
            // Shifting by 15 moves the onDismiss bits (0x70) to parameter slot 6 (0x380000) and
            // the onConfirm bits (0x380) to slot 7 (0x1c00000), matching their positions in
            // confirmDialog. dirty & 0x70 also keeps onDismiss in slot 1, because it is passed
            // twice: once as the dismiss request and once as the cancel action.
            int shifted = dirty << 15;
            ConfirmDialogs.confirmDialog(visible, onDismiss, title, text, cancelLabel, confirmLabel, onDismiss, onConfirm,
                    null, false, composer, dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ZafiroContentLambda(deleteConfirmation, onDismiss, onConfirm, changed, 16);
        }
    }

    /**
     * Section heading in the theme's label style and muted color, padded 16 horizontally and 12
     * vertically.
     */
    public static final void SectionLabel(String text, SlotComposer composer, int changed) {
        composer.startRestartGroup(-433783708);
        // Only the text parameter is compared. The padding modifier is built here and passed as
        // static (0x30).
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            CompositionLocalKey themeKey = ThemeLocals.localTheme;
            HashKey labelStyle = ((ThemeState) composer.consume(themeKey)).typography.labelStyle;
            long labelColor = ((ThemeState) composer.consume(themeKey)).colors.mutedText;
            TextCompose.Text(text, ComposeUtils2.padding(ModifierCompanion.instance, 16.0F, 12.0F), labelColor, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, dirty & 0xe | 0x30, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextLabelAction(changed, text, 5);
        }
    }

    /**
     * Detail screen for a single masking rule. It wires scaffold actions to the shared view model
     * and starts the load, sync and close effects.
     */
    public static final void MaskingRuleDetailContent(MaskingRuleItem rule, Function0 onBack, SlotComposer composer,
            int changed) {
        // rule.id is read before the restart group opens, so a null rule fails before any group is
        // started.
        String ruleId = rule.id;
        composer.startRestartGroup(-541373951);
        int dirty;
        // When the caller's flags carry no information about rule, it is compared now. Bit 8
        // chooses instance comparison over equality.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changed(rule) : composer.changedInstance(rule)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onBack) ? 32 : 16) : dirty;
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // Resolve the view model from the current owner
            ViewModelHolder owner = (ViewModelHolder) composer.consume(ViewModelOwnerLocal.current);
            Object name = MaskingRulesSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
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
            if (ownerChanged || rememberedModel == empty) {
                ViewModelInfo store = owner.viewModelInfo;
                CreationExtras extras;
                if (owner instanceof ViewModelOwner) {
                    extras = ((ScopeProvider) (ViewModelOwner) owner).defaultExtras();
                } else {
                    extras = EmptyContext.INSTANCE;
                }
                LogHolder provider = Strings.createLogHolder(store, extras, store, factory, extras);
                rememberedModel = Strings.getViewModel(ReflectionFactory.INSTANCE, MaskingRulesSettingsViewModel.class,
                        provider, key, composer);
            }
            MaskingRulesSettingsViewModel viewModel = (MaskingRulesSettingsViewModel) rememberedModel;
            StateHolder uiState = androidx.compose.runtime.g.a(viewModel.uiState(), composer);
            Object[] inputs = new Object[0];
            Object initialValue = composer.rememberedValue();
            if (initialValue == empty) {
                initialValue = new DefaultProvider(9);
                composer.updateRememberedValue(initialValue);
            }
            // rememberSaveable has no inputs, so the dialog state is created once and restored
            // after recreation rather than reset by recomposition.
            StateSlot dialogState = (StateSlot) ComposeUtils4.rememberSaveable(inputs, (Function0) initialValue, composer, 48);
            boolean isNew = rule.isNew;
            boolean firstChanged = composer.changed(uiState);
            Object firstAction = composer.rememberedValue();
            if (firstChanged || firstAction == empty) {
                firstAction = new ValueAction(uiState, 7);
                composer.updateRememberedValue(firstAction);
            }
            Function0 onFirst = (Function0) firstAction;
            boolean secondChanged = composer.changed(uiState);
            Object secondAction = composer.rememberedValue();
            if (secondChanged || secondAction == empty) {
                secondAction = new ValueAction(uiState, 8);
                composer.updateRememberedValue(secondAction);
            }
            Function0 onSecond = (Function0) secondAction;
            boolean deleteChanged = composer.changedInstance(viewModel);
            Object deleteAction = composer.rememberedValue();
            if (deleteChanged || deleteAction == empty) {
                deleteAction = new ViewModelAction(viewModel, 3);
                composer.updateRememberedValue(deleteAction);
            }
            Function0 onDelete = (Function0) deleteAction;
            boolean thirdChanged = composer.changed(uiState);
            Object thirdAction = composer.rememberedValue();
            if (thirdChanged || thirdAction == empty) {
                thirdAction = new ValueAction(uiState, 9);
                composer.updateRememberedValue(thirdAction);
            }
            Function0 onThird = (Function0) thirdAction;
            boolean saveChanged = composer.changedInstance(viewModel);
            Object saveAction = composer.rememberedValue();
            if (saveChanged || saveAction == empty) {
                saveAction = new ViewModelAction(viewModel, 4);
                composer.updateRememberedValue(saveAction);
            }
            EditorScaffold.detailScaffold(isNew, onFirst, onBack, onSecond, onDelete, null, onThird, (Function0) saveAction,
                    ComposableLambdas.composableLambda(97315802, new ZafiroContentLambda(dialogState, viewModel, uiState, 17),
                            composer),
                    composer, flags << 3 & 0x380 | 0x6000000, 32);
            int ruleFlags = flags & 0xe;
            // The rule counts as changed when the caller marked it different (4), or when it was
            // passed as uncertain (bit 8) and is now a different instance.
            boolean ruleChanged = ruleFlags == 4 || (flags & 8) != 0 && composer.changedInstance(rule);
            boolean loadChanged = composer.changedInstance(viewModel) | ruleChanged;
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new MaskingRuleDetailContentKt$MaskingRuleDetailContent$7$1(rule, viewModel, null);
                composer.updateRememberedValue(loadEffect);
            }
            // Keyed on the rule id, so loading restarts only when a different rule is shown, not
            // when the same rule changes.
            ComposeHelpers.launchedEffect(composer, ruleId, (Function2) loadEffect);
            Integer itemCount = ((MaskingRulesSettingsUiState) uiState.getValue()).items.size();
            Boolean isNewKey = rule.isNew;
            boolean syncChanged = (ruleFlags == 4 || (flags & 8) != 0 && composer.changedInstance(rule))
                    | composer.changedInstance(viewModel);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new MaskingRuleDetailContentKt$MaskingRuleDetailContent$8$1(rule, viewModel, null);
                composer.updateRememberedValue(syncEffect);
            }
            // Reruns when the rule id, the number of items or the isNew flag changes, for example
            // after a save adds the rule to the list.
            ComposeHelpers.launchedEffect(ruleId, itemCount, isNewKey, (Function2) syncEffect, composer);
            // (flags & 0x70) == 32 means onBack changed. That rebuilds the lambda, but the effect
            // is keyed on the view model alone, so a running effect keeps the onBack and dialog
            // state it started with.
            boolean closeChanged = composer.changedInstance(viewModel) | (flags & 0x70) == 32 | composer.changed(dialogState);
            Object closeEffect = composer.rememberedValue();
            if (closeChanged || closeEffect == empty) {
                closeEffect = new MaskingRuleDetailContentKt$MaskingRuleDetailContent$9$1(viewModel, onBack, dialogState, null);
                composer.updateRememberedValue(closeEffect);
            }
            ComposeHelpers.launchedEffect(composer, viewModel, (Function2) closeEffect);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RuleDetailRestart(rule, onBack, changed, 0);
        }
    }

    /**
     * Editor form for a masking rule. Field edits go to the given callbacks, and the save label
     * and description come from resources.
     */
    public static final void MaskingRuleEditorContent(MaskingRulesSettingsUiState uiState, MaskingEditableField editableData,
            Function0 onBack, Function1 onTagChange, Function1 onMatchTypeChange, Function1 onToastText,
            Function1 onActionChange, Function0 onSave, SlotComposer composer, int changed) {
        composer.startRestartGroup(-1260683768);
        // editableData is compared by its ordinal, with null mapped to -1, so changing from null
        // to a value counts as a change.
        int dirty = changed | (composer.changedInstance(uiState) ? 4 : 2)
                | (composer.changed(editableData == null ? -1 : editableData.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onBack) ? 256 : 128) | (composer.changedInstance(onTagChange) ? 2048 : 1024)
                | (composer.changedInstance(onMatchTypeChange) ? 16384 : 8192)
                | (composer.changedInstance(onToastText) ? 131072 : 65536)
                | (composer.changedInstance(onActionChange) ? 1048576 : 524288)
                | (composer.changedInstance(onSave) ? 8388608 : 4194304);
        // 0x492492 is the "unchanged" bit of all eight slots. The body is skipped only when every
        // parameter is unchanged and the call is not forced.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // The form is disabled while a save is in progress, and the inline error is turned
            // into a message for display.
            EditorForm.editor(ComposeUtils3.stringResource(R.string.masking_rules_save_action, composer), editableData, onBack,
                    onSave, ComposeUtils3.stringResource(R.string.masking_rules_editor_description, composer),
                    maskingRulesErrorMessage(uiState.inlineError, composer), !uiState.isSaving,
                    ComposableLambdas.composableLambda(-1193028445, new ComposeContentLambda(uiState, onTagChange,
                            onMatchTypeChange, onToastText, onActionChange, 4), composer),
                    composer, dirty & 0x70 | 0xc00000 | dirty & 0x380 | dirty >> 12 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EditorBlock(uiState, editableData, onBack, onTagChange, onMatchTypeChange, onToastText,
                    onActionChange, onSave, changed, 0);
        }
    }


    public static final SpacingValues ContentSpacing = new SpacingValues(3.0F, 3.0F);

    public static final void MaskingRulesSettingsPage(Function4 onNavigateBack, UiComposer composer, int changed) {
        // This group key identifies the call site. Changing it drops everything remembered under
        // this function.
        composer.startRestartGroup(683775105);
        // Each parameter gets a two-bit slot in dirty: 4 means changed, 2 means unchanged. Bit 0
        // comes from the caller and forces execution.
        int dirty = (composer.changedInstance(onNavigateBack) ? 4 : 2) | changed;
        // The body is skipped only when onNavigateBack's slot reads exactly 2 (unchanged) and bit
        // 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Resolve the view model from the current owner and DI scope
            ViewModelHolder owner = (ViewModelHolder) composer.consume(OwnerLocals.VIEW_MODEL_OWNER);
            Object name = MaskingRulesSettingsViewModel.class.getName();
            // Every changed and rememberedValue call consumes the next slot in order. The sequence
            // and count of these calls must be identical on every composition, or remembered
            // values get read back into the wrong variables.
            boolean nameChanged = composer.changed(name) | composer.changed(null);
            Object rememberedName = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            // The remembered name is reused unless a key changed or the slot still holds the EMPTY
            // marker from first composition.
            if (!nameChanged && rememberedName != empty) {
                name = rememberedName;
            } else {
                composer.updateRememberedValue(name);
            }
            String key = (String) name;
            boolean scopeChanged = composer.changed(null);
            Object rememberedScope = composer.rememberedValue();
            DiScope scope = (DiScope) (scopeChanged || rememberedScope == empty
                    ? ComposeSupport.currentScope(composer) : rememberedScope);
            boolean modelChanged = composer.changed(owner) | composer.changed(key) | composer.changed(scope);
            Object rememberedModel = composer.rememberedValue();
            // The view model is looked up again only when the owner, key or DI scope changes.
            // Otherwise the remembered instance is reused.
            if (modelChanged || rememberedModel == empty) {
                ModelStore store = owner.store;
                ModelExtras extras;
                // Default extras are taken from the owner only when it provides them. All other
                // owners get the empty extras.
                if ((Object) owner instanceof ExtrasProvider) {
                    extras = ((ExtrasOwner) (ExtrasProvider) (Object) owner).getDefaultExtras();
                } else {
                    extras = EmptyModelExtras.INSTANCE;
                }
                ModelFactory factory = ComposeSupport.createFactory(store, extras, store, scope, extras);
                rememberedModel = ComposeSupport.resolveViewModel(ClassResolver.DEFAULT,
                        MaskingRulesSettingsViewModel.class, factory, key, composer);
            }
            MaskingRulesSettingsViewModel viewModel = (MaskingRulesSettingsViewModel) (BaseViewModel) rememberedModel;
            ObservedState stateHolderState = androidx.compose.runtime.g.a(viewModel.getStateHolder(), composer);
            String stringRes = StringResources.string(R.string.masking_rules_editor_title_create, composer);
            UpdatedState updatedOnNavigate = androidx.compose.runtime.g.l(onNavigateBack, composer);
            boolean titleChanged = composer.changed(stringRes);
            Object rememberedValue = composer.rememberedValue();
            if (titleChanged || rememberedValue == empty) {
                // The top bar config is rebuilt only when the title string changes. It holds
                // updatedOnNavigate, not onNavigateBack directly.
                TopBarConfig topBar = new TopBarConfig(null, null, null, null,
                        new ActionButton(AppIcons.add(), new TitledClickAction(stringRes, updatedOnNavigate, 2),
                                "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(topBar);
                rememberedValue = topBar;
            }
            TopBarHost.provide((TopBarConfig) rememberedValue, composer, 0);
            boolean effectChanged = composer.changedInstance(viewModel);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new MaskingRulesSettingsContentKt$MaskingRulesSettingsContent$1$1(viewModel, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function2 loadEffect = (Function2) rememberedEffect;
            // The effect key is a constant. The remembered lambda is replaced only when the view
            // model instance changes.
            Effects.launched(composer, EffectKeys.UNIT, loadEffect);
            MaskingRulesUiState state = (MaskingRulesUiState) stateHolderState.getValue();
            boolean actionChanged = composer.changedInstance(viewModel);
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == empty) {
                rememberedAction = new TaggedCallback(17, viewModel);
                composer.updateRememberedValue(rememberedAction);
            }
            // Shifting left by 3 moves onNavigateBack's bits 1-3 into the callee's second slot
            // (bits 4-6). The state slot is left 0, so MaskingRulesContent compares the state
            // itself.
            MaskingRulesContent(state, onNavigateBack, (Function2) rememberedAction, composer, dirty << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, recomposition re-invokes this function with the same
        // arguments and the original changed flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new FunctionRestartLambda(onNavigateBack, changed, 0);
        }
    }

    public static final void MaskingRulesContent(MaskingRulesUiState state, Function4 onNavigateBack, Function2 onAction,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-897132732);
        int dirty;
        // A slot of 0 means the caller did not know whether the argument changed, so it is
        // compared here. Any nonzero slot from the caller is trusted as is.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onNavigateBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onAction) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low two bits of the three parameter slots. 146 (0x92) means all
        // three are unchanged and nothing forces a run, and only that case skips the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean loading = state.isLoading;
            List items = state.rules;
            int groupKey;
            int descriptionRes;
            // The empty-list hint shows only once loading has finished with no rules. While
            // loading, the normal page description is used.
            if (!loading && items.isEmpty()) {
                groupKey = 1143886332;
                descriptionRes = R.string.masking_rules_empty_action_hint;
            } else {
                groupKey = 1100642415;
                descriptionRes = R.string.masking_rules_page_description;
            }
            // Each branch uses its own group key, so switching between the two descriptions
            // replaces the group instead of reusing the other branch's slots.
            String description = ComposeSupport.groupedString(composer, groupKey, descriptionRes, composer, false);
            String loadingString = StringResources.string(R.string.masking_rules_loading, composer);
            List sections;
            // There are three outcomes: while loading, one grouped card with a single loading
            // item; when rules exist, one card list with one entry per rule; when empty and idle,
            // no sections at all.
            if (state.isLoading) {
                sections = ListBuilders.listOf(new SettingsSection(null, SettingsSectionLayout.GroupedCard,
                        ListBuilders.listOf(new LoadingItem(loadingString, 2))));
            } else if (!items.isEmpty()) {
                SettingsSectionLayout cardList = SettingsSectionLayout.CardList;
                ArrayList rules = new ArrayList<>(CollectionMapper.sizeOrDefault(items, 10));
                Iterator iterator = items.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // index goes negative only after more than Integer.MAX_VALUE items. In that
                    // case the overflow helper throws before any entry is added.
                    if (index < 0) {
                        ListBuilders.throwIndexOverflow();
                        throw null;
                    }
                    MaskingRule entry = (MaskingRule) item;
                    // Entry keys are derived from the position, not from the rule. Every entry is
                    // disabled while a save is in progress.
                    rules.add(new SettingsEntry(ComposeSupport.indexedKey(index, "masking.rule."), entry.title, null,
                            entry.summary, null, !state.isSaving, 20));
                    index = nextIndex;
                }
                sections = ListBuilders.listOf(new SettingsSection(null, cardList, rules));
            } else {
                sections = EmptyList.INSTANCE;
            }
            SettingsList content = new SettingsList(description, sections);
            androidx.compose.runtime.internal.a animationKey = ComposableLambdas.rememberComposableLambda(-369337130,
                    new StateLambda(5, state), composer);
            // (dirty & 0x70) == 32 means onNavigateBack changed, and (dirty & 0x380) == 256 means
            // onAction changed. Either one, or a new state instance, rebuilds the remembered
            // lambda.
            boolean invalid = composer.changedInstance(state) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
            Object seal = composer.rememberedValue();
            if (invalid || seal == ComposerMarkers.EMPTY) {
                seal = new TaggedLambda(state, onNavigateBack, onAction, 21);
                composer.updateRememberedValue(seal);
            }
            SettingsLayouts.AnimatedSection(content, null, null, animationKey, null, (Function1) seal, composer, 3080,
                    22);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new GroupRestarter(state, onNavigateBack, onAction, changed, 13);
        }
    }

    public static final void MemoryDeleteDialog(MemoryEntry state, Function0 onDismiss, Function0 onDelete,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-2097176699);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDelete) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String string;
            // A null entry hides the dialog. The text still formats with "" so the format argument
            // is never null.
            if (state != null) {
                string = state.content;
            } else {
                string = null;
            }
            String content = string == null ? "" : string;
            boolean visible = state != null;
            String stringRes = StringResources.string(R.string.memory_delete_dialog_title, composer);
            String formattedString = StringResources.formattedString(R.string.memory_delete_dialog_text,
                    new Object[]{content}, composer);
            String string2 = StringResources.string(R.string.memory_delete_dialog_cancel, composer);
            String string3 = StringResources.string(R.string.memory_delete_dialog_confirm, composer);
            int shifted = dirty << 15;
            ConfirmDialogs.ConfirmDialog(visible, onDismiss, stringRes, formattedString, string2, string3, onDismiss,
                    onDelete, null, false, composer, dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new GroupRestarter(state, onDismiss, onDelete, changed, 14);
        }
    }

    public static final void MemoryErrorMessage(MemoryError error, UiComposer composer, int changed) {
        composer.startRestartGroup(-351002679);
        int dirty = changed | (composer.changed(error) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String errorMessage;
            if (error instanceof MemoryLoadFailed) {
                composer.startReplaceGroup(1988846803);
                String detail = ((MemoryLoadFailed) error).message;
                // Both branches open exactly one replace group, with different keys, so the group
                // structure stays balanced whichever way detail resolves.
                if (detail == null) {
                    detail = ComposeSupport.groupedString(composer, 1988849644, R.string.error_memory_load_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(1988849117);
                    composer.endGroup(false);
                }
                errorMessage = StringResources.formattedString(R.string.memory_error_load_failed,
                        new Object[]{detail}, composer);
                composer.endGroup(false);
            } else if (error instanceof MemorySaveFailed) {
                composer.startReplaceGroup(1988852659);
                String detail = ((MemorySaveFailed) error).message;
                if (detail == null) {
                    detail = ComposeSupport.groupedString(composer, 1988855500, R.string.error_memory_save_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(1988854973);
                    composer.endGroup(false);
                }
                errorMessage = StringResources.formattedString(R.string.memory_error_save_failed,
                        new Object[]{detail}, composer);
                composer.endGroup(false);
            } else {
                // Any MemoryError other than the three handled kinds throws here instead of
                // rendering.
                if (!(error instanceof MemoryDeleteFailed)) {
                    throw ComposerErrors.noBranch(composer, 1988845381, false);
                }
                composer.startReplaceGroup(1988858581);
                String detail = ((MemoryDeleteFailed) error).message;
                if (detail == null) {
                    detail = ComposeSupport.groupedString(composer, 1988861484, R.string.error_memory_delete_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(1988860957);
                    composer.endGroup(false);
                }
                errorMessage = StringResources.formattedString(R.string.memory_error_delete_failed,
                        new Object[]{detail}, composer);
                composer.endGroup(false);
            }
            ThemeLocal providerKey = ThemeLocals.THEME;
            TextAppearance typography = ((ThemeState) composer.consume(providerKey)).typography.body;
            TextComponents.Text(errorMessage, null, ((ThemeState) composer.consume(providerKey)).colors.error, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, typography, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new TaggedCallback(changed, 19, error);
        }
    }

    public static final void CaptionText(String text, UiComposer composer, int changed) {
        composer.startRestartGroup(703167293);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ThemeLocal providerKey = ThemeLocals.THEME;
            TextAppearance typography = ((ThemeState) composer.consume(providerKey)).typography.body;
            long color = ((ThemeState) composer.consume(providerKey)).colors.secondaryText;
            // The text's own change bits are forwarded unchanged. The modifier's slot is given a
            // fixed value.
            TextComponents.Text(text, SettingsLayouts.padded(ModifierRoot.INSTANCE, 16.0F, 12.0F), color, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, typography, composer, dirty & 0xe | 0x30, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new IntTextLambda(changed, text, 6);
        }
    }

    public static final void MemorySettingsPage(int changed, UiComposer composer) {
        composer.startRestartGroup(-1062335909);
        // With no parameters, changed alone decides. Any nonzero flag runs the body, and only 0
        // allows a skip.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // Resolve the view model from the current owner and DI scope
            ViewModelHolder owner = (ViewModelHolder) composer.consume(OwnerLocals.VIEW_MODEL_OWNER);
            Object name = MemorySettingsViewModel.class.getName();
            boolean nameChanged = composer.changed(name) | composer.changed(null);
            Object rememberedName = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            if (!nameChanged && rememberedName != empty) {
                name = rememberedName;
            } else {
                composer.updateRememberedValue(name);
            }
            String stateKey = (String) name;
            boolean scopeChanged = composer.changed(null);
            Object rememberedScope = composer.rememberedValue();
            DiScope scope = (DiScope) (scopeChanged || rememberedScope == empty
                    ? ComposeSupport.currentScope(composer) : rememberedScope);
            boolean modelChanged = composer.changed(owner) | composer.changed(stateKey) | composer.changed(scope);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                ModelStore store = owner.store;
                ModelExtras extras;
                if ((Object) owner instanceof ExtrasProvider) {
                    extras = ((ExtrasOwner) (ExtrasProvider) (Object) owner).getDefaultExtras();
                } else {
                    extras = EmptyModelExtras.INSTANCE;
                }
                ModelFactory factory = ComposeSupport.createFactory(store, extras, store, scope, extras);
                rememberedModel = ComposeSupport.resolveViewModel(ClassResolver.DEFAULT,
                        MemorySettingsViewModel.class, factory, stateKey, composer);
            }
            MemorySettingsViewModel model = (MemorySettingsViewModel) (BaseViewModel) rememberedModel;
            ObservedState stateHolderState = androidx.compose.runtime.g.a(model.getStateHolder(), composer);
            // The top bar is remembered per model only. Its callbacks receive the updatedState and
            // updatedModel holders rather than the values read during this composition.
            UpdatedState updatedState = androidx.compose.runtime.g.l((MemoryUiState) stateHolderState.getValue(),
                    composer);
            UpdatedState updatedModel = androidx.compose.runtime.g.l(model, composer);
            boolean topBarChanged = composer.changed(model);
            Object rememberedValue = composer.rememberedValue();
            if (topBarChanged || rememberedValue == empty) {
                TopBarConfig topBar = new TopBarConfig(null, null, null, null,
                        new ActionButton(AppIcons.add(), new MemorySettingsAction(model, 0), "Add Button"), null,
                        new TopBarCallbacks(new UpdatedStateLambda(updatedState, 1),
                                new PairStateLambda(updatedState, updatedModel, 2)),
                        false, 943);
                composer.updateRememberedValue(topBar);
                rememberedValue = topBar;
            }
            TopBarHost.provide((TopBarConfig) rememberedValue, composer, 0);
            boolean effectChanged = composer.changedInstance(model);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new MemorySettingsContentKt$MemorySettingsContent$1$1(model, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function2 loadEffect = (Function2) rememberedEffect;
            Effects.launched(composer, EffectKeys.UNIT, loadEffect);
            MemoryUiState state = (MemoryUiState) stateHolderState.getValue();
            // Each callback below is remembered in its own slot and rebuilt only when the model
            // instance changes. The integer tag selects which model action it performs.
            boolean key1 = composer.changedInstance(model);
            Object remembered1 = composer.rememberedValue();
            if (key1 || remembered1 == empty) {
                remembered1 = new MemoryInputAction(model, 0);
                composer.updateRememberedValue(remembered1);
            }
            Function1 onContentChange = (Function1) remembered1;
            boolean key2 = composer.changedInstance(model);
            Object remembered2 = composer.rememberedValue();
            if (key2 || remembered2 == empty) {
                remembered2 = new MemoryInputAction(model, 1);
                composer.updateRememberedValue(remembered2);
            }
            Function1 onEnabledChange = (Function1) remembered2;
            boolean key3 = composer.changedInstance(model);
            Object remembered3 = composer.rememberedValue();
            if (key3 || remembered3 == empty) {
                remembered3 = new MemoryInputAction(model, 2);
                composer.updateRememberedValue(remembered3);
            }
            Function1 onDescriptionChange = (Function1) remembered3;
            boolean key4 = composer.changedInstance(model);
            Object remembered4 = composer.rememberedValue();
            if (key4 || remembered4 == empty) {
                remembered4 = new MemorySettingsAction(model, 2);
                composer.updateRememberedValue(remembered4);
            }
            Function0 onDismissEditor = (Function0) remembered4;
            boolean key5 = composer.changedInstance(model);
            Object remembered5 = composer.rememberedValue();
            if (key5 || remembered5 == empty) {
                remembered5 = new MemorySettingsAction(model, 3);
                composer.updateRememberedValue(remembered5);
            }
            Function0 onSaveEditor = (Function0) remembered5;
            boolean key6 = composer.changedInstance(model);
            Object remembered6 = composer.rememberedValue();
            if (key6 || remembered6 == empty) {
                remembered6 = new MemorySettingsAction(model, 4);
                composer.updateRememberedValue(remembered6);
            }
            Function0 onDismissDelete = (Function0) remembered6;
            boolean key7 = composer.changedInstance(model);
            Object remembered7 = composer.rememberedValue();
            if (key7 || remembered7 == empty) {
                remembered7 = new MemorySettingsAction(model, 1);
                composer.updateRememberedValue(remembered7);
            }
            // Passing 0 leaves every slot unknown, so MemoryPageContent compares all eight
            // arguments itself.
            MemoryPageContent(state, onContentChange, onEnabledChange, onDescriptionChange, onDismissEditor,
                    onSaveEditor, onDismissDelete, (Function0) remembered7, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new IntLambda(changed, 6);
        }
    }

    public static final void MemoryPageContent(MemoryUiState state, Function1 onContentChange,
            Function1 onEnabledChange, Function1 onDescriptionChange, Function0 onDismissEditor,
            Function0 onSaveEditor, Function0 onDismissDelete, Function0 onConfirmDelete, UiComposer composer,
            int changed) {
        composer.startRestartGroup(2082965451);
        // Slot i occupies bits 3i+1 to 3i+3; for example, onConfirmDelete changed sets bit 23
        // (8388608).
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2)
                | (composer.changedInstance(onContentChange) ? 32 : 16)
                | (composer.changedInstance(onEnabledChange) ? 256 : 128)
                | (composer.changedInstance(onDescriptionChange) ? 2048 : 1024)
                | (composer.changedInstance(onDismissEditor) ? 16384 : 8192)
                | (composer.changedInstance(onSaveEditor) ? 131072 : 65536)
                | (composer.changedInstance(onDismissDelete) ? 1048576 : 524288)
                | (composer.changedInstance(onConfirmDelete) ? 8388608 : 4194304);
        // Each of the eight parameters owns three bits starting at bit 1, and 0x492493 keeps bit 0
        // plus the low two bits of every slot. 4793490 is 0x492492, meaning all eight slots read
        // "unchanged" (2) and the force bit is clear. Only then is the body skipped.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            boolean loading = state.isLoading;
            MemoryEditDialogState dialogState = state.editDialog;
            // The empty description is used only when not loading and the memory list is empty.
            PageLayouts.DescribedPage(!loading && state.memories.isEmpty()
                    ? ComposeSupport.groupedString(composer, 275055713, R.string.memory_page_empty_description,
                            composer, false)
                    : ComposeSupport.groupedString(composer, -63296209, R.string.memory_page_description, composer,
                            false),
                    null, null, null,
                    ComposableLambdas.rememberComposableLambda(914788609,
                            new ListContentLambda(state, onContentChange, onEnabledChange, 6), composer),
                    composer, 24576, 14);
            // The editor is shown only while editDialog is non-null. Its text falls back to ""
            // when absent.
            boolean visible = dialogState != null;
            String value = null;
            // A null dialog or a null index selects the create title. Any index selects the edit
            // title.
            String stringRes = StringResources.string((dialogState != null ? dialogState.index : null) == null
                    ? R.string.memory_editor_title_create : R.string.memory_editor_title_edit, composer);
            String label = StringResources.string(R.string.memory_field_content, composer);
            if (dialogState != null) {
                value = dialogState.value;
            }
            String text = value == null ? "" : value;
            String hint = StringResources.string(R.string.memory_field_content_hint, composer);
            String saveLabel = StringResources.string(R.string.memory_save_action, composer);
            boolean enabled = !state.isSaving;
            // enabled is passed to two parameters, so both turn off together while saving.
            DialogComposables.ZafiroInputDialog(visible, onDismissEditor, stringRes, text, onDescriptionChange, hint,
                    saveLabel, onSaveEditor, null, label, null, null, enabled, enabled, false, 0, 5, false, composer,
                    dirty >> 9 & 0x70 | dirty << 3 & 0xe000 | dirty << 6 & 0x1c00000, 1597440, 167168);
            // Bits 19-24 (onDismissDelete, onConfirmDelete) shift down to bits 4-9, the dialog's
            // second and third slots. The state slot stays zero, so the dialog compares
            // pendingDelete itself.
            MemoryDeleteDialog(state.pendingDelete, onDismissDelete, onConfirmDelete, composer, dirty >> 15 & 0x3f0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new MemoryContentRestarter(state, onContentChange, onEnabledChange,
                    onDescriptionChange, onDismissEditor, onSaveEditor, onDismissDelete, onConfirmDelete, changed);
        }
    }

    public static final void TonedSurface(boolean active, Function0 content, UiComposer composer, int changed) {
        composer.startRestartGroup(-1852097722);
        int dirty = (composer.changedBoolean(active) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        // 0x13 keeps bit 0 plus the active and content slots. 18 (0x12) means both are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColorLocal contentColor = ContentColorLocals.CONTENT_COLOR;
            long primary = ((ThemeState) composer.consume(ThemeLocals.THEME)).colors.primary;
            // Descendants of content read the theme's primary color as their content color.
            LocalProviders.provide(contentColor.provides(new ColorValue(primary)),
                    ComposableLambdas.rememberComposableLambda(-791494650, new ToggleLambda(content, active), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new ToggleLambda(active, content, changed);
        }
    }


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


    public static final void configureEditableField(ConfigState state, boolean editable, ConfigureEditableField field, Function0 function,
            Function1 function1, Function1 function2, Function1 function3, Function1 function4, Function1 function5,
            Function1 function6, Function1 function7, Function1 function8, Function0 function9, Function0 function10,
            Function1 function11, Function1 function12, Function1 function13, Function0 function14,
            Function0 function15, Function0 function16, Function1 function17, ComposerHandle composer, int flags) {
        composer.startRestartGroup(-2062163790);
        int dirtyStep1 = flags | (composer.changedInstance(state) ? 4 : 2) | (composer.changedBoolean(editable) ? 32 : 16)
                | (composer.changedInt(field == null ? -1 : field.ordinal()) ? 256 : 128) | (composer.changedInstance(function) ? 2048 : 1024)
                | (composer.changedInstance(function1) ? 16384 : 8192);
        int dirtyStep2 = dirtyStep1 | (composer.changedInstance(function2) ? 131072 : 65536);
        int dirtyStep3 = dirtyStep2 | (composer.changedInstance(function3) ? 1048576 : 524288);
        int dirtyStep4 = dirtyStep3 | (composer.changedInstance(function4) ? 8388608 : 4194304);
        int dirty = dirtyStep4 | (composer.changedInstance(function5) ? 67108864 : 33554432) | (composer.changedInstance(function6) ? 536870912 : 268435456);
        int dirtyHigh = (composer.changedInstance(function7) ? 4 : 2) | (composer.changedInstance(function8) ? 32 : 16) | (!composer.changedInstance(function9) ? 128 : 256)
                | (composer.changedInstance(function10) ? 2048 : 1024) | (!composer.changedInstance(function11) ? 8192 : 16384)
                | (composer.changedInstance(function12) ? 131072 : 65536) | (composer.changedInstance(function13) ? 1048576 : 524288)
                | (composer.changedInstance(function14) ? 8388608 : 4194304) | (composer.changedInstance(function15) ? 67108864 : 33554432);
        // Each argument owns a 3-bit slot in dirty starting at bit 1 (state bits 1-3, editable
        // bits 4-6, field bits 7-9, and so on). The slot holds 2 when the composer saw that
        // argument unchanged and 4 when it changed, shifted into place. The body is skipped only
        // when bit 0 is clear and every checked slot reads 2. 0x12492492 is that pattern for the
        // ten slots in dirty, and 0x2492492 is the same for function7..function15 in dirtyHigh.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyHigh & 0x2492493) != 38347922)) {
            ConfigurePagePolicy policy;
            // Read-only pages use a fixed policy. Editable pages take all three flags from
            // editPolicy.isVisible(), so those flags are either all on or all off.
            if (!editable) {
                policy = new ConfigurePagePolicy(true, false, true);
            } else {
                EditPolicy editPolicy = state.editPolicy;
                // This throws NullPointerException when the state has no edit policy, before any
                // policy is built.
                editPolicy.getClass();
                policy = new ConfigurePagePolicy(editPolicy.isVisible(), editPolicy.isVisible(), editPolicy.isVisible());
            }
            String saveLabel = ComposeUtils3.getStringRes(R.string.ui_settings_configure_save, composer);
            String description = ComposeUtils3.getStringRes(R.string.ui_settings_configure_description, composer);
            String subtitle = resolveSubtitle(state.subtitleSource, composer);
            // The save bar's enabled flag is false whenever the state is busy.
            boolean enabled = !state.busy;
            androidx.compose.runtime.internal.a form = ComposableLambdas.remember(877547447,
                    new ConfigureFormBody(state, function1, function11, function10, policy, function2, function3, function4, function5,
                    function9, function15, function8, function6, function7, function12, function13), composer);
            int shiftedDirty = dirty >> 3;
            // dirty >> 3 moves field from slot 2 (0x380) to slot 1 (0x70) and function from slot 3
            // (0x1c00) to slot 2 (0x380), matching their positions in render. dirtyHigh >> 12
            // moves function14 from bits 22-24 down to slot 3 (0x1c00), its fourth-argument
            // position. 0xc00000 is a fixed value in the eighth argument's slot, the form lambda.
            ConfigureSaveBar.render(saveLabel, field, function, function14, description, subtitle, enabled, form, composer,
                    shiftedDirty & 0x380 | (shiftedDirty & 0x70 | 0xc00000) | dirtyHigh >> 12 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing needs to re-run this function alone. Otherwise
        // the restart object captures every argument and the original flags so the composer can
        // call it again.
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new ConfigureContentRestart(state, editable, field, function, function1, function2, function3, function4, function5, function6,
                    function7, function8, function9, function10, function11, function12, function13, function14,
                    function15, function16, function17, flags);
        }
    }

    public static final void deleteSkillDialog(SkillDeleteTarget target, Function0 function, Function0 function1, ComposerHandle composer, int flags) {
        composer.startRestartGroup(802576283);
        int dirty = flags | (composer.changed(target) ? 4 : 2) | (composer.changedInstance(function) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128);
        boolean visible = true;
        // The mask 0x93 covers bit 0 and the low two bits of each of the three slots. 146 = 2 + 16
        // + 128: every argument reported unchanged and no forced run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // A null target hides the dialog rather than leaving it out of the composition.
            if (target == null) {
                visible = false;
            }
            String title = ComposeUtils3.getStringRes(R.string.skill_delete_dialog_title, composer);
            String name;
            if (target != null) {
                name = target.name;
            } else {
                name = null;
            }
            // The format argument is never null; a null target formats with an empty name.
            String text = ComposeUtils3.getFormattedString(R.string.skill_delete_dialog_text, new Object[]{name == null ? "" : name}, composer);
            String cancelLabel = ComposeUtils3.getStringRes(R.string.delete_dialog_cancel, composer);
            String confirmLabel = ComposeUtils3.getStringRes(R.string.delete_dialog_confirm, composer);
            // 0x70 keeps function in slot 1, its second-argument position. The << 15 moves
            // function's slot 1 to slot 6 (0x380000) and function1's slot 2 to slot 7 (0x1c00000),
            // matching the seventh and eighth arguments.
            int shiftedDirty = dirty << 15;
            ComposeUtils.LabeledCardSection(visible, function, title, text, cancelLabel, confirmLabel, function, function1, null, false, composer,
                    dirty & 0x70 | 0x380000 & shiftedDirty | shiftedDirty & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new ZafiroContentLambda(target, function, function1, flags, 22);
        }
    }

    public static final void skillDetailContent(SkillDetailPage page, Function0 function, ComposerHandle composer, int flags) {
        page.getClass();
        function.getClass();
        composer.startRestartGroup(305917408);
        int partialDirty;
        // A caller that already knows page's state sets bits 1-2. Otherwise it is compared here,
        // by instance when bit 3 is set and by equality when it is clear.
        if ((flags & 6) == 0) {
            partialDirty = (((flags & 8) == 0 ? composer.changed(page) : composer.changedInstance(page)) ? 4 : 2) | flags;
        } else {
            partialDirty = flags;
        }
        int dirty = (flags & 0x30) == 0 ? partialDirty | (composer.changedInstance(function) ? 32 : 16) : partialDirty;
        // 18 = 2 + 16: both page and function reported unchanged, with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Resolve the view model from the current store owner, keyed by its class name
            StoreOwner owner = (StoreOwner) composer.consume(StoreOwnerLocals.OWNER);
            // The key is the class name alone with no per-page part, so every skill page under the
            // same owner resolves with the same key.
            Object name = SkillSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            // Remembered values are read back by position within this group. Every
            // rememberedValue/updateRememberedValue pair below must keep its order, because
            // inserting or removing one shifts all later slots.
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
            // The model is looked up again only when the owner, key or scope changes; otherwise
            // the remembered instance is reused across recompositions.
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
                rememberedModel = ModelSupport.resolveModel(ProviderDefaults.INSTANCE, SkillSettingsViewModel.class, provider, modelKey, composer);
            }
            SkillSettingsViewModel viewModel = (SkillSettingsViewModel) (ModelBase) rememberedModel;
            MutableValueState uiState = androidx.compose.runtime.g.a(viewModel.getStateHolder(), composer);
            boolean stateChanged = composer.changed(uiState);
            Object rememberedAction1 = composer.rememberedValue();
            // Each action is rebuilt only when the object it captures (uiState or viewModel)
            // changes, so callees receive the same lambda across recompositions.
            if (stateChanged || rememberedAction1 == empty) {
                rememberedAction1 = new SkillStateAction(uiState, 19);
                composer.updateRememberedValue(rememberedAction1);
            }
            Function0 function1 = (Function0) rememberedAction1;
            boolean stateChanged2 = composer.changed(uiState);
            Object rememberedAction2 = composer.rememberedValue();
            if (stateChanged2 || rememberedAction2 == empty) {
                rememberedAction2 = new SkillStateAction(uiState, 20);
                composer.updateRememberedValue(rememberedAction2);
            }
            Function0 function2 = (Function0) rememberedAction2;
            boolean modelInstanceChanged = composer.changedInstance(viewModel);
            Object rememberedAction3 = composer.rememberedValue();
            if (modelInstanceChanged || rememberedAction3 == empty) {
                rememberedAction3 = new SkillModelAction(viewModel, 1);
                composer.updateRememberedValue(rememberedAction3);
            }
            Function0 function3 = (Function0) rememberedAction3;
            boolean stateChanged3 = composer.changed(uiState);
            Object rememberedAction4 = composer.rememberedValue();
            if (stateChanged3 || rememberedAction4 == empty) {
                rememberedAction4 = new SkillStateAction(uiState, 21);
                composer.updateRememberedValue(rememberedAction4);
            }
            Function0 function4 = (Function0) rememberedAction4;
            boolean modelInstanceChanged2 = composer.changedInstance(viewModel);
            Object rememberedAction5 = composer.rememberedValue();
            if (modelInstanceChanged2 || rememberedAction5 == empty) {
                rememberedAction5 = new SkillModelAction(viewModel, 2);
                composer.updateRememberedValue(rememberedAction5);
            }
            Function0 function5 = (Function0) rememberedAction5;
            androidx.compose.runtime.internal.a body = ComposableLambdas.remember(-1725725703, new SkillDetailBody(viewModel, 23, uiState), composer);
            boolean callbackMatched = true;
            // 0x6000006 puts a fixed value in the first and ninth arguments' slots. dirty << 3 &
            // 0x380 moves function from slot 1 to slot 2, its position here. The trailing 32 sets
            // bit 5, the position of the null sixth argument.
            SystemModeIcon.render(false, function1, function, function2, function3, null, function4, function5, body, composer,
                    0x6000006 | dirty << 3 & 0x380, 32);
            String skillKey = page.skillKey;
            // (dirty & 0xe) == 4 means the caller reported page changed. With bit 3 set, the
            // instance is compared here instead. The effect itself is keyed on skillKey.
            boolean loadChanged = composer.changedInstance(viewModel) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(page));
            Object rememberedLoad = composer.rememberedValue();
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = new SkillDetailContentKt$SkillDetailContent$7$1(viewModel, page, null);
                composer.updateRememberedValue(rememberedLoad);
            }
            ComposeHelpers.rememberEffect(composer, skillKey, (Function2) rememberedLoad);
            // (dirty & 0x70) == 32 means function was reported changed, so the collector is
            // rebuilt with the new callback while staying keyed on viewModel.
            boolean eventsChanged = composer.changedInstance(viewModel) | ((dirty & 0x70) != 32 ? false : callbackMatched);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsChanged || rememberedEvents == empty) {
                rememberedEvents = new SkillDetailContentKt$SkillDetailContent$8$1(viewModel, function, null);
                composer.updateRememberedValue(rememberedEvents);
            }
            ComposeHelpers.rememberEffect(composer, viewModel, (Function2) rememberedEvents);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new SwitchableFunction2(page, function, flags, 0);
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
     * Shows the skill editor. Save is enabled only when the name is not blank, the draft loaded
     * without error, and no save or delete is running.
     */
    public static final void SkillEditorPage(SkillEditorState state, Function1 onNameChange, Function0 onSave,
            Composer composer, int changed) {
        composer.startRestartGroup(-1181473143);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2)
                | (composer.changedInstance(onNameChange) ? 32 : 16) | (composer.changedInstance(onSave) ? 256 : 128);
        // 0x93 is bit 0 plus the low bit of each of the three slots. A value of 146 means all
        // three parameters are unchanged and nothing is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            SkillDraft draft = state.draft;
            SkillError error = state.error;
            // A load failure disables saving even with a valid name, so a draft that never loaded
            // cannot be written back.
            boolean valid = !StringChecks.isBlank(draft.name) && !(error instanceof LoadFailed);
            String description = StringResources.stringResource(R.string.skill_editor_description, composer);
            String source = state.draft.source;
            boolean canSave = valid && !state.saving && !state.deleting;
            String saveLabel = StringResources.stringResource(R.string.skill_save_action, composer);
            boolean saving = state.saving;
            String errorText;
            // Every error variant is shown as a formatted template around a message. A variant
            // without its own message falls back to a default string resource.
            if (error == null) {
                composer.startReplaceGroup(-2140314441);
                composer.endReplaceGroup(false);
                errorText = null;
            } else if (error instanceof LoadFailed) {
                composer.startReplaceGroup(-761777425);
                LoadFailed loadFailed = (LoadFailed) error;
                String message = loadFailed.message;
                if (message == null) {
                    composer.startReplaceGroup(-761774615);
                    message = StringResources.stringResource(loadFailed.messageResId, composer);
                } else {
                    composer.startReplaceGroup(-761775142);
                }
                composer.endReplaceGroup(false);
                errorText = StringResources.formattedStringResource(R.string.skill_error_load_failed,
                        new Object[]{message}, composer);
                composer.endReplaceGroup(false);
            } else if (error instanceof SaveFailed) {
                composer.startReplaceGroup(-761771633);
                String message = ((SaveFailed) error).message;
                if (message == null) {
                    message = ComposeHelpers.groupedStringResource(composer, -761768823,
                            R.string.error_skill_save_failed, composer, false);
                } else {
                    composer.startReplaceGroup(-761769350);
                    composer.endReplaceGroup(false);
                }
                errorText = StringResources.formattedStringResource(R.string.skill_error_save_failed,
                        new Object[]{message}, composer);
                composer.endReplaceGroup(false);
            } else {
                // Only LoadFailed, SaveFailed and DeleteFailed are handled. Any other error
                // subtype throws here.
                if (!(error instanceof DeleteFailed)) {
                    throw ComposeErrors.unexpectedBranch(composer, -761779471, false);
                }
                composer.startReplaceGroup(-761765775);
                String message = ((DeleteFailed) error).message;
                if (message == null) {
                    message = ComposeHelpers.groupedStringResource(composer, -761762903,
                            R.string.error_skill_delete_failed, composer, false);
                } else {
                    composer.startReplaceGroup(-761763430);
                    composer.endReplaceGroup(false);
                }
                errorText = StringResources.formattedStringResource(R.string.skill_error_delete_failed,
                        new Object[]{message}, composer);
                composer.endReplaceGroup(false);
            }
            SkillEditorComponents.editor(description, source, canSave, onNameChange, saveLabel, onSave, null, saving,
                    errorText, composer, dirty << 6 & 0x1c00 | dirty << 9 & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SkillEditorRestart(state, onNameChange, onSave, changed, 23);
        }
    }

    /**
     * Lists the built-in tools of one group with toggles backed by a view model looked up in the
     * current store owner.
     */
    public static final void ToolGroupDetailPage(ToolGroupDetailState toolGroup, Function0 onBack, Function1 onToggle,
            Composer composer, int changed) {
        composer.startRestartGroup(1986466718);
        int dirty;
        // The group's change status is computed only when the caller left slot bits 1 and 2 empty.
        // Bit 3 selects identity comparison instead of equality.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(toolGroup) : composer.changedInstance(toolGroup)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 256 : 128;
        }
        // 0x83 covers bit 0 and the low bits of slots 0 and 2. The skip check therefore looks only
        // at toolGroup and onToggle.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x83) != 130)) {
            // Resolves the view model from the current store owner.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(ViewModelLocals.localViewModelStoreOwner);
            Object key = BuiltinToolGroupDetailViewModel.class.getName();
            // The key is the view model class name. It is re-remembered only when the key changes
            // or nothing was stored yet.
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String viewModelKey = (String) key;
            boolean factoryChanged = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ViewModelFactory factory = (ViewModelFactory) (factoryChanged || rememberedFactory == empty
                    ? ComposeHelpers.defaultFactory(composer) : rememberedFactory);
            // A new owner, key or factory forces a fresh lookup. Otherwise the remembered instance
            // is reused across recompositions.
            boolean viewModelChanged = composer.changed(owner) | composer.changed(viewModelKey)
                    | composer.changed(factory);
            Object viewModel = composer.rememberedValue();
            if (viewModelChanged || viewModel == empty) {
                ViewModelStore store = owner.viewModelStore;
                CreationExtras extras;
                // Creation extras come from the owner when it supplies defaults; otherwise an
                // empty set is used.
                if ((Object) owner instanceof DefaultExtrasProvider) {
                    extras = ((ExtrasOwner) (DefaultExtrasProvider) (Object) owner).getDefaultCreationExtras();
                } else {
                    extras = EmptyCreationExtras.instance;
                }
                ViewModelProvider provider = ComposeHelpers.createProvider(store, extras, store, factory, extras);
                viewModel = ComposeHelpers.getViewModel(ReflectionFactory.instance,
                        BuiltinToolGroupDetailViewModel.class, provider, viewModelKey, composer);
            }
            BuiltinToolGroupDetailViewModel detailViewModel = (BuiltinToolGroupDetailViewModel) viewModel;
            StateHolder uiState = androidx.compose.runtime.g.a(detailViewModel.getState(), composer);
            String groupId = toolGroup.groupId;
            boolean viewModelInstanceChanged = composer.changedInstance(detailViewModel);
            // (dirty & 0xe) == 4 means slot 0 reported changed. With bit 3 set, identity is
            // checked directly instead.
            boolean effectChanged = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(toolGroup))
                    | viewModelInstanceChanged;
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new BuiltinToolGroupDetailContentKt$BuiltinToolGroupDetailContent$1$1(detailViewModel,
                        toolGroup, null);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on groupId, so it restarts only when the group id changes, not
            // on every new lambda instance.
            Effects.launchedEffect(composer, groupId, (Function2) effect);
            SearchResult value = (SearchResult) uiState.getValue();
            boolean showToggles = value.showToggles;
            List tools = value.tools;
            List sections = EmptyList.INSTANCE;
            // Sections are built only when toggles are not shown and there is at least one tool.
            // Otherwise the page shows just the description over an empty list.
            if (!showToggles && !tools.isEmpty()) {
                composer.startReplaceGroup(-323454202);
                SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
                composer.startReplaceGroup(-1534450537);
                ArrayList items = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(tools, 10));
                for (Tool tool : (List<Tool>) tools) {
                    StringResProvider stringResProvider = PromptsStringRes.instance;
                    Number nameResId = PromptsStringRes.getStringId(tool.toolType);
                    String label;
                    if (nameResId == null) {
                        composer.startReplaceGroup(-1352176742);
                        composer.endReplaceGroup(false);
                        label = null;
                    } else {
                        composer.startReplaceGroup(-1352176741);
                        label = StringResources.stringResource(nameResId.intValue(), composer);
                        composer.endReplaceGroup(false);
                    }
                    // A tool with no mapped string resource is labelled with its raw tool type.
                    if (label == null) {
                        label = tool.toolType;
                    }
                    items.add(new BuiltinToolItem(tool.toolType, label, tool.built, tool.enabled,
                            !value.requiresBatteryWhitelist));
                }
                composer.endReplaceGroup(false);
                List extraEntries = EmptyList.INSTANCE;
                // Only the dev_tools group gets the extra entry, appended after its tools.
                if (value.groupId.equals("dev_tools")) {
                    composer.startReplaceGroup(-322784261);
                    extraEntries = Lists.singletonList(new SettingsItem("custom-py-tools-entry",
                            StringResources.stringResource(R.string.tool_custom_py_tools_entry, composer),
                            StringResources.stringResource(R.string.tool_custom_py_tools_entry_summary, composer),
                            null, null, false, 56));
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-322393289);
                    composer.endReplaceGroup(false);
                }
                ArrayList sectionItems = ListOps.plus(items, extraEntries);
                sections = Lists.singletonList(new SettingsSection(null, layout, sectionItems));
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-322305745);
                composer.endReplaceGroup(false);
            }
            SettingsList settingsList = new SettingsList(
                    StringResources.stringResource(R.string.tool_page_description, composer), sections);
            // (dirty & 0x380) == 256 means onToggle changed. Either that or a new view model
            // rebuilds the handler.
            boolean handlerChanged = composer.changedInstance(detailViewModel) | (dirty & 0x380) == 256;
            Object toggleHandler = composer.rememberedValue();
            if (handlerChanged || toggleHandler == empty) {
                toggleHandler = new ToolToggleHandler(detailViewModel, 10, onToggle);
                composer.updateRememberedValue(toggleHandler);
            }
            SettingsSupport.settingsScreen(settingsList, null, null, null, null, (Function1) toggleHandler, composer,
                    8, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolGroupRestart(toolGroup, onBack, onToggle, changed, 0);
        }
    }

    /**
     * Hosts the skills settings page: it loads skills, wires the import launcher into the floating
     * action button, and shows an overwrite prompt on import conflicts.
     */
    public static final void SkillsSettingsContent(Function2 onNavigate, Composer composer, int changed) {
        composer.startRestartGroup(383213509);
        int dirty = changed | (composer.changedInstance(onNavigate) ? 4 : 2);
        // Mask 3 covers the force bit and the low bit of onNavigate's slot. A value of 2 means
        // unchanged and not forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Resolves the view model from the current store owner.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(ViewModelLocals.localViewModelStoreOwner);
            Object key = SkillSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String viewModelKey = (String) key;
            boolean factoryChanged = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ViewModelFactory factory = (ViewModelFactory) (factoryChanged || rememberedFactory == empty
                    ? ComposeHelpers.defaultFactory(composer) : rememberedFactory);
            boolean viewModelChanged = composer.changed(owner) | composer.changed(viewModelKey)
                    | composer.changed(factory);
            Object viewModel = composer.rememberedValue();
            if (viewModelChanged || viewModel == empty) {
                ViewModelStore store = owner.viewModelStore;
                CreationExtras extras;
                if ((Object) owner instanceof DefaultExtrasProvider) {
                    extras = ((ExtrasOwner) (DefaultExtrasProvider) (Object) owner).getDefaultCreationExtras();
                } else {
                    extras = EmptyCreationExtras.instance;
                }
                ViewModelProvider provider = ComposeHelpers.createProvider(store, extras, store, factory, extras);
                viewModel = ComposeHelpers.getViewModel(ReflectionFactory.instance, SkillSettingsViewModel.class,
                        provider, viewModelKey, composer);
            }
            SkillSettingsViewModel skillsViewModel = (SkillSettingsViewModel) viewModel;
            StateHolder uiState = androidx.compose.runtime.g.a(skillsViewModel.getState(), composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean effectChanged = composer.changedInstance(skillsViewModel);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new SkillsSettingsContentKt$SkillsSettingsContent$1$1(skillsViewModel, null);
                composer.updateRememberedValue(effect);
            }
            Function2 loadEffect = (Function2) effect;
            // Keyed on a constant, so the load runs once when this enters composition, not on
            // recomposition.
            Effects.launchedEffect(composer, UnitValue.instance, loadEffect);
            SettingsSupport importContract = new SettingsSupport(1);
            // The import result handler captures both the context and the view model, so a change
            // to either rebuilds it.
            boolean resultHandlerChanged = composer.changedInstance(context) | composer.changedInstance(skillsViewModel);
            Object resultHandler = composer.rememberedValue();
            if (resultHandlerChanged || resultHandler == empty) {
                resultHandler = new SkillImportResultHandler(context, 13, skillsViewModel);
                composer.updateRememberedValue(resultHandler);
            }
            ResultLauncher launcher = androidx.activity.compose.a.d(importContract, (Function1) resultHandler,
                    composer);
            Object fabConfig = composer.rememberedValue();
            // This is remembered with no invalidation inputs. The button keeps the launcher
            // captured on the first composition.
            if (fabConfig == empty) {
                fabConfig = new FabConfig(null, null, null, null,
                        new ActionButtonSpec(IconsFactory.add(), new LaunchImportAction(launcher, 3), "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(fabConfig);
            }
            FabHost.setup((FabConfig) fabConfig, composer, 0);
            SkillConflict conflict = ((SkillEditorState) uiState.getValue()).importConflict;
            // The conflict dialog is shown only while the state holds a pending conflict. Its
            // distinct group keys keep the dialog's slots separate from the no-dialog branch.
            if (conflict != null) {
                composer.startReplaceGroup(292677823);
                String title = StringResources.stringResource(R.string.skill_import_conflict_title, composer);
                String text = StringResources.formattedStringResource(R.string.skill_import_conflict_text,
                        new Object[]{conflict.name}, composer);
                String overwriteLabel = StringResources.stringResource(R.string.skill_import_overwrite, composer);
                String cancelLabel = StringResources.stringResource(R.string.skill_import_cancel, composer);
                // Both conflict actions depend on the specific conflict. A new conflict object
                // rebuilds them, while dismiss depends only on the view model.
                boolean primaryChanged = composer.changedInstance(skillsViewModel) | composer.changedInstance(conflict);
                Object primary = composer.rememberedValue();
                if (primaryChanged || primary == empty) {
                    primary = new ImportConflictActions(skillsViewModel, conflict, 0);
                    composer.updateRememberedValue(primary);
                }
                Function0 primaryAction = (Function0) primary;
                boolean secondaryChanged = composer.changedInstance(skillsViewModel)
                        | composer.changedInstance(conflict);
                Object secondary = composer.rememberedValue();
                if (secondaryChanged || secondary == empty) {
                    secondary = new ImportConflictActions(skillsViewModel, conflict, 1);
                    composer.updateRememberedValue(secondary);
                }
                Function0 secondaryAction = (Function0) secondary;
                boolean dismissChanged = composer.changedInstance(skillsViewModel);
                Object dismiss = composer.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new SkillsViewModelAction(skillsViewModel, 5);
                    composer.updateRememberedValue(dismiss);
                }
                ConfirmDialogs.confirmDialog(true, primaryAction, title, text, cancelLabel, overwriteLabel,
                        secondaryAction, (Function0) dismiss, null, false, composer, 6);
            } else {
                composer.startReplaceGroup(288528349);
            }
            composer.endReplaceGroup(false);
            // State is read again here rather than reusing the earlier read, so the screen gets
            // the current value.
            SkillEditorState value = (SkillEditorState) uiState.getValue();
            boolean eventHandlerChanged = composer.changedInstance(skillsViewModel);
            Object eventHandler = composer.rememberedValue();
            if (eventHandlerChanged || eventHandler == empty) {
                eventHandler = new SkillsEventHandler(4, skillsViewModel);
                composer.updateRememberedValue(eventHandler);
            }
            // dirty << 3 & 0x70 moves onNavigate's status from bits 1 to 3 to bits 4 to 6, the
            // callee's second argument slot.
            SkillsSettingsScreen(value, onNavigate, (Function2) eventHandler, composer, dirty << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SkillsSettingsRestart(changed, onNavigate);
        }
    }


    public static final LiquidInteractiveStyle ContentSpacing = new LiquidInteractiveStyle(3.0F, 3.0F);

    /**
     * Obtains the built-in tool settings view model from the local store owner and renders its
     * state through BuiltinToolsList.
     */
    public static final void BuiltinToolsSettingsContent(Function1 onNavigate, Composer composer, int changed) {
        composer.startRestartGroup(-583883566);
        int dirty = (composer.changedInstance(onNavigate) ? 4 : 2) | changed;
        // With only onNavigate tracked, (dirty & 3) == 2 means onNavigate was reported unchanged
        // and bit 0 is clear, so the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ViewModelHolder holder = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.LOCAL);
            // The view model is stored under its class name.
            Object key = BuiltinToolSettingsViewModel.class.getName();
            boolean keyInvalid = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            // DEFAULT_POOL marks a remembered slot that has never been filled. The key is
            // rewritten when the slot is empty or a tracked input changed.
            if (!keyInvalid && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String s = (String) key;
            boolean factoryInvalid = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ViewModelFactory factory = (ViewModelFactory) (factoryInvalid || rememberedFactory == empty
                    ? Strings.defaultFactory(composer) : rememberedFactory);
            boolean providerInvalid = composer.changed(holder) | composer.changed(s) | composer.changed(factory);
            Object viewModel = composer.rememberedValue();
            // The view model is looked up again only when the owner, the key or the factory
            // changed, or on the first pass.
            if (providerInvalid || viewModel == empty) {
                holder.getClass();
                factory.getClass();
                ViewModelInfo info = holder.info;
                CreationExtras creationExtras;
                // Owners that are not ViewModelOwner get EmptyContext as their creation extras.
                if ((Object) holder instanceof ViewModelOwner) {
                    creationExtras = ((DefaultExtrasOwner) (ViewModelOwner) (Object) holder).getDefaultCreationExtras();
                } else {
                    creationExtras = EmptyContext.INSTANCE;
                }
                ViewModelProvider provider = Strings.createProvider(info, creationExtras, info, factory, creationExtras);
                s.getClass();
                viewModel = Strings.getViewModel(ReflectionFactory.INSTANCE, BuiltinToolSettingsViewModel.class,
                        provider, s, composer);
            }
            BuiltinToolSettingsViewModel toolsViewModel = (BuiltinToolSettingsViewModel) viewModel;
            StateHolder uiState = androidx.compose.runtime.g.a(toolsViewModel.getUiState(), composer);
            boolean effectInvalid = composer.changedInstance(toolsViewModel);
            Object effect = composer.rememberedValue();
            // The effect lambda is rebuilt only when the view model instance changes, so it always
            // captures the current view model.
            if (effectInvalid || effect == empty) {
                effect = new BuiltinToolsSettingsContentKt$BuiltinToolsSettingsContent$1$1(toolsViewModel, null);
                composer.updateRememberedValue(effect);
            }
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, (Function2) effect);
            BuiltinToolsUiState state = (BuiltinToolsUiState) uiState.getValue();
            boolean groupActionInvalid = composer.changedInstance(toolsViewModel);
            Object groupAction = composer.rememberedValue();
            if (groupActionInvalid || groupAction == empty) {
                // Argument 0 builds the callback passed as onGroupAction.
                groupAction = new BuiltinToolsActions(toolsViewModel, 0);
                composer.updateRememberedValue(groupAction);
            }
            Function2 onGroupAction = (Function2) groupAction;
            boolean toolActionInvalid = composer.changedInstance(toolsViewModel);
            Object toolAction = composer.rememberedValue();
            if (toolActionInvalid || toolAction == empty) {
                // Argument 1 builds the callback passed as onToolAction.
                toolAction = new BuiltinToolsActions(toolsViewModel, 1);
                composer.updateRememberedValue(toolAction);
            }
            // Shifting by 9 moves onNavigate's bits from slot 0 into BuiltinToolsList's fourth
            // slot. For example, 4 << 9 = 2048 (changed) and 2 << 9 = 1024 (unchanged).
            BuiltinToolsList(state, onGroupAction, (Function2) toolAction, onNavigate, composer, dirty << 9 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope reruns this function with the caller's original changed mask, not
            // the computed dirty mask.
            scope.composition = new ComposeUpdateLambda(changed, 0, onNavigate);
        }
    }

    /**
     * Shows skills as switch rows, a loading row, or nothing. The header text comes from the error
     * state, or from the loading and empty flags when there is no error.
     */
    public static final void SkillContent(SkillUiState skillUiState, Function2 onToggle, Function2 onAction,
            Composer composer, int changed) {
        composer.startRestartGroup(2112829880);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(skillUiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onAction) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each of the three slots. 146 (0x92) means all three
        // are unchanged and nothing is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            List skills = skillUiState.skills;
            boolean loading = skillUiState.loading;
            List sections;
            if (loading) {
                // Each branch opens a replace group with its own key, so switching between
                // loading, list and empty replaces the subtree instead of reusing slots from
                // another branch.
                composer.startReplaceGroup(-1318941583);
                SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
                String loadingText = ComposeUtils3.getStringRes(R.string.skill_loading, composer);
                List items = CollectionMapper.singletonListOf(new SettingsTextItem(loadingText, 0.0F, 0.0F));
                sections = CollectionMapper.singletonListOf(new SettingsSection(null, layout, items));
                composer.endReplaceGroup(false);
            } else if (!skills.isEmpty()) {
                composer.startReplaceGroup(-1318927064);
                composer.endReplaceGroup(false);
                SettingsSectionLayout layout = SettingsSectionLayout.CardList;
                int size = CollectionSizes.sizeOrDefault(skills, 10);
                ArrayList items = new ArrayList<>(size);
                for (SkillItem skillItem : (List<SkillItem>) skills) {
                    String id = skillItem.id;
                    String name = skillItem.name;
                    String description = skillItem.description;
                    boolean enabled = skillItem.enabled;
                    // readOnly applies to every row. A read-only state shows the switches but not
                    // as editable.
                    boolean editable = !skillUiState.readOnly;
                    items.add(new SkillSwitchItem(id, name, description, enabled, null, editable, 16));
                }
                sections = CollectionMapper.singletonListOf(new SettingsSection(null, layout, items));
            } else {
                composer.startReplaceGroup(-1318911039);
                composer.endReplaceGroup(false);
                sections = EmptyList.INSTANCE;
            }
            SkillState error = skillUiState.error;
            String text;
            if (error instanceof LoadFailed) {
                composer.startReplaceGroup(782065036);
                LoadFailed loadFailed = (LoadFailed) error;
                String message = loadFailed.message;
                // Both branches open a group with a distinct key. This keeps the slot layout
                // aligned when the message flips between null and present.
                if (message == null) {
                    composer.startReplaceGroup(782067846);
                    message = ComposeUtils3.getStringRes(loadFailed.messageRes, composer);
                } else {
                    composer.startReplaceGroup(782067319);
                }
                composer.endReplaceGroup(false);
                text = ComposeUtils3.getFormattedString(R.string.skill_error_load_failed, new Object[]{message}, composer);
                composer.endReplaceGroup(false);
            } else if (error instanceof SaveFailed) {
                composer.startReplaceGroup(782070828);
                String message = ((SaveFailed) error).message;
                if (message == null) {
                    // A null message falls back to a fixed string resource, which is then used as
                    // the argument of the save-failed format.
                    message = Strings.groupedStringResource(composer, 782073638, R.string.error_skill_save_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(782073111);
                    composer.endReplaceGroup(false);
                }
                text = ComposeUtils3.getFormattedString(R.string.skill_error_save_failed, new Object[]{message}, composer);
                composer.endReplaceGroup(false);
            } else if (error instanceof DeleteFailed) {
                composer.startReplaceGroup(782076686);
                String message = ((DeleteFailed) error).message;
                if (message == null) {
                    message = Strings.groupedStringResource(composer, 782079558, R.string.error_skill_delete_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(782079031);
                    composer.endReplaceGroup(false);
                }
                text = ComposeUtils3.getFormattedString(R.string.skill_error_delete_failed, new Object[]{message},
                        composer);
                composer.endReplaceGroup(false);
            } else {
                // A null error means no error. Any other unlisted SkillState subtype throws, so a
                // new subtype needs its own branch here.
                if (error != null) {
                    throw CodeHelpers.noWhenBranch(composer, 782063094, false);
                }
                composer.startReplaceGroup(782081812);
                // Loading and a non-empty list both show the page description, but under different
                // group keys.
                text = loading
                        ? Strings.groupedStringResource(composer, 782082898, R.string.skill_page_description, composer, false)
                        : skills.isEmpty()
                        ? Strings.groupedStringResource(composer, 782085671, R.string.skill_empty, composer, false)
                        : Strings.groupedStringResource(composer, 782087506, R.string.skill_page_description, composer, false);
                composer.endReplaceGroup(false);
            }
            SettingsList settingsList = new SettingsList(text, sections);
            // The handler is rebuilt when the skills list instance changes or when onToggle or
            // onAction was reported changed (32 and 256 are their "changed" values).
            boolean handlerInvalid = composer.changedInstance(skills) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
            Object handler = composer.rememberedValue();
            if (handlerInvalid || handler == DefaultPoolHolder.DEFAULT_POOL) {
                handler = new SettingsItemHandler(skills, onToggle, onAction, 29);
                composer.updateRememberedValue(handler);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, null, (Function1) handler, composer, 8, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new SkillRestartLambda(skillUiState, onToggle, onAction, changed, 18);
        }
    }

    /**
     * Builds one grouped card with group rows first and tool rows after. The header text comes
     * from descriptionRes.
     */
    public static final void BuiltinToolsList(BuiltinToolsUiState builtinToolsUiState, Function2 onGroupAction,
            Function2 onToolAction, Function1 onNavigate, Composer composer, int changed) {
        composer.startRestartGroup(468387413);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(builtinToolsUiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onGroupAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToolAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onNavigate) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 plus the low bit of the four parameter slots. 1170 (0x492) means all
        // four are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startReplaceGroup(250471134);
            Iterable groups = builtinToolsUiState.groups;
            boolean readOnly = builtinToolsUiState.readOnly;
            int groupCount = CollectionSizes.sizeOrDefault(groups, 10);
            ArrayList groupItems = new ArrayList<>(groupCount);
            for (BuiltinToolGroupUiItem group : (Iterable<BuiltinToolGroupUiItem>) groups) {
                boolean editable = !readOnly;
                BuiltinToolGroupMode mode = group.mode;
                int descriptionRes = group.descriptionRes;
                int titleRes = group.titleRes;
                String id = group.id;
                // Ordinal 0 renders a toggle and ordinal 1 a plain entry. Any other
                // BuiltinToolGroupMode throws, so a new mode constant needs a branch here.
                int ordinal = mode.ordinal();
                Object settingsItem;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw CodeHelpers.noWhenBranch(composer, -381740168, false);
                    }
                    composer.startReplaceGroup(-381727371);
                    // Group keys carry a "group:" prefix while tool rows use the bare tool name.
                    // The two cannot collide unless a tool name itself starts with "group:".
                    String key = "group:".concat(id);
                    String title = ComposeUtils3.getStringRes(titleRes, composer);
                    String description = ComposeUtils3.getStringRes(descriptionRes, composer);
                    settingsItem = new SettingsItem(key, title, description, null, null, editable, 24);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-381736976);
                    String key = "group:".concat(id);
                    String title = ComposeUtils3.getStringRes(titleRes, composer);
                    String description = ComposeUtils3.getStringRes(descriptionRes, composer);
                    boolean enabled = group.enabled;
                    settingsItem = new SettingsToggleItem(key, title, description, enabled, editable);
                    composer.endReplaceGroup(false);
                }
                groupItems.add(settingsItem);
            }
            composer.endReplaceGroup(false);
            Iterable tools = builtinToolsUiState.tools;
            int toolCount = CollectionSizes.sizeOrDefault(tools, 10);
            ArrayList toolItems = new ArrayList<>(toolCount);
            for (Tool tool : (Iterable<Tool>) tools) {
                String name = tool.name;
                String description = tool.description;
                boolean enabled = tool.enabled;
                // A tool's name serves as both the row key and its title.
                toolItems.add(new SettingsToggleItem(name, name, description, enabled, !readOnly));
            }
            // Group rows always come before tool rows in the single section.
            ArrayList items = CollectionsKt.concatLists(groupItems, toolItems);
            String scenarioName = builtinToolsUiState.scenarioName;
            int descriptionRes = builtinToolsUiState.descriptionRes;
            String text;
            // Without a scenario name, descriptionRes is read as a plain string. With one, it is
            // formatted with the name as its only argument, so that resource must accept one
            // argument.
            if (scenarioName == null) {
                text = Strings.groupedStringResource(composer, -396063198, descriptionRes, composer, false);
            } else {
                composer.startReplaceGroup(-396001539);
                text = ComposeUtils3.getFormattedString(descriptionRes, new Object[]{scenarioName}, composer);
                composer.endReplaceGroup(false);
            }
            List sections;
            // With no groups and no tools, no section is emitted and only the header text is
            // shown.
            if (!items.isEmpty()) {
                SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
                sections = CollectionMapper.singletonListOf(new SettingsSection(null, layout, items));
            } else {
                sections = EmptyList.INSTANCE;
            }
            SettingsList settingsList = new SettingsList(text, sections);
            // The handler holds only the three callbacks, so the UI state is not part of its
            // invalidation. It is rebuilt when any callback was reported changed (32, 256 and 2048
            // are their "changed" values).
            int handlerInvalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object handler = composer.rememberedValue();
            if (handlerInvalid != 0 || handler == DefaultPoolHolder.DEFAULT_POOL) {
                handler = new SettingsItemHandler(onToolAction, onGroupAction, onNavigate, 3);
                composer.updateRememberedValue(handler);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, null, (Function1) handler, composer, 8, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new ScopeUpdateLambda(builtinToolsUiState, onGroupAction, onToolAction, onNavigate,
                    changed, 1);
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

    public static final ys2 ContentSpacing = new ys2(3.0F, 3.0F);

    /**
     * Parameter codes take three bits each. For rule, bits 0x6 hold 4 or 2. For onBack, bits 0x70
     * hold 32 or 16. Codes already present in changed are kept as given.
     */
    public static final void TakeoverRuleDetail(TakeoverRule rule, Function0 onBack, po1 composer, int changed) {
        String ruleId = rule.id;
        composer.Y(1435799032);
        int ruleDirty;
        if ((changed & 6) == 0) {
            ruleDirty = changed | (((changed & 8) == 0 ? composer.f(rule) : composer.h(rule)) ? 4 : 2);
        } else {
            ruleDirty = changed;
        }
        int dirty = (changed & 0x30) == 0 ? ruleDirty | (composer.h(onBack) ? 32 : 16) : ruleDirty;
        // 0x13 picks bit 0 and the low bit of each code. 18 = 16 | 2 is the value when both codes
        // are the "2" variants.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            // Resolve the view model from the current store owner
            ej3 storeOwner = (ej3) composer.j(zs3.a);
            // The view model key is the class name. A cached key is reused unless the check on key
            // or null returns true.
            Object key = TakeoverSettingsViewModel.class.getName();
            boolean keyChanged = composer.f(key) | composer.f(null);
            Object cachedKey = composer.K();
            k8 empty = rb0.a;
            if (!keyChanged && cachedKey != empty) {
                key = cachedKey;
            } else {
                composer.g0(key);
            }
            String viewModelKey = (String) key;
            boolean factoryChanged = composer.f(null);
            Object cachedFactory = composer.K();
            r96 factory = (r96) (factoryChanged || cachedFactory == empty ? b0.f(composer) : cachedFactory);
            boolean viewModelChanged = composer.f(storeOwner) | composer.f(viewModelKey) | composer.f(factory);
            Object cachedViewModel = composer.K();
            // A new view model is looked up only when the owner, key or factory check fires, or
            // the slot is still empty. Otherwise the cached instance is reused.
            if (viewModelChanged || cachedViewModel == empty) {
                u96 store = storeOwner.k;
                oo0 extras;
                if (storeOwner instanceof es1) {
                    extras = ((ea0) storeOwner).j();
                } else {
                    extras = no0.b;
                }
                ik provider = b0.c(store, extras, store, factory, extras);
                cachedViewModel = b0.e(xc4.a, TakeoverSettingsViewModel.class, provider, viewModelKey, composer);
            }
            TakeoverSettingsViewModel model = (TakeoverSettingsViewModel) cachedViewModel;
            fa5 uiState = androidx.compose.runtime.g.a(model.getUiState(), composer);
            // The saved state has no inputs, so it is never re-keyed. The init lambda is cached
            // once so the same instance is passed on every pass.
            Object[] saveableInputs = new Object[0];
            Object cachedInit = composer.K();
            if (cachedInit == empty) {
                cachedInit = new wa5(5);
                composer.g0(cachedInit);
            }
            ji3 savedState = (ji3) w51.G(saveableInputs, (Function0) cachedInit, composer, 48);
            boolean enabled = rule.enabled;
            boolean changed2 = composer.f(uiState);
            Object cached2 = composer.K();
            if (changed2 || cached2 == empty) {
                cached2 = new zo0(uiState, 22);
                composer.g0(cached2);
            }
            Function0 action2 = (Function0) cached2;
            boolean changed3 = composer.f(uiState);
            Object cached3 = composer.K();
            if (changed3 || cached3 == empty) {
                cached3 = new zo0(uiState, 23);
                composer.g0(cached3);
            }
            Function0 action3 = (Function0) cached3;
            boolean changed4 = composer.h(model);
            Object cached4 = composer.K();
            if (changed4 || cached4 == empty) {
                cached4 = new nh5(model, 3);
                composer.g0(cached4);
            }
            Function0 action4 = (Function0) cached4;
            boolean changed5 = composer.f(uiState);
            Object cached5 = composer.K();
            if (changed5 || cached5 == empty) {
                cached5 = new zo0(uiState, 24);
                composer.g0(cached5);
            }
            Function0 action5 = (Function0) cached5;
            boolean changed6 = composer.h(model);
            Object cached6 = composer.K();
            if (changed6 || cached6 == empty) {
                cached6 = new nh5(model, 4);
                composer.g0(cached6);
            }
            // dirty << 3 & 0x380 moves onBack's code from 0x70 into 0x380 to match its third
            // position. For example, 0x20 << 3 = 0x100. 0x6000000 is a fixed code for the content
            // lambda.
            TakeoverLayouts.RuleDetailScaffold(enabled, action2, onBack, action3, action4, null, action5,
                    (Function0) cached6, p16.N(1937109375, new nt2(savedState, model, uiState, 25), composer), composer,
                    dirty << 3 & 0x380 | 0x6000000, 32);
            int ruleBits = dirty & 0xe;
            // The rule is treated as changed when its code is exactly 4, or when bit 8 is set and
            // the check on rule returns true.
            boolean ruleChanged = ruleBits == 4 || (dirty & 8) != 0 && composer.h(rule);
            boolean loadChanged = composer.h(model) | ruleChanged;
            Object cachedLoad = composer.K();
            if (loadChanged || cachedLoad == empty) {
                cachedLoad = new TakeoverRuleDetailContentKt$TakeoverRuleDetailContent$7$1(rule, model, null);
                composer.g0(cachedLoad);
            }
            // The load effect is keyed on ruleId. Its lambda is rebuilt when the rule or model
            // changes, so it always captures the current pair.
            u10.m(composer, ruleId, (Function2) cachedLoad);
            // The rule count and enabled flag are passed with ruleId, so a change to the list size
            // or to the flag reaches the sync effect.
            Integer ruleCount = ((TakeoverUiState) uiState.getValue()).rules.size();
            Boolean enabledValue = rule.enabled;
            boolean syncChanged = (ruleBits == 4 || (dirty & 8) != 0 && composer.h(rule)) | composer.h(model);
            Object cachedSync = composer.K();
            if (syncChanged || cachedSync == empty) {
                cachedSync = new TakeoverRuleDetailContentKt$TakeoverRuleDetailContent$8$1(rule, model, null);
                composer.g0(cachedSync);
            }
            u10.n(ruleId, ruleCount, enabledValue, (Function2) cachedSync, composer);
            // (dirty & 0x70) == 32 means onBack carried code 32. The back lambda is then rebuilt
            // so it captures the new callback.
            boolean backChanged = composer.h(model) | (dirty & 0x70) == 32 | composer.f(savedState);
            Object cachedBack = composer.K();
            if (backChanged || cachedBack == empty) {
                cachedBack = new TakeoverRuleDetailContentKt$TakeoverRuleDetailContent$9$1(model, onBack, savedState, null);
                composer.g0(cachedBack);
            }
            u10.m(composer, model, (Function2) cachedBack);
        } else {
            composer.Q();
        }
        ra4 ra = composer.r();
        if (ra != null) {
            // The restart lambda receives the caller's changed, not dirty, so codes are recomputed
            // on the next run.
            ra.d = new ph5(rule, onBack, changed, 0);
        }
    }

    public static final void HintText(String text, po1 composer, int changed) {
        composer.Y(-1016283644);
        int dirty = changed | (composer.f(text) ? 4 : 2);
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            ra5 themeLocal = g73.a_2;
            xq5 style = ((e73) composer.j(themeLocal)).b.k;
            long color = ((e73) composer.j(themeLocal)).a.w;
            // dirty & 0xe forwards only text's code. 0x30 is a fixed code for the modifier
            // argument.
            aq5.b(text, n6.I(s35.a, 4.0F, 0.0F, 2), color, 0L, null, null, 0L, new dn5(5), 0L, 0, false, 0, 0, null,
                    style, composer, dirty & 0xe | 0x30, 0, 130040);
        } else {
            composer.Q();
        }
        ra4 ra = composer.r();
        if (ra != null) {
            ra.d = new gf6(changed, text, 2);
        }
    }

    public static final void TakeoverEditor(TakeoverUiState draft, TakeoverEditableField field, Function0 onBack,
            Function1 onDisplayNameChange, Function1 onSystemPromptChange, Function1 onUserPromptTemplateChange,
            Function1 onSkipIfTargetAppInForegroundChange, Function0 onSave, po1 composer, int changed) {
        composer.Y(-1049705751);
        // There are eight parameters with three bits each: draft 4/2, field 32/16, through onSave
        // 8388608/4194304. A null field is encoded as ordinal -1, so null differs from every enum
        // value.
        int dirty = changed | (composer.h(draft) ? 4 : 2) | (composer.d(field == null ? -1 : field.ordinal()) ? 32 : 16)
                | (composer.h(onBack) ? 256 : 128) | (composer.h(onDisplayNameChange) ? 2048 : 1024)
                | (composer.h(onSystemPromptChange) ? 16384 : 8192)
                | (composer.h(onUserPromptTemplateChange) ? 131072 : 65536)
                | (composer.h(onSkipIfTargetAppInForegroundChange) ? 1048576 : 524288)
                | (composer.h(onSave) ? 8388608 : 4194304);
        // 0x492493 picks bit 0 and the low bit of every code. 4793490 is
        // 2+16+128+1024+8192+65536+524288+4194304, the sum of all "2" variants.
        if (composer.N(dirty & 1, (0x492493 & dirty) != 4793490)) {
            String title = u51.S(R.string.takeover_save_action, composer);
            String description = u51.S(R.string.takeover_editor_description, composer);
            InlineError error = draft.error;
            String errorMessage;
            // Each error kind maps to its own pair of load, save or delete strings. Any other
            // InlineError subtype throws, so a new subtype needs its own branch here.
            if (error == null) {
                composer.W(-457702545);
                composer.p(false);
                errorMessage = null;
            } else if (error instanceof LoadFailedError) {
                composer.W(262331869);
                errorMessage = formatTextOrDefault(((LoadFailedError) error).message,
                        R.string.takeover_error_load_failed_generic, R.string.takeover_error_load_failed, composer);
                composer.p(false);
            } else if (error instanceof SaveFailedError) {
                composer.W(262339997);
                errorMessage = formatTextOrDefault(((SaveFailedError) error).message,
                        R.string.takeover_error_save_failed_generic, R.string.takeover_error_save_failed, composer);
                composer.p(false);
            } else {
                if (!(error instanceof DeleteFailedError)) {
                    throw zf1.B(composer, 262329878, false);
                }
                composer.W(262348193);
                errorMessage = formatTextOrDefault(((DeleteFailedError) error).message,
                        R.string.takeover_error_delete_failed_generic, R.string.takeover_error_delete_failed, composer);
                composer.p(false);
            }
            // The field and onBack codes stay at 0x70 and 0x380. dirty >> 12 & 0x1c00 moves
            // onSave's code from 0x1c00000 to the fourth slot. Editing is passed as false while
            // the draft is busy.
            EditorLayouts.EditorScaffold(title, field, onBack, onSave, description, errorMessage, !draft.isBusy,
                    p16.N(-1878807314, new a06(draft, onDisplayNameChange, onSystemPromptChange,
                            onUserPromptTemplateChange, onSkipIfTargetAppInForegroundChange, 8), composer),
                    composer, dirty & 0x70 | 0xc00000 | dirty & 0x380 | dirty >> 12 & 0x1c00);
        } else {
            composer.Q();
        }
        ra4 ra = composer.r();
        if (ra != null) {
            ra.d = new c43(draft, field, onBack, onDisplayNameChange, onSystemPromptChange, onUserPromptTemplateChange,
                    onSkipIfTargetAppInForegroundChange, onSave, changed, 2);
        }
    }

    public static final void ConversationHistoryItem(ConversationEntry conversation, boolean isSelected,
            boolean isRunning, boolean isRecycled, long now, boolean isExpanded, ConversationRunState runState,
            Function0 onClick, Function0 onToggleExpanded, String query, String matchedText, gf3 modifier,
            po1 composer, int changed) {
        String previewSource = matchedText;
        String rawTitle = conversation.rawTitle;
        composer.Y(-353761415);
        // Ten parameters are encoded in dirty, from conversation (4/2) to query
        // (536870912/268435456). matchedText spills into dirty1 with 4/2. The 0x30 in dirty1 is a
        // fixed code for modifier.
        int dirty = changed | (composer.f(conversation) ? 4 : 2) | (composer.g(isSelected) ? 32 : 16)
                | (composer.g(isRunning) ? 256 : 128) | (composer.g(isRecycled) ? 2048 : 1024)
                | (composer.e(now) ? 16384 : 8192) | (composer.g(isExpanded) ? 131072 : 65536)
                | (composer.d(runState.ordinal()) ? 1048576 : 524288) | (composer.h(onClick) ? 8388608 : 4194304)
                | (composer.h(onToggleExpanded) ? 67108864 : 33554432) | (composer.f(query) ? 536870912 : 268435456);
        int dirty1 = 0x30 | (composer.f(matchedText) ? 4 : 2);
        // 306783378 is 0x12492492, the sum of all "2" variants in dirty. In dirty1, 0x13 against
        // 18 checks matchedText together with the fixed 0x30.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            String title = u51.S(R.string.ui_conversation_history_untitled, composer);
            boolean rawTitleChanged = composer.f(rawTitle);
            Object cachedParsed = composer.K();
            k8 empty = rb0.a;
            // The title is parsed only when rawTitle changes, so rebuilding the list does not
            // re-parse every row.
            if (rawTitleChanged || cachedParsed == empty) {
                cachedParsed = ConversationTitleParser.parse(rawTitle);
                composer.g0(cachedParsed);
            }
            ParsedConversationTitle parsed = (ParsedConversationTitle) cachedParsed;
            String parsedTitle = parsed.title;
            if (!vc5.t0(parsedTitle)) {
                title = parsedTitle;
            }
            ra5 themeLocal = g73.a_2;
            long accentColor = ((e73) composer.j(themeLocal)).a.a;
            long secondaryColor = ((e73) composer.j(themeLocal)).a.c;
            boolean accentChanged = composer.e(accentColor);
            Object cachedTitleStyle = composer.K();
            if (accentChanged || cachedTitleStyle == empty) {
                ql1 weight = ql1.n;
                cachedTitleStyle = new d85(accentColor, 0L, weight, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, 65530);
                composer.g0(cachedTitleStyle);
            }
            d85 titleHighlight = (d85) cachedTitleStyle;
            // The preview style depends on both colours. Its background is the secondary colour at
            // alpha 0.5, unlike the title style.
            boolean colorsChanged = composer.e(accentColor) | composer.e(secondaryColor);
            Object cachedPreviewStyle = composer.K();
            if (colorsChanged || cachedPreviewStyle == empty) {
                ql1 weight = ql1.n;
                long highlightBackground = o70.b(secondaryColor, 0.5F);
                cachedPreviewStyle = new d85(accentColor, 0L, weight, null, null, null, null, 0L, null, null, null,
                        highlightBackground, null, null, 63482);
                composer.g0(cachedPreviewStyle);
            }
            d85 previewHighlight = (d85) cachedPreviewStyle;
            boolean titleChanged = composer.f(title);
            int queryBits = dirty & 0x70000000;
            // queryBits == 536870912 means query carried the changed code. Both highlighted texts
            // are then rebuilt even if the title is unchanged.
            boolean titleTextChanged = titleChanged | queryBits == 536870912 | composer.f(titleHighlight);
            Object cachedTitleText = composer.K();
            if (titleTextChanged || cachedTitleText == empty) {
                cachedTitleText = !vc5.t0(query) ? r41.v(title, query, titleHighlight) : new ue(title);
                composer.g0(cachedTitleText);
            }
            ue titleText = (ue) cachedTitleText;
            // A null matchedText falls back to the stored preview. The kl0 content therefore
            // receives the source that was actually highlighted.
            if (matchedText == null) {
                previewSource = conversation.preview;
            }
            boolean previewChanged = composer.f(previewSource) | queryBits == 536870912 | composer.f(previewHighlight);
            Object cachedPreviewText = composer.K();
            if (previewChanged || cachedPreviewText == empty) {
                cachedPreviewText = !vc5.t0(query) && !vc5.t0(previewSource)
                        ? r41.v(previewSource, query, previewHighlight) : new ue(previewSource);
                composer.g0(cachedPreviewText);
            }
            ue previewText = (ue) cachedPreviewText;
            ConversationOriginKind originKind = parsed.originKind;
            // Regenerate counts as no origin. Running items never show an origin icon.
            if (originKind == null || originKind == ConversationOriginKind.Regenerate) {
                originKind = null;
            }
            k02 originIcon;
            if (isRunning || originKind == null) {
                originIcon = null;
            } else {
                int ordinal = originKind.ordinal();
                // Ordinals 0 and 1 share one icon and ordinal 2 gets another. Any other ordinal
                // leaves the function through ub.n() before the restart lambda is registered.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        ub.n();
                        return;
                    }
                    originIcon = wg5.i();
                } else {
                    originIcon = ns0.G();
                }
            }
            boolean showBadge = isSelected && !isRunning;
            long updatedAt = conversation.updatedAt;
            // Relative time label for the last update
            composer.W(82010649);
            long elapsed = 0L;
            String timeText;
            // updatedAt of 0 or less yields an empty label.
            if (updatedAt <= 0L) {
                composer.p(false);
                timeText = "";
            } else {
                long difference = now - updatedAt;
                // A negative difference, meaning an update later than now, keeps elapsed at 0 and
                // shows "just now".
                if (difference >= 0L) {
                    elapsed = difference;
                }
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTimeInMillis(now);
                Calendar updatedCalendar = Calendar.getInstance();
                updatedCalendar.setTimeInMillis(updatedAt);
                if (elapsed < 60000L) {
                    timeText = b0.k(composer, 1502834562, R.string.ui_time_just_now, composer, false);
                } else {
                    long minimum = 1L;
                    // The minutes branch is reached only with elapsed ≥ 60000, so minutes is at
                    // least 1. For example, 150000 ms gives 2.
                    if (elapsed < 3600000L) {
                        composer.W(1502836906);
                        long minutes = elapsed / 60000L;
                        timeText = u51.T(R.string.ui_time_minutes_ago, new Object[]{minutes >= 1L ? minutes : minimum},
                                composer);
                        composer.p(false);
                    } else if (isSameDay(updatedCalendar, nowCalendar)) {
                        composer.W(1502841547);
                        long hours = elapsed / 3600000L;
                        timeText = u51.T(R.string.ui_time_hours_ago, new Object[]{hours >= 1L ? hours : minimum},
                                composer);
                        composer.p(false);
                    } else {
                        // The clone keeps nowCalendar unchanged for the year comparison below.
                        Calendar yesterday = (Calendar) nowCalendar.clone();
                        yesterday.add(Calendar.DAY_OF_YEAR, -1);
                        if (isSameDay(updatedCalendar, yesterday)) {
                            timeText = b0.k(composer, 1502846275, R.string.ui_time_yesterday, composer, false);
                        } else if (updatedCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
                            composer.W(1502849761);
                            timeText = DateUtils.formatDateTime(
                                    (Context) composer.j(AndroidCompositionLocals_androidKt.b), updatedAt,
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
                            composer.p(false);
                        } else {
                            composer.W(1502856739);
                            timeText = DateUtils.formatDateTime(
                                    (Context) composer.j(AndroidCompositionLocals_androidKt.b), updatedAt,
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
                            composer.p(false);
                        }
                    }
                }
                composer.p(false);
            }
            // lastRunState starts at the first runState seen. sharedKeyState starts at null. Both
            // persist across recompositions of this item.
            Object cachedRunState = composer.K();
            if (cachedRunState == empty) {
                cachedRunState = androidx.compose.runtime.g.i(runState);
                composer.g0(cachedRunState);
            }
            ji3 lastRunState = (ji3) cachedRunState;
            Object cachedKeyState = composer.K();
            if (cachedKeyState == empty) {
                cachedKeyState = androidx.compose.runtime.g.i(null);
                composer.g0(cachedKeyState);
            }
            ji3 sharedKeyState = (ji3) cachedKeyState;
            // The effect lambda is rebuilt when runState carried code 1048576 or conversation
            // carried code 4. The effect itself is keyed on runState.
            int effectChanged = ((dirty & 0x380000) == 1048576 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object cachedEffect = composer.K();
            if (effectChanged != 0 || cachedEffect == empty) {
                cachedEffect = new ConversationHistoryPageContentKt$ConversationHistoryItem$1$1(runState, conversation,
                        lastRunState, sharedKeyState, null);
                composer.g0(cachedEffect);
            }
            u10.m(composer, runState, (Function2) cachedEffect);
            String keyValue = (String) sharedKeyState.getValue();
            // (dirty & 0x1c00) == 2048 means isRecycled carried its changed code.
            boolean recycledChanged = (dirty & 0x1c00) == 2048;
            boolean sharedKeyChanged = composer.f(keyValue) | recycledChanged | queryBits == 536870912;
            Object cachedSharedKey = composer.K();
            if (sharedKeyChanged || cachedSharedKey == empty) {
                // No shared key while a search query is shown
                if (vc5.t0(query)) {
                    String pendingKey = (String) sharedKeyState.getValue();
                    // A pending key set by the effect wins. Without one, only recycled items get a
                    // key, built from "initial_" and the conversation id. Other items get null.
                    if (pendingKey == null) {
                        if (!isRecycled) {
                            cachedSharedKey = null;
                        } else {
                            pendingKey = b0.B("initial_", conversation.id);
                            cachedSharedKey = pendingKey;
                        }
                    } else {
                        cachedSharedKey = pendingKey;
                    }
                } else {
                    cachedSharedKey = null;
                }
                composer.g0(cachedSharedKey);
            }
            String sharedKey = (String) cachedSharedKey;
            Object cachedShape = composer.K();
            if (cachedShape == empty) {
                cachedShape = new do1(20.0F);
                composer.g0(cachedShape);
            }
            yz4 shape = (yz4) cachedShape;
            // The selection value moves between 0 and 1 over 250 ms. The scale eases to 0.98 when
            // expanded using the given damping and stiffness.
            fa5 selection = androidx.compose.animation.core.b.b(isExpanded ? 1.0F : 0.0F, bt.W(250, 6, null),
                    "conversationItemSelection", composer, 3120, 20);
            fa5 selectionScale = androidx.compose.animation.core.b.b(isExpanded ? 0.98F : 1.0F,
                    bt.S(0.5F, 200.0F, null, 4), "conversationItemSelectionScale", composer, 3504, 16);
            gf3 border = df3.b;
            gf3 background;
            // Only running items get a filled background in the theme colour. Others keep df3.b
            // unchanged.
            if (isRunning) {
                composer.W(947275981);
                background = p66.g(border, ((e73) composer.j(themeLocal)).a.h, shape);
                composer.p(false);
            } else {
                composer.W(947371089);
                composer.p(false);
                background = border;
            }
            // The border is added only while the selection value is above 0. Its width is value ×
            // 2, so 0.5 gives 1 and a full selection gives 2.
            if (((Number) selection.getValue()).floatValue() > 0.0F) {
                composer.W(947454107);
                float borderWidth = ((Number) selection.getValue()).floatValue() * 2.0F;
                long borderColor = ((e73) composer.j(themeLocal)).a.a;
                border = oc4.m(border, borderWidth, new u75(borderColor), shape);
                composer.p(false);
            } else {
                composer.W(947628017);
                composer.p(false);
            }
            ze1 fillWidth = s35.a;
            gf3 outer = modifier.W(fillWidth);
            boolean scaleChanged = composer.f(selectionScale);
            Object cachedScale = composer.K();
            if (scaleChanged || cachedScale == empty) {
                cachedScale = new q5(selectionScale, 2);
                composer.g0(cachedScale);
            }
            // The modifiers chain in this order: caller modifier, fill width, scale layer, shape,
            // background, then border.
            gf3 itemModifier = zo3.S(androidx.compose.ui.graphics.d.a(outer, (Function1) cachedScale), shape)
                    .W(background).W(border);
            fa3 measurePolicy = pt.d(h51.k, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            vw3 localMap = composer.l();
            gf3 materialized = androidx.compose.ui.b.c(composer, itemModifier);
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            rh5.h(composer, measurePolicy, androidx.compose.ui.node.d.f);
            rh5.h(composer, localMap, androidx.compose.ui.node.d.e);
            rh5.h(composer, compositeKeyHash, androidx.compose.ui.node.d.g);
            rh5.g(composer, androidx.compose.ui.node.d.h);
            rh5.h(composer, materialized, androidx.compose.ui.node.d.d);
            ns3 padding = new ns3(16.0F, 10.0F, 16.0F, 10.0F);
            androidx.compose.runtime.internal.a content = p16.N(214571736,
                    new kl0(previewSource, previewText, titleText, runState, originIcon, showBadge, timeText), composer);
            // Shifting by 3 moves onClick's code from 0x1c00000 to 0xe000000 and
            // onToggleExpanded's from 0xe000000 to 0x70000000. This matches their positions in
            // InteractiveCard.
            int shifted = dirty << 3;
            InteractiveCards.InteractiveCard(fillWidth, false, 0.0F, padding, null, sharedKey, 500, shape, onClick,
                    onToggleExpanded, null, null, content, composer,
                    0xe000000 & shifted | 0xd80d86 | shifted & 0x70000000, 3090);
            composer.p(true);
        } else {
            composer.Q();
        }
        ra4 ra = composer.r();
        if (ra != null) {
            // The restart lambda re-invokes the item with every original argument and the caller's
            // changed.
            ra.d = new ll0(conversation, isSelected, isRunning, isRecycled, now, isExpanded, runState, onClick,
                    onToggleExpanded, query, matchedText, modifier, changed);
        }
    }


    /**
     * Resolves the takeover view model for the current owner, keyed by the class name, and
     * collects its UI state. It also installs a top bar with an Add action, starts the model's
     * effect, and renders the rule list.
     */
    public static final void TakeoverSettingsContent(Function4 onAction, UiComposer composer, int changed) {
        onAction.getClass();
        composer.startRestartGroup(1983384821);
        int dirty = (composer.changedInstance(onAction) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ViewModelOwner owner = (ViewModelOwner) composer.consume(LocalViewModelOwner.local);
            Object key = TakeoverSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptySentinel empty = ComposerDefaults.empty;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String viewModelKey = (String) key;
            boolean factoryChanged = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ViewModelFactory factory = (ViewModelFactory) (factoryChanged || rememberedFactory == empty
                    ? ComposeOutlines.defaultFactory(composer) : rememberedFactory);
            boolean modelChanged = composer.changed(owner) | composer.changed(viewModelKey) | composer.changed(factory);
            Object rememberedModel = composer.rememberedValue();
            // A new view model is resolved only when the owner, key or factory changes. Otherwise
            // the remembered instance is reused across recompositions.
            if (modelChanged || rememberedModel == empty) {
                owner.getClass();
                factory.getClass();
                ViewModelStorage store = owner.store;
                ExtrasBundle extras;
                // Owners that supply default extras pass them to the provider; other owners get
                // the empty extras.
                if ((Object) owner instanceof DefaultFactoryOwner) {
                    extras = ((ExtrasSource) (DefaultFactoryOwner) (Object) owner).defaultExtras();
                } else {
                    extras = EmptyExtras.instance;
                }
                ViewModelResolver resolver = ComposeOutlines.createProvider(store, extras, store, factory, extras);
                viewModelKey.getClass();
                rememberedModel = ComposeOutlines.resolveViewModel(ViewModelLoader.instance,
                        TakeoverSettingsViewModel.class, resolver, viewModelKey, composer);
            }
            TakeoverSettingsViewModel model = (TakeoverSettingsViewModel) (BaseViewModel) rememberedModel;
            ObservedState uiState = androidx.compose.runtime.g.a(model.uiState(), composer);
            String title = StringResources.stringResource(R.string.takeover_editor_title_create, composer);
            MutableValueState currentOnAction = androidx.compose.runtime.g.l(onAction, composer);
            boolean titleChanged = composer.changed(title);
            Object rememberedConfig = composer.rememberedValue();
            // The top bar config is rebuilt only when the title text changes. The action receives
            // onAction through currentOnAction rather than the raw parameter.
            if (titleChanged || rememberedConfig == empty) {
                TopBarConfig config = new TopBarConfig(null, null, null, null,
                        new TopBarAction(AppIcons.add(), new ActionContentLambda(title, currentOnAction, 4), "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(config);
                rememberedConfig = config;
            }
            TopBarConfigs.apply((TopBarConfig) rememberedConfig, composer, 0);
            boolean modelInstanceChanged = composer.changedInstance(model);
            Object rememberedEffect = composer.rememberedValue();
            if (modelInstanceChanged || rememberedEffect == empty) {
                rememberedEffect = new TakeoverSettingsContentKt$TakeoverSettingsContent$1$1(model, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function2 effect = (Function2) rememberedEffect;
            // The key is the shared unit value, which stays the same across recompositions.
            // Rebuilding the lambda for a new model therefore does not relaunch this effect.
            ComposeEffects.launchedEffect(composer, UnitValue.instance, effect);
            TakeoverUiState value = (TakeoverUiState) uiState.getValue();
            boolean intentModelChanged = composer.changedInstance(model);
            Object rememberedIntent = composer.rememberedValue();
            if (intentModelChanged || rememberedIntent == empty) {
                rememberedIntent = new ModelPairCallback(9, model);
                composer.updateRememberedValue(rememberedIntent);
            }
            Function2 onIntent = (Function2) rememberedIntent;
            boolean clickModelChanged = composer.changedInstance(model);
            Object rememberedClick = composer.rememberedValue();
            if (clickModelChanged || rememberedClick == empty) {
                rememberedClick = new ModelSingleCallback(model, 4);
                composer.updateRememberedValue(rememberedClick);
            }
            // Shifting by three moves onAction's bits into the second parameter slot of
            // TakeoverRulesContent. Masking with 0x70 leaves the other slots zero, so the callee
            // checks those parameters itself.
            TakeoverRulesContent(value, onAction, onIntent, (Function1) rememberedClick, composer, dirty << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing read here can trigger a restart. Otherwise the block
        // re-invokes this function with the same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRestartLambda(onAction, changed, 1);
        }
    }

    public static final void ConversationHistoryListContent(List conversations, List pins, Map previews,
            String initialKey, String deleteErrorName, boolean selecting, Set selectedIds, String query,
            boolean searching, List searchResults, Function1 onItemClick, Function1 onItemLongClick,
            Function1 onItemDelete, UiModifier modifier, UiComposer composer, int changed, int changed1) {
        composer.startRestartGroup(-2013736303);
        // Each parameter takes three bits of the dirty mask: 4 (or 32, 256, ...) marks it changed
        // and 2 (or 16, 128, ...) marks it unchanged. The first ten parameters fill this int, and
        // the rest go into changed1.
        int dirtyHead = changed | (composer.changedInstance(conversations) ? 4 : 2)
                | (composer.changedInstance(pins) ? 32 : 16);
        boolean previewsChanged = composer.changedInstance(previews);
        int changedBit256 = 256;
        int dirtyWithPreviews = dirtyHead | (previewsChanged ? 256 : 128);
        boolean initialKeyChanged = composer.changed(initialKey);
        int sameBit1024 = 1024;
        int dirty = dirtyWithPreviews | (initialKeyChanged ? 2048 : 1024)
                | (composer.changed(deleteErrorName) ? 16384 : 8192)
                | (composer.changedBoolean(selecting) ? 131072 : 65536)
                | (composer.changedInstance(selectedIds) ? 1048576 : 524288)
                | (composer.changed(query) ? 8388608 : 4194304)
                | (composer.changedBoolean(searching) ? 67108864 : 33554432)
                | (composer.changedInstance(searchResults) ? 536870912 : 268435456);
        int dirty1;
        // A slot that the caller already filled in changed1 is kept as given. Only empty slots are
        // queried here.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onItemClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onItemLongClick) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= !composer.changedInstance(onItemDelete) ? 128 : changedBit256;
        }
        int dirtyAll1 = (changed1 & 0xc00) == 0 ? dirty1 | (composer.changed(modifier) ? 2048 : sameBit1024) : dirty1;
        // The masks select bit 0 plus the high bit of each slot. The comparison fails only when
        // every parameter reads "same" (pattern 010) and no forced recomposition is flagged, and
        // in that case the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyAll1 & 0x493) != 1170)) {
            String deleteError;
            // The two branches use distinct group keys so their slot contents are never confused.
            // The formatted string is only resolved when there is a name to insert.
            if (deleteErrorName == null) {
                composer.startReplaceGroup(885681915);
                composer.end(false);
                deleteError = null;
            } else {
                composer.startReplaceGroup(885681916);
                deleteError = StringResources.formattedStringResource(R.string.ui_conversation_history_delete_error,
                        new Object[]{deleteErrorName}, composer);
                composer.end(false);
            }
            boolean queryBlank = StringChecks.isBlank(query);
            boolean hasQuery = !queryBlank;
            boolean resultsChanged = composer.changed(searchResults);
            Object rememberedHits = composer.rememberedValue();
            EmptySentinel empty = ComposerDefaults.empty;
            if (resultsChanged || rememberedHits == empty) {
                // This list is derived from searchResults even when the query is blank. The
                // blank-query switch below simply ignores it.
                ArrayList hits = new ArrayList<>(CollectionSizes.sizeOrDefault(searchResults, 10));
                rememberedHits = hits;
                Iterator iterator = searchResults.iterator();
                while (iterator.hasNext()) {
                    hits.add(((SearchHit) iterator.next()).conversation);
                }
                composer.updateRememberedValue(rememberedHits);
            }
            List visible = (List) rememberedHits;
            // Without a query the whole history is shown instead of the search hits
            if (queryBlank) {
                visible = conversations;
            }
            boolean resultsChangedForMap = composer.changed(searchResults);
            Object rememberedById = composer.rememberedValue();
            if (resultsChangedForMap || rememberedById == empty) {
                int capacity = kotlin.collections.a.I(CollectionSizes.sizeOrDefault(searchResults, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap hitsByIdMap = new LinkedHashMap<>(initialCapacity);
                rememberedById = hitsByIdMap;
                Iterator iterator = searchResults.iterator();
                while (iterator.hasNext()) {
                    Object hit = iterator.next();
                    // Hits are keyed by conversation id. A duplicate id keeps its first position
                    // in the map but takes the later hit as its value.
                    hitsByIdMap.put(((SearchHit) hit).conversation.id, hit);
                }
                composer.updateRememberedValue(rememberedById);
            }
            Map hitsById = (Map) rememberedById;
            // The sections are keyed only on visible and pins, and the bucket boundaries come from
            // the clock at computation time. Crossing midnight alone does not regroup
            // conversations. Toggling the query swaps visible between the history and the hit
            // list, and that triggers a rebuild.
            boolean sectionsChanged = composer.changed(visible) | composer.changed(pins);
            Object rememberedSections = composer.rememberedValue();
            int keyMatchFlag;
            if (!sectionsChanged && rememberedSections != empty) {
                keyMatchFlag = 1;
            } else {
                // With nothing visible the result is empty, so no Pinned section is shown even
                // when pins exist.
                if (visible.isEmpty()) {
                    rememberedSections = EmptyList.INSTANCE;
                    keyMatchFlag = 1;
                } else {
                    Calendar now = Calendar.getInstance();
                    int pinCapacity = kotlin.collections.a.I(CollectionSizes.sizeOrDefault(pins, 10));
                    int pinInitialCapacity = pinCapacity >= 16 ? pinCapacity : 16;
                    LinkedHashMap pinnedAtById = new LinkedHashMap<>(pinInitialCapacity);
                    for (PinRecord pin : (List<PinRecord>) pins) {
                        // If a conversation id is pinned twice, the later record's pinnedAt wins.
                        pinnedAtById.put(pin.conversationId, pin.pinnedAt);
                    }
                    ArrayList pinnedPairs = new ArrayList<>();
                    // Only conversations that are both visible and pinned get a pair. Their sort
                    // key is the later of the pin time and the update time, so a pinned chat that
                    // is updated after pinning sorts by its update.
                    for (Conversation conversation : (List<Conversation>) visible) {
                        Number pinnedAt = (Long) pinnedAtById.get(conversation.id);
                        Pair pair;
                        if (pinnedAt != null) {
                            Long sortKey = Math.max(pinnedAt.longValue(), conversation.updatedAt);
                            pair = new Pair<>(conversation, sortKey);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            pinnedPairs.add(pair);
                        }
                    }
                    Iterable sortedPairs = IterableOps.sortedWith(pinnedPairs, new ComparatorLambda(20));
                    ArrayList pinned = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedPairs, 10));
                    for (Pair pair : (Iterable<Pair>) sortedPairs) {
                        pinned.add((Conversation) pair.getFirst());
                    }
                    LinkedHashMap byBucket = new LinkedHashMap<>();
                    // Every visible conversation is bucketed, including the pinned ones. A pinned
                    // conversation therefore appears both in the Pinned section and in its time
                    // section.
                    Iterator iterator = visible.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        long updatedAt = ((Conversation) item).updatedAt;
                        now.getClass();
                        TimelineBucket bucket;
                        // A zero or negative timestamp goes straight to Older and is never
                        // compared against the calendar.
                        if (updatedAt <= 0L) {
                            bucket = TimelineBucket.Older;
                        } else {
                            Calendar updated = Calendar.getInstance();
                            updated.setTimeInMillis(updatedAt);
                            if (isSameDay(updated, now)) {
                                bucket = TimelineBucket.Today;
                            } else {
                                Object copy = now.clone();
                                copy.getClass();
                                Calendar weekStart = (Calendar) copy;
                                // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
                                // Clearing them makes the week start fall at midnight rather than
                                // at the current time of day.
                                weekStart.set(11, 0);
                                weekStart.set(12, 0);
                                weekStart.set(13, 0);
                                weekStart.set(14, 0);
                                // Step back to the Monday that starts the current week
                                weekStart.add(6, -((weekStart.get(7) + 5) % 7));
                                // Anything from Monday midnight onward counts as this week.
                                // Today's items never get here because the same-day check runs
                                // first.
                                if (updated.getTimeInMillis() >= weekStart.getTimeInMillis()) {
                                    bucket = TimelineBucket.ThisWeek;
                                } else if (updated.get(1) == now.get(1) && updated.get(2) == now.get(2)) {
                                    bucket = TimelineBucket.ThisMonth;
                                } else {
                                    bucket = TimelineBucket.Older;
                                }
                            }
                        }
                        Object group = byBucket.get(bucket);
                        if (group == null) {
                            group = new ArrayList<>();
                            byBucket.put(bucket, group);
                        }
                        ((List) group).add(item);
                    }
                    keyMatchFlag = 1;
                    EnumEntryList bucketEntries = TimelineBucket.entries;
                    ArrayList bucketSections = new ArrayList<>();
                    // Sections follow the declaration order of TimelineBucket, not the order in
                    // which buckets were first hit. Buckets with no conversations produce no
                    // section.
                    for (TimelineBucket bucket : (Iterable<TimelineBucket>) (ReadOnlyListBase) bucketEntries) {
                        List group = (List) byBucket.get(bucket);
                        TimelineSection section;
                        if (group != null) {
                            section = new TimelineSection(bucket, group);
                        } else {
                            section = null;
                        }
                        if (section != null) {
                            bucketSections.add(section);
                        }
                    }
                    ListBuilder builder = ListOps.newBuilder();
                    // Pinned goes in front of all time sections, and only when at least one
                    // visible conversation is pinned.
                    if (!pinned.isEmpty()) {
                        builder.add(new TimelineSection(TimelineBucket.Pinned, pinned));
                    }
                    builder.addAll(bucketSections);
                    rememberedSections = ListOps.build(builder);
                }
                composer.updateRememberedValue(rememberedSections);
            }
            List sections = (List) rememberedSections;
            boolean pinsChanged = composer.changed(pins);
            Object rememberedPinnedIds = composer.rememberedValue();
            if (pinsChanged || rememberedPinnedIds == empty) {
                ArrayList ids = new ArrayList<>(CollectionSizes.sizeOrDefault(pins, 10));
                Iterator iterator = pins.iterator();
                while (iterator.hasNext()) {
                    ids.add(((PinRecord) iterator.next()).conversationId);
                }
                rememberedPinnedIds = IterableOps.toSet(ids);
                composer.updateRememberedValue(rememberedPinnedIds);
            }
            Set pinnedIds = (Set) rememberedPinnedIds;
            Object[] noInputs = new Object[0];
            Object rememberedDefault = composer.rememberedValue();
            if (rememberedDefault == empty) {
                rememberedDefault = new DefaultValueLambda(14);
                composer.updateRememberedValue(rememberedDefault);
            }
            MutableValueState savedState = (MutableValueState) SaveableValues.rememberSaveable(noInputs,
                    (Function0) rememberedDefault, composer, 48);
            Object[] keyInputs = new Object[0];
            // keyMatchFlag is 1 on every path above, so this is nonzero exactly when initialKey's
            // slot (bits 10 to 12) reads 2048, meaning it reported changed. Only then is the
            // initial-value lambda rebuilt with the new key.
            int keyChanged = (dirty & 0x1c00) != 2048 ? 0 : keyMatchFlag;
            Object rememberedInitial = composer.rememberedValue();
            if (keyChanged != 0 || rememberedInitial == empty) {
                rememberedInitial = new InitialTextLambda(initialKey, 0);
                composer.updateRememberedValue(rememberedInitial);
            }
            MutableValueState keyState = (MutableValueState) SaveableValues.rememberSaveable(keyInputs,
                    (Function0) rememberedInitial, composer, 0);
            boolean keyStateChanged = composer.changed(keyState);
            Object rememberedKeyEffect = composer.rememberedValue();
            if (keyStateChanged || rememberedKeyEffect == empty) {
                rememberedKeyEffect = new ConversationHistoryPageContentKt$ConversationHistoryListContent$1$1(keyState, null);
                composer.updateRememberedValue(rememberedKeyEffect);
            }
            Function2 keyEffect = (Function2) rememberedKeyEffect;
            UnitValue unit = UnitValue.instance;
            ComposeEffects.launchedEffect(composer, unit, keyEffect);
            androidx.compose.foundation.lazy.b listState = LazyListStates.remember(composer);
            ScrollbarState scrollbarState = Scrollbars.rememberState(composer);
            boolean scrollChanged = composer.changed(listState) | composer.changed(scrollbarState);
            Object rememberedSync = composer.rememberedValue();
            // The sync lambda is rebuilt only when the list or scrollbar state object changes.
            if (scrollChanged || rememberedSync == empty) {
                rememberedSync = new ScrollbarSyncLambda(listState, 10, scrollbarState);
                composer.updateRememberedValue(rememberedSync);
            }
            ComposeSupport.runEffect((Function0) rememberedSync, composer, 0);
            // The timestamp state is created once on first composition and never replaced, so
            // later updates must come through the remembered ticker effect.
            Object rememberedNow = composer.rememberedValue();
            if (rememberedNow == empty) {
                rememberedNow = androidx.compose.runtime.g.g(System.currentTimeMillis());
                composer.updateRememberedValue(rememberedNow);
            }
            MutableLongValue nowMillis = (MutableLongValue) rememberedNow;
            Object rememberedTicker = composer.rememberedValue();
            // The ticker is remembered without keys and launched with the unit key, so it is not
            // restarted on recomposition.
            if (rememberedTicker == empty) {
                rememberedTicker = new ConversationHistoryPageContentKt$ConversationHistoryListContent$3$1(nowMillis, null);
                composer.updateRememberedValue(rememberedTicker);
            }
            ComposeEffects.launchedEffect(composer, unit, (Function2) rememberedTicker);
            NodeUpdates.scrollbarContainer(scrollbarState, modifier.then(Sizes.fillMax),
                    ComposableLambdas.remember(-1634083226,
                    new HistoryListBody(listState, hasQuery, sections, searching, savedState, hitsById, pinnedIds,
                    keyState, selectedIds, previews, selecting, onItemLongClick, onItemClick, onItemDelete, query,
                    deleteError, nowMillis), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HistoryListRestart(conversations, pins, previews, initialKey, deleteErrorName, selecting,
                    selectedIds, query, searching, searchResults, onItemClick, onItemLongClick, onItemDelete, modifier,
                    changed, changed1);
        }
    }

    public static final void TakeoverRulesContent(TakeoverUiState uiState, Function4 onAction, Function2 onIntent,
            Function1 onRuleDomainClick, UiComposer composer, int changed) {
        composer.startRestartGroup(631178949);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onIntent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onRuleDomainClick) ? 2048 : 1024;
        }
        boolean noChange = false;
        // 0x493 with 1170 means all four parameter slots read "same" and bit 0 is clear. Only then
        // is the body skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean loading = uiState.loading;
            List rules = uiState.rules;
            int groupKey;
            int descriptionRes;
            // The empty-state hint appears only after loading has finished with no rules. During
            // loading the regular description is shown.
            if (!loading && rules.isEmpty()) {
                groupKey = 972598008;
                descriptionRes = R.string.takeover_empty_action_hint;
            } else {
                groupKey = 85676627;
                descriptionRes = R.string.takeover_page_description;
            }
            String description = ComposeOutlines.groupedStringResource(composer, groupKey, descriptionRes, composer, false);
            String loadingText = StringResources.stringResource(R.string.takeover_loading, composer);
            List sections;
            // Loading takes precedence: while it is set, a single loading entry replaces any rules
            // already present.
            if (uiState.loading) {
                sections = ListOps.listOf(new SettingsSection(null, SettingsSectionLayout.GroupedCard,
                        ListOps.listOf(new LoadingEntry(loadingText, 2))));
            } else if (!rules.isEmpty()) {
                SettingsSectionLayout layout = SettingsSectionLayout.CardList;
                ArrayList entries = new ArrayList<>(CollectionSizes.sizeOrDefault(rules, 10));
                Iterator iterator = rules.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // The index can only go negative by overflowing int, and that is reported
                    // instead of producing wrong keys.
                    if (index < 0) {
                        ListOps.throwIndexOverflow();
                        throw null;
                    }
                    TakeoverRule rule = (TakeoverRule) item;
                    // Keys come from list position, so reordering rules moves keys between rules.
                    // Every entry is disabled while the state is busy.
                    entries.add(new SettingsEntry(ComposeOutlines.indexedKey(index, "takeover.rule."), rule.title, null,
                            rule.enabled, null, !uiState.busy, 20));
                    index = nextIndex;
                }
                sections = ListOps.listOf(new SettingsSection(null, layout, entries));
            } else {
                sections = EmptyList.INSTANCE;
            }
            SettingsPage page = new SettingsPage(description, sections);
            androidx.compose.runtime.internal.a footer = ComposableLambdas.remember(-981677865,
                    new RulesFooterLambda(uiState, onRuleDomainClick, 0), composer);
            // The action lambda is rebuilt when uiState is a new instance or when the onAction
            // slot (32) or onIntent slot (256) reports changed. onRuleDomainClick is only used by
            // the footer.
            boolean actionChanged = composer.changedInstance(uiState) | (dirty & 0x70) == 32
                    | ((dirty & 0x380) == 256 ? true : noChange);
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == ComposerDefaults.empty) {
                rememberedAction = new RuleActionLambda(uiState, onAction, onIntent, 1);
                composer.updateRememberedValue(rememberedAction);
            }
            SettingsLayouts.page(page, null, null, footer, null, (Function1) rememberedAction, composer, 3080, 22);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RulesRestartLambda(uiState, onAction, onIntent, onRuleDomainClick, changed, 10);
        }
    }

    public static final void SectionHeader(String text, UiModifier modifier, String subtitle, UiComposer composer,
            int changed, int defaults) {
        composer.startRestartGroup(285372546);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // Bit 4 of defaults means the caller omitted subtitle. Its slot is then marked static
        // (0x180) and the value becomes null once the body runs.
        int subtitleDefault = defaults & 4;
        String currentSubtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            currentSubtitle = subtitle;
        } else if ((changed & 0x180) == 0) {
            currentSubtitle = subtitle;
            dirty |= composer.changed(subtitle) ? 256 : 128;
        } else {
            currentSubtitle = subtitle;
        }
        // 0x93 with 146 means the three parameter slots read "same" and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (subtitleDefault != 0) {
                currentSubtitle = null;
            }
            // The modifier fills the width, with 16 of horizontal padding and 24 of top padding
            // before the node is measured.
            UiModifier padded = SettingsLayouts.padding(
                    SettingsLayouts.horizontalPadding(modifier.then(Sizes.fillMax), 16.0F, 0.0F, 2), 0.0F,
                    ComposeSupport.topPadding(24.0F, composer, 6, 0), 0.0F,
                    ComposeSupport.bottomPadding(0.0F, composer, 0, 1), 5);
            LayoutPolicy policy = BoxPolicies.measurePolicy(Alignments.boxAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composer, padded);
            UiNodeFactory.companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composer.startReusableNode();
            // A fresh node is created only while inserting. On recomposition the existing node is
            // reused and its policy, locals, hash and modifier are reassigned.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, policy, androidx.compose.ui.node.d.f);
            NodeUpdates.set(composer, locals, androidx.compose.ui.node.d.e);
            NodeUpdates.set(composer, hashCode, androidx.compose.ui.node.d.g);
            NodeUpdates.update(composer, androidx.compose.ui.node.d.h);
            NodeUpdates.set(composer, materialized, androidx.compose.ui.node.d.d);
            ComposeEffects.column(null, null,
                    ComposableLambdas.remember(1527994445, new HeaderContentLambda(text, 0, currentSubtitle), composer),
                    composer, 384, 3);
            // Passing true closes the node opened by startReusableNode, so the start and end calls
            // must stay paired.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarting passes the resolved subtitle together with the original defaults. When
            // the default bit is set, the body resets the subtitle to null again anyway.
            scope.block = new HeaderRestartLambda(text, modifier, currentSubtitle, changed, defaults, 1);
        }
    }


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

    /** 自定义 Python Tool 删除确认框 */
    public static final void CustomPyToolDeleteDialog(PendingToolDeletion deleteState, Function0 onConfirm,
            Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1524005988);
        int dirty = changed | (composer.changed(deleteState) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128);
        // The dialog is visible only while deleteState is non-null. A null name is formatted as an
        // empty string.
        boolean visible = true;
        // 146 is 2 + 16 + 128, which means all three parameters reported "same". A changed
        // deleteState or callback runs the body again.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (deleteState == null) {
                visible = false;
            }
            String title = StringResources.text(R.string.custom_py_tool_delete_dialog_title, composer);
            String toolName;
            if (deleteState != null) {
                toolName = deleteState.name;
            } else {
                toolName = null;
            }
            String text = StringResources.format(R.string.custom_py_tool_delete_dialog_text,
                    new Object[]{toolName == null ? "" : toolName}, composer);
            String cancelText = StringResources.text(R.string.delete_dialog_cancel, composer);
            String confirmText = StringResources.text(R.string.delete_dialog_confirm, composer);
            // Shifting by 15 moves onConfirm's change bits from 0x70 to 0x380000 and onDismiss's
            // bits from 0x380 to 0x1c00000. Those are the slots of the seventh and eighth
            // arguments. onConfirm is also passed second, and its bits stay at 0x70 for that
            // position, so both positions carry the same stability info.
            int shifted = dirty << 15;
            ConfirmDialogs.show(visible, onConfirm, title, text, cancelText, confirmText, onConfirm, onDismiss, null, false,
                    composer, dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DialogRestarter(deleteState, onConfirm, onDismiss, changed, 10);
        }
    }

    /**
     * 可展开时间线节点。点击整行触发 onClick（由调用方负责 toggle 处理），
     * 箭头由 expanded 控制旋转 0°→90°。
     */
    public static final void ExpandableTimelineItem(String title, boolean expanded, Function0 onClick, Modifier modifier,
            ImageVector leadingIcon, Composer composer, int changed) {
        composer.startRestartGroup(2136383739);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedFlag(expanded) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(leadingIcon) ? 16384 : 8192);
        // The body is skipped only when bit 0 is clear and every parameter group reads "same".
        // 9362 is 0x2492, the sum of 2, 16, 128, 1024 and 8192. Any "different" value (4, 32, 256,
        // 16384) breaks the match. The modifier's bits come only from the caller.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The rotation animates toward 90 when expanded and toward 0 when collapsed.
            StateHolder chevronRotation = androidx.compose.animation.core.b.b(expanded ? 90.0F : 0.0F,
                    AnimationSpecs.spring(0.8F, 1500.0F, null, 4), "timelineChevron", composer, 3120, 20);
            CompositionLocalKey themeLocal = BooleanDefaultHolder.theme;
            long tint = ((ThemeState) composer.consume(themeLocal)).colors.primary;
            Modifier clipped = Clipping.clip(modifier, new RoundedShape(14.0F));
            Object source = composer.rememberedValue();
            EmptyMarker empty = DefaultPoolHolder.Empty;
            Modifier padded = LayoutKit.padded(Clickables.clickable(clipped,
                    (InteractionSource) (source == empty ? Strings.newInteractionSource(composer) : source), null, false,
                    null, onClick, 28), 4.0F, 8.0F);
            VerticalAlignment alignment = LifecycleOwnerDefault.centerVertically;
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(UiDefaults.start, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composer, padded);
            Function0 factory = androidx.compose.ui.node.d.b;
            // The existing layout node is reused on recomposition, and a new one is created only
            // while inserting. end(true) below closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.set(composer, rowPolicy, androidx.compose.ui.node.d.f);
            InsetsControllerBase.set(composer, localValues, androidx.compose.ui.node.d.e);
            InsetsControllerBase.set(composer, hashCode, androidx.compose.ui.node.d.g);
            InsetsControllerBase.update(composer, androidx.compose.ui.node.d.h);
            InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
            ModifierRoot base = ModifierRoot.INSTANCE;
            if (leadingIcon != null) {
                // The two branches use different group keys so slot contents stay apart when the
                // icon appears or disappears. end(false) closes whichever group was opened.
                composer.startReplaceGroup(-413683920);
                Icon.draw(leadingIcon, null, SizeKt.size(LayoutKit.paddedEdges(base, 0.0F, 0.0F, 6.0F, 0.0F, 11), 16.0F),
                        tint, composer, dirty >> 12 & 0xe | 0x1b0, 0);
            } else {
                composer.startReplaceGroup(-446036605);
            }
            composer.end(false);
            HashKey textStyle = ((ThemeState) composer.consume(themeLocal)).typography.titleStyle;
            Texts.text(title, new WeightModifier(1.0F, true), tint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    textStyle, composer, dirty & 0xe, 0, 131064);
            ImageVector chevron = SystemModeIcon.chevron();
            // The chevron uses the primary color at 60% alpha.
            long chevronTint = Colors.withAlpha(tint, 0.6F);
            Modifier chevronSize = SizeKt.size(base, 18.0F);
            boolean rotationChanged = composer.changed(chevronRotation);
            Object rotate = composer.rememberedValue();
            // Rebuilt only when the chevronRotation holder itself changes.
            if (rotationChanged || rotate == empty) {
                rotate = new RotationTransform(chevronRotation, 1);
                composer.updateRememberedValue(rotate);
            }
            Icon.draw(chevron, null, androidx.compose.ui.graphics.d.a(chevronSize, (Function1) rotate), chevronTint,
                    composer, 48, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemRestarter(title, expanded, onClick, modifier, leadingIcon, changed, 0);
        }
    }

    /** 自定义 Python Tool 详情页 */
    public static final void CustomPyToolDetailContent(PyToolDetailArgs detail, Function0 onBack, Composer composer,
            int changed) {
        // detail is dereferenced before the restart group opens, so detail must not be null.
        String detailId = detail.id;
        composer.startRestartGroup(165406685);
        int detailDirty;
        // Bits the caller already supplied in 0x6 are used as they are. Only when they are zero is
        // detail compared here. Bit 8 requests an instance comparison instead of equality.
        if ((changed & 6) == 0) {
            detailDirty = changed
                    | (((changed & 8) == 0 ? composer.changed(detail) : composer.changedInstance(detail)) ? 4 : 2);
        } else {
            detailDirty = changed;
        }
        // Same rule for onBack: its bits are computed here only when the caller left 0x30 empty.
        int dirty = (changed & 0x30) == 0 ? detailDirty | (composer.changedInstance(onBack) ? 32 : 16) : detailDirty;
        // 18 is 2 + 16, which means detail and onBack both reported "same".
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // 通过当前 ViewModelStoreOwner 获取 ViewModel
            StoreOwner owner = (StoreOwner) composer.consume(LocalViewModelStoreOwner.local);
            Object key = CustomPyToolSettingsViewModel.class.getName();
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
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                ModelStore store = owner.store;
                ModelExtras extras;
                if ((Object) owner instanceof DefaultFactoryOwner) {
                    extras = ((ComponentHost) (DefaultFactoryOwner) (Object) owner).defaultExtras();
                } else {
                    extras = EmptyExtras.INSTANCE;
                }
                ModelProvider provider = Strings.provider(store, extras, store, factory, extras);
                rememberedModel = Strings.obtainModel(ClassRefs.factory, CustomPyToolSettingsViewModel.class, provider,
                        modelKey, composer);
            }
            CustomPyToolSettingsViewModel model = (CustomPyToolSettingsViewModel) rememberedModel;
            MutableValue uiState = androidx.compose.runtime.g.a(model.uiState(), composer);
            Object[] inputs = new Object[0];
            Object initialState = composer.rememberedValue();
            // The initial-state factory is remembered without keys, and rememberSaveable gets no
            // inputs. The saved state therefore survives recomposition and is restored rather than
            // reset.
            if (initialState == empty) {
                initialState = new StateFactory(24);
                composer.updateRememberedValue(initialState);
            }
            MutableValue savedState = (MutableValue) SaveableState.rememberSaveable(inputs, (Function0) initialState,
                    composer, 48);
            boolean isNew = detail.isNew;
            boolean uiChanged = composer.changed(uiState);
            Object firstToggle = composer.rememberedValue();
            if (uiChanged || firstToggle == empty) {
                firstToggle = new StateToggle(uiState, 0);
                composer.updateRememberedValue(firstToggle);
            }
            Function0 onFirstToggle = (Function0) firstToggle;
            boolean uiChanged2 = composer.changed(uiState);
            Object secondToggle = composer.rememberedValue();
            if (uiChanged2 || secondToggle == empty) {
                secondToggle = new StateToggle(uiState, 1);
                composer.updateRememberedValue(secondToggle);
            }
            Function0 onSecondToggle = (Function0) secondToggle;
            boolean modelChanged2 = composer.changedInstance(model);
            Object primaryAction = composer.rememberedValue();
            if (modelChanged2 || primaryAction == empty) {
                primaryAction = new ModelAction(model, 6);
                composer.updateRememberedValue(primaryAction);
            }
            Function0 onPrimaryAction = (Function0) primaryAction;
            boolean uiChanged3 = composer.changed(uiState);
            Object thirdToggle = composer.rememberedValue();
            if (uiChanged3 || thirdToggle == empty) {
                thirdToggle = new StateToggle(uiState, 2);
                composer.updateRememberedValue(thirdToggle);
            }
            Function0 onThirdToggle = (Function0) thirdToggle;
            boolean modelChanged3 = composer.changedInstance(model);
            Object secondaryAction = composer.rememberedValue();
            if (modelChanged3 || secondaryAction == empty) {
                secondaryAction = new ModelAction(model, 7);
                composer.updateRememberedValue(secondaryAction);
            }
            SystemModeIcon.detailScaffold(isNew, onFirstToggle, onBack, onSecondToggle, onPrimaryAction, null,
                    onThirdToggle, (Function0) secondaryAction,
                    ComposableLambdas.remember(666717028, new ContentComposableLambda(savedState, model, uiState, 0),
                            composer),
                    composer, dirty << 3 & 0x380 | 0x6000000, 32);
            int detailBits = dirty & 0xe;
            // detail counts as changed when its bits read 4, or when the instance flag 8 is set
            // and the instance differs. The sync effect below repeats the same test.
            boolean detailChanged = detailBits == 4 || (dirty & 8) != 0 && composer.changedInstance(detail);
            boolean loadChanged = composer.changedInstance(model) | detailChanged;
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new CustomPyToolDetailContentKt$CustomPyToolDetailContent$7$1(detail, model, null);
                composer.updateRememberedValue(loadEffect);
            }
            // Keyed on the id only, so the load restarts when a different tool is shown, not when
            // other fields of detail change. A newly remembered block does not replace one that is
            // already running.
            Effects.launchedEffect(composer, detailId, (Function2) loadEffect);
            Integer itemCount = ((PyToolUiState) uiState.getValue()).items.size();
            Boolean isNewKey = detail.isNew;
            boolean syncChanged = (detailBits == 4 || (dirty & 8) != 0 && composer.changedInstance(detail))
                    | composer.changed(uiState) | composer.changedInstance(model);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new CustomPyToolDetailContentKt$CustomPyToolDetailContent$8$1(detail, model, uiState, null);
                composer.updateRememberedValue(syncEffect);
            }
            // Relaunches whenever the id, the number of items or isNew changes.
            Effects.launchedEffect3(detailId, itemCount, isNewKey, (Function2) syncEffect, composer);
            // (dirty & 0x70) == 32 means onBack reported "different", so the event block is
            // rebuilt with the new callback.
            boolean eventChanged = composer.changedInstance(model) | (dirty & 0x70) == 32 | composer.changed(savedState);
            Object eventEffect = composer.rememberedValue();
            if (eventChanged || eventEffect == empty) {
                eventEffect = new CustomPyToolDetailContentKt$CustomPyToolDetailContent$9$1(model, onBack, savedState, null);
                composer.updateRememberedValue(eventEffect);
            }
            // Keyed on the model instance, so this collector keeps running as long as the same
            // model is returned.
            Effects.launchedEffect(composer, model, (Function2) eventEffect);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DetailRestarter(changed, 9, detail, onBack);
        }
    }

  /**
   * Only the enabled flag of this style is read here: it decides whether the search bar's primary
   * shader layer is applied.
   */
  public static final LiquidInteractiveStyle ContentSpacing = new LiquidInteractiveStyle(3f, 3f);

  /**
   * Search bar composable with two looks, picked by the theme style. Ordinal 0 is an interactive
   * shader surface; ordinals 1 and 2 are a plain surface. Any other ordinal throws. The String and
   * function arguments must be non-null, because getClass() on null throws NullPointerException.
   */
  public static final void ZafiroSearchBar(String query, Function1 onQueryChange, boolean isSearchMode, Function1 onSearch, Function0 onClear, Function0 onFocusChanged, BallHost modifier, String placeholderParam, Composer composer, int $changed) {
    String placeholder;
    BallHost modifier2;
    query.getClass();
    onQueryChange.getClass();
    onSearch.getClass();
    onClear.getClass();
    onFocusChanged.getClass();
    composer.Y(937057858);
    // Each parameter owns a 3-bit slot in $dirty. For isSearchMode, 256 means it changed and 128
    // means it did not; other slots follow the same pattern at their own shift.
    int $dirty = $changed | (composer.f(query) ? 4 : 2) | (composer.h(onQueryChange) ? 32 : 16) | (composer.g(isSearchMode) ? 256 : 128) | (composer.h(onSearch) ? 2048 : 1024) | (composer.h(onClear) ? 16384 : 8192) | (composer.h(onFocusChanged) ? 131072 : 65536) | 5767168;
    // The body runs unless every checked slot reports unchanged and bit 0 is clear. When skipped,
    // only composer.Q() runs and the incoming modifier and placeholder go to the restart lambda.
    if (composer.N($dirty & 1, (4793491 & $dirty) != 4793490)) {
      composer.S();
      BallHost baseModifier = BaseModifier.INSTANCE;
      int $dirty2;
      String resolvedPlaceholder;
      // Only when bit 0 of $changed is set and composer.x() is false are the caller's modifier and
      // placeholder kept. Otherwise they are replaced by BaseModifier and the search placeholder
      // string resource.
      if (($changed & 1) != 0 && !composer.x()) {
        composer.Q();
        modifier2 = modifier;
        // -29360129 is ~(7 << 22), which clears the placeholder's slot bits in $dirty.
        $dirty2 = $dirty & -29360129;
        resolvedPlaceholder = placeholderParam;
      } else {
        resolvedPlaceholder = ComposeUtils3.getStringRes(R.string.ui_conversation_search_placeholder, composer);
        $dirty2 = $dirty & -29360129;
        modifier2 = baseModifier;
      }
      composer.q();
      ThemeStyle style = (ThemeStyle) composer.j(CompositionLocals.localThemeStyle);
      ColorScheme colors = ((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).colors;
      Boolean darkMode = (Boolean) composer.j(CompositionLocals.localDarkMode);
      boolean isDarkMode = darkMode;
      // A slot equal to DefaultPoolHolder.EMPTY is filled and stored with g0, so the 24f rounded
      // shape is created once per call site.
      Object object = composer.K();
      ComposerMarker composerMarker = DefaultPoolHolder.EMPTY;
      Object value = object;
      if (object == composerMarker) {
        Object value2 = new RoundedShape(24.0f);
        composer.g0(value2);
        value = value2;
      }
      SurfaceShape shape = (SurfaceShape) value;
      Object object2 = composer.K();
      Disposable interactionSource = (Disposable) (object2 == composerMarker ? Strings.rememberInteraction(composer) : object2);
      Object object3 = composer.K();
      Object value5 = object3;
      if (object3 == composerMarker) {
        Object value6 = new FocusHandle();
        composer.g0(value6);
        value5 = value6;
      }
      FocusHandle focusState = (FocusHandle) value5;
      KeyboardController keyboardController = (KeyboardController) composer.j(p.q);
      // True only when isSearchMode was flagged as changed, so the effect lambda is rebuilt around
      // the new value.
      boolean z = ($dirty2 & 896) == 256;
      Object object4 = composer.K();
      Object value7 = object4;
      if (z || object4 == composerMarker) {
        Object value8 = new ZafiroSearchBarKt$ZafiroSearchBar$1$1(isSearchMode, focusState, null);
        composer.g0(value8);
        value7 = value8;
      }
      // Keyed on isSearchMode, so the effect restarts each time search mode toggles; it gets the
      // shared focusState.
      ComposeHelpers.launchedEffect(composer, Boolean.valueOf(isSearchMode), (Function2) value7);
      // Outside search mode the placeholder always shows; in search mode it shows only while the
      // query is empty.
      boolean showPlaceholder = !isSearchMode || query.length() == 0;
      switch (style.ordinal()) {
        case 0: {
          composer.W(-1391688724);
          StateColors stateColors = DefaultTextStyles.DEFAULT;
          SurfaceEffect surfaceEffect = (SurfaceEffect) composer.j(SurfaceEffectLocals.localEffect);
          // When no surface effect is provided through the composition local, a default one is
          // built here.
          if (surfaceEffect == null) {
            composer.W(-1430365319);
            surfaceEffect = ComposeHelpers.defaultEffect(composer);
            composer.p(false);
          } else {
            composer.W(-1430366280);
            composer.p(false);
          }
          Object object5 = composer.K();
          Object value9 = object5;
          if (object5 == composerMarker) {
            Object value10 = ComposeHelpers.rememberScope(composer);
            composer.g0(value10);
            value9 = value10;
          }
          AgentScope animationScope = (AgentScope) value9;
          // The shader animation state is rebuilt whenever a different animation scope instance is
          // remembered.
          boolean z2 = composer.f(animationScope);
          Object object6 = composer.K();
          Object value11 = object6;
          if (z2 || object6 == composerMarker) {
            Object value12 = new ShaderAnimationState(animationScope);
            composer.g0(value12);
            value11 = value12;
          }
          ShaderAnimationState animState = (ShaderAnimationState) value11;
          long labelColor = ((Color2) stateColors.contentColor.invoke(darkMode, colors)).value;
          // The container uses colors.c at 28% alpha.
          long containerColor = Color2.withAlpha(colors.c, 0.28f);
          BallHost modifier3 = SizeModifiers.height(modifier2, 48.0f).then(SizeModifiers.FILL_WIDTH);
          Function1 shimmer;
          // The shimmer exists only while the placeholder is shown; with a query typed it stays
          // null.
          if (showPlaceholder) {
            composer.W(-1390705466);
            boolean z3 = composer.h(animState);
            Object object7 = composer.K();
            Object value13 = object7;
            if (z3 || object7 == composerMarker) {
              Object value14 = new ShimmerDrawer(animState, 6, false);
              composer.g0(value14);
              value13 = value14;
            }
            shimmer = (Function1) value13;
            composer.p(false);
          } else {
            composer.W(-1390242140);
            composer.p(false);
            shimmer = null;
          }
          Object object8 = composer.K();
          Object value15 = object8;
          if (object8 == composerMarker) {
            Object value16 = new OpenLanguageAction(14, shape);
            composer.g0(value16);
            value15 = value16;
          }
          // These three style lambdas are rebuilt when stateColors or the dark-mode flag changes.
          boolean z4 = composer.f(stateColors) | composer.g(isDarkMode);
          Object object9 = composer.K();
          Object value17 = object9;
          if (z4 || object9 == composerMarker) {
            Object value18 = new StyleFunction(stateColors, isDarkMode, 2);
            composer.g0(value18);
            value17 = value18;
          }
          boolean z5 = composer.f(stateColors) | composer.g(isDarkMode);
          Object object10 = composer.K();
          Object value19 = object10;
          if (z5 || object10 == composerMarker) {
            Object value20 = new StyleAction(stateColors, isDarkMode, 4);
            composer.g0(value20);
            value19 = value20;
          }
          boolean z6 = composer.f(stateColors) | composer.g(isDarkMode);
          Object object11 = composer.K();
          Object value21 = object11;
          if (z6 || object11 == composerMarker) {
            Object value22 = new StyleAction(stateColors, isDarkMode, 5);
            composer.g0(value22);
            value21 = value22;
          }
          boolean z7 = composer.e(containerColor) | composer.e(labelColor);
          Object object12 = composer.K();
          Object value23 = object12;
          if (z7 || object12 == composerMarker) {
            Object value24 = new ColorPairFunction(containerColor, labelColor, 4);
            composer.g0(value24);
            value23 = value24;
          }
          // The surface is clipped to the same remembered shape that the shape lambda returns.
          BallHost superellipseModifier = ModifierClips.clip(UiColorUtils.interactiveSurface(modifier3, surfaceEffect, (Function0) value15, (Function1) value17, (Function0) value19, (Function0) value21, null, shimmer, null, (Function1) value23, 2976), shape);
          BallHost clickModifier;
          // Only the collapsed bar is clickable and calls onSearch. In search mode taps go to the
          // text field instead. The click callback is rebuilt only when onSearch's slot (7168)
          // reads as changed (2048).
          if (!isSearchMode) {
            composer.W(-1389859879);
            boolean z8 = ($dirty2 & 7168) == 2048;
            Object object13 = composer.K();
            Object value25 = object13;
            if (z8 || object13 == composerMarker) {
              Object value26 = new ClickCallback(19, onSearch);
              composer.g0(value26);
              value25 = value26;
            }
            clickModifier = Builders.clickable(baseModifier, interactionSource, null, false, null, (Function0) value25, 28);
            composer.p(false);
          } else {
            composer.W(-1389568448);
            composer.p(false);
            clickModifier = baseModifier;
          }
          // Shader layers are applied only while the placeholder is shown
          BallHost boxModifier = superellipseModifier.then(clickModifier).then(showPlaceholder && ContentSpacing.enabled ? animState.primaryModifier : baseModifier).then(showPlaceholder ? animState.secondaryModifier : baseModifier);
          BoxMeasurePolicy boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(LifecycleOwnerDefault.boxAlignment, false);
          // Box node emission. When composer.S is true the node is being inserted, so a new one
          // comes from the factory; otherwise the existing node is reused. Measure policy, locals,
          // hash and modifier are then set on it.
          int compositeKeyHash = Long.hashCode(composer.T);
          LocalValues localValues = composer.l();
          BallHost materialized = androidx.compose.ui.b.c(composer, boxModifier);
          UiNodeFactory.INSTANCE.getClass();
          Function0 nodeFactory = androidx.compose.ui.node.d.b;
          composer.a0();
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.j0();
          }
          InsetsControllerBase.set(composer, boxPolicy, androidx.compose.ui.node.d.f);
          InsetsControllerBase.set(composer, localValues, androidx.compose.ui.node.d.e);
          InsetsControllerBase.set(composer, Integer.valueOf(compositeKeyHash), androidx.compose.ui.node.d.g);
          InsetsControllerBase.update(composer, androidx.compose.ui.node.d.h);
          InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
          placeholder = resolvedPlaceholder;
          // The row is built inside the box, which is closed by the p(true) that follows.
          SearchField(isSearchMode, colors, placeholder, keyboardController, onFocusChanged, query, focusState, onQueryChange, onClear, composer);
          composer.p(true);
          composer.p(false);
          break;
        }
        case 1:
        case 2: {
          composer.W(-1388821224);
          BallHost pressModifier;
          // The spring squish, scaled to 0.98, is applied only for Material3Expressive while the
          // placeholder is shown; the other style gets no press effect.
          if (style == ThemeStyle.Material3Expressive && showPlaceholder) {
            composer.W(-1388743197);
            pressModifier = AppUtils.springSquishModifier(interactionSource, 0.98f, composer, 438, 4);
            composer.p(false);
          } else {
            composer.W(-1388646632);
            composer.p(false);
            pressModifier = baseModifier;
          }
          BallHost modifier4 = SizeModifiers.height(modifier2, 48.0f).then(SizeModifiers.FILL_WIDTH).then(pressModifier);
          BallHost clickModifier = baseModifier;
          if (!isSearchMode) {
            composer.W(-1388362951);
            boolean z8 = ($dirty2 & 7168) == 2048;
            Object object13 = composer.K();
            Object value25 = object13;
            if (z8 || object13 == composerMarker) {
              Object value26 = new ClickCallback(20, onSearch);
              composer.g0(value26);
              value25 = value26;
            }
            clickModifier = Builders.clickable(baseModifier, interactionSource, null, false, null, (Function0) value25, 28);
            composer.p(false);
          } else {
            composer.W(-1388071520);
            composer.p(false);
          }
          placeholder = resolvedPlaceholder;
          // Same 48f height, full width and click rule as the shader path, but drawn as a plain
          // surface in colors.G.
          Surfaces.surface(modifier4.then(clickModifier), shape, colors.G, 0L, 0.0f, 0.0f, null, MiscUtils.rememberComposableLambda(1433672702, new SearchBarContent(isSearchMode, colors, placeholder, keyboardController, onFocusChanged, query, focusState, onQueryChange, onClear), composer), composer, 12582960, 120);
          composer.p(false);
          break;
        }
        default:
          // An unknown style ordinal throws instead of rendering nothing.
          throw CodeHelpers.noWhenBranch(composer, -1430366876, false);
      }
    } else {
      composer.Q();
      modifier2 = modifier;
      placeholder = placeholderParam;
    }
    RecomposeScope endRestartGroup = composer.r();
    if (endRestartGroup != null) {
      // The restart lambda keeps the original $changed and the modifier and placeholder actually
      // used, so a restarted call resolves them the same way.
      endRestartGroup.d = new SearchBarRestarter(query, onQueryChange, isSearchMode, onSearch, onClear, onFocusChanged, modifier2, placeholder, $changed);
    }
  }

  /**
   * Editor for one custom Python tool. It maps state.failure to an error line and disables editing
   * while state.busy is true.
   */
  public static final void CustomPyToolEditor(CustomPyToolSettingsUiState state, CustomPyToolEditableField focusedField, Function0 onSave, Function1 onEditText, Function1 onEditDescription, Function1 onEditEnabled, Function0 onDelete, Composer composer, int i) {
    composer.Y(-1364329222);
    // A null focusedField is encoded as ordinal -1, so going from null to the first field still
    // reads as a change.
    int i2 = i | (composer.h(state) ? 4 : 2) | (composer.d(focusedField == null ? -1 : focusedField.ordinal()) ? 32 : 16) | (composer.h(onSave) ? 256 : 128) | (composer.h(onEditText) ? 2048 : 1024) | (composer.h(onEditDescription) ? 16384 : 8192) | (composer.h(onEditEnabled) ? 131072 : 65536) | (composer.h(onDelete) ? 1048576 : 524288);
    if (composer.N(i2 & 1, (599187 & i2) != 599186)) {
      String saveLabel = ComposeUtils3.getStringRes(R.string.custom_py_tool_save_action, composer);
      String description = ComposeUtils3.getStringRes(R.string.custom_py_tool_editor_description, composer);
      PyToolFailure failure = state.failure;
      String errorText;
      // No failure means no error text.
      if (failure == null) {
        composer.W(2023365702);
        composer.p(false);
        errorText = null;
      } else if (failure instanceof LoadFailure) {
        composer.W(1866387049);
        String message = ((LoadFailure) failure).message;
        // Each failure kind formats its own message, or falls back to a kind-specific default
        // string when the message is null. Failure types other than load, save and delete throw.
        if (message == null) {
          message = Strings.stringInGroup(composer, 1866390138, R.string.error_custom_py_tool_load_failed, composer, false);
        } else {
          composer.W(1866389611);
          composer.p(false);
        }
        errorText = ComposeUtils3.getFormattedString(R.string.custom_py_tool_error_load_failed, new Object[]{message}, composer);
        composer.p(false);
      } else if (failure instanceof SaveFailure) {
        composer.W(1866393353);
        String message2 = ((SaveFailure) failure).message;
        if (message2 == null) {
          message2 = Strings.stringInGroup(composer, 1866396442, R.string.error_custom_py_tool_save_failed, composer, false);
        } else {
          composer.W(1866395915);
          composer.p(false);
        }
        errorText = ComposeUtils3.getFormattedString(R.string.custom_py_tool_error_save_failed, new Object[]{message2}, composer);
        composer.p(false);
      } else {
        if (!(failure instanceof DeleteFailure)) {
          throw CodeHelpers.noWhenBranch(composer, 1866384818, false);
        }
        composer.W(1866399723);
        String message3 = ((DeleteFailure) failure).message;
        if (message3 == null) {
          message3 = Strings.stringInGroup(composer, 1866402874, R.string.error_custom_py_tool_delete_failed, composer, false);
        } else {
          composer.W(1866402347);
          composer.p(false);
        }
        errorText = ComposeUtils3.getFormattedString(R.string.custom_py_tool_error_delete_failed, new Object[]{message3}, composer);
        composer.p(false);
      }
      // Slot bits are moved to match the callee's argument order. For example, onDelete's changed
      // flag 1048576 (2 << 19) becomes 2048 (2 << 10), shifted by 9 into the fourth slot.
      EditorScaffold.render(saveLabel, focusedField, onSave, onDelete, description, errorText, !state.busy, MiscUtils.rememberComposableLambda(252683327, new ComposeContentLambda3(state, onEditText, onEditEnabled, onEditDescription, 3), composer), composer, (i2 & 112) | 12582912 | (i2 & 896) | ((i2 >> 9) & 7168));
    } else {
      composer.Q();
    }
    RecomposeScope endRestartGroup = composer.r();
    if (endRestartGroup != null) {
      // The restart lambda passes the original flags i, not the computed i2.
      endRestartGroup.d = new EditableFieldContent(state, focusedField, onSave, onEditText, onEditDescription, onEditEnabled, onDelete, i, 0);
    }
  }

  /**
   * Content of the search bar. When collapsed it shows an icon and a one-line placeholder and
   * cannot be edited. When expanded it shows an icon button, the text field and an animated clear
   * button. Callers pass onFocusChanged as onExpand and onClear as onCollapse.
   */
  public static final void SearchField(boolean isSearchMode, ColorScheme colors, String placeholder, KeyboardController keyboardController, Function0 onExpand, String query, FocusHandle focusRequester, Function1 onQueryChange, Function0 onCollapse, Composer composer) {
    RowArrangement rowArrangement = ArrangementDefaults.rowArrangement;
    VerticalAlignment verticalAlignment = LifecycleOwnerDefault.rowAlignment;
    BaseModifier baseModifier = BaseModifier.INSTANCE;
    if (!isSearchMode) {
      composer.W(2132887371);
      // Collapsed row: full width with 14f horizontal padding.
      BallHost modifier2 = ComposeUtils2.withOptionalPaddingSymmetric(SizeModifiers.FILL_WIDTH, 14.0f, 0.0f, 2);
      RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48);
      int compositeKeyHash = Long.hashCode(composer.T);
      LocalValues localValues = composer.l();
      BallHost materialized = androidx.compose.ui.b.c(composer, modifier2);
      UiNodeFactory.INSTANCE.getClass();
      Function0 nodeFactory = androidx.compose.ui.node.d.b;
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory);
      } else {
        composer.j0();
      }
      InsetsControllerBase.set(composer, rowMeasurePolicy, androidx.compose.ui.node.d.f);
      InsetsControllerBase.set(composer, localValues, androidx.compose.ui.node.d.e);
      InsetsControllerBase.set(composer, Integer.valueOf(compositeKeyHash), androidx.compose.ui.node.d.g);
      InsetsControllerBase.update(composer, androidx.compose.ui.node.d.h);
      InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
      // The search icon is built once and cached
      ImageVector searchIcon = EnumDescriptorFactory.searchIcon;
      if (searchIcon == null) {
        // The path coordinates below are in this 24 by 24 viewport and are filled with a black
        // brush; the icon call tints them.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultValue = DefaultValues.DEFAULT_VALUE;
        SolidBrush solidBrush = new SolidBrush(Color2.BLACK);
        PathCommandBuilder pathBuilder = new PathCommandBuilder(5, false);
        pathBuilder.moveTo(15.5f, 14.0f);
        pathBuilder.horizontalLineToRelative(-0.79f);
        pathBuilder.lineToRelative(-0.28f, -0.27f);
        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        pathBuilder.lineToRelative(0.27f, 0.28f);
        pathBuilder.verticalLineToRelative(0.79f);
        pathBuilder.lineToRelative(5.0f, 4.99f);
        pathBuilder.lineTo(20.49f, 19.0f);
        pathBuilder.lineToRelative(-4.99f, -5.0f);
        pathBuilder.close();
        pathBuilder.moveTo(9.5f, 14.0f);
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, solidBrush);
        searchIcon = builder.build();
        EnumDescriptorFactory.searchIcon = searchIcon;
      }
      long iconTint = colors.s;
      // The icon is 18f and tinted with colors.s, the same color as the placeholder text beside
      // it.
      IconViews.icon(searchIcon, null, SizeModifiers.size(baseModifier, 18.0f), iconTint, composer, 432, 0);
      ComposeUtils3.spacer(composer, SizeModifiers.width(baseModifier, 8.0f));
      // Body text at 14 sp.
      HashKey textStyle = HashKey.copy(((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).typography.bodyText, 0L, ComposeWidgets.fromInt(14), null, null, null, 0L, 0L, 0L, null, 16777213);
      TextViews.text(placeholder, null, colors.s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 24960, 110586);
      composer.p(true);
      composer.p(false);
    } else {
      composer.W(2133823323);
      DirectionModifierElement fillWidth = SizeModifiers.FILL_WIDTH;
      // Expanded row: 6f start padding and 12f end padding.
      BallHost modifier3 = ComposeUtils2.withOptionalPaddingEdges(fillWidth, 6.0f, 0.0f, 12.0f, 0.0f, 10);
      RowMeasurePolicy rowMeasurePolicy2 = RowLayouts.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48);
      int compositeKeyHash2 = Long.hashCode(composer.T);
      LocalValues localValues2 = composer.l();
      BallHost materialized2 = androidx.compose.ui.b.c(composer, modifier3);
      UiNodeFactory.INSTANCE.getClass();
      Function0 nodeFactory2 = androidx.compose.ui.node.d.b;
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory2);
      } else {
        composer.j0();
      }
      Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
      InsetsControllerBase.set(composer, rowMeasurePolicy2, setMeasurePolicy);
      Function2 setLocals = androidx.compose.ui.node.d.e;
      InsetsControllerBase.set(composer, localValues2, setLocals);
      Integer hashValue = compositeKeyHash2;
      Function2 setHash = androidx.compose.ui.node.d.g;
      InsetsControllerBase.set(composer, hashValue, setHash);
      Function1 applyHash = androidx.compose.ui.node.d.h;
      InsetsControllerBase.update(composer, applyHash);
      Function2 setModifier = androidx.compose.ui.node.d.d;
      InsetsControllerBase.set(composer, materialized2, setModifier);
      // The button lambda is rebuilt when either the keyboard controller or onExpand changes, so
      // it never calls a stale callback.
      boolean z2 = composer.f(keyboardController) | composer.f(onExpand);
      Object object = composer.K();
      ComposerMarker composerMarker = DefaultPoolHolder.EMPTY;
      Object value = object;
      if (z2 || object == composerMarker) {
        Object value2 = new DispatchAction2(keyboardController, 27, onExpand);
        composer.g0(value2);
        value = value2;
      }
      IconButtons.iconButton((Function0) value, SizeModifiers.size(baseModifier, 36.0f), false, null, null, MiscUtils.rememberComposableLambda(1302401998, new SearchIconContent(colors, 0), composer), composer, 1572912, 60);
      // Weight 1 gives the text area all width left over after the icon button and the clear
      // button.
      BallHost modifier4 = ComposeUtils2.withOptionalPaddingEdges(new WeightModifier(1.0f, true), 6.0f, 0.0f, 8.0f, 0.0f, 10);
      BoxMeasurePolicy boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(LifecycleOwnerDefault.boxAlignment, false);
      int compositeKeyHash3 = Long.hashCode(composer.T);
      LocalValues localValues3 = composer.l();
      BallHost materialized3 = androidx.compose.ui.b.c(composer, modifier4);
      composer.a0();
      if (composer.S) {
        composer.k(nodeFactory2);
      } else {
        composer.j0();
      }
      InsetsControllerBase.set(composer, boxPolicy, setMeasurePolicy);
      InsetsControllerBase.set(composer, localValues3, setLocals);
      Strings.setCompositeHash(compositeKeyHash3, composer, setHash, composer, applyHash);
      InsetsControllerBase.set(composer, materialized3, setModifier);
      // The placeholder sits in the same box as the text field and is drawn under it, at 60%
      // alpha, only while the query is empty.
      if (query.length() == 0) {
        composer.W(-204892322);
        HashKey placeholderStyle = HashKey.copy(((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).typography.bodyText, 0L, ComposeWidgets.fromInt(14), null, null, null, 0L, 0L, 0L, null, 16777213);
        TextViews.text(placeholder, null, Color2.withAlpha(colors.s, 0.6f), 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, placeholderStyle, composer, 0, 24576, 114682);
      } else {
        composer.W(-211069444);
      }
      composer.p(false);
      // Attaches the same FocusHandle that ZafiroSearchBar passes to its launched effect.
      BallHost fieldModifier = DarkModeIcons.withFocusHandle(fillWidth, focusRequester);
      HashKey textStyle = HashKey.copy(((ThemeState) composer.j(BooleanDefaultHolder.localTheme)).typography.bodyText, colors.q, ComposeWidgets.fromInt(14), null, null, null, 0L, 0L, 0L, null, 16777212);
      SolidBrush solidBrush2 = new SolidBrush(colors.a);
      KeyboardOptionSet keyboardOptions = new KeyboardOptionSet(119);
      boolean z3 = composer.f(keyboardController);
      Object object2 = composer.K();
      Object value3 = object2;
      if (z3 || object2 == composerMarker) {
        // The IME action handler captures the keyboard controller and is rebuilt when it changes.
        Object value4 = new LambdaDispatcher(25, keyboardController);
        composer.g0(value4);
        value3 = value4;
      }
      Function1 onImeAction = (Function1) value3;
      TextFieldUtils.renderTextFieldWithValue(query, onQueryChange, fieldModifier, false, textStyle, keyboardOptions, new KeyboardActionSet(47, onImeAction), true, 0, 0, null, null, null, solidBrush2, null, composer, 102236160, 0, 48664);
      // The box closes here, so the clear button follows the field inside the row rather than
      // overlapping it.
      composer.p(true);
      // The clear button is visible only while the query has text, and its appearance is animated
      // in and out.
      androidx.compose.animation.a.e(query.length() > 0, null, androidx.compose.animation.h.c(null, 3), androidx.compose.animation.h.d(null, 3), null, MiscUtils.rememberComposableLambda(293314388, new ComposeContentLambda4(onCollapse, 15, colors), composer), composer, 1600518);
      composer.p(true);
      composer.p(false);
    }
  }

    public static final AboutSettingsState aboutPageState() {
        // Afdian and Telegram carry no URL. Both feedback entries share the same issue link.
        return new AboutSettingsState(ColorListUtils.listOfVarargs(new AboutSettingsItemUiState[]{new AboutSettingsItemUiState(AboutSettingsItemId.AuthorHomepage, R.string.ui_settings_about_author_homepage, "https://author.example", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Github, R.string.ui_settings_about_github, "https://author.example/project", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Afdian, R.string.ui_settings_about_afdian, null, null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Telegram, R.string.ui_settings_about_telegram, null, null, null), new AboutSettingsItemUiState(AboutSettingsItemId.FeatureFeedback, R.string.ui_settings_about_feedback_feature, "https://author.example/project/issues/new", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.BugFeedback, R.string.ui_settings_about_feedback_bug, "https://author.example/project/issues/new", null, null)}));
    }

    public static final void CustomPyToolSettingsCard(CustomPyToolSettingsUiState customPyToolSettingsUiState, ChangeHandler changeHandler, Function1 function1, Function1 function12, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(1842157088);
        // Each parameter owns a 3-bit slot in i: mask 6 for the first, 48 for the second, 384 for
        // the third, 3072 for the fourth. A zero slot means the caller knows nothing, so the
        // composer is asked. The answers are 4/32/256/2048 for changed and 2/16/128/1024 for
        // unchanged.
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(customPyToolSettingsUiState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(changeHandler) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(function1) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(function12) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, meaning all four parameters are unchanged. Adding bit 1 gives the
        // mask 1171, so the body may be skipped only when every slot says "same" and no forced
        // recomposition bit is set.
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            ComposeHelpers.renderSectionHeader(null, null, MiscUtils.rememberComposableLambda(-184257871, new EditableFieldNameContent(changeHandler, customPyToolSettingsUiState, function1, function12, 0), composer), composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r = composer.endRestartGroup();
        if (r != null) {
            // The restart lambda re-invokes this card with the same arguments and the caller's
            // original flags, not the computed ones.
            r.composition = new SettingsCardRestart(customPyToolSettingsUiState, changeHandler, function1, function12, i, 4);
        }
    }

    // Copies a document, or a whole document tree, into the given file or directory.
    public static final boolean copyDocumentTree(Context context, MultiRoleAdapter document, File file) {
        try {
            Context documentContext = (Context) document.context;
            Uri documentUri = (Uri) document.uri;
            // Only the exact directory MIME type takes the tree branch. A null or failed lookup
            // falls through to the single-document copy.
            if ("vnd.android.document/directory".equals(Illuminant.queryColumn(documentContext, documentUri, "mime_type"))) {
                // An existing target is reused as it is. If mkdirs fails, control falls out to the
                // final "return false".
                if (file.exists() || file.mkdirs()) {
                    ContentResolver contentResolver = documentContext.getContentResolver();
                    Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(documentUri, DocumentsContract.getDocumentId(documentUri));
                    ArrayList list = new ArrayList<>();
                    Cursor cursor = null;
                    try {
                        // A null cursor fails at moveToNext and lands in the catch below, like any
                        // other query failure. The children gathered so far are still copied, so a
                        // failed listing can still report true.
                        cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
                        while (cursor.moveToNext()) {
                            list.add(DocumentsContract.buildDocumentUriUsingTree(documentUri, cursor.getString(0)));
                        }
                    } catch (Exception e) {
                        Log.w("DocumentFile", "Failed query: " + e);
                    } finally {
                        if (cursor != null) {
                            try {
                                // Runtime exceptions from closing the cursor propagate. Checked
                                // ones are dropped, so a close failure never hides the listing.
                                Strings.close(cursor);
                            } catch (RuntimeException e) {
                                throw e;
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    Uri[] uris = (Uri[]) list.toArray(new Uri[list.size()]);
                    int length = uris.length;
                    MultiRoleAdapter[] children = new MultiRoleAdapter[length];
                    for (int i = 0; i < uris.length; i++) {
                        children[i] = new MultiRoleAdapter(documentContext, 23, uris[i]);
                    }
                    boolean success = true;
                    for (int i = 0; i < length; i++) {
                        MultiRoleAdapter child = children[i];
                        String name = Illuminant.queryColumn((Context) child.context, (Uri) child.uri, "_display_name");
                        // Children without a display name are skipped without changing the result.
                        if (name != null) {
                            File target = new File(file, name);
                            // A display name such as "../x" or "a/b" would resolve outside the
                            // target directory or below it, so such a child is not copied and the
                            // whole copy reports false. The remaining children are still copied.
                            if (!isDirectChild(file, target)) {
                                success = false;
                                continue;
                            }
                            // The child is always copied, even after an earlier failure.
                            success = copyDocumentTree(context, child, target) && success;
                        }
                    }
                    return success;
                }
            } else {
                try {
                    InputStream stream = context.getContentResolver().openInputStream(documentUri);
                    if (stream == null) {
                        return false;
                    }
                    try {
                        FileOutputStream output = new FileOutputStream(file);
                        try {
                            // On failure, the output and then the input are closed with the
                            // original throwable kept as the primary one. It reaches the catch at
                            // the bottom and the method returns false. On success, the output is
                            // closed before the input.
                            StreamUtils.copyTo(stream, output);
                        } catch (Throwable e) {
                            Closeables.closeFinally(output, e);
                            throw e;
                        }
                        output.close();
                    } catch (Throwable e) {
                        Closeables.closeFinally(stream, e);
                        throw e;
                    }
                    stream.close();
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            // Reached only when the target directory neither exists nor could be created.
            return false;
        } catch (Throwable undeclared) {
            // Anything not handled by the inner catches, such as an Error, is rethrown as it is
            // rather than wrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    public static final void CustomPyToolSaveProgressDialog(SaveProgress saveProgress, Function0 onAction, Function0 onConfirm, Function0 onDismiss, Composer composer, int i) {
        CustomPyToolSaveDialogSpec customPyToolSaveDialogSpec;
        Object saveEffect;
        SaveProgress obj;
        composer.startRestartGroup(2091057733);
        // Unlike the other dialogs, every parameter is always compared here, whatever the caller's
        // flags say.
        int i2 = i | (composer.changed(saveProgress) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16) | (composer.changedInstance(onConfirm) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            Object stateValue = composer.rememberedValue();
            ComposerMarker composerMarker = DefaultPoolHolder.DEFAULT_POOL;
            if (stateValue == composerMarker) {
                stateValue = androidx.compose.runtime.g.i(null);
                composer.updateRememberedValue(stateValue);
            }
            MutableState2 mutableState2 = (MutableState2) stateValue;
            // The slot equals 4 only when saveProgress was reported changed. The effect is then
            // rebuilt with the new value instead of reusing the remembered one.
            boolean z = (i2 & 14) == 4;
            Object effectValue = composer.rememberedValue();
            if (z || effectValue == composerMarker) {
                saveEffect = new CustomPyToolDetailContentKt$CustomPyToolSaveProgressDialog$1$1(saveProgress, mutableState2, null);
                composer.updateRememberedValue(saveEffect);
            } else {
                saveEffect = effectValue;
            }
            ComposeHelpers.rememberEffect(composer, saveProgress, (Function2) saveEffect);
            // When saveProgress turns null, the last value held in the remembered state is used.
            // That state is given to the effect, so the dialog can keep its content while it
            // hides.
            if (saveProgress != null) {
                obj = saveProgress;
            } else {
                obj = (SaveProgress) mutableState2.getValue();
            }
            // Nothing has ever been shown, so no dialog is composed. The restart scope is still
            // registered, so a later non-null progress recomposes. This ends the group here, so
            // the method must return before the endRestartGroup at the bottom.
            if (obj == null) {
                RecomposeScope r = composer.endRestartGroup();
                if (r != null) {
                    r.composition = new SaveDialogRestart(saveProgress, onAction, onConfirm, onDismiss, i, 0);
                    return;
                }
                return;
            }
            // Each outcome has its own replace group key, so switching between states does not
            // reuse another branch's slots.
            if (obj.equals(SaveProgressChecking.INSTANCE)) {
                composer.startReplaceGroup(-1845212944);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_checking_title, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_checking_text, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_action_cancel, composer), false, null, 32);
                composer.endReplaceGroup(false);
            } else if (obj.equals(SaveProgressSuccess.INSTANCE)) {
                composer.startReplaceGroup(-1845199826);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_success_title, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_success_text, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_action_done, composer), true, null, 48);
                composer.endReplaceGroup(false);
            } else if (obj instanceof SaveProgressCodeFailed) {
                composer.startReplaceGroup(-1845187520);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_code_failed_title, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_code_failed_text, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_action_close, composer), false, ((SaveProgressCodeFailed) obj).message, 16);
                composer.endReplaceGroup(false);
            } else if (obj instanceof SaveProgressInternalFailed) {
                composer.startReplaceGroup(-1845173624);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_internal_failed_title, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_internal_failed_text, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_action_close, composer), false, ((SaveProgressInternalFailed) obj).message, 16);
                composer.endReplaceGroup(false);
            } else {
                // Any other SaveProgress kind is rejected rather than rendered.
                throw CodeHelpers.unmatchedBranch(composer, -1845213639, false);
            }
            // The action is rebuilt when the shown progress or any of the three callbacks changes.
            // Slot masks 112, 896 and 7168 test those callbacks' "changed" bits.
            boolean z2 = ((i2 & 7168) == 2048) | (composer.changedInstance(obj) | ((i2 & 112) == 32) | ((i2 & 896) == 256));
            Object actionValue = composer.rememberedValue();
            if (z2 || actionValue == composerMarker) {
                actionValue = new SaveDialogAction(obj, onAction, onConfirm, onDismiss, 0);
                composer.updateRememberedValue(actionValue);
            }
            Function0 function0 = (Function0) actionValue;
            // Visibility follows saveProgress itself, not obj. With a null progress the dialog is
            // composed hidden, showing the previous content.
            DialogFrames.StatusDialog(saveProgress != null, function0, null, false, MiscUtils.rememberComposableLambda(-1537818715, new LambdaDispatcher3(1, customPyToolSaveDialogSpec), composer), null, MiscUtils.rememberComposableLambda(-1863524549, new ComposeContentLambda4(customPyToolSaveDialogSpec, 8, function0), composer), MiscUtils.rememberComposableLambda(-1239304334, new SaveDialogSpecContent(0, customPyToolSaveDialogSpec), composer), composer, 14183424, 36);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r2 = composer.endRestartGroup();
        if (r2 != null) {
            r2.composition = new SaveDialogRestart(saveProgress, onAction, onConfirm, onDismiss, i, 1);
        }
    }

    /**
     * The null case still opens and closes an empty group, so both outcomes keep the same group
     * structure. An unknown error kind throws.
     */
    public static final String resolveErrorMessage(ConfigureError error, Composer composer) {
        if (error == null) {
            composer.startReplaceGroup(-156180092);
            composer.endReplaceGroup(false);
            return null;
        }
        if (error instanceof ConfigureLoadError) {
            composer.startReplaceGroup(549153009);
            String formattedString = ComposeUtils3.getFormattedString(R.string.ui_onboard_configure_error_load_failed, new Object[]{((ConfigureLoadError) error).error.message}, composer);
            composer.endReplaceGroup(false);
            return formattedString;
        }
        if (error instanceof ConfigureSaveError) {
            composer.startReplaceGroup(549158385);
            String formattedString2 = ComposeUtils3.getFormattedString(R.string.ui_onboard_configure_error_save_failed, new Object[]{((ConfigureSaveError) error).error.message}, composer);
            composer.endReplaceGroup(false);
            return formattedString2;
        }
        throw CodeHelpers.unmatchedBranch(composer, 549150641, false);
    }

    /**
     * Initial state: no tools, loading true, not busy, no save progress. Each state is remembered
     * once and survives recomposition.
     */
    public static final void CustomPyToolsSettingsContent(Function3 function3, Composer composer, int i) {
        List sections;
        composer.startRestartGroup(-49893250);
        int i2 = (composer.changedInstance(function3) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Object scopeValue = composer.rememberedValue();
            ComposerMarker composerMarker = DefaultPoolHolder.DEFAULT_POOL;
            if (scopeValue == composerMarker) {
                scopeValue = ComposeHelpers.rememberCompositionScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            AgentScope agentScope = (AgentScope) scopeValue;
            Object toolsValue = composer.rememberedValue();
            EmptyList emptyList = EmptyList.INSTANCE;
            if (toolsValue == composerMarker) {
                toolsValue = androidx.compose.runtime.g.i(emptyList);
                composer.updateRememberedValue(toolsValue);
            }
            MutableState2 toolsState = (MutableState2) toolsValue;
            Object loadingValue = composer.rememberedValue();
            if (loadingValue == composerMarker) {
                loadingValue = androidx.compose.runtime.g.i(Boolean.TRUE);
                composer.updateRememberedValue(loadingValue);
            }
            MutableState2 loadingState = (MutableState2) loadingValue;
            Object busyValue = composer.rememberedValue();
            if (busyValue == composerMarker) {
                busyValue = androidx.compose.runtime.g.i(Boolean.FALSE);
                composer.updateRememberedValue(busyValue);
            }
            MutableState2 busyState = (MutableState2) busyValue;
            Object progressValue = composer.rememberedValue();
            if (progressValue == composerMarker) {
                progressValue = androidx.compose.runtime.g.i(null);
                composer.updateRememberedValue(progressValue);
            }
            MutableState2 saveProgressState = (MutableState2) progressValue;
            String stringRes = ComposeUtils3.getStringRes(R.string.custom_py_tool_save_failed, composer);
            String stringRes2 = ComposeUtils3.getStringRes(R.string.custom_py_tool_editor_title_create, composer);
            int changedFlags = i2 & 14;
            MutableState2 currentContent = androidx.compose.runtime.g.l(function3, composer);
            boolean f = composer.changed(stringRes2);
            Object topBarValue = composer.rememberedValue();
            // The top bar is rebuilt only when the create-title string changes. The add action
            // therefore reaches function3 through currentContent rather than capturing it
            // directly.
            if (f || topBarValue == composerMarker) {
                topBarValue = new TopBarState(null, null, null, null, new TopBarAction(AppIcons.add(), new AddToolAction(stringRes2, currentContent, 0), "Add Button"), null, null, false, 1007);
                composer.updateRememberedValue(topBarValue);
            }
            TopBarEffects.ProvideTopBar((TopBarState) topBarValue, composer, 0);
            Object loadEffect = composer.rememberedValue();
            if (loadEffect == composerMarker) {
                loadEffect = new CustomPyToolsSettingsContentKt$CustomPyToolsSettingsContent$1$1(toolsState, loadingState, null);
                composer.updateRememberedValue(loadEffect);
            }
            // The load effect is created once and keyed on Unit, so it starts only when this
            // content first enters composition.
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, (Function2) loadEffect);
            // The empty-page description is shown only after loading has finished with no tools.
            // While loading, the normal description is used.
            String description = !((Boolean) loadingState.getValue()).booleanValue() && ((List) toolsState.getValue()).isEmpty() ? Strings.groupedStringRes(composer, -702727460, R.string.custom_py_tool_page_empty_description, composer, false) : Strings.groupedStringRes(composer, -702729802, R.string.custom_py_tool_page_description, composer, false);
            String stringRes3 = ComposeUtils3.getStringRes(R.string.custom_py_tool_loading, composer);
            List list = (List) toolsState.getValue();
            boolean booleanValue = ((Boolean) loadingState.getValue()).booleanValue();
            boolean booleanValue2 = ((Boolean) busyState.getValue()).booleanValue();
            // While loading, a single loading row is shown. After loading, an empty list yields no
            // sections at all.
            if (booleanValue) {
                sections = ColorListUtils.singletonListOf(new SettingsSection(null, SettingsSectionLayout.GroupedCard, ColorListUtils.singletonListOf(new LoadingItem(stringRes3, 0.0f, 0.0f))));
            } else if (!list.isEmpty()) {
                SettingsSectionLayout settingsSectionLayout = SettingsSectionLayout.CardList;
                ArrayList arrayList = new ArrayList(CollectionMapper.collectionSizeOrDefault(list, 10));
                int i3 = 0;
                for (Object item : list) {
                    int i4 = i3 + 1;
                    // The index goes negative only after wrapping past Integer.MAX_VALUE entries.
                    if (i3 < 0) {
                        ColorListUtils.throwIndexOverflow();
                        throw null;
                    }
                    CustomPyToolSummary tool = (CustomPyToolSummary) item;
                    // Keys come from the list position, so a tool's key shifts when an earlier
                    // tool is removed. Entries are disabled while busyState is true.
                    arrayList.add(new SettingsEntry(Strings.prefixedKey(i3, "custom.py.tool."), tool.name, null, tool.description, null, !booleanValue2, 20));
                    i3 = i4;
                }
                sections = ColorListUtils.singletonListOf(new SettingsSection(null, settingsSectionLayout, arrayList));
            } else {
                sections = emptyList;
            }
            SettingsList settingsList = new SettingsList(description, sections);
            androidx.compose.runtime.internal.a rememberComposableLambda = MiscUtils.rememberComposableLambda(1198386449, new SaveProgressContent(saveProgressState, 1), composer);
            // The handler is rebuilt when the scope, function3 (slot value 4) or the failure
            // message changes, so it never holds a stale callback or text.
            boolean h = composer.changedInstance(agentScope) | (changedFlags == 4) | composer.changed(stringRes);
            Object handlerValue = composer.rememberedValue();
            if (h || handlerValue == composerMarker) {
                handlerValue = new CustomPyToolsEventHandler(function3, agentScope, toolsState, busyState, saveProgressState, stringRes);
                composer.updateRememberedValue(handlerValue);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, rememberComposableLambda, (Function1) handlerValue, composer, 24584, 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r = composer.endRestartGroup();
        if (r != null) {
            r.composition = new ToolsContentRestart(function3, i, 0);
        }
    }

    /**
     * A null id returns null without touching resources. It still emits an empty group so the
     * group sequence stays stable.
     */
    public static final String resolveOptionalString(Integer num, Composer composer) {
        if (num == null) {
            composer.startReplaceGroup(-938169124);
            composer.endReplaceGroup(false);
            return null;
        }
        composer.startReplaceGroup(-938169123);
        String stringRes = ComposeUtils3.getStringRes(num.intValue(), composer);
        composer.endReplaceGroup(false);
        return stringRes;
    }

    /**
     * Same rule as resolveOptionalString, under different group keys so the two calls never share
     * slots.
     */
    public static final String resolveOptionalStringOrNull(Integer num, Composer composer) {
        if (num == null) {
            composer.startReplaceGroup(1154238871);
            composer.endReplaceGroup(false);
            return null;
        }
        composer.startReplaceGroup(1154238872);
        String stringRes = ComposeUtils3.getStringRes(num.intValue(), composer);
        composer.endReplaceGroup(false);
        return stringRes;
    }

    public static final void EndpointMismatchDialog(EndpointMismatchState mismatch, Function0 function0, Function0 onSave, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(2041213731);
        if ((i & 6) == 0) {
            i2 = (composer.changed(mismatch) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onSave) ? 256 : 128;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // A null mismatch composes nothing and returns early, registering the restart scope
            // first so a later value recomposes.
            if (mismatch == null) {
                RecomposeScope r = composer.endRestartGroup();
                if (r != null) {
                    r.composition = new MismatchDialogRestart(mismatch, function0, onSave, i, 0);
                    return;
                }
                return;
            }
            // Only SwitchProtocol gets the switch wording and the "keep" cancel label. Every other
            // origin uses the save variants.
            boolean z = mismatch.origin == EndpointMismatch.Origin.SwitchProtocol;
            ComposeUtils.LabeledCardSection(true, onSave, ComposeUtils3.getStringRes(R.string.ui_settings_configure_endpoint_mismatch_title, composer), ComposeUtils3.getFormattedString(z ? R.string.ui_settings_configure_endpoint_mismatch_text_switch : R.string.ui_settings_configure_endpoint_mismatch_text_save, new Object[]{mismatch.endpoint}, composer), ComposeUtils3.getStringRes(z ? R.string.ui_settings_configure_endpoint_mismatch_cancel_keep : R.string.ui_settings_configure_endpoint_mismatch_cancel_save, composer), ComposeUtils3.getStringRes(R.string.ui_settings_configure_endpoint_mismatch_confirm_update, composer), onSave, function0, null, false, composer, ((i2 >> 3) & 112) | 6 | ((i2 << 12) & 3670016) | ((i2 << 18) & 29360128));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r2 = composer.endRestartGroup();
        if (r2 != null) {
            r2.composition = new MismatchDialogRestart(mismatch, function0, onSave, i, 1);
        }
    }

    public static final void ExecutionRuleDeleteDialog(DeleteConfirmationState deleteConfirmationState, Function0 function0, Function0 function02, Composer composer, int i) {
        String ruleName;
        composer.startRestartGroup(-496396104);
        int i2 = i | (composer.changed(deleteConfirmationState) ? 4 : 2) | (composer.changedInstance(function0) ? 32 : 16) | (composer.changedInstance(function02) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // This dialog is always composed, hidden while the state is null. A missing rule name
            // becomes an empty string in the text rather than "null".
            boolean z = deleteConfirmationState != null;
            String stringRes2 = ComposeUtils3.getStringRes(R.string.execution_rules_delete_dialog_title, composer);
            if (deleteConfirmationState == null) {
                ruleName = null;
            } else {
                ruleName = deleteConfirmationState.value;
            }
            String formattedString = ComposeUtils3.getFormattedString(R.string.execution_rules_delete_dialog_text, new Object[]{ruleName == null ? "" : ruleName}, composer);
            String stringRes3 = ComposeUtils3.getStringRes(R.string.delete_dialog_cancel, composer);
            String stringRes4 = ComposeUtils3.getStringRes(R.string.delete_dialog_confirm, composer);
            int i3 = i2 << 15;
            ComposeUtils.LabeledCardSection(z, function0, stringRes2, formattedString, stringRes3, stringRes4, function0, function02, null, false, composer, (3670016 & i3) | (i2 & 112) | (i3 & 29360128));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r = composer.endRestartGroup();
        if (r != null) {
            r.composition = new ZafiroContentLambda(deleteConfirmationState, function0, function02, i, 11);
        }
    }

    // Tells whether the child file lies directly inside the given directory.
    private static boolean isDirectChild(File dir, File child) {
        try {
            // Canonical paths resolve ".." and symbolic links before the parent is compared. If
            // either path cannot be resolved, the child is treated as not belonging to the
            // directory.
            return dir.getCanonicalFile().equals(child.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged and
        // unwrapped. This never returns. The return type only lets a caller write "throw
        // rethrowUnchecked(...)" so the compiler sees the branch end.
        throw (T) th;
    }
}
