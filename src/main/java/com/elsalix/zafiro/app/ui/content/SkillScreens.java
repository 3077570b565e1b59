package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import unnamed.ComposeErrors;
import unnamed.DefaultExtrasOwner;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptyModelExtras;
import unnamed.ExtrasSource;
import unnamed.ModelExtras;
import unnamed.ModelStore;
import unnamed.StoreOwnerLocals;
import unnamed.StringChecks;
import unnamed.StringResources;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import java.util.List;
import kotlin.collections.EmptyList;
import unnamed.Strings;
import unnamed.SettingsSection;
import unnamed.StateHolder;
import unnamed.CollectionMapper;
import unnamed.SettingsList;
import unnamed.ComposeUtils2;
import unnamed.CreationExtras;
import unnamed.Composer;
import unnamed.ViewModelProvider;
import unnamed.RecomposeScope;
import unnamed.DefaultPoolHolder;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.ReflectionFactory;
import unnamed.CodeHelpers;
import unnamed.ConfirmDialogs;
import unnamed.ViewModelFactory;
import unnamed.ZafiroContentLambda;
import unnamed.ExtrasOwner;
import unnamed.ComposeUtils;
import unnamed.SystemModeIcon;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel;
import unnamed.ComposerDefaults;
import unnamed.ComposerHandle;
import unnamed.DependencyScope;
import unnamed.ModelBase;
import unnamed.ModelProvider;
import unnamed.ModelSupport;
import unnamed.MutableValueState;
import unnamed.ProviderDefaults;
import unnamed.RestartScopeHandle;
import unnamed.SkillDeleteTarget;
import unnamed.SkillDetailBody;
import unnamed.SkillDetailPage;
import unnamed.SkillModelAction;
import unnamed.SkillStateAction;
import unnamed.StoreOwner;
import unnamed.SwitchableFunction2;
import unnamed.UnitValue;
import unnamed.ActionButtonSpec;
import unnamed.CollectionSizes;
import unnamed.ComposerConstants;
import unnamed.DefaultExtrasProvider;
import unnamed.DeleteFailed;
import unnamed.EmptyCreationExtras;
import unnamed.FabConfig;
import unnamed.FabHost;
import unnamed.IconsFactory;
import unnamed.ImportConflictActions;
import unnamed.LaunchImportAction;
import unnamed.LoadFailed;
import unnamed.ResultLauncher;
import unnamed.SaveFailed;
import unnamed.SettingsSupport;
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
import unnamed.ViewModelLocals;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;
import unnamed.SettingsItemHandler;
import unnamed.SettingsTextItem;
import unnamed.SkillItem;
import unnamed.SkillRestartLambda;
import unnamed.SkillState;
import unnamed.SkillSwitchItem;
import unnamed.SkillUiState;

public final class SkillScreens {
    public static final void deleteSkillDialog(SkillDeleteTarget target, Function0 function, Function0 function1, ComposerHandle composer, int flags) {
        composer.startRestartGroup(802576283);
        int dirty = flags | (composer.changed(target) ? 4 : 2) | (composer.changedInstance(function) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128);
        boolean visible = true;
        // The mask 0x93 covers bit 0 and the low two bits of each of the three slots. 146 = 2 + 16
        // + 128: every argument reported unchanged and no forced run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // A null target hides the dialog rather than leaving it out of the composition.
            if (target == null) {
                visible = false;
            }
            String title = ComposeUtils3.getStringRes(R.string.skill_delete_dialog_title, composer);
            String name;
            if (target != null) {
                name = target.name;
            } else {
                name = null;
            }
            // The format argument is never null; a null target formats with an empty name.
            String text = ComposeUtils3.getFormattedString(R.string.skill_delete_dialog_text, new Object[]{name == null ? "" : name}, composer);
            String cancelLabel = ComposeUtils3.getStringRes(R.string.delete_dialog_cancel, composer);
            String confirmLabel = ComposeUtils3.getStringRes(R.string.delete_dialog_confirm, composer);
            // 0x70 keeps function in slot 1, its second-argument position. The << 15 moves
            // function's slot 1 to slot 6 (0x380000) and function1's slot 2 to slot 7 (0x1c00000),
            // matching the seventh and eighth arguments.
            int shiftedDirty = dirty << 15;
            ComposeUtils.LabeledCardSection(visible, function, title, text, cancelLabel, confirmLabel, function, function1, null, false, composer,
                    dirty & 0x70 | 0x380000 & shiftedDirty | shiftedDirty & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new ZafiroContentLambda(target, function, function1, flags, 22);
        }
    }

