package com.elsalix.zafiro.app.ui.content;

import unnamed.ComposableLambda;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.elsalix.zafiro.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import com.elsalix.zafiro.app.ui.model.MaskingRulesSettingsViewModel;
import unnamed.KindChanged;
import unnamed.MaskingEditableField;
import unnamed.MaskingRuleDetailArgs;
import unnamed.MaskingRuleFormState;
import unnamed.MaskingRuleItem;
import unnamed.MaskingRulesEffect;
import unnamed.MaskingRulesError;
import unnamed.MaskingRulesIntent;
import unnamed.MaskingRulesSettingsUiState;
import unnamed.PendingDelete;
import unnamed.TitleBarAction;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;

public final class MaskingRuleScreens {
    /**
     * Returns templateId formatted with value as its only argument. A null or blank value returns
     * the fallbackId string instead.
     */
    public static final String getStringOrFallback(String value, int fallbackId, int templateId, Composer composer) {
        // A value of only spaces counts as blank and takes the fallback. The two paths use
        // different group keys so their slots stay apart.
        if (value != null && !StringsKt.isBlank(value)) {
            composer.startReplaceGroup(2100275317);
            String formatted = StringResources_androidKt.stringResource(templateId, new Object[]{value}, composer, 0);
            composer.endReplaceGroup();
            return formatted;
        }
        return groupedString(composer, 2100225407, fallbackId);
    }

    /**
     * Returns null when there is no error. Otherwise it returns the text getStringOrFallback
     * builds from the error's message and the generic and detailed resources for that error type.
     */
    public static final String maskingRulesErrorMessage(MaskingRulesError error, Composer composer) {
        // A null error still opens and closes its own group, so the group structure stays balanced
        // across the null and non-null cases.
        if (error == null) {
            composer.startReplaceGroup(266650382);
            composer.endReplaceGroup();
            return null;
        }
        // Each error type uses its own group key, so switching between types never reuses another
        // branch's slots.
        if (error instanceof MaskingRulesError.LoadFailed) {
            composer.startReplaceGroup(1948266215);
            String stringOrFallback = getStringOrFallback(
                    ((MaskingRulesError.LoadFailed) error).message,
                    R.string.masking_rules_error_load_failed_generic,
                    R.string.masking_rules_error_load_failed,
                    composer
            );
            composer.endReplaceGroup();
            return stringOrFallback;
        }
        if (error instanceof MaskingRulesError.SaveFailed) {
            composer.startReplaceGroup(1948274759);
            String stringOrFallback = getStringOrFallback(
                    ((MaskingRulesError.SaveFailed) error).message,
                    R.string.masking_rules_error_save_failed_generic,
                    R.string.masking_rules_error_save_failed,
                    composer
            );
            composer.endReplaceGroup();
            return stringOrFallback;
        }
        // Any MaskingRulesError subtype other than load, save and delete throws here.
        if (!(error instanceof MaskingRulesError.DeleteFailed)) {
            composer.startReplaceGroup(1948264126);
            composer.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
        }
        composer.startReplaceGroup(1948283371);
        String stringOrFallback = getStringOrFallback(
                ((MaskingRulesError.DeleteFailed) error).message,
                R.string.masking_rules_error_delete_failed_generic,
                R.string.masking_rules_error_delete_failed,
                composer
        );
        composer.endReplaceGroup();
        return stringOrFallback;
    }

    /**
     * The null and non-null branches use different group keys. This keeps the slot table aligned
     * when resId switches between null and a value. A null resId always yields null.
     */
    public static final String resolveStringOrNull(Integer resId, Composer composer) {
        if (resId == null) {
            composer.startReplaceGroup(-1809710281);
            composer.endReplaceGroup();
            return null;
        }
        composer.startReplaceGroup(-1809710280);
        String s = StringResources_androidKt.stringResource(resId.intValue(), composer, 0);
        composer.endReplaceGroup();
        return s;
    }

