/*
 * Builds three Compose settings screens: floating ball, general options and runtime controls. Each
 * is written against the Composer API directly, with an explicit change-flag int. Each screen
 * takes its view model from the current ViewModelStoreOwner unless a restart hands one back,
 * collects the model's state holder as Compose State, and starts a one-time LaunchedEffect that
 * loads or refreshes the model. It then turns that state and string resources into a SettingsList
 * of keyed sections and passes it to SettingsListContent with a remembered callback that maps each
 * SettingsEvent key back to an intent. The runtime screen also drives a SelectionDialog for the
 * repetition sensitivity. Each function ends by registering a restart lambda that re-invokes it
 * with the model it resolved, so a recomposition reuses that model instead of looking it up again.
 */
package com.elsalix.zafiro.app.ui.content;
import unnamed.ToggleAlwaysShowDetailedToolOutput;
import unnamed.SelectionDialogKt;
import unnamed.RuntimeControlIntent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.collections.MapsKt;
import com.elsalix.zafiro.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.app.ui.model.FloatingBallSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.GeneralSettingsViewModel;
import java.util.List;
import unnamed.SettingsEntry;
import unnamed.SettingsSection;
import unnamed.GeneralSettingsState;
import unnamed.SettingsList;
import unnamed.SettingsItem;
import unnamed.SliderEntry;
import unnamed.SwitchEntry;
import com.elsalix.zafiro.app.ui.model.RuntimeControlViewModel;
import com.elsalix.zafiro.settings.model.RepetitionSensitivity;
import java.util.Map;
import kotlin.Pair;
import unnamed.RuntimeControlNotice;
import unnamed.RuntimeControlUiState;
import unnamed.SettingsEventHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.Unit;
import com.elsalix.zafiro.app.ui.model.FloatingBallSettingsIntent;
import com.elsalix.zafiro.app.ui.model.FloatingBallSettingsState;
import unnamed.GeneralSettingsIntent;
import unnamed.SettingsEvent;
import unnamed.SettingClickEvent;
import unnamed.SettingToggleEvent;
import unnamed.SliderMoved;
import unnamed.SliderReleased;
import unnamed.SettingsListContentKt;
import unnamed.FloatingBallNavTarget;

/**
 * Holds only static composable functions and is never instantiated in this code. The three screens
 * share no fields; everything they keep lives in Composer slots or in their view models.
 */
public abstract class ContentScreens {

