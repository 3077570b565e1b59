package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ClassResolver;
import unnamed.ComposableLambdas;
import unnamed.ComposeSupport;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptyModelExtras;
import unnamed.ModelExtras;
import unnamed.ModelStore;
import unnamed.RestartScope;
import unnamed.StringChecks;
import unnamed.StringResources;
import unnamed.UiComposer;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import unnamed.SettingsEntry;
import unnamed.Strings;
import unnamed.SettingsSection;
import unnamed.ScopeProvider;
import unnamed.ViewModelHolder;
import unnamed.ViewModelOwner;
import unnamed.StateHolder;
import unnamed.CollectionMapper;
import unnamed.ComposerMarker;
import unnamed.SettingsList;
import unnamed.ComposeUtils2;
import unnamed.EmptyContext;
import unnamed.CreationExtras;
import unnamed.Composer;
import unnamed.DefaultPoolHolder;
import unnamed.TopBarConfig;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.ViewModelInfo;
import unnamed.ReflectionFactory;
import unnamed.CodeHelpers;
import unnamed.AppIcons;
import unnamed.MaskingRulesLoadError;
import unnamed.MaskingRulesSaveError;
import unnamed.MaskingRulesDeleteError;
import unnamed.MaskingRulesError;
import com.elsalix.zafiro.app.ui.model.MaskingRulesSettingsViewModel;
import unnamed.ComposeContentLambda;
import unnamed.ComposeUtils4;
import unnamed.CompositionLocalKey;
import unnamed.ConfirmDialogs;
import unnamed.DefaultProvider;
import unnamed.DeleteConfirmation;
import unnamed.EditorBlock;
import unnamed.EditorForm;
import unnamed.EditorScaffold;
import unnamed.LogHolder;
import unnamed.MaskingRuleItem;
import unnamed.MaskingRulesSettingsUiState;
import unnamed.ModifierCompanion;
import unnamed.RuleDetailRestart;
import unnamed.SlotComposer;
import unnamed.StateSlot;
import unnamed.TextCompose;
import unnamed.TextLabelAction;
import unnamed.ThemeLocals;
import unnamed.ThemeState;
import unnamed.HashKey;
import unnamed.ValueAction;
import unnamed.ViewModelAction;
import unnamed.ViewModelFactory;
import unnamed.ViewModelOwnerLocal;
import unnamed.ZafiroContentLambda;
import kotlin.jvm.functions.Function4;
import unnamed.ActionButton;
import unnamed.BaseViewModel;
import unnamed.ComposerMarkers;
import unnamed.DiScope;
import unnamed.EffectKeys;
import unnamed.ExtrasOwner;
import unnamed.ExtrasProvider;
import unnamed.FunctionRestartLambda;
import unnamed.GroupRestarter;
import unnamed.ListBuilders;
import unnamed.LoadingItem;
import unnamed.MaskingRule;
import unnamed.MaskingRulesUiState;
import unnamed.ModelFactory;
import unnamed.ObservedState;
import unnamed.OwnerLocals;
import unnamed.SettingsLayouts;
import unnamed.SpacingValues;
import unnamed.StateLambda;
import unnamed.TaggedCallback;
import unnamed.TaggedLambda;
import unnamed.TitledClickAction;
import unnamed.TopBarHost;
import unnamed.UpdatedState;

public final class MaskingRuleScreens {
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
}
