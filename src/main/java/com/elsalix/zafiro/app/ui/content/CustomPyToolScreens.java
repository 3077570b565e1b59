package com.elsalix.zafiro.app.ui.content;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.CustomPyToolSettingsViewModel;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ChangeToolCode;
import unnamed.ChangeToolName;
import unnamed.ConfirmDeleteTool;
import unnamed.CustomPyToolCloseEvent;
import unnamed.ChangeHandler;
import unnamed.CustomPyToolDefinition;
import unnamed.CustomPyToolDeleteConfirmationState;
import unnamed.CustomPyToolIntent;
import unnamed.CustomPyToolSaveDialogSpec;
import unnamed.CustomPyToolSettingsUiState;
import unnamed.DisableTool;
import unnamed.DismissDeleteTool;
import unnamed.DismissSaveProgress;
import unnamed.EnableTool;
import unnamed.LoadTools;
import unnamed.NewTool;
import unnamed.PyToolDetailArgs;
import unnamed.RequestDeleteTool;
import unnamed.SaveProgress;
import unnamed.SaveTool;
import unnamed.SelectTool;
import unnamed.TitleBarAction;
import unnamed.TopBarConfig;
import unnamed.TopBarHost;

public final class CustomPyToolScreens {
    /** 自定义 Python Tool 删除确认框 */
    public static final void CustomPyToolDeleteDialog(CustomPyToolDeleteConfirmationState deleteState, Function0 onConfirm,
            Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1524005988);
        int dirty = changed | (composer.changed(deleteState) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128);
        // The dialog is visible only while deleteState is non-null. A null name is formatted as an
        // empty string.
        boolean visible = true;
        // 146 is 2 + 16 + 128, which means all three parameters reported "same". A changed
        // deleteState or callback runs the body again.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (deleteState == null) {
                visible = false;
            }
            String title = StringResources_androidKt.stringResource(R.string.custom_py_tool_delete_dialog_title, composer, 0);
            String toolName;
            if (deleteState != null) {
                toolName = deleteState.value;
            } else {
                toolName = null;
            }
            String text = StringResources_androidKt.stringResource(R.string.custom_py_tool_delete_dialog_text,
                    new Object[]{toolName == null ? "" : toolName}, composer, 0);
            String cancelText = StringResources_androidKt.stringResource(R.string.delete_dialog_cancel, composer, 0);
            String confirmText = StringResources_androidKt.stringResource(R.string.delete_dialog_confirm, composer, 0);
            // Shifting by 15 moves onConfirm's change bits from 0x70 to 0x380000 and onDismiss's
            // bits from 0x380 to 0x1c00000. Those are the slots of the seventh and eighth
            // arguments. onConfirm is also passed second, and its bits stay at 0x70 for that
            // position, so both positions carry the same stability info.
            int shifted = dirty << 15;
            SettingsPageParts.confirmDialog(visible, onDismiss, title, text, cancelText, confirmText, onDismiss, onConfirm,
                    composer, dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                CustomPyToolDeleteDialog(deleteState, onConfirm, onDismiss, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * 可展开时间线节点。点击整行触发 onClick（由调用方负责 toggle 处理），
     * 箭头由 expanded 控制旋转 0°→90°。
     */
    public static final void ExpandableTimelineItem(String title, boolean expanded, Function0 onClick, Modifier modifier,
            ImageVector leadingIcon, Composer composer, int changed) {
        composer.startRestartGroup(2136383739);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(expanded) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(leadingIcon) ? 16384 : 8192);
        // The body is skipped only when bit 0 is clear and every parameter group reads "same".
        // 9362 is 0x2492, the sum of 2, 16, 128, 1024 and 8192. Any "different" value (4, 32, 256,
        // 16384) breaks the match. The modifier's bits come only from the caller.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The chevron turns toward 90 when expanded and toward 0 when collapsed.
            CustomPyToolParts.timelineRow(title, expanded, onClick, modifier, leadingIcon, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                ExpandableTimelineItem(title, expanded, onClick, modifier, leadingIcon, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** 自定义 Python Tool 详情页 */
    public static final void CustomPyToolDetailContent(PyToolDetailArgs detail, Function0 onBack, Composer composer,
            int changed) {
        // detail is dereferenced before the restart group opens, so detail must not be null.
        String detailId = detail.id;
        composer.startRestartGroup(165406685);
        int detailDirty;
        // Bits the caller already supplied in 0x6 are used as they are. Only when they are zero is
        // detail compared here. Bit 8 requests an instance comparison instead of equality.
        if ((changed & 6) == 0) {
            detailDirty = changed
                    | (((changed & 8) == 0 ? composer.changed(detail) : composer.changedInstance(detail)) ? 4 : 2);
        } else {
            detailDirty = changed;
        }
        // Same rule for onBack: its bits are computed here only when the caller left 0x30 empty.
        int dirty = (changed & 0x30) == 0 ? detailDirty | (composer.changedInstance(onBack) ? 32 : 16) : detailDirty;
        // 18 is 2 + 16, which means detail and onBack both reported "same".
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // 通过当前 ViewModelStoreOwner 获取 ViewModel
            CustomPyToolSettingsViewModel model = pyToolsViewModel(composer);
            State uiState = SnapshotStateKt.collectAsState(model.uiState(), null, composer, 0, 1);
            Object empty = Composer.Companion.getEmpty();
            // The focused field is remembered without keys, so it survives recomposition.
            Object focused = composer.rememberedValue();
            if (focused == empty) {
                focused = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(focused);
            }
            MutableState savedState = (MutableState) focused;
            boolean isNew = detail.isNew;
            SettingsPageParts.detailScaffold(isNew, intentAction(model, RequestDeleteTool.INSTANCE),
                    ComposableLambdaKt.rememberComposableLambda(666717028, true, (Function2) (c, f) -> {
                        Composer inner = (Composer) c;
                        if (inner.shouldExecute((((Integer) f) & 3) != 2, ((Integer) f) & 1)) {
                            CustomPyToolSettingsUiState state = (CustomPyToolSettingsUiState) uiState.getValue();
                            CustomPyToolEditor(state, (CustomPyToolEditableField) savedState.getValue(),
                                    intentAction(model, SaveTool.INSTANCE),
                                    (Function1) code -> { model.sendIntent(new ChangeToolCode((String) code)); return Unit.INSTANCE; },
                                    (Function1) name -> { model.sendIntent(new ChangeToolName((String) name)); return Unit.INSTANCE; },
                                    (Function1) on -> { model.sendIntent((Boolean) on ? EnableTool.INSTANCE : DisableTool.INSTANCE); return Unit.INSTANCE; },
                                    intentAction(model, RequestDeleteTool.INSTANCE), inner, 0);
                            CustomPyToolDeleteDialog(state.deleteConfirmation, intentAction(model, ConfirmDeleteTool.INSTANCE),
                                    intentAction(model, DismissDeleteTool.INSTANCE), inner, 0);
                            CustomPyToolSaveProgressDialog(state.saveProgress, intentAction(model, DismissSaveProgress.INSTANCE),
                                    intentAction(model, DismissSaveProgress.INSTANCE), intentAction(model, DismissSaveProgress.INSTANCE), inner, 0);
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }, composer, 54), composer, 384);
            // Keyed on the id only, so the load restarts when a different tool is shown, not when
            // other fields of detail change.
            EffectsKt.LaunchedEffect(detailId, CustomPyToolParts.detailLoadEffect(model, detail), composer, 0);
            // Keyed on the model instance, so this collector keeps running as long as the same
            // model is returned.
            EffectsKt.LaunchedEffect(model, CustomPyToolParts.closeEffect(model, onBack), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                CustomPyToolDetailContent(detail, onBack, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

  /**
   * Editor for one custom Python tool. It maps state.failure to an error line and disables editing
   * while state.busy is true.
   */
  public static final void CustomPyToolEditor(CustomPyToolSettingsUiState state, CustomPyToolEditableField focusedField, Function0 onSave, Function1 onEditText, Function1 onEditDescription, Function1 onEditEnabled, Function0 onDelete, Composer composer, int i) {
    composer.startRestartGroup(-1364329222);
    // A null focusedField is encoded as ordinal -1, so going from null to the first field still
    // reads as a change.
    int i2 = i | (composer.changed(state) ? 4 : 2) | (composer.changed(focusedField == null ? -1 : focusedField.ordinal()) ? 32 : 16) | (composer.changedInstance(onSave) ? 256 : 128) | (composer.changedInstance(onEditText) ? 2048 : 1024) | (composer.changedInstance(onEditDescription) ? 16384 : 8192) | (composer.changedInstance(onEditEnabled) ? 131072 : 65536) | (composer.changedInstance(onDelete) ? 1048576 : 524288);
    if (composer.shouldExecute((599187 & i2) != 599186, i2 & 1)) {
      String saveLabel = StringResources_androidKt.stringResource(R.string.custom_py_tool_save_action, composer, 0);
      String description = StringResources_androidKt.stringResource(R.string.custom_py_tool_editor_description, composer, 0);
      // No failure means no error text; a failed load, save or delete formats its message.
      String errorText = state.inlineError == null ? null : StringResources_androidKt.stringResource(R.string.custom_py_tool_error_save_failed, new Object[]{state.inlineError.message}, composer, 0);
      SettingsPageParts.editorForm(saveLabel, onSave, description, errorText, !state.isSaving, ComposableLambdaKt.rememberComposableLambda(252683327, true, (Function2) (c, f) -> {
        Composer inner = (Composer) c;
        if (inner.shouldExecute((((Integer) f) & 3) != 2, ((Integer) f) & 1)) {
          CustomPyToolParts.pyToolFields(state.formState, onEditDescription, onEditText, onEditEnabled, inner, 0);
        } else {
          inner.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }, composer, 54), composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      // The restart lambda passes the original flags i, not the computed i2.
      endRestartGroup.updateScope((c, f) -> {
        CustomPyToolEditor(state, focusedField, onSave, onEditText, onEditDescription, onEditEnabled, onDelete, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
      });
    }
  }

    public static final void CustomPyToolSettingsCard(CustomPyToolSettingsUiState customPyToolSettingsUiState, ChangeHandler changeHandler, Function1 function1, Function1 function12, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(1842157088);
        // Each parameter owns a 3-bit slot in i: mask 6 for the first, 48 for the second, 384 for
        // the third, 3072 for the fourth. A zero slot means the caller knows nothing, so the
        // composer is asked. The answers are 4/32/256/2048 for changed and 2/16/128/1024 for
        // unchanged.
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(customPyToolSettingsUiState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(changeHandler) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(function1) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(function12) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, meaning all four parameters are unchanged. Adding bit 1 gives the
        // mask 1171, so the body may be skipped only when every slot says "same" and no forced
        // recomposition bit is set.
        if (composer.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            // The card draws the name field and the enabled switch (the code is edited on the detail page).
            CustomPyToolParts.pyToolNameFields(customPyToolSettingsUiState.formState, function1, function12, !customPyToolSettingsUiState.isSaving, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope r = composer.endRestartGroup();
        if (r != null) {
            // The restart lambda re-invokes this card with the same arguments and the caller's
            // original flags, not the computed ones.
            r.updateScope((c, f) -> {
                CustomPyToolSettingsCard(customPyToolSettingsUiState, changeHandler, function1, function12, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    // Copies a document, or a whole document tree, into the given file or directory.
    public static final boolean copyDocumentTree(Context context, DocumentFile document, File file) {
        try {
            Context documentContext = context;
            Uri documentUri = document.getUri();
            // Only the exact directory MIME type takes the tree branch. A null or failed lookup
            // falls through to the single-document copy.
            if (document.isDirectory()) {
                // An existing target is reused as it is. If mkdirs fails, control falls out to the
                // final "return false".
                if (file.exists() || file.mkdirs()) {
                    ContentResolver contentResolver = documentContext.getContentResolver();
                    Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(documentUri, DocumentsContract.getDocumentId(documentUri));
                    ArrayList list = new ArrayList<>();
                    Cursor cursor = null;
                    try {
                        // A null cursor fails at moveToNext and lands in the catch below, like any
                        // other query failure. A failed listing makes the copy report false.
                        cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
                        while (cursor.moveToNext()) {
                            list.add(DocumentsContract.buildDocumentUriUsingTree(documentUri, cursor.getString(0)));
                        }
                    } catch (Exception e) {
                        Log.w("DocumentFile", "Failed query: " + e);
                        return false;
                    } finally {
                        if (cursor != null) {
                            try {
                                // Runtime exceptions from closing the cursor propagate. Checked
                                // ones are dropped, so a close failure never hides the listing.
                                cursor.close();
                            } catch (RuntimeException e) {
                                throw e;
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    Uri[] uris = (Uri[]) list.toArray(new Uri[list.size()]);
                    int length = uris.length;
                    DocumentFile[] children = new DocumentFile[length];
                    for (int i = 0; i < uris.length; i++) {
                        children[i] = DocumentFile.fromSingleUri(documentContext, uris[i]);
                    }
                    boolean success = true;
                    for (int i = 0; i < length; i++) {
                        DocumentFile child = children[i];
                        String name = child.getName();
                        // Children without a display name are skipped without changing the result.
                        if (name != null) {
                            File target = new File(file, name);
                            // A display name such as "../x" or "a/b" would resolve outside the
                            // target directory or below it, so such a child is not copied and the
                            // whole copy reports false. The remaining children are still copied.
                            if (!isDirectChild(file, target)) {
                                success = false;
                                continue;
                            }
                            // The child is always copied, even after an earlier failure.
                            success = copyDocumentTree(context, child, target) && success;
                        }
                    }
                    return success;
                }
            } else {
                try {
                    InputStream stream = context.getContentResolver().openInputStream(documentUri);
                    if (stream == null) {
                        return false;
                    }
                    try {
                        FileOutputStream output = new FileOutputStream(file);
                        try {
                            // On failure, the output and then the input are closed with the
                            // original throwable kept as the primary one. It reaches the catch at
                            // the bottom and the method returns false. On success, the output is
                            // closed before the input.
                            ByteStreamsKt.copyTo(stream, output, 8192);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(output, e);
                            throw e;
                        }
                        output.close();
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(stream, e);
                        throw e;
                    }
                    stream.close();
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            // Reached only when the target directory neither exists nor could be created.
            return false;
        } catch (Throwable undeclared) {
            // Anything not handled by the inner catches, such as an Error, is rethrown as it is
            // rather than wrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    public static final void CustomPyToolSaveProgressDialog(SaveProgress saveProgress, Function0 onAction, Function0 onConfirm, Function0 onDismiss, Composer composer, int i) {
        CustomPyToolSaveDialogSpec customPyToolSaveDialogSpec;
        Object saveEffect;
        SaveProgress obj;
        composer.startRestartGroup(2091057733);
        // Unlike the other dialogs, every parameter is always compared here, whatever the caller's
        // flags say.
        int i2 = i | (composer.changed(saveProgress) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16) | (composer.changedInstance(onConfirm) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        if (composer.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            Object stateValue = composer.rememberedValue();
            Object composerMarker = Composer.Companion.getEmpty();
            if (stateValue == composerMarker) {
                stateValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(stateValue);
            }
            MutableState mutableState2 = (MutableState) stateValue;
            // The slot equals 4 only when saveProgress was reported changed. The effect is then
            // rebuilt with the new value instead of reusing the remembered one.
            boolean z = (i2 & 14) == 4;
            Object effectValue = composer.rememberedValue();
            if (z || effectValue == composerMarker) {
                saveEffect = CustomPyToolParts.saveProgressEffect(saveProgress, mutableState2);
                composer.updateRememberedValue(saveEffect);
            } else {
                saveEffect = effectValue;
            }
            EffectsKt.LaunchedEffect(saveProgress, (Function2) saveEffect, composer, 0);
            // When saveProgress turns null, the last value held in the remembered state is used.
            // That state is given to the effect, so the dialog can keep its content while it
            // hides.
            if (saveProgress != null) {
                obj = saveProgress;
            } else {
                obj = (SaveProgress) mutableState2.getValue();
            }
            // Nothing has ever been shown, so no dialog is composed. The restart scope is still
            // registered, so a later non-null progress recomposes. This ends the group here, so
            // the method must return before the endRestartGroup at the bottom.
            if (obj == null) {
                ScopeUpdateScope r = composer.endRestartGroup();
                if (r != null) {
                    r.updateScope((c, f) -> {
                        CustomPyToolSaveProgressDialog(saveProgress, onAction, onConfirm, onDismiss, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            // Each outcome has its own replace group key, so switching between states does not
            // reuse another branch's slots.
            if (obj.equals(SaveProgress.Checking.INSTANCE)) {
                composer.startReplaceGroup(-1845212944);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_checking_title, composer, 0), StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_checking_text, composer, 0), StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_action_cancel, composer, 0), false, null, 32);
                composer.endReplaceGroup();
            } else if (obj.equals(SaveProgress.Success.INSTANCE)) {
                composer.startReplaceGroup(-1845199826);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_success_title, composer, 0), StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_success_text, composer, 0), StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_action_done, composer, 0), true, null, 48);
                composer.endReplaceGroup();
            } else if (obj instanceof SaveProgress.CodeFailed) {
                composer.startReplaceGroup(-1845187520);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_code_failed_title, composer, 0), StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_code_failed_text, composer, 0), StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_action_close, composer, 0), false, ((SaveProgress.CodeFailed) obj).getMessage(), 16);
                composer.endReplaceGroup();
            } else if (obj instanceof SaveProgress.InternalFailure) {
                composer.startReplaceGroup(-1845173624);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_internal_failed_title, composer, 0), StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_internal_failed_text, composer, 0), StringResources_androidKt.stringResource(R.string.custom_py_tool_save_dialog_action_close, composer, 0), false, ((SaveProgress.InternalFailure) obj).getMessage(), 16);
                composer.endReplaceGroup();
            } else {
                // Any other SaveProgress kind is rejected rather than rendered.
                throw new NoWhenBranchMatchedException();
            }
            // The action is rebuilt when the shown progress or any of the three callbacks changes.
            // Slot masks 112, 896 and 7168 test those callbacks' "changed" bits.
            boolean z2 = ((i2 & 7168) == 2048) | (composer.changedInstance(obj) | ((i2 & 112) == 32) | ((i2 & 896) == 256));
            Object actionValue = composer.rememberedValue();
            if (z2 || actionValue == composerMarker) {
                actionValue = CustomPyToolParts.saveDialogAction(obj, onAction, onConfirm, onDismiss);
                composer.updateRememberedValue(actionValue);
            }
            Function0 function0 = (Function0) actionValue;
            // Visibility follows saveProgress itself, not obj. With a null progress the dialog is
            // composed hidden, showing the previous content.
            CustomPyToolParts.statusDialog(saveProgress != null, function0, customPyToolSaveDialogSpec.title, customPyToolSaveDialogSpec.body, customPyToolSaveDialogSpec.message, customPyToolSaveDialogSpec.checking, customPyToolSaveDialogSpec.action, function0, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope r2 = composer.endRestartGroup();
        if (r2 != null) {
            r2.updateScope((c, f) -> {
                CustomPyToolSaveProgressDialog(saveProgress, onAction, onConfirm, onDismiss, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Initial state: no tools, loading true, not busy, no save progress. Each state is remembered
     * once and survives recomposition.
     */
    public static final void CustomPyToolsSettingsContent(Function3 function3, Composer composer, int i) {
        composer.startRestartGroup(-49893250);
        int i2 = (composer.changedInstance(function3) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            CustomPyToolSettingsViewModel model = pyToolsViewModel(composer);
            State uiState = SnapshotStateKt.collectAsState(model.uiState(), null, composer, 0, 1);
            Object composerMarker = Composer.Companion.getEmpty();
            String stringRes2 = StringResources_androidKt.stringResource(R.string.custom_py_tool_editor_title_create, composer, 0);
            State currentContent = SnapshotStateKt.rememberUpdatedState(function3, composer, i2 & 14);
            boolean f = composer.changed(stringRes2);
            Object topBarValue = composer.rememberedValue();
            // The top bar is rebuilt only when the create-title string changes. The add action
            // therefore reaches function3 through currentContent rather than capturing it
            // directly.
            if (f || topBarValue == composerMarker) {
                topBarValue = new TopBarConfig(null, null, null, null, new TitleBarAction(AddKt.getAdd(Icons.Filled.INSTANCE), () -> {
                    ((Function3) currentContent.getValue()).invoke(stringRes2, -1, Boolean.TRUE);
                    return Unit.INSTANCE;
                }, "Add Button"), null, null, false, 1007);
                composer.updateRememberedValue(topBarValue);
            }
            TopBarHost.configure((TopBarConfig) topBarValue, composer, 0);
            // The load effect is keyed on Unit, so it starts only when this content first enters
            // composition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, CustomPyToolParts.listLoadEffect(model), composer, 6);
            CustomPyToolSettingsUiState state = (CustomPyToolSettingsUiState) uiState.getValue();
            List list = state.items;
            // The empty-page description is shown only after loading has finished with no tools.
            // While loading, the normal description is used.
            String description = !state.isLoading && list.isEmpty() ? groupedString(composer, -702727460, R.string.custom_py_tool_page_empty_description) : groupedString(composer, -702729802, R.string.custom_py_tool_page_description);
            String stringRes3 = StringResources_androidKt.stringResource(R.string.custom_py_tool_loading, composer, 0);
            ArrayList titles = new ArrayList(list.size());
            for (Object item : list) {
                titles.add(((CustomPyToolDefinition) item).name);
            }
            // While loading, a single loading row is shown. Entries are disabled while saving.
            SettingsPageParts.ruleList(description, state.isLoading ? stringRes3 : null, titles, titles, null, !state.isSaving,
                    (Function1) index -> {
                        function3.invoke(titles.get((Integer) index), index, Boolean.FALSE);
                        return Unit.INSTANCE;
                    }, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope r = composer.endRestartGroup();
        if (r != null) {
            r.updateScope((c, f) -> {
                CustomPyToolsSettingsContent(function3, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static CustomPyToolSettingsViewModel pyToolsViewModel(Composer composer) {
        // Resolves the view model from the current store owner.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        return ViewModelKt.viewModel(CustomPyToolSettingsViewModel.class, owner, null, null, extras, composer, 0, 0);
    }

    private static Function0 intentAction(CustomPyToolSettingsViewModel viewModel, CustomPyToolIntent intent) {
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

    // Tells whether the child file lies directly inside the given directory.
    private static boolean isDirectChild(File dir, File child) {
        try {
            // Canonical paths resolve ".." and symbolic links before the parent is compared. If
            // either path cannot be resolved, the child is treated as not belonging to the
            // directory.
            return dir.getCanonicalFile().equals(child.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged and
        // unwrapped. This never returns. The return type only lets a caller write "throw
        // rethrowUnchecked(...)" so the compiler sees the branch end.
        throw (T) th;
    }
}
