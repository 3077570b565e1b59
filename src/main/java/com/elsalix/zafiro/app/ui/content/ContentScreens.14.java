package com.elsalix.zafiro.app.ui.content;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.AboutSettingsItemId;
import com.elsalix.zafiro.app.ui.model.EndpointMismatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.AboutSettingsItemUiState;
import unnamed.AboutSettingsState;
import unnamed.AddToolAction;
import unnamed.AgentScope;
import unnamed.AppIcons;
import unnamed.ChangeHandler;
import unnamed.Closeables;
import unnamed.CodeHelpers;
import unnamed.CollectionMapper;
import unnamed.ColorListUtils;
import unnamed.ComposeContentLambda4;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils;
import unnamed.ComposeUtils2;
import unnamed.ComposeUtils3;
import unnamed.Composer;
import unnamed.ComposerMarker;
import unnamed.ConfigureError;
import unnamed.ConfigureLoadError;
import unnamed.ConfigureSaveError;
import unnamed.CustomPyToolSaveDialogSpec;
import unnamed.CustomPyToolSettingsUiState;
import unnamed.CustomPyToolSummary;
import unnamed.DefaultPoolHolder;
import unnamed.DeleteConfirmationState;
import unnamed.DialogFrames;
import unnamed.EndpointMismatchState;
import unnamed.Illuminant;
import unnamed.LambdaDispatcher3;
import unnamed.LoadingItem;
import unnamed.MiscUtils;
import unnamed.MismatchDialogRestart;
import unnamed.MultiRoleAdapter;
import unnamed.MutableState2;
import unnamed.RecomposeScope;
import unnamed.SaveDialogAction;
import unnamed.SaveDialogRestart;
import unnamed.SaveDialogSpecContent;
import unnamed.SaveProgress;
import unnamed.SaveProgressChecking;
import unnamed.SaveProgressCodeFailed;
import unnamed.SaveProgressContent;
import unnamed.SaveProgressInternalFailed;
import unnamed.SaveProgressSuccess;
import unnamed.SettingsCardRestart;
import unnamed.SettingsEntry;
import unnamed.SettingsList;
import unnamed.SettingsSection;
import unnamed.StreamUtils;
import unnamed.Strings;
import unnamed.ToolsContentRestart;
import unnamed.TopBarAction;
import unnamed.TopBarEffects;
import unnamed.TopBarState;
import unnamed.Unit;
import unnamed.ZafiroContentLambda;

