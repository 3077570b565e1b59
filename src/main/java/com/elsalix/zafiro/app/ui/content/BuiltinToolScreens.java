package com.elsalix.zafiro.app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.elsalix.zafiro.R;
import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import java.util.List;
import kotlin.collections.EmptyList;
import unnamed.BuiltinToolGroups;
import unnamed.BuiltinToolSettingsIntent;
import unnamed.BuiltinToolSettingsState;
import unnamed.ItemEnabledChanged;
import unnamed.SearchResult;
import unnamed.SettingClickEvent;
import unnamed.SettingToggleEvent;
import unnamed.SettingsEvent;
import unnamed.SettingsItem;
import unnamed.SettingsList;
import unnamed.SettingsListContentKt;
import unnamed.SettingsSection;
import unnamed.SwitchEntry;
import unnamed.Tool;
import com.elsalix.zafiro.app.ui.model.BuiltinToolGroupDetailViewModel;
import com.elsalix.zafiro.app.ui.model.BuiltinToolSettingsViewModel;
import com.elsalix.zafiro.repo.BuiltinToolGroupMode;
import unnamed.BuiltinToolGroupUiItem;

public final class BuiltinToolScreens {
    /**
     * Lists the built-in tools of one group with toggles backed by a view model looked up in the
     * current store owner.
     */
    public static final void ToolGroupDetailPage(BuiltinToolGroups.Group toolGroup, Function0 onBack, Function1 onToggle,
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
        if (composer.shouldExecute((dirty & 0x83) != 130, dirty & 1)) {
            // Resolves the view model from the current store owner.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            Object key = BuiltinToolGroupDetailViewModel.class.getName();
            // The key is the view model class name. It is re-remembered only when the key changes
            // or nothing was stored yet.
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String viewModelKey = (String) key;
            // A new owner or key forces a fresh lookup. Otherwise the remembered instance
            // is reused across recompositions.
            boolean viewModelChanged = composer.changed(owner) | composer.changed(viewModelKey);
            Object viewModel = composer.rememberedValue();
            if (viewModelChanged || viewModel == empty) {
                CreationExtras extras;
                // Creation extras come from the owner when it supplies defaults; otherwise an
                // empty set is used.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                viewModel = ViewModelKt.get(owner, JvmClassMappingKt.getKotlinClass(BuiltinToolGroupDetailViewModel.class),
                        viewModelKey, null, extras);
                composer.updateRememberedValue(viewModel);
            }
            BuiltinToolGroupDetailViewModel detailViewModel = (BuiltinToolGroupDetailViewModel) viewModel;
            State uiState = SnapshotStateKt.collectAsState(detailViewModel.getStateFlow(), null, composer, 0, 1);
            String groupId = toolGroup.getId();
            boolean viewModelInstanceChanged = composer.changedInstance(detailViewModel);
            // (dirty & 0xe) == 4 means slot 0 reported changed. With bit 3 set, identity is
            // checked directly instead.
            boolean effectChanged = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(toolGroup))
                    | viewModelInstanceChanged;
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = (Function2) (scope, continuation) -> BuiltinToolGroupDetailSelectKt.selectBuiltinToolGroup(detailViewModel,
                        toolGroup, (Continuation) continuation);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on groupId, so it restarts only when the group id changes, not
            // on every new lambda instance.
            EffectsKt.LaunchedEffect(groupId, (Function2) effect, composer, 0);
            SearchResult value = (SearchResult) uiState.getValue();
            boolean showToggles = value.getLoading();
            List tools = value.getAllTools();
            List sections = EmptyList.INSTANCE;
            // Sections are built only when toggles are not shown and there is at least one tool.
            // Otherwise the page shows just the description over an empty list.
            if (!showToggles && !tools.isEmpty()) {
                composer.startReplaceGroup(-323454202);
                SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
                composer.startReplaceGroup(-1534450537);
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tools, 10));
                for (Tool tool : (List<Tool>) tools) {
                    Number nameResId = null;
                    String label;
                    if (nameResId == null) {
                        composer.startReplaceGroup(-1352176742);
                        composer.endReplaceGroup();
                        label = null;
                    } else {
                        composer.startReplaceGroup(-1352176741);
                        label = StringResources_androidKt.stringResource(nameResId.intValue(), composer, 0);
                        composer.endReplaceGroup();
                    }
                    // A tool with no mapped string resource is labelled with its raw tool type.
                    if (label == null) {
                        label = tool.getId();
                    }
                    items.add(new SwitchEntry(tool.getId(), label, tool.getDescription(), tool.getChecked(),
                            !value.getSaving()));
                }
                composer.endReplaceGroup();
                List extraEntries = EmptyList.INSTANCE;
                // Only the dev_tools group gets the extra entry, appended after its tools.
                if (value.getQuery().equals("dev_tools")) {
                    composer.startReplaceGroup(-322784261);
                    extraEntries = CollectionsKt.listOf(new SettingsItem("custom-py-tools-entry",
                            StringResources_androidKt.stringResource(R.string.tool_custom_py_tools_entry, composer, 0),
                            StringResources_androidKt.stringResource(R.string.tool_custom_py_tools_entry_summary, composer, 0)));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-322393289);
                    composer.endReplaceGroup();
                }
                List sectionItems = CollectionsKt.plus(items, extraEntries);
                sections = CollectionsKt.listOf(new SettingsSection(null, layout, sectionItems));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-322305745);
                composer.endReplaceGroup();
            }
            SettingsList settingsList = new SettingsList(
                    StringResources_androidKt.stringResource(R.string.tool_page_description, composer, 0), sections);
            // (dirty & 0x380) == 256 means onToggle changed. Either that or a new view model
            // rebuilds the handler.
            boolean handlerChanged = composer.changedInstance(detailViewModel) | (dirty & 0x380) == 256;
            Object toggleHandler = composer.rememberedValue();
            if (handlerChanged || toggleHandler == empty) {
                // A switched tool is stored through the view model; the custom Python tools entry opens its page.
                toggleHandler = (Function1) event -> {
                    if (event instanceof SettingToggleEvent) {
                        detailViewModel.sendIntent(new ItemEnabledChanged(((SettingToggleEvent) event).getKey(), ((SettingToggleEvent) event).checked));
                    } else if (event instanceof SettingClickEvent && onToggle != null) {
                        onToggle.invoke(((SettingsEvent) event).getKey());
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(toggleHandler);
            }
            SettingsListContentKt.SettingsListContent(settingsList, Modifier.Companion, null, (Function1) toggleHandler, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                ToolGroupDetailPage(toolGroup, onBack, onToggle, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Obtains the built-in tool settings view model from the local store owner and renders its
     * state through BuiltinToolsList.
     */
    public static final void BuiltinToolsSettingsContent(Function1 onNavigate, Composer composer, int changed) {
        composer.startRestartGroup(-583883566);
        int dirty = (composer.changedInstance(onNavigate) ? 4 : 2) | changed;
        // With only onNavigate tracked, (dirty & 3) == 2 means onNavigate was reported unchanged
        // and bit 0 is clear, so the body may be skipped.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ViewModelStoreOwner holder = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            // The view model is stored under its class name.
            Object key = BuiltinToolSettingsViewModel.class.getName();
            boolean keyInvalid = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // DEFAULT_POOL marks a remembered slot that has never been filled. The key is
            // rewritten when the slot is empty or a tracked input changed.
            if (!keyInvalid && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String s = (String) key;
            boolean providerInvalid = composer.changed(holder) | composer.changed(s);
            Object viewModel = composer.rememberedValue();
            // The view model is looked up again only when the owner, the key or the factory
            // changed, or on the first pass.
            if (providerInvalid || viewModel == empty) {
                holder.getClass();
                CreationExtras creationExtras;
                // Owners without default extras get the empty extras.
                if (holder instanceof HasDefaultViewModelProviderFactory) {
                    creationExtras = ((HasDefaultViewModelProviderFactory) holder).getDefaultViewModelCreationExtras();
                } else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                s.getClass();
                viewModel = ViewModelKt.get(holder, JvmClassMappingKt.getKotlinClass(BuiltinToolSettingsViewModel.class),
                        s, null, creationExtras);
                composer.updateRememberedValue(viewModel);
            }
            BuiltinToolSettingsViewModel toolsViewModel = (BuiltinToolSettingsViewModel) viewModel;
            State uiState = SnapshotStateKt.collectAsState(toolsViewModel.getStateFlow(), null, composer, 0, 1);
            boolean effectInvalid = composer.changedInstance(toolsViewModel);
            Object effect = composer.rememberedValue();
            // The effect lambda is rebuilt only when the view model instance changes, so it always
            // captures the current view model.
            if (effectInvalid || effect == empty) {
                effect = (Function2) (scope, continuation) -> BuiltinToolsSettingsInitKt.initBuiltinToolsSettings(toolsViewModel, (Continuation) continuation);
                composer.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) effect, composer, 6);
            BuiltinToolSettingsState state = (BuiltinToolSettingsState) uiState.getValue();
            boolean groupActionInvalid = composer.changedInstance(toolsViewModel);
            Object groupAction = composer.rememberedValue();
            if (groupActionInvalid || groupAction == empty) {
                // Argument 0 builds the callback passed as onGroupAction.
                groupAction = (Function2) (id, enabled) -> {
                    toolsViewModel.sendIntent(new BuiltinToolSettingsIntent.SetGroupEnabled((String) id, (Boolean) enabled));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(groupAction);
            }
            Function2 onGroupAction = (Function2) groupAction;
            boolean toolActionInvalid = composer.changedInstance(toolsViewModel);
            Object toolAction = composer.rememberedValue();
            if (toolActionInvalid || toolAction == empty) {
                // Argument 1 builds the callback passed as onToolAction.
                toolAction = (Function2) (name, enabled) -> {
                    toolsViewModel.sendIntent(new BuiltinToolSettingsIntent.SetEnabled((String) name, (Boolean) enabled));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(toolAction);
            }
            // Shifting by 9 moves onNavigate's bits from slot 0 into BuiltinToolsList's fourth
            // slot. For example, 4 << 9 = 2048 (changed) and 2 << 9 = 1024 (unchanged).
            BuiltinToolsList(state, onGroupAction, (Function2) toolAction, onNavigate, composer, dirty << 9 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope reruns this function with the caller's original changed mask, not
            // the computed dirty mask.
            scope.updateScope((c, i) -> {
                BuiltinToolsSettingsContent(onNavigate, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds one grouped card with group rows first and tool rows after. The header text comes
     * from descriptionRes.
     */
    public static final void BuiltinToolsList(BuiltinToolSettingsState builtinToolsUiState, Function2 onGroupAction,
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
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer.startReplaceGroup(250471134);
            Iterable groups = builtinToolsUiState.getGroups();
            boolean readOnly = builtinToolsUiState.getLoading();
            int groupCount = CollectionsKt.collectionSizeOrDefault(groups, 10);
            ArrayList groupItems = new ArrayList<>(groupCount);
            for (BuiltinToolGroupUiItem group : (Iterable<BuiltinToolGroupUiItem>) groups) {
                boolean editable = !readOnly;
                BuiltinToolGroupMode mode = group.mode;
                int descriptionRes = group.summaryRes;
                int titleRes = group.titleRes;
                String id = group.id;
                // Ordinal 0 renders a toggle and ordinal 1 a plain entry. Any other
                // BuiltinToolGroupMode throws, so a new mode constant needs a branch here.
                int ordinal = mode.ordinal();
                Object settingsItem;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    composer.startReplaceGroup(-381727371);
                    // Group keys carry a "group:" prefix while tool rows use the bare tool name.
                    // The two cannot collide unless a tool name itself starts with "group:".
                    String key = "group:".concat(id);
                    String title = StringResources_androidKt.stringResource(titleRes, composer, 0);
                    String description = StringResources_androidKt.stringResource(descriptionRes, composer, 0);
                    settingsItem = new SettingsItem(key, title, description, null, null, editable);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-381736976);
                    String key = "group:".concat(id);
                    String title = StringResources_androidKt.stringResource(titleRes, composer, 0);
                    String description = StringResources_androidKt.stringResource(descriptionRes, composer, 0);
                    boolean enabled = group.checked;
                    settingsItem = new SwitchEntry(key, title, description, enabled, editable);
                    composer.endReplaceGroup();
                }
                groupItems.add(settingsItem);
            }
            composer.endReplaceGroup();
            Iterable tools = builtinToolsUiState.getTools();
            int toolCount = CollectionsKt.collectionSizeOrDefault(tools, 10);
            ArrayList toolItems = new ArrayList<>(toolCount);
            for (Tool tool : (Iterable<Tool>) tools) {
                String name = tool.getId();
                String description = tool.getDescription();
                boolean enabled = tool.getChecked();
                // A tool's name serves as both the row key and its title.
                toolItems.add(new SwitchEntry(name, name, description, enabled, !readOnly));
            }
            // Group rows always come before tool rows in the single section.
            List items = CollectionsKt.plus(groupItems, toolItems);
            String scenarioName = builtinToolsUiState.getErrorMessage();
            int descriptionRes = builtinToolsUiState.getMessageRes();
            String text;
            // Without an error, messageRes is read as a plain string. With one, it is formatted with
            // the error as its only argument, so that resource must accept one argument.
            if (scenarioName == null) {
                composer.startReplaceGroup(-396063198);
                text = StringResources_androidKt.stringResource(descriptionRes, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-396001539);
                text = StringResources_androidKt.stringResource(descriptionRes, new Object[]{scenarioName}, composer, 0);
                composer.endReplaceGroup();
            }
            List sections;
            // With no groups and no tools, no section is emitted and only the header text is
            // shown.
            if (!items.isEmpty()) {
                SettingsSectionLayout layout = SettingsSectionLayout.GroupedCard;
                sections = CollectionsKt.listOf(new SettingsSection(null, layout, items));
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
            if (handlerInvalid != 0 || handler == Composer.Companion.getEmpty()) {
                // Group rows carry a "group:" key: a switch switches the group, a tap opens it. Other
                // rows are tools.
                handler = (Function1) event -> {
                    String key = ((SettingsEvent) event).getKey();
                    if (key.startsWith("group:")) {
                        if (event instanceof SettingToggleEvent) {
                            onGroupAction.invoke(key.substring(6), ((SettingToggleEvent) event).checked);
                        } else if (onNavigate != null) {
                            onNavigate.invoke(key.substring(6));
                        }
                    } else if (event instanceof SettingToggleEvent) {
                        onToolAction.invoke(key, ((SettingToggleEvent) event).checked);
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(handler);
            }
            SettingsListContentKt.SettingsListContent(settingsList, Modifier.Companion, null, (Function1) handler, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                BuiltinToolsList(builtinToolsUiState, onGroupAction, onToolAction, onNavigate, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
