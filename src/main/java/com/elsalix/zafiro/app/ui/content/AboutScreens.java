package com.elsalix.zafiro.app.ui.content;
import android.content.Context;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AnalyticsKt;
import androidx.compose.material.icons.filled.BugReportKt;
import androidx.compose.material.icons.filled.FeedbackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.AboutSettingsItemId;
import com.elsalix.zafiro.app.ui.model.AboutSettingsViewModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.AboutSettingsAction;
import unnamed.AboutSettingsItemUiState;
import unnamed.AboutSettingsState;
import unnamed.SettingClickEvent;
import unnamed.SettingsEntry;
import unnamed.SettingsEvent;
import unnamed.SettingsItem;
import unnamed.SettingsList;
import unnamed.SettingsListContentKt;
import unnamed.SettingsSection;
import unnamed.SwitchEntry;

/**
 * Composable screens and helpers for the execution-rule editor and the about links. Each
 * composable reads remembered values in a fixed order, so adding, removing or reordering a
 * rememberedValue call shifts every later slot.
 */
public abstract class AboutScreens {

    /** The about page as the shell opens it (its flags first). */
    public static final void AboutScreen(int changed, Composer composer) {
        aboutSettingsContent(changed, composer);
    }


    /**
     * Ordinals 0 and 1 both map to the github drawable, 2 to aifadian and 3 to telegram. Ordinal 4
     * maps to the feedback vector and 5 to the bug-report vector.
     */
    public static final Object getLinkIcon(AboutSettingsItemUiState link) {
        int ordinal = link.id.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            return BugReportKt.getBugReport(Icons.Filled.INSTANCE);
                        }
                        // Ordinals above 5 match no branch.
                        throw new NoWhenBranchMatchedException();
                    }
                    return FeedbackKt.getFeedback(Icons.Filled.INSTANCE);
                }
                return R.drawable.telegram;
            }
            return R.drawable.aifadian;
        }
        return R.drawable.github;
    }

    public static final void aboutSettingsContent(int flags, Composer composer) {
        composer.startRestartGroup(1112130373);
        // With no parameters, flags is the only input: zero lets the composer skip, and any set
        // bit runs the body.
        if (composer.shouldExecute(flags != 0, flags & 1)) {
            // Resolve the view model from the current store owner, keyed by its class name
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            Object name = AboutSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (!keyChanged && rememberedKey != empty) {
                name = rememberedKey;
            } else {
                composer.updateRememberedValue(name);
            }
            String modelKey = (String) name;
            boolean modelChanged = composer.changed(owner) | composer.changed(modelKey);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                owner.getClass();
                CreationExtras extras;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                modelKey.getClass();
                rememberedModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(AboutSettingsViewModel.class), modelKey, null, extras);
                composer.updateRememberedValue(rememberedModel);
            }
            AboutSettingsViewModel viewModel = (AboutSettingsViewModel) rememberedModel;
            State uiState = SnapshotStateKt.collectAsState(viewModel.getStateHolder(), null, composer, 0, 1);
            UriHandler sink = (UriHandler) composer.consume(CompositionLocalsKt.getLocalUriHandler());
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean modelInstanceChanged = composer.changedInstance(viewModel);
            Object rememberedStart = composer.rememberedValue();
            if (modelInstanceChanged || rememberedStart == empty) {
                rememberedStart = (Function2) (scope, cont) -> AboutSettingsInitEffectKt.aboutSettingsInitEffect(viewModel, (Continuation) cont);
                composer.updateRememberedValue(rememberedStart);
            }
            Function2 startEffect = (Function2) rememberedStart;
            // This is keyed on a constant, so the key never changes across recompositions. A new
            // viewModel replaces the remembered lambda without changing the key.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, startEffect, composer, 6);
            // context triggers a rebuild of the lambda but is not an effect key; only viewModel
            // and sink key the effect.
            boolean eventsChanged = composer.changedInstance(viewModel) | composer.changedInstance(sink) | composer.changedInstance(context);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsChanged || rememberedEvents == empty) {
                rememberedEvents = (Function2) (scope, cont) -> AboutSettingsCollectEffectsKt.collectAboutSettingsEffects(viewModel, (CoroutineScope) scope, sink, context, (Continuation) cont);
                composer.updateRememberedValue(rememberedEvents);
            }
            EffectsKt.LaunchedEffect(viewModel, sink, (Function2) rememberedEvents, composer, 0);
            AboutSettingsState value = (AboutSettingsState) uiState.getValue();
            boolean modelInstanceChanged2 = composer.changedInstance(viewModel);
            Object rememberedAction1 = composer.rememberedValue();
            if (modelInstanceChanged2 || rememberedAction1 == empty) {
                rememberedAction1 = (Function1) item -> {
                    viewModel.sendIntent(new AboutSettingsAction.OpenLink((AboutSettingsItemUiState) item));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedAction1);
            }
            Function1 function1 = (Function1) rememberedAction1;
            boolean modelInstanceChanged3 = composer.changedInstance(viewModel);
            Object rememberedAction2 = composer.rememberedValue();
            if (modelInstanceChanged3 || rememberedAction2 == empty) {
                rememberedAction2 = (Function1) item -> {
                    viewModel.sendIntent(new AboutSettingsAction.Feedback((AboutSettingsItemUiState) item));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedAction2);
            }
            Function1 function2 = (Function1) rememberedAction2;
            boolean modelInstanceChanged4 = composer.changedInstance(viewModel);
            Object rememberedAction3 = composer.rememberedValue();
            if (modelInstanceChanged4 || rememberedAction3 == empty) {
                rememberedAction3 = (Function0) () -> {
                    viewModel.sendIntent(AboutSettingsAction.ToggleTelemetry.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedAction3);
            }
            Function0 function3 = (Function0) rememberedAction3;
            boolean modelInstanceChanged5 = composer.changedInstance(viewModel);
            Object rememberedAction4 = composer.rememberedValue();
            if (modelInstanceChanged5 || rememberedAction4 == empty) {
                rememberedAction4 = (Function0) () -> {
                    viewModel.sendIntent(AboutSettingsAction.DismissTelemetryNote.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedAction4);
            }
            Function0 function4 = (Function0) rememberedAction4;
            boolean modelInstanceChanged6 = composer.changedInstance(viewModel);
            Object rememberedAction5 = composer.rememberedValue();
            if (modelInstanceChanged6 || rememberedAction5 == empty) {
                rememberedAction5 = (Function0) () -> {
                    viewModel.sendIntent(AboutSettingsAction.ConfirmTelemetryNote.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedAction5);
            }
            AboutSettingsPage(value, function1, function2, function3, function4, (Function0) rememberedAction5, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> {
                aboutSettingsContent(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) c);
                return Unit.INSTANCE;
            });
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
        if (composer.shouldExecute((dirty & 0x12493) != 74898, dirty & 1)) {
            Object empty = Composer.Companion.getEmpty();
            // Omitted callbacks fall back to remembered no-op lambdas.
            if (feedbackDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = (Function1) item -> Unit.INSTANCE;
                    composer.updateRememberedValue(remembered);
                }
                feedback = (Function1) remembered;
            }
            if (backDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = (Function0) () -> Unit.INSTANCE;
                    composer.updateRememberedValue(remembered);
                }
                back = (Function0) remembered;
            }
            if (copyVersionDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = (Function0) () -> Unit.INSTANCE;
                    composer.updateRememberedValue(remembered);
                }
                copyVersion = (Function0) remembered;
            }
            if (telemetryPrivacyDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = (Function0) () -> Unit.INSTANCE;
                    composer.updateRememberedValue(remembered);
                }
                telemetryPrivacy = (Function0) remembered;
            }
            // The two distinct group keys let the composer replace the dialog subtree when the
            // flag flips instead of matching stale slots. The shared endReplaceGroup closes
            // whichever group was opened.
            if (state.showTelemetryPrivacy) {
                composer.startReplaceGroup(1295176705);
                SettingsPageParts.confirmDialog(true, copyVersion,
                        StringResources_androidKt.stringResource(R.string.ui_settings_about_telemetry_title, composer, 0),
                        StringResources_androidKt.stringResource(R.string.ui_settings_about_telemetry_note, composer, 0),
                        StringResources_androidKt.stringResource(android.R.string.cancel, composer, 0),
                        StringResources_androidKt.stringResource(android.R.string.ok, composer, 0),
                        copyVersion, telemetryPrivacy, composer, 0);
            } else {
                composer.startReplaceGroup(1290338132);
            }
            composer.endReplaceGroup();
            String description = StringResources_androidKt.stringResource(R.string.ui_settings_about_description, composer, 0);
            composer.startReplaceGroup(216438104);
            Iterable items = state.items;
            // The capacity uses the collection size when available, otherwise 10.
            int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
            ArrayList entries = new ArrayList<>(capacity);
            for (AboutSettingsItemUiState item : (Iterable<AboutSettingsItemUiState>) items) {
                // An item counts as linked if it has either a linked resource or a URL. Only
                // linked items get a stable key of the form about.item.<id name>.
                boolean linked = item.bodyTemplateRes != null || item.uri != null;
                int titleResId = item.titleRes;
                Object entry;
                if (linked) {
                    // Each branch opens its own keyed group, so switching an item between linked
                    // and unlinked does not reuse the other branch's remembered slots.
                    composer.startReplaceGroup(551948885);
                    String key = "about.item." + item.id.name();
                    String title = StringResources_androidKt.stringResource(titleResId, composer, 0);
                    Object icon = getLinkIcon(item);
                    SettingsItem settingsItem = new SettingsItem(key, title, null, null, icon);
                    composer.endReplaceGroup();
                    entry = settingsItem;
                } else {
                    composer.startReplaceGroup(552171372);
                    String title = StringResources_androidKt.stringResource(titleResId, composer, 0);
                    Object icon = getLinkIcon(item);
                    // A row with no address is shown but leads nowhere.
                    entry = new SettingsItem("about.item." + item.id.name(), title, null, null, icon, false);
                    composer.endReplaceGroup();
                }
                entries.add(entry);
            }
            composer.endReplaceGroup();
            String telemetryTitle = StringResources_androidKt.stringResource(R.string.ui_settings_about_telemetry_title, composer, 0);
            String telemetrySummary = StringResources_androidKt.stringResource(R.string.ui_settings_about_telemetry_summary,
                    composer, 0);
            boolean telemetryEnabled = state.telemetryEnabled;
            ImageVector telemetryIcon = AnalyticsKt.getAnalytics(Icons.Filled.INSTANCE);
            SwitchEntry telemetryItem = new SwitchEntry("about.item.telemetry", telemetryTitle,
                    telemetrySummary, telemetryEnabled);
            String version = StringResources_androidKt.stringResource(R.string.ui_settings_about_version, composer, 0);
            // Order here is the on-screen order: the mapped items first, then telemetry, then
            // version.
            List sectionItems = CollectionsKt.plus((java.util.Collection) entries,
                    (Iterable) CollectionsKt.listOf(new SettingsEntry[]{telemetryItem, new SettingsItem("about.item.version", version, null, null, null, false)}));
            SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
            List sections = CollectionsKt.listOf(new SettingsSection(null, layout, sectionItems));
            SettingsList settingsList = new SettingsList(description, sections);
            // Each test checks whether one slot reports changed. 0x1c00 == 2048 is onBack, 0x70 ==
            // 32 is onLinkClick and 0x380 == 256 is onFeedback. The copy-version and
            // telemetry-privacy callbacks are not inputs to the click handler.
            boolean backChanged = (dirty & 0x1c00) == 2048;
            boolean invalid = composer.changedInstance(state) | backChanged | (dirty & 0x70) == 32
                    | (dirty & 0x380) == 256;
            Object clickHandler = composer.rememberedValue();
            if (invalid || clickHandler == empty) {
                Function0 onTelemetry = back;
                Function1 onFeedbackClick = feedback;
                Function1 handler = arg -> {
                    SettingsEvent event = (SettingsEvent) arg;
                    // The telemetry switch goes to its own callback; a row goes to the feedback callback for the two
                    // feedback rows and to the link callback for the others.
                    if (event.getKey().equals("about.item.telemetry")) {
                        onTelemetry.invoke();
                    } else if (event instanceof SettingClickEvent) {
                        for (AboutSettingsItemUiState item : (Iterable<AboutSettingsItemUiState>) state.items) {
                            if (event.getKey().equals("about.item." + item.id.name())) {
                                if (item.id == AboutSettingsItemId.FeatureFeedback || item.id == AboutSettingsItemId.BugFeedback) {
                                    onFeedbackClick.invoke(item);
                                } else {
                                    onLinkClick.invoke(item);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(handler);
                clickHandler = handler;
            }
            SettingsListContentKt.SettingsListContent(settingsList, Modifier.Companion, null, (Function1) clickHandler, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart the same changed and defaults masks are passed back, so omitted callbacks
            // resolve again through the remembered no-ops.
            scope.updateScope((c, i) -> {
                AboutSettingsPage(state, onLinkClick, onFeedback, onBack, onCopyVersion, onOpenTelemetryPrivacy, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    public static final AboutSettingsState aboutPageState() {
        // Afdian and Telegram carry no URL. Both feedback entries share the same issue link.
        return new AboutSettingsState(CollectionsKt.listOf(new AboutSettingsItemUiState[]{new AboutSettingsItemUiState(AboutSettingsItemId.AuthorHomepage, R.string.ui_settings_about_author_homepage, "https://author.example", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Github, R.string.ui_settings_about_github, "https://author.example/project", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Afdian, R.string.ui_settings_about_afdian, null, null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Telegram, R.string.ui_settings_about_telegram, null, null, null), new AboutSettingsItemUiState(AboutSettingsItemId.FeatureFeedback, R.string.ui_settings_about_feedback_feature, "https://author.example/project/issues/new", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.BugFeedback, R.string.ui_settings_about_feedback_bug, "https://author.example/project/issues/new", null, null)}));
    }

}
