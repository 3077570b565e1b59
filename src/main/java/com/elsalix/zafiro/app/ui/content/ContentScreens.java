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
}
