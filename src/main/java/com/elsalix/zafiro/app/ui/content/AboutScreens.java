package com.elsalix.zafiro.app.ui.content;
import com.elsalix.zafiro.R;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.AboutLink;
import unnamed.BasicColors;
import unnamed.BugReportIcon;
import unnamed.ComposableLambdas;
import unnamed.DefaultExtrasOwner;
import unnamed.DrawableLinkIcon;
import unnamed.EmptyMarker;
import unnamed.EmptyModelExtras;
import unnamed.ExtrasSource;
import unnamed.FeedbackIcon;
import unnamed.LinkIcon;
import unnamed.ModelExtras;
import unnamed.ModelStore;
import unnamed.SolidFill;
import unnamed.StoreOwnerLocals;
import unnamed.StringResources;
import unnamed.ValueState;
import unnamed.VectorDefaults;
import unnamed.VectorIcon;
import unnamed.VectorIconBuilder;
import unnamed.VectorLinkIcon;
import unnamed.VectorPathBuilder;
import unnamed.WhenErrors;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import java.util.List;
import unnamed.SettingsEntry;
import unnamed.SettingsSection;
import unnamed.ColorListUtils;
import unnamed.SettingsList;
import unnamed.RecomposeScope;
import unnamed.ComposeHelpers;
import unnamed.SettingsItem;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.p;
import com.elsalix.zafiro.app.ui.model.AboutSettingsViewModel;
import unnamed.AboutModelAction;
import unnamed.AboutStateAction;
import unnamed.AboutUiState;
import unnamed.ComposerDefaults;
import unnamed.ComposerHandle;
import unnamed.DependencyScope;
import unnamed.EffectSink;
import unnamed.ModelBase;
import unnamed.ModelProvider;
import unnamed.ModelSupport;
import unnamed.ProviderDefaults;
import unnamed.RestartScopeHandle;
import unnamed.ScreenContentLambda;
import unnamed.StoreOwner;
import unnamed.UnitValue;
import unnamed.AboutItemClickHandler;
import unnamed.AboutSettingsItemUiState;
import unnamed.AboutSettingsRestart;
import unnamed.AboutSettingsState;
import unnamed.ActionLambdas;
import unnamed.CollectionSizes;
import unnamed.Colors;
import unnamed.ComposerConstants;
import unnamed.DialogContentLambda;
import unnamed.DialogSlots;
import unnamed.Dialogs;
import unnamed.IconCache;
import unnamed.IgnoreArgument;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.ListOps;
import unnamed.Lists;
import unnamed.PathCommandBuilder;
import unnamed.PathFillTypes;
import unnamed.ResolvedIcon;
import unnamed.SettingsActionItem;
import unnamed.SettingsSupport;
import unnamed.SettingsToggleItem;
import unnamed.SolidBrush;
import unnamed.VectorWrapper;
import com.elsalix.zafiro.app.ui.model.AboutSettingsItemId;
import androidx.compose.runtime.Composer;

/**
 * Composable screens and helpers for the execution-rule editor and the about links. Each
 * composable reads remembered values in a fixed order, so adding, removing or reordering a
 * rememberedValue call shifts every later slot.
 */
public abstract class AboutScreens {

