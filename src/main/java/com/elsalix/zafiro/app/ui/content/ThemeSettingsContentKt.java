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

import unnamed.Color2;
import unnamed.ColorListUtils;
import unnamed.ComposeErrors;
import unnamed.ComposeHelpers;
import unnamed.ComposeSupport;
import unnamed.ComposeUtils2;
import unnamed.ComposeUtils3;
import unnamed.ComposeUtils4;
import unnamed.ComposeUtilsKt;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.CompositionLocals;
import unnamed.CompositionScope;
import unnamed.ContentRenderLambda;
import unnamed.DarkModeIcons;
import unnamed.DefaultFactoryOwner;
import unnamed.DefaultPoolHolder;
import unnamed.EmptyExtras;
import unnamed.ExtrasOwner;
import unnamed.FormatSizeIcons;
import unnamed.ImageVectorBuilder;
import unnamed.LambdaDispatcher;
import unnamed.LanguageDialogAction;
import unnamed.LanguageOption;
import unnamed.LightModeIcons;
import unnamed.MathUtils;
import unnamed.MiscUtils;
import unnamed.ModelCreationExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.MutableState2;
import unnamed.OptionKeySelector;
import unnamed.PathBuilders;
import unnamed.PathCommandBuilder;
import unnamed.PathFillTypes;
import unnamed.ReflectionFactory;
import unnamed.RestartScope;
import unnamed.SerializerSupplier;
import unnamed.SettingsActionHandler;
import unnamed.SettingsItem;
import unnamed.SettingsList;
import unnamed.SettingsSection;
import unnamed.SolidBrush;
import unnamed.StateHolder;
import unnamed.StateValue;
import unnamed.StyleIcons;
import unnamed.StyleOption;
import unnamed.SystemModeIcon;
import unnamed.ThemeSelection;
import unnamed.ThemeSelectionContent;
import unnamed.ThemeSettingsUiState;
import unnamed.ToggleAction;
import unnamed.TranslateIcons;
import unnamed.UnitValue;
import unnamed.VectorIcon;
import unnamed.VectorWrapper;
import unnamed.ViewModelHolder;
import unnamed.ViewModelOwnerLocal;

/**
 * Composable content for the theme settings screen.
 */
public abstract class ThemeSettingsContentKt {

    /**
     * Twelve entries, the same count as colorNameResIds; any code that pairs the two lists by
     * index relies on that count staying equal.
     */
    public static final List swatchColors = ColorListUtils.listOfVarargs(new Integer[]{-84825, -19520, -218369, -4602881,
            -10300417, -12264975, -11346999, -8856201, -6301860, -4075475, -344832, -18322});
    public static final List colorNameResIds = ColorListUtils.listOfVarargs(new Integer[]{R.string.ui_theme_color_rose,
            R.string.ui_theme_color_blossom, R.string.ui_theme_color_lavender, R.string.ui_theme_color_blue,
            R.string.ui_theme_color_sky, R.string.ui_theme_color_cyan, R.string.ui_theme_color_mint,
            R.string.ui_theme_color_green, R.string.ui_theme_color_lime, R.string.ui_theme_color_lemon,
            R.string.ui_theme_color_amber, R.string.ui_theme_color_sunset});

