package com.elsalix.zafiro.app.ui.content;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.BuiltinToolGroupDetailViewModel;
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.AboutItemClickHandler;
import unnamed.AboutSettingsItemUiState;
import unnamed.AboutSettingsRestart;
import unnamed.AboutSettingsState;
import unnamed.ActionButtonSpec;
import unnamed.ActionLambdas;
import unnamed.BuiltinToolItem;
import unnamed.CollectionSizes;
import unnamed.Colors;
import unnamed.ComposableLambdas;
import unnamed.ComposeErrors;
import unnamed.ComposeHelpers;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ConfirmDialogs;
import unnamed.CreationExtras;
import unnamed.DefaultExtrasProvider;
import unnamed.DeleteFailed;
import unnamed.DialogContentLambda;
import unnamed.DialogSlots;
import unnamed.Dialogs;
import unnamed.Effects;
import unnamed.EmptyCreationExtras;
import unnamed.EmptyMarker;
import unnamed.ExtrasOwner;
import unnamed.FabConfig;
import unnamed.FabHost;
import unnamed.IconCache;
import unnamed.IconsFactory;
import unnamed.IgnoreArgument;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.ImportConflictActions;
import unnamed.LaunchImportAction;
import unnamed.ListOps;
import unnamed.Lists;
import unnamed.LoadFailed;
import unnamed.PathCommandBuilder;
import unnamed.PathFillTypes;
import unnamed.PromptsStringRes;
import unnamed.RecomposeScope;
import unnamed.ReflectionFactory;
import unnamed.ResolvedIcon;
import unnamed.ResultLauncher;
import unnamed.SaveFailed;
import unnamed.SearchResult;
import unnamed.SettingsActionItem;
import unnamed.SettingsEntry;
import unnamed.SettingsItem;
import unnamed.SettingsList;
import unnamed.SettingsSection;
import unnamed.SettingsSupport;
import unnamed.SettingsToggleItem;
import unnamed.SkillConflict;
import unnamed.SkillDraft;
import unnamed.SkillEditorComponents;
import unnamed.SkillEditorRestart;
import unnamed.SkillEditorState;
import unnamed.SkillError;
import unnamed.SkillImportResultHandler;
import unnamed.SkillsEventHandler;
import unnamed.SkillsSettingsRestart;
import unnamed.SkillsViewModelAction;
import unnamed.SolidBrush;
import unnamed.StateHolder;
import unnamed.StringChecks;
import unnamed.StringResProvider;
import unnamed.StringResources;
import unnamed.Tool;
import unnamed.ToolGroupDetailState;
import unnamed.ToolGroupRestart;
import unnamed.ToolToggleHandler;
import unnamed.UnitValue;
import unnamed.VectorWrapper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLocals;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;

/**
 * Screen-level composables for the about, skill editor, tool group detail and skills settings
 * pages. Each packs per-parameter change state into an int, three bits per parameter starting at
 * bit 1; bit 0 forces execution. Each one re-registers itself so it can restart with the same
 * arguments.
 */
public abstract class ContentScreens {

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