    /**
     * Renders the floating-ball screen: one untitled grouped-card section with the main switch, an
     * auto-expand switch, and opacity and submerged-offset sliders. The passed model is used only
     * when changed carries the force bit (value 1) and defaults are still valid. On a first call
     * with changed 0 the argument is ignored and the model comes from the store owner.
     */
    public static final void FloatingBallSettingsContent(FloatingBallSettingsViewModel floatingBallSettingsViewModel, Composer composer, int changed) {
        composer.startRestartGroup(426637417);
        // Bit 2 is always set here, so the (dirty & 3) != 2 test below is true only when changed
        // carries bit 1. Without that bit, shouldExecute lets the composer decide whether this
        // pass may be skipped.
        int dirty = changed | 2;
        FloatingBallSettingsViewModel viewModel2;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // A restart passes changed | 1, so this branch keeps the model captured at the last
            // run instead of looking it up again. If the composer reports its defaults invalid,
            // the lookup runs anyway.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                viewModel2 = floatingBallSettingsViewModel;
            } else {
                // Resolve the default view model from the current store owner, keyed by its class name.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                Object key = FloatingBallSettingsViewModel.class.getName();
                boolean keyChanged = composer.changed(key) | composer.changed(null);
                Object rememberedKey = composer.rememberedValue();
                if (!keyChanged && rememberedKey != empty) {
                    key = rememberedKey;
                } else {
                    composer.updateRememberedValue(key);
                }
                // The cast holds because the slot just read or written only ever holds the
                // class-name String.
                String keyName = (String) key;
                // The model slot is reused until the owner or key name changes. When it is stale,
                // ViewModelKt.get returns the model stored under that key in the owner's
                // ViewModelStore, creating it if none exists, with a null factory argument.
                boolean ownerChanged = composer.changed(owner) | composer.changed(keyName);
                Object rememberedModel = composer.rememberedValue();
                if (ownerChanged || rememberedModel == empty) {
                    CreationExtras extras;
                    // Owners that implement HasDefaultViewModelProviderFactory pass their default
                    // creation extras on; any other owner gets the empty extras.
                    if ((Object) owner instanceof HasDefaultViewModelProviderFactory) {
                        extras = ((HasDefaultViewModelProviderFactory) (Object) owner).getDefaultViewModelCreationExtras();
                    } else {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    rememberedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(FloatingBallSettingsViewModel.class),
                            keyName, null, extras);
                    composer.updateRememberedValue(rememberedModel);
                }
                viewModel2 = (FloatingBallSettingsViewModel) rememberedModel;
            }
            composer.endDefaults();
            // Collecting the holder as Compose State makes each new emission trigger
            // recomposition. Every stateOf.getValue() below then reads the latest snapshot, not a
            // copy taken when the screen opened.
            State stateOf = SnapshotStateKt.collectAsState(viewModel2.getStateHolder(), null, composer, 0, 1);
            // The effect block is remembered per model instance, so a different model gets a block
            // that captures that model.
            boolean changed2 = composer.changedInstance(viewModel2);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == empty) {
                // Copied into a local so the lambda captures this exact instance.
                FloatingBallSettingsViewModel model = viewModel2;
                rememberedValue = (Function2) (scope, cont) -> {
                    RefreshFloatingBallKt.refreshFloatingBall(model);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue);
            }
            // Keyed on Unit, the effect starts once when this function enters composition and is
            // not relaunched on recomposition, even when a new block was remembered above.
            // refreshFloatingBall runs inside that coroutine.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue, composer, 6);
            SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
            // Titles and summaries are read through stringResource on every pass rather than
            // cached in remembered slots.
            String stringRes = StringResources_androidKt.stringResource(R.string.ui_settings_floating_ball_enable, composer, 0);
            SwitchEntry switchEntry = new SwitchEntry(
                    "floating_ball.enable",
                    stringRes,
                    StringResources_androidKt.stringResource(R.string.ui_settings_general_floating_ball_summary, composer, 0),
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled
            );
            String stringRes2 = StringResources_androidKt.stringResource(R.string.ui_settings_floating_ball_auto_expand, composer, 0);
            SwitchEntry switchEntry2 = new SwitchEntry(
                    "floating_ball.auto_expand",
                    stringRes2,
                    StringResources_androidKt.stringResource(R.string.ui_settings_general_floating_ball_auto_expand_summary, composer, 0),
                    ((FloatingBallSettingsState) stateOf.getValue()).autoExpand,
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled
            );
            // The opacity slider spans 10 to 100 with fixed end labels "10%" and "100%". Its
            // current label is the state's opacity value with a percent sign appended.
            SliderEntry sliderEntry = new SliderEntry(
                    "floating_ball.opacity",
                    StringResources_androidKt.stringResource(R.string.ui_settings_floating_ball_opacity, composer, 0),
                    StringResources_androidKt.stringResource(R.string.ui_settings_floating_ball_opacity_summary, composer, 0),
                    ((FloatingBallSettingsState) stateOf.getValue()).opacity,
                    RangesKt.rangeTo(10.0f, 100.0f),
                    ((FloatingBallSettingsState) stateOf.getValue()).opacity + "%",
                    "10%",
                    "100%",
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled
            );
            // The submerged-offset slider spans 0 to 35, labelled with the value plus " dp" and
            // fixed ends "0 dp" and "35 dp".
            SliderEntry sliderEntry2 = new SliderEntry(
                    "floating_ball.submerged_offset",
                    StringResources_androidKt.stringResource(R.string.ui_settings_floating_ball_submerged_offset, composer, 0),
                    StringResources_androidKt.stringResource(R.string.ui_settings_floating_ball_submerged_offset_summary, composer, 0),
                    ((FloatingBallSettingsState) stateOf.getValue()).submergedOffset,
                    RangesKt.rangeTo(0.0f, 35.0f),
                    ((FloatingBallSettingsState) stateOf.getValue()).submergedOffset + " dp",
                    "0 dp",
                    "35 dp",
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled
            );
            // List order here is display order. The string keys set above are exactly what the
            // event handler compares against, so renaming a key needs the same change in both
            // places.
            List entries = CollectionsKt.listOf(new SettingsEntry[]{switchEntry, switchEntry2, sliderEntry, sliderEntry2});
            // A single section with a null title and the grouped-card layout, wrapped in a
            // SettingsList that also gets null as its first argument.
            List sections = CollectionsKt.listOf(new SettingsSection(null, layout, entries));
            SettingsList settingsList = new SettingsList(null, sections);
            // The handler is rebuilt only when the model instance changes, so SettingsListContent
            // gets the same callback across ordinary state updates.
            boolean changed3 = composer.changedInstance(viewModel2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                FloatingBallSettingsViewModel model = viewModel2;
                rememberedValue2 = (Function1) arg -> {
                    SettingsEvent event = (SettingsEvent) arg;
                    // Keys that match none of the listed settings are ignored. Slider moves send
                    // live-value intents and slider releases the saved ones, both rounded to an Int.
                    if (event instanceof SettingToggleEvent) {
                        boolean checked = ((SettingToggleEvent) event).checked;
                        // Plain equals on the key means a null key would throw a
                        // NullPointerException. Every entry built above has a non-null key.
                        String key = event.getKey();
                        if (key.equals("floating_ball.enable")) {
                            model.sendIntent(new FloatingBallSettingsIntent.ToggleEnabled(checked));
                        } else if (key.equals("floating_ball.auto_expand")) {
                            // The auto-expand switch is forwarded as SetOverlayGranted, carrying
                            // the checked value.
                            model.sendIntent(new FloatingBallSettingsIntent.SetOverlayGranted(checked));
                        }
                    } else if (event instanceof SliderMoved) {
                        float value = ((SliderMoved) event).value;
                        String key = event.getKey();
                        if (key.equals("floating_ball.opacity")) {
                            // roundToInt rounds to the nearest Int, so a drag value of 57.6 sends
                            // SetOpacity(58) and 57.4 sends SetOpacity(57).
                            model.sendIntent(new FloatingBallSettingsIntent.SetOpacity(MathKt.roundToInt(value)));
                        } else if (key.equals("floating_ball.submerged_offset")) {
                            model.sendIntent(new FloatingBallSettingsIntent.SetOffset(MathKt.roundToInt(value)));
                        }
                    } else if (event instanceof SliderReleased) {
                        float value = ((SliderReleased) event).value;
                        String key = event.getKey();
                        if (key.equals("floating_ball.opacity")) {
                            // Release sends the Save variants with the same rounding, so a release
                            // at 57.6 saves 58. Toggle events with other keys, and events of any
                            // other type, fall through untouched.
                            model.sendIntent(new FloatingBallSettingsIntent.SaveOpacity(MathKt.roundToInt(value)));
                        } else if (key.equals("floating_ball.submerged_offset")) {
                            model.sendIntent(new FloatingBallSettingsIntent.SaveOffset(MathKt.roundToInt(value)));
                        }
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue2);
            }
            // Hands over the built list, the plain Modifier, null for the third parameter and the
            // remembered handler. The list itself is rebuilt on every pass.
            SettingsListContentKt.SettingsListContent(settingsList, Modifier.Companion, null, (Function1) rememberedValue2, composer, 0);

        } else {
            // Skip path: the previous UI stays, and the passed model is what the restart lambda
            // captures next.
            composer.skipToGroupEnd();
            viewModel2 = floatingBallSettingsViewModel;
        }
        // endRestartGroup returns null when the body read no state that could invalidate it.
        // Otherwise the lambda lets the recomposer re-run just this function, and changed | 1
        // makes the defaults branch reuse the captured model.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            FloatingBallSettingsViewModel restartModel = viewModel2;
            endRestartGroup.updateScope((c, i) -> {
                FloatingBallSettingsContent(restartModel, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Renders the general screen as two titled grouped-card sections, floating notification and
     * conversation. Navigation to the floating-ball screen goes to the caller through onIntent
     * rather than to the model. Because this screen has a second parameter, its change flags hold
     * bits for both.
     */
    public static final void GeneralSettingsContent(GeneralSettingsViewModel generalSettingsViewModel, Function1 onIntent, Composer composer, int changed) {
        composer.startRestartGroup(1769046209);
        int dirty;
        // Value 6 covers the model's bits. When the caller left them empty, they are set to 2,
        // which the other two screens do unconditionally.
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }

        // Value 0x30 covers onIntent's bits. When the caller left them empty, an identity check
        // against the last call stores 32 for a new instance or 16 for the same one.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onIntent) ? 32 : 16;
        }

        GeneralSettingsViewModel viewModel2;
        // Masking with 0x13 keeps the force bit and the low bit of each parameter. The result
        // equals 18 only when the force bit is clear and both parameters are marked, e.g. model 2
        // plus onIntent 16, and only then may the composer skip. With a new onIntent (32) the mask
        // gives 2, so the body runs.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int mask;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // The model's bits (0xe) are cleared because its value now comes from the defaults
                // step. Only onIntent's bits stay meaningful in mask.
                mask = dirty & ~0xe;
                viewModel2 = generalSettingsViewModel;
            } else {
                // Resolve the default view model from the current store owner, keyed by its class name.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                Object key = GeneralSettingsViewModel.class.getName();
                boolean keyChanged = composer.changed(key) | composer.changed(null);
                Object rememberedKey = composer.rememberedValue();
                if (!keyChanged && rememberedKey != empty) {
                    key = rememberedKey;
                } else {
                    composer.updateRememberedValue(key);
                }
                String keyName = (String) key;
                boolean ownerChanged = composer.changed(owner) | composer.changed(keyName);
                Object rememberedModel = composer.rememberedValue();
                if (ownerChanged || rememberedModel == empty) {
                    CreationExtras extras;
                    if ((Object) owner instanceof HasDefaultViewModelProviderFactory) {
                        extras = ((HasDefaultViewModelProviderFactory) (Object) owner).getDefaultViewModelCreationExtras();
                    } else {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    rememberedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(GeneralSettingsViewModel.class),
                            keyName, null, extras);
                    composer.updateRememberedValue(rememberedModel);
                }
                viewModel2 = (GeneralSettingsViewModel) rememberedModel;
                mask = dirty & ~0xe;
            }
            composer.endDefaults();
            State stateOf = SnapshotStateKt.collectAsState(viewModel2.getStateHolder(), null, composer, 0, 1);
            boolean changed2 = composer.changedInstance(viewModel2);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == empty) {
                GeneralSettingsViewModel model = viewModel2;
                // As on the floating-ball screen, this Unit-keyed effect runs loadGeneralSettings
                // once when the screen enters composition.
                rememberedValue = (Function2) (scope, cont) -> {
                    LoadGeneralSettingsKt.loadGeneralSettings(model);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue);
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue, composer, 6);
            // Two sections filled by index: 0 holds the floating-ball link and the notification
            // switches, 1 holds the conversation switches.
            SettingsSection[] settingsSectionArr = new SettingsSection[2];
            String stringRes = StringResources_androidKt.stringResource(R.string.ui_settings_general_group_floating_notification, composer, 0);
            SettingsSectionLayout settingsSectionLayout = SettingsSectionLayout.GroupedCard;
            String stringRes2 = StringResources_androidKt.stringResource(R.string.ui_settings_general_floating_ball, composer, 0);
            String stringRes3 = StringResources_androidKt.stringResource(R.string.ui_settings_general_floating_ball_summary, composer, 0);

            // A plain item with a title and summary and no value. Its clicks are the only
            // SettingClickEvent the handler below acts on.
            SettingsItem settingsItem = new SettingsItem(
                    "general.floating_ball_nav",
                    stringRes2,
                    stringRes3
            );
            String stringRes4 = StringResources_androidKt.stringResource(R.string.ui_settings_general_resident_notification, composer, 0);
            String stringRes5 = StringResources_androidKt.stringResource(R.string.ui_settings_general_resident_notification_summary, composer, 0);
            boolean z = ((GeneralSettingsState) stateOf.getValue()).residentNotification;
            // The resident and turn notification switches mirror their flags from the current
            // state and carry summaries.
            SwitchEntry switchEntry = new SwitchEntry(
                    "general.resident_notification",
                    stringRes4,
                    stringRes5,
                    z
            );
            String stringRes6 = StringResources_androidKt.stringResource(R.string.ui_settings_general_turn_notification, composer, 0);
            String stringRes7 = StringResources_androidKt.stringResource(R.string.ui_settings_general_turn_notification_summary, composer, 0);
            boolean z2 = ((GeneralSettingsState) stateOf.getValue()).turnNotification;
            List firstEntries = CollectionsKt.listOf(new SettingsEntry[]{
                    settingsItem,
                    switchEntry,
                    new SwitchEntry(
                            "general.turn_notification",
                            stringRes6,
                            stringRes7,
                            z2
                    )
            });
            settingsSectionArr[0] = new SettingsSection(stringRes, settingsSectionLayout, firstEntries);
            String stringRes8 = StringResources_androidKt.stringResource(R.string.ui_settings_general_group_conversation, composer, 0);
            SwitchEntry[] switchEntries = new SwitchEntry[4];
            String stringRes9 = StringResources_androidKt.stringResource(R.string.ui_settings_general_load_last_conversation, composer, 0);
            boolean z3 = ((GeneralSettingsState) stateOf.getValue()).loadLastConversation;
            // The load-last and message-actions switches pass null for the summary, so they have
            // no summary text.
            switchEntries[0] = new SwitchEntry(
                    "general.load_last",
                    stringRes9,
                    null,
                    z3
            );
            String stringRes10 = StringResources_androidKt.stringResource(R.string.ui_settings_general_always_show_message_actions, composer, 0);
            boolean z4 = ((GeneralSettingsState) stateOf.getValue()).alwaysShowMessageActions;
            switchEntries[1] = new SwitchEntry(
                    "general.always_show_message_actions",
                    stringRes10,
                    null,
                    z4
            );
            String stringRes11 = StringResources_androidKt.stringResource(R.string.ui_settings_general_always_show_detailed_tool_output, composer, 0);
            String stringRes12 = StringResources_androidKt.stringResource(R.string.ui_settings_general_always_show_detailed_tool_output_summary, composer, 0);
            boolean z5 = ((GeneralSettingsState) stateOf.getValue()).alwaysShowDetailedToolOutput;
            switchEntries[2] = new SwitchEntry(
                    "general.always_show_detailed_tool_output",
                    stringRes11,
                    stringRes12,
                    z5
            );
            String stringRes13 = StringResources_androidKt.stringResource(R.string.ui_settings_general_voice_assistant_isolated_session, composer, 0);
            String stringRes14 = StringResources_androidKt.stringResource(R.string.ui_settings_general_voice_assistant_isolated_session_summary, composer, 0);
            boolean z6 = ((GeneralSettingsState) stateOf.getValue()).voiceAssistantIsolatedSession;
            switchEntries[3] = new SwitchEntry(
                    "general.voice_assistant_isolated_session",
                    stringRes13,
                    stringRes14,
                    z6
            );
            List secondEntries = CollectionsKt.listOf(switchEntries);
            settingsSectionArr[1] = new SettingsSection(stringRes8, settingsSectionLayout, secondEntries);
            // The outer list again gets a null first argument. The two sections keep the array
            // order.
            SettingsList settingsList = new SettingsList(null, CollectionsKt.listOf(settingsSectionArr));
            // This is true only when onIntent's bits equal 32, the value stored above for a
            // changed instance. The handler must then be rebuilt so it captures the new onIntent,
            // not the old one.
            boolean intentChanged = (mask & 0x70) == 32;
            boolean invalid = composer.changedInstance(viewModel2) | intentChanged;
            Object rememberedValue2 = composer.rememberedValue();
            if (invalid || rememberedValue2 == empty) {
                GeneralSettingsViewModel model = viewModel2;
                rememberedValue2 = (Function1) arg -> {
                    SettingsEvent event = (SettingsEvent) arg;
                    // A click on the navigation item goes to onIntent with FloatingBallNavTarget
                    // and leaves the model untouched. Clicks on other keys are dropped.
                    if (event instanceof SettingClickEvent) {
                        if (event.getKey().equals("general.floating_ball_nav")) {
                            onIntent.invoke(FloatingBallNavTarget.INSTANCE);
                        }
                    } else if (event instanceof SettingToggleEvent) {
                        boolean checked = ((SettingToggleEvent) event).checked;
                        // Switching on a String calls its hashCode, so a null key would throw.
                        // Keys not listed reach default and are ignored, as are events of other
                        // types.
                        switch (event.getKey()) {
                            case "general.always_show_detailed_tool_output":
                                // This toggle uses the separately imported
                                // ToggleAlwaysShowDetailedToolOutput type rather than a
                                // GeneralSettingsIntent member like the other five.
                                model.sendIntent(new ToggleAlwaysShowDetailedToolOutput(checked));
                                break;
                            case "general.voice_assistant_isolated_session":
                                model.sendIntent(new GeneralSettingsIntent.ToggleVoiceAssistantIsolatedSession(checked));
                                break;
                            case "general.always_show_message_actions":
                                model.sendIntent(new GeneralSettingsIntent.ToggleAlwaysShowMessageActions(checked));
                                break;
                            case "general.resident_notification":
                                model.sendIntent(new GeneralSettingsIntent.ToggleResidentNotification(checked));
                                break;
                            case "general.load_last":
                                model.sendIntent(new GeneralSettingsIntent.ToggleLoadLastConversation(checked));
                                break;
                            case "general.turn_notification":
                                model.sendIntent(new GeneralSettingsIntent.ToggleTurnNotification(checked));
                                break;
                            default:
                                break;
                        }
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue2);
            }
            SettingsListContentKt.SettingsListContent(settingsList, Modifier.Companion, null, (Function1) rememberedValue2, composer, 0);
        } else {
            composer.skipToGroupEnd();
            viewModel2 = generalSettingsViewModel;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            GeneralSettingsViewModel restartModel = viewModel2;
            endRestartGroup.updateScope((c, i) -> {
                // onIntent is captured along with the model, so a restart passes the same callback
                // the last run saw.
                GeneralSettingsContent(restartModel, onIntent, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Renders the runtime screen: idle-timeout and retry sliders, a stability section with the
     * repetition-sensitivity item and a keep-screen-on switch, a compaction-threshold slider, and
     * a SelectionDialog for choosing the sensitivity. Both list events and dialog selections go to
     * SettingsEventHandler instances built with the model and an int.
     */
    public static final void RuntimeControlSettingsContent(RuntimeControlViewModel viewModel, Composer composer,
            int changed) {
        composer.startRestartGroup(1694139430);
        // Same flag handling as the floating-ball screen: the body runs on the force bit, or when
        // shouldExecute allows it.
        int dirty = changed | 2;
        RuntimeControlViewModel resolvedViewModel;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                // Same keyed lookup as the other screens. The class name is remembered, then the
                // model is fetched from the owner's store and cached until the owner or key
                // changes.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                Object name = RuntimeControlViewModel.class.getName();
                boolean keyChanged = composer.changed(name) | composer.changed(null);
                Object cachedKey = composer.rememberedValue();
                if (!keyChanged && cachedKey != empty) {
                    name = cachedKey;
                } else {
                    composer.updateRememberedValue(name);
                }
                String key = (String) name;
                boolean modelInputsChanged = composer.changed(owner) | composer.changed(key);
                Object cachedModel = composer.rememberedValue();
                if (modelInputsChanged || cachedModel == empty) {
                    CreationExtras extras;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                    } else {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    cachedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(RuntimeControlViewModel.class),
                            key, null, extras);
                    composer.updateRememberedValue(cachedModel);
                }
                resolvedViewModel = (RuntimeControlViewModel) cachedModel;
            }
            composer.endDefaults();
            State uiState = SnapshotStateKt.collectAsState(resolvedViewModel.getStateHolder(), null, composer, 0, 1);
            // Seven sensitivity levels are paired with localized labels, Off through Strictest.
            // mapOf keeps that insertion order when iterated.
            Pair[] pairs = new Pair[7];
            RepetitionSensitivity sensitivityOff = RepetitionSensitivity.Off;
            String offLabel = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_sensitivity_off, composer, 0);
            Pair offPair = new Pair<>(sensitivityOff, offLabel);
            RepetitionSensitivity sensitivityRelaxed = RepetitionSensitivity.Relaxed;
            String relaxedLabel = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_sensitivity_relaxed, composer, 0);
            Pair relaxedPair = new Pair<>(sensitivityRelaxed, relaxedLabel);
            RepetitionSensitivity sensitivityLoose = RepetitionSensitivity.Loose;
            String looseLabel = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_sensitivity_loose, composer, 0);
            Pair loosePair = new Pair<>(sensitivityLoose, looseLabel);
            RepetitionSensitivity sensitivityStandard = RepetitionSensitivity.Standard;
            String standardLabel = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_sensitivity_standard, composer, 0);
            Pair standardPair = new Pair<>(sensitivityStandard, standardLabel);
            RepetitionSensitivity sensitivityStrict = RepetitionSensitivity.Strict;
            String strictLabel = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_sensitivity_strict, composer, 0);
            Pair strictPair = new Pair<>(sensitivityStrict, strictLabel);
            RepetitionSensitivity sensitivityStricter = RepetitionSensitivity.Stricter;
            String stricterLabel = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_sensitivity_stricter, composer, 0);
            Pair stricterPair = new Pair<>(sensitivityStricter, stricterLabel);
            RepetitionSensitivity sensitivityStrictest = RepetitionSensitivity.Strictest;
            String strictestLabel = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_sensitivity_strictest, composer, 0);
            Pair strictestPair = new Pair<>(sensitivityStrictest, strictestLabel);
            pairs[0] = offPair;
            pairs[1] = relaxedPair;
            pairs[2] = loosePair;
            pairs[3] = standardPair;
            pairs[4] = strictPair;
            pairs[5] = stricterPair;
            pairs[6] = strictestPair;
            // The map is built anew on every pass, so it always reflects the current string
            // resources and is a new instance each time.
            Map sensitivityLabels = MapsKt.mapOf(pairs);
            boolean viewModelChanged = composer.changedInstance(resolvedViewModel);
            Object cachedEffect = composer.rememberedValue();
            if (viewModelChanged || cachedEffect == empty) {
                RuntimeControlViewModel model = resolvedViewModel;
                cachedEffect = (Function2) (scope, cont) -> {
                    model.sendIntent(RuntimeControlIntent.LoadSettings.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedEffect);
            }
            Function2 startEffect = (Function2) cachedEffect;
            // Keyed on Unit, LoadSettings is sent once when the screen enters composition. Later
            // state changes do not resend it.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, startEffect, composer, 6);
            String networkTitle = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_group_network, composer, 0);
            SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
            String idleTitle = StringResources_androidKt.stringResource(R.string.ui_settings_general_idle_timeout, composer, 0);
            String idleSummary = StringResources_androidKt.stringResource(R.string.ui_settings_general_idle_timeout_summary, composer, 0);
            // The same idleTimeoutSeconds value feeds both the slider position, widened to float,
            // and the text label, read as a long.
            float idleValue = ((RuntimeControlUiState) uiState.getValue()).idleTimeoutSeconds;
            ClosedFloatingPointRange idleRange = RangesKt.rangeTo(0.0F, 120.0F);
            long idleSeconds = ((RuntimeControlUiState) uiState.getValue()).idleTimeoutSeconds;
            String idleText;
            // Zero shows the off string; any other value shows the seconds count with an s, e.g.
            // 45 becomes "45s". Each branch sits in its own replace group with a distinct key, so
            // when the value crosses zero the composer swaps groups rather than matching the off
            // string's slot against the other branch.
            if (idleSeconds == 0L) {
                composer.startReplaceGroup(-1315600777);
                idleText = StringResources_androidKt.stringResource(R.string.ui_settings_general_idle_timeout_off, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1315519929);
                composer.endReplaceGroup();
                idleText = idleSeconds + "s";
            }
            SliderEntry[] networkItems = new SliderEntry[2];
            // The slider's minimum label is the same off string, since zero seconds is shown as
            // off. Its maximum reads "120s" to match the 0 to 120 range.
            String idleOffLabel = StringResources_androidKt.stringResource(R.string.ui_settings_general_idle_timeout_off, composer, 0);
            networkItems[0] = new SliderEntry("runtime.idle_timeout", idleTitle, idleSummary, idleValue,
                    idleRange, idleText, idleOffLabel, "120s");
            String retryTitle = StringResources_androidKt.stringResource(R.string.ui_settings_general_retry_attempts, composer, 0);
            String retrySummary = StringResources_androidKt.stringResource(R.string.ui_settings_general_retry_summary, composer, 0);
            // Retry attempts span 0 to 5 with fixed end labels "0" and "5". The current label is
            // the raw value through String.valueOf.
            float retryValue = ((RuntimeControlUiState) uiState.getValue()).retryMaxAttempts;
            ClosedFloatingPointRange retryRange = RangesKt.rangeTo(0.0F, 5.0F);
            String retryText = String.valueOf(((RuntimeControlUiState) uiState.getValue()).retryMaxAttempts);
            networkItems[1] = new SliderEntry("runtime.retry_attempts", retryTitle, retrySummary, retryValue,
                    retryRange, retryText, "0", "5");
            List networkList = CollectionsKt.listOf(networkItems);
            SettingsSection networkSection = new SettingsSection(networkTitle, layout, networkList);
            String stabilityTitle = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_group_stability, composer, 0);
            String repetitionTitle = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_repetition_detection, composer, 0);
            // MapsKt.getValue throws NoSuchElementException for a missing key, so every
            // sensitivity the state can hold must have an entry in the map built above.
            String sensitivityLabel = (String) MapsKt.getValue(sensitivityLabels,
                    ((RuntimeControlUiState) uiState.getValue()).repetitionSensitivity);
            // The item shows the current sensitivity's label as its value. The picker below
            // appears only when the state's activeDialog is RuntimeControlNotice, so opening it
            // depends on the model updating that state.
            SettingsItem repetitionItem = new SettingsItem("runtime.repetition_sensitivity", repetitionTitle, null,
                    sensitivityLabel);
            String keepScreenTitle = StringResources_androidKt.stringResource(R.string.ui_settings_general_keep_screen_on, composer, 0);
            String keepScreenSummary = StringResources_androidKt.stringResource(R.string.ui_settings_general_keep_screen_on_summary, composer, 0);
            // The keep-screen-on switch mirrors the state flag and sits after the sensitivity item
            // in the stability section.
            boolean keepScreenOn = ((RuntimeControlUiState) uiState.getValue()).keepScreenOn;
            List stabilityList = CollectionsKt.listOf(new SettingsEntry[]{repetitionItem,
                    new SwitchEntry("runtime.keep_screen_on", keepScreenTitle, keepScreenSummary, keepScreenOn)});
            SettingsSection stabilitySection = new SettingsSection(stabilityTitle, layout, stabilityList);
            String compactionTitle = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_group_compaction, composer, 0);
            String thresholdTitle = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_compaction_threshold, composer, 0);
            String thresholdSummary = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_compaction_threshold_summary, composer, 0);
            float thresholdValue = ((RuntimeControlUiState) uiState.getValue()).compactionThresholdPercent;
            // The compaction threshold spans 0 to 95. Zero shows the compaction-off string;
            // otherwise the percent is shown, e.g. 80 becomes "80%", with the same replace-group
            // split as the idle label.
            ClosedFloatingPointRange thresholdRange = RangesKt.rangeTo(0.0F, 95.0F);
            int threshold = ((RuntimeControlUiState) uiState.getValue()).compactionThresholdPercent;
            String thresholdText;
            if (threshold == 0) {
                composer.startReplaceGroup(1290842381);
                thresholdText = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_compaction_off, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1290921245);
                composer.endReplaceGroup();
                thresholdText = threshold + "%";
            }
            // Sections are stored in the order network, stability, compaction, and the list keeps
            // that order.
            SettingsSection[] sections = new SettingsSection[3];
            sections[0] = networkSection;
            sections[1] = stabilitySection;
            String compactionOffLabel = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_compaction_off, composer, 0);
            List compactionList = CollectionsKt.listOf(new SliderEntry("runtime.compaction_threshold",
                    thresholdTitle, thresholdSummary, thresholdValue, thresholdRange, thresholdText,
                    compactionOffLabel, "95%"));
            sections[2] = new SettingsSection(compactionTitle, layout, compactionList);
            List sectionList = CollectionsKt.listOf(sections);
            SettingsList settingsList = new SettingsList(null, sectionList);
            // The list's event callback is a SettingsEventHandler built with the model and 0,
            // remembered until the model instance changes.
            boolean itemHandlerChanged = composer.changedInstance(resolvedViewModel);
            Object cachedItemHandler = composer.rememberedValue();
            if (itemHandlerChanged || cachedItemHandler == empty) {
                cachedItemHandler = new SettingsEventHandler(resolvedViewModel, 0);
                composer.updateRememberedValue(cachedItemHandler);
            }
            SettingsListContentKt.SettingsListContent(settingsList, Modifier.Companion, null, (Function1) cachedItemHandler, composer, 0);
            // The sensitivity picker is shown while the repetition dialog is the active one
            boolean showPicker = Intrinsics.areEqual(((RuntimeControlUiState) uiState.getValue()).activeDialog,
                    RuntimeControlNotice.INSTANCE);
            // The dialog reuses the repetition-detection title and adds its own summary string.
            // Its options are all RepetitionSensitivity entries in declaration order.
            String pickerTitle = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_repetition_detection, composer, 0);
            String pickerSummary = StringResources_androidKt.stringResource(R.string.ui_settings_runtime_repetition_summary, composer, 0);
            List sensitivities = RepetitionSensitivity.getEntries();
            // The selected key is the current sensitivity's label field, the same field keyOf
            // returns for each option. Keys and selection therefore compare like with like.
            String selectedKey = ((RuntimeControlUiState) uiState.getValue()).repetitionSensitivity.label;
            boolean dismissChanged = composer.changedInstance(resolvedViewModel);
            Object cachedDismiss = composer.rememberedValue();
            if (dismissChanged || cachedDismiss == empty) {
                RuntimeControlViewModel model = resolvedViewModel;
                // Dismissing only sends DismissNotice. The picker stays shown until the state's
                // activeDialog stops equalling RuntimeControlNotice.
                cachedDismiss = (Function0) () -> {
                    model.sendIntent(RuntimeControlIntent.DismissNotice.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedDismiss);
            }
            Function0 onDismiss = (Function0) cachedDismiss;
            // Remembered with no keys because the lambda captures nothing, so it is created once
            // and reused for the life of this composition.
            Object cachedKeyOf = composer.rememberedValue();
            if (cachedKeyOf == empty) {
                cachedKeyOf = (Function1) sensitivity -> ((RepetitionSensitivity) sensitivity).label;
                composer.updateRememberedValue(cachedKeyOf);
            }
            Function1 keyOf = (Function1) cachedKeyOf;
            // Because sensitivityLabels is a fresh map on every pass, this identity check is true
            // each time and the label lambda is rebuilt on each recomposition.
            boolean labelsChanged = composer.changedInstance(sensitivityLabels);
            Object cachedLabelOf = composer.rememberedValue();
            if (labelsChanged || cachedLabelOf == empty) {
                // Dialog labels come from the same map as the list item, so both show the same
                // text for a level. This lookup also throws for a level missing from the map.
                cachedLabelOf = (Function1) sensitivity -> MapsKt.getValue(sensitivityLabels, sensitivity);
                composer.updateRememberedValue(cachedLabelOf);
            }
            Function1 labelOf = (Function1) cachedLabelOf;
            boolean selectChanged = composer.changedInstance(resolvedViewModel);
            Object cachedSelect = composer.rememberedValue();
            if (selectChanged || cachedSelect == empty) {
                // Selection uses a second SettingsEventHandler, built with the model and 1 and
                // remembered per model instance.
                cachedSelect = new SettingsEventHandler(resolvedViewModel, 1);
                composer.updateRememberedValue(cachedSelect);
            }
            // Composed on every pass whatever showPicker is; visibility is left to SelectionDialog
            // through its first argument.
            SelectionDialogKt.SelectionDialog(showPicker, onDismiss, pickerTitle, sensitivities, selectedKey, keyOf,
                    labelOf, (Function1) cachedSelect, pickerSummary, composer, 0);
        } else {
            composer.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        // As in the other screens, the restart lambda re-runs this function with the resolved
        // model and changed | 1, so the defaults branch keeps that model.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            RuntimeControlViewModel restartModel = resolvedViewModel;
            scope.updateScope((c, i) -> {
                RuntimeControlSettingsContent(restartModel, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
