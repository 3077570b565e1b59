package com.elsalix.zafiro.app.ui.content;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.p;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.AboutSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel;
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.AboutModelAction;
import unnamed.AboutStateAction;
import unnamed.AboutUiState;
import unnamed.ComposableLambdas;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils;
import unnamed.ComposeUtils3;
import unnamed.ComposerDefaults;
import unnamed.ComposerHandle;
import unnamed.ConfigState;
import unnamed.ConfigStateAction;
import unnamed.ConfigureContentRestart;
import unnamed.ConfigureFormBody;
import unnamed.ConfigurePagePolicy;
import unnamed.ConfigureSaveBar;
import unnamed.DefaultExtrasOwner;
import unnamed.DependencyScope;
import unnamed.EditPolicy;
import unnamed.EffectSink;
import unnamed.EmptyMarker;
import unnamed.EmptyModelExtras;
import unnamed.ExtrasSource;
import unnamed.FormatSizeIcons;
import unnamed.InitialStateLambda;
import unnamed.ModelBase;
import unnamed.ModelExtras;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.ModelSupport;
import unnamed.MutableValueState;
import unnamed.ProviderDefaults;
import unnamed.RestartScopeHandle;
import unnamed.SavedConfigDetailBody;
import unnamed.SavedConfigDetailPage;
import unnamed.SavedConfigDetailRefresher;
import unnamed.SaveableSupport;
import unnamed.ScreenContentLambda;
import unnamed.SkillDeleteTarget;
import unnamed.SkillDetailBody;
import unnamed.SkillDetailPage;
import unnamed.SkillModelAction;
import unnamed.SkillStateAction;
import unnamed.StoreOwner;
import unnamed.StoreOwnerLocals;
import unnamed.SwitchableFunction2;
import unnamed.SystemModeIcon;
import unnamed.TextChecks;
import unnamed.TextJoin;
import unnamed.UnitValue;
import unnamed.ValueState;
import unnamed.ZafiroContentLambda;

/**
 * Composable screens written in Compose's lowered form. Each function takes a ComposerHandle plus
 * a flags int whose bits carry the caller's per-argument change information.
 */
public abstract class ContentScreens {