    public static final void skillDetailContent(SkillDetailPage page, Function0 function, ComposerHandle composer, int flags) {
        page.getClass();
        function.getClass();
        composer.startRestartGroup(305917408);
        int partialDirty;
        // A caller that already knows page's state sets bits 1-2. Otherwise it is compared here,
        // by instance when bit 3 is set and by equality when it is clear.
        if ((flags & 6) == 0) {
            partialDirty = (((flags & 8) == 0 ? composer.changed(page) : composer.changedInstance(page)) ? 4 : 2) | flags;
        } else {
            partialDirty = flags;
        }
        int dirty = (flags & 0x30) == 0 ? partialDirty | (composer.changedInstance(function) ? 32 : 16) : partialDirty;
        // 18 = 2 + 16: both page and function reported unchanged, with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Resolve the view model from the current store owner, keyed by its class name
            StoreOwner owner = (StoreOwner) composer.consume(StoreOwnerLocals.OWNER);
            // The key is the class name alone with no per-page part, so every skill page under the
            // same owner resolves with the same key.
            Object name = SkillSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(name) | composer.changed(null);
            // Remembered values are read back by position within this group. Every
            // rememberedValue/updateRememberedValue pair below must keep its order, because
            // inserting or removing one shifts all later slots.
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
            // The model is looked up again only when the owner, key or scope changes; otherwise
            // the remembered instance is reused across recompositions.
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
                rememberedModel = ModelSupport.resolveModel(ProviderDefaults.INSTANCE, SkillSettingsViewModel.class, provider, modelKey, composer);
            }
            SkillSettingsViewModel viewModel = (SkillSettingsViewModel) (ModelBase) rememberedModel;
            MutableValueState uiState = androidx.compose.runtime.g.a(viewModel.getStateHolder(), composer);
            boolean stateChanged = composer.changed(uiState);
            Object rememberedAction1 = composer.rememberedValue();
            // Each action is rebuilt only when the object it captures (uiState or viewModel)
            // changes, so callees receive the same lambda across recompositions.
            if (stateChanged || rememberedAction1 == empty) {
                rememberedAction1 = new SkillStateAction(uiState, 19);
                composer.updateRememberedValue(rememberedAction1);
            }
            Function0 function1 = (Function0) rememberedAction1;
            boolean stateChanged2 = composer.changed(uiState);
            Object rememberedAction2 = composer.rememberedValue();
            if (stateChanged2 || rememberedAction2 == empty) {
                rememberedAction2 = new SkillStateAction(uiState, 20);
                composer.updateRememberedValue(rememberedAction2);
            }
            Function0 function2 = (Function0) rememberedAction2;
            boolean modelInstanceChanged = composer.changedInstance(viewModel);
            Object rememberedAction3 = composer.rememberedValue();
            if (modelInstanceChanged || rememberedAction3 == empty) {
                rememberedAction3 = new SkillModelAction(viewModel, 1);
                composer.updateRememberedValue(rememberedAction3);
            }
            Function0 function3 = (Function0) rememberedAction3;
            boolean stateChanged3 = composer.changed(uiState);
            Object rememberedAction4 = composer.rememberedValue();
            if (stateChanged3 || rememberedAction4 == empty) {
                rememberedAction4 = new SkillStateAction(uiState, 21);
                composer.updateRememberedValue(rememberedAction4);
            }
            Function0 function4 = (Function0) rememberedAction4;
            boolean modelInstanceChanged2 = composer.changedInstance(viewModel);
            Object rememberedAction5 = composer.rememberedValue();
            if (modelInstanceChanged2 || rememberedAction5 == empty) {
                rememberedAction5 = new SkillModelAction(viewModel, 2);
                composer.updateRememberedValue(rememberedAction5);
            }
            Function0 function5 = (Function0) rememberedAction5;
            androidx.compose.runtime.internal.a body = ComposableLambdas.remember(-1725725703, new SkillDetailBody(viewModel, 23, uiState), composer);
            boolean callbackMatched = true;
            // 0x6000006 puts a fixed value in the first and ninth arguments' slots. dirty << 3 &
            // 0x380 moves function from slot 1 to slot 2, its position here. The trailing 32 sets
            // bit 5, the position of the null sixth argument.
            SystemModeIcon.render(false, function1, function, function2, function3, null, function4, function5, body, composer,
                    0x6000006 | dirty << 3 & 0x380, 32);
            String skillKey = page.skillKey;
            // (dirty & 0xe) == 4 means the caller reported page changed. With bit 3 set, the
            // instance is compared here instead. The effect itself is keyed on skillKey.
            boolean loadChanged = composer.changedInstance(viewModel) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(page));
            Object rememberedLoad = composer.rememberedValue();
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = new SkillDetailContentKt$SkillDetailContent$7$1(viewModel, page, null);
                composer.updateRememberedValue(rememberedLoad);
            }
            ComposeHelpers.rememberEffect(composer, skillKey, (Function2) rememberedLoad);
            // (dirty & 0x70) == 32 means function was reported changed, so the collector is
            // rebuilt with the new callback while staying keyed on viewModel.
            boolean eventsChanged = composer.changedInstance(viewModel) | ((dirty & 0x70) != 32 ? false : callbackMatched);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsChanged || rememberedEvents == empty) {
                rememberedEvents = new SkillDetailContentKt$SkillDetailContent$8$1(viewModel, function, null);
                composer.updateRememberedValue(rememberedEvents);
            }
            ComposeHelpers.rememberEffect(composer, viewModel, (Function2) rememberedEvents);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScopeHandle restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.composition = new SwitchableFunction2(page, function, flags, 0);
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
}
