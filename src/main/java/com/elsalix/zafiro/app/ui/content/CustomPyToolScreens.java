package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.ModelExtras;
import unnamed.ModelStore;
import unnamed.SaveableState;
import unnamed.StringResources;
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import unnamed.SettingsEntry;
import unnamed.Strings;
import unnamed.SettingsSection;
import unnamed.StateHolder;
import unnamed.Unit;
import unnamed.ColorListUtils;
import unnamed.CollectionMapper;
import unnamed.MutableState2;
import unnamed.ComposerMarker;
import unnamed.SettingsList;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.RecomposeScope;
import unnamed.DefaultPoolHolder;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.LambdaDispatcher3;
import unnamed.CodeHelpers;
import unnamed.LocalViewModelStoreOwner;
import unnamed.TopBarAction;
import unnamed.AppIcons;
import unnamed.CompositionLocalKey;
import unnamed.ConfirmDialogs;
import unnamed.EditorScaffold;
import unnamed.LifecycleOwnerDefault;
import unnamed.ThemeState;
import unnamed.HashKey;
import unnamed.VerticalAlignment;
import unnamed.LoadingItem;
import unnamed.ModelFactory;
import unnamed.ModifierRoot;
import unnamed.MiscUtils;
import unnamed.SystemModeIcon;
import android.content.Context;
import androidx.compose.ui.platform.p;
import unnamed.ModelProvider;
import unnamed.StoreOwner;
import unnamed.Colors;
import unnamed.ImageVector;
import unnamed.Tool;
import unnamed.ViewModelStoreOwner;
import unnamed.BooleanDefaultHolder;
import unnamed.ChangeHandler;
import unnamed.DefaultFactoryOwner;
import unnamed.EmptyExtras;
import unnamed.LocalValues;
import unnamed.ComposeContentLambda3;
import unnamed.ComposeContentLambda4;
import unnamed.CustomPyToolSettingsUiState;
import com.elsalix.zafiro.app.ui.model.CustomPyToolSettingsViewModel;
import unnamed.AnimationSpecs;
import unnamed.ClassRefs;
import unnamed.Clickables;
import unnamed.Clipping;
import unnamed.ComponentHost;
import unnamed.DetailRestarter;
import unnamed.DialogRestarter;
import unnamed.Icon;
import unnamed.InsetsControllerBase;
import unnamed.InteractionSource;
import unnamed.ItemRestarter;
import unnamed.LayoutKit;
import unnamed.MeasurePolicy;
import unnamed.ModelAction;
import unnamed.Modifier;
import unnamed.MutableValue;
import unnamed.PendingToolDeletion;
import unnamed.PyToolDetailArgs;
import unnamed.PyToolUiState;
import unnamed.RotationTransform;
import unnamed.RoundedShape;
import unnamed.RowLayouts;
import unnamed.SizeKt;
import unnamed.StateFactory;
import unnamed.StateToggle;
import unnamed.Texts;
import unnamed.TopBarState;
import unnamed.UiDefaults;
import unnamed.WeightModifier;
import unnamed.AgentScope;
import unnamed.DeleteFailure;
import unnamed.LoadFailure;
import unnamed.PyToolFailure;
import unnamed.SaveFailure;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import unnamed.AddToolAction;
import unnamed.Closeables;
import unnamed.CustomPyToolSaveDialogSpec;
import unnamed.CustomPyToolSummary;
import unnamed.DialogFrames;
import unnamed.Illuminant;
import unnamed.MultiRoleAdapter;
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
import unnamed.StreamUtils;
import unnamed.ToolsContentRestart;
import unnamed.TopBarEffects;