    public static final void configureEditableField(ConfigState state, boolean editable, ConfigureEditableField field, Function0 function,
            Function1 function1, Function1 function2, Function1 function3, Function1 function4, Function1 function5,
            Function1 function6, Function1 function7, Function1 function8, Function0 function9, Function0 function10,
            Function1 function11, Function1 function12, Function1 function13, Function0 function14,
            Function0 function15, Function0 function16, Function1 function17, ComposerHandle composer, int flags) {
        composer.startRestartGroup(-2062163790);
        int dirtyStep1 = flags | (composer.changedInstance(state) ? 4 : 2) | (composer.changedBoolean(editable) ? 32 : 16)
                | (composer.changedInt(field == null ? -1 : field.ordinal()) ? 256 : 128) | (composer.changedInstance(function) ? 2048 : 1024)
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
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyHigh & 0x2492493) != 38347922)) {
            ConfigurePagePolicy policy;
            // Read-only pages use a fixed policy. Editable pages take all three flags from
            // editPolicy.isVisible(), so those flags are either all on or all off.
            if (!editable) {
                policy = new ConfigurePagePolicy(true, false, true);
            } else {
                EditPolicy editPolicy = state.editPolicy;
                // This throws NullPointerException when the state has no edit policy, before any
                // policy is built.
                editPolicy.getClass();
                policy = new ConfigurePagePolicy(editPolicy.isVisible(), editPolicy.isVisible(), editPolicy.isVisible());
            }
            String saveLabel = ComposeUtils3.getStringRes(R.string.ui_settings_configure_save, composer);
            String description = ComposeUtils3.getStringRes(R.string.ui_settings_configure_description, composer);
            String subtitle = resolveSubtitle(state.subtitleSource, composer);
            // The save bar's enabled flag is false whenever the state is busy.
            boolean enabled = !state.busy;
            androidx.compose.runtime.internal.a form = ComposableLambdas.remember(877547447,
                    new ConfigureFormBody(state, function1, function11, function10, policy, function2, function3, function4, function5,
                    function9, function15, function8, function6, function7, function12, function13), composer);
            int shiftedDirty = dirty >> 3;
            // dirty >> 3 moves field from slot 2 (0x380) to slot 1 (0x70) and function from slot 3
            // (0x1c00) to slot 2 (0x380), matching their positions in render. dirtyHigh >> 12
            // moves function14 from bits 22-24 down to slot 3 (0x1c00), its fourth-argument
            // position. 0xc00000 is a fixed value in the eighth argument's slot, the form lambda.
            ConfigureSaveBar.render(saveLabel, field, function, function14, description, subtitle, enabled, form, composer,
                    shiftedDirty & 0x380 | (shiftedDirty & 0x70 | 0xc00000) | dirtyHigh >> 12 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing needs to re-run this function alone. Otherwise
        // the restart object captures every argument and the original flags so the composer can
        // call it again.
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new ConfigureContentRestart(state, editable, field, function, function1, function2, function3, function4, function5, function6,
                    function7, function8, function9, function10, function11, function12, function13, function14,
                    function15, function16, function17, flags);
        }
    }

    public static final void deleteSkillDialog(SkillDeleteTarget target, Function0 function, Function0 function1, ComposerHandle composer, int flags) {
        composer.startRestartGroup(802576283);
        int dirty = flags | (composer.changed(target) ? 4 : 2) | (composer.changedInstance(function) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128);
        boolean visible = true;
        // The mask 0x93 covers bit 0 and the low two bits of each of the three slots. 146 = 2 + 16
        // + 128: every argument reported unchanged and no forced run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // A null target hides the dialog rather than leaving it out of the composition.
            if (target == null) {
                visible = false;
            }
            String title = ComposeUtils3.getStringRes(R.string.skill_delete_dialog_title, composer);
            String name;
            if (target != null) {
                name = target.name;
            } else {
                name = null;
            }
            // The format argument is never null; a null target formats with an empty name.
            String text = ComposeUtils3.getFormattedString(R.string.skill_delete_dialog_text, new Object[]{name == null ? "" : name}, composer);
            String cancelLabel = ComposeUtils3.getStringRes(R.string.delete_dialog_cancel, composer);
            String confirmLabel = ComposeUtils3.getStringRes(R.string.delete_dialog_confirm, composer);
            // 0x70 keeps function in slot 1, its second-argument position. The << 15 moves
            // function's slot 1 to slot 6 (0x380000) and function1's slot 2 to slot 7 (0x1c00000),
            // matching the seventh and eighth arguments.
            int shiftedDirty = dirty << 15;
            ComposeUtils.LabeledCardSection(visible, function, title, text, cancelLabel, confirmLabel, function, function1, null, false, composer,
                    dirty & 0x70 | 0x380000 & shiftedDirty | shiftedDirty & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new ZafiroContentLambda(target, function, function1, flags, 22);
        }
    }

    public static final void skillDetailContent(SkillDetailPage page, Function0 function, ComposerHandle composer, int flags) {
        page.getClass();
        function.getClass();
        composer.startRestartGroup(305917408);
        int partialDirty;
        // A caller that already knows page's state sets bits 1-2. Otherwise it is compared here,
        // by instance when bit 3 is set and by equality when it is clear.
        if ((flags & 6) == 0) {
            partialDirty = (((flags & 8) == 0 ? composer.changed(page) : composer.changedInstance(page)) ? 4 : 2) | flags;
        } else {
            partialDirty = flags;
        }
        int dirty = (flags & 0x30) == 0 ? partialDirty | (composer.changedInstance(function) ? 32 : 16) : partialDirty;
        // 18 = 2 + 16: both page and function reported unchanged, with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Resolve the view model from the current store owner, keyed by its class name
            StoreOwner owner = (StoreOwner) composer.consume(StoreOwnerLocals.OWNER);
            // The key is the class name alone with no per-page part, so every skill page under the
            // same owner resolves with the same key.
            Object name = SkillSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            // Remembered values are read back by position within this group. Every
            // rememberedValue/updateRememberedValue pair below must keep its order, because
            // inserting or removing one shifts all later slots.
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (!keyChanged && rememberedKey != empty) {
                name = rememberedKey;
            } else {
                composer.updateRememberedValue(name);
            }
            String modelKey = (String) name;
            boolean scopeChanged = composer.changed(null);
            Object rememberedScope = composer.rememberedValue();
            DependencyScope scope = (DependencyScope) (scopeChanged || rememberedScope == empty ? ModelSupport.currentScope(composer) : rememberedScope);
            boolean modelChanged = composer.changed(owner) | composer.changed(modelKey) | composer.changed(scope);
            Object rememberedModel = composer.rememberedValue();
            // The model is looked up again only when the owner, key or scope changes; otherwise
            // the remembered instance is reused across recompositions.
            if (modelChanged || rememberedModel == empty) {
                owner.getClass();
                scope.getClass();
                ModelStore store = owner.store;
                ModelExtras extras;
                if ((Object) owner instanceof DefaultExtrasOwner) {
                    extras = ((ExtrasSource) (DefaultExtrasOwner) (Object) owner).getDefaultExtras();
                } else {
                    extras = EmptyModelExtras.INSTANCE;
                }
                ModelProvider provider = ModelSupport.createProvider(store, extras, store, scope, extras);
                modelKey.getClass();
                rememberedModel = ModelSupport.resolveModel(ProviderDefaults.INSTANCE, SkillSettingsViewModel.class, provider, modelKey, composer);
            }
            SkillSettingsViewModel viewModel = (SkillSettingsViewModel) (ModelBase) rememberedModel;
            MutableValueState uiState = androidx.compose.runtime.g.a(viewModel.getStateHolder(), composer);
            boolean stateChanged = composer.changed(uiState);
            Object rememberedAction1 = composer.rememberedValue();
            // Each action is rebuilt only when the object it captures (uiState or viewModel)
            // changes, so callees receive the same lambda across recompositions.
            if (stateChanged || rememberedAction1 == empty) {
                rememberedAction1 = new SkillStateAction(uiState, 19);
                composer.updateRememberedValue(rememberedAction1);
            }
            Function0 function1 = (Function0) rememberedAction1;
            boolean stateChanged2 = composer.changed(uiState);
            Object rememberedAction2 = composer.rememberedValue();
            if (stateChanged2 || rememberedAction2 == empty) {
                rememberedAction2 = new SkillStateAction(uiState, 20);
                composer.updateRememberedValue(rememberedAction2);
            }
            Function0 function2 = (Function0) rememberedAction2;
            boolean modelInstanceChanged = composer.changedInstance(viewModel);
            Object rememberedAction3 = composer.rememberedValue();
            if (modelInstanceChanged || rememberedAction3 == empty) {
                rememberedAction3 = new SkillModelAction(viewModel, 1);
                composer.updateRememberedValue(rememberedAction3);
            }
            Function0 function3 = (Function0) rememberedAction3;
            boolean stateChanged3 = composer.changed(uiState);
            Object rememberedAction4 = composer.rememberedValue();
            if (stateChanged3 || rememberedAction4 == empty) {
                rememberedAction4 = new SkillStateAction(uiState, 21);
                composer.updateRememberedValue(rememberedAction4);
            }
            Function0 function4 = (Function0) rememberedAction4;
            boolean modelInstanceChanged2 = composer.changedInstance(viewModel);
            Object rememberedAction5 = composer.rememberedValue();
            if (modelInstanceChanged2 || rememberedAction5 == empty) {
                rememberedAction5 = new SkillModelAction(viewModel, 2);
                composer.updateRememberedValue(rememberedAction5);
            }
            Function0 function5 = (Function0) rememberedAction5;
            androidx.compose.runtime.internal.a body = ComposableLambdas.remember(-1725725703, new SkillDetailBody(viewModel, 23, uiState), composer);
            boolean callbackMatched = true;
            // 0x6000006 puts a fixed value in the first and ninth arguments' slots. dirty << 3 &
            // 0x380 moves function from slot 1 to slot 2, its position here. The trailing 32 sets
            // bit 5, the position of the null sixth argument.
            SystemModeIcon.render(false, function1, function, function2, function3, null, function4, function5, body, composer,
                    0x6000006 | dirty << 3 & 0x380, 32);
            String skillKey = page.skillKey;
            // (dirty & 0xe) == 4 means the caller reported page changed. With bit 3 set, the
            // instance is compared here instead. The effect itself is keyed on skillKey.
            boolean loadChanged = composer.changedInstance(viewModel) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(page));
            Object rememberedLoad = composer.rememberedValue();
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = new SkillDetailContentKt$SkillDetailContent$7$1(viewModel, page, null);
                composer.updateRememberedValue(rememberedLoad);
            }
            ComposeHelpers.rememberEffect(composer, skillKey, (Function2) rememberedLoad);
            // (dirty & 0x70) == 32 means function was reported changed, so the collector is
            // rebuilt with the new callback while staying keyed on viewModel.
            boolean eventsChanged = composer.changedInstance(viewModel) | ((dirty & 0x70) != 32 ? false : callbackMatched);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsChanged || rememberedEvents == empty) {
                rememberedEvents = new SkillDetailContentKt$SkillDetailContent$8$1(viewModel, function, null);
                composer.updateRememberedValue(rememberedEvents);
            }
            ComposeHelpers.rememberEffect(composer, viewModel, (Function2) rememberedEvents);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new SwitchableFunction2(page, function, flags, 0);
        }
    }

    public static final void savedConfigDetailContent(SavedConfigDetailPage page, Function0 function, Function0 function1, Function0 function2, ComposerHandle composer, int flags) {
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
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The page key is the prefix followed by configId, or by fallbackKey when configId is
            // null, so each saved config gets its own key.
            String key = ModelSupport.concat("saved-config-detail:", configId == null ? page.fallbackKey : configId);
            // Resolve the view model from the current store owner, keyed by its class name and the page key
            StoreOwner owner = (StoreOwner) composer.consume(StoreOwnerLocals.OWNER);
            String name = ConfigureViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(key);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (keyChanged || rememberedKey == empty) {
                // A blank key leaves the class name alone. Otherwise the model key becomes "<class
                // name>:<page key>", so different configs resolve ConfigureViewModel under
                // different keys.
                if (!TextChecks.isBlank(key)) {
                    name = TextJoin.join(name, ":", key);
                }
                composer.updateRememberedValue(name);
                rememberedKey = name;
            }
            String modelKey = (String) rememberedKey;
            boolean scopeChanged = composer.changed(null);
            Object rememberedScope = composer.rememberedValue();
            DependencyScope scope = (DependencyScope) (scopeChanged || rememberedScope == empty ? ModelSupport.currentScope(composer) : rememberedScope);
            boolean modelChanged = composer.changed(owner) | composer.changed(modelKey) | composer.changed(scope);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                owner.getClass();
                scope.getClass();
                ModelStore store = owner.store;
                ModelExtras extras;
                if ((Object) owner instanceof DefaultExtrasOwner) {
                    extras = ((ExtrasSource) (DefaultExtrasOwner) (Object) owner).getDefaultExtras();
                } else {
                    extras = EmptyModelExtras.INSTANCE;
                }
                ModelProvider provider = ModelSupport.createProvider(store, extras, store, scope, extras);
                modelKey.getClass();
                rememberedModel = ModelSupport.resolveModel(ProviderDefaults.INSTANCE, ConfigureViewModel.class, provider, modelKey, composer);
            }
            ConfigureViewModel viewModel = (ConfigureViewModel) (ModelBase) rememberedModel;
            MutableValueState uiState = androidx.compose.runtime.g.a(viewModel.getStateHolder(), composer);
            // Empty input arrays mean no input ever resets these saved states. The init lambdas
            // are remembered once because they depend on nothing.
            Object[] exitInputs = new Object[0];
            Object rememberedExitInit = composer.rememberedValue();
            if (rememberedExitInit == empty) {
                rememberedExitInit = new InitialStateLambda(19);
                composer.updateRememberedValue(rememberedExitInit);
            }
            MutableValueState exitState = (MutableValueState) SaveableSupport.rememberSaved(exitInputs, (Function0) rememberedExitInit, composer, 48);
            Object[] dialogInputs = new Object[0];
            Object rememberedDialogInit = composer.rememberedValue();
            if (rememberedDialogInit == empty) {
                rememberedDialogInit = new InitialStateLambda(20);
                composer.updateRememberedValue(rememberedDialogInit);
            }
            MutableValueState dialogState = (MutableValueState) SaveableSupport.rememberSaved(dialogInputs, (Function0) rememberedDialogInit, composer, 48);
            boolean loadChanged = composer.changedInstance(viewModel) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(page));
            Object rememberedLoad = composer.rememberedValue();
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = new SavedConfigDetailContentKt$SavedConfigDetailContent$2$1(viewModel, page, null);
                composer.updateRememberedValue(rememberedLoad);
            }
            ComposeHelpers.rememberEffect(composer, viewModel, (Function2) rememberedLoad);
            // For function2 (slot 3, mask 0x1c00), a slot the caller left undetermined is compared
            // here, and 2048 means the caller already reported it changed. A changed function
            // (0x70 == 32) or a new exitState also rebuilds the collector.
            boolean eventsChanged = composer.changedInstance(viewModel) | ((dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changed(function2) || (dirty & 0xc00) == 2048)
                    | (dirty & 0x70) == 32 | composer.changed(exitState);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsChanged || rememberedEvents == empty) {
                SavedConfigDetailContentKt$SavedConfigDetailContent$3$1 eventsEffect = new SavedConfigDetailContentKt$SavedConfigDetailContent$3$1(viewModel,
                        function2, function, exitState, null);
                composer.updateRememberedValue(eventsEffect);
                rememberedEvents = eventsEffect;
            }
            ComposeHelpers.rememberEffect(composer, viewModel, (Function2) rememberedEvents);
            // currentConfig is 1 only when the loaded configId is non-null and matches
            // activeConfigId.
            int currentConfig = ((ConfigState) uiState.getValue()).configId != null
                    && FormatSizeIcons.matches(((ConfigState) uiState.getValue()).configId, ((ConfigState) uiState.getValue()).activeConfigId) ? 1 : 0;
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
                    rememberedOpen = new ConfigStateAction(dialogState, 7);
                    composer.updateRememberedValue(rememberedOpen);
                }
                function3 = (Function0) rememberedOpen;
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1784062154);
                composer.endReplaceGroup(false);
                function3 = null;
            }
            boolean stateChanged = composer.changed(uiState);
            Object rememberedAction1 = composer.rememberedValue();
            if (stateChanged || rememberedAction1 == empty) {
                rememberedAction1 = new ConfigStateAction(uiState, 8);
                composer.updateRememberedValue(rememberedAction1);
            }
            Function0 function4 = (Function0) rememberedAction1;
            boolean stateChanged2 = composer.changed(uiState);
            Object rememberedAction2 = composer.rememberedValue();
            if (stateChanged2 || rememberedAction2 == empty) {
                rememberedAction2 = new ConfigStateAction(uiState, 9);
                composer.updateRememberedValue(rememberedAction2);
            }
            Function0 function5 = (Function0) rememberedAction2;
            boolean dialogChanged2 = composer.changed(dialogState);
            Object rememberedAction3 = composer.rememberedValue();
            if (dialogChanged2 || rememberedAction3 == empty) {
                rememberedAction3 = new ConfigStateAction(dialogState, 10);
                composer.updateRememberedValue(rememberedAction3);
            }
            Function0 function6 = (Function0) rememberedAction3;
            boolean dialogChanged3 = composer.changed(dialogState);
            Object rememberedAction4 = composer.rememberedValue();
            if (dialogChanged3 || rememberedAction4 == empty) {
                rememberedAction4 = new ConfigStateAction(dialogState, 11);
                composer.updateRememberedValue(rememberedAction4);
            }
            // This uses the same slot move as skillDetailContent: function goes to slot 2,
            // 0x6000000 fixes the ninth (body) slot, and 32 marks the null sixth argument.
            SystemModeIcon.render(isNew, function4, function, function5, function3, null, function6, (Function0) rememberedAction4,
                    ComposableLambdas.remember(-1287471255, new SavedConfigDetailBody(page, exitState, viewModel, function1, dialogState, uiState, 2), composer), composer,
                    dirty << 3 & 0x380 | 0x6000000, 32);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new SavedConfigDetailRefresher(page, function, function1, function2, flags, 8);
        }
    }

    public static final void aboutSettingsContent(int flags, ComposerHandle composer) {
        composer.startRestartGroup(1112130373);
        // With no parameters, flags is the only input: zero lets the composer skip, and any set
        // bit runs the body.
        if (composer.shouldExecute(flags & 1, flags != 0)) {
            // Resolve the view model from the current store owner, keyed by its class name
            StoreOwner owner = (StoreOwner) composer.consume(StoreOwnerLocals.OWNER);
            Object name = AboutSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (!keyChanged && rememberedKey != empty) {
                name = rememberedKey;
            } else {
                composer.updateRememberedValue(name);
            }
            String modelKey = (String) name;
            boolean scopeChanged = composer.changed(null);
            Object rememberedScope = composer.rememberedValue();
            DependencyScope scope = (DependencyScope) (scopeChanged || rememberedScope == empty ? ModelSupport.currentScope(composer) : rememberedScope);
            boolean modelChanged = composer.changed(owner) | composer.changed(modelKey) | composer.changed(scope);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                owner.getClass();
                scope.getClass();
                ModelStore store = owner.store;
                ModelExtras extras;
                if ((Object) owner instanceof DefaultExtrasOwner) {
                    extras = ((ExtrasSource) (DefaultExtrasOwner) (Object) owner).getDefaultExtras();
                } else {
                    extras = EmptyModelExtras.INSTANCE;
                }
                ModelProvider provider = ModelSupport.createProvider(store, extras, store, scope, extras);
                modelKey.getClass();
                rememberedModel = ModelSupport.resolveModel(ProviderDefaults.INSTANCE, AboutSettingsViewModel.class, provider, modelKey, composer);
            }
            AboutSettingsViewModel viewModel = (AboutSettingsViewModel) (ModelBase) rememberedModel;
            ValueState uiState = androidx.compose.runtime.g.a(viewModel.getStateHolder(), composer);
            EffectSink sink = (EffectSink) composer.consume(p.s);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean modelInstanceChanged = composer.changedInstance(viewModel);
            Object rememberedStart = composer.rememberedValue();
            if (modelInstanceChanged || rememberedStart == empty) {
                rememberedStart = new AboutSettingsContentKt$AboutSettingsContent$1$1(viewModel, null);
                composer.updateRememberedValue(rememberedStart);
            }
            Function2 startEffect = (Function2) rememberedStart;
            // This is keyed on a constant, so the key never changes across recompositions. A new
            // viewModel replaces the remembered lambda without changing the key.
            ComposeHelpers.rememberEffect(composer, UnitValue.INSTANCE, startEffect);
            // context triggers a rebuild of the lambda but is not an effect key; only viewModel
            // and sink key the effect.
            boolean eventsChanged = composer.changedInstance(viewModel) | composer.changedInstance(sink) | composer.changedInstance(context);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsChanged || rememberedEvents == empty) {
                rememberedEvents = new AboutSettingsContentKt$AboutSettingsContent$2$1(viewModel, sink, context, null);
                composer.updateRememberedValue(rememberedEvents);
            }
            ComposeHelpers.rememberEffectPair(viewModel, sink, (Function2) rememberedEvents, composer);
            AboutUiState value = (AboutUiState) uiState.getValue();
            boolean modelInstanceChanged2 = composer.changedInstance(viewModel);
            Object rememberedAction1 = composer.rememberedValue();
            if (modelInstanceChanged2 || rememberedAction1 == empty) {
                rememberedAction1 = new AboutStateAction(viewModel, 0);
                composer.updateRememberedValue(rememberedAction1);
            }
            Function1 function1 = (Function1) rememberedAction1;
            boolean modelInstanceChanged3 = composer.changedInstance(viewModel);
            Object rememberedAction2 = composer.rememberedValue();
            if (modelInstanceChanged3 || rememberedAction2 == empty) {
                rememberedAction2 = new AboutStateAction(viewModel, 1);
                composer.updateRememberedValue(rememberedAction2);
            }
            Function1 function2 = (Function1) rememberedAction2;
            boolean modelInstanceChanged4 = composer.changedInstance(viewModel);
            Object rememberedAction3 = composer.rememberedValue();
            if (modelInstanceChanged4 || rememberedAction3 == empty) {
                rememberedAction3 = new AboutModelAction(viewModel, 0);
                composer.updateRememberedValue(rememberedAction3);
            }
            Function0 function3 = (Function0) rememberedAction3;
            boolean modelInstanceChanged5 = composer.changedInstance(viewModel);
            Object rememberedAction4 = composer.rememberedValue();
            if (modelInstanceChanged5 || rememberedAction4 == empty) {
                rememberedAction4 = new AboutModelAction(viewModel, 1);
                composer.updateRememberedValue(rememberedAction4);
            }
            Function0 function4 = (Function0) rememberedAction4;
            boolean modelInstanceChanged6 = composer.changedInstance(viewModel);
            Object rememberedAction5 = composer.rememberedValue();
            if (modelInstanceChanged6 || rememberedAction5 == empty) {
                rememberedAction5 = new AboutModelAction(viewModel, 2);
                composer.updateRememberedValue(rememberedAction5);
            }
            AboutPage(value, function1, function2, function3, function4, (Function0) rememberedAction5, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new ScreenContentLambda(flags);
        }
    }
}
