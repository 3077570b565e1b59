package com.elsalix.zafiro.app.ui.content;

import unnamed.UpdateProxy;
import unnamed.UpdatePrompt;
import unnamed.ProtocolSelection;
import unnamed.DeleteConfig;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SavedConfigDetailPage;
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.elsalix.zafiro.app.ui.model.ModelConfigViewModel;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import unnamed.ModelConfigIntent;
import unnamed.ModelConfigState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.ConfigureScene;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import unnamed.ConfigState;
import unnamed.ConfigureIntent;
import unnamed.ConfigurePagePolicy;
import unnamed.ConfigureStatus;
import com.elsalix.zafiro.app.ui.model.EndpointMismatch;

public final class ConfigureScreens {
    /**
     * The provider setup page, in settings and as the onboarding step: the form in its save bar, and the
     * endpoint-mismatch question, which fixes the endpoint or keeps it. Every edit reaches the view model as a
     * ConfigureIntent through sendIntent. field is the field a failed check brings into view; onFieldShown clears it.
     */
    public static final void ConfigurePageContent(ConfigState state, Function1 sendIntent, ConfigureEditableField field,
            Function0 onFieldShown, Composer composer, int changed) {
        composer.startRestartGroup(-1468512913);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(state) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(sendIntent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(field == null ? -1 : field.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onFieldShown) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The onboarding step may override the preset's endpoint; the settings pages edit it directly.
            boolean editable = state.scene == ConfigureScene.Onboarding;
            configureEditableField(state, editable, field,
                    () -> send(sendIntent, ConfigureIntent.HandleSave.INSTANCE),
                    v -> send(sendIntent, new ConfigureIntent.UpdateName((String) v)),
                    v -> send(sendIntent, new ConfigureIntent.UpdateEndpoint((String) v)),
                    v -> send(sendIntent, new ConfigureIntent.UpdateApiKey((String) v)),
                    v -> send(sendIntent, new ConfigureIntent.UpdateModel((String) v)),
                    v -> send(sendIntent, new ProtocolSelection((String) v)),
                    v -> send(sendIntent, new ConfigureIntent.UpdateThinkingLevel((String) v)),
                    v -> send(sendIntent, new ConfigureIntent.UpdateSupportsImages((Boolean) v)),
                    v -> send(sendIntent, new UpdatePrompt((String) v)),
                    () -> send(sendIntent, ConfigureIntent.ToggleApiKeyVisibility.INSTANCE),
                    () -> send(sendIntent, ConfigureIntent.ShowModelPicker.INSTANCE),
                    v -> send(sendIntent, new ConfigureIntent.SetNeedsEndpoint((Boolean) v)),
                    v -> send(sendIntent, new UpdateProxy((String) v)),
                    v -> send(sendIntent, new ConfigureIntent.UpdateMaxTokens((String) v)),
                    onFieldShown,
                    () -> send(sendIntent, ConfigureIntent.HideModelPicker.INSTANCE),
                    null,
                    v -> send(sendIntent, new ConfigureIntent.UpdateContextWindow((String) v)),
                    composer, 0);
            EndpointMismatchDialog(state.endpointMismatch,
                    () -> send(sendIntent, ConfigureIntent.FixEndpoint.INSTANCE),
                    () -> send(sendIntent, ConfigureIntent.KeepEndpoint.INSTANCE), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                ConfigurePageContent(state, sendIntent, field, onFieldShown, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Screen that lists saved model configurations and confirms deletion in a dialog. In changed,
     * each parameter owns a 3-bit slot: onBack is 0x6 (in 0xe), onAddClick is 0x30, onEditClick is
     * 0x180 and onOpenClick is 0xc00. Bit 0 is passed separately to shouldExecute.
     */
    public static final void ModelConfigSettingsContent(Function0 onBack, Function0 onAddClick, Function2 onEditClick,
            Function0 onOpenClick, Composer composer, int changed) {
        composer.startRestartGroup(1322585185);
        int dirty;
        // When the caller left a slot's bits clear, the change is worked out here. The low value
        // (2, 16, 128, 1024) marks the parameter as the same instance, and the doubled value marks
        // it as changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAddClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onEditClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onOpenClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus each slot's "same" bit, and 1170 is 2+16+128+1024. So the second
        // argument is false only when all four lambdas are reported unchanged and bit 0 is clear.
        // When execution is declined, the group is skipped and nothing below runs.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            String name = ModelConfigViewModel.class.getName();
            boolean nameChanged = composer.changed(name);
            Object cachedKey = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // nameChanged compares the bare class name, but the remembered value is the qualified
            // name. The qualified name is rebuilt only when the class name differs or the slot is
            // still empty.
            if (nameChanged || cachedKey == empty) {
                // The view model key is the class name qualified by the screen key
                if (!StringsKt.isBlank("settings-configure")) {
                    // The screen key is a non-blank literal, so it is always appended. The key
                    // becomes
                    // "com.elsalix.zafiro.app.ui.model.ModelConfigViewModel:settings-configure".
                    name = name.concat(":settings-configure");
                }
                composer.updateRememberedValue(name);
                cachedKey = name;
            }
            String key = (String) cachedKey;
            boolean modelInputsChanged = composer.changed(owner) | composer.changed(key);
            Object cachedModel = composer.rememberedValue();
            // A cached view model is reused until the store owner, the key or the provider
            // changes. Any one of these changing resolves the instance again.
            if (modelInputsChanged || cachedModel == empty) {
                CreationExtras extras;
                // Only owners with a default factory supply default creation extras. Every other
                // holder is given the empty extras.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                cachedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(ModelConfigViewModel.class), key, null, extras);
                composer.updateRememberedValue(cachedModel);
            }
            ModelConfigViewModel viewModel = (ModelConfigViewModel) cachedModel;
            State uiState = SnapshotStateKt.collectAsState(viewModel.getUiState(), null, composer, 0, 1);
            Object[] saveInputs = new Object[0];
            Object cachedInitializer = composer.rememberedValue();
            // The initializer has no inputs, so it is created once and kept for as long as this
            // group stays in composition.
            if (cachedInitializer == empty) {
                cachedInitializer = (Function0) () -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedInitializer);
            }
            // Holds the configuration awaiting delete confirmation, or null when none is pending
            MutableState pendingDeletion = (MutableState) RememberSaveableKt.rememberSaveable(saveInputs,
                    (Function0) cachedInitializer, composer, 48);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object cachedEffect = composer.rememberedValue();
            // The effect is keyed on the view model instance. A different instance rebuilds the
            // lambda, and launchedEffect receives the new key.
            if (viewModelChanged || cachedEffect == empty) {
                cachedEffect = (Function2) (scope, continuation) -> {
                    viewModel.sendIntent(ModelConfigIntent.Load.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedEffect);
            }
            EffectsKt.LaunchedEffect(viewModel, (Function2) cachedEffect, composer, 0);
            // The list with its add action; a row opens its config, its delete action asks first.
            ConfigureScreenParts.SavedConfigList((ModelConfigState) uiState.getValue(), onAddClick, onEditClick,
                    (Function1) id -> {
                        pendingDeletion.setValue(id);
                        return Unit.INSTANCE;
                    }, composer, 0);
            // The dialog's visibility comes only from pendingDeletion, so it shows exactly while a
            // configuration is pending.
            boolean showDeleteDialog = (String) pendingDeletion.getValue() != null;
            boolean dismissChanged = composer.changed(pendingDeletion);
            Object cachedDismiss = composer.rememberedValue();
            if (dismissChanged || cachedDismiss == empty) {
                cachedDismiss = (Function0) () -> {
                    pendingDeletion.setValue(null);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedDismiss);
            }
            Function0 onDismiss = (Function0) cachedDismiss;
            String title = StringResources_androidKt.stringResource(R.string.ui_settings_saved_configuration_delete_title, composer, 0);
            String text = StringResources_androidKt.stringResource(R.string.ui_settings_saved_configuration_delete_text, composer, 0);
            String cancelLabel = StringResources_androidKt.stringResource(R.string.dialog_cancel, composer, 0);
            String confirmLabel = StringResources_androidKt.stringResource(R.string.dialog_confirm_delete, composer, 0);
            boolean cancelChanged = composer.changed(pendingDeletion);
            Object cachedCancel = composer.rememberedValue();
            // Dismiss and cancel are built from the same state with different ToggleAction codes.
            // Each is cached in its own slot.
            if (cancelChanged || cachedCancel == empty) {
                cachedCancel = (Function0) () -> {
                    pendingDeletion.setValue(null);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedCancel);
            }
            Function0 onCancel = (Function0) cachedCancel;
            // Confirm captures both the pending state and the view model. A change to either
            // rebuilds it.
            boolean confirmChanged = composer.changed(pendingDeletion) | composer.changedInstance(viewModel);
            Object cachedConfirm = composer.rememberedValue();
            if (confirmChanged || cachedConfirm == empty) {
                cachedConfirm = (Function0) () -> {
                    String pending = (String) pendingDeletion.getValue();
                    pendingDeletion.setValue(null);
                    if (pending != null) {
                        viewModel.sendIntent(new ModelConfigIntent.Delete(pending));
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedConfirm);
            }
            ConfigureScreenParts.ConfirmDialog(showDeleteDialog, onDismiss, title, text, cancelLabel, confirmLabel, onCancel,
                    (Function0) cachedConfirm, null, false, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // The restart block re-invokes this screen with the same four lambdas and the original
        // changed bits. It does not use the computed dirty value.
        if (scope != null) {
            scope.updateScope((c, i) -> {
                ModelConfigSettingsContent(onBack, onAddClick, onEditClick, onOpenClick, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * A saved config's page: the provider form of the config (a new one for a page without configId), an activate
     * action for a stored config that is not the active one, and delete, each asked first. function goes back (after a
     * save or a delete too); function1 is told after an activation, function2 after a save (both may be null).
     */
    public static final void savedConfigDetailContent(SavedConfigDetailPage page, Function0 function, Function0 function1, Function0 function2, Composer composer, int flags) {
        page.getClass();
        String configId = page.configId;
        function.getClass();
        composer.startRestartGroup(1604551696);
        int partialDirty;
        if ((flags & 6) == 0) {
            partialDirty = (((flags & 8) == 0 ? composer.changed(page) : composer.changedInstance(page)) ? 4 : 2) | flags;
        } else {
            partialDirty = flags;
        }
        if ((flags & 0x30) == 0) {
            partialDirty |= composer.changedInstance(function) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            partialDirty |= composer.changedInstance(function1) ? 256 : 128;
        }
        int dirty = (flags & 0xc00) == 0 ? partialDirty | (composer.changedInstance(function2) ? 2048 : 1024) : partialDirty;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The page key is the prefix followed by configId, or by providerId ("new" without one) when configId is
            // null, so each saved config gets its own key.
            String key = page.key;
            // Resolve the view model from the current store owner, keyed by its class name and the page key
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            String name = ConfigureViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(key);
            Object rememberedKey = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (keyChanged || rememberedKey == empty) {
                // A blank key leaves the class name alone. Otherwise the model key becomes "<class
                // name>:<page key>", so different configs resolve ConfigureViewModel under
                // different keys.
                if (!StringsKt.isBlank(key)) {
                    name = name + ":" + key;
                }
                composer.updateRememberedValue(name);
                rememberedKey = name;
            }
            String modelKey = (String) rememberedKey;
            boolean modelChanged = composer.changed(owner) | composer.changed(modelKey);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                CreationExtras extras;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                rememberedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(ConfigureViewModel.class), modelKey, null, extras);
                composer.updateRememberedValue(rememberedModel);
            }
            ConfigureViewModel viewModel = (ConfigureViewModel) rememberedModel;
            State uiState = SnapshotStateKt.collectAsState(viewModel.getStateHolder(), null, composer, 0, 1);
            // Empty input arrays mean no input ever resets these saved states. The init lambdas
            // are remembered once because they depend on nothing.
            Object[] exitInputs = new Object[0];
            Object rememberedExitInit = composer.rememberedValue();
            if (rememberedExitInit == empty) {
                // The field a failed check brings into view, null once the form has shown it.
                rememberedExitInit = (Function0) () -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedExitInit);
            }
            MutableState exitState = (MutableState) RememberSaveableKt.rememberSaveable(exitInputs, (Function0) rememberedExitInit, composer, 48);
            Object[] dialogInputs = new Object[0];
            Object rememberedDialogInit = composer.rememberedValue();
            if (rememberedDialogInit == empty) {
                // The question open on the page: "activate", "delete", or null for none.
                rememberedDialogInit = (Function0) () -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedDialogInit);
            }
            MutableState dialogState = (MutableState) RememberSaveableKt.rememberSaveable(dialogInputs, (Function0) rememberedDialogInit, composer, 48);
            boolean loadChanged = composer.changedInstance(viewModel) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(page));
            Object rememberedLoad = composer.rememberedValue();
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = ConfigureScreenParts.savedConfigLoadEffect(viewModel, page);
                composer.updateRememberedValue(rememberedLoad);
            }
            EffectsKt.LaunchedEffect(viewModel, (Function2) rememberedLoad, composer, 0);
            // For function2 (slot 3, mask 0x1c00), a slot the caller left undetermined is compared
            // here, and 2048 means the caller already reported it changed. A changed function
            // (0x70 == 32) or a new exitState also rebuilds the collector.
            boolean eventsChanged = composer.changedInstance(viewModel) | ((dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changed(function2) || (dirty & 0xc00) == 2048)
                    | (dirty & 0x70) == 32 | composer.changed(exitState);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsChanged || rememberedEvents == empty) {
                Function2 eventsEffect = ConfigureScreenParts.savedConfigEventsEffect(viewModel,
                        function2, function, exitState);
                composer.updateRememberedValue(eventsEffect);
                rememberedEvents = eventsEffect;
            }
            EffectsKt.LaunchedEffect(viewModel, (Function2) rememberedEvents, composer, 0);
            // currentConfig is 1 only when the loaded configId is non-null and matches
            // activeConfigId.
            int currentConfig = ((ConfigState) uiState.getValue()).configId != null
                    && Intrinsics.areEqual(((ConfigState) uiState.getValue()).configId, ((ConfigState) uiState.getValue()).activeConfigId) ? 1 : 0;
            // A null configId marks a new config, and it is passed to render as the first
            // argument.
            boolean isNew = configId == null;
            Function0 function3;
            // The open-dialog action is built only for an existing config that is not the active
            // one; new or active configs pass null. The two replace groups with distinct keys keep
            // the slot remembered in the first branch from shifting the slots read after it.
            if ((configId == null ? 1 : 0) == 0 && currentConfig == 0) {
                composer.startReplaceGroup(-1784027527);
                boolean dialogChanged = composer.changed(dialogState);
                Object rememberedOpen = composer.rememberedValue();
                if (dialogChanged || rememberedOpen == empty) {
                    rememberedOpen = setAction(dialogState, "activate");
                    composer.updateRememberedValue(rememberedOpen);
                }
                function3 = (Function0) rememberedOpen;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1784062154);
                composer.endReplaceGroup();
                function3 = null;
            }
            boolean dialogChanged2 = composer.changed(dialogState);
            Object rememberedAction3 = composer.rememberedValue();
            if (dialogChanged2 || rememberedAction3 == empty) {
                rememberedAction3 = setAction(dialogState, "delete");
                composer.updateRememberedValue(rememberedAction3);
            }
            Function0 function6 = (Function0) rememberedAction3;
            boolean dialogChanged3 = composer.changed(dialogState);
            Object rememberedAction4 = composer.rememberedValue();
            if (dialogChanged3 || rememberedAction4 == empty) {
                rememberedAction4 = setAction(dialogState, null);
                composer.updateRememberedValue(rememberedAction4);
            }
            Function0 dismiss = (Function0) rememberedAction4;
            ConfigureScreenParts.editorPageScaffold(isNew, function3, function6,
                    ComposableLambdaKt.rememberComposableLambda(-1287471255, true, (Function2) (c, i) -> {
                        Composer inner = (Composer) c;
                        if (inner.shouldExecute((((Integer) i) & 3) != 2, ((Integer) i) & 1)) {
                            ConfigState state = (ConfigState) uiState.getValue();
                            ConfigurePageContent(state, (Function1) intent -> {
                                viewModel.sendIntent((ConfigureIntent) intent);
                                return Unit.INSTANCE;
                            }, (ConfigureEditableField) exitState.getValue(), setAction(exitState, null), inner, 0);
                            // The stored config the questions are about: the loaded one.
                            String id = state.configId;
                            ConfigureScreenParts.ConfirmDialog("activate".equals(dialogState.getValue()) && id != null, dismiss,
                                    StringResources_androidKt.stringResource(R.string.ui_settings_saved_configuration_activate_title, inner, 0),
                                    StringResources_androidKt.stringResource(R.string.ui_settings_saved_configuration_activate_text, new Object[]{state.name}, inner, 0),
                                    StringResources_androidKt.stringResource(R.string.dialog_cancel, inner, 0),
                                    StringResources_androidKt.stringResource(R.string.ui_settings_saved_configuration_activate, inner, 0),
                                    dismiss, () -> {
                                        dialogState.setValue(null);
                                        viewModel.sendIntent(new ConfigureIntent.Activate(id));
                                        if (function1 != null) {
                                            function1.invoke();
                                        }
                                        return Unit.INSTANCE;
                                    }, null, true, inner, 0);
                            ConfigureScreenParts.ConfirmDialog("delete".equals(dialogState.getValue()) && id != null, dismiss,
                                    StringResources_androidKt.stringResource(R.string.ui_settings_saved_configuration_delete_title, inner, 0),
                                    StringResources_androidKt.stringResource(R.string.ui_settings_saved_configuration_delete_text, inner, 0),
                                    StringResources_androidKt.stringResource(R.string.dialog_cancel, inner, 0),
                                    StringResources_androidKt.stringResource(R.string.dialog_confirm_delete, inner, 0),
                                    dismiss, () -> {
                                        dialogState.setValue(null);
                                        viewModel.sendIntent(new DeleteConfig(id));
                                        return Unit.INSTANCE;
                                    }, null, true, inner, 0);
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer, 54), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> {
                savedConfigDetailContent(page, function, function1, function2, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** An action that sets state to value. */
    private static Function0 setAction(MutableState state, Object value) {
        return () -> {
            state.setValue(value);
            return Unit.INSTANCE;
        };
    }

    private static Unit send(Function1 sendIntent, ConfigureIntent intent) {
        sendIntent.invoke(intent);
        return Unit.INSTANCE;
    }

    /**
     * The provider setup form in its save bar. function saves; function1..function8 take the name, endpoint, API key,
     * model, protocol, thinking level, image input and prompt; function9 shows or hides the API key, function10 opens
     * the model picker and function15 closes it; function11 switches the custom endpoint; function12, function13 and
     * function17 take the proxy, max tokens and context window; function14 clears the field brought into view.
     */
    public static final void configureEditableField(ConfigState state, boolean editable, ConfigureEditableField field, Function0 function,
            Function1 function1, Function1 function2, Function1 function3, Function1 function4, Function1 function5,
            Function1 function6, Function1 function7, Function1 function8, Function0 function9, Function0 function10,
            Function1 function11, Function1 function12, Function1 function13, Function0 function14,
            Function0 function15, Function0 function16, Function1 function17, Composer composer, int flags) {
        composer.startRestartGroup(-2062163790);
        int dirtyStep1 = flags | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(editable) ? 32 : 16)
                | (composer.changed(field == null ? -1 : field.ordinal()) ? 256 : 128) | (composer.changedInstance(function) ? 2048 : 1024)
                | (composer.changedInstance(function1) ? 16384 : 8192);
        int dirtyStep2 = dirtyStep1 | (composer.changedInstance(function2) ? 131072 : 65536);
        int dirtyStep3 = dirtyStep2 | (composer.changedInstance(function3) ? 1048576 : 524288);
        int dirtyStep4 = dirtyStep3 | (composer.changedInstance(function4) ? 8388608 : 4194304);
        int dirty = dirtyStep4 | (composer.changedInstance(function5) ? 67108864 : 33554432) | (composer.changedInstance(function6) ? 536870912 : 268435456);
        int dirtyHigh = (composer.changedInstance(function7) ? 4 : 2) | (composer.changedInstance(function8) ? 32 : 16) | (!composer.changedInstance(function9) ? 128 : 256)
                | (composer.changedInstance(function10) ? 2048 : 1024) | (!composer.changedInstance(function11) ? 8192 : 16384)
                | (composer.changedInstance(function12) ? 131072 : 65536) | (composer.changedInstance(function13) ? 1048576 : 524288)
                | (composer.changedInstance(function14) ? 8388608 : 4194304) | (composer.changedInstance(function15) ? 67108864 : 33554432);
        // Each argument owns a 3-bit slot in dirty starting at bit 1 (state bits 1-3, editable
        // bits 4-6, field bits 7-9, and so on). The slot holds 2 when the composer saw that
        // argument unchanged and 4 when it changed, shifted into place. The body is skipped only
        // when bit 0 is clear and every checked slot reads 2. 0x12492492 is that pattern for the
        // ten slots in dirty, and 0x2492492 is the same for function7..function15 in dirtyHigh.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyHigh & 0x2492493) != 38347922, dirty & 1)) {
            ConfigurePagePolicy policy;
            // Read-only pages use a fixed policy. Editable pages (the onboarding step, where the
            // preset's endpoint can be overridden) show every endpoint control.
            if (!editable) {
                policy = new ConfigurePagePolicy(true, false, true);
            } else {
                policy = new ConfigurePagePolicy(true, true, true);
            }
            String saveLabel = StringResources_androidKt.stringResource(R.string.ui_settings_configure_save, composer, 0);
            String description = StringResources_androidKt.stringResource(R.string.ui_settings_configure_description, composer, 0);
            String subtitle = resolveErrorMessage(state.status, composer);
            // The save bar's enabled flag is false whenever the state is busy.
            boolean enabled = !state.isLoading;
            ComposableLambda form = ComposableLambdaKt.rememberComposableLambda(877547447, true,
                    (Function3) (scope, c, changed) -> {
                        ConfigureScreenParts.ConfigureFormFields(state, field, policy, function1, function11, function10, function2, function3, function4, function5,
                                function9, function15, function8, function6, function7, function12, function13, function17, (Composer) c, 0, 0);
                        return Unit.INSTANCE;
                    }, composer, 54);
            int shiftedDirty = dirty >> 3;
            // dirty >> 3 moves field from slot 2 (0x380) to slot 1 (0x70) and function from slot 3
            // (0x1c00) to slot 2 (0x380), matching their positions in render. dirtyHigh >> 12
            // moves function14 from bits 22-24 down to slot 3 (0x1c00), its fourth-argument
            // position. 0xc00000 is a fixed value in the eighth argument's slot, the form lambda.
            ConfigureScreenParts.ConfigureSaveBar(saveLabel, field, function, function14, description, subtitle, enabled, (Function3) form, composer,
                    shiftedDirty & 0x380 | (shiftedDirty & 0x70 | 0xc00000) | dirtyHigh >> 12 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing needs to re-run this function alone. Otherwise
        // the restart object captures every argument and the original flags so the composer can
        // call it again.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> {
                configureEditableField(state, editable, field, function, function1, function2, function3, function4, function5, function6,
                        function7, function8, function9, function10, function11, function12, function13, function14,
                        function15, function16, function17, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The null case still opens and closes an empty group, so both outcomes keep the same group
     * structure. An unknown error kind throws.
     */
    public static final String resolveErrorMessage(ConfigureStatus error, Composer composer) {
        if (error == null) {
            composer.startReplaceGroup(-156180092);
            composer.endReplaceGroup();
            return null;
        }
        if (error instanceof ConfigureStatus.LoadFailed) {
            composer.startReplaceGroup(549153009);
            String formattedString = StringResources_androidKt.stringResource(R.string.ui_onboard_configure_error_load_failed, new Object[]{((ConfigureStatus.LoadFailed) error).reason.message}, composer, 0);
            composer.endReplaceGroup();
            return formattedString;
        }
        if (error instanceof ConfigureStatus.SaveFailed) {
            composer.startReplaceGroup(549158385);
            String formattedString2 = StringResources_androidKt.stringResource(R.string.ui_onboard_configure_error_save_failed, new Object[]{((ConfigureStatus.SaveFailed) error).reason.message}, composer, 0);
            composer.endReplaceGroup();
            return formattedString2;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * A null id returns null without touching resources. It still emits an empty group so the
     * group sequence stays stable.
     */
    public static final String resolveOptionalString(Integer num, Composer composer) {
        if (num == null) {
            composer.startReplaceGroup(-938169124);
            composer.endReplaceGroup();
            return null;
        }
        composer.startReplaceGroup(-938169123);
        String stringRes = StringResources_androidKt.stringResource(num.intValue(), composer, 0);
        composer.endReplaceGroup();
        return stringRes;
    }

    /**
     * Same rule as resolveOptionalString, under different group keys so the two calls never share
     * slots.
     */
    public static final String resolveOptionalStringOrNull(Integer num, Composer composer) {
        if (num == null) {
            composer.startReplaceGroup(1154238871);
            composer.endReplaceGroup();
            return null;
        }
        composer.startReplaceGroup(1154238872);
        String stringRes = StringResources_androidKt.stringResource(num.intValue(), composer, 0);
        composer.endReplaceGroup();
        return stringRes;
    }

    public static final void EndpointMismatchDialog(EndpointMismatch mismatch, Function0 function0, Function0 onSave, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(2041213731);
        if ((i & 6) == 0) {
            i2 = (composer.changed(mismatch) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onSave) ? 256 : 128;
        }
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // A null mismatch composes nothing and returns early, registering the restart scope
            // first so a later value recomposes.
            if (mismatch == null) {
                ScopeUpdateScope r = composer.endRestartGroup();
                if (r != null) {
                    r.updateScope((c, f) -> {
                        EndpointMismatchDialog(mismatch, function0, onSave, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            // Only a protocol change gets the switch wording and the "keep" cancel label. Every other
            // origin uses the save variants.
            boolean z = mismatch.origin == EndpointMismatch.Origin.ProtocolChange;
            ConfigureScreenParts.ConfirmDialog(true, onSave, StringResources_androidKt.stringResource(R.string.ui_settings_configure_endpoint_mismatch_title, composer, 0), StringResources_androidKt.stringResource(z ? R.string.ui_settings_configure_endpoint_mismatch_text_switch : R.string.ui_settings_configure_endpoint_mismatch_text_save, new Object[]{mismatch.currentEndpoint}, composer, 0), StringResources_androidKt.stringResource(z ? R.string.ui_settings_configure_endpoint_mismatch_cancel_keep : R.string.ui_settings_configure_endpoint_mismatch_cancel_save, composer, 0), StringResources_androidKt.stringResource(R.string.ui_settings_configure_endpoint_mismatch_confirm_update, composer, 0), onSave, function0, null, false, composer, ((i2 >> 3) & 112) | 6 | ((i2 << 12) & 3670016) | ((i2 << 18) & 29360128));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope r2 = composer.endRestartGroup();
        if (r2 != null) {
            r2.updateScope((c, f) -> {
                EndpointMismatchDialog(mismatch, function0, onSave, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