public final class CustomPyToolScreens {
    /** 自定义 Python Tool 删除确认框 */
    public static final void CustomPyToolDeleteDialog(PendingToolDeletion deleteState, Function0 onConfirm,
            Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1524005988);
        int dirty = changed | (composer.changed(deleteState) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128);
        // The dialog is visible only while deleteState is non-null. A null name is formatted as an
        // empty string.
        boolean visible = true;
        // 146 is 2 + 16 + 128, which means all three parameters reported "same". A changed
        // deleteState or callback runs the body again.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (deleteState == null) {
                visible = false;
            }
            String title = StringResources.text(R.string.custom_py_tool_delete_dialog_title, composer);
            String toolName;
            if (deleteState != null) {
                toolName = deleteState.name;
            } else {
                toolName = null;
            }
            String text = StringResources.format(R.string.custom_py_tool_delete_dialog_text,
                    new Object[]{toolName == null ? "" : toolName}, composer);
            String cancelText = StringResources.text(R.string.delete_dialog_cancel, composer);
            String confirmText = StringResources.text(R.string.delete_dialog_confirm, composer);
            // Shifting by 15 moves onConfirm's change bits from 0x70 to 0x380000 and onDismiss's
            // bits from 0x380 to 0x1c00000. Those are the slots of the seventh and eighth
            // arguments. onConfirm is also passed second, and its bits stay at 0x70 for that
            // position, so both positions carry the same stability info.
            int shifted = dirty << 15;
            ConfirmDialogs.show(visible, onConfirm, title, text, cancelText, confirmText, onConfirm, onDismiss, null, false,
                    composer, dirty & 0x70 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DialogRestarter(deleteState, onConfirm, onDismiss, changed, 10);
        }
    }

    /**
     * 可展开时间线节点。点击整行触发 onClick（由调用方负责 toggle 处理），
     * 箭头由 expanded 控制旋转 0°→90°。
     */
    public static final void ExpandableTimelineItem(String title, boolean expanded, Function0 onClick, Modifier modifier,
            ImageVector leadingIcon, Composer composer, int changed) {
        composer.startRestartGroup(2136383739);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedFlag(expanded) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(leadingIcon) ? 16384 : 8192);
        // The body is skipped only when bit 0 is clear and every parameter group reads "same".
        // 9362 is 0x2492, the sum of 2, 16, 128, 1024 and 8192. Any "different" value (4, 32, 256,
        // 16384) breaks the match. The modifier's bits come only from the caller.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The rotation animates toward 90 when expanded and toward 0 when collapsed.
            StateHolder chevronRotation = androidx.compose.animation.core.b.b(expanded ? 90.0F : 0.0F,
                    AnimationSpecs.spring(0.8F, 1500.0F, null, 4), "timelineChevron", composer, 3120, 20);
            CompositionLocalKey themeLocal = BooleanDefaultHolder.theme;
            long tint = ((ThemeState) composer.consume(themeLocal)).colors.primary;
            Modifier clipped = Clipping.clip(modifier, new RoundedShape(14.0F));
            Object source = composer.rememberedValue();
            EmptyMarker empty = DefaultPoolHolder.Empty;
            Modifier padded = LayoutKit.padded(Clickables.clickable(clipped,
                    (InteractionSource) (source == empty ? Strings.newInteractionSource(composer) : source), null, false,
                    null, onClick, 28), 4.0F, 8.0F);
            VerticalAlignment alignment = LifecycleOwnerDefault.centerVertically;
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(UiDefaults.start, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composer, padded);
            Function0 factory = androidx.compose.ui.node.d.b;
            // The existing layout node is reused on recomposition, and a new one is created only
            // while inserting. end(true) below closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.set(composer, rowPolicy, androidx.compose.ui.node.d.f);
            InsetsControllerBase.set(composer, localValues, androidx.compose.ui.node.d.e);
            InsetsControllerBase.set(composer, hashCode, androidx.compose.ui.node.d.g);
            InsetsControllerBase.update(composer, androidx.compose.ui.node.d.h);
            InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
            ModifierRoot base = ModifierRoot.INSTANCE;
            if (leadingIcon != null) {
                // The two branches use different group keys so slot contents stay apart when the
                // icon appears or disappears. end(false) closes whichever group was opened.
                composer.startReplaceGroup(-413683920);
                Icon.draw(leadingIcon, null, SizeKt.size(LayoutKit.paddedEdges(base, 0.0F, 0.0F, 6.0F, 0.0F, 11), 16.0F),
                        tint, composer, dirty >> 12 & 0xe | 0x1b0, 0);
            } else {
                composer.startReplaceGroup(-446036605);
            }
            composer.end(false);
            HashKey textStyle = ((ThemeState) composer.consume(themeLocal)).typography.titleStyle;
            Texts.text(title, new WeightModifier(1.0F, true), tint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    textStyle, composer, dirty & 0xe, 0, 131064);
            ImageVector chevron = SystemModeIcon.chevron();
            // The chevron uses the primary color at 60% alpha.
            long chevronTint = Colors.withAlpha(tint, 0.6F);
            Modifier chevronSize = SizeKt.size(base, 18.0F);
            boolean rotationChanged = composer.changed(chevronRotation);
            Object rotate = composer.rememberedValue();
            // Rebuilt only when the chevronRotation holder itself changes.
            if (rotationChanged || rotate == empty) {
                rotate = new RotationTransform(chevronRotation, 1);
                composer.updateRememberedValue(rotate);
            }
            Icon.draw(chevron, null, androidx.compose.ui.graphics.d.a(chevronSize, (Function1) rotate), chevronTint,
                    composer, 48, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemRestarter(title, expanded, onClick, modifier, leadingIcon, changed, 0);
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
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // 通过当前 ViewModelStoreOwner 获取 ViewModel
            StoreOwner owner = (StoreOwner) composer.consume(LocalViewModelStoreOwner.local);
            Object key = CustomPyToolSettingsViewModel.class.getName();
            boolean keyChanged = composer.changed(key) | composer.changed(null);
            Object rememberedKey = composer.rememberedValue();
            EmptyMarker empty = DefaultPoolHolder.Empty;
            if (!keyChanged && rememberedKey != empty) {
                key = rememberedKey;
            } else {
                composer.updateRememberedValue(key);
            }
            String modelKey = (String) key;
            boolean factoryChanged = composer.changed(null);
            Object rememberedFactory = composer.rememberedValue();
            ModelFactory factory = (ModelFactory) (factoryChanged || rememberedFactory == empty
                    ? Strings.defaultFactory(composer) : rememberedFactory);
            boolean modelChanged = composer.changed(owner) | composer.changed(modelKey) | composer.changed(factory);
            Object rememberedModel = composer.rememberedValue();
            if (modelChanged || rememberedModel == empty) {
                ModelStore store = owner.store;
                ModelExtras extras;
                if ((Object) owner instanceof DefaultFactoryOwner) {
                    extras = ((ComponentHost) (DefaultFactoryOwner) (Object) owner).defaultExtras();
                } else {
                    extras = EmptyExtras.INSTANCE;
                }
                ModelProvider provider = Strings.provider(store, extras, store, factory, extras);
                rememberedModel = Strings.obtainModel(ClassRefs.factory, CustomPyToolSettingsViewModel.class, provider,
                        modelKey, composer);
            }
            CustomPyToolSettingsViewModel model = (CustomPyToolSettingsViewModel) rememberedModel;
            MutableValue uiState = androidx.compose.runtime.g.a(model.uiState(), composer);
            Object[] inputs = new Object[0];
            Object initialState = composer.rememberedValue();
            // The initial-state factory is remembered without keys, and rememberSaveable gets no
            // inputs. The saved state therefore survives recomposition and is restored rather than
            // reset.
            if (initialState == empty) {
                initialState = new StateFactory(24);
                composer.updateRememberedValue(initialState);
            }
            MutableValue savedState = (MutableValue) SaveableState.rememberSaveable(inputs, (Function0) initialState,
                    composer, 48);
            boolean isNew = detail.isNew;
            boolean uiChanged = composer.changed(uiState);
            Object firstToggle = composer.rememberedValue();
            if (uiChanged || firstToggle == empty) {
                firstToggle = new StateToggle(uiState, 0);
                composer.updateRememberedValue(firstToggle);
            }
            Function0 onFirstToggle = (Function0) firstToggle;
            boolean uiChanged2 = composer.changed(uiState);
            Object secondToggle = composer.rememberedValue();
            if (uiChanged2 || secondToggle == empty) {
                secondToggle = new StateToggle(uiState, 1);
                composer.updateRememberedValue(secondToggle);
            }
            Function0 onSecondToggle = (Function0) secondToggle;
            boolean modelChanged2 = composer.changedInstance(model);
            Object primaryAction = composer.rememberedValue();
            if (modelChanged2 || primaryAction == empty) {
                primaryAction = new ModelAction(model, 6);
                composer.updateRememberedValue(primaryAction);
            }
            Function0 onPrimaryAction = (Function0) primaryAction;
            boolean uiChanged3 = composer.changed(uiState);
            Object thirdToggle = composer.rememberedValue();
            if (uiChanged3 || thirdToggle == empty) {
                thirdToggle = new StateToggle(uiState, 2);
                composer.updateRememberedValue(thirdToggle);
            }
            Function0 onThirdToggle = (Function0) thirdToggle;
            boolean modelChanged3 = composer.changedInstance(model);
            Object secondaryAction = composer.rememberedValue();
            if (modelChanged3 || secondaryAction == empty) {
                secondaryAction = new ModelAction(model, 7);
                composer.updateRememberedValue(secondaryAction);
            }
            SystemModeIcon.detailScaffold(isNew, onFirstToggle, onBack, onSecondToggle, onPrimaryAction, null,
                    onThirdToggle, (Function0) secondaryAction,
                    ComposableLambdas.remember(666717028, new ContentComposableLambda(savedState, model, uiState, 0),
                            composer),
                    composer, dirty << 3 & 0x380 | 0x6000000, 32);
            int detailBits = dirty & 0xe;
            // detail counts as changed when its bits read 4, or when the instance flag 8 is set
            // and the instance differs. The sync effect below repeats the same test.
            boolean detailChanged = detailBits == 4 || (dirty & 8) != 0 && composer.changedInstance(detail);
            boolean loadChanged = composer.changedInstance(model) | detailChanged;
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new CustomPyToolDetailContentKt$CustomPyToolDetailContent$7$1(detail, model, null);
                composer.updateRememberedValue(loadEffect);
            }
            // Keyed on the id only, so the load restarts when a different tool is shown, not when
            // other fields of detail change. A newly remembered block does not replace one that is
            // already running.
            Effects.launchedEffect(composer, detailId, (Function2) loadEffect);
            Integer itemCount = ((PyToolUiState) uiState.getValue()).items.size();
            Boolean isNewKey = detail.isNew;
            boolean syncChanged = (detailBits == 4 || (dirty & 8) != 0 && composer.changedInstance(detail))
                    | composer.changed(uiState) | composer.changedInstance(model);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new CustomPyToolDetailContentKt$CustomPyToolDetailContent$8$1(detail, model, uiState, null);
                composer.updateRememberedValue(syncEffect);
            }
            // Relaunches whenever the id, the number of items or isNew changes.
            Effects.launchedEffect3(detailId, itemCount, isNewKey, (Function2) syncEffect, composer);
            // (dirty & 0x70) == 32 means onBack reported "different", so the event block is
            // rebuilt with the new callback.
            boolean eventChanged = composer.changedInstance(model) | (dirty & 0x70) == 32 | composer.changed(savedState);
            Object eventEffect = composer.rememberedValue();
            if (eventChanged || eventEffect == empty) {
                eventEffect = new CustomPyToolDetailContentKt$CustomPyToolDetailContent$9$1(model, onBack, savedState, null);
                composer.updateRememberedValue(eventEffect);
            }
            // Keyed on the model instance, so this collector keeps running as long as the same
            // model is returned.
            Effects.launchedEffect(composer, model, (Function2) eventEffect);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DetailRestarter(changed, 9, detail, onBack);
        }
    }

  /**
   * Editor for one custom Python tool. It maps state.failure to an error line and disables editing
   * while state.busy is true.
   */
  public static final void CustomPyToolEditor(CustomPyToolSettingsUiState state, CustomPyToolEditableField focusedField, Function0 onSave, Function1 onEditText, Function1 onEditDescription, Function1 onEditEnabled, Function0 onDelete, Composer composer, int i) {
    composer.Y(-1364329222);
    // A null focusedField is encoded as ordinal -1, so going from null to the first field still
    // reads as a change.
    int i2 = i | (composer.h(state) ? 4 : 2) | (composer.d(focusedField == null ? -1 : focusedField.ordinal()) ? 32 : 16) | (composer.h(onSave) ? 256 : 128) | (composer.h(onEditText) ? 2048 : 1024) | (composer.h(onEditDescription) ? 16384 : 8192) | (composer.h(onEditEnabled) ? 131072 : 65536) | (composer.h(onDelete) ? 1048576 : 524288);
    if (composer.N(i2 & 1, (599187 & i2) != 599186)) {
      String saveLabel = ComposeUtils3.getStringRes(R.string.custom_py_tool_save_action, composer);
      String description = ComposeUtils3.getStringRes(R.string.custom_py_tool_editor_description, composer);
      PyToolFailure failure = state.failure;
      String errorText;
      // No failure means no error text.
      if (failure == null) {
        composer.W(2023365702);
        composer.p(false);
        errorText = null;
      } else if (failure instanceof LoadFailure) {
        composer.W(1866387049);
        String message = ((LoadFailure) failure).message;
        // Each failure kind formats its own message, or falls back to a kind-specific default
        // string when the message is null. Failure types other than load, save and delete throw.
        if (message == null) {
          message = Strings.stringInGroup(composer, 1866390138, R.string.error_custom_py_tool_load_failed, composer, false);
        } else {
          composer.W(1866389611);
          composer.p(false);
        }
        errorText = ComposeUtils3.getFormattedString(R.string.custom_py_tool_error_load_failed, new Object[]{message}, composer);
        composer.p(false);
      } else if (failure instanceof SaveFailure) {
        composer.W(1866393353);
        String message2 = ((SaveFailure) failure).message;
        if (message2 == null) {
          message2 = Strings.stringInGroup(composer, 1866396442, R.string.error_custom_py_tool_save_failed, composer, false);
        } else {
          composer.W(1866395915);
          composer.p(false);
        }
        errorText = ComposeUtils3.getFormattedString(R.string.custom_py_tool_error_save_failed, new Object[]{message2}, composer);
        composer.p(false);
      } else {
        if (!(failure instanceof DeleteFailure)) {
          throw CodeHelpers.noWhenBranch(composer, 1866384818, false);
        }
        composer.W(1866399723);
        String message3 = ((DeleteFailure) failure).message;
        if (message3 == null) {
          message3 = Strings.stringInGroup(composer, 1866402874, R.string.error_custom_py_tool_delete_failed, composer, false);
        } else {
          composer.W(1866402347);
          composer.p(false);
        }
        errorText = ComposeUtils3.getFormattedString(R.string.custom_py_tool_error_delete_failed, new Object[]{message3}, composer);
        composer.p(false);
      }
      // Slot bits are moved to match the callee's argument order. For example, onDelete's changed
      // flag 1048576 (2 << 19) becomes 2048 (2 << 10), shifted by 9 into the fourth slot.
      EditorScaffold.render(saveLabel, focusedField, onSave, onDelete, description, errorText, !state.busy, MiscUtils.rememberComposableLambda(252683327, new ComposeContentLambda3(state, onEditText, onEditEnabled, onEditDescription, 3), composer), composer, (i2 & 112) | 12582912 | (i2 & 896) | ((i2 >> 9) & 7168));
    } else {
      composer.Q();
    }
    RecomposeScope endRestartGroup = composer.r();
    if (endRestartGroup != null) {
      // The restart lambda passes the original flags i, not the computed i2.
      endRestartGroup.d = new EditableFieldContent(state, focusedField, onSave, onEditText, onEditDescription, onEditEnabled, onDelete, i, 0);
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
