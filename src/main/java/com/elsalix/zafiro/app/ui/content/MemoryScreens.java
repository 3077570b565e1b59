package com.elsalix.zafiro.app.ui.content;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.elsalix.zafiro.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.elsalix.uikit.dialog.DialogComposables;
import com.elsalix.zafiro.app.ui.model.MemorySettingsViewModel;
import unnamed.DeleteConfirmState;
import unnamed.LoadIntent;
import unnamed.MemoryDeleteFailed;
import unnamed.MemoryEditDialogState;
import unnamed.MemoryError;
import unnamed.MemoryInputAction;
import unnamed.MemoryLoadFailed;
import unnamed.MemorySaveFailed;
import unnamed.MemorySettingsAction;
import unnamed.MemorySettingsState;
import unnamed.TitleBarAction;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;

public final class MemoryScreens {
    public static final void MemoryDeleteDialog(DeleteConfirmState state, Function0 onDismiss, Function0 onDelete,
            Composer composer, int changed) {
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
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            String string;
            // A null entry hides the dialog. The text still formats with "" so the format argument
            // is never null.
            if (state != null) {
                string = state.value;
            } else {
                string = null;
            }
            String content = string == null ? "" : string;
            boolean visible = state != null;
            String stringRes = StringResources_androidKt.stringResource(R.string.memory_delete_dialog_title, composer, 0);
            String formattedString = StringResources_androidKt.stringResource(R.string.memory_delete_dialog_text,
                    new Object[]{content}, composer, 0);
            String string2 = StringResources_androidKt.stringResource(R.string.memory_delete_dialog_cancel, composer, 0);
            String string3 = StringResources_androidKt.stringResource(R.string.memory_delete_dialog_confirm, composer, 0);
            int shifted = dirty << 15;
            SettingsPageParts.confirmDialog(visible, onDismiss, stringRes, formattedString, string2, string3, onDismiss,
                    onDelete, composer, dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                MemoryDeleteDialog(state, onDismiss, onDelete, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void MemoryErrorMessage(MemoryError error, Composer composer, int changed) {
        composer.startRestartGroup(-351002679);
        int dirty = changed | (composer.changed(error) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String errorMessage;
            if (error instanceof MemoryLoadFailed) {
                composer.startReplaceGroup(1988846803);
                String detail = ((MemoryLoadFailed) error).getMessage();
                // Both branches open exactly one replace group, with different keys, so the group
                // structure stays balanced whichever way detail resolves.
                if (detail == null) {
                    detail = groupedString(composer, 1988849644, R.string.error_memory_load_failed);
                } else {
                    composer.startReplaceGroup(1988849117);
                    composer.endReplaceGroup();
                }
                errorMessage = StringResources_androidKt.stringResource(R.string.memory_error_load_failed,
                        new Object[]{detail}, composer, 0);
                composer.endReplaceGroup();
            } else if (error instanceof MemorySaveFailed) {
                composer.startReplaceGroup(1988852659);
                String detail = ((MemorySaveFailed) error).getMessage();
                if (detail == null) {
                    detail = groupedString(composer, 1988855500, R.string.error_memory_save_failed);
                } else {
                    composer.startReplaceGroup(1988854973);
                    composer.endReplaceGroup();
                }
                errorMessage = StringResources_androidKt.stringResource(R.string.memory_error_save_failed,
                        new Object[]{detail}, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Any MemoryError other than the three handled kinds throws here instead of
                // rendering.
                if (!(error instanceof MemoryDeleteFailed)) {
                    composer.startReplaceGroup(1988845381);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(1988858581);
                String detail = ((MemoryDeleteFailed) error).getMessage();
                if (detail == null) {
                    detail = groupedString(composer, 1988861484, R.string.error_memory_delete_failed);
                } else {
                    composer.startReplaceGroup(1988860957);
                    composer.endReplaceGroup();
                }
                errorMessage = StringResources_androidKt.stringResource(R.string.memory_error_delete_failed,
                        new Object[]{detail}, composer, 0);
                composer.endReplaceGroup();
            }
            TextStyle typography = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
            SettingsPageParts.settingsText(errorMessage, null,
                    SettingsPageParts.errorColor(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), typography,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                MemoryErrorMessage(error, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void CaptionText(String text, Composer composer, int changed) {
        composer.startRestartGroup(703167293);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            TextStyle typography = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
            long color = SettingsPageParts.secondaryTextColor(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            // The text's own change bits are forwarded unchanged. The modifier's slot is given a
            // fixed value.
            SettingsPageParts.settingsText(text, SettingsPageParts.padded(Modifier.Companion, 16.0F, 12.0F), color,
                    typography, composer, dirty & 0xe | 0x30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                CaptionText(text, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void MemorySettingsPage(int changed, Composer composer) {
        composer.startRestartGroup(-1062335909);
        // With no parameters, changed alone decides. Any nonzero flag runs the body, and only 0
        // allows a skip.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            // Resolve the view model from the current owner
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            MemorySettingsViewModel model = ViewModelKt.viewModel(MemorySettingsViewModel.class, owner, null, null,
                    extras, composer, 0, 0);
            Object empty = Composer.Companion.getEmpty();
            State stateHolderState = SnapshotStateKt.collectAsState(model.getStateHolder(), null, composer, 0, 1);
            // The top bar is remembered per model only.
            boolean topBarChanged = composer.changed(model);
            Object rememberedValue = composer.rememberedValue();
            if (topBarChanged || rememberedValue == empty) {
                TopBarConfig topBar = new TopBarConfig(null, null, null, null,
                        new TitleBarAction(AddKt.getAdd(Icons.Filled.INSTANCE), new MemorySettingsAction(model, 0),
                                "Add Button"), null, null, false, 943);
                composer.updateRememberedValue(topBar);
                rememberedValue = topBar;
            }
            TopBarHost.configure((TopBarConfig) rememberedValue, composer, 0);
            boolean effectChanged = composer.changedInstance(model);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = (Function2) (scope, continuation) -> {
                    model.sendIntent(LoadIntent.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedEffect);
            }
            Function2 loadEffect = (Function2) rememberedEffect;
            EffectsKt.LaunchedEffect(Unit.INSTANCE, loadEffect, composer, 6);
            MemorySettingsState state = (MemorySettingsState) stateHolderState.getValue();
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
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                MemorySettingsPage(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) c);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void MemoryPageContent(MemorySettingsState state, Function1 onContentChange,
            Function1 onEnabledChange, Function1 onDescriptionChange, Function0 onDismissEditor,
            Function0 onSaveEditor, Function0 onDismissDelete, Function0 onConfirmDelete, Composer composer,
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
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            boolean loading = state.isLoading;
            MemoryEditDialogState dialogState = state.editDialog;
            // The empty description is used only when not loading and the memory list is empty.
            SettingsPageParts.describedPage(!loading && state.items.isEmpty()
                    ? groupedString(composer, 275055713, R.string.memory_page_empty_description)
                    : groupedString(composer, -63296209, R.string.memory_page_description),
                    ComposableLambdaKt.rememberComposableLambda(914788609, true, (Function2) (c, i) -> {
                        SettingsPageParts.memoryList(state.items, state.isLoading, state.error, onContentChange,
                                onEnabledChange, (Composer) c, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 0);
            // The editor is shown only while editDialog is non-null. Its text falls back to ""
            // when absent.
            boolean visible = dialogState != null;
            String value = null;
            // A null dialog or a null index selects the create title. Any index selects the edit
            // title.
            String stringRes = StringResources_androidKt.stringResource((dialogState != null ? dialogState.index : null) == null
                    ? R.string.memory_editor_title_create : R.string.memory_editor_title_edit, composer, 0);
            String label = StringResources_androidKt.stringResource(R.string.memory_field_content, composer, 0);
            if (dialogState != null) {
                value = dialogState.value;
            }
            String text = value == null ? "" : value;
            String hint = StringResources_androidKt.stringResource(R.string.memory_field_content_hint, composer, 0);
            String saveLabel = StringResources_androidKt.stringResource(R.string.memory_save_action, composer, 0);
            boolean enabled = !state.isSaving;
            // enabled is passed to two parameters, so both turn off together while saving.
            DialogComposables.ZafiroInputDialog(visible, onDismissEditor, stringRes, text, onDescriptionChange, hint,
                    saveLabel, onSaveEditor, null, label, null, null, enabled, enabled, false, 0, 5, false, composer,
                    dirty >> 9 & 0x70 | dirty << 3 & 0xe000 | dirty << 6 & 0x1c00000, 1597440, 167168);
            // Bits 19-24 (onDismissDelete, onConfirmDelete) shift down to bits 4-9, the dialog's
            // second and third slots. The state slot stays zero, so the dialog compares
            // pendingDelete itself.
            MemoryDeleteDialog(state.deleteDialog, onDismissDelete, onConfirmDelete, composer, dirty >> 15 & 0x3f0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                MemoryPageContent(state, onContentChange, onEnabledChange, onDescriptionChange, onDismissEditor,
                        onSaveEditor, onDismissDelete, onConfirmDelete, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void TonedSurface(boolean active, Function0 content, Composer composer, int changed) {
        composer.startRestartGroup(-1852097722);
        int dirty = (composer.changed(active) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        // 0x13 keeps bit 0 plus the active and content slots. 18 (0x12) means both are unchanged.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            long primary = SettingsPageParts.primaryColor(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
            // Descendants of content read the theme's primary color as their content color.
            CompositionLocalKt.CompositionLocalProvider(SettingsPageParts.providesContentColor(primary),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-791494650, true, (Function2) (c, i) -> {
                        Composer inner = (Composer) c;
                        if (inner.shouldExecute((((Integer) i) & 3) != 2, ((Integer) i) & 1)) {
                            if (active) {
                                content.invoke();
                            }
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                TonedSurface(active, content, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static String groupedString(Composer composer, int key, int id) {
        composer.startReplaceGroup(key);
        String value = StringResources_androidKt.stringResource(id, composer, 0);
        composer.endReplaceGroup();
        return value;
    }
}
