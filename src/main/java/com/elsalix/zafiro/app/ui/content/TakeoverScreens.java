package com.elsalix.zafiro.app.ui.content;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.TakeoverTarget;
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
import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel;
import unnamed.TakeoverDeleteConfirmationState;
import unnamed.LiquidInteractiveStyle;
import unnamed.TakeoverRuleUi;
import unnamed.TakeoverSettingsEffect;
import unnamed.TakeoverSettingsError;
import unnamed.TakeoverSettingsIntent;
import unnamed.TakeoverSettingsState;
import unnamed.TitleBarAction;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;

public final class TakeoverScreens {
    /**
     * Ordinal 0 (Zafiro) maps to the zafiro label and ordinal 1 (NativeAssistant) to the native
     * assistant label. Any other ordinal throws, so a new TakeoverTarget entry needs its own branch here.
     */
    public static final String takeoverTargetLabel(TakeoverTarget target, Composer composer) {
        int ordinal = target.ordinal();
        int groupKey;
        int labelId;
        if (ordinal != 0) {
            if (ordinal != 1) {
                composer.startReplaceGroup(-1373586227);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            groupKey = -1373584578;
            labelId = R.string.takeover_target_native_assistant;
        } else {
            groupKey = -1373581676;
            labelId = R.string.takeover_target_zafiro;
        }
        return groupedString(composer, groupKey, labelId);
    }

    /**
     * Non-blank text is formatted into formatRes as its only argument. Null, empty or
     * whitespace-only text yields the plain fallbackRes string. The two branches use different
     * group keys, so either one can run on a given pass.
     */
    public static final String formattedTextOrFallback(String text, int fallbackRes, int formatRes, Composer composer) {
        if (text != null && !StringsKt.isBlank(text)) {
            composer.startReplaceGroup(1534973852);
            String formatted = StringResources_androidKt.stringResource(formatRes, new Object[]{text}, composer, 0);
            composer.endReplaceGroup();
            return formatted;
        }
        return groupedString(composer, 1534923942, fallbackRes);
    }

    /**
     * Behaves like formattedTextOrFallback but uses its own group keys.
     */
    public static final String formatTextOrDefault(String text, int fallbackRes, int formatRes, Composer composer) {
        if (text != null && !StringsKt.isBlank(text)) {
            composer.startReplaceGroup(1257485650);
            String formatted = StringResources_androidKt.stringResource(formatRes, new Object[]{text}, composer, 0);
            composer.endReplaceGroup();
            return formatted;
        }
        return groupedString(composer, 1257435740, fallbackRes);
    }

    public static final LiquidInteractiveStyle ContentSpacing = new LiquidInteractiveStyle(3.0F, 3.0F);

    /**
     * Parameter codes take three bits each. For ruleId, bits 0x6 hold 4 or 2. For onBack, bits 0x70
     * hold 32 or 16. Codes already present in changed are kept as given. A null ruleId opens a new rule.
     */
    public static final void TakeoverRuleDetail(String ruleId, Function0 onBack, Composer composer, int changed) {
        composer.startRestartGroup(1435799032);
        int ruleDirty;
        if ((changed & 6) == 0) {
            ruleDirty = changed | (composer.changed(ruleId) ? 4 : 2);
        } else {
            ruleDirty = changed;
        }
        int dirty = (changed & 0x30) == 0 ? ruleDirty | (composer.changedInstance(onBack) ? 32 : 16) : ruleDirty;
        // 0x13 picks bit 0 and the low bit of each code. 18 = 16 | 2 is the value when both codes
        // are the "2" variants.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            TakeoverSettingsViewModel model = takeoverViewModel(composer);
            Object empty = Composer.Companion.getEmpty();
            State uiState = SnapshotStateKt.collectAsState(model.getStateHolder(), null, composer, 0, 1);
            boolean changed4 = composer.changedInstance(model);
            Object cached4 = composer.rememberedValue();
            if (changed4 || cached4 == empty) {
                cached4 = intentAction(model, TakeoverSettingsIntent.RequestDelete.INSTANCE);
                composer.updateRememberedValue(cached4);
            }
            Function0 action4 = (Function0) cached4;
            SettingsPageParts.detailScaffold(ruleId == null, action4,
                    ComposableLambdaKt.rememberComposableLambda(1937109375, true, (Function2) (c, i) -> {
                        Composer inner = (Composer) c;
                        if (inner.shouldExecute((((Integer) i) & 3) != 2, ((Integer) i) & 1)) {
                            TakeoverSettingsState state = (TakeoverSettingsState) uiState.getValue();
                            TakeoverEditor(state, null, onBack, valueAction(model, 0), valueAction(model, 1),
                                    valueAction(model, 2), valueAction(model, 3),
                                    intentAction(model, TakeoverSettingsIntent.Save.INSTANCE), inner, 0);
                            TakeoverDeleteDialog(state.deleteConfirmation,
                                    intentAction(model, TakeoverSettingsIntent.ConfirmDelete.INSTANCE),
                                    intentAction(model, TakeoverSettingsIntent.DismissDelete.INSTANCE), inner, 0);
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 0);
            int ruleBits = dirty & 0xe;
            boolean loadChanged = composer.changedInstance(model) | ruleBits == 4;
            Object cachedLoad = composer.rememberedValue();
            if (loadChanged || cachedLoad == empty) {
                cachedLoad = (Function2) (scope, continuation) -> {
                    // Loads the rules, then fills the editor: a blank one for a new rule, the stored rule's for ruleId.
                    model.sendIntent(TakeoverSettingsIntent.Load.INSTANCE);
                    model.sendIntent(ruleId == null ? TakeoverSettingsIntent.NewRule.INSTANCE
                            : new TakeoverSettingsIntent.EditRule(ruleId));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedLoad);
            }
            // The load effect is keyed on ruleId. Its lambda is rebuilt when the rule or model
            // changes, so it always captures the current pair.
            EffectsKt.LaunchedEffect(ruleId, (Function2) cachedLoad, composer, 0);
            // (dirty & 0x70) == 32 means onBack carried code 32. The back lambda is then rebuilt
            // so it captures the new callback.
            boolean backChanged = composer.changedInstance(model) | (dirty & 0x70) == 32;
            Object cachedBack = composer.rememberedValue();
            if (backChanged || cachedBack == empty) {
                cachedBack = TakeoverRuleDetailEffects.closeOnEditorClose(model, onBack);
                composer.updateRememberedValue(cachedBack);
            }
            EffectsKt.LaunchedEffect(model, (Function2) cachedBack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope ra = composer.endRestartGroup();
        if (ra != null) {
            // The restart lambda receives the caller's changed, not dirty, so codes are recomputed
            // on the next run.
            ra.updateScope((c, i) -> {
                TakeoverRuleDetail(ruleId, onBack, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** Asks to delete the rule [confirmation] names; shown while it is set. */
    public static final void TakeoverDeleteDialog(TakeoverDeleteConfirmationState confirmation, Function0 onConfirm,
            Function0 onDismiss, Composer composer, int changed) {
        composer.startReplaceGroup(-1016283645);
        SettingsPageParts.confirmDialog(confirmation != null, onDismiss,
                StringResources_androidKt.stringResource(R.string.takeover_delete_dialog_title, composer, 0),
                StringResources_androidKt.stringResource(R.string.takeover_delete_dialog_text,
                        new Object[]{confirmation == null ? "" : confirmation.value}, composer, 0),
                StringResources_androidKt.stringResource(R.string.delete_dialog_cancel, composer, 0),
                StringResources_androidKt.stringResource(R.string.delete_dialog_confirm, composer, 0),
                onDismiss, onConfirm, composer, 0);
        composer.endReplaceGroup();
    }

    public static final void TakeoverEditor(TakeoverSettingsState draft, Object field, Function0 onBack,
            Function1 onNameChange, Function1 onTargetChange, Function1 onEnabledChange,
            Function1 onPatternsChange, Function0 onSave, Composer composer, int changed) {
        composer.startRestartGroup(-1049705751);
        // There are eight parameters with three bits each: draft 4/2, field 32/16, through onSave
        // 8388608/4194304. field is compared as an instance.
        int dirty = changed | (composer.changedInstance(draft) ? 4 : 2) | (composer.changedInstance(field) ? 32 : 16)
                | (composer.changedInstance(onBack) ? 256 : 128) | (composer.changedInstance(onNameChange) ? 2048 : 1024)
                | (composer.changedInstance(onTargetChange) ? 16384 : 8192)
                | (composer.changedInstance(onEnabledChange) ? 131072 : 65536)
                | (composer.changedInstance(onPatternsChange) ? 1048576 : 524288)
                | (composer.changedInstance(onSave) ? 8388608 : 4194304);
        // 0x492493 picks bit 0 and the low bit of every code. 4793490 is
        // 2+16+128+1024+8192+65536+524288+4194304, the sum of all "2" variants.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            String title = StringResources_androidKt.stringResource(R.string.takeover_save_action, composer, 0);
            String description = StringResources_androidKt.stringResource(R.string.takeover_editor_description, composer, 0);
            TakeoverSettingsError error = draft.inlineError;
            String errorMessage;
            // Each error kind maps to its own pair of load, save or delete strings. Any other
            // error subtype throws, so a new subtype needs its own branch here.
            if (error == null) {
                composer.startReplaceGroup(-457702545);
                composer.endReplaceGroup();
                errorMessage = null;
            } else if (error instanceof TakeoverSettingsError.LoadFailed) {
                composer.startReplaceGroup(262331869);
                errorMessage = formatTextOrDefault(((TakeoverSettingsError.LoadFailed) error).getMessage(),
                        R.string.takeover_error_load_failed_generic, R.string.takeover_error_load_failed, composer);
                composer.endReplaceGroup();
            } else if (error instanceof TakeoverSettingsError.SaveFailed) {
                composer.startReplaceGroup(262339997);
                errorMessage = formatTextOrDefault(((TakeoverSettingsError.SaveFailed) error).getMessage(),
                        R.string.takeover_error_save_failed_generic, R.string.takeover_error_save_failed, composer);
                composer.endReplaceGroup();
            } else {
                if (!(error instanceof TakeoverSettingsError.DeleteFailed)) {
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(262348193);
                errorMessage = formatTextOrDefault(((TakeoverSettingsError.DeleteFailed) error).getMessage(),
                        R.string.takeover_error_delete_failed_generic, R.string.takeover_error_delete_failed, composer);
                composer.endReplaceGroup();
            }
            // Editing is passed as false while the draft is saving.
            List labels = new ArrayList<>();
            for (TakeoverTarget target : TakeoverTarget.values()) {
                labels.add(takeoverTargetLabel(target, composer));
            }
            SettingsPageParts.editorForm(title, onSave, description, errorMessage, !draft.isSaving,
                    ComposableLambdaKt.rememberComposableLambda(-1878807314, true, (Function2) (c, i) -> {
                        SettingsPageParts.takeoverRuleFields(draft.formState, labels, onNameChange, onTargetChange,
                                onEnabledChange, onPatternsChange, (Composer) c, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope ra = composer.endRestartGroup();
        if (ra != null) {
            ra.updateScope((c, i) -> {
                TakeoverEditor(draft, field, onBack, onNameChange, onTargetChange, onEnabledChange, onPatternsChange,
                        onSave, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Resolves the takeover view model for the current owner, keyed by the class name, and
     * collects its UI state. It also installs a top bar with an Add action, starts the model's
     * load, and renders the rule list.
     */
    public static final void TakeoverSettingsContent(Function4 onAction, Composer composer, int changed) {
        composer.startRestartGroup(1983384821);
        int dirty = (composer.changedInstance(onAction) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            TakeoverSettingsViewModel model = takeoverViewModel(composer);
            Object empty = Composer.Companion.getEmpty();
            State uiState = SnapshotStateKt.collectAsState(model.getStateHolder(), null, composer, 0, 1);
            String title = StringResources_androidKt.stringResource(R.string.takeover_editor_title_create, composer, 0);
            State currentOnAction = SnapshotStateKt.rememberUpdatedState(onAction, composer, dirty & 0xe);
            boolean titleChanged = composer.changed(title);
            Object rememberedConfig = composer.rememberedValue();
            // The top bar config is rebuilt only when the title text changes. The action receives
            // onAction through currentOnAction rather than the raw parameter.
            if (titleChanged || rememberedConfig == empty) {
                TopBarConfig config = new TopBarConfig(null, null, null, null,
                        new TitleBarAction(AddKt.getAdd(Icons.Filled.INSTANCE), () -> {
                            ((Function4) currentOnAction.getValue()).invoke(title, null, null, true);
                            return Unit.INSTANCE;
                        }, "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(config);
                rememberedConfig = config;
            }
            TopBarHost.configure((TopBarConfig) rememberedConfig, composer, 0);
            boolean modelInstanceChanged = composer.changedInstance(model);
            Object rememberedEffect = composer.rememberedValue();
            if (modelInstanceChanged || rememberedEffect == empty) {
                rememberedEffect = (Function2) (scope, continuation) -> {
                    model.sendIntent(TakeoverSettingsIntent.Load.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedEffect);
            }
            Function2 effect = (Function2) rememberedEffect;
            // The key is the shared unit value, which stays the same across recompositions.
            // Rebuilding the lambda for a new model therefore does not relaunch this effect.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, effect, composer, 6);
            TakeoverSettingsState value = (TakeoverSettingsState) uiState.getValue();
            boolean intentModelChanged = composer.changedInstance(model);
            Object rememberedIntent = composer.rememberedValue();
            if (intentModelChanged || rememberedIntent == empty) {
                rememberedIntent = (Function2) (index, enabled) -> {
                    model.sendIntent(new TakeoverSettingsIntent.ToggleItemEnabled((Integer) index, (Boolean) enabled));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedIntent);
            }
            Function2 onIntent = (Function2) rememberedIntent;
            boolean clickModelChanged = composer.changedInstance(model);
            Object rememberedClick = composer.rememberedValue();
            if (clickModelChanged || rememberedClick == empty) {
                rememberedClick = (Function1) index -> {
                    model.sendIntent(new TakeoverSettingsIntent.SetDefaultTarget(TakeoverTarget.values()[(Integer) index]));
                    return Unit.INSTANCE;
                };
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
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                TakeoverSettingsContent(onAction, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void TakeoverRulesContent(TakeoverSettingsState uiState, Function4 onAction, Function2 onIntent,
            Function1 onDefaultTargetSelect, Composer composer, int changed) {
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
            dirty |= composer.changedInstance(onDefaultTargetSelect) ? 2048 : 1024;
        }
        // 0x493 with 1170 means all four parameter slots read "same" and bit 0 is clear. Only then
        // is the body skipped.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            boolean loading = uiState.isLoading;
            List rules = uiState.items;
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
            String description = groupedString(composer, groupKey, descriptionRes);
            String loadingText = StringResources_androidKt.stringResource(R.string.takeover_loading, composer, 0);
            // Loading takes precedence: while it is set, a single loading row replaces any rules
            // already present.
            ArrayList titles = new ArrayList<>();
            ArrayList summaries = new ArrayList<>();
            ArrayList checked = new ArrayList<>();
            Iterator iterator = rules.iterator();
            while (!uiState.isLoading && iterator.hasNext()) {
                TakeoverRuleUi rule = (TakeoverRuleUi) iterator.next();
                titles.add(rule.name);
                summaries.add(takeoverTargetLabel(rule.target, composer));
                checked.add(rule.enabled);
            }
            List labels = new ArrayList<>();
            for (TakeoverTarget target : TakeoverTarget.values()) {
                labels.add(takeoverTargetLabel(target, composer));
            }
            SettingsPageParts.defaultTargetField(
                    StringResources_androidKt.stringResource(R.string.takeover_default_target, composer, 0), labels,
                    uiState.defaultTarget.ordinal(), !uiState.isSaving, onDefaultTargetSelect, composer, 0);
            // The action lambda is rebuilt when uiState is a new instance or when the onAction
            // slot (32) reports changed. A click opens the rule at that position.
            boolean actionChanged = composer.changedInstance(uiState) | (dirty & 0x70) == 32;
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == Composer.Companion.getEmpty()) {
                rememberedAction = (Function1) index -> {
                    TakeoverRuleUi rule = (TakeoverRuleUi) rules.get((Integer) index);
                    onAction.invoke(rule.name, rule.id, index, false);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedAction);
            }
            // Every entry is disabled while the state is busy.
            SettingsPageParts.ruleList(description, uiState.isLoading ? loadingText : null, titles, summaries, checked,
                    !uiState.isSaving, (Function1) rememberedAction, onIntent, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                TakeoverRulesContent(uiState, onAction, onIntent, onDefaultTargetSelect, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static TakeoverSettingsViewModel takeoverViewModel(Composer composer) {
        // Resolve the view model from the current store owner, keyed by the class name
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return ViewModelKt.viewModel(TakeoverSettingsViewModel.class, owner, null, null, extras, composer, 0, 0);
    }

    private static Function0 intentAction(TakeoverSettingsViewModel model, TakeoverSettingsIntent intent) {
        return () -> {
            model.sendIntent(intent);
            return Unit.INSTANCE;
        };
    }

    /** The editor's field callbacks: 0 name, 1 target (its index), 2 enabled, 3 patterns. */
    private static Function1 valueAction(TakeoverSettingsViewModel model, int field) {
        return value -> {
            switch (field) {
                case 0:
                    model.sendIntent(new TakeoverSettingsIntent.UpdateName((String) value));
                    break;
                case 1:
                    model.sendIntent(new TakeoverSettingsIntent.UpdateTarget(TakeoverTarget.values()[(Integer) value]));
                    break;
                case 2:
                    model.sendIntent(new TakeoverSettingsIntent.UpdateEnabled((Boolean) value));
                    break;
                default:
                    model.sendIntent(new TakeoverSettingsIntent.UpdatePatterns((String) value));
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