    /**
     * Ordinals 0 and 1 both map to the github drawable, 2 to aifadian and 3 to telegram. Ordinal 4
     * maps to the feedback vector and 5 to the bug-report vector.
     */
    public static final LinkIcon getLinkIcon(AboutLink link) {
        int ordinal = link.id.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            // "Filled.BugReport" vector, built once and cached.
                            VectorIcon icon = BugReportIcon.cache;
                            // The vector is built on first use and stored in BugReportIcon.cache.
                            // Later calls reuse the same instance.
                            if (icon == null) {
                                // Default size and viewport are both 24 by 24, so the path
                                // coordinates below run from 0 to 24.
                                VectorIconBuilder builder = new VectorIconBuilder("Filled.BugReport", 24.0F, 24.0F, 24.0F, 24.0F,
                                        0L, 0, false, 96);
                                int fillType = VectorDefaults.fillType;
                                long black = BasicColors.black;
                                SolidFill fill = new SolidFill(black);
                                VectorPathBuilder path = new VectorPathBuilder(5, false);
                                path.moveTo(20.0F, 8.0F);
                                path.horizontalLineToRelative(-2.81F);
                                path.curveToRelative(-0.45F, -0.78F, -1.07F, -1.45F, -1.82F, -1.96F);
                                path.lineTo(17.0F, 4.41F);
                                path.lineTo(15.59F, 3.0F);
                                path.lineToRelative(-2.17F, 2.17F);
                                path.curveTo(12.96F, 5.06F, 12.49F, 5.0F, 12.0F, 5.0F);
                                path.curveToRelative(-0.49F, 0.0F, -0.96F, 0.06F, -1.41F, 0.17F);
                                path.lineTo(8.41F, 3.0F);
                                path.lineTo(7.0F, 4.41F);
                                path.lineToRelative(1.62F, 1.63F);
                                path.curveTo(7.88F, 6.55F, 7.26F, 7.22F, 6.81F, 8.0F);
                                path.lineTo(4.0F, 8.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineToRelative(2.09F);
                                path.curveToRelative(-0.05F, 0.33F, -0.09F, 0.66F, -0.09F, 1.0F);
                                path.verticalLineToRelative(1.0F);
                                path.lineTo(4.0F, 12.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(1.0F);
                                path.curveToRelative(0.0F, 0.34F, 0.04F, 0.67F, 0.09F, 1.0F);
                                path.lineTo(4.0F, 16.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineToRelative(2.81F);
                                path.curveToRelative(1.04F, 1.79F, 2.97F, 3.0F, 5.19F, 3.0F);
                                path.reflectiveCurveToRelative(4.15F, -1.21F, 5.19F, -3.0F);
                                path.lineTo(20.0F, 18.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(-2.09F);
                                path.curveToRelative(0.05F, -0.33F, 0.09F, -0.66F, 0.09F, -1.0F);
                                path.verticalLineToRelative(-1.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(-2.0F);
                                path.verticalLineToRelative(-1.0F);
                                path.curveToRelative(0.0F, -0.34F, -0.04F, -0.67F, -0.09F, -1.0F);
                                path.lineTo(20.0F, 10.0F);
                                path.lineTo(20.0F, 8.0F);
                                path.close();
                                path.moveTo(14.0F, 16.0F);
                                path.horizontalLineToRelative(-4.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(4.0F);
                                path.verticalLineToRelative(2.0F);
                                path.close();
                                path.moveTo(14.0F, 12.0F);
                                path.horizontalLineToRelative(-4.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(4.0F);
                                path.verticalLineToRelative(2.0F);
                                path.close();
                                VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
                                icon = builder.build();
                                BugReportIcon.cache = icon;
                            }
                            return new VectorLinkIcon(icon);
                        }
                        // Ordinals above 5 go to WhenErrors.noBranch. If that returns, the result
                        // is null.
                        WhenErrors.noBranch();
                        return null;
                    }
                    // "Filled.Feedback" vector, built once and cached.
                    VectorIcon icon = FeedbackIcon.cache;
                    // Built once and stored in FeedbackIcon.cache, like the bug-report icon.
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Feedback", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                false, 96);
                        int fillType = VectorDefaults.fillType;
                        long black = BasicColors.black;
                        SolidFill fill = new SolidFill(black);
                        VectorPathBuilder path = new VectorPathBuilder(5, false);
                        path.moveTo(20.0F, 2.0F);
                        path.lineTo(4.0F, 2.0F);
                        path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.lineTo(2.0F, 22.0F);
                        path.lineToRelative(4.0F, -4.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(22.0F, 4.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(13.0F, 14.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(13.0F, 10.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.lineTo(11.0F, 6.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(4.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
                        icon = builder.build();
                        FeedbackIcon.cache = icon;
                    }
                    return new VectorLinkIcon(icon);
                }
                return new DrawableLinkIcon(R.drawable.telegram);
            }
            return new DrawableLinkIcon(R.drawable.aifadian);
        }
        return new DrawableLinkIcon(R.drawable.github);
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

    /**
     * Renders the about page as one grouped card: linked items, then the telemetry toggle, then
     * the version row. Bit i of defaults marks parameter i as omitted, so 4 is onFeedback, 8
     * onBack, 0x10 onCopyVersion and 0x20 onOpenTelemetryPrivacy.
     */
    public static final void AboutSettingsPage(AboutSettingsState state, Function1 onLinkClick, Function1 onFeedback,
            Function0 onBack, Function0 onCopyVersion, Function0 onOpenTelemetryPrivacy, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-36431538);
        // The state slot is always re-checked, even if the caller already reported its status in
        // changed.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onLinkClick) ? 32 : 16;
        }
        int feedbackDefault = defaults & 4;
        Function1 feedback = onFeedback;
        if (feedbackDefault != 0) {
            // An omitted parameter sets both bits of its slot (0x180 = 256 | 128). That counts as
            // unchanged for skipping but not as a fresh instance.
            dirty |= 0x180;
        } else {
            dirty |= composer.changedInstance(onFeedback) ? 256 : 128;
        }
        int backDefault = defaults & 8;
        Function0 back = onBack;
        if (backDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        int copyVersionDefault = defaults & 0x10;
        Function0 copyVersion = onCopyVersion;
        if (copyVersionDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.changedInstance(onCopyVersion) ? 16384 : 8192;
        }
        int telemetryPrivacyDefault = defaults & 0x20;
        Function0 telemetryPrivacy = onOpenTelemetryPrivacy;
        if (telemetryPrivacyDefault != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= composer.changedInstance(onOpenTelemetryPrivacy) ? 131072 : 65536;
        }
        // 0x12493 masks bit 0 plus the low bit of each of the six slots, and 74898 is that mask
        // without bit 0. The body is skipped only when nothing is forced and every slot reads
        // unchanged or defaulted.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            EmptyMarker empty = ComposerConstants.empty;
            // Omitted callbacks fall back to remembered no-op lambdas.
            if (feedbackDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new IgnoreArgument(0);
                    composer.updateRememberedValue(remembered);
                }
                feedback = (Function1) remembered;
            }
            if (backDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ActionLambdas(26);
                    composer.updateRememberedValue(remembered);
                }
                back = (Function0) remembered;
            }
            if (copyVersionDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ActionLambdas(26);
                    composer.updateRememberedValue(remembered);
                }
                copyVersion = (Function0) remembered;
            }
            if (telemetryPrivacyDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ActionLambdas(26);
                    composer.updateRememberedValue(remembered);
                }
                telemetryPrivacy = (Function0) remembered;
            }
            // The two distinct group keys let the composer replace the dialog subtree when the
            // flag flips instead of matching stale slots. The shared endReplaceGroup closes
            // whichever group was opened.
            if (state.showTelemetryPrivacy) {
                composer.startReplaceGroup(1295176705);
                Dialogs.dialog(true, copyVersion, null, false, DialogSlots.title, null,
                        ComposableLambdas.rememberComposableLambda(931192755,
                                new DialogContentLambda(copyVersion, telemetryPrivacy, 0), composer),
                        DialogSlots.text, composer, 0xd86006 | dirty >> 9 & 0x70, 44);
            } else {
                composer.startReplaceGroup(1290338132);
            }
            composer.endReplaceGroup(false);
            String description = StringResources.stringResource(R.string.ui_settings_about_description, composer);
            composer.startReplaceGroup(216438104);
            Iterable items = state.items;
            // The capacity uses the collection size when available, otherwise 10.
            int capacity = CollectionSizes.collectionSizeOrDefault(items, 10);
            ArrayList entries = new ArrayList<>(capacity);
            for (AboutSettingsItemUiState item : (Iterable<AboutSettingsItemUiState>) items) {
                // An item counts as linked if it has either a linked resource or a URL. Only
                // linked items get a stable key of the form about.item.<id name>.
                boolean linked = item.linkedResId != null || item.linkedUrl != null;
                int titleResId = item.titleResId;
                Object entry;
                if (linked) {
                    // Each branch opens its own keyed group, so switching an item between linked
                    // and unlinked does not reuse the other branch's remembered slots.
                    composer.startReplaceGroup(551948885);
                    String key = ComposeHelpers.concat("about.item.", item.id.name());
                    String title = StringResources.stringResource(titleResId, composer);
                    ResolvedIcon icon = getLinkIcon(item);
                    SettingsItem settingsItem = new SettingsItem(key, title, null, null, icon, false, 44);
                    composer.endReplaceGroup(false);
                    entry = settingsItem;
                } else {
                    composer.startReplaceGroup(552171372);
                    String title = StringResources.stringResource(titleResId, composer);
                    ResolvedIcon icon = getLinkIcon(item);
                    entry = new SettingsActionItem(title, icon, 22);
                    composer.endReplaceGroup(false);
                }
                entries.add(entry);
            }
            composer.endReplaceGroup(false);
            String telemetryTitle = StringResources.stringResource(R.string.ui_settings_about_telemetry_title, composer);
            String telemetrySummary = StringResources.stringResource(R.string.ui_settings_about_telemetry_summary,
                    composer);
            boolean telemetryEnabled = state.telemetryEnabled;
            // Lazily builds and caches the Filled.Analytics icon.
            ImageVector analytics = IconCache.analytics;
            // This is built once and then reused from the static cache by every later composition.
            // The path coordinates are in the 24 by 24 viewport given to the builder.
            if (analytics == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Analytics", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                        0, false, 96);
                int fillType = PathFillTypes.nonZero;
                long black = Colors.black;
                SolidBrush fill = new SolidBrush(black);
                PathCommandBuilder path = new PathCommandBuilder(5, false);
                path.moveTo(19.0F, 3.0F);
                path.lineTo(5.0F, 3.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(14.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(21.0F, 5.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(9.0F, 17.0F);
                path.lineTo(7.0F, 17.0F);
                path.verticalLineToRelative(-5.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(5.0F);
                path.close();
                path.moveTo(13.0F, 17.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-3.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(3.0F);
                path.close();
                path.moveTo(13.0F, 12.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(17.0F, 17.0F);
                path.horizontalLineToRelative(-2.0F);
                path.lineTo(15.0F, 7.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(10.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                analytics = builder.build();
                IconCache.analytics = analytics;
            }
            VectorWrapper telemetryIcon = new VectorWrapper(analytics);
            SettingsToggleItem telemetryItem = new SettingsToggleItem("about.item.telemetry", telemetryTitle,
                    telemetrySummary, telemetryEnabled, telemetryIcon, false, 32);
            String version = StringResources.stringResource(R.string.ui_settings_about_version, composer);
            // Order here is the on-screen order: the mapped items first, then telemetry, then
            // version.
            ArrayList sectionItems = ListOps.plus(entries,
                    Lists.listOf(new SettingsEntry[]{telemetryItem, new SettingsActionItem(version, null, 26)}));
            SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
            List sections = Lists.singletonList(new SettingsSection(null, layout, sectionItems));
            SettingsList settingsList = new SettingsList(description, sections);
            // Each test checks whether one slot reports changed. 0x1c00 == 2048 is onBack, 0x70 ==
            // 32 is onLinkClick and 0x380 == 256 is onFeedback. The copy-version and
            // telemetry-privacy callbacks are not inputs to the click handler.
            boolean backChanged = (dirty & 0x1c00) == 2048;
            boolean invalid = composer.changedInstance(state) | backChanged | (dirty & 0x70) == 32
                    | (dirty & 0x380) == 256;
            Object clickHandler = composer.rememberedValue();
            if (invalid || clickHandler == empty) {
                AboutItemClickHandler handler = new AboutItemClickHandler(back, state, onLinkClick, feedback, 0);
                composer.updateRememberedValue(handler);
                clickHandler = handler;
            }
            SettingsSupport.settingsScreen(settingsList, null, null, null, null, (Function1) clickHandler, composer, 8,
                    30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart the same changed and defaults masks are passed back, so omitted callbacks
            // resolve again through the remembered no-ops.
            scope.block = new AboutSettingsRestart(state, onLinkClick, feedback, back, copyVersion, telemetryPrivacy,
                    changed, defaults);
        }
    }

    public static final AboutSettingsState aboutPageState() {
        // Afdian and Telegram carry no URL. Both feedback entries share the same issue link.
        return new AboutSettingsState(ColorListUtils.listOfVarargs(new AboutSettingsItemUiState[]{new AboutSettingsItemUiState(AboutSettingsItemId.AuthorHomepage, R.string.ui_settings_about_author_homepage, "https://author.example", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Github, R.string.ui_settings_about_github, "https://author.example/project", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Afdian, R.string.ui_settings_about_afdian, null, null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Telegram, R.string.ui_settings_about_telegram, null, null, null), new AboutSettingsItemUiState(AboutSettingsItemId.FeatureFeedback, R.string.ui_settings_about_feedback_feature, "https://author.example/project/issues/new", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.BugFeedback, R.string.ui_settings_about_feedback_bug, "https://author.example/project/issues/new", null, null)}));
    }

}
