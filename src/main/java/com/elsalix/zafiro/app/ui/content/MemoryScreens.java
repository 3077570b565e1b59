package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ClassResolver;
import unnamed.ComposableLambdas;
import unnamed.ComposeSupport;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptyModelExtras;
import unnamed.ModelExtras;
import unnamed.ModelStore;
import unnamed.RestartScope;
import unnamed.StringResources;
import unnamed.UiComposer;
import unnamed.ViewModelHolder;
import unnamed.TopBarConfig;
import unnamed.AppIcons;
import unnamed.ConfirmDialogs;
import unnamed.ThemeLocals;
import unnamed.ThemeState;
import com.elsalix.uikit.dialog.DialogComposables;
import com.elsalix.zafiro.app.ui.model.MemorySettingsViewModel;
import unnamed.ActionButton;
import unnamed.BaseViewModel;
import unnamed.ColorLocal;
import unnamed.ColorValue;
import unnamed.ComposerErrors;
import unnamed.ComposerMarkers;
import unnamed.ContentColorLocals;
import unnamed.DiScope;
import unnamed.EffectKeys;
import unnamed.ExtrasOwner;
import unnamed.ExtrasProvider;
import unnamed.GroupRestarter;
import unnamed.IntLambda;
import unnamed.IntTextLambda;
import unnamed.ListContentLambda;
import unnamed.LocalProviders;
import unnamed.MemoryContentRestarter;
import unnamed.MemoryDeleteFailed;
import unnamed.MemoryEditDialogState;
import unnamed.MemoryEntry;
import unnamed.MemoryError;
import unnamed.MemoryInputAction;
import unnamed.MemoryLoadFailed;
import unnamed.MemorySaveFailed;
import unnamed.MemorySettingsAction;
import unnamed.MemoryUiState;
import unnamed.ModelFactory;
import unnamed.ModifierRoot;
import unnamed.ObservedState;
import unnamed.OwnerLocals;
import unnamed.PageLayouts;
import unnamed.PairStateLambda;
import unnamed.SettingsLayouts;
import unnamed.TaggedCallback;
import unnamed.TextAppearance;
import unnamed.TextComponents;
import unnamed.ThemeLocal;
import unnamed.ToggleLambda;
import unnamed.TopBarCallbacks;
import unnamed.TopBarHost;
import unnamed.UpdatedState;
import unnamed.UpdatedStateLambda;

