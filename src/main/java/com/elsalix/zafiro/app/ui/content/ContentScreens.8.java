package com.elsalix.zafiro.app.ui.content;

import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.BuiltinToolSettingsViewModel;
import com.elsalix.zafiro.repo.BuiltinToolGroupMode;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.BooleanDefaultHolder;
import unnamed.BuiltinToolGroupUiItem;
import unnamed.BuiltinToolsActions;
import unnamed.BuiltinToolsUiState;
import unnamed.ChangeHandler;
import unnamed.ClearFailedState;
import unnamed.CodeHelpers;
import unnamed.CollectionMapper;
import unnamed.CollectionSizes;
import unnamed.CollectionsKt;
import unnamed.ComposeHelpers;
import unnamed.ComposeUpdateLambda;
import unnamed.ComposeUtils;
import unnamed.ComposeUtils2;
import unnamed.ComposeUtils3;
import unnamed.Composer;
import unnamed.ComposerMarker;
import unnamed.CompositionLocalKey;
import unnamed.ConfigState;
import unnamed.ConfigureFormContent;
import unnamed.ConfigureFormContentLambda;
import unnamed.ConfigurePagePolicy;
import unnamed.ConfigureUpdateLambda;
import unnamed.ContentUpdateLambda;
import unnamed.CreationExtras;
import unnamed.DefaultExtrasOwner;
import unnamed.DefaultPoolHolder;
import unnamed.DeleteFailed;
import unnamed.DialogRestartLambda;
import unnamed.DispatchLambda2;
import unnamed.EmptyContext;
import unnamed.ErrorState2;
import unnamed.LiquidInteractiveStyle;
import unnamed.LoadFailed;
import unnamed.LoadFailedState;
import unnamed.LocalViewModelStoreOwner;
import unnamed.MiscUtils;
import unnamed.RecomposeScope;
import unnamed.ReflectionFactory;
import unnamed.SaveFailed;
import unnamed.ScopeUpdateLambda;
import unnamed.SettingsItem;
import unnamed.SettingsItemHandler;
import unnamed.SettingsList;
import unnamed.SettingsSection;
import unnamed.SettingsTextItem;
import unnamed.SettingsToggleItem;
import unnamed.SkillItem;
import unnamed.SkillRestartLambda;
import unnamed.SkillState;
import unnamed.SkillSwitchItem;
import unnamed.SkillUiState;
import unnamed.StateHolder;
import unnamed.StorageClearState;
import unnamed.Strings;
import unnamed.TextComponents;
import unnamed.TextStyle;
import unnamed.Tool;
import unnamed.Unit;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHolder;
import unnamed.ViewModelInfo;
import unnamed.ViewModelOwner;
import unnamed.ViewModelProvider;

/**
 * Composable screens for skills, built-in tools, storage clearing and model configuration. Each
 * function takes a trailing Composer and a changed bit mask. Parameter i owns three bits starting
 * at bit 1+3*i: 2 means unchanged and 4 means changed, shifted into that slot. Bit 0 forces the
 * body to run.
 */
public abstract class ContentScreens {

    public static final LiquidInteractiveStyle ContentSpacing = new LiquidInteractiveStyle(3.0F, 3.0F);

