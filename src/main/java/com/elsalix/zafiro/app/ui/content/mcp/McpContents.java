/*
 * Builds the Compose screens for MCP servers: a server list with per-server switches and an add
 * action, an editor page for one server with a delete confirmation, and a separate
 * service-settings form. Each screen collects its view model's state flow as Compose State and
 * renders from it. User events go back as McpIntent values through sendIntent, and LaunchedEffect
 * blocks do the loading and syncing. The list and the editor both get McpSettingsViewModel from
 * the current ViewModelStoreOwner under the class-name key, so they get the same instance when the
 * owner is the same. The list hands the chosen server's name, index and a new-server flag to its
 * onEditingRequested callback, and the editor page calls onBack from the intent-flow collector.
 */
package com.elsalix.zafiro.app.ui.content.mcp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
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

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import unnamed.ChangeHandler;
import unnamed.McpIntent;
import unnamed.McpServerRecord;
import unnamed.SettingClickEvent;
import unnamed.SettingToggleEvent;
import unnamed.SettingsEvent;
import unnamed.SettingsItem;
import unnamed.SettingsContentLambda;
import unnamed.SettingsList;
import unnamed.SettingsListContentKt;
import unnamed.SettingsSection;
import unnamed.SwitchEntry;
import unnamed.TopBarAction;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;
import unnamed.McpDeleteConfirmationState;
import unnamed.McpError;
import unnamed.McpPageState;
import unnamed.McpServerDetailArgs;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;

/**
 * Holds only static composables. Each one takes the Composer and a changed mask as its last two
 * arguments. In that mask, bit 0 forces recomposition and each parameter then gets three bits:
 * slot 0 uses mask 0xe, slot 1 uses 0x70, slot 2 uses 0x380, and so on.
 */
public abstract class McpContents {