    /**
     * Confirmation dialog for deleting a masking rule. It is visible only while deleteConfirmation
     * is non-null.
     */
    public static final void DeleteMaskingRuleDialog(PendingDelete deleteConfirmation, Function0 onDismiss,
            Function0 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(1463893174);
        // Each parameter contributes 4/32/256 when changed and 2/16/128 when unchanged. The body
        // is skipped only when dirty & 0x93 equals 146, meaning all three are unchanged and the
        // call is not forced.
        int dirty = changed | (composer.changed(deleteConfirmation) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128);
        boolean visible = true;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The dialog is still composed when there is no confirmation, but hidden. Its strings
            // are resolved either way, and a missing name is formatted as an empty string.
            if (deleteConfirmation == null) {
                visible = false;
            }
            String title = StringResources_androidKt.stringResource(R.string.masking_rules_delete_dialog_title, composer, 0);
            String targetName;
            if (deleteConfirmation != null) {
                targetName = deleteConfirmation.name;
            } else {
                targetName = null;
            }
            String text = StringResources_androidKt.stringResource(R.string.masking_rules_delete_dialog_text,
                    new Object[]{targetName == null ? "" : targetName}, composer, 0);
            String cancelLabel = StringResources_androidKt.stringResource(R.string.delete_dialog_cancel, composer, 0);
            String confirmLabel = StringResources_androidKt.stringResource(R.string.delete_dialog_confirm, composer, 0);
            // Shifting by 15 moves the onDismiss bits (0x70) to parameter slot 6 (0x380000) and
            // the onConfirm bits (0x380) to slot 7 (0x1c00000), matching their positions in
            // confirmDialog. dirty & 0x70 also keeps onDismiss in slot 1, because it is passed
            // twice: once as the dismiss request and once as the cancel action.
            int shifted = dirty << 15;
            SettingsPageParts.confirmDialog(visible, onDismiss, title, text, cancelLabel, confirmLabel, onDismiss, onConfirm,
                    composer, dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                DeleteMaskingRuleDialog(deleteConfirmation, onDismiss, onConfirm, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Section heading in the theme's label style and muted color, padded 16 horizontally and 12
     * vertically.
     */
    public static final void SectionLabel(String text, Composer composer, int changed) {
        composer.startRestartGroup(-433783708);
        // Only the text parameter is compared. The padding modifier is built here and passed as
        // static (0x30).
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelLarge();
            long labelColor = SettingsPageParts.secondaryTextColor(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            SettingsPageParts.settingsText(text, SettingsPageParts.padded(Modifier.Companion, 16.0F, 12.0F), labelColor,
                    labelStyle, composer, dirty & 0xe | 0x30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                SectionLabel(text, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Detail screen for a single masking rule. It wires scaffold actions to the shared view model
     * and starts the load, sync and close effects.
     */
    public static final void MaskingRuleDetailContent(MaskingRuleDetailArgs rule, Function0 onBack, Composer composer,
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
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            MaskingRulesSettingsViewModel viewModel = maskingViewModel(composer);
            Object empty = Composer.Companion.getEmpty();
            State uiState = SnapshotStateKt.collectAsState(viewModel.getStateHolder(), null, composer, 0, 1);
            boolean isNew = rule.isNew;
            boolean deleteChanged = composer.changedInstance(viewModel);
            Object deleteAction = composer.rememberedValue();
            if (deleteChanged || deleteAction == empty) {
                deleteAction = intentAction(viewModel, MaskingRulesIntent.RequestDelete.INSTANCE);
                composer.updateRememberedValue(deleteAction);
            }
            Function0 onDelete = (Function0) deleteAction;
            SettingsPageParts.detailScaffold(isNew, onDelete,
                    ComposableLambdaKt.rememberComposableLambda(97315802, true, (Function2) (c, i) -> {
                        Composer inner = (Composer) c;
                        if (inner.shouldExecute((((Integer) i) & 3) != 2, ((Integer) i) & 1)) {
                            MaskingRulesSettingsUiState state = (MaskingRulesSettingsUiState) uiState.getValue();
                            MaskingRuleEditorContent(state, null, onBack,
                                    valueAction(viewModel, 0), valueAction(viewModel, 1), valueAction(viewModel, 2),
                                    valueAction(viewModel, 3), intentAction(viewModel, MaskingRulesIntent.Save.INSTANCE),
                                    inner, 0);
                            DeleteMaskingRuleDialog(state.pendingDelete,
                                    intentAction(viewModel, MaskingRulesIntent.DismissDelete.INSTANCE),
                                    intentAction(viewModel, MaskingRulesIntent.ConfirmDelete.INSTANCE), inner, 0);
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 0);
            int ruleFlags = flags & 0xe;
            // The rule counts as changed when the caller marked it different (4), or when it was
            // passed as uncertain (bit 8) and is now a different instance.
            boolean ruleChanged = ruleFlags == 4 || (flags & 8) != 0 && composer.changedInstance(rule);
            boolean loadChanged = composer.changedInstance(viewModel) | ruleChanged;
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = MaskingRuleDetailEffects.loadRuleEffect(rule, viewModel);
                composer.updateRememberedValue(loadEffect);
            }
            // Keyed on the rule id, so loading restarts only when a different rule is shown, not
            // when the same rule changes.
            EffectsKt.LaunchedEffect(ruleId, (Function2) loadEffect, composer, 0);
            // (flags & 0x70) == 32 means onBack changed. That rebuilds the lambda, but the effect
            // is keyed on the view model alone, so a running effect keeps the onBack it started
            // with.
            boolean closeChanged = composer.changedInstance(viewModel) | (flags & 0x70) == 32;
            Object closeEffect = composer.rememberedValue();
            if (closeChanged || closeEffect == empty) {
                closeEffect = MaskingRuleDetailEffects.closeOnCommitEffect(viewModel, onBack);
                composer.updateRememberedValue(closeEffect);
            }
            EffectsKt.LaunchedEffect(viewModel, (Function2) closeEffect, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableLambda(rule, onBack, changed, 0));
        }
    }

    /**
     * Editor form for a masking rule. Field edits go to the given callbacks, and the save label
     * and description come from resources.
     */
    public static final void MaskingRuleEditorContent(MaskingRulesSettingsUiState uiState, MaskingEditableField editableData,
            Function0 onBack, Function1 onTagChange, Function1 onMatchTypeChange, Function1 onToastText,
            Function1 onActionChange, Function0 onSave, Composer composer, int changed) {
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
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // The form is disabled while a save is in progress, and the inline error is turned
            // into a message for display.
            SettingsPageParts.editorForm(StringResources_androidKt.stringResource(R.string.masking_rules_save_action, composer, 0),
                    onSave, StringResources_androidKt.stringResource(R.string.masking_rules_editor_description, composer, 0),
                    maskingRulesErrorMessage(uiState.error, composer), !uiState.isSaving,
                    ComposableLambdaKt.rememberComposableLambda(-1193028445, true, (Function2) (c, i) -> {
                        SettingsPageParts.maskingRuleFields(uiState.form, onTagChange, onMatchTypeChange, onToastText,
                                onActionChange, (Composer) c, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                MaskingRuleEditorContent(uiState, editableData, onBack, onTagChange, onMatchTypeChange, onToastText,
                        onActionChange, onSave, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void MaskingRulesSettingsPage(Function4 onNavigateBack, Composer composer, int changed) {
        // This group key identifies the call site. Changing it drops everything remembered under
        // this function.
        composer.startRestartGroup(683775105);
        // Each parameter gets a two-bit slot in dirty: 4 means changed, 2 means unchanged. Bit 0
        // comes from the caller and forces execution.
        int dirty = (composer.changedInstance(onNavigateBack) ? 4 : 2) | changed;
        // The body is skipped only when onNavigateBack's slot reads exactly 2 (unchanged) and bit
        // 0 is clear.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            MaskingRulesSettingsViewModel viewModel = maskingViewModel(composer);
            Object empty = Composer.Companion.getEmpty();
            State stateHolderState = SnapshotStateKt.collectAsState(viewModel.getStateHolder(), null, composer, 0, 1);
            String stringRes = StringResources_androidKt.stringResource(R.string.masking_rules_editor_title_create, composer, 0);
            State updatedOnNavigate = SnapshotStateKt.rememberUpdatedState(onNavigateBack, composer, dirty & 0xe);
            boolean titleChanged = composer.changed(stringRes);
            Object rememberedValue = composer.rememberedValue();
            if (titleChanged || rememberedValue == empty) {
                // The top bar config is rebuilt only when the title string changes. It holds
                // updatedOnNavigate, not onNavigateBack directly.
                TopBarConfig topBar = new TopBarConfig(null, null, null, null,
                        new TitleBarAction(AddKt.getAdd(Icons.Filled.INSTANCE), () -> {
                            ((Function4) updatedOnNavigate.getValue()).invoke(stringRes, null, null, true);
                            return Unit.INSTANCE;
                        }, "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(topBar);
                rememberedValue = topBar;
            }
            TopBarHost.configure((TopBarConfig) rememberedValue, composer, 0);
            boolean effectChanged = composer.changedInstance(viewModel);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = intentEffect(viewModel, MaskingRulesIntent.Load.INSTANCE);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function2 loadEffect = (Function2) rememberedEffect;
            // The effect key is a constant. The remembered lambda is replaced only when the view
            // model instance changes.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, loadEffect, composer, 6);
            MaskingRulesSettingsUiState state = (MaskingRulesSettingsUiState) stateHolderState.getValue();
            boolean actionChanged = composer.changedInstance(viewModel);
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == empty) {
                rememberedAction = (Function2) (index, enabled) -> {
                    viewModel.sendIntent(new MaskingRulesIntent.ToggleItem((Integer) index, (Boolean) enabled));
                    return Unit.INSTANCE;
                };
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
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                MaskingRulesSettingsPage(onNavigateBack, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void MaskingRulesContent(MaskingRulesSettingsUiState state, Function4 onNavigateBack, Function2 onAction,
            Composer composer, int changed) {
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
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean loading = state.isLoading;
            List items = state.items;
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
            String description = groupedString(composer, groupKey, descriptionRes);
            String loadingString = StringResources_androidKt.stringResource(R.string.masking_rules_loading, composer, 0);
            // While loading, one loading row; when rules exist, one entry per rule; when empty and
            // idle, no rows at all.
            ArrayList titles = new ArrayList<>();
            ArrayList summaries = new ArrayList<>();
            ArrayList checked = new ArrayList<>();
            Iterator iterator = items.iterator();
            while (!state.isLoading && iterator.hasNext()) {
                MaskingRuleItem entry = (MaskingRuleItem) iterator.next();
                titles.add(entry.name);
                summaries.add(entry.kind);
                checked.add(entry.enabled);
            }
            // (dirty & 0x70) == 32 means onNavigateBack changed, and (dirty & 0x380) == 256 means
            // onAction changed. Either one, or a new state instance, rebuilds the remembered
            // lambda.
            boolean invalid = composer.changedInstance(state) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
            Object seal = composer.rememberedValue();
            if (invalid || seal == Composer.Companion.getEmpty()) {
                // A click opens the rule at that position.
                seal = (Function1) index -> {
                    MaskingRuleItem rule = (MaskingRuleItem) items.get((Integer) index);
                    onNavigateBack.invoke(rule.name, rule.id, index, false);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(seal);
            }
            // Every entry is disabled while a save is in progress.
            SettingsPageParts.ruleList(description, state.isLoading ? loadingString : null, titles, summaries, checked,
                    !state.isSaving, (Function1) seal, onAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                MaskingRulesContent(state, onNavigateBack, onAction, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static MaskingRulesSettingsViewModel maskingViewModel(Composer composer) {
        // Resolve the view model from the current owner
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return ViewModelKt.viewModel(MaskingRulesSettingsViewModel.class, owner, null, null, extras, composer, 0, 0);
    }

    private static Function0 intentAction(MaskingRulesSettingsViewModel viewModel, MaskingRulesIntent intent) {
        return () -> {
            viewModel.sendIntent(intent);
            return Unit.INSTANCE;
        };
    }

    private static Function2 intentEffect(MaskingRulesSettingsViewModel viewModel, MaskingRulesIntent intent) {
        return (scope, continuation) -> {
            viewModel.sendIntent(intent);
            return Unit.INSTANCE;
        };
    }

    /** The form's field callbacks: 0 label, 1 enabled, 2 kind, 3 regular expressions. */
    private static Function1 valueAction(MaskingRulesSettingsViewModel viewModel, int field) {
        return value -> {
            switch (field) {
                case 0:
                    viewModel.sendIntent(new MaskingRulesIntent.FormLabelChanged((String) value));
                    break;
                case 1:
                    viewModel.sendIntent(new MaskingRulesIntent.FormEnabledChanged((Boolean) value));
                    break;
                case 2:
                    viewModel.sendIntent(new KindChanged((String) value));
                    break;
                default:
                    viewModel.sendIntent(new MaskingRulesIntent.FormRegexTextChanged((String) value));
                    break;
            }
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