public abstract class ContentScreens {
    public static final AboutSettingsState aboutPageState() {
        // Afdian and Telegram carry no URL. Both feedback entries share the same issue link.
        return new AboutSettingsState(ColorListUtils.listOfVarargs(new AboutSettingsItemUiState[]{new AboutSettingsItemUiState(AboutSettingsItemId.AuthorHomepage, R.string.ui_settings_about_author_homepage, "https://author.example", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Github, R.string.ui_settings_about_github, "https://author.example/project", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Afdian, R.string.ui_settings_about_afdian, null, null, null), new AboutSettingsItemUiState(AboutSettingsItemId.Telegram, R.string.ui_settings_about_telegram, null, null, null), new AboutSettingsItemUiState(AboutSettingsItemId.FeatureFeedback, R.string.ui_settings_about_feedback_feature, "https://author.example/project/issues/new", null, null), new AboutSettingsItemUiState(AboutSettingsItemId.BugFeedback, R.string.ui_settings_about_feedback_bug, "https://author.example/project/issues/new", null, null)}));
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
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            ComposeHelpers.renderSectionHeader(null, null, MiscUtils.rememberComposableLambda(-184257871, new EditableFieldNameContent(changeHandler, customPyToolSettingsUiState, function1, function12, 0), composer), composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r = composer.endRestartGroup();
        if (r != null) {
            // The restart lambda re-invokes this card with the same arguments and the caller's
            // original flags, not the computed ones.
            r.composition = new SettingsCardRestart(customPyToolSettingsUiState, changeHandler, function1, function12, i, 4);
        }
    }

    // Copies a document, or a whole document tree, into the given file or directory.
    public static final boolean copyDocumentTree(Context context, MultiRoleAdapter document, File file) {
        try {
            Context documentContext = (Context) document.context;
            Uri documentUri = (Uri) document.uri;
            // Only the exact directory MIME type takes the tree branch. A null or failed lookup
            // falls through to the single-document copy.
            if ("vnd.android.document/directory".equals(Illuminant.queryColumn(documentContext, documentUri, "mime_type"))) {
                // An existing target is reused as it is. If mkdirs fails, control falls out to the
                // final "return false".
                if (file.exists() || file.mkdirs()) {
                    ContentResolver contentResolver = documentContext.getContentResolver();
                    Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(documentUri, DocumentsContract.getDocumentId(documentUri));
                    ArrayList list = new ArrayList<>();
                    Cursor cursor = null;
                    try {
                        // A null cursor fails at moveToNext and lands in the catch below, like any
                        // other query failure. The children gathered so far are still copied, so a
                        // failed listing can still report true.
                        cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
                        while (cursor.moveToNext()) {
                            list.add(DocumentsContract.buildDocumentUriUsingTree(documentUri, cursor.getString(0)));
                        }
                    } catch (Exception e) {
                        Log.w("DocumentFile", "Failed query: " + e);
                    } finally {
                        if (cursor != null) {
                            try {
                                // Runtime exceptions from closing the cursor propagate. Checked
                                // ones are dropped, so a close failure never hides the listing.
                                Strings.close(cursor);
                            } catch (RuntimeException e) {
                                throw e;
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    Uri[] uris = (Uri[]) list.toArray(new Uri[list.size()]);
                    int length = uris.length;
                    MultiRoleAdapter[] children = new MultiRoleAdapter[length];
                    for (int i = 0; i < uris.length; i++) {
                        children[i] = new MultiRoleAdapter(documentContext, 23, uris[i]);
                    }
                    boolean success = true;
                    for (int i = 0; i < length; i++) {
                        MultiRoleAdapter child = children[i];
                        String name = Illuminant.queryColumn((Context) child.context, (Uri) child.uri, "_display_name");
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
                            StreamUtils.copyTo(stream, output);
                        } catch (Throwable e) {
                            Closeables.closeFinally(output, e);
                            throw e;
                        }
                        output.close();
                    } catch (Throwable e) {
                        Closeables.closeFinally(stream, e);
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
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            Object stateValue = composer.rememberedValue();
            ComposerMarker composerMarker = DefaultPoolHolder.DEFAULT_POOL;
            if (stateValue == composerMarker) {
                stateValue = androidx.compose.runtime.g.i(null);
                composer.updateRememberedValue(stateValue);
            }
            MutableState2 mutableState2 = (MutableState2) stateValue;
            // The slot equals 4 only when saveProgress was reported changed. The effect is then
            // rebuilt with the new value instead of reusing the remembered one.
            boolean z = (i2 & 14) == 4;
            Object effectValue = composer.rememberedValue();
            if (z || effectValue == composerMarker) {
                saveEffect = new CustomPyToolDetailContentKt$CustomPyToolSaveProgressDialog$1$1(saveProgress, mutableState2, null);
                composer.updateRememberedValue(saveEffect);
            } else {
                saveEffect = effectValue;
            }
            ComposeHelpers.rememberEffect(composer, saveProgress, (Function2) saveEffect);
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
                RecomposeScope r = composer.endRestartGroup();
                if (r != null) {
                    r.composition = new SaveDialogRestart(saveProgress, onAction, onConfirm, onDismiss, i, 0);
                    return;
                }
                return;
            }
            // Each outcome has its own replace group key, so switching between states does not
            // reuse another branch's slots.
            if (obj.equals(SaveProgressChecking.INSTANCE)) {
                composer.startReplaceGroup(-1845212944);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_checking_title, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_checking_text, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_action_cancel, composer), false, null, 32);
                composer.endReplaceGroup(false);
            } else if (obj.equals(SaveProgressSuccess.INSTANCE)) {
                composer.startReplaceGroup(-1845199826);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_success_title, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_success_text, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_action_done, composer), true, null, 48);
                composer.endReplaceGroup(false);
            } else if (obj instanceof SaveProgressCodeFailed) {
                composer.startReplaceGroup(-1845187520);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_code_failed_title, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_code_failed_text, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_action_close, composer), false, ((SaveProgressCodeFailed) obj).message, 16);
                composer.endReplaceGroup(false);
            } else if (obj instanceof SaveProgressInternalFailed) {
                composer.startReplaceGroup(-1845173624);
                customPyToolSaveDialogSpec = new CustomPyToolSaveDialogSpec(ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_internal_failed_title, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_internal_failed_text, composer), ComposeUtils3.getStringRes(R.string.custom_py_tool_save_dialog_action_close, composer), false, ((SaveProgressInternalFailed) obj).message, 16);
                composer.endReplaceGroup(false);
            } else {
                // Any other SaveProgress kind is rejected rather than rendered.
                throw CodeHelpers.unmatchedBranch(composer, -1845213639, false);
            }
            // The action is rebuilt when the shown progress or any of the three callbacks changes.
            // Slot masks 112, 896 and 7168 test those callbacks' "changed" bits.
            boolean z2 = ((i2 & 7168) == 2048) | (composer.changedInstance(obj) | ((i2 & 112) == 32) | ((i2 & 896) == 256));
            Object actionValue = composer.rememberedValue();
            if (z2 || actionValue == composerMarker) {
                actionValue = new SaveDialogAction(obj, onAction, onConfirm, onDismiss, 0);
                composer.updateRememberedValue(actionValue);
            }
            Function0 function0 = (Function0) actionValue;
            // Visibility follows saveProgress itself, not obj. With a null progress the dialog is
            // composed hidden, showing the previous content.
            DialogFrames.StatusDialog(saveProgress != null, function0, null, false, MiscUtils.rememberComposableLambda(-1537818715, new LambdaDispatcher3(1, customPyToolSaveDialogSpec), composer), null, MiscUtils.rememberComposableLambda(-1863524549, new ComposeContentLambda4(customPyToolSaveDialogSpec, 8, function0), composer), MiscUtils.rememberComposableLambda(-1239304334, new SaveDialogSpecContent(0, customPyToolSaveDialogSpec), composer), composer, 14183424, 36);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r2 = composer.endRestartGroup();
        if (r2 != null) {
            r2.composition = new SaveDialogRestart(saveProgress, onAction, onConfirm, onDismiss, i, 1);
        }
    }

    /**
     * The null case still opens and closes an empty group, so both outcomes keep the same group
     * structure. An unknown error kind throws.
     */
    public static final String resolveErrorMessage(ConfigureError error, Composer composer) {
        if (error == null) {
            composer.startReplaceGroup(-156180092);
            composer.endReplaceGroup(false);
            return null;
        }
        if (error instanceof ConfigureLoadError) {
            composer.startReplaceGroup(549153009);
            String formattedString = ComposeUtils3.getFormattedString(R.string.ui_onboard_configure_error_load_failed, new Object[]{((ConfigureLoadError) error).error.message}, composer);
            composer.endReplaceGroup(false);
            return formattedString;
        }
        if (error instanceof ConfigureSaveError) {
            composer.startReplaceGroup(549158385);
            String formattedString2 = ComposeUtils3.getFormattedString(R.string.ui_onboard_configure_error_save_failed, new Object[]{((ConfigureSaveError) error).error.message}, composer);
            composer.endReplaceGroup(false);
            return formattedString2;
        }
        throw CodeHelpers.unmatchedBranch(composer, 549150641, false);
    }

    /**
     * Initial state: no tools, loading true, not busy, no save progress. Each state is remembered
     * once and survives recomposition.
     */
    public static final void CustomPyToolsSettingsContent(Function3 function3, Composer composer, int i) {
        List sections;
        composer.startRestartGroup(-49893250);
        int i2 = (composer.changedInstance(function3) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Object scopeValue = composer.rememberedValue();
            ComposerMarker composerMarker = DefaultPoolHolder.DEFAULT_POOL;
            if (scopeValue == composerMarker) {
                scopeValue = ComposeHelpers.rememberCompositionScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            AgentScope agentScope = (AgentScope) scopeValue;
            Object toolsValue = composer.rememberedValue();
            EmptyList emptyList = EmptyList.INSTANCE;
            if (toolsValue == composerMarker) {
                toolsValue = androidx.compose.runtime.g.i(emptyList);
                composer.updateRememberedValue(toolsValue);
            }
            MutableState2 toolsState = (MutableState2) toolsValue;
            Object loadingValue = composer.rememberedValue();
            if (loadingValue == composerMarker) {
                loadingValue = androidx.compose.runtime.g.i(Boolean.TRUE);
                composer.updateRememberedValue(loadingValue);
            }
            MutableState2 loadingState = (MutableState2) loadingValue;
            Object busyValue = composer.rememberedValue();
            if (busyValue == composerMarker) {
                busyValue = androidx.compose.runtime.g.i(Boolean.FALSE);
                composer.updateRememberedValue(busyValue);
            }
            MutableState2 busyState = (MutableState2) busyValue;
            Object progressValue = composer.rememberedValue();
            if (progressValue == composerMarker) {
                progressValue = androidx.compose.runtime.g.i(null);
                composer.updateRememberedValue(progressValue);
            }
            MutableState2 saveProgressState = (MutableState2) progressValue;
            String stringRes = ComposeUtils3.getStringRes(R.string.custom_py_tool_save_failed, composer);
            String stringRes2 = ComposeUtils3.getStringRes(R.string.custom_py_tool_editor_title_create, composer);
            int changedFlags = i2 & 14;
            MutableState2 currentContent = androidx.compose.runtime.g.l(function3, composer);
            boolean f = composer.changed(stringRes2);
            Object topBarValue = composer.rememberedValue();
            // The top bar is rebuilt only when the create-title string changes. The add action
            // therefore reaches function3 through currentContent rather than capturing it
            // directly.
            if (f || topBarValue == composerMarker) {
                topBarValue = new TopBarState(null, null, null, null, new TopBarAction(AppIcons.add(), new AddToolAction(stringRes2, currentContent, 0), "Add Button"), null, null, false, 1007);
                composer.updateRememberedValue(topBarValue);
            }
            TopBarEffects.ProvideTopBar((TopBarState) topBarValue, composer, 0);
            Object loadEffect = composer.rememberedValue();
            if (loadEffect == composerMarker) {
                loadEffect = new CustomPyToolsSettingsContentKt$CustomPyToolsSettingsContent$1$1(toolsState, loadingState, null);
                composer.updateRememberedValue(loadEffect);
            }
            // The load effect is created once and keyed on Unit, so it starts only when this
            // content first enters composition.
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, (Function2) loadEffect);
            // The empty-page description is shown only after loading has finished with no tools.
            // While loading, the normal description is used.
            String description = !((Boolean) loadingState.getValue()).booleanValue() && ((List) toolsState.getValue()).isEmpty() ? Strings.groupedStringRes(composer, -702727460, R.string.custom_py_tool_page_empty_description, composer, false) : Strings.groupedStringRes(composer, -702729802, R.string.custom_py_tool_page_description, composer, false);
            String stringRes3 = ComposeUtils3.getStringRes(R.string.custom_py_tool_loading, composer);
            List list = (List) toolsState.getValue();
            boolean booleanValue = ((Boolean) loadingState.getValue()).booleanValue();
            boolean booleanValue2 = ((Boolean) busyState.getValue()).booleanValue();
            // While loading, a single loading row is shown. After loading, an empty list yields no
            // sections at all.
            if (booleanValue) {
                sections = ColorListUtils.singletonListOf(new SettingsSection(null, SettingsSectionLayout.GroupedCard, ColorListUtils.singletonListOf(new LoadingItem(stringRes3, 0.0f, 0.0f))));
            } else if (!list.isEmpty()) {
                SettingsSectionLayout settingsSectionLayout = SettingsSectionLayout.CardList;
                ArrayList arrayList = new ArrayList(CollectionMapper.collectionSizeOrDefault(list, 10));
                int i3 = 0;
                for (Object item : list) {
                    int i4 = i3 + 1;
                    // The index goes negative only after wrapping past Integer.MAX_VALUE entries.
                    if (i3 < 0) {
                        ColorListUtils.throwIndexOverflow();
                        throw null;
                    }
                    CustomPyToolSummary tool = (CustomPyToolSummary) item;
                    // Keys come from the list position, so a tool's key shifts when an earlier
                    // tool is removed. Entries are disabled while busyState is true.
                    arrayList.add(new SettingsEntry(Strings.prefixedKey(i3, "custom.py.tool."), tool.name, null, tool.description, null, !booleanValue2, 20));
                    i3 = i4;
                }
                sections = ColorListUtils.singletonListOf(new SettingsSection(null, settingsSectionLayout, arrayList));
            } else {
                sections = emptyList;
            }
            SettingsList settingsList = new SettingsList(description, sections);
            androidx.compose.runtime.internal.a rememberComposableLambda = MiscUtils.rememberComposableLambda(1198386449, new SaveProgressContent(saveProgressState, 1), composer);
            // The handler is rebuilt when the scope, function3 (slot value 4) or the failure
            // message changes, so it never holds a stale callback or text.
            boolean h = composer.changedInstance(agentScope) | (changedFlags == 4) | composer.changed(stringRes);
            Object handlerValue = composer.rememberedValue();
            if (h || handlerValue == composerMarker) {
                handlerValue = new CustomPyToolsEventHandler(function3, agentScope, toolsState, busyState, saveProgressState, stringRes);
                composer.updateRememberedValue(handlerValue);
            }
            ComposeUtils2.AnimatedSection(settingsList, null, null, null, rememberComposableLambda, (Function1) handlerValue, composer, 24584, 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r = composer.endRestartGroup();
        if (r != null) {
            r.composition = new ToolsContentRestart(function3, i, 0);
        }
    }

    /**
     * A null id returns null without touching resources. It still emits an empty group so the
     * group sequence stays stable.
     */
    public static final String resolveOptionalString(Integer num, Composer composer) {
        if (num == null) {
            composer.startReplaceGroup(-938169124);
            composer.endReplaceGroup(false);
            return null;
        }
        composer.startReplaceGroup(-938169123);
        String stringRes = ComposeUtils3.getStringRes(num.intValue(), composer);
        composer.endReplaceGroup(false);
        return stringRes;
    }

    /**
     * Same rule as resolveOptionalString, under different group keys so the two calls never share
     * slots.
     */
    public static final String resolveOptionalStringOrNull(Integer num, Composer composer) {
        if (num == null) {
            composer.startReplaceGroup(1154238871);
            composer.endReplaceGroup(false);
            return null;
        }
        composer.startReplaceGroup(1154238872);
        String stringRes = ComposeUtils3.getStringRes(num.intValue(), composer);
        composer.endReplaceGroup(false);
        return stringRes;
    }

    public static final void EndpointMismatchDialog(EndpointMismatchState mismatch, Function0 function0, Function0 onSave, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(2041213731);
        if ((i & 6) == 0) {
            i2 = (composer.changed(mismatch) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onSave) ? 256 : 128;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // A null mismatch composes nothing and returns early, registering the restart scope
            // first so a later value recomposes.
            if (mismatch == null) {
                RecomposeScope r = composer.endRestartGroup();
                if (r != null) {
                    r.composition = new MismatchDialogRestart(mismatch, function0, onSave, i, 0);
                    return;
                }
                return;
            }
            // Only SwitchProtocol gets the switch wording and the "keep" cancel label. Every other
            // origin uses the save variants.
            boolean z = mismatch.origin == EndpointMismatch.Origin.SwitchProtocol;
            ComposeUtils.LabeledCardSection(true, onSave, ComposeUtils3.getStringRes(R.string.ui_settings_configure_endpoint_mismatch_title, composer), ComposeUtils3.getFormattedString(z ? R.string.ui_settings_configure_endpoint_mismatch_text_switch : R.string.ui_settings_configure_endpoint_mismatch_text_save, new Object[]{mismatch.endpoint}, composer), ComposeUtils3.getStringRes(z ? R.string.ui_settings_configure_endpoint_mismatch_cancel_keep : R.string.ui_settings_configure_endpoint_mismatch_cancel_save, composer), ComposeUtils3.getStringRes(R.string.ui_settings_configure_endpoint_mismatch_confirm_update, composer), onSave, function0, null, false, composer, ((i2 >> 3) & 112) | 6 | ((i2 << 12) & 3670016) | ((i2 << 18) & 29360128));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r2 = composer.endRestartGroup();
        if (r2 != null) {
            r2.composition = new MismatchDialogRestart(mismatch, function0, onSave, i, 1);
        }
    }

    public static final void ExecutionRuleDeleteDialog(DeleteConfirmationState deleteConfirmationState, Function0 function0, Function0 function02, Composer composer, int i) {
        String ruleName;
        composer.startRestartGroup(-496396104);
        int i2 = i | (composer.changed(deleteConfirmationState) ? 4 : 2) | (composer.changedInstance(function0) ? 32 : 16) | (composer.changedInstance(function02) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // This dialog is always composed, hidden while the state is null. A missing rule name
            // becomes an empty string in the text rather than "null".
            boolean z = deleteConfirmationState != null;
            String stringRes2 = ComposeUtils3.getStringRes(R.string.execution_rules_delete_dialog_title, composer);
            if (deleteConfirmationState == null) {
                ruleName = null;
            } else {
                ruleName = deleteConfirmationState.value;
            }
            String formattedString = ComposeUtils3.getFormattedString(R.string.execution_rules_delete_dialog_text, new Object[]{ruleName == null ? "" : ruleName}, composer);
            String stringRes3 = ComposeUtils3.getStringRes(R.string.delete_dialog_cancel, composer);
            String stringRes4 = ComposeUtils3.getStringRes(R.string.delete_dialog_confirm, composer);
            int i3 = i2 << 15;
            ComposeUtils.LabeledCardSection(z, function0, stringRes2, formattedString, stringRes3, stringRes4, function0, function02, null, false, composer, (3670016 & i3) | (i2 & 112) | (i3 & 29360128));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r = composer.endRestartGroup();
        if (r != null) {
            r.composition = new ZafiroContentLambda(deleteConfirmationState, function0, function02, i, 11);
        }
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
