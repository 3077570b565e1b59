package com.elsalix.zafiro.app.ui.content;

import unnamed.ToggleEnabledEvent;
import android.content.Context;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.DeleteTarget;
import com.elsalix.zafiro.app.ui.model.PendingImport;
import com.elsalix.zafiro.app.ui.model.SettingsError;
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent;
import com.elsalix.zafiro.app.ui.model.SkillSettingsState;
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import unnamed.SkillDetailPage;
import unnamed.SkillEntry;
import unnamed.TitleBarAction;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;

public final class SkillScreens {
    public static final void deleteSkillDialog(DeleteTarget target, Function0 function, Function0 function1, Composer composer, int flags) {
        composer.startRestartGroup(802576283);
        int dirty = flags | (composer.changed(target) ? 4 : 2) | (composer.changedInstance(function) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128);
        boolean visible = true;
        // The mask 0x93 covers bit 0 and the low two bits of each of the three slots. 146 = 2 + 16
        // + 128: every argument reported unchanged and no forced run.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // A null target hides the dialog rather than leaving it out of the composition.
            if (target == null) {
                visible = false;
            }
            String title = StringResources_androidKt.stringResource(R.string.skill_delete_dialog_title, composer, 0);
            String name;
            if (target != null) {
                name = target.title;
            } else {
                name = null;
            }
            // The format argument is never null; a null target formats with an empty name.
            String text = StringResources_androidKt.stringResource(R.string.skill_delete_dialog_text, new Object[]{name == null ? "" : name}, composer, 0);
            String cancelLabel = StringResources_androidKt.stringResource(R.string.delete_dialog_cancel, composer, 0);
            String confirmLabel = StringResources_androidKt.stringResource(R.string.delete_dialog_confirm, composer, 0);
            // 0x70 keeps function in slot 1, its second-argument position. The << 15 moves
            // function's slot 1 to slot 6 (0x380000) and function1's slot 2 to slot 7 (0x1c00000),
            // matching the seventh and eighth arguments.
            int shiftedDirty = dirty << 15;
            SettingsPageParts.confirmDialog(visible, function, title, text, cancelLabel, confirmLabel, function, function1, composer,
                    dirty & 0x70 | 0x380000 & shiftedDirty | shiftedDirty & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> {
                deleteSkillDialog(target, function, function1, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void skillDetailContent(SkillDetailPage page, Function0 function, Composer composer, int flags) {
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
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            SkillSettingsViewModel viewModel = skillsViewModel(composer);
            Object empty = Composer.Companion.getEmpty();
            State uiState = SnapshotStateKt.collectAsState(viewModel.getStateHolder(), null, composer, 0, 1);
            boolean modelInstanceChanged = composer.changedInstance(viewModel);
            Object rememberedAction3 = composer.rememberedValue();
            if (modelInstanceChanged || rememberedAction3 == empty) {
                rememberedAction3 = intentAction(viewModel, SkillSettingsIntent.RequestDelete.INSTANCE);
                composer.updateRememberedValue(rememberedAction3);
            }
            Function0 function3 = (Function0) rememberedAction3;
            boolean callbackMatched = true;
            SettingsPageParts.detailScaffold(false, function3,
                    ComposableLambdaKt.rememberComposableLambda(-1725725703, true, (Function2) (c, i) -> {
                        Composer inner = (Composer) c;
                        if (inner.shouldExecute((((Integer) i) & 3) != 2, ((Integer) i) & 1)) {
                            SkillSettingsState state = (SkillSettingsState) uiState.getValue();
                            SkillEditorPage(state, (Function1) content -> {
                                viewModel.sendIntent(new SkillSettingsIntent.UpdateContent((String) content));
                                return Unit.INSTANCE;
                            }, intentAction(viewModel, SkillSettingsIntent.Save.INSTANCE), inner, 0);
                            deleteSkillDialog(state.pendingDelete,
                                    intentAction(viewModel, SkillSettingsIntent.DismissDelete.INSTANCE),
                                    intentAction(viewModel, SkillSettingsIntent.ConfirmDelete.INSTANCE), inner, 0);
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 0);
            String skillKey = page.skillId;
            // (dirty & 0xe) == 4 means the caller reported page changed. With bit 3 set, the
            // instance is compared here instead. The effect itself is keyed on skillKey.
            boolean loadChanged = composer.changedInstance(viewModel) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(page));
            Object rememberedLoad = composer.rememberedValue();
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = SkillEffects.detailLoadEffect(viewModel, page);
                composer.updateRememberedValue(rememberedLoad);
            }
            EffectsKt.LaunchedEffect(skillKey, (Function2) rememberedLoad, composer, 0);
            // (dirty & 0x70) == 32 means function was reported changed. The collector stays keyed
            // on viewModel and calls the latest callback through an updated state.
            State latestFunction = SnapshotStateKt.rememberUpdatedState(function, composer, 0);
            boolean eventsChanged = composer.changedInstance(viewModel) | ((dirty & 0x70) != 32 ? false : callbackMatched);
            Object rememberedEvents = composer.rememberedValue();
            if (eventsChanged || rememberedEvents == empty) {
                rememberedEvents = SkillEffects.detailEventsEffect(viewModel,
                        (Function0) () -> ((Function0) latestFunction.getValue()).invoke());
                composer.updateRememberedValue(rememberedEvents);
            }
            EffectsKt.LaunchedEffect(viewModel, (Function2) rememberedEvents, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> {
                skillDetailContent(page, function, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows the skill editor. Save is enabled only when the name is not blank, the draft loaded
     * without error, and no save or delete is running.
     */
    public static final void SkillEditorPage(SkillSettingsState state, Function1 onNameChange, Function0 onSave,
            Composer composer, int changed) {
        composer.startRestartGroup(-1181473143);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2)
                | (composer.changedInstance(onNameChange) ? 32 : 16) | (composer.changedInstance(onSave) ? 256 : 128);
        // 0x93 is bit 0 plus the low bit of each of the three slots. A value of 146 means all
        // three parameters are unchanged and nothing is forced.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            SettingsError error = state.error;
            // A load failure disables saving even with a valid name, so a draft that never loaded
            // cannot be written back.
            boolean valid = !StringsKt.isBlank(state.detail.title) && !(error instanceof SettingsError.LoadFailed);
            String description = StringResources_androidKt.stringResource(R.string.skill_editor_description, composer, 0);
            String source = state.detail.content;
            boolean canSave = valid && !state.isSaving;
            String saveLabel = StringResources_androidKt.stringResource(R.string.skill_save_action, composer, 0);
            boolean saving = state.isSaving;
            String errorText;
            // Every error variant is shown as a formatted template around a message. A variant
            // without its own message falls back to a default string resource.
            if (error == null) {
                composer.startReplaceGroup(-2140314441);
                composer.endReplaceGroup();
                errorText = null;
            } else if (error instanceof SettingsError.LoadFailed) {
                composer.startReplaceGroup(-761777425);
                SettingsError.LoadFailed loadFailed = (SettingsError.LoadFailed) error;
                String message = loadFailed.reason;
                if (message == null) {
                    composer.startReplaceGroup(-761774615);
                    message = StringResources_androidKt.stringResource(loadFailed.titleResId, composer, 0);
                } else {
                    composer.startReplaceGroup(-761775142);
                }
                composer.endReplaceGroup();
                errorText = StringResources_androidKt.stringResource(R.string.skill_error_load_failed,
                        new Object[]{message}, composer, 0);
                composer.endReplaceGroup();
            } else if (error instanceof SettingsError.SaveFailed) {
                composer.startReplaceGroup(-761771633);
                String message = ((SettingsError.SaveFailed) error).reason;
                if (message == null) {
                    message = groupedString(composer, -761768823, R.string.error_skill_save_failed);
                } else {
                    composer.startReplaceGroup(-761769350);
                    composer.endReplaceGroup();
                }
                errorText = StringResources_androidKt.stringResource(R.string.skill_error_save_failed,
                        new Object[]{message}, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Only LoadFailed, SaveFailed and DeleteFailed are handled. Any other error
                // subtype throws here.
                if (!(error instanceof SettingsError.DeleteFailed)) {
                    composer.startReplaceGroup(-761779471);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(-761765775);
                String message = ((SettingsError.DeleteFailed) error).reason;
                if (message == null) {
                    message = groupedString(composer, -761762903, R.string.error_skill_delete_failed);
                } else {
                    composer.startReplaceGroup(-761763430);
                    composer.endReplaceGroup();
                }
                errorText = StringResources_androidKt.stringResource(R.string.skill_error_delete_failed,
                        new Object[]{message}, composer, 0);
                composer.endReplaceGroup();
            }
            SettingsPageParts.skillEditor(description, source, canSave, onNameChange, saveLabel, onSave, null, saving,
                    errorText, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                SkillEditorPage(state, onNameChange, onSave, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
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
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            SkillSettingsViewModel skillsViewModel = skillsViewModel(composer);
            Object empty = Composer.Companion.getEmpty();
            State uiState = SnapshotStateKt.collectAsState(skillsViewModel.getStateHolder(), null, composer, 0, 1);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean effectChanged = composer.changedInstance(skillsViewModel);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = SkillEffects.loadSkillsEffect(skillsViewModel);
                composer.updateRememberedValue(effect);
            }
            Function2 loadEffect = (Function2) effect;
            // Keyed on a constant, so the load runs once when this enters composition, not on
            // recomposition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, loadEffect, composer, 6);
            ActivityResultContracts.OpenDocumentTree importContract = new ActivityResultContracts.OpenDocumentTree();
            // The import result handler captures both the context and the view model, so a change
            // to either rebuilds it.
            boolean resultHandlerChanged = composer.changedInstance(context) | composer.changedInstance(skillsViewModel);
            Object resultHandler = composer.rememberedValue();
            if (resultHandlerChanged || resultHandler == empty) {
                resultHandler = SkillEffects.importResultHandler(context, skillsViewModel);
                composer.updateRememberedValue(resultHandler);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(importContract,
                    (Function1) resultHandler, composer, 0);
            Object fabConfig = composer.rememberedValue();
            // This is remembered with no invalidation inputs. The button keeps the launcher
            // captured on the first composition.
            if (fabConfig == empty) {
                fabConfig = new TopBarConfig(null, null, null, null,
                        new TitleBarAction(AddKt.getAdd(Icons.Filled.INSTANCE), () -> {
                            launcher.launch(null);
                            return Unit.INSTANCE;
                        }, "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(fabConfig);
            }
            TopBarHost.configure((TopBarConfig) fabConfig, composer, 0);
            PendingImport conflict = ((SkillSettingsState) uiState.getValue()).pendingImport;
            // The conflict dialog is shown only while the state holds a pending conflict. Its
            // distinct group keys keep the dialog's slots separate from the no-dialog branch.
            if (conflict != null) {
                composer.startReplaceGroup(292677823);
                String title = StringResources_androidKt.stringResource(R.string.skill_import_conflict_title, composer, 0);
                String text = StringResources_androidKt.stringResource(R.string.skill_import_conflict_text,
                        new Object[]{conflict.targetName}, composer, 0);
                String overwriteLabel = StringResources_androidKt.stringResource(R.string.skill_import_overwrite, composer, 0);
                String cancelLabel = StringResources_androidKt.stringResource(R.string.skill_import_cancel, composer, 0);
                // Both conflict actions depend on the specific conflict. A new conflict object
                // rebuilds them, while dismiss depends only on the view model.
                boolean primaryChanged = composer.changedInstance(skillsViewModel) | composer.changedInstance(conflict);
                Object primary = composer.rememberedValue();
                if (primaryChanged || primary == empty) {
                    primary = intentAction(skillsViewModel, SkillSettingsIntent.ClearError.INSTANCE);
                    composer.updateRememberedValue(primary);
                }
                Function0 primaryAction = (Function0) primary;
                boolean secondaryChanged = composer.changedInstance(skillsViewModel)
                        | composer.changedInstance(conflict);
                Object secondary = composer.rememberedValue();
                if (secondaryChanged || secondary == empty) {
                    secondary = intentAction(skillsViewModel, SkillSettingsIntent.ConfirmImport.INSTANCE);
                    composer.updateRememberedValue(secondary);
                }
                Function0 secondaryAction = (Function0) secondary;
                boolean dismissChanged = composer.changedInstance(skillsViewModel);
                Object dismiss = composer.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    dismiss = intentAction(skillsViewModel, SkillSettingsIntent.ClearError.INSTANCE);
                    composer.updateRememberedValue(dismiss);
                }
                SettingsPageParts.confirmDialog(true, primaryAction, title, text, cancelLabel, overwriteLabel,
                        (Function0) dismiss, secondaryAction, composer, 6);
            } else {
                composer.startReplaceGroup(288528349);
            }
            composer.endReplaceGroup();
            // State is read again here rather than reusing the earlier read, so the screen gets
            // the current value.
            SkillSettingsState value = (SkillSettingsState) uiState.getValue();
            boolean eventHandlerChanged = composer.changedInstance(skillsViewModel);
            Object eventHandler = composer.rememberedValue();
            if (eventHandlerChanged || eventHandler == empty) {
                eventHandler = (Function2) (id, enabled) -> {
                    skillsViewModel.sendIntent(new ToggleEnabledEvent((String) id, (Boolean) enabled));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(eventHandler);
            }
            // dirty << 3 & 0x70 moves onNavigate's status from bits 1 to 3 to bits 4 to 6, the
            // callee's second argument slot.
            SkillContent(value, (Function2) eventHandler, onNavigate, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                SkillsSettingsContent(onNavigate, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows skills as switch rows, a loading row, or nothing. The header text comes from the error
     * state, or from the loading and empty flags when there is no error.
     */
    public static final void SkillContent(SkillSettingsState skillUiState, Function2 onToggle, Function2 onAction,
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
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            List skills = skillUiState.skills;
            boolean loading = skillUiState.isLoading;
            // A loading row while loading, else one switch row a skill; switches are off while
            // an import runs.
            ArrayList names = new ArrayList<>();
            ArrayList descriptions = new ArrayList<>();
            ArrayList enabledFlags = new ArrayList<>();
            for (SkillEntry skillItem : (List<SkillEntry>) skills) {
                names.add(skillItem.name);
                descriptions.add(skillItem.description);
                enabledFlags.add(skillItem.enabled);
            }
            SettingsError error = skillUiState.error;
            String text;
            if (error instanceof SettingsError.LoadFailed) {
                composer.startReplaceGroup(782065036);
                SettingsError.LoadFailed loadFailed = (SettingsError.LoadFailed) error;
                String message = loadFailed.reason;
                // Both branches open a group with a distinct key. This keeps the slot layout
                // aligned when the message flips between null and present.
                if (message == null) {
                    composer.startReplaceGroup(782067846);
                    message = StringResources_androidKt.stringResource(loadFailed.titleResId, composer, 0);
                } else {
                    composer.startReplaceGroup(782067319);
                }
                composer.endReplaceGroup();
                text = StringResources_androidKt.stringResource(R.string.skill_error_load_failed, new Object[]{message}, composer, 0);
                composer.endReplaceGroup();
            } else if (error instanceof SettingsError.SaveFailed) {
                composer.startReplaceGroup(782070828);
                String message = ((SettingsError.SaveFailed) error).reason;
                if (message == null) {
                    // A null message falls back to a fixed string resource, which is then used as
                    // the argument of the save-failed format.
                    message = groupedString(composer, 782073638, R.string.error_skill_save_failed);
                } else {
                    composer.startReplaceGroup(782073111);
                    composer.endReplaceGroup();
                }
                text = StringResources_androidKt.stringResource(R.string.skill_error_save_failed, new Object[]{message}, composer, 0);
                composer.endReplaceGroup();
            } else if (error instanceof SettingsError.DeleteFailed) {
                composer.startReplaceGroup(782076686);
                String message = ((SettingsError.DeleteFailed) error).reason;
                if (message == null) {
                    message = groupedString(composer, 782079558, R.string.error_skill_delete_failed);
                } else {
                    composer.startReplaceGroup(782079031);
                    composer.endReplaceGroup();
                }
                text = StringResources_androidKt.stringResource(R.string.skill_error_delete_failed, new Object[]{message},
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                // A null error means no error. Any other unlisted SkillState subtype throws, so a
                // new subtype needs its own branch here.
                if (error != null) {
                    composer.startReplaceGroup(782063094);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(782081812);
                // Loading and a non-empty list both show the page description, but under different
                // group keys.
                text = loading
                        ? groupedString(composer, 782082898, R.string.skill_page_description)
                        : skills.isEmpty()
                        ? groupedString(composer, 782085671, R.string.skill_empty)
                        : groupedString(composer, 782087506, R.string.skill_page_description);
                composer.endReplaceGroup();
            }
            // The handler is rebuilt when the skills list instance changes or when onToggle or
            // onAction was reported changed (32 and 256 are their "changed" values).
            boolean handlerInvalid = composer.changedInstance(skills) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
            Object handler = composer.rememberedValue();
            if (handlerInvalid || handler == Composer.Companion.getEmpty()) {
                // A click opens the skill at that position.
                handler = (Function1) index -> {
                    SkillEntry skill = (SkillEntry) skills.get((Integer) index);
                    onAction.invoke(skill.id, skill.name);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(handler);
            }
            SettingsPageParts.ruleList(text, loading ? StringResources_androidKt.stringResource(R.string.skill_loading, composer, 0) : null,
                    loading ? new ArrayList<>() : names, descriptions, enabledFlags, !skillUiState.isImporting,
                    (Function1) handler, (Function2) (index, enabled) -> {
                        onToggle.invoke(((SkillEntry) skills.get((Integer) index)).id, enabled);
                        return Unit.INSTANCE;
                    }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                SkillContent(skillUiState, onToggle, onAction, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static SkillSettingsViewModel skillsViewModel(Composer composer) {
        // Resolves the view model from the current store owner.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return ViewModelKt.viewModel(SkillSettingsViewModel.class, owner, null, null, extras, composer, 0, 0);
    }

    private static Function0 intentAction(SkillSettingsViewModel viewModel, SkillSettingsIntent intent) {
        return () -> {
            viewModel.sendIntent(intent);
            return Unit.INSTANCE;
        };
    }

    private static String groupedString(Composer composer, int key, int id) {
        composer.startReplaceGroup(key);
        String value = StringResources_androidKt.stringResource(id, composer, 0);
        composer.endReplaceGroup();
        return value;
    }
}
