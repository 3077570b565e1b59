package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.DefaultExtrasOwner;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.StringResources;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import java.util.List;
import kotlin.collections.EmptyList;
import unnamed.Strings;
import unnamed.SettingsSection;
import unnamed.ViewModelHolder;
import unnamed.ViewModelOwner;
import unnamed.StateHolder;
import unnamed.Unit;
import unnamed.CollectionMapper;
import unnamed.ComposerMarker;
import unnamed.SettingsList;
import unnamed.ComposeUtils2;
import unnamed.EmptyContext;
import unnamed.CreationExtras;
import unnamed.Composer;
import unnamed.ViewModelProvider;
import unnamed.RecomposeScope;
import unnamed.DefaultPoolHolder;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.ViewModelInfo;
import unnamed.SettingsItem;
import unnamed.ReflectionFactory;
import unnamed.CodeHelpers;
import unnamed.LocalViewModelStoreOwner;
import unnamed.LiquidInteractiveStyle;
import unnamed.ViewModelFactory;
import unnamed.ExtrasOwner;
import com.elsalix.zafiro.app.ui.model.BuiltinToolGroupDetailViewModel;
import unnamed.BuiltinToolItem;
import unnamed.CollectionSizes;
import unnamed.ComposerConstants;
import unnamed.DefaultExtrasProvider;
import unnamed.EmptyCreationExtras;
import unnamed.ListOps;
import unnamed.Lists;
import unnamed.PromptsStringRes;
import unnamed.SearchResult;
import unnamed.SettingsSupport;
import unnamed.SettingsToggleItem;
import unnamed.StringResProvider;
import unnamed.Tool;
import unnamed.ToolGroupDetailState;
import unnamed.ToolGroupRestart;
import unnamed.ToolToggleHandler;
import unnamed.ViewModelLocals;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;
import com.elsalix.zafiro.app.ui.model.BuiltinToolSettingsViewModel;
import com.elsalix.zafiro.repo.BuiltinToolGroupMode;
import unnamed.BuiltinToolGroupUiItem;
import unnamed.BuiltinToolsActions;
import unnamed.BuiltinToolsUiState;
import unnamed.CollectionsKt;
import unnamed.ComposeUpdateLambda;
import unnamed.ScopeUpdateLambda;
import unnamed.SettingsItemHandler;

public final class BuiltinToolScreens {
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
}