    /**
     * Shows a confirmation dialog while deletingState is non-null and formats the server name from
     * deletingState.value into the message. The first callback goes to ConfirmDialog in two
     * argument positions, and onCancel goes in a third.
     */
    public static final void McpDeleteDialog(McpDeleteConfirmationState deletingState, Function0 onConfirmDelete, Function0 onCancel, Composer $composer, int changed) {
        $composer.startRestartGroup(1691286153);
        // For each parameter the higher value marks a change and the lower value marks it as the
        // same: 4 or 2 for slot 0, 32 or 16 for slot 1, and 256 or 128 for slot 2.
        int $dirty = changed | ($composer.changed(deletingState) ? 4 : 2) | ($composer.changedInstance(onConfirmDelete) ? 32 : 16) | ($composer.changedInstance(onCancel) ? 256 : 128);
        boolean visible = true;
        // 0x93 keeps bit 0 and the "same" bit of all three slots. The result is 146 (2 + 16 + 128)
        // only when all three are unchanged and nothing forces a run; in that case shouldExecute
        // may skip the group.
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            // A null state hides the dialog through the visible flag instead of skipping the
            // ConfirmDialog call, so the group structure is the same whether or not a delete is
            // pending.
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
            // A null name is formatted as an empty string, so the format argument is never null; a
            // value of "Local tools" fills the placeholder directly.
            String text = StringResources_androidKt.stringResource(R.string.mcp_delete_dialog_text, new Object[]{serverName == null ? "" : serverName}, $composer, 0);
            String cancelText = StringResources_androidKt.stringResource(R.string.delete_dialog_cancel, $composer, 0);
            String confirmText = StringResources_androidKt.stringResource(R.string.delete_dialog_confirm, $composer, 0);
            // Shifting by 15 moves slot 1 (bits 4-6, onConfirmDelete) to bits 19-21, which is slot
            // 6, and moves slot 2 (bits 7-9, onCancel) to bits 22-24, which is slot 7. Those are
            // ConfirmDialog's seventh and eighth parameters.
            int shifted = $dirty << 15;
            // onConfirmDelete is passed second and seventh and onCancel eighth, so the mask keeps
            // slot 1 as it is and uses the shifted copies for slots 6 and 7.
            ConfigureScreenParts.ConfirmDialog(visible, onConfirmDelete, title, text, cancelText, confirmText, onConfirmDelete, onCancel, null, false, $composer,
                    $dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the body read state that can invalidate it.
        // The restart calls this method again with the same arguments and bit 0 set, which forces
        // the body to run.
        ScopeUpdateScope n = $composer.endRestartGroup();
        if (n != null) {
            n.updateScope((c, i) -> {
                McpDeleteDialog(deletingState, onConfirmDelete, onCancel, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }


    /**
     * Renders the service-settings form. It resolves the view model, loads the settings once,
     * keeps the focused field visible as the form value or the keyboard inset changes, and passes
     * all of this to the scaffold's content lambda.
     */
    public static final void McpServiceSettingsContent(McpServiceSettingsViewModel viewModel, Composer $composer, int changed) {
        $composer.startRestartGroup(-1571664169);
        // OR-ing in 2 marks slot 0 as unchanged every time, so the parameter test passes only when
        // bit 0 is set; otherwise shouldExecute decides from the composer's own skipping state.
        int $dirty = changed | 2;
        McpServiceSettingsViewModel model;
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            $composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // On a forced restart with valid defaults, the defaults group is skipped and the
            // passed model is reused. On every other run the parameter is ignored and the model
            // comes from the owner.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                model = viewModel;
            } else {
                // Resolve the view model from the current owner, keyed by its class name.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
                Object key = McpServiceSettingsViewModel.class.getName();
                // changed(null) stands for the absent extra key. The remembered key is replaced
                // only when one of these changes, and the view model is fetched again only when
                // the owner or the key changes.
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
                    // ViewModelKt.get returns the instance already in the owner's store under this
                    // key, or creates one. It uses the owner's default creation extras when the
                    // owner offers them, and empty extras otherwise.
                    cachedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(McpServiceSettingsViewModel.class), viewModelKey, null, extras);
                    $composer.updateRememberedValue(cachedModel);
                }
                model = (McpServiceSettingsViewModel) cachedModel;
            }
            $composer.endDefaults();
            // With a null context, each emission of the state flow recomposes whatever reads
            // uiState.value, here the content lambda.
            State uiState = SnapshotStateKt.collectAsState(model.getStateFlow(), null, $composer, 0, 1);
            // The controller is created with both inputs null. Its value below keys the effect
            // that keeps the focused field visible.
            ChangeHandler formState = FormFieldControllerKt.rememberEditableDetailFieldController(null, null, $composer, 54);
            // The two requesters are remembered without keys, so each is created once and kept
            // for this composition. The form effect and the IME effect both receive them.
            Object cachedFirstRequester = $composer.rememberedValue();
            // Each rememberedValue call reads the next slot in order, so adding, removing or
            // reordering remember steps in this method shifts every later cached value.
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
            FocusManager focusController = (FocusManager) $composer.consume(CompositionLocalsKt.getLocalFocusManager());
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) $composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            // The canceller cancels this scope when the call leaves the composition. The scope is
            // handed to the content lambda so that event handlers can launch work tied to this
            // screen.
            Object cachedScope = $composer.rememberedValue();
            if (cachedScope == empty) {
                cachedScope = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer));
                $composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) cachedScope).getCoroutineScope();
            // The load lambda is rebuilt only when the model instance changes. Because the effect
            // is keyed on Unit, loadServiceSettings runs once per entry into the composition, and
            // a rebuilt lambda alone does not restart it.
            boolean modelChanged = $composer.changedInstance(model);
            Object cachedLoad = $composer.rememberedValue();
            if (modelChanged || cachedLoad == empty) {
                cachedLoad = (Function2) (scope, continuation) -> LoadServiceSettingsKt.loadServiceSettings(model, (Continuation) continuation);
                $composer.updateRememberedValue(cachedLoad);
            }
            Function2 loadEffect = (Function2) cachedLoad;
            Unit unit = Unit.INSTANCE;
            EffectsKt.LaunchedEffect(unit, loadEffect, $composer, 6);
            // formState.value is the effect key, so each change of the form value cancels the
            // running bringFocusedFieldIntoView and starts it again with the current requesters.
            Object formValues = formState.value;
            boolean formChanged = $composer.changed(formState) | $composer.changedInstance(firstRequester) | $composer.changedInstance(secondRequester);
            Object cachedFormEffect = $composer.rememberedValue();
            if (formChanged || cachedFormEffect == empty) {
                cachedFormEffect = (Function2) (scope, continuation) -> FocusFieldVisibleKt.bringFocusedFieldIntoView(formState, firstRequester, secondRequester, (Continuation) continuation);
                $composer.updateRememberedValue(cachedFormEffect);
            }
            EffectsKt.LaunchedEffect(formValues, (Function2) cachedFormEffect, $composer, 0);
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            // Bottom IME inset, used to bring the focused field into view when the keyboard moves.
            int imeBottom = WindowInsetsHolder.Companion.current($composer, 6).getIme().getBottom(density);
            Integer imeBottomKey = imeBottom;
            // Only imeBottom keys the effect below. A change of formState or of either requester
            // rebuilds the lambda without restarting it, while a keyboard opening from 0 to 800
            // pixels restarts it with 800.
            boolean insetsChanged = $composer.changed(imeBottom) | $composer.changed(formState) | $composer.changedInstance(firstRequester) | $composer.changedInstance(secondRequester);
            Object cachedInsetsEffect = $composer.rememberedValue();
            if (insetsChanged || cachedInsetsEffect == empty) {
                cachedInsetsEffect = (Function2) (scope, continuation) -> RequestFieldVisibleKt.bringFieldIntoView(imeBottom, formState, firstRequester, secondRequester, (Continuation) continuation);
                $composer.updateRememberedValue(cachedInsetsEffect);
            }
            EffectsKt.LaunchedEffect(imeBottomKey, (Function2) cachedInsetsEffect, $composer, 0);
            // The whole available space goes to the scaffold; tapToFinish wraps this modifier with
            // the form controller.
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // A tap outside the fields finishes editing.
            McpServiceSettingsParts.McpServiceSettingsScaffold(McpServiceSettingsParts.tapToFinish(modifier, formState),
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-130256371, true, new SettingsContentLambda(formState, model, uiState, coroutineScope, focusController, keyboardController, firstRequester, secondRequester), $composer, 54), $composer, 48);
        } else {
            $composer.skipToGroupEnd();
            // On a skip, the restart below falls back to the passed argument because no model was
            // resolved.
            model = viewModel;
        }
        ScopeUpdateScope n = $composer.endRestartGroup();
        if (n != null) {
            // The restart captures the model actually used, so after a full run it passes the
            // owner's instance back in as the argument.
            final McpServiceSettingsViewModel restartModel = model;
            n.updateScope((c, i) -> {
                McpServiceSettingsContent(restartModel, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }


    /**
     * The MCP server editor: onBack saves (the save bar's button), onSave clears the field brought
     * into view; onFirstChange..onFourthChange take the URL, the headers, the name and the enabled
     * switch.
     */
    public static final void McpServerEditor(McpPageState uiState, McpEditableField field, Function0 onBack, Function1 onFirstChange,
            Function1 onSecondChange, Function1 onThirdChange, Function1 onFourthChange, Function0 onSave, Composer $composer, int changed) {
        $composer.startRestartGroup(164625101);
        // field is compared by ordinal, with null mapped to -1, so only a change in which field is
        // requested counts as a change, not a change of identity.
        int $dirty = changed | ($composer.changedInstance(uiState) ? 4 : 2) | ($composer.changed(field == null ? -1 : field.ordinal()) ? 32 : 16)
                | ($composer.changedInstance(onBack) ? 256 : 128) | ($composer.changedInstance(onFirstChange) ? 2048 : 1024) | ($composer.changedInstance(onSecondChange) ? 16384 : 8192)
                | ($composer.changedInstance(onThirdChange) ? 131072 : 65536) | ($composer.changedInstance(onFourthChange) ? 1048576 : 524288)
                | ($composer.changedInstance(onSave) ? 8388608 : 4194304);
        // 0x492493 keeps bit 0 and the "same" bit of all eight slots. 4793490 is 0x492492, meaning
        // all eight are unchanged and no run is forced.
        if ($composer.shouldExecute((0x492493 & $dirty) != 4793490, $dirty & 1)) {
            String saveText = StringResources_androidKt.stringResource(R.string.mcp_save_action, $composer, 0);
            String description = StringResources_androidKt.stringResource(R.string.mcp_page_description, $composer, 0);
            // Each error kind shows its own message, or a fallback string when it has none.
            McpError error = uiState.error;
            String errorText;
            if (error == null) {
                // The empty group keeps the no-error path in a group of its own, so switching
                // between no error and an error replaces groups instead of shifting remembered
                // slots.
                $composer.startReplaceGroup(-1140786601);
                $composer.endReplaceGroup();
                errorText = null;
            } else if (error instanceof McpError.Load) {
                $composer.startReplaceGroup(-1140740472);
                errorText = ((McpError.Load) error).getMessage();
                // The nested group keys separate the path with a message from the fallback path,
                // which alone calls stringResource.
                if (errorText == null) {
                    $composer.startReplaceGroup(1902865097);
                    errorText = StringResources_androidKt.stringResource(R.string.error_mcp_load_failed, $composer, 0);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1902864570);
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
            } else if (error instanceof McpError.Save) {
                $composer.startReplaceGroup(-1140648216);
                errorText = ((McpError.Save) error).getMessage();
                if (errorText == null) {
                    $composer.startReplaceGroup(1902868073);
                    errorText = StringResources_androidKt.stringResource(R.string.error_mcp_save_failed, $composer, 0);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1902867546);
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
            } else {
                // Any McpError other than Load, Save or Delete throws NoWhenBranchMatchedException
                // while composing.
                if (!(error instanceof McpError.Delete)) {
                    throw new NoWhenBranchMatchedException();
                }
                $composer.startReplaceGroup(-1140553976);
                errorText = ((McpError.Delete) error).getMessage();
                if (errorText == null) {
                    $composer.startReplaceGroup(1902871113);
                    errorText = StringResources_androidKt.stringResource(R.string.error_mcp_delete_failed, $composer, 0);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1902870586);
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
            }
            // The flags forward slots by position. field and onBack keep slots 1 and 2. onSave
            // moves from slot 7 (bits 22-24) down 12 bits to slot 3 (bits 10-12), which matches
            // editorLayout's parameter order. Saving is enabled only while the state is not busy.
            // The form: the name and the enabled switch in one card (McpScreenContentAlt), the URL and the
            // headers in the next (McpScreenContent), over one field controller that opens the requested field.
            Function3 form = (Function3) (scope, c, flags) -> {
                // The controller is remembered inside the form lambda's own composition with field
                // and onSave. Both cards get this one handler, so a change of field rebuilds it
                // for both.
                ChangeHandler handler = FormFieldControllerKt.rememberEditableDetailFieldController(field, onSave, (Composer) c, 0);
                // The cards get 0 as their changed mask, so each one compares all four of its
                // arguments itself; the name and switch card is composed first.
                McpScreenContentAlt(uiState, handler, onThirdChange, onFourthChange, (Composer) c, 0);
                McpScreenContent(uiState, handler, onFirstChange, onSecondChange, (Composer) c, 0);
                return Unit.INSTANCE;
            };
            // errorText is null only when uiState.error is null; a message or a fallback string is
            // passed in every other case.
            ConfigureScreenParts.ConfigureSaveBar(saveText, field, onBack, onSave, description, errorText, !uiState.isSaving,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-15203246, true, form, $composer, 54), $composer,
                    $dirty & 0x70 | 0xc00000 | $dirty & 0x380 | $dirty >> 12 & 0x1c00);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope n = $composer.endRestartGroup();
        if (n != null) {
            // The restart object receives all eight arguments and the original changed mask.
            n.updateScope(new McpScreenContent(uiState, field, onBack, onFirstChange, onSecondChange, onThirdChange, onFourthChange, onSave, changed));
        }
    }


    /**
     * The MCP server editor page: a new server starts blank, an existing one is loaded by its index (args.serverId);
     * a stored server can be deleted, asked first. A save or a delete goes back (onBack); a failed check brings its
     * field into view.
     */
    public static final void McpServerDetailContent(McpServerDetailArgs args, Function0 onBack, Composer $composer, int changed) {
        // serverId is read before the group starts. It keys both the load effect and the sync
        // effect below.
        Integer serverId = args.serverId;
        $composer.startRestartGroup(-53486368);
        int $dirty;
        // A zero slot-0 field means the caller gave no answer for args. When bit 8 is set,
        // instance identity decides instead of equality.
        if ((changed & 6) == 0) {
            $dirty = changed | (((changed & 8) == 0 ? $composer.changed(args) : $composer.changedInstance(args)) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        // onBack gets its own slot-1 bits only when the caller left them zero, as args does above.
        int $dirty1 = (changed & 0x30) == 0 ? $dirty | ($composer.changedInstance(onBack) ? 32 : 16) : $dirty;
        // 0x13 keeps bit 0 and the "same" bit of both slots. 18 (2 + 16) means both are unchanged.
        if ($composer.shouldExecute(($dirty1 & 0x13) != 18, $dirty1 & 1)) {
            // Resolve the view model from the current owner, keyed by its class name.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
            Object key = McpSettingsViewModel.class.getName();
            // The class name is the key, and null stands for no extra key. The resolved view model
            // is fetched again only when the owner or key changes.
            boolean keyChanged = $composer.changed(key) | $composer.changed(null);
            Object cachedKey = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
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
                cachedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(McpSettingsViewModel.class), viewModelKey, null, extras);
                $composer.updateRememberedValue(cachedModel);
            }
            McpSettingsViewModel model = (McpSettingsViewModel) cachedModel;
            State uiState = SnapshotStateKt.collectAsState(model.getStateFlow(), null, $composer, 0, 1);
            // With no inputs, the saveable state is never reset by an input change. It keeps its
            // value for as long as this call stays in the composition, and across recreation
            // through saved state.
            Object[] saveInputs = new Object[0];
            Object cachedInitializer = $composer.rememberedValue();
            if (cachedInitializer == empty) {
                // The field a failed check brings into view, null once the form has shown it.
                cachedInitializer = (Function0) () -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(cachedInitializer);
            }
            MutableState dialogState = (MutableState) RememberSaveableKt.rememberSaveable(saveInputs, (Function0) cachedInitializer, $composer, 48);
            // isNew selects the scaffold's new-server mode, which decides whether the delete
            // action applies.
            boolean isNew = args.isNew;
            boolean modelActionChanged = $composer.changedInstance(model);
            Object cachedModelAction = $composer.rememberedValue();
            // The Save intent sender is cached per model instance and is passed to the editor as
            // onBack.
            if (modelActionChanged || cachedModelAction == empty) {
                cachedModelAction = (Function0) () -> {
                    model.sendIntent(McpIntent.Save.INSTANCE);
                    return Unit.INSTANCE;
                };
                $composer.updateRememberedValue(cachedModelAction);
            }
            Function0 onModelAction = (Function0) cachedModelAction;
            boolean modelSecondaryChanged = $composer.changedInstance(model);
            Object cachedModelSecondary = $composer.rememberedValue();
            // The RequestDelete sender is cached per model in the same way and is passed as the
            // scaffold's delete action.
            if (modelSecondaryChanged || cachedModelSecondary == empty) {
                cachedModelSecondary = (Function0) () -> {
                    model.sendIntent(McpIntent.RequestDelete.INSTANCE);
                    return Unit.INSTANCE;
                };
                $composer.updateRememberedValue(cachedModelSecondary);
            }
            // The editor, and under it delete for a stored server; delete asks first.
            ConfigureScreenParts.editorPageScaffold(isNew, null, (Function0) cachedModelSecondary,
                    ComposableLambdaKt.rememberComposableLambda(1046618361, true, (Function2) (c, i) -> {
                        Composer inner = (Composer) c;
                        // The content lambda skips itself unless its own flags report a change or
                        // a forced run.
                        if (inner.shouldExecute((((Integer) i) & 3) != 2, ((Integer) i) & 1)) {
                            // Reading uiState here, inside the content lambda, makes a new state
                            // recompose this lambda's scope.
                            McpPageState state = (McpPageState) uiState.getValue();
                            // dialogState's current field is passed as the field to open, and the
                            // last callback, passed as onSave, sets it back to null.
                            McpServerEditor(state, (McpEditableField) dialogState.getValue(), onModelAction,
                                    (Function1) url -> {
                                        model.sendIntent(new McpIntent.UrlChanged((String) url));
                                        return Unit.INSTANCE;
                                    }, (Function1) headers -> {
                                        model.sendIntent(new McpIntent.HeadersChanged((String) headers));
                                        return Unit.INSTANCE;
                                    }, (Function1) name -> {
                                        model.sendIntent(new McpIntent.NameChanged((String) name));
                                        return Unit.INSTANCE;
                                    }, (Function1) enabled -> {
                                        model.sendIntent(new McpIntent.EnabledChanged((Boolean) enabled));
                                        return Unit.INSTANCE;
                                    }, (Function0) () -> {
                                        dialogState.setValue(null);
                                        return Unit.INSTANCE;
                                    }, inner, 0);
                            // The dialog's first action dismisses it (and is its cancel button), the second confirms.
                            McpDeleteDialog(state.pendingDelete, (Function0) () -> {
                                model.sendIntent(McpIntent.DismissDialog.INSTANCE);
                                return Unit.INSTANCE;
                            }, (Function0) () -> {
                                model.sendIntent(McpIntent.ConfirmDelete.INSTANCE);
                                return Unit.INSTANCE;
                            }, inner, 0);
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, $composer, 54), $composer, 0);
            // argsBits equal to 4 means the caller reported args as changed. With bit 8 set, the
            // instance check decides.
            int argsBits = $dirty1 & 0xe;
            boolean argsChanged = argsBits == 4 || ($dirty1 & 8) != 0 && $composer.changedInstance(args);
            boolean loadChanged = $composer.changedInstance(model) | argsChanged;
            Object cachedLoad = $composer.rememberedValue();
            if (loadChanged || cachedLoad == empty) {
                // The lambda is rebuilt when args or the model change, but the effect is keyed
                // only on serverId. Moving from server 2 to server 5 restarts it, while new args
                // with the same id do not.
                cachedLoad = (Function2) (scope, continuation) -> AddOrEditIntentKt.sendAddOrEditIntent(args, model, (Continuation) continuation);
                $composer.updateRememberedValue(cachedLoad);
            }
            EffectsKt.LaunchedEffect(serverId, (Function2) cachedLoad, $composer, 0);
            // The server count is an effect key, so when the list grows from 0 to 3 after loading,
            // sendSelectIntent runs again for the same serverId.
            Integer serverCount = ((McpPageState) uiState.getValue()).servers.size();
            Boolean isNewKey = args.isNew;
            boolean syncChanged = (argsBits == 4 || ($dirty1 & 8) != 0 && $composer.changedInstance(args)) | $composer.changed(uiState) | $composer.changedInstance(model);
            Object cachedSync = $composer.rememberedValue();
            if (syncChanged || cachedSync == empty) {
                cachedSync = (Function2) (scope, continuation) -> SelectServerIntentKt.sendSelectIntent(args, model, uiState, (Continuation) continuation);
                $composer.updateRememberedValue(cachedSync);
            }
            EffectsKt.LaunchedEffect(serverId, serverCount, isNewKey, (Function2) cachedSync, $composer, 0);
            // ($dirty1 & 0x70) == 32 is true when the caller reported onBack as changed.
            boolean closeChanged = $composer.changedInstance(model) | ($dirty1 & 0x70) == 32 | $composer.changed(dialogState);
            Object cachedClose = $composer.rememberedValue();
            if (closeChanged || cachedClose == empty) {
                // The collector gets onBack and dialogState and runs for as long as the effect
                // keyed on model stays active.
                cachedClose = (Function2) (scope, continuation) -> model.getIntentFlow().collect(new McpFieldFocusCollector(onBack, dialogState), (Continuation) continuation);
                $composer.updateRememberedValue(cachedClose);
            }
            EffectsKt.LaunchedEffect(model, (Function2) cachedClose, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope n = $composer.endRestartGroup();
        if (n != null) {
            n.updateScope((c, i) -> {
                McpServerDetailContent(args, onBack, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void McpSettingsList(Function3 onEditingRequested, Composer $composer, int changed) {
        $composer.startRestartGroup(747504882);
        // Here the caller's bits are OR-ed in after the check, so the slot is always compared,
        // unlike the conditional checks in McpServerDetailContent.
        int $dirty = ($composer.changedInstance(onEditingRequested) ? 4 : 2) | changed;
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Resolve the view model from the current owner, keyed by its class name.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
            Object key = McpSettingsViewModel.class.getName();
            boolean keyChanged = $composer.changed(key) | $composer.changed(null);
            Object cachedKey = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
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
                cachedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(McpSettingsViewModel.class), viewModelKey, null, extras);
                $composer.updateRememberedValue(cachedModel);
            }
            McpSettingsViewModel mcpSettingsVm = (McpSettingsViewModel) cachedModel;
            State mcpSettingsUiState = SnapshotStateKt.collectAsState(mcpSettingsVm.getStateFlow(), null, $composer, 0, 1);
            String createText = StringResources_androidKt.stringResource(R.string.mcp_editor_title_create, $composer, 0);
            int editingBits = $dirty & 0xe;
            // The updated state always holds the latest callback, so the top-bar config, cached
            // only on createText, still calls the current one.
            State currentOnEditingRequested = SnapshotStateKt.rememberUpdatedState(onEditingRequested, $composer, $dirty & 0xe);
            boolean textChanged = $composer.changed(createText);
            Object cachedTopBar = $composer.rememberedValue();
            if (textChanged || cachedTopBar == empty) {
                // The add action passes the create title, a null index and true for a new server.
                // The other constructor arguments and the mask are passed as they stand.
                TopBarConfig topBarConfig = new TopBarConfig(null, null, null, null, new TopBarAction(AddKt.getAdd(Icons.Filled.INSTANCE), () -> {
                    ((Function3) currentOnEditingRequested.getValue()).invoke(createText, null, true);
                    return Unit.INSTANCE;
                }, "Add Button"), null, null, false, 1007);
                $composer.updateRememberedValue(topBarConfig);
                cachedTopBar = topBarConfig;
            }
            // The cached config is handed to TopBarHost on every run; it is rebuilt only when
            // createText changes.
            TopBarHost.configure((TopBarConfig) cachedTopBar, $composer, 0);
            boolean vmChanged = $composer.changedInstance(mcpSettingsVm);
            Object cachedLoad = $composer.rememberedValue();
            if (vmChanged || cachedLoad == empty) {
                // The Unit key makes refreshServers run once per entry into the composition, even
                // if the lambda is later rebuilt for a new view model.
                cachedLoad = (Function2) (scope, continuation) -> RefreshServersKt.refreshServers(mcpSettingsVm, (Continuation) continuation);
                $composer.updateRememberedValue(cachedLoad);
            }
            Function2 loadEffect = (Function2) cachedLoad;
            EffectsKt.LaunchedEffect(Unit.INSTANCE, loadEffect, $composer, 6);
            // The empty-list description is used only when loading has finished with no servers;
            // during loading the regular description is shown.
            String description = StringResources_androidKt.stringResource(!((McpPageState) mcpSettingsUiState.getValue()).isLoading && ((McpPageState) mcpSettingsUiState.getValue()).servers.isEmpty()
                    ? R.string.mcp_page_empty_description : R.string.mcp_page_description, $composer, 0);
            String loadingText = StringResources_androidKt.stringResource(R.string.mcp_loading, $composer, 0);
            McpPageState state = (McpPageState) mcpSettingsUiState.getValue();
            boolean loading = state.isLoading;
            List servers = state.servers;
            List sections;
            // Loading shows one grouped card with a single loading row. A non-empty list gives one
            // card-list section, and an empty list gives no sections.
            if (loading) {
                sections = CollectionsKt.listOf(new SettingsSection(null, SettingsSectionLayout.GroupedCard, CollectionsKt.listOf(new SettingsItem("mcp.loading", loadingText))));
            } else if (!servers.isEmpty()) {
                SettingsSectionLayout layout = SettingsSectionLayout.CardList;
                // collectionSizeOrDefault presizes the list to the server count; 10 is used only
                // for collections without a size.
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(servers, 10));
                Iterator iterator = servers.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // index turns negative only after passing the int maximum, and
                    // throwIndexOverflow then raises instead of producing a negative key.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    McpServerRecord server = (McpServerRecord) next;
                    // The row key holds the list position: the second server gets "mcp.server.1".
                    // Its switch is enabled only while no save is running.
                    items.add(new SwitchEntry("mcp.server." + index, server.getName(), server.getUrl(), server.getEnabled(), !state.isSaving));
                    index = nextIndex;
                }
                sections = CollectionsKt.listOf(new SettingsSection(null, layout, items));
            } else {
                sections = EmptyList.INSTANCE;
            }
            SettingsList page = new SettingsList(description, sections);
            // editingBits equal to 4 is true when the caller reported onEditingRequested as
            // changed, which rebuilds this handler.
            boolean clickChanged = $composer.changed(mcpSettingsUiState) | editingBits == 4 | $composer.changedInstance(mcpSettingsVm);
            Object cachedClick = $composer.rememberedValue();
            if (clickChanged || cachedClick == empty) {
                // Row keys carry the server's place: a tap opens it in the editor, its switch
                // switches it.
                cachedClick = (Function1) event -> {
                    String rowKey = ((SettingsEvent) event).getKey();
                    // "mcp.server." is 11 characters, so substring(11) is the index text.
                    // "mcp.server.2" gives 2, while "mcp.server.x" or "mcp.loading" gives null and
                    // the event is ignored.
                    Integer idx = rowKey.startsWith("mcp.server.") ? StringsKt.toIntOrNull(rowKey.substring(11)) : null;
                    // A toggle sends the parsed index and the new checked value to the view model
                    // as they are.
                    if (idx != null && event instanceof SettingToggleEvent) {
                        mcpSettingsVm.sendIntent(new McpIntent.ToggleEnabled(idx, ((SettingToggleEvent) event).checked));
                    } else if (idx != null && event instanceof SettingClickEvent && idx < ((McpPageState) mcpSettingsUiState.getValue()).servers.size()) {
                        onEditingRequested.invoke(((McpServerRecord) ((McpPageState) mcpSettingsUiState.getValue()).servers.get(idx)).getName(), idx, false);
                    }
                    return Unit.INSTANCE;
                };
                $composer.updateRememberedValue(cachedClick);
            }
            // The page and the cached handler are passed with a plain modifier and null for the
            // third argument.
            SettingsListContentKt.SettingsListContent(page, Modifier.Companion, null, (Function1) cachedClick, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope n = $composer.endRestartGroup();
        if (n != null) {
            n.updateScope((c, i) -> {
                McpSettingsList(onEditingRequested, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Returns null for a null id, and otherwise the resolved string resource. The two paths use
     * distinct group keys so that switching between them replaces the group.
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

    /**
     * Shows one form card whose fields come from McpFormFields variant 0. The editor passes the
     * URL and headers callbacks as the two function arguments.
     */
    public static final void McpScreenContent(McpPageState uiState, ChangeHandler formFields, Function1 onMcpDeletingChange, Function1 onMcpSubmitted, Composer $composer, int changed) {
        $composer.startRestartGroup(-106233987);
        int $dirty;
        // Each slot is compared only when the caller left its bits zero. McpServerEditor passes 0,
        // so all four arguments are checked on every call.
        if ((changed & 6) == 0) {
            $dirty = ($composer.changedInstance(uiState) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer.changed(formFields) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onMcpDeletingChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onMcpSubmitted) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the four "same" bits. 1170 is 0x492, meaning all four are
        // unchanged.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // The card gets the remembered field lambda with mask 6 for its single slot.
            McpServiceSettingsParts.McpFormCard((Function3) ComposableLambdaKt.rememberComposableLambda(-2126367988, true, new McpFormFields(formFields, uiState, onMcpDeletingChange, onMcpSubmitted, 0), $composer, 54), $composer, 6);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope n = $composer.endRestartGroup();
        if (n != null) {
            n.updateScope((c, i) -> { McpScreenContent(uiState, formFields, onMcpDeletingChange, onMcpSubmitted, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }


    /**
     * Same structure as McpScreenContent, but builds McpFormFields variant 1 under its own lambda
     * key. The editor passes the name and enabled callbacks here.
     */
    public static final void McpScreenContentAlt(McpPageState uiState, ChangeHandler formFields, Function1 onMcpDeletingChange, Function1 onMcpSubmitted, Composer $composer, int changed) {
        $composer.startRestartGroup(1841845341);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = ($composer.changedInstance(uiState) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer.changed(formFields) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onMcpDeletingChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onMcpSubmitted) ? 2048 : 1024;
        }
        // Uses the same 0x493 and 1170 test as McpScreenContent: all four slots must report
        // unchanged for the body to be skipped.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            McpServiceSettingsParts.McpFormCard((Function3) ComposableLambdaKt.rememberComposableLambda(1768234924, true, new McpFormFields(formFields, uiState, onMcpDeletingChange, onMcpSubmitted, 1), $composer, 54), $composer, 6);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope n = $composer.endRestartGroup();
        if (n != null) {
            n.updateScope((c, i) -> { McpScreenContentAlt(uiState, formFields, onMcpDeletingChange, onMcpSubmitted, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
