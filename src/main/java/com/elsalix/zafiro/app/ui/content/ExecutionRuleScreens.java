package com.elsalix.zafiro.app.ui.content;

import unnamed.NameChanged;
import unnamed.PatternsChangedEvent;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsState;
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel;
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.DeleteConfirmationState;
import unnamed.ExecutionRuleDetailArgs;
import unnamed.ExecutionRuleEditableField;
import unnamed.ExecutionRuleRecord;
import unnamed.ExecutionRulesError;
import unnamed.ExecutionRulesIntent;
import unnamed.TitleBarAction;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;

public final class ExecutionRuleScreens {
    /**
     * Detail screen for one rule. It resolves the shared view model, builds the scaffold and
     * starts three keyed effects. Args supplies ruleId and isNew.
     */
    public static final void ExecutionRuleDetailContent(ExecutionRuleDetailArgs args, Function0 onBack, Composer composer,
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
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ExecutionRulesSettingsViewModel model = rulesViewModel(composer);
            Object empty = Composer.Companion.getEmpty();
            // uiState tracks the model's ui state, so reading its value subscribes this group to
            // changes.
            State uiState = SnapshotStateKt.collectAsState(model.getStateHolder(), null, composer, 0, 1);
            Object[] noInputs = new Object[0];
            Object initializer = composer.rememberedValue();
            if (initializer == empty) {
                initializer = (Function0) () -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(initializer);
            }
            // Saveable state with no inputs (the field being edited). Its initializer is
            // remembered once, so the state is not reset on recomposition.
            MutableState savedState = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) initializer,
                    composer, 48);
            boolean isNew = args.isNew;
            boolean modelInstanceChanged = composer.changedInstance(model);
            Object firstModelAction = composer.rememberedValue();
            if (modelInstanceChanged || firstModelAction == empty) {
                firstModelAction = intentAction(model, ExecutionRulesIntent.RequestDelete.INSTANCE);
                composer.updateRememberedValue(firstModelAction);
            }
            Function0 modelAction = (Function0) firstModelAction;
            SettingsPageParts.detailScaffold(isNew, modelAction,
                    ComposableLambdaKt.rememberComposableLambda(2127489532, true, (Function2) (c, i) -> {
                        Composer inner = (Composer) c;
                        if (inner.shouldExecute((((Integer) i) & 3) != 2, ((Integer) i) & 1)) {
                            ExecutionRulesSettingsState state = (ExecutionRulesSettingsState) uiState.getValue();
                            ExecutionRuleDetailContentBody(state, (ExecutionRuleEditableField) savedState.getValue(),
                                    intentAction(model, ExecutionRulesIntent.Save.INSTANCE),
                                    (Function1) value -> {
                                        model.sendIntent(new NameChanged((String) value));
                                        return Unit.INSTANCE;
                                    },
                                    (Function1) mode -> {
                                        model.sendIntent(new ExecutionRulesIntent.ModeChanged((RuntimeExecutionRuleEnabledMode) mode));
                                        return Unit.INSTANCE;
                                    },
                                    (Function1) text -> {
                                        model.sendIntent(new PatternsChangedEvent((String) text));
                                        return Unit.INSTANCE;
                                    },
                                    onBack, inner, 0);
                            ExecutionRuleDeleteDialog(state.deleteConfirmation,
                                    intentAction(model, ExecutionRulesIntent.DismissDelete.INSTANCE),
                                    intentAction(model, ExecutionRulesIntent.ConfirmDelete.INSTANCE), inner, 0);
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 0);
            // argsBits == 4 means the caller reported args changed. If bit 8 is set, identity is
            // checked instead, matching how argsDirty was built.
            int argsBits = dirty & 0xe;
            boolean argsChanged = argsBits == 4 || (dirty & 8) != 0 && composer.changedInstance(args);
            boolean loadKeysChanged = composer.changedInstance(model) | argsChanged;
            Object loadEffect = composer.rememberedValue();
            if (loadKeysChanged || loadEffect == empty) {
                loadEffect = ExecutionRuleDetailEffects.loadEffect(args, model);
                composer.updateRememberedValue(loadEffect);
            }
            // The load effect restarts whenever ruleId changes. The lambda is replaced when the
            // model or args change, but a new lambda alone does not restart the effect.
            EffectsKt.LaunchedEffect(ruleId, (Function2) loadEffect, composer, 0);
            // The rule count is a restart key. A change in list size, not just in content, reruns
            // the sync effect.
            Integer ruleCount = ((ExecutionRulesSettingsState) uiState.getValue()).rules.size();
            Boolean isNewKey = args.isNew;
            boolean syncKeysChanged = (argsBits == 4 || (dirty & 8) != 0 && composer.changedInstance(args))
                    | composer.changed(uiState) | composer.changedInstance(model);
            Object syncEffect = composer.rememberedValue();
            if (syncKeysChanged || syncEffect == empty) {
                syncEffect = ExecutionRuleDetailEffects.selectEffect(args, uiState, model);
                composer.updateRememberedValue(syncEffect);
            }
            // The sync effect is keyed on ruleId, the rule count and isNew. It restarts when any
            // one of them changes.
            EffectsKt.LaunchedEffect(ruleId, ruleCount, isNewKey, (Function2) syncEffect, composer, 0);
            // (dirty & 0x70) == 32 is true when onBack was reported changed.
            boolean backKeysChanged = composer.changedInstance(model) | (dirty & 0x70) == 32 | composer.changed(savedState);
            Object backEffect = composer.rememberedValue();
            if (backKeysChanged || backEffect == empty) {
                backEffect = ExecutionRuleDetailEffects.closeEffect(model, onBack, savedState);
                composer.updateRememberedValue(backEffect);
            }
            // Keyed on the model alone, so it restarts only when a different model instance is
            // resolved.
            EffectsKt.LaunchedEffect(model, (Function2) backEffect, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A null restart scope means nothing here can trigger recomposition. Otherwise the block
        // calls this function again with the caller's original changed flags, not dirty.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> {
                ExecutionRuleDetailContent(args, onBack, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Editor body for a rule draft. It shows the error message, the editor scaffold and the
     * enabled-mode dropdown.
     */
    public static final void ExecutionRuleDetailContentBody(ExecutionRulesSettingsState state, ExecutionRuleEditableField field,
            Function0 onSave, Function1 onValueChange, Function1 onEnabledModeChange, Function1 onContentChange,
            Function0 onClose, Composer composer, int changed) {
        composer.startRestartGroup(-224242465);
        // Each of the seven parameters gets a 3-bit slot: state 0xe, field 0x70, onSave 0x380,
        // onValueChange 0x1c00, onEnabledModeChange 0xe000, onContentChange 0x70000, onClose
        // 0x380000. A null field is compared as ordinal -1.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2)
                | (composer.changed(field == null ? -1 : field.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onSave) ? 256 : 128) | (composer.changedInstance(onValueChange) ? 2048 : 1024)
                | (composer.changedInstance(onEnabledModeChange) ? 16384 : 8192)
                | (composer.changedInstance(onContentChange) ? 131072 : 65536)
                | (composer.changedInstance(onClose) ? 1048576 : 524288);
        // 0x92493 picks the low "same" bit of every slot plus bit 0. The body is skipped only when
        // all seven slots read "same", giving 599186 (0x92492).
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            Object[] noInputs = new Object[0];
            Object initializer = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (initializer == empty) {
                initializer = (Function0) () -> SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(initializer);
            }
            MutableState expanded = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) initializer, composer, 48);
            String saveText = StringResources_androidKt.stringResource(R.string.execution_rules_save_action, composer, 0);
            String description = StringResources_androidKt.stringResource(R.string.execution_rules_editor_description, composer, 0);
            ExecutionRulesError error = state.error;
            String errorMessage;
            // Each error kind opens its own replace group with a distinct key, including an empty
            // group for a null error. The remembered slots in one branch are never matched against
            // another branch's.
            if (error == null) {
                composer.startReplaceGroup(2115418154);
                composer.endReplaceGroup();
                errorMessage = null;
            } else if (error instanceof ExecutionRulesError.LoadFailed) {
                composer.startReplaceGroup(2115475567);
                errorMessage = ((ExecutionRulesError.LoadFailed) error).getMessage();
                // A null message falls back to the localized load-failure string. A non-null
                // message opens an empty group so both paths have the same group depth.
                if (errorMessage == null) {
                    errorMessage = groupedString(composer, -208852618, R.string.error_exec_rules_load_failed);
                } else {
                    composer.startReplaceGroup(-208853517);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (error instanceof ExecutionRulesError.SaveFailed) {
                composer.startReplaceGroup(2115591631);
                errorMessage = ((ExecutionRulesError.SaveFailed) error).getMessage();
                if (errorMessage == null) {
                    errorMessage = groupedString(composer, -208848874, R.string.error_exec_rules_save_failed);
                } else {
                    composer.startReplaceGroup(-208849773);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // Only load, save and delete errors are expected. Any other ExecutionRuleError
                // subtype throws.
                if (!(error instanceof ExecutionRulesError.DeleteFailed)) {
                    composer.startReplaceGroup(-208855972);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(2115709679);
                errorMessage = ((ExecutionRulesError.DeleteFailed) error).getMessage();
                if (errorMessage == null) {
                    errorMessage = groupedString(composer, -208845066, R.string.error_exec_rules_delete_failed);
                } else {
                    composer.startReplaceGroup(-208845965);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // The form is not enabled while a save is in progress.
            SettingsPageParts.editorForm(saveText, onSave, description, errorMessage, !state.isSaving,
                    ComposableLambdaKt.rememberComposableLambda(368013498, true, (Function2) (c, i) -> {
                        SettingsPageParts.executionRuleFields(state.draft, onValueChange, onContentChange, (Composer) c, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 0);
            composer.startReplaceGroup(-748552711);
            // One option is built per enum entry, in declaration order. collectionSizeOrDefault
            // falls back to capacity 10 only when entries is not a Collection.
            List entries = RuntimeExecutionRuleEnabledMode.getEntries();
            ArrayList list = new ArrayList<>(entries.size());
            Iterator iterator = entries.iterator();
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
                                throw new NoWhenBranchMatchedException();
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
                String label = StringResources_androidKt.stringResource(labelId, composer, 0);
                list.add(label);
            }
            composer.endReplaceGroup();
            // Read after the list is built. The toggle lambda is rebuilt only when the expanded
            // state object changes.
            boolean isExpanded = (Boolean) expanded.getValue();
            boolean expandedChanged = composer.changed(expanded);
            Object toggle = composer.rememberedValue();
            if (expandedChanged || toggle == empty) {
                toggle = (Function0) () -> {
                    expanded.setValue(!((Boolean) expanded.getValue()));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(toggle);
            }
            Function0 onToggle = (Function0) toggle;
            String modeTitle = StringResources_androidKt.stringResource(R.string.execution_rules_field_enabled_mode, composer, 0);
            // The current selection is passed as the enum's position.
            int selectedMode = state.draft.enabledMode.ordinal();
            // (dirty & 0xe000) == 16384 is true when onEnabledModeChange was reported changed. The
            // selection lambda captures both it and expanded.
            boolean selectKeysChanged = composer.changed(expanded) | (dirty & 0xe000) == 16384;
            Object select = composer.rememberedValue();
            if (selectKeysChanged || select == empty) {
                // A choice closes the menu and reports the mode at that position.
                select = (Function1) index -> {
                    expanded.setValue(false);
                    onEnabledModeChange.invoke(entries.get((Integer) index));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(select);
            }
            SettingsPageParts.dropdownField(isExpanded, onToggle, modeTitle, list, selectedMode, (Function1) select,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> {
                ExecutionRuleDetailContentBody(state, field, onSave, onValueChange, onEnabledModeChange, onContentChange,
                        onClose, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Setting row that shows the mode's label and the enabled-mode title. Enabled is passed to the
     * row together with onClick.
     */
    public static final void ExecutionRuleEnabledModeItem(RuntimeExecutionRuleEnabledMode mode, Function0 onClick,
            boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(1784939117);
        // Slots: mode ordinal 0xe, onClick 0x70, enabled 0x380. Skipping requires all three to
        // read "same", giving 146 (0x92) under mask 0x93.
        int dirty = (composer.changed(mode.ordinal()) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changed(enabled) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            String title = StringResources_androidKt.stringResource(R.string.execution_rules_field_enabled_mode, composer, 0);
            int ordinal = mode.ordinal();
            int labelId;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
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
            SettingsPageParts.valueItem(title, StringResources_androidKt.stringResource(labelId, composer, 0), enabled,
                    onClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> {
                ExecutionRuleEnabledModeItem(mode, onClick, enabled, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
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
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ExecutionRulesSettingsViewModel executionRulesSettingsViewModel = rulesViewModel(composer);
            Object empty = Composer.Companion.getEmpty();
            State stateOf = SnapshotStateKt.collectAsState(executionRulesSettingsViewModel.getStateHolder(), null, composer, 0, 1);
            String stringRes = StringResources_androidKt.stringResource(R.string.execution_rules_editor_title_create, composer, 0);
            State contentState = SnapshotStateKt.rememberUpdatedState(content, composer, dirty & 0xe);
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
                        new TitleBarAction(
                                AddKt.getAdd(Icons.Filled.INSTANCE),
                                () -> {
                                    ((Function3) contentState.getValue()).invoke(stringRes, -1, true);
                                    return Unit.INSTANCE;
                                },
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
            TopBarHost.configure((TopBarConfig) rememberedValue, composer, 0);
            boolean modelChanged = composer.changedInstance(executionRulesSettingsViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (modelChanged || rememberedValue2 == empty) {
                rememberedValue2 = ExecutionRuleDetailEffects.reloadEffect(executionRulesSettingsViewModel);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 effect = (Function2) rememberedValue2;
            // The effect is keyed on the constant Unit.INSTANCE, so its key never changes. The
            // effect block itself is rebuilt only when the model instance changes.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, effect, composer, 6);
            // Shifting moves content's change flags from the first parameter slot into the second.
            // 4 becomes 32 (changed) and 2 becomes 16 (unchanged), which matches the 0x30 slot
            // that ExecutionRulesContent reads for content.
            ExecutionRulesContent((ExecutionRulesSettingsState) stateOf.getValue(), content, composer, dirty << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the function is re-entered with the same content and the original changed
            // flags.
            endRestartGroup.updateScope((c, i) -> {
                ExecutionRulesScreen(content, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the execution-rules page from contentHost: a description, then a loading card, a rule
     * list, or nothing. Item events go to a handler that captures contentHost and content.
     */
    public static final void ExecutionRulesContent(ExecutionRulesSettingsState contentHost, Function3 content, Composer composer, int changed) {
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
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            boolean isLoading = contentHost.isLoading;
            List rules = contentHost.rules;
            // The empty-list hint is shown only after loading has finished with no rules. While
            // loading, or when rules exist, the page description is used instead. Each string call
            // carries its own group key because only one of the two runs per pass.
            String description = !isLoading && rules.isEmpty()
                    ? groupedString(composer, -17927737, R.string.execution_rules_empty_action_hint)
                    : groupedString(composer, -555857340, R.string.execution_rules_page_description);
            String loading = StringResources_androidKt.stringResource(R.string.execution_rules_loading, composer, 0);
            // While loading, one loading row; when rules exist, one row a rule; when a finished
            // list is empty, no rows at all.
            ArrayList titles = new ArrayList<>();
            Iterator it = rules.iterator();
            while (!contentHost.isLoading && it.hasNext()) {
                ExecutionRuleRecord rule = (ExecutionRuleRecord) it.next();
                titles.add(rule.name);
            }
            // The click handler captures both contentHost and content, so it is rebuilt when
            // either one changes. 32 in the content slot means content was reported changed.
            boolean invalid = composer.changedInstance(contentHost) | (dirty & 0x70) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                // A click opens the rule at that position.
                rememberedValue = (Function1) index -> {
                    ExecutionRuleRecord rule = (ExecutionRuleRecord) rules.get((Integer) index);
                    content.invoke(rule.name, index, false);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue);
            }
            // Every row is disabled while a save is in progress.
            SettingsPageParts.ruleList(description, contentHost.isLoading ? loading : null, titles, titles, null,
                    !contentHost.isSaving, (Function1) rememberedValue, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, i) -> {
                ExecutionRulesContent(contentHost, content, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void ExecutionRuleDeleteDialog(DeleteConfirmationState deleteConfirmationState, Function0 function0, Function0 function02, Composer composer, int i) {
        String ruleName;
        composer.startRestartGroup(-496396104);
        int i2 = i | (composer.changed(deleteConfirmationState) ? 4 : 2) | (composer.changedInstance(function0) ? 32 : 16) | (composer.changedInstance(function02) ? 256 : 128);
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // This dialog is always composed, hidden while the state is null. A missing rule name
            // becomes an empty string in the text rather than "null".
            boolean z = deleteConfirmationState != null;
            String stringRes2 = StringResources_androidKt.stringResource(R.string.execution_rules_delete_dialog_title, composer, 0);
            if (deleteConfirmationState == null) {
                ruleName = null;
            } else {
                ruleName = deleteConfirmationState.value;
            }
            String formattedString = StringResources_androidKt.stringResource(R.string.execution_rules_delete_dialog_text, new Object[]{ruleName == null ? "" : ruleName}, composer, 0);
            String stringRes3 = StringResources_androidKt.stringResource(R.string.delete_dialog_cancel, composer, 0);
            String stringRes4 = StringResources_androidKt.stringResource(R.string.delete_dialog_confirm, composer, 0);
            int i3 = i2 << 15;
            SettingsPageParts.confirmDialog(z, function0, stringRes2, formattedString, stringRes3, stringRes4, function0, function02, composer, (3670016 & i3) | (i2 & 112) | (i3 & 29360128));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope r = composer.endRestartGroup();
        if (r != null) {
            r.updateScope((c, f) -> {
                ExecutionRuleDeleteDialog(deleteConfirmationState, function0, function02, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static ExecutionRulesSettingsViewModel rulesViewModel(Composer composer) {
        // Resolve the view model from the current store owner
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return ViewModelKt.viewModel(ExecutionRulesSettingsViewModel.class, owner, null, null, extras, composer, 0, 0);
    }

    private static Function0 intentAction(ExecutionRulesSettingsViewModel viewModel, ExecutionRulesIntent intent) {
        return () -> {
            viewModel.sendIntent(intent);
            return Unit.INSTANCE;
        };
    }

    private static String groupedString(Composer composer, int key, int id) {
        composer.startReplaceGroup(key);
        String value = StringResources_androidKt.stringResource(id, composer, 0);
        composer.endReplaceGroup();
        return value;
    }
}
