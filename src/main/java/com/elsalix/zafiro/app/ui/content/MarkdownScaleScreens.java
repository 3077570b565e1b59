package com.elsalix.zafiro.app.ui.content;
import com.elsalix.zafiro.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import unnamed.RestartScope;
import unnamed.Strings;
import unnamed.ScopeProvider;
import unnamed.ViewModelHolder;
import unnamed.ViewModelOwner;
import unnamed.ComposerMarker;
import unnamed.ComposeUtils2;
import unnamed.EmptyContext;
import unnamed.DefaultPoolHolder;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.ViewModelInfo;
import unnamed.ReflectionFactory;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import com.elsalix.uikit.control.Sliders;
import com.elsalix.uikit.infra.scrollbar.ScrollbarState;
import com.elsalix.zafiro.app.ui.model.MarkdownScaleViewModel;
import unnamed.AlignmentResult;
import unnamed.AppUtils;
import unnamed.ArrangementHolder;
import unnamed.Arrangements;
import unnamed.BallHost;
import unnamed.BoxAlignment;
import unnamed.BoxFactory;
import unnamed.BoxMeasurePolicy;
import unnamed.ComposeWidgets;
import unnamed.CompositionLocals;
import unnamed.EffectKey;
import unnamed.LayoutHelpers;
import unnamed.LifecycleOwnerDefault;
import unnamed.LiquidInteractiveStyle;
import unnamed.LogHolder;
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
import unnamed.TextWeight;
import unnamed.HashKey;
import unnamed.TopInset;
import unnamed.VerticalAlignment;
import unnamed.ViewModelFactory;
import unnamed.ViewModelOwnerLocal;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Composable screens and helpers for the execution-rule editor and the about links. Each
 * composable reads remembered values in a fixed order, so adding, removing or reordering a
 * rememberedValue call shifts every later slot.
 */
public abstract class MarkdownScaleScreens {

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
}
