/*
 * Builds the theme settings screen. It gets a ThemeSettingsViewModel from the current view-model
 * store owner, collects the model's UI state and the markdown scale setting, and builds a
 * two-section SettingsList with a theme-mode header. Clicks on list items are routed by item key:
 * language goes to the view model as an intent, markdown scale goes out through onEvent, and style
 * sets a saveable local flag. Two SelectionDialogs follow the list. The style dialog is driven by
 * that local flag and the language dialog by the view model's state. Two launched effects run work
 * against the view model when the screen enters composition or the model instance changes.
 */
package com.elsalix.zafiro.app.ui.content;
import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.ThemeController;
import com.elsalix.zafiro.app.ui.model.ThemeMode;
import com.elsalix.zafiro.app.ui.model.ThemeSettingsViewModel;
import com.elsalix.zafiro.repo.SettingsRepository;
import java.util.Iterator;
import java.util.List;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.LightModeKt;
import androidx.compose.material.icons.rounded.DarkModeKt;
import androidx.compose.material.icons.rounded.TranslateKt;
import androidx.compose.material.icons.rounded.FormatSizeKt;
import androidx.compose.material.icons.rounded.BrightnessAutoKt;
import androidx.compose.material.icons.rounded.SettingsBrightnessKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import unnamed.SettingsEvent;
import unnamed.SettingClickEvent;
import unnamed.SettingsList;
import unnamed.SettingsSection;
import unnamed.SettingsItem;
import unnamed.SettingsListContentKt;
import unnamed.SelectionDialogKt;
import unnamed.ShowLoading;
import unnamed.HideLoading;
import unnamed.SelectLanguageIntent;
import unnamed.MarkdownScaleNavTarget;
import unnamed.ThemeSelection;
import unnamed.ThemeSelectionContent;
import unnamed.LanguageOption;
import unnamed.StyleOption;
import unnamed.ThemeSettingsUiState;

/**
 * Composable content for the theme settings screen.
 */
public abstract class ThemeSettingsContentKt {

    /**
     * Twelve packed color ints, the same count as colorNameResIds, so any index valid in one list
     * is valid in the other.
     */
    public static final List swatchColors = CollectionsKt.listOf(new Integer[]{-84825, -19520, -218369, -4602881,
            -10300417, -12264975, -11346999, -8856201, -6301860, -4075475, -344832, -18322});
    public static final List colorNameResIds = CollectionsKt.listOf(new Integer[]{R.string.ui_theme_color_rose,
            R.string.ui_theme_color_blossom, R.string.ui_theme_color_lavender, R.string.ui_theme_color_blue,
            R.string.ui_theme_color_sky, R.string.ui_theme_color_cyan, R.string.ui_theme_color_mint,
            R.string.ui_theme_color_green, R.string.ui_theme_color_lime, R.string.ui_theme_color_lemon,
            R.string.ui_theme_color_amber, R.string.ui_theme_color_sunset});