    /**
     * Shows the skill editor. Save is enabled only when the name is not blank, the draft loaded
     * without error, and no save or delete is running.
     */
    public static final void SkillEditorPage(SkillEditorState state, Function1 onNameChange, Function0 onSave,
            Composer composer, int changed) {
        composer.startRestartGroup(-1181473143);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2)
                | (composer.changedInstance(onNameChange) ? 32 : 16) | (composer.changedInstance(onSave) ? 256 : 128);
        // 0x93 is bit 0 plus the low bit of each of the three slots. A value of 146 means all
        // three parameters are unchanged and nothing is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            SkillDraft draft = state.draft;
            SkillError error = state.error;
            // A load failure disables saving even with a valid name, so a draft that never loaded
            // cannot be written back.
            boolean valid = !StringChecks.isBlank(draft.name) && !(error instanceof LoadFailed);
            String description = StringResources.stringResource(R.string.skill_editor_description, composer);
            String source = state.draft.source;
            boolean canSave = valid && !state.saving && !state.deleting;
            String saveLabel = StringResources.stringResource(R.string.skill_save_action, composer);
            boolean saving = state.saving;
            String errorText;
            // Every error variant is shown as a formatted template around a message. A variant
            // without its own message falls back to a default string resource.
            if (error == null) {
                composer.startReplaceGroup(-2140314441);
                composer.endReplaceGroup(false);
                errorText = null;
            } else if (error instanceof LoadFailed) {
                composer.startReplaceGroup(-761777425);
                LoadFailed loadFailed = (LoadFailed) error;
                String message = loadFailed.message;
                if (message == null) {
                    composer.startReplaceGroup(-761774615);
                    message = StringResources.stringResource(loadFailed.messageResId, composer);
                } else {
                    composer.startReplaceGroup(-761775142);
                }
                composer.endReplaceGroup(false);
                errorText = StringResources.formattedStringResource(R.string.skill_error_load_failed,
                        new Object[]{message}, composer);
                composer.endReplaceGroup(false);
            } else if (error instanceof SaveFailed) {
                composer.startReplaceGroup(-761771633);
                String message = ((SaveFailed) error).message;
                if (message == null) {
                    message = ComposeHelpers.groupedStringResource(composer, -761768823,
                            R.string.error_skill_save_failed, composer, false);
                } else {
                    composer.startReplaceGroup(-761769350);
                    composer.endReplaceGroup(false);
                }
                errorText = StringResources.formattedStringResource(R.string.skill_error_save_failed,
                        new Object[]{message}, composer);
                composer.endReplaceGroup(false);
            } else {
                // Only LoadFailed, SaveFailed and DeleteFailed are handled. Any other error
                // subtype throws here.
                if (!(error instanceof DeleteFailed)) {
                    throw ComposeErrors.unexpectedBranch(composer, -761779471, false);
                }
                composer.startReplaceGroup(-761765775);
                String message = ((DeleteFailed) error).message;
                if (message == null) {
                    message = ComposeHelpers.groupedStringResource(composer, -761762903,
                            R.string.error_skill_delete_failed, composer, false);
                } else {
                    composer.startReplaceGroup(-761763430);
                    composer.endReplaceGroup(false);
                }
                errorText = StringResources.formattedStringResource(R.string.skill_error_delete_failed,
                        new Object[]{message}, composer);
                composer.endReplaceGroup(false);
            }
            SkillEditorComponents.editor(description, source, canSave, onNameChange, saveLabel, onSave, null, saving,
                    errorText, composer, dirty << 6 & 0x1c00 | dirty << 9 & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SkillEditorRestart(state, onNameChange, onSave, changed, 23);
        }
    }

    /**
     * Lists the built-in tools of one group with toggles backed by a view model looked up in the
     * current store owner.
     */
    public static final void ToolGroupDetailPage(ToolGroupDetailState toolGroup, Function0 onBack, Function1 onToggle,
            Composer composer, int changed) {
        composer.startRestartGroup(1986466718);
        int dirty;
        // The group's change status is computed only when the caller left slot bits 1 and 2 empty.
        // Bit 3 selects identity comparison instead of equality.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(toolGroup) : composer.changedInstance(toolGroup)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 256 : 128;
        }
        // 0x83 covers bit 0 and the low bits of slots 0 and 2. The skip check therefore looks only
        // at toolGroup and onToggle.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x83) != 130)) {
            // Resolves the view model from the current store owner.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(ViewModelLocals.localViewModelStoreOwner);
            Object key = BuiltinToolGroupDetailViewModel.class.getName();
            // The key is the view model class name. It is re-remembered only when the key changes
            // or nothing was stored yet.
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String viewModelKey = (String) key;
            boolean factoryChanged = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ViewModelFactory factory = (ViewModelFactory) (factoryChanged || rememberedFactory == empty
                    ? ComposeHelpers.defaultFactory(composer) : rememberedFactory);
            // A new owner, key or factory forces a fresh lookup. Otherwise the remembered instance
            // is reused across recompositions.
            boolean viewModelChanged = composer.changed(owner) | composer.changed(viewModelKey)
                    | composer.changed(factory);
            Object viewModel = composer.rememberedValue();
            if (viewModelChanged || viewModel == empty) {
                ViewModelStore store = owner.viewModelStore;
                CreationExtras extras;
                // Creation extras come from the owner when it supplies defaults; otherwise an
                // empty set is used.
                if ((Object) owner instanceof DefaultExtrasProvider) {
                    extras = ((ExtrasOwner) (DefaultExtrasProvider) (Object) owner).getDefaultCreationExtras();
                } else {
                    extras = EmptyCreationExtras.instance;
                }
                ViewModelProvider provider = ComposeHelpers.createProvider(store, extras, store, factory, extras);
                viewModel = ComposeHelpers.getViewModel(ReflectionFactory.instance,
                        BuiltinToolGroupDetailViewModel.class, provider, viewModelKey, composer);
            }
            BuiltinToolGroupDetailViewModel detailViewModel = (BuiltinToolGroupDetailViewModel) viewModel;
            StateHolder uiState = androidx.compose.runtime.g.a(detailViewModel.getState(), composer);
            String groupId = toolGroup.groupId;
            boolean viewModelInstanceChanged = composer.changedInstance(detailViewModel);
            // (dirty & 0xe) == 4 means slot 0 reported changed. With bit 3 set, identity is
            // checked directly instead.
            boolean effectChanged = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(toolGroup))
                    | viewModelInstanceChanged;
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new BuiltinToolGroupDetailContentKt$BuiltinToolGroupDetailContent$1$1(detailViewModel,
                        toolGroup, null);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on groupId, so it restarts only when the group id changes, not
            // on every new lambda instance.
            Effects.launchedEffect(composer, groupId, (Function2) effect);
            SearchResult value = (SearchResult) uiState.getValue();
            boolean showToggles = value.showToggles;
            List tools = value.tools;
            List sections = EmptyList.INSTANCE;
            // Sections are built only when toggles are not shown and there is at least one tool.
            // Otherwise the page shows just the description over an empty list.
            if (!showToggles && !tools.isEmpty()) {
                composer.startReplaceGroup(-323454202);
                SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
                composer.startReplaceGroup(-1534450537);
                ArrayList items = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(tools, 10));
                for (Tool tool : (List<Tool>) tools) {
                    StringResProvider stringResProvider = PromptsStringRes.instance;
                    Number nameResId = PromptsStringRes.getStringId(tool.toolType);
                    String label;
                    if (nameResId == null) {
                        composer.startReplaceGroup(-1352176742);
                        composer.endReplaceGroup(false);
                        label = null;
                    } else {
                        composer.startReplaceGroup(-1352176741);
                        label = StringResources.stringResource(nameResId.intValue(), composer);
                        composer.endReplaceGroup(false);
                    }
                    // A tool with no mapped string resource is labelled with its raw tool type.
                    if (label == null) {
                        label = tool.toolType;
                    }
                    items.add(new BuiltinToolItem(tool.toolType, label, tool.built, tool.enabled,
                            !value.requiresBatteryWhitelist));
                }
                composer.endReplaceGroup(false);
                List extraEntries = EmptyList.INSTANCE;
                // Only the dev_tools group gets the extra entry, appended after its tools.
                if (value.groupId.equals("dev_tools")) {
                    composer.startReplaceGroup(-322784261);
                    extraEntries = Lists.singletonList(new SettingsItem("custom-py-tools-entry",
                            StringResources.stringResource(R.string.tool_custom_py_tools_entry, composer),
                            StringResources.stringResource(R.string.tool_custom_py_tools_entry_summary, composer),
                            null, null, false, 56));
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-322393289);
                    composer.endReplaceGroup(false);
                }
                ArrayList sectionItems = ListOps.plus(items, extraEntries);
                sections = Lists.singletonList(new SettingsSection(null, layout, sectionItems));
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-322305745);
                composer.endReplaceGroup(false);
            }
            SettingsList settingsList = new SettingsList(
                    StringResources.stringResource(R.string.tool_page_description, composer), sections);
            // (dirty & 0x380) == 256 means onToggle changed. Either that or a new view model
            // rebuilds the handler.
            boolean handlerChanged = composer.changedInstance(detailViewModel) | (dirty & 0x380) == 256;
            Object toggleHandler = composer.rememberedValue();
            if (handlerChanged || toggleHandler == empty) {
                toggleHandler = new ToolToggleHandler(detailViewModel, 10, onToggle);
                composer.updateRememberedValue(toggleHandler);
            }
            SettingsSupport.settingsScreen(settingsList, null, null, null, null, (Function1) toggleHandler, composer,
                    8, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolGroupRestart(toolGroup, onBack, onToggle, changed, 0);
        }
    }

    /**
     * Hosts the skills settings page: it loads skills, wires the import launcher into the floating
     * action button, and shows an overwrite prompt on import conflicts.
     */
    public static final void SkillsSettingsContent(Function2 onNavigate, Composer composer, int changed) {
        composer.startRestartGroup(383213509);
        int dirty = changed | (composer.changedInstance(onNavigate) ? 4 : 2);
        // Mask 3 covers the force bit and the low bit of onNavigate's slot. A value of 2 means
        // unchanged and not forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Resolves the view model from the current store owner.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(ViewModelLocals.localViewModelStoreOwner);
            Object key = SkillSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String viewModelKey = (String) key;
            boolean factoryChanged = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ViewModelFactory factory = (ViewModelFactory) (factoryChanged || rememberedFactory == empty
                    ? ComposeHelpers.defaultFactory(composer) : rememberedFactory);
            boolean viewModelChanged = composer.changed(owner) | composer.changed(viewModelKey)
                    | composer.changed(factory);
            Object viewModel = composer.rememberedValue();
            if (viewModelChanged || viewModel == empty) {
                ViewModelStore store = owner.viewModelStore;
                CreationExtras extras;
                if ((Object) owner instanceof DefaultExtrasProvider) {
                    extras = ((ExtrasOwner) (DefaultExtrasProvider) (Object) owner).getDefaultCreationExtras();
                } else {
                    extras = EmptyCreationExtras.instance;
                }
                ViewModelProvider provider = ComposeHelpers.createProvider(store, extras, store, factory, extras);
                viewModel = ComposeHelpers.getViewModel(ReflectionFactory.instance, SkillSettingsViewModel.class,
                        provider, viewModelKey, composer);
            }
            SkillSettingsViewModel skillsViewModel = (SkillSettingsViewModel) viewModel;
            StateHolder uiState = androidx.compose.runtime.g.a(skillsViewModel.getState(), composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean effectChanged = composer.changedInstance(skillsViewModel);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new SkillsSettingsContentKt$SkillsSettingsContent$1$1(skillsViewModel, null);
                composer.updateRememberedValue(effect);
            }
            Function2 loadEffect = (Function2) effect;
            // Keyed on a constant, so the load runs once when this enters composition, not on
            // recomposition.
            Effects.launchedEffect(composer, UnitValue.instance, loadEffect);
            SettingsSupport importContract = new SettingsSupport(1);
            // The import result handler captures both the context and the view model, so a change
            // to either rebuilds it.
            boolean resultHandlerChanged = composer.changedInstance(context) | composer.changedInstance(skillsViewModel);
            Object resultHandler = composer.rememberedValue();
            if (resultHandlerChanged || resultHandler == empty) {
                resultHandler = new SkillImportResultHandler(context, 13, skillsViewModel);
                composer.updateRememberedValue(resultHandler);
            }
            ResultLauncher launcher = androidx.activity.compose.a.d(importContract, (Function1) resultHandler,
                    composer);
            Object fabConfig = composer.rememberedValue();
            // This is remembered with no invalidation inputs. The button keeps the launcher
            // captured on the first composition.
            if (fabConfig == empty) {
                fabConfig = new FabConfig(null, null, null, null,
                        new ActionButtonSpec(IconsFactory.add(), new LaunchImportAction(launcher, 3), "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(fabConfig);
            }
            FabHost.setup((FabConfig) fabConfig, composer, 0);
            SkillConflict conflict = ((SkillEditorState) uiState.getValue()).importConflict;
            // The conflict dialog is shown only while the state holds a pending conflict. Its
            // distinct group keys keep the dialog's slots separate from the no-dialog branch.
            if (conflict != null) {
                composer.startReplaceGroup(292677823);
                String title = StringResources.stringResource(R.string.skill_import_conflict_title, composer);
                String text = StringResources.formattedStringResource(R.string.skill_import_conflict_text,
                        new Object[]{conflict.name}, composer);
                String overwriteLabel = StringResources.stringResource(R.string.skill_import_overwrite, composer);
                String cancelLabel = StringResources.stringResource(R.string.skill_import_cancel, composer);
                // Both conflict actions depend on the specific conflict. A new conflict object
                // rebuilds them, while dismiss depends only on the view model.
                boolean primaryChanged = composer.changedInstance(skillsViewModel) | composer.changedInstance(conflict);
                Object primary = composer.rememberedValue();
                if (primaryChanged || primary == empty) {
                    primary = new ImportConflictActions(skillsViewModel, conflict, 0);
                    composer.updateRememberedValue(primary);
                }
                Function0 primaryAction = (Function0) primary;
                boolean secondaryChanged = composer.changedInstance(skillsViewModel)
                        | composer.changedInstance(conflict);
                Object secondary = composer.rememberedValue();
                if (secondaryChanged || secondary == empty) {
                    secondary = new ImportConflictActions(skillsViewModel, conflict, 1);
                    composer.updateRememberedValue(secondary);
                }
                Function0 secondaryAction = (Function0) secondary;
                boolean dismissChanged = composer.changedInstance(skillsViewModel);
                Object dismiss = composer.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new SkillsViewModelAction(skillsViewModel, 5);
                    composer.updateRememberedValue(dismiss);
                }
                ConfirmDialogs.confirmDialog(true, primaryAction, title, text, cancelLabel, overwriteLabel,
                        secondaryAction, (Function0) dismiss, null, false, composer, 6);
            } else {
                composer.startReplaceGroup(288528349);
            }
            composer.endReplaceGroup(false);
            // State is read again here rather than reusing the earlier read, so the screen gets
            // the current value.
            SkillEditorState value = (SkillEditorState) uiState.getValue();
            boolean eventHandlerChanged = composer.changedInstance(skillsViewModel);
            Object eventHandler = composer.rememberedValue();
            if (eventHandlerChanged || eventHandler == empty) {
                eventHandler = new SkillsEventHandler(4, skillsViewModel);
                composer.updateRememberedValue(eventHandler);
            }
            // dirty << 3 & 0x70 moves onNavigate's status from bits 1 to 3 to bits 4 to 6, the
            // callee's second argument slot.
            SkillsSettingsScreen(value, onNavigate, (Function2) eventHandler, composer, dirty << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SkillsSettingsRestart(changed, onNavigate);
        }
    }
}
