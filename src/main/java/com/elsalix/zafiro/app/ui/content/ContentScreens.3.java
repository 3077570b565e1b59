package com.elsalix.zafiro.app.ui.content;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import com.elsalix.uikit.control.Sliders;
import com.elsalix.uikit.infra.scrollbar.ScrollbarState;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.MaskingRulesSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.ScaleMdViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.AlignmentResult;
import unnamed.AppUtils;
import unnamed.ArrangementHolder;
import unnamed.Arrangements;
import unnamed.BallHost;
import unnamed.BoxAlignment;
import unnamed.BoxFactory;
import unnamed.BoxMeasurePolicy;
import unnamed.ComposableLambdas;
import unnamed.ComposeContentLambda;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils2;
import unnamed.ComposeUtils3;
import unnamed.ComposeUtils4;
import unnamed.ComposeWidgets;
import unnamed.ComposerMarker;
import unnamed.CompositionLocalKey;
import unnamed.CompositionLocals;
import unnamed.ConfirmDialogs;
import unnamed.CreationExtras;
import unnamed.DefaultPoolHolder;
import unnamed.DefaultProvider;
import unnamed.DeleteConfirmation;
import unnamed.EditorBlock;
import unnamed.EditorForm;
import unnamed.EditorScaffold;
import unnamed.EffectKey;
import unnamed.EmptyContext;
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
import unnamed.ProgressState;
import unnamed.ReflectionFactory;
import unnamed.RestartScope;
import unnamed.RowArrangement;
import unnamed.RowBuilder;
import unnamed.RowLayout;
import unnamed.RuleDetailRestart;
import unnamed.ScaleContentRestart;
import unnamed.ScaleRange;
import unnamed.ScopeProvider;
import unnamed.ScrollAction;
import unnamed.ScrollablePage;
import unnamed.ScrollbarStates;
import unnamed.SizeSpec;
import unnamed.SlotComposer;
import unnamed.SpacingModifiers;
import unnamed.SpacingProvider;
import unnamed.SpringSpec;
import unnamed.StateHolder;
import unnamed.StateSlot;
import unnamed.Strings;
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
import unnamed.ViewModelHolder;
import unnamed.ViewModelInfo;
import unnamed.ViewModelOwner;
import unnamed.ViewModelOwnerLocal;
import unnamed.ZafiroContentLambda;

/**
 * Composable screens for markdown scale, masking rule detail and editing, and rule deletion. Each
 * one opens a restart group, folds parameter changes into dirty bits, skips when nothing changed,
 * and registers a restart block.
 */
public abstract class ContentScreens {

    public static final LiquidInteractiveStyle ContentSpacing = new LiquidInteractiveStyle(3.0F, 3.0F);

    /**
     * Markdown scale page: scrollable content with a card on top holding the title, the current
     * percent and a slider flanked by a small and a large letter.
     */
    public static final void MarkdownScalePageContent(BallHost modifier, ScaleMdViewModel viewModel, SlotComposer composer,
            int changed, int defaults) {
        composer.startRestartGroup(398946529);
        // OR-ing in 6 sets both change bits of the modifier slot, so the modifier never blocks
        // skipping. Only the view model's instance bit (16 when unchanged, 32 when changed) and
        // the force bit decide whether the body runs.
        int dirty = changed | 6;
        int instanceFlag;
        ScaleMdViewModel model;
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
                    Object name = ScaleMdViewModel.class.getName();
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
                        rememberedModel = Strings.getViewModel(ReflectionFactory.INSTANCE, ScaleMdViewModel.class, provider,
                                key, composer);
                    }
                    model = (ScaleMdViewModel) rememberedModel;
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
            int percent = MathUtils.roundToInt(((ProgressState) scaleState.getValue()).scale * 100.0F);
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
}
