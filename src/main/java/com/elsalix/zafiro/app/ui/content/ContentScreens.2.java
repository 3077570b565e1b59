package com.elsalix.zafiro.app.ui.content;

import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.FloatingBallSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.GeneralSettingsViewModel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.SettingsEntry;
import unnamed.Strings;
import unnamed.CaseDispatchFunction;
import unnamed.ModelDispatchFunction;
import unnamed.SettingsSection;
import unnamed.GeneralSettingsState;
import unnamed.ScopeProvider;
import unnamed.ViewModelHolder;
import unnamed.ViewModelOwner;
import unnamed.StateHolder;
import unnamed.Unit;
import unnamed.ColorListUtils;
import unnamed.CollectionMapper;
import unnamed.ViewModelLookup;
import unnamed.MutableState2;
import unnamed.ComposerMarker;
import unnamed.SettingsList;
import unnamed.ComposeUtils2;
import unnamed.EmptyContext;
import unnamed.CreationExtras;
import unnamed.Composer;
import unnamed.LabeledStateLambda;
import unnamed.ContentRestartLambda;
import unnamed.PairRestartLambda;
import unnamed.FloatRange;
import unnamed.ViewModelProvider;
import unnamed.RecomposeScope;
import unnamed.DefaultPoolHolder;
import unnamed.TopBarConfig;
import unnamed.ContentHost;
import unnamed.TopBarRenderer;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.ViewModelInfo;
import unnamed.DispatchLambda4;
import unnamed.LoadingEntry;
import unnamed.TextUtils;
import unnamed.SettingsItem;
import unnamed.SliderEntry;
import unnamed.ReflectionFactory;
import unnamed.LambdaDispatcher3;
import unnamed.SwitchEntry;
import unnamed.ExecutionRuleRecord;
import unnamed.FloatingBallSettingsState;
import unnamed.CodeHelpers;
import unnamed.LocalViewModelStoreOwner;
import unnamed.TopBarAction;
import unnamed.AppIcons;
import unnamed.MaskingRulesLoadError;
import unnamed.MaskingRulesSaveError;
import unnamed.MaskingRulesDeleteError;
import unnamed.MaskingRulesError;