    /**
     * Renders the theme settings screen: a header of theme modes, a general section (language,
     * markdown scale), a style section, and two choice dialogs. Bit 2 of defaults means stateValue
     * was not supplied, in which case the modifier passed on becomes null.
     */
    public static final void ThemeSettingsContent(ThemeSettingsViewModel viewModel, StateValue stateValue, Function1 onEvent,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-655443472);
        int dirty;
        // Each parameter has a three-bit slot in changed. The view model's slot is never compared;
        // when the caller leaves it at zero it is set to 2 directly.
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        StateValue modifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked with 0x30 so no comparison is made for it.
            dirty |= 0x30;
            modifier = stateValue;
        } else if ((changed & 0x30) == 0) {
            modifier = stateValue;
            // 32 marks the modifier as changed since the last pass and 16 as unchanged.
            dirty |= composer.changed(stateValue) ? 32 : 16;
        } else {
            modifier = stateValue;
        }
        if ((changed & 0x180) == 0) {
            // onEvent is compared by instance: 256 means changed and 128 means unchanged.
            dirty |= composer.changedInstance(onEvent) ? 256 : 128;
        }
        ThemeSettingsViewModel model;
        // Mask 0x93 keeps bit 0 and bits 1, 4 and 7, and 146 is 0x92. The body is skipped only
        // when the force bit is clear and both stateValue (16) and onEvent (128) report unchanged.
        // Any other combination runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            ComposerEmpty empty = DefaultPoolHolder.DEFAULT_POOL;
            int flags;
            // The passed view model is reused only on this path. Every other path resolves it
            // again from the owner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the view model's slot (0xe) so later flag tests only see the other
                // parameters.
                flags = dirty & ~0xe;
                model = viewModel;
            } else {
                // Obtain the view model from the current owner, keyed by its class name.
                ViewModelHolder owner = (ViewModelHolder) composer.consume(ViewModelOwnerLocal.LOCAL);
                Object key = ThemeSettingsViewModel.class.getName();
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
                ModelFactory factory = (ModelFactory) (factoryChanged || rememberedFactory == empty
                        ? ComposeSupport.defaultFactory(composer) : rememberedFactory);
                // A new lookup happens when the owner, the key or the factory differs from the
                // previous pass.
                boolean providerChanged = composer.changed(owner) | composer.changed(keyName) | composer.changed(factory);
                Object rememberedModel = composer.rememberedValue();
                if (providerChanged || rememberedModel == empty) {
                    ModelStore store = owner.viewModelStore;
                    ModelCreationExtras extras;
                    // Owners that supply default creation extras pass them on; all others get
                    // empty extras.
                    if (owner instanceof DefaultFactoryOwner) {
                        extras = ((ExtrasOwner) (DefaultFactoryOwner) owner).getDefaultCreationExtras();
                    } else {
                        extras = EmptyExtras.INSTANCE;
                    }
                    ModelProvider provider = ComposeSupport.createProvider(store, extras, store, factory, extras);
                    rememberedModel = ComposeSupport.obtainViewModel(ReflectionFactory.INSTANCE, ThemeSettingsViewModel.class,
                            provider, keyName, composer);
                }
                model = (ThemeSettingsViewModel) rememberedModel;
                flags = dirty & ~0xe;
                // With a defaulted modifier, null is what reaches AnimatedSection and the restart
                // block.
                if (modifierDefault != 0) {
                    modifier = null;
                }
            }
            composer.endDefaults();
            StateHolder uiState = androidx.compose.runtime.g.a(model.getStateHolder(), composer);
            Object rememberedScope = composer.rememberedValue();
            // The coroutine scope is remembered without keys, so one scope serves this composition
            // for its whole life.
            if (rememberedScope == empty) {
                rememberedScope = ComposeHelpers.rememberCompositionScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CompositionScope coroutineScope = (CompositionScope) rememberedScope;
            ThemeController controller = ThemeController.INSTANCE;
            ThemeSelection theme = ThemeController.getTheme();
            boolean localFlag = (Boolean) composer.consume(CompositionLocals.BOOLEAN_LOCAL);
            // The stored scale is a float factor turned into a whole percentage. For example, 1.25
            // gives 125 and 0.999 rounds to 100, which then shows the default label.
            int scalePercent = MathUtils.roundToInt(((Number) androidx.compose.runtime.g.a(SettingsRepository.markdownScale.flow,
                    composer).getValue()).floatValue() * 100.0F);
            boolean initChanged = composer.changedInstance(model);
            Object initEffect = composer.rememberedValue();
            // This effect block is rebuilt only when the view model instance changes.
            if (initChanged || initEffect == empty) {
                initEffect = new ThemeSettingsContentKt$ThemeSettingsContent$1$1(model, null);
                composer.updateRememberedValue(initEffect);
            }
            Function2 initBlock = (Function2) initEffect;
            // Keyed on a constant, so this effect is started once when the content enters
            // composition.
            ComposeHelpers.rememberEffect(composer, UnitValue.INSTANCE, initBlock);
            boolean modelChanged = composer.changedInstance(model);
            Object modelEffect = composer.rememberedValue();
            if (modelChanged || modelEffect == empty) {
                modelEffect = new ThemeSettingsContentKt$ThemeSettingsContent$2$1(model, null);
                composer.updateRememberedValue(modelEffect);
            }
            // Keyed on the model, so this effect restarts whenever a different view model is
            // resolved.
            ComposeHelpers.rememberEffect(composer, model, (Function2) modelEffect);
            ThemeMode systemMode = ThemeMode.System;
            VectorIcon systemIcon = SystemModeIcon.getSystemIcon();
            Integer systemLabel = R.string.ui_theme_mode_system;
            Triple systemEntry = new Triple<>(systemMode, systemIcon, systemLabel);
            ThemeMode lightMode = ThemeMode.Light;
            // Icons are built on first use and cached.
            VectorIcon lightIcon = LightModeIcons.lightMode;
            if (lightIcon == null) {
                // Every icon here uses a 24 by 24 viewport, so all path coordinates below lie in
                // 0..24.
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.LightMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillType = PathFillTypes.defaultFillType;
                long color = Color2.black;
                SolidBrush brush = new SolidBrush(color);
                PathCommandBuilder path = PathBuilders.startAt(12.0F, 7.0F);
                path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                path.reflectiveCurveToRelative(2.24F, 5.0F, 5.0F, 5.0F);
                path.reflectiveCurveToRelative(5.0F, -2.24F, 5.0F, -5.0F);
                path.reflectiveCurveTo(14.76F, 7.0F, 12.0F, 7.0F);
                path.lineTo(12.0F, 7.0F);
                path.close();
                path.moveTo(2.0F, 13.0F);
                path.lineToRelative(2.0F, 0.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                path.lineToRelative(-2.0F, 0.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.reflectiveCurveTo(1.45F, 13.0F, 2.0F, 13.0F);
                path.close();
                path.moveTo(20.0F, 13.0F);
                path.lineToRelative(2.0F, 0.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                path.lineToRelative(-2.0F, 0.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.reflectiveCurveTo(19.45F, 13.0F, 20.0F, 13.0F);
                path.close();
                path.moveTo(11.0F, 2.0F);
                path.verticalLineToRelative(2.0F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                path.verticalLineTo(2.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.reflectiveCurveTo(11.0F, 1.45F, 11.0F, 2.0F);
                path.close();
                path.moveTo(11.0F, 20.0F);
                path.verticalLineToRelative(2.0F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                path.verticalLineToRelative(-2.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.curveTo(11.45F, 19.0F, 11.0F, 19.45F, 11.0F, 20.0F);
                path.close();
                path.moveTo(5.99F, 4.58F);
                path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                path.lineToRelative(1.06F, 1.06F);
                path.curveToRelative(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F);
                path.reflectiveCurveToRelative(0.39F, -1.03F, 0.0F, -1.41F);
                path.lineTo(5.99F, 4.58F);
                path.close();
                path.moveTo(18.36F, 16.95F);
                path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                path.lineToRelative(1.06F, 1.06F);
                path.curveToRelative(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F);
                path.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                path.lineTo(18.36F, 16.95F);
                path.close();
                path.moveTo(19.42F, 5.99F);
                path.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                path.lineToRelative(-1.06F, 1.06F);
                path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                path.reflectiveCurveToRelative(1.03F, 0.39F, 1.41F, 0.0F);
                path.lineTo(19.42F, 5.99F);
                path.close();
                path.moveTo(7.05F, 18.36F);
                path.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                path.lineToRelative(-1.06F, 1.06F);
                path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                path.reflectiveCurveToRelative(1.03F, 0.39F, 1.41F, 0.0F);
                path.lineTo(7.05F, 18.36F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                lightIcon = builder.build();
                LightModeIcons.lightMode = lightIcon;
            }
            Integer lightLabel = R.string.ui_theme_mode_light;
            Triple lightEntry = new Triple<>(lightMode, lightIcon, lightLabel);
            ThemeMode darkMode = ThemeMode.Dark;
            VectorIcon darkIcon = DarkModeIcons.darkMode;
            if (darkIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.DarkMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillType = PathFillTypes.defaultFillType;
                long color = Color2.black;
                SolidBrush brush = new SolidBrush(color);
                PathCommandBuilder path = PathBuilders.startAt(11.01F, 3.05F);
                path.curveTo(6.51F, 3.54F, 3.0F, 7.36F, 3.0F, 12.0F);
                path.curveToRelative(0.0F, 4.97F, 4.03F, 9.0F, 9.0F, 9.0F);
                path.curveToRelative(4.63F, 0.0F, 8.45F, -3.5F, 8.95F, -8.0F);
                path.curveToRelative(0.09F, -0.79F, -0.78F, -1.42F, -1.54F, -0.95F);
                path.curveToRelative(-0.84F, 0.54F, -1.84F, 0.85F, -2.91F, 0.85F);
                path.curveToRelative(-2.98F, 0.0F, -5.4F, -2.42F, -5.4F, -5.4F);
                path.curveToRelative(0.0F, -1.06F, 0.31F, -2.06F, 0.84F, -2.89F);
                path.curveTo(12.39F, 3.94F, 11.9F, 2.98F, 11.01F, 3.05F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                darkIcon = builder.build();
                DarkModeIcons.darkMode = darkIcon;
            }
            // The order system, light, dark is the order in which the modes are handed to the
            // header.
            Triple[] modeEntries = new Triple[3];
            modeEntries[0] = systemEntry;
            modeEntries[1] = lightEntry;
            Integer darkLabel = R.string.ui_theme_mode_dark;
            modeEntries[2] = new Triple<>(darkMode, darkIcon, darkLabel);
            List modeOptions = ColorListUtils.listOfVarargs(modeEntries);
            LanguageOption[] languageEntries = new LanguageOption[7];
            String followSystem = ComposeUtils3.getStringRes(R.string.ui_settings_general_language_follow_system, composer);
            LanguageOption systemLanguage = new LanguageOption("", followSystem);
            // Language names are literal strings rather than resources, so each one shows in its
            // own language whatever the UI locale. Only the follow-system label is localised.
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
            List languageOptions = ColorListUtils.listOfVarargs(languageEntries);
            // There are no inputs, so the saved dialog flag is never reset by an input change;
            // only the initializer sets its starting value.
            Object[] saveableInputs = new Object[0];
            Object initializer = composer.rememberedValue();
            if (initializer == empty) {
                // Remembered once, so every pass hands the same initializer instance to the
                // saveable state.
                initializer = new SerializerSupplier(20);
                composer.updateRememberedValue(initializer);
            }
            MutableState2 styleDialogVisible = (MutableState2) ComposeUtils4.rememberSaveable(saveableInputs,
                    (Function0) initializer, composer, 48);
            StyleOption[] styleEntries = new StyleOption[3];
            ThemeStyle liquidStyle = ThemeStyle.LiquidGlass;
            String liquidLabel = ComposeUtils3.getStringRes(R.string.ui_theme_style_liquid, composer);
            styleEntries[0] = new StyleOption(liquidStyle, liquidLabel);
            ThemeStyle materialStyle = ThemeStyle.Material3;
            String materialLabel = ComposeUtils3.getStringRes(R.string.ui_theme_style_md3, composer);
            styleEntries[1] = new StyleOption(materialStyle, materialLabel);
            ThemeStyle expressiveStyle = ThemeStyle.Material3Expressive;
            String expressiveLabel = ComposeUtils3.getStringRes(R.string.ui_theme_style_md3e, composer);
            styleEntries[2] = new StyleOption(expressiveStyle, expressiveLabel);
            List styleOptions = ColorListUtils.listOfVarargs(styleEntries);
            SettingsSectionLayout generalLayout = SettingsSectionLayout.GroupedCard;
            String languageTitle = ComposeUtils3.getStringRes(R.string.ui_settings_general_language, composer);
            // Linear search for the first option whose tag equals the state's languageTag exactly.
            // If nothing matches, languageValue stays null and the language item shows no value.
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
            VectorIcon translateIcon = TranslateIcons.translate;
            if (translateIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Translate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillType = PathFillTypes.defaultFillType;
                long color = Color2.black;
                SolidBrush brush = new SolidBrush(color);
                PathCommandBuilder path = PathBuilders.startAt(12.65F, 15.67F);
                path.curveToRelative(0.14F, -0.36F, 0.05F, -0.77F, -0.23F, -1.05F);
                path.lineToRelative(-2.09F, -2.06F);
                path.lineToRelative(0.03F, -0.03F);
                path.curveToRelative(1.74F, -1.94F, 2.98F, -4.17F, 3.71F, -6.53F);
                path.horizontalLineToRelative(1.94F);
                path.curveToRelative(0.54F, 0.0F, 0.99F, -0.45F, 0.99F, -0.99F);
                path.verticalLineToRelative(-0.02F);
                path.curveToRelative(0.0F, -0.54F, -0.45F, -0.99F, -0.99F, -0.99F);
                path.lineTo(10.0F, 4.0F);
                path.lineTo(10.0F, 3.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(1.0F);
                path.lineTo(1.99F, 4.0F);
                path.curveToRelative(-0.54F, 0.0F, -0.99F, 0.45F, -0.99F, 0.99F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 0.99F, 0.99F, 0.99F);
                path.horizontalLineToRelative(10.18F);
                path.curveTo(11.5F, 7.92F, 10.44F, 9.75F, 9.0F, 11.35F);
                path.curveToRelative(-0.81F, -0.89F, -1.49F, -1.86F, -2.06F, -2.88F);
                path.curveToRelative(-0.16F, -0.29F, -0.45F, -0.47F, -0.78F, -0.47F);
                path.curveToRelative(-0.69F, 0.0F, -1.13F, 0.75F, -0.79F, 1.35F);
                path.curveToRelative(0.63F, 1.13F, 1.4F, 2.21F, 2.3F, 3.21F);
                path.lineTo(3.3F, 16.87F);
                path.curveToRelative(-0.4F, 0.39F, -0.4F, 1.03F, 0.0F, 1.42F);
                path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.42F, 0.0F);
                path.lineTo(9.0F, 14.0F);
                path.lineToRelative(2.02F, 2.02F);
                path.curveToRelative(0.51F, 0.51F, 1.38F, 0.32F, 1.63F, -0.35F);
                path.close();
                path.moveTo(17.5F, 10.0F);
                path.curveToRelative(-0.6F, 0.0F, -1.14F, 0.37F, -1.35F, 0.94F);
                path.lineToRelative(-3.67F, 9.8F);
                path.curveToRelative(-0.24F, 0.61F, 0.22F, 1.26F, 0.87F, 1.26F);
                path.curveToRelative(0.39F, 0.0F, 0.74F, -0.24F, 0.88F, -0.61F);
                path.lineToRelative(0.89F, -2.39F);
                path.horizontalLineToRelative(4.75F);
                path.lineToRelative(0.9F, 2.39F);
                path.curveToRelative(0.14F, 0.36F, 0.49F, 0.61F, 0.88F, 0.61F);
                path.curveToRelative(0.65F, 0.0F, 1.11F, -0.65F, 0.88F, -1.26F);
                path.lineToRelative(-3.67F, -9.8F);
                path.curveToRelative(-0.22F, -0.57F, -0.76F, -0.94F, -1.36F, -0.94F);
                path.close();
                path.moveTo(15.88F, 17.0F);
                path.lineToRelative(1.62F, -4.33F);
                path.lineTo(19.12F, 17.0F);
                path.horizontalLineToRelative(-3.24F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                translateIcon = builder.build();
                TranslateIcons.translate = translateIcon;
            }
            VectorWrapper languageIcon = new VectorWrapper(translateIcon);
            SettingsItem languageItem = new SettingsItem("theme.language", languageTitle, null, languageValue, languageIcon,
                    false, 36);
            String scaleTitle = ComposeUtils3.getStringRes(R.string.ui_settings_markdown_scale_title, composer);
            String scaleValue;
            // Only exactly 100 shows the default label; any other value shows as a number, for
            // example 85 gives "85%". Each branch opens its own group with its own key, so
            // switching branches replaces the slots rather than reusing them.
            if (scalePercent == 100) {
                scaleValue = ComposeSupport.stringInGroup(composer, -1392334817, R.string.ui_settings_markdown_scale_default,
                        composer, false);
            } else {
                composer.startReplaceGroup(-1392215901);
                composer.end(false);
                scaleValue = scalePercent + "%";
            }
            VectorIcon formatSizeIcon = FormatSizeIcons.formatSize;
            if (formatSizeIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.FormatSize", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillType = PathFillTypes.defaultFillType;
                long color = Color2.black;
                SolidBrush brush = new SolidBrush(color);
                PathCommandBuilder path = PathBuilders.startAt(9.0F, 5.5F);
                path.curveToRelative(0.0F, 0.83F, 0.67F, 1.5F, 1.5F, 1.5F);
                path.horizontalLineTo(14.0F);
                path.verticalLineToRelative(10.5F);
                path.curveToRelative(0.0F, 0.83F, 0.67F, 1.5F, 1.5F, 1.5F);
                path.reflectiveCurveToRelative(1.5F, -0.67F, 1.5F, -1.5F);
                path.verticalLineTo(7.0F);
                path.horizontalLineToRelative(3.5F);
                path.curveToRelative(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
                path.reflectiveCurveTo(21.33F, 4.0F, 20.5F, 4.0F);
                path.horizontalLineToRelative(-10.0F);
                path.curveTo(9.67F, 4.0F, 9.0F, 4.67F, 9.0F, 5.5F);
                path.close();
                path.moveTo(4.5F, 12.0F);
                path.horizontalLineTo(6.0F);
                path.verticalLineToRelative(5.5F);
                path.curveToRelative(0.0F, 0.83F, 0.67F, 1.5F, 1.5F, 1.5F);
                path.reflectiveCurveTo(9.0F, 18.33F, 9.0F, 17.5F);
                path.verticalLineTo(12.0F);
                path.horizontalLineToRelative(1.5F);
                path.curveToRelative(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
                path.reflectiveCurveTo(11.33F, 9.0F, 10.5F, 9.0F);
                path.horizontalLineToRelative(-6.0F);
                path.curveTo(3.67F, 9.0F, 3.0F, 9.67F, 3.0F, 10.5F);
                path.reflectiveCurveTo(3.67F, 12.0F, 4.5F, 12.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                formatSizeIcon = builder.build();
                FormatSizeIcons.formatSize = formatSizeIcon;
            }
            SettingsItem[] generalItems = new SettingsItem[2];
            generalItems[0] = languageItem;
            VectorWrapper scaleIcon = new VectorWrapper(formatSizeIcon);
            generalItems[1] = new SettingsItem("theme.markdown_scale", scaleTitle, null, scaleValue, scaleIcon, false, 36);
            List generalItemList = ColorListUtils.listOfVarargs(generalItems);
            SettingsSection generalSection = new SettingsSection(null, generalLayout, generalItemList);
            SettingsSectionLayout styleLayout = SettingsSectionLayout.GroupedCard;
            String styleTitle = ComposeUtils3.getStringRes(R.string.ui_settings_theme_style_title, composer);
            // Labels are picked by enum ordinal: 0 is liquid, 1 is Material 3 and 2 is expressive.
            // Reordering ThemeStyle changes the label shown, and an added constant throws here
            // until it gets a branch.
            int ordinal = theme.style.ordinal();
            boolean matched;
            String styleValue;
            if (ordinal != 0) {
                matched = true;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw ComposeErrors.unmatchedBranch(composer, 1479129331, false);
                    }
                    styleValue = ComposeSupport.stringInGroup(composer, 1479138140, R.string.ui_theme_style_md3e, composer, false);
                } else {
                    styleValue = ComposeSupport.stringInGroup(composer, 1479134747, R.string.ui_theme_style_md3, composer, false);
                }
            } else {
                matched = true;
                styleValue = ComposeSupport.stringInGroup(composer, 1479131582, R.string.ui_theme_style_liquid, composer, false);
            }
            SettingsSection[] sections = new SettingsSection[2];
            sections[0] = generalSection;
            VectorIcon styleIcon = StyleIcons.getBrightnessAuto();
            VectorWrapper styleIconSlot = new VectorWrapper(styleIcon);
            List styleItems = ColorListUtils.listOfSingle(new SettingsItem("theme.style", styleTitle, null, styleValue,
                    styleIconSlot, false, 36));
            sections[1] = new SettingsSection(null, styleLayout, styleItems);
            List sectionList = ColorListUtils.listOfVarargs(sections);
            SettingsList settingsList = new SettingsList(sectionList);
            // The header captures the mode options, the composition flag, the current theme and
            // the scope, and is remembered under a fixed key.
            androidx.compose.runtime.internal.a header = MiscUtils.rememberComposableLambda(-1479697725,
                    new ThemeSelectionContent(modeOptions, localFlag, theme, coroutineScope), composer);
            // matched is always true at this point, so the last term is true exactly when
            // onEvent's slot (mask 0x380) reads 256, meaning changed. Together with the other two
            // checks, the handler is rebuilt when the dialog state, the model or onEvent changes.
            boolean handlerChanged = composer.changed(styleDialogVisible) | composer.changedInstance(model)
                    | ((flags & 0x380) != 256 ? false : matched);
            Object actionHandler = composer.rememberedValue();
            if (handlerChanged || actionHandler == empty) {
                actionHandler = new SettingsActionHandler(model, onEvent, styleDialogVisible, 6);
                composer.updateRememberedValue(actionHandler);
            }
            // Shifting by 3 moves the modifier's slot (0x70) into the third-parameter slot
            // (0x380). For example, 0x20 becomes 0x100.
            ComposeUtils2.AnimatedSection(settingsList, null, modifier, null, header, (Function1) actionHandler, composer,
                    0x6008 | flags << 3 & 0x380, 10);
            boolean styleDialogShown = (Boolean) styleDialogVisible.getValue();
            boolean toggleChanged = composer.changed(styleDialogVisible);
            Object toggle = composer.rememberedValue();
            if (toggleChanged || toggle == empty) {
                toggle = new ToggleAction(styleDialogVisible, 20);
                composer.updateRememberedValue(toggle);
            }
            Function0 onDismissStyle = (Function0) toggle;
            String styleDialogTitle = ComposeUtils3.getStringRes(R.string.ui_settings_theme_style_title, composer);
            // The current style key is read from the theme on every pass, so the dialog marks
            // whatever style is active now.
            String currentStyleKey = theme.style.key;
            Object keySelector = composer.rememberedValue();
            if (keySelector == empty) {
                // Remembered without keys, so one selector instance is kept for the life of this
                // composition.
                keySelector = new OptionKeySelector(27);
                composer.updateRememberedValue(keySelector);
            }
            Function1 styleKeyOf = (Function1) keySelector;
            ThemeSettingsContentKt$ThemeSettingsContent$7 styleLabel = ThemeSettingsContentKt$ThemeSettingsContent$7.INSTANCE;
            boolean selectChanged = composer.changed(styleDialogVisible) | composer.changed(theme)
                    | composer.changedInstance(coroutineScope);
            Object selectHandler = composer.rememberedValue();
            if (selectChanged || selectHandler == empty) {
                // Rebuilt whenever the theme, the scope or the dialog state changes, so a
                // selection never acts on a theme captured in an earlier pass.
                selectHandler = new ThemeStyleSelectHandler(theme, coroutineScope, styleDialogVisible);
                composer.updateRememberedValue(selectHandler);
            }
            ComposeUtilsKt.showConfirmDialog(styleDialogShown, onDismissStyle, styleDialogTitle, styleOptions, currentStyleKey,
                    styleKeyOf, styleLabel, (Function1) selectHandler, null, null, null, false, composer, 196608, 3840);
            // The language dialog's visibility lives in the view model state. The style dialog's
            // flag, by contrast, is local saveable state.
            boolean languageDialogShown = ((ThemeSettingsUiState) uiState.getValue()).languageDialogVisible;
            boolean dismissChanged = composer.changedInstance(model);
            Object dismiss = composer.rememberedValue();
            if (dismissChanged || dismiss == empty) {
                // Depends only on the model, so it is rebuilt just when the model instance
                // changes.
                dismiss = new LanguageDialogAction(10, model);
                composer.updateRememberedValue(dismiss);
            }
            Function0 onDismissLanguage = (Function0) dismiss;
            String languageDialogTitle = ComposeUtils3.getStringRes(R.string.ui_settings_general_language, composer);
            String currentLanguageTag = ((ThemeSettingsUiState) uiState.getValue()).languageTag;
            ThemeSettingsContentKt$ThemeSettingsContent$10 languageKeyOf = ThemeSettingsContentKt$ThemeSettingsContent$10.INSTANCE;
            ThemeSettingsContentKt$ThemeSettingsContent$11 languageLabel = ThemeSettingsContentKt$ThemeSettingsContent$11.INSTANCE;
            boolean languageSelectChanged = composer.changedInstance(model);
            Object languageSelect = composer.rememberedValue();
            if (languageSelectChanged || languageSelect == empty) {
                languageSelect = new LambdaDispatcher(18, model);
                composer.updateRememberedValue(languageSelect);
            }
            ComposeUtilsKt.showConfirmDialog(languageDialogShown, onDismissLanguage, languageDialogTitle, languageOptions,
                    currentLanguageTag, languageKeyOf, languageLabel, (Function1) languageSelect, null, null, null, false,
                    composer, 0, 3840);
        } else {
            // Skipped: the previous output stays as it is, and the restart block gets the argument
            // model.
            composer.skipToGroupEnd();
            model = viewModel;
        }
        // The restart block re-invokes this function with the resolved model, the possibly nulled
        // modifier, and the original changed and defaults masks.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ContentRenderLambda(model, modifier, onEvent, changed, defaults, 4);
        }
    }
}
