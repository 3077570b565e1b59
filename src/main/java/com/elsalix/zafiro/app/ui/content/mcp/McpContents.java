package com.elsalix.zafiro.app.ui.content.mcp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ConfigureScreenParts;
import com.elsalix.zafiro.app.ui.model.McpServiceSettingsViewModel;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ChangeHandler;
import unnamed.McpDeleteConfirmationState;

public abstract class McpContents {

    public static final void McpDeleteDialog(McpDeleteConfirmationState deletingState, Function0 onConfirmDelete, Function0 onCancel, Composer $composer, int changed) {
        $composer.startRestartGroup(1691286153);
        int $dirty = changed | ($composer.changed(deletingState) ? 4 : 2) | ($composer.changedInstance(onConfirmDelete) ? 32 : 16) | ($composer.changedInstance(onCancel) ? 256 : 128);
        boolean visible = true;
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            // A null deletingState hides the dialog. All four strings are still read every time,
            // with an empty name substituted for a null one.
            if (deletingState == null) {
                visible = false;
            }
            String title = StringResources_androidKt.stringResource(R.string.mcp_delete_dialog_title, $composer, 0);
            String serverName;
            if (deletingState != null) {
                serverName = deletingState.value;
            } else {
                serverName = null;
            }
            String text = StringResources_androidKt.stringResource(R.string.mcp_delete_dialog_text, new Object[]{serverName == null ? "" : serverName}, $composer, 0);
            String cancelText = StringResources_androidKt.stringResource(R.string.delete_dialog_cancel, $composer, 0);
            String confirmText = StringResources_androidKt.stringResource(R.string.delete_dialog_confirm, $composer, 0);
            // Shifting by 15 moves slots 1 and 2 (onConfirmDelete and onCancel, bits 4-9) to slots
            // 6 and 7 (bits 19-24). Those are the second onConfirmDelete and the onCancel
            // arguments of confirmDialog. Slot 1 is also passed unshifted (0x70) for the first
            // onConfirmDelete.
            int shifted = $dirty << 15;
            ConfigureScreenParts.ConfirmDialog(visible, onConfirmDelete, title, text, cancelText, confirmText, onConfirmDelete, onCancel, null, false, $composer,
                    $dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope n = $composer.endRestartGroup();
        if (n != null) {
            n.updateScope((c, i) -> {
                McpDeleteDialog(deletingState, onConfirmDelete, onCancel, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }


    public static final void McpServiceSettingsContent(McpServiceSettingsViewModel viewModel, Composer $composer, int changed) {
        $composer.startRestartGroup(-1571664169);
        // The viewModel slot is marked unchanged (2) up front, so (dirty & 3) differs from 2 only
        // when bit 0 is set. Bit 0 alone decides whether the body runs.
        int $dirty = changed | 2;
        McpServiceSettingsViewModel model;
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            $composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // Bit 0 set, with defaults still valid, keeps the supplied viewModel and skips the
            // defaults group. Every other case resolves the view model from the current owner.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                model = viewModel;
            } else {
                // Resolve the view model from the current owner, keyed by its class name.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
                Object key = McpServiceSettingsViewModel.class.getName();
                boolean keyChanged = $composer.changed(key) | $composer.changed(null);
                Object cachedKey = $composer.rememberedValue();
                if (!keyChanged && cachedKey != empty) {
                    key = cachedKey;
                } else {
                    $composer.updateRememberedValue(key);
                }
                String viewModelKey = (String) key;
                boolean modelChanged = $composer.changed(owner) | $composer.changed(viewModelKey);
                Object cachedModel = $composer.rememberedValue();
                if (modelChanged || cachedModel == empty) {
                    CreationExtras extras;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                    } else {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    cachedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(McpServiceSettingsViewModel.class), viewModelKey, null, extras);
                    $composer.updateRememberedValue(cachedModel);
                }
                model = (McpServiceSettingsViewModel) cachedModel;
            }
            $composer.endDefaults();
            State uiState = SnapshotStateKt.collectAsState(model.getStateFlow(), null, $composer, 0, 1);
            ChangeHandler formState = FormFieldControllerKt.rememberEditableDetailFieldController(null, null, $composer, 54);
            // The two requesters are remembered without keys, so each is created once and kept
            // for this composition. The form effect and the IME effect both receive them.
            Object cachedFirstRequester = $composer.rememberedValue();
            if (cachedFirstRequester == empty) {
                cachedFirstRequester = BringIntoViewRequesterKt.BringIntoViewRequester();
                $composer.updateRememberedValue(cachedFirstRequester);
            }
            BringIntoViewRequester firstRequester = (BringIntoViewRequester) cachedFirstRequester;
            Object cachedSecondRequester = $composer.rememberedValue();
            if (cachedSecondRequester == empty) {
                cachedSecondRequester = BringIntoViewRequesterKt.BringIntoViewRequester();
                $composer.updateRememberedValue(cachedSecondRequester);
            }
            BringIntoViewRequester secondRequester = (BringIntoViewRequester) cachedSecondRequester;
            boolean modelChanged = $composer.changedInstance(model);
            Object cachedLoad = $composer.rememberedValue();
            if (modelChanged || cachedLoad == empty) {
                cachedLoad = (Function2) (scope, continuation) -> LoadServiceSettingsKt.loadServiceSettings(model, (Continuation) continuation);
                $composer.updateRememberedValue(cachedLoad);
            }
            Function2 loadEffect = (Function2) cachedLoad;
            Unit unit = Unit.INSTANCE;
            // Keyed by the constant unit value, so the load runs once when this content enters
            // composition, not on each recomposition.
            EffectsKt.LaunchedEffect(unit, loadEffect, $composer, 6);
            Object formValues = formState.value;
            boolean formChanged = $composer.changed(formState) | $composer.changedInstance(firstRequester) | $composer.changedInstance(secondRequester);
            Object cachedFormEffect = $composer.rememberedValue();
            if (formChanged || cachedFormEffect == empty) {
                cachedFormEffect = (Function2) (scope, continuation) -> FocusFieldVisibleKt.bringFocusedFieldIntoView(formState, firstRequester, secondRequester, (Continuation) continuation);
                $composer.updateRememberedValue(cachedFormEffect);
            }
            // Keyed by the form's values object, so this effect restarts whenever the form exposes
            // a different values object.
            EffectsKt.LaunchedEffect(formValues, (Function2) cachedFormEffect, $composer, 0);
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            // Bottom IME inset, used to bring the focused field into view when the keyboard moves.
            int imeBottom = WindowInsetsHolder.Companion.current($composer, 6).getIme().getBottom(density);
            // The boxed inset serves as the effect key. The effect restarts each time the bottom
            // IME inset changes, for example when the keyboard opens or closes.
            Integer imeBottomKey = imeBottom;
            boolean insetsChanged = $composer.changed(imeBottom) | $composer.changed(formState) | $composer.changedInstance(firstRequester) | $composer.changedInstance(secondRequester);
            Object cachedInsetsEffect = $composer.rememberedValue();
            if (insetsChanged || cachedInsetsEffect == empty) {
                cachedInsetsEffect = (Function2) (scope, continuation) -> RequestFieldVisibleKt.bringFieldIntoView(imeBottom, formState, firstRequester, secondRequester, (Continuation) continuation);
                $composer.updateRememberedValue(cachedInsetsEffect);
            }
            EffectsKt.LaunchedEffect(imeBottomKey, (Function2) cachedInsetsEffect, $composer, 0);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // A tap outside the fields finishes editing.
            McpServiceSettingsParts.McpServiceSettingsScaffold(McpServiceSettingsParts.tapToFinish(modifier, formState),
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-130256371, true, new McpServiceSettingsFieldsContent(firstRequester, secondRequester, formState, model, uiState), $composer, 54), $composer, 48);
        } else {
            $composer.skipToGroupEnd();
            model = viewModel;
        }
        ScopeUpdateScope n = $composer.endRestartGroup();
        if (n != null) {
            // The model actually used is stored in the restart lambda, so a restart from this
            // scope passes it back as viewModel.
            final McpServiceSettingsViewModel restartModel = model;
            n.updateScope((c, i) -> {
                McpServiceSettingsContent(restartModel, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }


    /**
     * A null resource id returns null without reading a string. The two branches use adjacent but
     * distinct group keys, so switching between them replaces the group.
     */
    public static final String formatOptionalString(Integer num, Composer $composer) {
        if (num == null) {
            $composer.startReplaceGroup(588546971);
            $composer.endReplaceGroup();
            return null;
        }
        $composer.startReplaceGroup(588546972);
        String str = StringResources_androidKt.stringResource(num.intValue(), $composer, 0);
        $composer.endReplaceGroup();
        return str;
    }
}