public abstract class ContentScreens {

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
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Resolve the view model from the current store owner, keyed by its class name.
            ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.local);
            Object key = ExecutionRulesSettingsViewModel.class.getName();
            // Remembered values are matched by call order, so every changed and rememberedValue
            // call here must run on every pass in the same sequence. The key stays the class name
            // unless the slot is empty or changed reports a difference.
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String keyName = (String) key;
            boolean factoryChanged = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ViewModelProvider factory = (ViewModelProvider) (factoryChanged || rememberedFactory == empty
                    ? Strings.defaultFactory(composer) : rememberedFactory);
            boolean ownerChanged = composer.changed(owner) | composer.changed(keyName) | composer.changed(factory);
            Object rememberedModel = composer.rememberedValue();
            // A new lookup runs on the first pass, or when the owner, key or factory differs from
            // the last pass.
            if (ownerChanged || rememberedModel == empty) {
                ViewModelInfo store = owner.store;
                CreationExtras extras;
                // Owners that are also ViewModelOwner contribute their default creation extras.
                // Any other owner gets EmptyContext.
                if ((Object) owner instanceof ViewModelOwner) {
                    extras = ((ScopeProvider) (ViewModelOwner) (Object) owner).defaultExtras();
                } else {
                    extras = EmptyContext.INSTANCE;
                }
                ViewModelLookup lookup = Strings.createProvider(store, extras, store, factory, extras);
                rememberedModel = Strings.getViewModel(ReflectionFactory.INSTANCE, ExecutionRulesSettingsViewModel.class,
                        lookup, keyName, composer);
            }
            ExecutionRulesSettingsViewModel executionRulesSettingsViewModel = (ExecutionRulesSettingsViewModel) rememberedModel;
            StateHolder stateOf = androidx.compose.runtime.g.a(executionRulesSettingsViewModel.getStateHolder(), composer);
            String stringRes = ComposeUtils3.getStringRes(R.string.execution_rules_editor_title_create, composer);
            MutableState2 contentState = androidx.compose.runtime.g.l(content, composer);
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
                        new TopBarAction(
                                AppIcons.add(),
                                new LabeledStateLambda(stringRes, contentState, 1),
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
            TopBarRenderer.render((TopBarConfig) rememberedValue, composer, 0);
            boolean modelChanged = composer.changedInstance(executionRulesSettingsViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (modelChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ExecutionRulesSettingsContentKt$ExecutionRulesSettingsContent$1$1(executionRulesSettingsViewModel, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 effect = (Function2) rememberedValue2;
            // The effect is keyed on the constant Unit.INSTANCE, so its key never changes. The
            // effect block itself is rebuilt only when the model instance changes.
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, effect);
            // Shifting moves content's change flags from the first parameter slot into the second.
            // 4 becomes 32 (changed) and 2 becomes 16 (unchanged), which matches the 0x30 slot
            // that ExecutionRulesContent reads for content.
            ExecutionRulesContent((ContentHost) stateOf.getValue(), content, composer, dirty << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the function is re-entered with the same content and the original changed
            // flags.
            endRestartGroup.updateBlock = new ContentRestartLambda(content, changed, 1);
        }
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
     * Builds the execution-rules page from contentHost: a description, then a loading card, a rule
     * list, or nothing. Item events go to a handler that captures contentHost and content.
     */
    public static final void ExecutionRulesContent(ContentHost contentHost, Function3 content, Composer composer, int changed) {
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
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean isLoading = contentHost.isLoading;
            List rules = contentHost.rules;
            // The empty-list hint is shown only after loading has finished with no rules. While
            // loading, or when rules exist, the page description is used instead. Each string call
            // carries its own group key because only one of the two runs per pass.
            String description = !isLoading && rules.isEmpty()
                    ? Strings.rememberStringRes(composer, -17927737, R.string.execution_rules_empty_action_hint, composer, false)
                    : Strings.rememberStringRes(composer, -555857340, R.string.execution_rules_page_description, composer, false);
            String loading = ComposeUtils3.getStringRes(R.string.execution_rules_loading, composer);
            List groups;
            // There are three outcomes. Loading gives one grouped card holding a single loading
            // entry, rules give one card list, and a finished empty list gives no sections at all.
            if (contentHost.isLoading) {
                groups = ColorListUtils.singletonListOf(new SettingsSection(
                        null,
                        SettingsSectionLayout.GroupedCard,
                        ColorListUtils.singletonListOf(new LoadingEntry(loading, 2))
                ));
            } else if (!rules.isEmpty()) {
                SettingsSectionLayout itemLayout = SettingsSectionLayout.CardList;
                List<SettingsItem> items = new ArrayList<>(CollectionMapper.mapToList(rules, 10));
                Iterator it = rules.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object obj = it.next();
                    int nextIndex = index + 1;
                    // index turns negative only after counting past Integer.MAX_VALUE items, and
                    // that overflow throws rather than producing negative keys.
                    if (index < 0) {
                        ColorListUtils.throwIndexOverflow();
                        throw null;
                    }
                    ExecutionRuleRecord rule = (ExecutionRuleRecord) obj;
                    // Keys come from list position, so reordering rules changes which key each
                    // rule carries. Every item receives !isReadOnly, so a read-only host passes
                    // false for all rules.
                    items.add(new SettingsItem(
                            Strings.indexedKey(index, "execution.rule."),
                            rule.name,
                            null,
                            null,
                            null,
                            !contentHost.isReadOnly,
                            28
                    ));
                    index = nextIndex;
                }
                groups = ColorListUtils.singletonListOf(new SettingsSection(null, itemLayout, items));
            } else {
                groups = EmptyList.b;
            }

            SettingsList settingsList = new SettingsList(description, groups);
            // The click handler captures both contentHost and content, so it is rebuilt when
            // either one changes. 32 in the content slot means content was reported changed.
            boolean invalid = composer.changedInstance(contentHost) | (dirty & 0x70) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == DefaultPoolHolder.DEFAULT_POOL) {
                rememberedValue = new CaseDispatchFunction(contentHost, 24, content);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, null, (Function1) rememberedValue, composer, 8, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PairRestartLambda(changed, 12, contentHost, content);
        }
    }

    /**
     * Compares Calendar.YEAR (1) and Calendar.DAY_OF_YEAR (6) in each calendar's own time zone,
     * ignoring the time of day. 31 December and 1 January differ in year, so they are never the
     * same day.
     */
    public static final boolean isSameDay(Calendar calendar, Calendar calendar2) {
        return calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6);
    }

    /**
     * Renders the floating ball switches and sliders from the model's state, and routes their
     * events to a handler built around the model.
     */
    public static final void FloatingBallSettingsContent(FloatingBallSettingsViewModel floatingBallSettingsViewModel, Composer composer, int changed) {
        composer.startRestartGroup(426637417);
        // The view model slot is always marked 2, so only bit 0 and the caller's other flags
        // decide whether the body can be skipped.
        int dirty = changed | 2;
        FloatingBallSettingsViewModel viewModel2;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startDefaults();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            // Bit 0 set while not skipping means the defaults were already computed for this
            // group. In that case the passed model is reused instead of being resolved again.
            if ((changed & 1) != 0 && !composer.skipping()) {
                composer.skipToGroupEnd();
                viewModel2 = floatingBallSettingsViewModel;
            } else {
                // Resolve the default view model from the current store owner, keyed by its class name.
                ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.local);
                Object key = FloatingBallSettingsViewModel.class.getName();
                boolean keyChanged = composer.changed(key) | composer.changed(null);
                Object rememberedKey = composer.rememberedValue();
                if (!keyChanged && rememberedKey != empty) {
                    key = rememberedKey;
                } else {
                    composer.updateRememberedValue(key);
                }
                String keyName = (String) key;
                boolean factoryChanged = composer.changed(null);
                Object rememberedFactory = composer.rememberedValue();
                ViewModelProvider factory = (ViewModelProvider) (factoryChanged || rememberedFactory == empty
                        ? Strings.defaultFactory(composer) : rememberedFactory);
                boolean ownerChanged = composer.changed(owner) | composer.changed(keyName) | composer.changed(factory);
                Object rememberedModel = composer.rememberedValue();
                if (ownerChanged || rememberedModel == empty) {
                    ViewModelInfo store = owner.store;
                    CreationExtras extras;
                    if ((Object) owner instanceof ViewModelOwner) {
                        extras = ((ScopeProvider) (ViewModelOwner) (Object) owner).defaultExtras();
                    } else {
                        extras = EmptyContext.INSTANCE;
                    }
                    ViewModelLookup lookup = Strings.createProvider(store, extras, store, factory, extras);
                    rememberedModel = Strings.getViewModel(ReflectionFactory.INSTANCE, FloatingBallSettingsViewModel.class,
                            lookup, keyName, composer);
                }
                // On this path the floatingBallSettingsViewModel argument is not read, and the
                // model always comes from the store owner.
                viewModel2 = (FloatingBallSettingsViewModel) rememberedModel;
            }
            composer.endDefaults();
            StateHolder stateOf = androidx.compose.runtime.g.a(viewModel2.getStateHolder(), composer);
            boolean changed2 = composer.changedInstance(viewModel2);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new FloatingBallSettingsContentKt$FloatingBallSettingsContent$1$1(viewModel2, null);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, (Function2) rememberedValue);
            SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
            String stringRes = ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_enable, composer);
            SwitchEntry switchEntry = new SwitchEntry(
                    "floating_ball.enable",
                    stringRes,
                    ComposeUtils3.getStringRes(R.string.ui_settings_general_floating_ball_summary, composer),
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled,
                    16
            );
            String stringRes2 = ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_auto_expand, composer);
            // Auto-expand and both sliders receive the enabled flag, so they follow the main
            // switch's state.
            SwitchEntry switchEntry2 = new SwitchEntry(
                    "floating_ball.auto_expand",
                    stringRes2,
                    ComposeUtils3.getStringRes(R.string.ui_settings_general_floating_ball_auto_expand_summary, composer),
                    ((FloatingBallSettingsState) stateOf.getValue()).autoExpand,
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled
            );
            // Opacity is bounded to 10..100 and shown with a "%" suffix. The "10%" and "100%"
            // labels are literal text and must change together with the FloatRange bounds.
            SliderEntry sliderEntry = new SliderEntry(
                    "floating_ball.opacity",
                    ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_opacity, composer),
                    ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_opacity_summary, composer),
                    ((FloatingBallSettingsState) stateOf.getValue()).opacity,
                    new FloatRange(10.0f, 100.0f),
                    ((FloatingBallSettingsState) stateOf.getValue()).opacity + "%",
                    "10%",
                    "100%",
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled,
                    512
            );
            // The submerged offset is bounded to 0..35 and shown in dp. Its "0 dp" and "35 dp"
            // labels must likewise match the FloatRange bounds.
            SliderEntry sliderEntry2 = new SliderEntry(
                    "floating_ball.submerged_offset",
                    ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_submerged_offset, composer),
                    ComposeUtils3.getStringRes(R.string.ui_settings_floating_ball_submerged_offset_summary, composer),
                    ((FloatingBallSettingsState) stateOf.getValue()).submergedOffset,
                    new FloatRange(0.0f, 35.0f),
                    ((FloatingBallSettingsState) stateOf.getValue()).submergedOffset + " dp",
                    "0 dp",
                    "35 dp",
                    ((FloatingBallSettingsState) stateOf.getValue()).enabled,
                    512
            );
            List entries = ColorListUtils.listOfVarargs(new SettingsEntry[]{switchEntry, switchEntry2, sliderEntry, sliderEntry2});
            List sections = ColorListUtils.singletonListOf(new SettingsSection(null, layout, entries));
            SettingsList settingsList = new SettingsList(null, sections);
            boolean changed3 = composer.changedInstance(viewModel2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                // The handler is rebuilt only when the model instance changes.
                rememberedValue2 = new ModelDispatchFunction(20, viewModel2);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, null, (Function1) rememberedValue2, composer, 8, 30);

        } else {
            composer.skipToGroupEnd();
            viewModel2 = floatingBallSettingsViewModel;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart passes back the resolved model, not the original argument, together with the
            // original changed flags.
            endRestartGroup.updateBlock = new LambdaDispatcher3(changed, 12, viewModel2);
        }
    }

    /**
     * Non-blank text is formatted into formatRes as its only argument. Null, empty or
     * whitespace-only text yields the plain fallbackRes string. The two branches use different
     * group keys, so either one can run on a given pass.
     */
    public static final String formattedTextOrFallback(String text, int fallbackRes, int formatRes, Composer composer) {
        if (text != null && !TextUtils.isBlank(text)) {
            composer.startReplaceableGroup(1534973852);
            String formatted = ComposeUtils3.getFormattedStringRes(formatRes, new Object[]{text}, composer);
            composer.endReplaceableGroup(false);
            return formatted;
        }
        return Strings.rememberStringRes(composer, 1534923942, fallbackRes, composer, false);
    }

    /**
     * Renders the general settings in two sections. Entry events go to a handler that captures
     * onIntent and the model.
     */
    public static final void GeneralSettingsContent(GeneralSettingsViewModel generalSettingsViewModel, Function1 onIntent, Composer composer, int changed) {
        composer.startRestartGroup(1769046209);
        int dirty;
        // With no caller flags for the view model, it is marked 2, so a defaulted model alone
        // never blocks skipping.
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onIntent) ? 32 : 16;
        }

        GeneralSettingsViewModel viewModel2;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startDefaults();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            int mask;
            if ((changed & 1) != 0 && !composer.skipping()) {
                composer.skipToGroupEnd();
                // Clears the view model's flag bits, because the model used below is resolved here
                // rather than compared. Only the onIntent bits in 0x70 are read afterwards.
                mask = dirty & ~0xe;
                viewModel2 = generalSettingsViewModel;
            } else {
                // Resolve the default view model from the current store owner, keyed by its class name.
                ViewModelHolder owner = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.local);
                Object key = GeneralSettingsViewModel.class.getName();
                boolean keyChanged = composer.changed(key) | composer.changed(null);
                Object rememberedKey = composer.rememberedValue();
                if (!keyChanged && rememberedKey != empty) {
                    key = rememberedKey;
                } else {
                    composer.updateRememberedValue(key);
                }
                String keyName = (String) key;
                boolean factoryChanged = composer.changed(null);
                Object rememberedFactory = composer.rememberedValue();
                ViewModelProvider factory = (ViewModelProvider) (factoryChanged || rememberedFactory == empty
                        ? Strings.defaultFactory(composer) : rememberedFactory);
                boolean ownerChanged = composer.changed(owner) | composer.changed(keyName) | composer.changed(factory);
                Object rememberedModel = composer.rememberedValue();
                if (ownerChanged || rememberedModel == empty) {
                    ViewModelInfo store = owner.store;
                    CreationExtras extras;
                    if ((Object) owner instanceof ViewModelOwner) {
                        extras = ((ScopeProvider) (ViewModelOwner) (Object) owner).defaultExtras();
                    } else {
                        extras = EmptyContext.INSTANCE;
                    }
                    ViewModelLookup lookup = Strings.createProvider(store, extras, store, factory, extras);
                    rememberedModel = Strings.getViewModel(ReflectionFactory.INSTANCE, GeneralSettingsViewModel.class,
                            lookup, keyName, composer);
                }
                viewModel2 = (GeneralSettingsViewModel) rememberedModel;
                mask = dirty & ~0xe;
            }
            composer.endDefaults();
            // Every field below is read through stateOf.getValue(), so the entries reflect the
            // state current at this pass.
            StateHolder stateOf = androidx.compose.runtime.g.a(viewModel2.getStateHolder(), composer);
            boolean changed2 = composer.changedInstance(viewModel2);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new GeneralSettingsContentKt$GeneralSettingsContent$2$1(viewModel2, null);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, (Function2) rememberedValue);
            // There are two sections: floating ball and notifications first, then conversation
            // options. The floating ball row is a navigation item with no state value, while the
            // switches read the latest GeneralSettingsState.
            SettingsSection[] settingsSectionArr = new SettingsSection[2];
            String stringRes = ComposeUtils3.getStringRes(R.string.ui_settings_general_group_floating_notification, composer);
            SettingsSectionLayout settingsSectionLayout = SettingsSectionLayout.GroupedCard;
            String stringRes2 = ComposeUtils3.getStringRes(R.string.ui_settings_general_floating_ball, composer);
            String stringRes3 = ComposeUtils3.getStringRes(R.string.ui_settings_general_floating_ball_summary, composer);

            SettingsItem settingsItem = new SettingsItem(
                    "general.floating_ball_nav",
                    stringRes2,
                    stringRes3,
                    null,
                    null,
                    false,
                    56
            );
            String stringRes4 = ComposeUtils3.getStringRes(R.string.ui_settings_general_resident_notification, composer);
            String stringRes5 = ComposeUtils3.getStringRes(R.string.ui_settings_general_resident_notification_summary, composer);
            boolean z = ((GeneralSettingsState) stateOf.getValue()).residentNotification;
            SwitchEntry switchEntry = new SwitchEntry(
                    "general.resident_notification",
                    stringRes4,
                    stringRes5,
                    z,
                    16
            );
            String stringRes6 = ComposeUtils3.getStringRes(R.string.ui_settings_general_turn_notification, composer);
            String stringRes7 = ComposeUtils3.getStringRes(R.string.ui_settings_general_turn_notification_summary, composer);
            boolean z2 = ((GeneralSettingsState) stateOf.getValue()).turnNotification;
            List firstEntries = ColorListUtils.listOfVarargs(new SettingsEntry[]{
                    settingsItem,
                    switchEntry,
                    new SwitchEntry(
                            "general.turn_notification",
                            stringRes6,
                            stringRes7,
                            z2,
                            16
                    )
            });
            settingsSectionArr[0] = new SettingsSection(stringRes, settingsSectionLayout, firstEntries);
            String stringRes8 = ComposeUtils3.getStringRes(R.string.ui_settings_general_group_conversation, composer);
            SwitchEntry[] switchEntries = new SwitchEntry[4];
            String stringRes9 = ComposeUtils3.getStringRes(R.string.ui_settings_general_load_last_conversation, composer);
            boolean z3 = ((GeneralSettingsState) stateOf.getValue()).loadLast;
            switchEntries[0] = new SwitchEntry(
                    "general.load_last",
                    stringRes9,
                    null,
                    z3,
                    20
            );
            String stringRes10 = ComposeUtils3.getStringRes(R.string.ui_settings_general_always_show_message_actions, composer);
            boolean z4 = ((GeneralSettingsState) stateOf.getValue()).alwaysShowMessageActions;
            switchEntries[1] = new SwitchEntry(
                    "general.always_show_message_actions",
                    stringRes10,
                    null,
                    z4,
                    20
            );
            String stringRes11 = ComposeUtils3.getStringRes(R.string.ui_settings_general_always_show_detailed_tool_output, composer);
            String stringRes12 = ComposeUtils3.getStringRes(R.string.ui_settings_general_always_show_detailed_tool_output_summary, composer);
            boolean z5 = ((GeneralSettingsState) stateOf.getValue()).alwaysShowDetailedToolOutput;
            switchEntries[2] = new SwitchEntry(
                    "general.always_show_detailed_tool_output",
                    stringRes11,
                    stringRes12,
                    z5,
                    16
            );
            String stringRes13 = ComposeUtils3.getStringRes(R.string.ui_settings_general_voice_assistant_isolated_session, composer);
            String stringRes14 = ComposeUtils3.getStringRes(R.string.ui_settings_general_voice_assistant_isolated_session_summary, composer);
            boolean z6 = ((GeneralSettingsState) stateOf.getValue()).voiceAssistantIsolatedSession;
            switchEntries[3] = new SwitchEntry(
                    "general.voice_assistant_isolated_session",
                    stringRes13,
                    stringRes14,
                    z6,
                    16
            );
            List secondEntries = ColorListUtils.listOfVarargs(switchEntries);
            settingsSectionArr[1] = new SettingsSection(stringRes8, settingsSectionLayout, secondEntries);
            SettingsList settingsList = new SettingsList(null, ColorListUtils.listOfVarargs(settingsSectionArr));
            // 32 in the 0x70 slot means onIntent was reported as a different instance.
            boolean intentChanged = (mask & 0x70) == 32;
            // The handler closes over both onIntent and the model, so a change to either one
            // rebuilds it.
            boolean invalid = composer.changedInstance(viewModel2) | intentChanged;
            Object rememberedValue2 = composer.rememberedValue();
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new DispatchLambda4(onIntent, 0, viewModel2);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, null, (Function1) rememberedValue2, composer, 8, 30);
        } else {
            composer.skipToGroupEnd();
            viewModel2 = generalSettingsViewModel;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart passes back the resolved model and the same onIntent, together with the
            // original changed flags.
            endRestartGroup.updateBlock = new PairRestartLambda(changed, 13, viewModel2, onIntent);
        }
    }

    /**
     * Behaves like formattedTextOrFallback but uses its own group keys.
     */
    public static final String formatTextOrDefault(String text, int fallbackRes, int formatRes, Composer composer) {
        if (text != null && !TextUtils.isBlank(text)) {
            composer.startReplaceableGroup(1257485650);
            String formatted = ComposeUtils3.getFormattedStringRes(formatRes, new Object[]{text}, composer);
            composer.endReplaceableGroup(false);
            return formatted;
        }
        return Strings.rememberStringRes(composer, 1257435740, fallbackRes, composer, false);
    }
}