public final class MemoryScreens {
    public static final void MemoryDeleteDialog(MemoryEntry state, Function0 onDismiss, Function0 onDelete,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-2097176699);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDelete) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String string;
            // A null entry hides the dialog. The text still formats with "" so the format argument
            // is never null.
            if (state != null) {
                string = state.content;
            } else {
                string = null;
            }
            String content = string == null ? "" : string;
            boolean visible = state != null;
            String stringRes = StringResources.string(R.string.memory_delete_dialog_title, composer);
            String formattedString = StringResources.formattedString(R.string.memory_delete_dialog_text,
                    new Object[]{content}, composer);
            String string2 = StringResources.string(R.string.memory_delete_dialog_cancel, composer);
            String string3 = StringResources.string(R.string.memory_delete_dialog_confirm, composer);
            int shifted = dirty << 15;
            ConfirmDialogs.ConfirmDialog(visible, onDismiss, stringRes, formattedString, string2, string3, onDismiss,
                    onDelete, null, false, composer, dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new GroupRestarter(state, onDismiss, onDelete, changed, 14);
        }
    }

    public static final void MemoryErrorMessage(MemoryError error, UiComposer composer, int changed) {
        composer.startRestartGroup(-351002679);
        int dirty = changed | (composer.changed(error) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String errorMessage;
            if (error instanceof MemoryLoadFailed) {
                composer.startReplaceGroup(1988846803);
                String detail = ((MemoryLoadFailed) error).message;
                // Both branches open exactly one replace group, with different keys, so the group
                // structure stays balanced whichever way detail resolves.
                if (detail == null) {
                    detail = ComposeSupport.groupedString(composer, 1988849644, R.string.error_memory_load_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(1988849117);
                    composer.endGroup(false);
                }
                errorMessage = StringResources.formattedString(R.string.memory_error_load_failed,
                        new Object[]{detail}, composer);
                composer.endGroup(false);
            } else if (error instanceof MemorySaveFailed) {
                composer.startReplaceGroup(1988852659);
                String detail = ((MemorySaveFailed) error).message;
                if (detail == null) {
                    detail = ComposeSupport.groupedString(composer, 1988855500, R.string.error_memory_save_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(1988854973);
                    composer.endGroup(false);
                }
                errorMessage = StringResources.formattedString(R.string.memory_error_save_failed,
                        new Object[]{detail}, composer);
                composer.endGroup(false);
            } else {
                // Any MemoryError other than the three handled kinds throws here instead of
                // rendering.
                if (!(error instanceof MemoryDeleteFailed)) {
                    throw ComposerErrors.noBranch(composer, 1988845381, false);
                }
                composer.startReplaceGroup(1988858581);
                String detail = ((MemoryDeleteFailed) error).message;
                if (detail == null) {
                    detail = ComposeSupport.groupedString(composer, 1988861484, R.string.error_memory_delete_failed,
                            composer, false);
                } else {
                    composer.startReplaceGroup(1988860957);
                    composer.endGroup(false);
                }
                errorMessage = StringResources.formattedString(R.string.memory_error_delete_failed,
                        new Object[]{detail}, composer);
                composer.endGroup(false);
            }
            ThemeLocal providerKey = ThemeLocals.THEME;
            TextAppearance typography = ((ThemeState) composer.consume(providerKey)).typography.body;
            TextComponents.Text(errorMessage, null, ((ThemeState) composer.consume(providerKey)).colors.error, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, typography, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new TaggedCallback(changed, 19, error);
        }
    }

    public static final void CaptionText(String text, UiComposer composer, int changed) {
        composer.startRestartGroup(703167293);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ThemeLocal providerKey = ThemeLocals.THEME;
            TextAppearance typography = ((ThemeState) composer.consume(providerKey)).typography.body;
            long color = ((ThemeState) composer.consume(providerKey)).colors.secondaryText;
            // The text's own change bits are forwarded unchanged. The modifier's slot is given a
            // fixed value.
            TextComponents.Text(text, SettingsLayouts.padded(ModifierRoot.INSTANCE, 16.0F, 12.0F), color, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, typography, composer, dirty & 0xe | 0x30, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new IntTextLambda(changed, text, 6);
        }
    }

    public static final void MemorySettingsPage(int changed, UiComposer composer) {
        composer.startRestartGroup(-1062335909);
        // With no parameters, changed alone decides. Any nonzero flag runs the body, and only 0
        // allows a skip.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // Resolve the view model from the current owner and DI scope
            ViewModelHolder owner = (ViewModelHolder) composer.consume(OwnerLocals.VIEW_MODEL_OWNER);
            Object name = MemorySettingsViewModel.class.getName();
            boolean nameChanged = composer.changed(name) | composer.changed(null);
            Object rememberedName = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            if (!nameChanged && rememberedName != empty) {
                name = rememberedName;
            } else {
                composer.updateRememberedValue(name);
            }
            String stateKey = (String) name;
            boolean scopeChanged = composer.changed(null);
            Object rememberedScope = composer.rememberedValue();
            DiScope scope = (DiScope) (scopeChanged || rememberedScope == empty
                    ? ComposeSupport.currentScope(composer) : rememberedScope);
            boolean modelChanged = composer.changed(owner) | composer.changed(stateKey) | composer.changed(scope);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                ModelStore store = owner.store;
                ModelExtras extras;
                if ((Object) owner instanceof ExtrasProvider) {
                    extras = ((ExtrasOwner) (ExtrasProvider) (Object) owner).getDefaultExtras();
                } else {
                    extras = EmptyModelExtras.INSTANCE;
                }
                ModelFactory factory = ComposeSupport.createFactory(store, extras, store, scope, extras);
                rememberedModel = ComposeSupport.resolveViewModel(ClassResolver.DEFAULT,
                        MemorySettingsViewModel.class, factory, stateKey, composer);
            }
            MemorySettingsViewModel model = (MemorySettingsViewModel) (BaseViewModel) rememberedModel;
            ObservedState stateHolderState = androidx.compose.runtime.g.a(model.getStateHolder(), composer);
            // The top bar is remembered per model only. Its callbacks receive the updatedState and
            // updatedModel holders rather than the values read during this composition.
            UpdatedState updatedState = androidx.compose.runtime.g.l((MemoryUiState) stateHolderState.getValue(),
                    composer);
            UpdatedState updatedModel = androidx.compose.runtime.g.l(model, composer);
            boolean topBarChanged = composer.changed(model);
            Object rememberedValue = composer.rememberedValue();
            if (topBarChanged || rememberedValue == empty) {
                TopBarConfig topBar = new TopBarConfig(null, null, null, null,
                        new ActionButton(AppIcons.add(), new MemorySettingsAction(model, 0), "Add Button"), null,
                        new TopBarCallbacks(new UpdatedStateLambda(updatedState, 1),
                                new PairStateLambda(updatedState, updatedModel, 2)),
                        false, 943);
                composer.updateRememberedValue(topBar);
                rememberedValue = topBar;
            }
            TopBarHost.provide((TopBarConfig) rememberedValue, composer, 0);
            boolean effectChanged = composer.changedInstance(model);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new MemorySettingsContentKt$MemorySettingsContent$1$1(model, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function2 loadEffect = (Function2) rememberedEffect;
            Effects.launched(composer, EffectKeys.UNIT, loadEffect);
            MemoryUiState state = (MemoryUiState) stateHolderState.getValue();
            // Each callback below is remembered in its own slot and rebuilt only when the model
            // instance changes. The integer tag selects which model action it performs.
            boolean key1 = composer.changedInstance(model);
            Object remembered1 = composer.rememberedValue();
            if (key1 || remembered1 == empty) {
                remembered1 = new MemoryInputAction(model, 0);
                composer.updateRememberedValue(remembered1);
            }
            Function1 onContentChange = (Function1) remembered1;
            boolean key2 = composer.changedInstance(model);
            Object remembered2 = composer.rememberedValue();
            if (key2 || remembered2 == empty) {
                remembered2 = new MemoryInputAction(model, 1);
                composer.updateRememberedValue(remembered2);
            }
            Function1 onEnabledChange = (Function1) remembered2;
            boolean key3 = composer.changedInstance(model);
            Object remembered3 = composer.rememberedValue();
            if (key3 || remembered3 == empty) {
                remembered3 = new MemoryInputAction(model, 2);
                composer.updateRememberedValue(remembered3);
            }
            Function1 onDescriptionChange = (Function1) remembered3;
            boolean key4 = composer.changedInstance(model);
            Object remembered4 = composer.rememberedValue();
            if (key4 || remembered4 == empty) {
                remembered4 = new MemorySettingsAction(model, 2);
                composer.updateRememberedValue(remembered4);
            }
            Function0 onDismissEditor = (Function0) remembered4;
            boolean key5 = composer.changedInstance(model);
            Object remembered5 = composer.rememberedValue();
            if (key5 || remembered5 == empty) {
                remembered5 = new MemorySettingsAction(model, 3);
                composer.updateRememberedValue(remembered5);
            }
            Function0 onSaveEditor = (Function0) remembered5;
            boolean key6 = composer.changedInstance(model);
            Object remembered6 = composer.rememberedValue();
            if (key6 || remembered6 == empty) {
                remembered6 = new MemorySettingsAction(model, 4);
                composer.updateRememberedValue(remembered6);
            }
            Function0 onDismissDelete = (Function0) remembered6;
            boolean key7 = composer.changedInstance(model);
            Object remembered7 = composer.rememberedValue();
            if (key7 || remembered7 == empty) {
                remembered7 = new MemorySettingsAction(model, 1);
                composer.updateRememberedValue(remembered7);
            }
            // Passing 0 leaves every slot unknown, so MemoryPageContent compares all eight
            // arguments itself.
            MemoryPageContent(state, onContentChange, onEnabledChange, onDescriptionChange, onDismissEditor,
                    onSaveEditor, onDismissDelete, (Function0) remembered7, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new IntLambda(changed, 6);
        }
    }

    public static final void MemoryPageContent(MemoryUiState state, Function1 onContentChange,
            Function1 onEnabledChange, Function1 onDescriptionChange, Function0 onDismissEditor,
            Function0 onSaveEditor, Function0 onDismissDelete, Function0 onConfirmDelete, UiComposer composer,
            int changed) {
        composer.startRestartGroup(2082965451);
        // Slot i occupies bits 3i+1 to 3i+3; for example, onConfirmDelete changed sets bit 23
        // (8388608).
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2)
                | (composer.changedInstance(onContentChange) ? 32 : 16)
                | (composer.changedInstance(onEnabledChange) ? 256 : 128)
                | (composer.changedInstance(onDescriptionChange) ? 2048 : 1024)
                | (composer.changedInstance(onDismissEditor) ? 16384 : 8192)
                | (composer.changedInstance(onSaveEditor) ? 131072 : 65536)
                | (composer.changedInstance(onDismissDelete) ? 1048576 : 524288)
                | (composer.changedInstance(onConfirmDelete) ? 8388608 : 4194304);
        // Each of the eight parameters owns three bits starting at bit 1, and 0x492493 keeps bit 0
        // plus the low two bits of every slot. 4793490 is 0x492492, meaning all eight slots read
        // "unchanged" (2) and the force bit is clear. Only then is the body skipped.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            boolean loading = state.isLoading;
            MemoryEditDialogState dialogState = state.editDialog;
            // The empty description is used only when not loading and the memory list is empty.
            PageLayouts.DescribedPage(!loading && state.memories.isEmpty()
                    ? ComposeSupport.groupedString(composer, 275055713, R.string.memory_page_empty_description,
                            composer, false)
                    : ComposeSupport.groupedString(composer, -63296209, R.string.memory_page_description, composer,
                            false),
                    null, null, null,
                    ComposableLambdas.rememberComposableLambda(914788609,
                            new ListContentLambda(state, onContentChange, onEnabledChange, 6), composer),
                    composer, 24576, 14);
            // The editor is shown only while editDialog is non-null. Its text falls back to ""
            // when absent.
            boolean visible = dialogState != null;
            String value = null;
            // A null dialog or a null index selects the create title. Any index selects the edit
            // title.
            String stringRes = StringResources.string((dialogState != null ? dialogState.index : null) == null
                    ? R.string.memory_editor_title_create : R.string.memory_editor_title_edit, composer);
            String label = StringResources.string(R.string.memory_field_content, composer);
            if (dialogState != null) {
                value = dialogState.value;
            }
            String text = value == null ? "" : value;
            String hint = StringResources.string(R.string.memory_field_content_hint, composer);
            String saveLabel = StringResources.string(R.string.memory_save_action, composer);
            boolean enabled = !state.isSaving;
            // enabled is passed to two parameters, so both turn off together while saving.
            DialogComposables.ZafiroInputDialog(visible, onDismissEditor, stringRes, text, onDescriptionChange, hint,
                    saveLabel, onSaveEditor, null, label, null, null, enabled, enabled, false, 0, 5, false, composer,
                    dirty >> 9 & 0x70 | dirty << 3 & 0xe000 | dirty << 6 & 0x1c00000, 1597440, 167168);
            // Bits 19-24 (onDismissDelete, onConfirmDelete) shift down to bits 4-9, the dialog's
            // second and third slots. The state slot stays zero, so the dialog compares
            // pendingDelete itself.
            MemoryDeleteDialog(state.pendingDelete, onDismissDelete, onConfirmDelete, composer, dirty >> 15 & 0x3f0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new MemoryContentRestarter(state, onContentChange, onEnabledChange,
                    onDescriptionChange, onDismissEditor, onSaveEditor, onDismissDelete, onConfirmDelete, changed);
        }
    }

    public static final void TonedSurface(boolean active, Function0 content, UiComposer composer, int changed) {
        composer.startRestartGroup(-1852097722);
        int dirty = (composer.changedBoolean(active) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        // 0x13 keeps bit 0 plus the active and content slots. 18 (0x12) means both are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColorLocal contentColor = ContentColorLocals.CONTENT_COLOR;
            long primary = ((ThemeState) composer.consume(ThemeLocals.THEME)).colors.primary;
            // Descendants of content read the theme's primary color as their content color.
            LocalProviders.provide(contentColor.provides(new ColorValue(primary)),
                    ComposableLambdas.rememberComposableLambda(-791494650, new ToggleLambda(content, active), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.composition = new ToggleLambda(active, content, changed);
        }
    }
}