    /**
     * Obtains the built-in tool settings view model from the local store owner and renders its
     * state through BuiltinToolsList.
     */
    public static final void BuiltinToolsSettingsContent(Function1 onNavigate, Composer composer, int changed) {
        composer.startRestartGroup(-583883566);
        int dirty = (composer.changedInstance(onNavigate) ? 4 : 2) | changed;
        // With only onNavigate tracked, (dirty & 3) == 2 means onNavigate was reported unchanged
        // and bit 0 is clear, so the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ViewModelHolder holder = (ViewModelHolder) composer.consume(LocalViewModelStoreOwner.LOCAL);
            // The view model is stored under its class name.
            Object key = BuiltinToolSettingsViewModel.class.getName();
            boolean keyInvalid = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            // DEFAULT_POOL marks a remembered slot that has never been filled. The key is
            // rewritten when the slot is empty or a tracked input changed.
            if (!keyInvalid && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String s = (String) key;
            boolean factoryInvalid = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ViewModelFactory factory = (ViewModelFactory) (factoryInvalid || rememberedFactory == empty
                    ? Strings.defaultFactory(composer) : rememberedFactory);
            boolean providerInvalid = composer.changed(holder) | composer.changed(s) | composer.changed(factory);
            Object viewModel = composer.rememberedValue();
            // The view model is looked up again only when the owner, the key or the factory
            // changed, or on the first pass.
            if (providerInvalid || viewModel == empty) {
                holder.getClass();
                factory.getClass();
                ViewModelInfo info = holder.info;
                CreationExtras creationExtras;
                // Owners that are not ViewModelOwner get EmptyContext as their creation extras.
                if ((Object) holder instanceof ViewModelOwner) {
                    creationExtras = ((DefaultExtrasOwner) (ViewModelOwner) (Object) holder).getDefaultCreationExtras();
                } else {
                    creationExtras = EmptyContext.INSTANCE;
                }
                ViewModelProvider provider = Strings.createProvider(info, creationExtras, info, factory, creationExtras);
                s.getClass();
                viewModel = Strings.getViewModel(ReflectionFactory.INSTANCE, BuiltinToolSettingsViewModel.class,
                        provider, s, composer);
            }
            BuiltinToolSettingsViewModel toolsViewModel = (BuiltinToolSettingsViewModel) viewModel;
            StateHolder uiState = androidx.compose.runtime.g.a(toolsViewModel.getUiState(), composer);
            boolean effectInvalid = composer.changedInstance(toolsViewModel);
            Object effect = composer.rememberedValue();
            // The effect lambda is rebuilt only when the view model instance changes, so it always
            // captures the current view model.
            if (effectInvalid || effect == empty) {
                effect = new BuiltinToolsSettingsContentKt$BuiltinToolsSettingsContent$1$1(toolsViewModel, null);
                composer.updateRememberedValue(effect);
            }
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, (Function2) effect);
            BuiltinToolsUiState state = (BuiltinToolsUiState) uiState.getValue();
            boolean groupActionInvalid = composer.changedInstance(toolsViewModel);
            Object groupAction = composer.rememberedValue();
            if (groupActionInvalid || groupAction == empty) {
                // Argument 0 builds the callback passed as onGroupAction.
                groupAction = new BuiltinToolsActions(toolsViewModel, 0);
                composer.updateRememberedValue(groupAction);
            }
            Function2 onGroupAction = (Function2) groupAction;
            boolean toolActionInvalid = composer.changedInstance(toolsViewModel);
            Object toolAction = composer.rememberedValue();
            if (toolActionInvalid || toolAction == empty) {
                // Argument 1 builds the callback passed as onToolAction.
                toolAction = new BuiltinToolsActions(toolsViewModel, 1);
                composer.updateRememberedValue(toolAction);
            }
            // Shifting by 9 moves onNavigate's bits from slot 0 into BuiltinToolsList's fourth
            // slot. For example, 4 << 9 = 2048 (changed) and 2 << 9 = 1024 (unchanged).
            BuiltinToolsList(state, onGroupAction, (Function2) toolAction, onNavigate, composer, dirty << 9 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope reruns this function with the caller's original changed mask, not
            // the computed dirty mask.
            scope.composition = new ComposeUpdateLambda(changed, 0, onNavigate);
        }
    }

