package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel;
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.BaseList;
import unnamed.ClassResolver;
import unnamed.CollectionUtils;
import unnamed.ComposableLambdas;
import unnamed.ComposeErrors;
import unnamed.ComposeSupport;
import unnamed.Composers;
import unnamed.DefaultExtrasOwner;
import unnamed.DetailContentRestart;
import unnamed.DetailScaffolds;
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
import unnamed.FloatSize;
import unnamed.IndexedIterator;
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
import unnamed.StateInitializers;
import unnamed.StateLambdas;
import unnamed.StoreOwnerLocals;
import unnamed.StringResources;
import unnamed.UiComposer;
import unnamed.UiStateActions;
import unnamed.ValueState;
import unnamed.ViewModelActions;
import unnamed.WhenErrors;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import unnamed.Strings;
import unnamed.CaseDispatchFunction;
import unnamed.SettingsSection;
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
import unnamed.ViewModelProvider;
import unnamed.RecomposeScope;
import unnamed.DefaultPoolHolder;
import unnamed.TopBarConfig;
import unnamed.ContentHost;
import unnamed.TopBarRenderer;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.ViewModelInfo;
import unnamed.LoadingEntry;
import unnamed.SettingsItem;
import unnamed.ReflectionFactory;
import unnamed.ExecutionRuleRecord;
import unnamed.LocalViewModelStoreOwner;
import unnamed.TopBarAction;
import unnamed.AppIcons;
import unnamed.ZafiroContentLambda;
import unnamed.ComposeUtils;
import unnamed.DeleteConfirmationState;

public final class ExecutionRuleScreens {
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
}