    /**
     * viewModel is replaced by a store-owned instance unless this is a forced restart with valid
     * defaults. stateValue is the modifier, and bit 1 of defaults marks it as not supplied.
     * onEvent receives MarkdownScaleNavTarget when the scale item is clicked. changed packs one
     * three-bit slot per parameter starting at bit 1, and bit 0 forces execution.
     */
    public static final void ThemeSettingsContent(ThemeSettingsViewModel viewModel, Modifier stateValue, Function1 onEvent,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-655443472);
        int dirty;
        // The view-model slot (bits 1 to 3) is never compared. When the caller left it open it is
        // set to 2, the same "unchanged" code the other slots use, so it never forces the body to
        // run by itself.
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifier;
        // A defaulted modifier gets the fixed value 0x30 in its slot (bits 4 to 6) and needs no
        // comparison. Otherwise it is compared, giving 32 when changed and 16 when not.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier = stateValue;
        } else if ((changed & 0x30) == 0) {
            modifier = stateValue;
            dirty |= composer.changed(stateValue) ? 32 : 16;
        } else {
            modifier = stateValue;
        }
        // The onEvent slot (bits 7 to 9) is compared by instance identity: 256 means a new lambda,
        // 128 the same one.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 256 : 128;
        }
        ThemeSettingsViewModel model;
        // Mask 0x93 keeps bit 0 and the lowest bit of each slot. The body is skipped only when the
        // result equals 0x92, meaning all three slots read unchanged and no restart is forced.
        // Example: a new onEvent sets 256 instead of 128, bit 7 clears, and the body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int flags;
            // Bit 0 of changed is set by the restart lambda at the end of this method. If defaults
            // are still valid, the default calculation is skipped and the passed viewModel is
            // kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing bits 1 to 3 drops the view-model slot, so later checks on flags look
                // only at the modifier and onEvent slots.
                flags = dirty & ~0xe;
                model = viewModel;
            } else {
                // Obtain the view model from the current owner, keyed by its class name.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                // The class name is remembered as the store key, so the same owner hands back the
                // same instance on every composition. The changed(null) term stands for a second
                // key that is always null.
                Object key = ThemeSettingsViewModel.class.getName();
                boolean keyChanged = composer.changed(key) | composer.changed(null);
                Object rememberedKey = composer.rememberedValue();
                if (!keyChanged && rememberedKey != empty) {
                    key = rememberedKey;
                } else {
                    composer.updateRememberedValue(key);
                }
                String keyName = (String) key;
                // The view model is looked up again only when the owner or the key changes, or
                // when nothing is remembered yet. Otherwise the remembered instance is reused.
                boolean providerChanged = composer.changed(owner) | composer.changed(keyName);
                Object rememberedModel = composer.rememberedValue();
                if (providerChanged || rememberedModel == empty) {
                    CreationExtras extras;
                    // Owners that supply default creation extras pass them to the lookup, and all
                    // others use empty extras. No explicit factory is given.
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                    } else {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    rememberedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(ThemeSettingsViewModel.class),
                            keyName, null, extras);
                    composer.updateRememberedValue(rememberedModel);
                }
                model = (ThemeSettingsViewModel) rememberedModel;
                flags = dirty & ~0xe;
                if (modifierDefault != 0) {
                    // A defaulted modifier becomes null here, and Modifier.Companion is
                    // substituted where the list is drawn.
                    modifier = null;
                }
            }
            composer.endDefaults();
            // Reading uiState.getValue() below subscribes this scope, so each new state from the
            // view model's holder recomposes the screen.
            State uiState = SnapshotStateKt.collectAsState(model.getStateHolder(), null, composer, 0, 1);
            Object rememberedScope = composer.rememberedValue();
            // The scope is remembered once and wrapped so that it is cancelled when this call
            // leaves composition. Coroutines launched in it stop with the screen.
            if (rememberedScope == empty) {
                rememberedScope = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
            ThemeController controller = ThemeController.INSTANCE;
            // The current theme is read from the ThemeController singleton on each composition,
            // not collected as state.
            ThemeSelection theme = ThemeController.INSTANCE.getTheme();
            boolean localFlag = true;
            // The scale factor becomes a whole percent. 1.0 gives 100, which shows the default
            // label; 1.254 gives 125.4, rounded to 125 and shown as "125%".
            int scalePercent = MathKt.roundToInt(((Number) SnapshotStateKt.collectAsState(SettingsRepository.markdownScale.flow,
                    null, composer, 0, 1).getValue()).floatValue() * 100.0F);
            // The load block is rebuilt only when the model instance changes. LaunchedEffect is
            // keyed on Unit, though, so it runs once when this call enters composition and is not
            // restarted for a new model.
            boolean initChanged = composer.changedInstance(model);
            Object initEffect = composer.rememberedValue();
            if (initChanged || initEffect == empty) {
                ThemeSettingsLoadEffect load = new ThemeSettingsLoadEffect(model);
                initEffect = (Function2) (scope, cont) -> load.invoke((CoroutineScope) scope, (Continuation) cont);
                composer.updateRememberedValue(initEffect);
            }
            Function2 initBlock = (Function2) initEffect;
            EffectsKt.LaunchedEffect(Unit.INSTANCE, initBlock, composer, 6);
            boolean modelChanged = composer.changedInstance(model);
            Object modelEffect = composer.rememberedValue();
            if (modelChanged || modelEffect == empty) {
                ThemeLanguageEffect language = new ThemeLanguageEffect(model);
                modelEffect = (Function2) (scope, cont) -> language.invoke((CoroutineScope) scope, (Continuation) cont);
                composer.updateRememberedValue(modelEffect);
            }
            // Keyed on the model, this effect is cancelled and started again whenever a different
            // view-model instance arrives.
            EffectsKt.LaunchedEffect(model, (Function2) modelEffect, composer, 0);
            // Mode entries are (mode, icon, label resource) triples in the order System, Light,
            // Dark, and the header receives them in that order.
            ThemeMode systemMode = ThemeMode.System;
            ImageVector systemIcon = SettingsBrightnessKt.getSettingsBrightness(Icons.Rounded.INSTANCE);
            Integer systemLabel = R.string.ui_theme_mode_system;
            Triple systemEntry = new Triple<>(systemMode, systemIcon, systemLabel);
            ThemeMode lightMode = ThemeMode.Light;
            // Icons are built on first use and cached.
            ImageVector lightIcon = LightModeKt.getLightMode(Icons.Rounded.INSTANCE);
            Integer lightLabel = R.string.ui_theme_mode_light;
            Triple lightEntry = new Triple<>(lightMode, lightIcon, lightLabel);
            ThemeMode darkMode = ThemeMode.Dark;
            ImageVector darkIcon = DarkModeKt.getDarkMode(Icons.Rounded.INSTANCE);
            Triple[] modeEntries = new Triple[3];
            modeEntries[0] = systemEntry;
            modeEntries[1] = lightEntry;
            Integer darkLabel = R.string.ui_theme_mode_dark;
            modeEntries[2] = new Triple<>(darkMode, darkIcon, darkLabel);
            List modeOptions = CollectionsKt.listOf(modeEntries);
            LanguageOption[] languageEntries = new LanguageOption[7];
            String followSystem = StringResources_androidKt.stringResource(R.string.ui_settings_general_language_follow_system, composer, 0);
            // The empty tag means follow the system language. Its label is the only localized one;
            // every other option is written in its own language.
            LanguageOption systemLanguage = new LanguageOption("", followSystem);
            LanguageOption simplifiedChinese = new LanguageOption("zh-CN", "简体中文");
            LanguageOption traditionalChinese = new LanguageOption("zh-TW", "繁體中文");
            LanguageOption english = new LanguageOption("en", "English");
            LanguageOption spanish = new LanguageOption("es", "Español");
            LanguageOption japanese = new LanguageOption("ja", "日本語");
            LanguageOption russian = new LanguageOption("ru", "Русский");
            languageEntries[0] = systemLanguage;
            languageEntries[1] = simplifiedChinese;
            languageEntries[2] = traditionalChinese;
            languageEntries[3] = english;
            languageEntries[4] = spanish;
            languageEntries[5] = japanese;
            languageEntries[6] = russian;
            List languageOptions = CollectionsKt.listOf(languageEntries);
            // With no inputs, the flag is created once as false and kept across recompositions and
            // saved-state restore. The initializer itself is remembered so it is not reallocated.
            Object[] saveableInputs = new Object[0];
            Object initializer = composer.rememberedValue();
            if (initializer == empty) {
                initializer = (Function0) () -> SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(initializer);
            }
            MutableState styleDialogVisible = (MutableState) RememberSaveableKt.rememberSaveable(saveableInputs,
                    (Function0) initializer, composer, 48);
            // Each style option pairs a ThemeStyle with its label, and the dialog marks the
            // current option by comparing style keys.
            StyleOption[] styleEntries = new StyleOption[3];
            ThemeStyle liquidStyle = ThemeStyle.LiquidGlass;
            String liquidLabel = StringResources_androidKt.stringResource(R.string.ui_theme_style_liquid, composer, 0);
            styleEntries[0] = new StyleOption(liquidStyle, liquidLabel);
            ThemeStyle materialStyle = ThemeStyle.Material3;
            String materialLabel = StringResources_androidKt.stringResource(R.string.ui_theme_style_md3, composer, 0);
            styleEntries[1] = new StyleOption(materialStyle, materialLabel);
            ThemeStyle expressiveStyle = ThemeStyle.Material3Expressive;
            String expressiveLabel = StringResources_androidKt.stringResource(R.string.ui_theme_style_md3e, composer, 0);
            styleEntries[2] = new StyleOption(expressiveStyle, expressiveLabel);
            List styleOptions = CollectionsKt.listOf(styleEntries);
            SettingsSectionLayout generalLayout = SettingsSectionLayout.GroupedCard;
            String languageTitle = StringResources_androidKt.stringResource(R.string.ui_settings_general_language, composer, 0);
            // Finds the first option whose tag equals the state's languageTag. A tag not in the
            // list, or a null tag, leaves match null, and the item then shows no value. Example:
            // "ja" matches the sixth option and shows its native name, while "" matches the
            // follow-system option.
            Iterator iterator = languageOptions.iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!((LanguageOption) match).tag.equals(((ThemeSettingsUiState) uiState.getValue()).languageTag));
            LanguageOption selectedLanguage = (LanguageOption) match;
            String languageValue = selectedLanguage != null ? selectedLanguage.displayName : null;
            ImageVector translateIcon = TranslateKt.getTranslate(Icons.Rounded.INSTANCE);
            ImageVector languageIcon = translateIcon;
            // The item keys here are the strings the click handler switches on. Renaming a key
            // here without changing the handler leaves that item's clicks ignored.
            SettingsItem languageItem = new SettingsItem("theme.language", languageTitle, null, languageValue, languageIcon);
            String scaleTitle = StringResources_androidKt.stringResource(R.string.ui_settings_markdown_scale_title, composer, 0);
            String scaleValue;
            // Each branch gets its own replace group, so the stringResource call in one branch and
            // its absence in the other keep distinct group positions when the value moves to or
            // from 100%.
            if (scalePercent == 100) {
                composer.startReplaceGroup(-1392334817);
                scaleValue = StringResources_androidKt.stringResource(R.string.ui_settings_markdown_scale_default, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1392215901);
                composer.endReplaceGroup();
                scaleValue = scalePercent + "%";
            }
            ImageVector formatSizeIcon = FormatSizeKt.getFormatSize(Icons.Rounded.INSTANCE);
            SettingsItem[] generalItems = new SettingsItem[2];
            generalItems[0] = languageItem;
            ImageVector scaleIcon = formatSizeIcon;
            generalItems[1] = new SettingsItem("theme.markdown_scale", scaleTitle, null, scaleValue, scaleIcon);
            List generalItemList = CollectionsKt.listOf(generalItems);
            // Neither section has a title, and both use the grouped-card layout. The general
            // section holds language first, then markdown scale.
            SettingsSection generalSection = new SettingsSection(null, generalLayout, generalItemList);
            SettingsSectionLayout styleLayout = SettingsSectionLayout.GroupedCard;
            String styleTitle = StringResources_androidKt.stringResource(R.string.ui_settings_theme_style_title, composer, 0);
            // The style label is chosen by ordinal: 0, 1 and 2 give liquid, Material 3 and
            // Material 3 Expressive. Any other ordinal throws NoWhenBranchMatchedException, so
            // adding or reordering ThemeStyle constants changes this mapping.
            int ordinal = theme.style.ordinal();
            boolean matched;
            String styleValue;
            if (ordinal != 0) {
                matched = true;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    composer.startReplaceGroup(1479138140);
                    styleValue = StringResources_androidKt.stringResource(R.string.ui_theme_style_md3e, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1479134747);
                    styleValue = StringResources_androidKt.stringResource(R.string.ui_theme_style_md3, composer, 0);
                    composer.endReplaceGroup();
                }
            } else {
                matched = true;
                composer.startReplaceGroup(1479131582);
                styleValue = StringResources_androidKt.stringResource(R.string.ui_theme_style_liquid, composer, 0);
                composer.endReplaceGroup();
            }
            SettingsSection[] sections = new SettingsSection[2];
            sections[0] = generalSection;
            ImageVector styleIcon = BrightnessAutoKt.getBrightnessAuto(Icons.Rounded.INSTANCE);
            ImageVector styleIconSlot = styleIcon;
            List styleItems = CollectionsKt.listOf(new SettingsItem("theme.style", styleTitle, null, styleValue,
                    styleIconSlot));
            sections[1] = new SettingsSection(null, styleLayout, styleItems);
            List sectionList = CollectionsKt.listOf(sections);
            SettingsList settingsList = new SettingsList(null, sectionList);
            // The header is a remembered composable lambda that receives the mode entries, the
            // theme and the composition scope, and it is drawn above the sections.
            ComposableLambda header = ComposableLambdaKt.rememberComposableLambda(-1479697725, true,
                    new ThemeSelectionContent(modeOptions, localFlag, theme, coroutineScope), composer, 54);
            // matched is true on every style branch, so the last term is true exactly when the
            // onEvent slot in flags reads 256, meaning a new lambda. A new onEvent, a new dialog
            // state or a new model instance rebuilds the handler.
            boolean handlerChanged = composer.changed(styleDialogVisible) | composer.changedInstance(model)
                    | ((flags & 0x380) != 256 ? false : matched);
            Object actionHandler = composer.rememberedValue();
            if (handlerChanged || actionHandler == empty) {
                ThemeSettingsViewModel handlerModel = model;
                actionHandler = (Function1) arg -> {
                    // Only SettingClickEvent is acted on. Other events and unknown keys fall
                    // through and just return Unit.
                    SettingsEvent event = (SettingsEvent) arg;
                    // Language opens the view model's dialog, markdown scale is handed on to onEvent as a page to
                    // open, and style opens the local style dialog.
                    if (event instanceof SettingClickEvent) {
                        switch (event.getKey()) {
                            case "theme.language":
                                handlerModel.sendIntent(ShowLoading.INSTANCE);
                                break;
                            case "theme.markdown_scale":
                                onEvent.invoke(MarkdownScaleNavTarget.INSTANCE);
                                break;
                            case "theme.style":
                                styleDialogVisible.setValue(Boolean.TRUE);
                                break;
                            default:
                                break;
                        }
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(actionHandler);
            }
            SettingsListContentKt.SettingsListContent(settingsList, modifier != null ? modifier : Modifier.Companion, (Function3) header,
                    (Function1) actionHandler, composer, 0);
            // Reading the flag here subscribes this scope, so setting it true in the click handler
            // recomposes the screen and shows the dialog.
            boolean styleDialogShown = (Boolean) styleDialogVisible.getValue();
            boolean toggleChanged = composer.changed(styleDialogVisible);
            Object toggle = composer.rememberedValue();
            // Dismissing only clears the flag and leaves the theme as it was. The lambda is
            // rebuilt only when the flag's state object changes.
            if (toggleChanged || toggle == empty) {
                toggle = (Function0) () -> {
                    styleDialogVisible.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(toggle);
            }
            Function0 onDismissStyle = (Function0) toggle;
            String styleDialogTitle = StringResources_androidKt.stringResource(R.string.ui_settings_theme_style_title, composer, 0);
            // The current theme's style key marks the selected option, and styleKeyOf extracts the
            // same kind of key from each option for comparison.
            String currentStyleKey = theme.style.key;
            Object keySelector = composer.rememberedValue();
            // This selector captures nothing, so it is remembered once with no keys. The label
            // lambda below is created anew on each composition.
            if (keySelector == empty) {
                keySelector = (Function1) option -> ((StyleOption) option).style.key;
                composer.updateRememberedValue(keySelector);
            }
            Function1 styleKeyOf = (Function1) keySelector;
            Function1 styleLabel = option -> ((StyleOption) option).label;
            boolean selectChanged = composer.changed(styleDialogVisible) | composer.changed(theme)
                    | composer.changedInstance(coroutineScope);
            Object selectHandler = composer.rememberedValue();
            // The selection listener is rebuilt when the dialog flag, the theme or the scope
            // changes, so it always holds the current values of all three.
            if (selectChanged || selectHandler == empty) {
                selectHandler = new ThemeChangeListener(theme, coroutineScope, styleDialogVisible);
                composer.updateRememberedValue(selectHandler);
            }
            SelectionDialogKt.SelectionDialog(styleDialogShown, onDismissStyle, styleDialogTitle, styleOptions, currentStyleKey,
                    styleKeyOf, styleLabel, (Function1) selectHandler, null, composer, 0);
            // Unlike the style dialog, this dialog's visibility comes from the view model's state,
            // so it opens and closes only as the view model updates languageDialogVisible.
            boolean languageDialogShown = ((ThemeSettingsUiState) uiState.getValue()).languageDialogVisible;
            boolean dismissChanged = composer.changedInstance(model);
            Object dismiss = composer.rememberedValue();
            if (dismissChanged || dismiss == empty) {
                ThemeSettingsViewModel dismissModel = model;
                // Dismiss sends HideLoading to the view model rather than changing any local
                // state.
                dismiss = (Function0) () -> {
                    dismissModel.sendIntent(HideLoading.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(dismiss);
            }
            Function0 onDismissLanguage = (Function0) dismiss;
            String languageDialogTitle = StringResources_androidKt.stringResource(R.string.ui_settings_general_language, composer, 0);
            String currentLanguageTag = ((ThemeSettingsUiState) uiState.getValue()).languageTag;
            Function1 languageKeyOf = option -> ((LanguageOption) option).tag;
            Function1 languageLabel = option -> ((LanguageOption) option).displayName;
            boolean languageSelectChanged = composer.changedInstance(model);
            Object languageSelect = composer.rememberedValue();
            if (languageSelectChanged || languageSelect == empty) {
                ThemeSettingsViewModel selectModel = model;
                // Selecting sends the option's tag, for example "ja", or "" for the follow-system
                // option.
                languageSelect = (Function1) option -> {
                    selectModel.sendIntent(new SelectLanguageIntent(((LanguageOption) option).tag));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(languageSelect);
            }
            SelectionDialogKt.SelectionDialog(languageDialogShown, onDismissLanguage, languageDialogTitle, languageOptions,
                    currentLanguageTag, languageKeyOf, languageLabel, (Function1) languageSelect, null, composer, 0);
        } else {
            // When the body is skipped, the passed viewModel is kept so that the restart lambda
            // calls the function again with it.
            composer.skipToGroupEnd();
            model = viewModel;
        }
        // endRestartGroup returns null when nothing here can trigger a restart. Otherwise the
        // registered lambda calls this function again with the same arguments and bit 0 set in
        // changed, which forces the body to run.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ThemeSettingsViewModel restartModel = model;
            Modifier restartModifier = modifier;
            restartScope.updateScope((c, i) -> {
                ThemeSettingsContent(restartModel, restartModifier, onEvent, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
