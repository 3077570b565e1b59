package com.elsalix.zafiro.app.ui.content;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.ModelConfigViewModel;
import com.elsalix.zafiro.app.ui.model.PromptEditViewModel;
import com.elsalix.zafiro.app.ui.model.RuntimeControlViewModel;
import com.elsalix.zafiro.settings.model.RepetitionSensitivity;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ActionDispatcher;
import unnamed.ActionIcons;
import unnamed.ColorListUtils;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils;
import unnamed.ComposeUtils2;
import unnamed.ComposeUtils3;
import unnamed.ComposeUtils4;
import unnamed.ComposeUtilsKt;
import unnamed.Composer;
import unnamed.ComposerMarker;
import unnamed.CreationExtras;
import unnamed.DefaultPoolHolder;
import unnamed.DefaultProvider;
import unnamed.DispatchAction2;
import unnamed.EmptyContext;
import unnamed.FloatingBallState2;
import unnamed.FormatSizeIcons;
import unnamed.IntFunctionLambda;
import unnamed.LambdaDispatcher3;
import unnamed.LocalViewModelStoreOwner;
import unnamed.LogHolder;
import unnamed.MimeTypeMapper;
import unnamed.MiscUtils;
import unnamed.ModelStateLambda;
import unnamed.MutableState2;
import unnamed.QuadFunctionLambda;
import unnamed.RecomposeScope;
import unnamed.ReflectionFactory;
import unnamed.RepetitionDialog;
import unnamed.RuntimeControlUiState;
import unnamed.ScopeProvider;
import unnamed.SettingsEventHandler;
import unnamed.SettingsItem;
import unnamed.SettingsList;
import unnamed.SettingsRow;
import unnamed.SettingsSection;
import unnamed.SettingsSliderItem;
import unnamed.SettingsSwitchItem;
import unnamed.SliderRange;
import unnamed.StateCallbackLambda;
import unnamed.StateContentLambda;
import unnamed.StateHolder;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.SystemModeIcon;
import unnamed.TaskDispatcher2;
import unnamed.ToggleAction;
import unnamed.TopBarAction;
import unnamed.Unit;
import unnamed.ValueList;
import unnamed.ViewModelHolder;
import unnamed.ViewModelInfo;
import unnamed.ViewModelOwner;
import unnamed.ViewModelProvider;

/**
 * Settings screens built directly on the composer. Each method calls rememberedValue and
 * updateRememberedValue in a fixed order, and every read takes the next remembered slot. Adding,
 * removing or reordering a remember step shifts every later cached value.
 */