    /**
     * Shows skills as switch rows, a loading row, or nothing. The header text comes from the error
     * state, or from the loading and empty flags when there is no error.
     */
    public static final void SkillContent(SkillUiState skillUiState, Function2 onToggle, Function2 onAction,
            Composer composer, int changed) {
        composer.startRestartGroup(2112829880);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(skillUiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onAction) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each of the three slots. 146 (0x92) means all three
        // are unchanged and nothing is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            List skills = skillUiState.skills;
            boolean loading = skillUiState.loading;
            List sections;
            if (loading) {
                // Each branch opens a replace group with its own key, so switching between
                // loading, list and empty replaces the subtree instead of reusing slots from
                // another branch.
                composer.startReplaceGroup(-1318941583);
                SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
                String loadingText = ComposeUtils3.getStringRes(R.string.skill_loading, composer);
                List items = CollectionMapper.singletonListOf(new SettingsTextItem(loadingText, 0.0F, 0.0F));
                sections = CollectionMapper.singletonListOf(new SettingsSection(null, layout, items));
                composer.endReplaceGroup(false);
            } else if (!skills.isEmpty()) {
                composer.startReplaceGroup(-1318927064);
                composer.endReplaceGroup(false);
                SettingsSectionLayout layout = SettingsSectionLayout.CardList;
                int size = CollectionSizes.sizeOrDefault(skills, 10);
                ArrayList items = new ArrayList<>(size);
                for (SkillItem skillItem : (List<SkillItem>) skills) {
                    String id = skillItem.id;
                    String name = skillItem.name;
                    String description = skillItem.description;
                    boolean enabled = skillItem.enabled;
                    // readOnly applies to every row. A read-only state shows the switches but not
                    // as editable.
                    boolean editable = !skillUiState.readOnly;
                    items.add(new SkillSwitchItem(id, name, description, enabled, null, editable, 16));
                }
                sections = CollectionMapper.singletonListOf(new SettingsSection(null, layout, items));
            } else {
                composer.startReplaceGroup(-1318911039);
                composer.endReplaceGroup(false);
                sections = EmptyList.INSTANCE;
            }
            SkillState error = skillUiState.error;
            String text;
            if (error instanceof LoadFailed) {
                composer.startReplaceGroup(782065036);
                LoadFailed loadFailed = (LoadFailed) error;
                String message = loadFailed.message;
                // Both branches open a group with a distinct key. This keeps the slot layout
                // aligned when the message flips between null and present.
                if (message == null) {
                    composer.startReplaceGroup(782067846);
                    message = ComposeUtils3.getStringRes(loadFailed.messageRes, composer);
                } else {
                    composer.startReplaceGroup(782067319);
                }
                composer.endReplaceGroup(false);
                text = ComposeUtils3.getFormattedString(R.string.skill_error_load_failed, new Object[]{message}, composer);
                composer.endReplaceGroup(false);
            } else if (error instanceof SaveFailed) {
                composer.startReplaceGroup(782070828);
                String message = ((SaveFailed) error).message;
                if (message == null) {
                    // A null message falls back to a fixed string resource, which is then used as
                    // the argument of the save-failed format.
                    message = Strings.groupedStringResource(composer, 782073638, R.string.error_skill_save_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(782073111);
                    composer.endReplaceGroup(false);
                }
                text = ComposeUtils3.getFormattedString(R.string.skill_error_save_failed, new Object[]{message}, composer);
                composer.endReplaceGroup(false);
            } else if (error instanceof DeleteFailed) {
                composer.startReplaceGroup(782076686);
                String message = ((DeleteFailed) error).message;
                if (message == null) {
                    message = Strings.groupedStringResource(composer, 782079558, R.string.error_skill_delete_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(782079031);
                    composer.endReplaceGroup(false);
                }
                text = ComposeUtils3.getFormattedString(R.string.skill_error_delete_failed, new Object[]{message},
                        composer);
                composer.endReplaceGroup(false);
            } else {
                // A null error means no error. Any other unlisted SkillState subtype throws, so a
                // new subtype needs its own branch here.
                if (error != null) {
                    throw CodeHelpers.noWhenBranch(composer, 782063094, false);
                }
                composer.startReplaceGroup(782081812);
                // Loading and a non-empty list both show the page description, but under different
                // group keys.
                text = loading
                        ? Strings.groupedStringResource(composer, 782082898, R.string.skill_page_description, composer, false)
                        : skills.isEmpty()
                        ? Strings.groupedStringResource(composer, 782085671, R.string.skill_empty, composer, false)
                        : Strings.groupedStringResource(composer, 782087506, R.string.skill_page_description, composer, false);
                composer.endReplaceGroup(false);
            }
            SettingsList settingsList = new SettingsList(text, sections);
            // The handler is rebuilt when the skills list instance changes or when onToggle or
            // onAction was reported changed (32 and 256 are their "changed" values).
            boolean handlerInvalid = composer.changedInstance(skills) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
            Object handler = composer.rememberedValue();
            if (handlerInvalid || handler == DefaultPoolHolder.DEFAULT_POOL) {
                handler = new SettingsItemHandler(skills, onToggle, onAction, 29);
                composer.updateRememberedValue(handler);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, null, (Function1) handler, composer, 8, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new SkillRestartLambda(skillUiState, onToggle, onAction, changed, 18);
        }
    }

    /**
     * Builds one grouped card with group rows first and tool rows after. The header text comes
     * from descriptionRes.
     */
    public static final void BuiltinToolsList(BuiltinToolsUiState builtinToolsUiState, Function2 onGroupAction,
            Function2 onToolAction, Function1 onNavigate, Composer composer, int changed) {
        composer.startRestartGroup(468387413);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(builtinToolsUiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onGroupAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToolAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onNavigate) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 plus the low bit of the four parameter slots. 1170 (0x492) means all
        // four are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startReplaceGroup(250471134);
            Iterable groups = builtinToolsUiState.groups;
            boolean readOnly = builtinToolsUiState.readOnly;
            int groupCount = CollectionSizes.sizeOrDefault(groups, 10);
            ArrayList groupItems = new ArrayList<>(groupCount);
            for (BuiltinToolGroupUiItem group : (Iterable<BuiltinToolGroupUiItem>) groups) {
                boolean editable = !readOnly;
                BuiltinToolGroupMode mode = group.mode;
                int descriptionRes = group.descriptionRes;
                int titleRes = group.titleRes;
                String id = group.id;
                // Ordinal 0 renders a toggle and ordinal 1 a plain entry. Any other
                // BuiltinToolGroupMode throws, so a new mode constant needs a branch here.
                int ordinal = mode.ordinal();
                Object settingsItem;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw CodeHelpers.noWhenBranch(composer, -381740168, false);
                    }
                    composer.startReplaceGroup(-381727371);
                    // Group keys carry a "group:" prefix while tool rows use the bare tool name.
                    // The two cannot collide unless a tool name itself starts with "group:".
                    String key = "group:".concat(id);
                    String title = ComposeUtils3.getStringRes(titleRes, composer);
                    String description = ComposeUtils3.getStringRes(descriptionRes, composer);
                    settingsItem = new SettingsItem(key, title, description, null, null, editable, 24);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-381736976);
                    String key = "group:".concat(id);
                    String title = ComposeUtils3.getStringRes(titleRes, composer);
                    String description = ComposeUtils3.getStringRes(descriptionRes, composer);
                    boolean enabled = group.enabled;
                    settingsItem = new SettingsToggleItem(key, title, description, enabled, editable);
                    composer.endReplaceGroup(false);
                }
                groupItems.add(settingsItem);
            }
            composer.endReplaceGroup(false);
            Iterable tools = builtinToolsUiState.tools;
            int toolCount = CollectionSizes.sizeOrDefault(tools, 10);
            ArrayList toolItems = new ArrayList<>(toolCount);
            for (Tool tool : (Iterable<Tool>) tools) {
                String name = tool.name;
                String description = tool.description;
                boolean enabled = tool.enabled;
                // A tool's name serves as both the row key and its title.
                toolItems.add(new SettingsToggleItem(name, name, description, enabled, !readOnly));
            }
            // Group rows always come before tool rows in the single section.
            ArrayList items = CollectionsKt.concatLists(groupItems, toolItems);
            String scenarioName = builtinToolsUiState.scenarioName;
            int descriptionRes = builtinToolsUiState.descriptionRes;
            String text;
            // Without a scenario name, descriptionRes is read as a plain string. With one, it is
            // formatted with the name as its only argument, so that resource must accept one
            // argument.
            if (scenarioName == null) {
                text = Strings.groupedStringResource(composer, -396063198, descriptionRes, composer, false);
            } else {
                composer.startReplaceGroup(-396001539);
                text = ComposeUtils3.getFormattedString(descriptionRes, new Object[]{scenarioName}, composer);
                composer.endReplaceGroup(false);
            }
            List sections;
            // With no groups and no tools, no section is emitted and only the header text is
            // shown.
            if (!items.isEmpty()) {
                SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
                sections = CollectionMapper.singletonListOf(new SettingsSection(null, layout, items));
            } else {
                sections = EmptyList.INSTANCE;
            }
            SettingsList settingsList = new SettingsList(text, sections);
            // The handler holds only the three callbacks, so the UI state is not part of its
            // invalidation. It is rebuilt when any callback was reported changed (32, 256 and 2048
            // are their "changed" values).
            int handlerInvalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object handler = composer.rememberedValue();
            if (handlerInvalid != 0 || handler == DefaultPoolHolder.DEFAULT_POOL) {
                handler = new SettingsItemHandler(onToolAction, onGroupAction, onNavigate, 3);
                composer.updateRememberedValue(handler);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, null, (Function1) handler, composer, 8, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new ScopeUpdateLambda(builtinToolsUiState, onGroupAction, onToolAction, onNavigate,
                    changed, 1);
        }
    }

    /**
     * Shows a confirmation dialog for the storage target held in storageClearState. A null state
     * renders nothing.
     */
    public static final void StorageClearDialog(StorageClearState storageClearState, Function0 onDismiss,
            Function0 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(111751238);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(storageClearState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 256 : 128;
        }
        RecomposeScope scope;
        DialogRestartLambda restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Nothing to confirm: show no dialog.
            if (storageClearState == null) {
                // The restart group must still be closed before this early return. The restart
                // lambda is also registered with a different final argument from the normal path.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new DialogRestartLambda(storageClearState, onDismiss, onConfirm, changed, 0);
                    scope.composition = restart;
                    return;
                }
                return;
            }
            String title = ComposeUtils3.getStringRes(R.string.ui_settings_storage_clear_dialog_title, composer);
            // The dialog text is formatted with the localized title of the target being cleared.
            String text = ComposeUtils3.getFormattedString(R.string.ui_settings_storage_clear_dialog_text,
                    new Object[]{ComposeUtils3.getStringRes(storageClearState.target.titleRes, composer)}, composer);
            String cancel = ComposeUtils3.getStringRes(R.string.ui_settings_storage_clear_dialog_cancel, composer);
            String confirm = ComposeUtils3.getStringRes(R.string.ui_settings_storage_clear_dialog_confirm, composer);
            // Shifting by 15 moves onDismiss's bits (0x70) into the 0x380000 slot and onConfirm's
            // bits (0x180) into the 0x1c00000 slot. These are the seventh and eighth parameters of
            // LabeledCardSection, where the same two callbacks are passed again. dirty & 0x70
            // keeps onDismiss in the second slot, and the literal 6 fills the first slot for the
            // constant true.
            int shifted = dirty << 15;
            ComposeUtils.LabeledCardSection(true, onDismiss, title, text, cancel, confirm, onDismiss, onConfirm, null,
                    false, composer, dirty & 0x70 | 6 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new DialogRestartLambda(storageClearState, onDismiss, onConfirm, changed, 1);
        scope.composition = restart;
    }

    /**
     * Renders the model configuration form inside a section header. All nine parameters are
     * tracked for changes.
     */
    public static final void ScaffoldPage(ConfigState configState, ConfigurePagePolicy configurePagePolicy,
            ChangeHandler changeHandler, Function1 onApiKeyChanged, Function1 onApiKeyCleared, Function1 onModelChanged,
            Function1 onModelSelectorRequested, Function0 onModelSelectorDismissed, Function0 onClose,
            Composer composer, int changed) {
        composer.startRestartGroup(-1785092357);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(configState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(configurePagePolicy) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(changeHandler) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onApiKeyChanged) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onApiKeyCleared) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onModelChanged) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onModelSelectorRequested) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onModelSelectorDismissed) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onClose) ? 67108864 : 33554432;
        }
        // 0x2492493 covers bit 0 plus the low bit of all nine parameter slots. 38347922
        // (0x2492492) means every parameter is unchanged.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // onAction is read from changeHandler here, so the form receives the handler's action
            // as a separate argument.
            Function0 onAction = changeHandler.onAction;
            ComposeHelpers.renderSectionHeader(null, null,
                    MiscUtils.rememberComposableLambda(-2072007220,
                            new ConfigureFormContent(changeHandler, configState, onModelSelectorRequested,
                                    onModelSelectorDismissed, onModelChanged, configurePagePolicy, onApiKeyCleared,
                                    onAction, onApiKeyChanged, onClose),
                            composer),
                    composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new ConfigureUpdateLambda(configState, configurePagePolicy, changeHandler,
                    onApiKeyChanged, onApiKeyCleared, onModelChanged, onModelSelectorRequested,
                    onModelSelectorDismissed, onClose, changed, 1);
        }
    }

    /**
     * Renders a load or clear failure message for storage in the theme's body style and onSurface
     * color.
     */
    public static final void StorageErrorText(ErrorState2 error, Composer composer, int changed) {
        composer.startRestartGroup(-978156401);
        int dirty = changed | (composer.changed(error) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean loadFailed = error instanceof LoadFailedState;
            // A null message becomes an empty format argument instead of the text "null".
            String fallback = "";
            String text;
            if (loadFailed) {
                composer.startReplaceGroup(589541477);
                String message = ((LoadFailedState) error).message;
                text = ComposeUtils3.getFormattedString(R.string.ui_settings_storage_error_load_failed,
                        new Object[]{message != null ? message : fallback}, composer);
                composer.endReplaceGroup(false);
            } else {
                // Only LoadFailedState and ClearFailedState are accepted. Any other value,
                // including null, throws.
                if (!(error instanceof ClearFailedState)) {
                    throw CodeHelpers.noWhenBranch(composer, 589539820, false);
                }
                composer.startReplaceGroup(589546758);
                String message = ((ClearFailedState) error).message;
                text = ComposeUtils3.getFormattedString(R.string.ui_settings_storage_error_clear_failed,
                        new Object[]{message != null ? message : fallback}, composer);
                composer.endReplaceGroup(false);
            }
            CompositionLocalKey themeKey = BooleanDefaultHolder.themeKey;
            // The theme is read twice: once for the text style and once for the onSurface color.
            TextStyle textStyle = ((ThemeState) composer.consume(themeKey)).typography.textStyle;
            TextComponents.Text(text, null, ((ThemeState) composer.consume(themeKey)).colors.onSurface, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new DispatchLambda2(changed, 6, error);
        }
    }

    /**
     * Like ScaffoldPage, with fewer callbacks, an enabled flag, and an onClose that may be left at
     * its default.
     */
    public static final void OptionalScaffoldPage(ConfigState configState, boolean enabled, ChangeHandler changeHandler,
            Function1 onApiKeyChanged, Function1 onModelSelectorRequested, Function0 onClose, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-2135156768);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(configState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(changeHandler) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onApiKeyChanged) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onModelSelectorRequested) ? 16384 : 8192;
        }
        // Bit 0x20 of the defaults mask means onClose was left at its default.
        int closeDefaulted = defaults & 0x20;
        Function0 close;
        if (closeDefaulted != 0) {
            // 0x30000 sets the low bit of onClose's slot (0x10000). A defaulted onClose therefore
            // counts as unchanged and never forces the body to run.
            dirty |= 0x30000;
            close = onClose;
        } else if ((0x30000 & changed) == 0) {
            close = onClose;
            dirty |= composer.changedInstance(onClose) ? 131072 : 65536;
        } else {
            close = onClose;
        }
        // 0x12493 covers bit 0 plus the low bit of six slots. 74898 (0x12492) means every
        // parameter is unchanged.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (closeDefaulted != 0) {
                // A defaulted onClose becomes null, so the form gets no close callback.
                close = null;
            }
            ComposeHelpers.renderSectionHeader(null, null,
                    MiscUtils.rememberComposableLambda(395220017,
                            new ConfigureFormContentLambda(enabled, changeHandler, configState, onApiKeyChanged, close,
                                    onModelSelectorRequested),
                            composer),
                    composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives both the resolved close callback and the defaults mask,
            // so a rerun applies the same default.
            scope.composition = new ContentUpdateLambda(configState, enabled, changeHandler, onApiKeyChanged,
                    onModelSelectorRequested, close, changed, defaults);
        }
    }
}