public abstract class ContentScreens {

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
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.current);
            String name = ModelConfigViewModel.class.getName();
            boolean nameChanged = composer.changed(name);
            Object cachedKey = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.empty;
            // nameChanged compares the bare class name, but the remembered value is the qualified
            // name. The qualified name is rebuilt only when the class name differs or the slot is
            // still empty.
            if (nameChanged || cachedKey == empty) {
                // The view model key is the class name qualified by the screen key
                if (!StringUtils.isBlank("settings-configure")) {
                    // The screen key is a non-blank literal, so it is always appended. The key
                    // becomes
                    // "com.elsalix.zafiro.app.ui.model.ModelConfigViewModel:settings-configure".
                    name = name.concat(":settings-configure");
                }
                composer.updateRememberedValue(name);
                cachedKey = name;
            }
            String key = (String) cachedKey;
            boolean providerChanged = composer.changed(null);
            Object cachedProvider = composer.rememberedValue();
            ViewModelProvider provider = (ViewModelProvider) (providerChanged || cachedProvider == empty
                    ? Strings.currentProvider(composer) : cachedProvider);
            boolean modelInputsChanged = composer.changed(owner) | composer.changed(key) | composer.changed(provider);
            Object cachedModel = composer.rememberedValue();
            // A cached view model is reused until the store owner, the key or the provider
            // changes. Any one of these changing resolves the instance again.
            if (modelInputsChanged || cachedModel == empty) {
                ViewModelInfo store = owner.info;
                CreationExtras extras;
                // Only ViewModelOwner supplies default creation extras. Every other holder is
                // given EmptyContext.INSTANCE.
                if (owner instanceof ViewModelOwner) {
                    extras = ((ScopeProvider) (ViewModelOwner) owner).getDefaultCreationExtras();
                } else {
                    extras = EmptyContext.INSTANCE;
                }
                LogHolder factory = Strings.createFactory(store, extras, store, provider, extras);
                cachedModel = Strings.resolveViewModel(ReflectionFactory.factory, ModelConfigViewModel.class, factory,
                        key, composer);
            }
            ModelConfigViewModel viewModel = (ModelConfigViewModel) cachedModel;
            MutableState2 uiState = androidx.compose.runtime.g.a(viewModel.getUiState(), composer);
            Object[] saveInputs = new Object[0];
            Object cachedInitializer = composer.rememberedValue();
            // The initializer has no inputs, so it is created once and kept for as long as this
            // group stays in composition.
            if (cachedInitializer == empty) {
                cachedInitializer = new DefaultProvider(20);
                composer.updateRememberedValue(cachedInitializer);
            }
            // Holds the configuration awaiting delete confirmation, or null when none is pending
            MutableState2 pendingDeletion = (MutableState2) ComposeUtils4.rememberSaveable(saveInputs,
                    (Function0) cachedInitializer, composer, 48);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object cachedEffect = composer.rememberedValue();
            // The effect is keyed on the view model instance. A different instance rebuilds the
            // lambda, and launchedEffect receives the new key.
            if (viewModelChanged || cachedEffect == empty) {
                cachedEffect = new ModelConfigSettingsContentKt$ModelConfigSettingsContent$1$1(viewModel, null);
                composer.updateRememberedValue(cachedEffect);
            }
            ComposeHelpers.launchedEffect(composer, viewModel, (Function2) cachedEffect);
            Object cachedPageAction = composer.rememberedValue();
            if (cachedPageAction == empty) {
                cachedPageAction = new DefaultProvider(21);
                composer.updateRememberedValue(cachedPageAction);
            }
            Function0 pageAction = (Function0) cachedPageAction;
            FloatingBallState2 addIcon = ActionIcons.add();
            // dirty << 6 & 0x380 moves onBack's slot from bits 1-3 to bits 7-9. That is the slot
            // of settingsPage's third argument, which is where onBack is passed. For example, 0x4
            // becomes 0x100.
            SystemModeIcon.settingsPage(false, pageAction, onBack, null, null,
                    new TopBarAction(addIcon, onAddClick, "Add Button"), null, null,
                    MiscUtils.rememberComposableLambda(2005774522,
                            new StateContentLambda(uiState, onEditClick, viewModel, pendingDeletion, onOpenClick, 3),
                            composer),
                    composer, dirty << 6 & 0x380 | 0x6000036, 216);
            // The dialog's visibility comes only from pendingDeletion, so it shows exactly while a
            // configuration is pending.
            boolean showDeleteDialog = (String) pendingDeletion.getValue() != null;
            boolean dismissChanged = composer.changed(pendingDeletion);
            Object cachedDismiss = composer.rememberedValue();
            if (dismissChanged || cachedDismiss == empty) {
                cachedDismiss = new ToggleAction(pendingDeletion, 2);
                composer.updateRememberedValue(cachedDismiss);
            }
            Function0 onDismiss = (Function0) cachedDismiss;
            String title = ComposeUtils3.stringResource(R.string.ui_settings_saved_configuration_delete_title, composer);
            String text = ComposeUtils3.stringResource(R.string.ui_settings_saved_configuration_delete_text, composer);
            String cancelLabel = ComposeUtils3.stringResource(R.string.dialog_cancel, composer);
            String confirmLabel = ComposeUtils3.stringResource(R.string.dialog_confirm_delete, composer);
            boolean cancelChanged = composer.changed(pendingDeletion);
            Object cachedCancel = composer.rememberedValue();
            // Dismiss and cancel are built from the same state with different ToggleAction codes.
            // Each is cached in its own slot.
            if (cancelChanged || cachedCancel == empty) {
                cachedCancel = new ToggleAction(pendingDeletion, 3);
                composer.updateRememberedValue(cachedCancel);
            }
            Function0 onCancel = (Function0) cachedCancel;
            // Confirm captures both the pending state and the view model. A change to either
            // rebuilds it.
            boolean confirmChanged = composer.changed(pendingDeletion) | composer.changedInstance(viewModel);
            Object cachedConfirm = composer.rememberedValue();
            if (confirmChanged || cachedConfirm == empty) {
                cachedConfirm = new DispatchAction2(pendingDeletion, 1, viewModel);
                composer.updateRememberedValue(cachedConfirm);
            }
            ComposeUtils.confirmDialog(showDeleteDialog, onDismiss, title, text, cancelLabel, confirmLabel, onCancel,
                    (Function0) cachedConfirm, null, false, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // The restart block re-invokes this screen with the same four lambdas and the original
        // changed bits. It does not use the computed dirty value.
        if (scope != null) {
            scope.block = new QuadFunctionLambda(onBack, onAddClick, onEditClick, onOpenClick, changed, 7);
        }
    }

    /**
     * Prompt editing screen. onBack owns the 0xe slot of changed.
     */
    public static final void PromptEditContent(Function0 onBack, Composer composer, int changed) {
        composer.startRestartGroup(-1413455719);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        boolean backChanged = true;
        // This skips only when onBack is reported unchanged (slot value 2) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.current);
            // Unlike the configure screen, the key here is the bare class name, with no screen
            // suffix.
            Object name = PromptEditViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            Object cachedKey = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.empty;
            if (!keyChanged && cachedKey != empty) {
                name = cachedKey;
            } else {
                composer.updateRememberedValue(name);
            }
            String key = (String) name;
            boolean providerChanged = composer.changed(null);
            Object cachedProvider = composer.rememberedValue();
            ViewModelProvider provider = (ViewModelProvider) (providerChanged || cachedProvider == empty
                    ? Strings.currentProvider(composer) : cachedProvider);
            boolean modelInputsChanged = composer.changed(owner) | composer.changed(key) | composer.changed(provider);
            Object cachedModel = composer.rememberedValue();
            if (modelInputsChanged || cachedModel == empty) {
                ViewModelInfo store = owner.info;
                CreationExtras extras;
                if (owner instanceof ViewModelOwner) {
                    extras = ((ScopeProvider) (ViewModelOwner) owner).getDefaultCreationExtras();
                } else {
                    extras = EmptyContext.INSTANCE;
                }
                LogHolder factory = Strings.createFactory(store, extras, store, provider, extras);
                cachedModel = Strings.resolveViewModel(ReflectionFactory.factory, PromptEditViewModel.class, factory,
                        key, composer);
            }
            PromptEditViewModel viewModel = (PromptEditViewModel) cachedModel;
            MutableState2 uiState = androidx.compose.runtime.g.a(viewModel.getUiState(), composer);
            boolean stateChanged = composer.changed(uiState);
            Object cachedPageAction = composer.rememberedValue();
            if (stateChanged || cachedPageAction == empty) {
                // The two page callbacks capture uiState and are rebuilt whenever that state
                // object changes. They are passed as the second and fourth arguments of
                // settingsPage.
                cachedPageAction = new StateCallbackLambda(uiState, 14);
                composer.updateRememberedValue(cachedPageAction);
            }
            Function0 pageAction = (Function0) cachedPageAction;
            boolean stateChangedAgain = composer.changed(uiState);
            Object cachedSecondAction = composer.rememberedValue();
            if (stateChangedAgain || cachedSecondAction == empty) {
                cachedSecondAction = new StateCallbackLambda(uiState, 15);
                composer.updateRememberedValue(cachedSecondAction);
            }
            SystemModeIcon.settingsPage(false, pageAction, onBack, (Function0) cachedSecondAction, null, null, null,
                    null,
                    MiscUtils.rememberComposableLambda(-1208059150, new ModelStateLambda(viewModel, 19, uiState),
                            composer),
                    composer, 0x6000006 | dirty << 6 & 0x380, 240);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object cachedStartEffect = composer.rememberedValue();
            if (viewModelChanged || cachedStartEffect == empty) {
                cachedStartEffect = new PromptEditContentKt$PromptEditContent$4$1(viewModel, null);
                composer.updateRememberedValue(cachedStartEffect);
            }
            Function2 startEffect = (Function2) cachedStartEffect;
            // This effect is keyed on the constant Unit.INSTANCE, so it runs once while this call
            // stays in composition. A lambda rebuilt for a new view model does not restart it.
            ComposeHelpers.launchedEffect(composer, Unit.INSTANCE, startEffect);
            // backChanged is always true, so onBack counts as changed exactly when its slot reads
            // 4.
            boolean effectInputsChanged = composer.changedInstance(viewModel)
                    | ((dirty & 0xe) != 4 ? false : backChanged);
            Object cachedBackEffect = composer.rememberedValue();
            if (effectInputsChanged || cachedBackEffect == empty) {
                cachedBackEffect = new PromptEditContentKt$PromptEditContent$5$1(viewModel, onBack, null);
                composer.updateRememberedValue(cachedBackEffect);
            }
            // This effect is keyed on the view model, so a new instance relaunches it with the
            // onBack captured at that time.
            ComposeHelpers.launchedEffect(composer, viewModel, (Function2) cachedBackEffect);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block re-invokes the screen with the original onBack and changed bits.
            scope.block = new IntFunctionLambda(changed, 0, onBack);
        }
    }

    /**
     * Runtime control settings: network, stability and compaction sections, plus a sensitivity
     * picker. The viewModel argument is only taken as given on a restart that keeps the defaults.
     */
    public static final void RuntimeControlSettingsContent(RuntimeControlViewModel viewModel, Composer composer,
            int changed) {
        composer.startRestartGroup(1694139430);
        // The viewModel slot is always marked unchanged (bit 2). As a result, (dirty & 3) != 2
        // holds only when bit 0 of changed is set.
        int dirty = changed | 2;
        RuntimeControlViewModel resolvedViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startDefaults();
            ComposerMarker empty = DefaultPoolHolder.empty;
            // When bit 0 is set and the defaults are still valid, the defaults group is skipped
            // and the supplied view model is kept. In every other case, the instance is resolved
            // from the current store owner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.current);
                Object name = RuntimeControlViewModel.class.getName();
                boolean keyChanged = composer.changed(name) | composer.changed(null);
                Object cachedKey = composer.rememberedValue();
                if (!keyChanged && cachedKey != empty) {
                    name = cachedKey;
                } else {
                    composer.updateRememberedValue(name);
                }
                String key = (String) name;
                boolean providerChanged = composer.changed(null);
                Object cachedProvider = composer.rememberedValue();
                ViewModelProvider provider = (ViewModelProvider) (providerChanged || cachedProvider == empty
                        ? Strings.currentProvider(composer) : cachedProvider);
                boolean modelInputsChanged = composer.changed(owner) | composer.changed(key)
                        | composer.changed(provider);
                Object cachedModel = composer.rememberedValue();
                if (modelInputsChanged || cachedModel == empty) {
                    ViewModelInfo store = owner.info;
                    CreationExtras extras;
                    if (owner instanceof ViewModelOwner) {
                        extras = ((ScopeProvider) (ViewModelOwner) owner).getDefaultCreationExtras();
                    } else {
                        extras = EmptyContext.INSTANCE;
                    }
                    LogHolder factory = Strings.createFactory(store, extras, store, provider, extras);
                    cachedModel = Strings.resolveViewModel(ReflectionFactory.factory, RuntimeControlViewModel.class,
                            factory, key, composer);
                }
                resolvedViewModel = (RuntimeControlViewModel) cachedModel;
            }
            composer.endDefaults();
            StateHolder uiState = androidx.compose.runtime.g.a(resolvedViewModel.getUiState(), composer);
            // There is one label per sensitivity, in order from Off to Strictest. The row label
            // and the picker's labelOf both look up this map, so each entry of
            // RepetitionSensitivity.ENTRIES needs a pair here.
            Pair[] pairs = new Pair[7];
            RepetitionSensitivity sensitivityOff = RepetitionSensitivity.Off;
            String offLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_off, composer);
            Pair offPair = new Pair<>(sensitivityOff, offLabel);
            RepetitionSensitivity sensitivityRelaxed = RepetitionSensitivity.Relaxed;
            String relaxedLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_relaxed,
                    composer);
            Pair relaxedPair = new Pair<>(sensitivityRelaxed, relaxedLabel);
            RepetitionSensitivity sensitivityLoose = RepetitionSensitivity.Loose;
            String looseLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_loose, composer);
            Pair loosePair = new Pair<>(sensitivityLoose, looseLabel);
            RepetitionSensitivity sensitivityStandard = RepetitionSensitivity.Standard;
            String standardLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_standard,
                    composer);
            Pair standardPair = new Pair<>(sensitivityStandard, standardLabel);
            RepetitionSensitivity sensitivityStrict = RepetitionSensitivity.Strict;
            String strictLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_strict,
                    composer);
            Pair strictPair = new Pair<>(sensitivityStrict, strictLabel);
            RepetitionSensitivity sensitivityStricter = RepetitionSensitivity.Stricter;
            String stricterLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_stricter,
                    composer);
            Pair stricterPair = new Pair<>(sensitivityStricter, stricterLabel);
            RepetitionSensitivity sensitivityStrictest = RepetitionSensitivity.Strictest;
            String strictestLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_sensitivity_strictest,
                    composer);
            Pair strictestPair = new Pair<>(sensitivityStrictest, strictestLabel);
            pairs[0] = offPair;
            pairs[1] = relaxedPair;
            pairs[2] = loosePair;
            pairs[3] = standardPair;
            pairs[4] = strictPair;
            pairs[5] = stricterPair;
            pairs[6] = strictestPair;
            Map sensitivityLabels = kotlin.collections.a.K(pairs);
            boolean viewModelChanged = composer.changedInstance(resolvedViewModel);
            Object cachedEffect = composer.rememberedValue();
            if (viewModelChanged || cachedEffect == empty) {
                cachedEffect = new RuntimeControlSettingsContentKt$RuntimeControlSettingsContent$1$1(
                        resolvedViewModel, null);
                composer.updateRememberedValue(cachedEffect);
            }
            Function2 startEffect = (Function2) cachedEffect;
            ComposeHelpers.launchedEffect(composer, Unit.INSTANCE, startEffect);
            String networkTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_group_network, composer);
            SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
            String idleTitle = ComposeUtils3.stringResource(R.string.ui_settings_general_idle_timeout, composer);
            String idleSummary = ComposeUtils3.stringResource(R.string.ui_settings_general_idle_timeout_summary,
                    composer);
            float idleValue = ((RuntimeControlUiState) uiState.getValue()).idleTimeoutSeconds;
            // The slider range, the "120s" end label and the suffix below must agree. For example,
            // 45 renders as "45s".
            SliderRange idleRange = new SliderRange(0.0F, 120.0F);
            long idleSeconds = ((RuntimeControlUiState) uiState.getValue()).idleTimeoutSeconds;
            String idleText;
            // Zero seconds means the timeout is off. It is labelled with the off string instead of
            // "0s".
            if (idleSeconds == 0L) {
                idleText = Strings.groupedStringResource(composer, -1315600777,
                        R.string.ui_settings_general_idle_timeout_off, composer, false);
            } else {
                // The zero branch reads its string inside a keyed group. This empty group with its
                // own key keeps the two branches distinct when the value crosses zero.
                composer.startReplaceGroup(-1315519929);
                composer.end(false);
                idleText = idleSeconds + "s";
            }
            SettingsSliderItem[] networkItems = new SettingsSliderItem[2];
            String idleOffLabel = ComposeUtils3.stringResource(R.string.ui_settings_general_idle_timeout_off,
                    composer);
            networkItems[0] = new SettingsSliderItem("runtime.idle_timeout", idleTitle, idleSummary, idleValue,
                    idleRange, idleText, idleOffLabel, "120s", false, 1536);
            String retryTitle = ComposeUtils3.stringResource(R.string.ui_settings_general_retry_attempts, composer);
            String retrySummary = ComposeUtils3.stringResource(R.string.ui_settings_general_retry_summary, composer);
            float retryValue = ((RuntimeControlUiState) uiState.getValue()).retryAttempts;
            // Retry attempts run from 0 to 5. The end labels "0" and "5" are literal text and must
            // follow the range.
            SliderRange retryRange = new SliderRange(0.0F, 5.0F);
            String retryText = String.valueOf(((RuntimeControlUiState) uiState.getValue()).retryAttempts);
            networkItems[1] = new SettingsSliderItem("runtime.retry_attempts", retryTitle, retrySummary, retryValue,
                    retryRange, retryText, "0", "5", false, 1536);
            List networkList = ColorListUtils.listOf(networkItems);
            SettingsSection networkSection = new SettingsSection(networkTitle, layout, networkList);
            String stabilityTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_group_stability,
                    composer);
            String repetitionTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_repetition_detection,
                    composer);
            String sensitivityLabel = (String) kotlin.collections.a.G(sensitivityLabels,
                    ((RuntimeControlUiState) uiState.getValue()).repetitionSensitivity);
            SettingsItem repetitionItem = new SettingsItem("runtime.repetition_sensitivity", repetitionTitle, null,
                    sensitivityLabel, null, false, 52);
            String keepScreenTitle = ComposeUtils3.stringResource(R.string.ui_settings_general_keep_screen_on,
                    composer);
            String keepScreenSummary = ComposeUtils3.stringResource(R.string.ui_settings_general_keep_screen_on_summary,
                    composer);
            boolean keepScreenOn = ((RuntimeControlUiState) uiState.getValue()).keepScreenOn;
            List stabilityList = ColorListUtils.listOf(new SettingsRow[]{repetitionItem,
                    new SettingsSwitchItem("runtime.keep_screen_on", keepScreenTitle, keepScreenSummary, keepScreenOn,
                            16)});
            SettingsSection stabilitySection = new SettingsSection(stabilityTitle, layout, stabilityList);
            String compactionTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_group_compaction,
                    composer);
            String thresholdTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_compaction_threshold,
                    composer);
            String thresholdSummary = ComposeUtils3.stringResource(
                    R.string.ui_settings_runtime_compaction_threshold_summary, composer);
            float thresholdValue = ((RuntimeControlUiState) uiState.getValue()).compactionThreshold;
            // The compaction threshold runs from 0 to 95 percent, with 0 shown as off. For
            // example, 80 renders as "80%", and the end label is "95%".
            SliderRange thresholdRange = new SliderRange(0.0F, 95.0F);
            int threshold = ((RuntimeControlUiState) uiState.getValue()).compactionThreshold;
            String thresholdText;
            if (threshold == 0) {
                thresholdText = Strings.groupedStringResource(composer, 1290842381,
                        R.string.ui_settings_runtime_compaction_off, composer, false);
            } else {
                // As with the idle timeout, this empty keyed group pairs with the group the zero
                // branch opens.
                composer.startReplaceGroup(1290921245);
                composer.end(false);
                thresholdText = threshold + "%";
            }
            // Sections appear in array order: network, stability, then compaction.
            SettingsSection[] sections = new SettingsSection[3];
            sections[0] = networkSection;
            sections[1] = stabilitySection;
            String compactionOffLabel = ComposeUtils3.stringResource(R.string.ui_settings_runtime_compaction_off,
                    composer);
            List compactionList = ColorListUtils.listOfOne(new SettingsSliderItem("runtime.compaction_threshold",
                    thresholdTitle, thresholdSummary, thresholdValue, thresholdRange, thresholdText,
                    compactionOffLabel, "95%", false, 1536));
            sections[2] = new SettingsSection(compactionTitle, layout, compactionList);
            List sectionList = ColorListUtils.listOf(sections);
            SettingsList settingsList = new SettingsList(null, sectionList);
            // Row events go to a handler rebuilt only when the view model instance changes.
            boolean itemHandlerChanged = composer.changedInstance(resolvedViewModel);
            Object cachedItemHandler = composer.rememberedValue();
            if (itemHandlerChanged || cachedItemHandler == empty) {
                cachedItemHandler = new SettingsEventHandler(resolvedViewModel, 0);
                composer.updateRememberedValue(cachedItemHandler);
            }
            ComposeUtils2.settingsScreen(settingsList, null, null, null, null, (Function1) cachedItemHandler, composer,
                    8, 30);
            // The sensitivity picker is shown while the repetition dialog is the active one
            boolean showPicker = FormatSizeIcons.areEqual(((RuntimeControlUiState) uiState.getValue()).dialog,
                    RepetitionDialog.INSTANCE);
            String pickerTitle = ComposeUtils3.stringResource(R.string.ui_settings_runtime_repetition_detection,
                    composer);
            String pickerSummary = ComposeUtils3.stringResource(R.string.ui_settings_runtime_repetition_summary,
                    composer);
            ValueList sensitivities = RepetitionSensitivity.ENTRIES;
            // The picker marks the current choice by the sensitivity's key, not by the enum value
            // itself.
            String selectedKey = ((RuntimeControlUiState) uiState.getValue()).repetitionSensitivity.key;
            boolean dismissChanged = composer.changedInstance(resolvedViewModel);
            Object cachedDismiss = composer.rememberedValue();
            if (dismissChanged || cachedDismiss == empty) {
                cachedDismiss = new TaskDispatcher2(16, resolvedViewModel);
                composer.updateRememberedValue(cachedDismiss);
            }
            Function0 onDismiss = (Function0) cachedDismiss;
            // keyOf has no inputs, so it is created once and reused.
            Object cachedKeyOf = composer.rememberedValue();
            if (cachedKeyOf == empty) {
                cachedKeyOf = new ActionDispatcher(28);
                composer.updateRememberedValue(cachedKeyOf);
            }
            Function1 keyOf = (Function1) cachedKeyOf;
            // labelOf captures the label map and is rebuilt when a different map instance is
            // passed.
            boolean labelsChanged = composer.changedInstance(sensitivityLabels);
            Object cachedLabelOf = composer.rememberedValue();
            if (labelsChanged || cachedLabelOf == empty) {
                cachedLabelOf = new MimeTypeMapper(25, sensitivityLabels);
                composer.updateRememberedValue(cachedLabelOf);
            }
            Function1 labelOf = (Function1) cachedLabelOf;
            boolean selectChanged = composer.changedInstance(resolvedViewModel);
            Object cachedSelect = composer.rememberedValue();
            if (selectChanged || cachedSelect == empty) {
                cachedSelect = new SettingsEventHandler(resolvedViewModel, 1);
                composer.updateRememberedValue(cachedSelect);
            }
            ComposeUtilsKt.selectionDialog(showPicker, onDismiss, pickerTitle, sensitivities, selectedKey, keyOf,
                    labelOf, (Function1) cachedSelect, null, pickerSummary, null, false, composer, 196608, 3328);
        } else {
            composer.skipToGroupEnd();
            // On a skip, the supplied view model is kept so that the restart block can pass it
            // back.
            resolvedViewModel = viewModel;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the resolved instance, not necessarily the argument this
            // call received.
            scope.block = new LambdaDispatcher3(changed, 27, resolvedViewModel);
        }
    }
}
