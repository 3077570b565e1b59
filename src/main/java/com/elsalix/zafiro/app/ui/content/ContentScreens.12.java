package com.elsalix.zafiro.app.ui.content;

import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.CustomPyToolSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ActionInvoker;
import unnamed.AnimationSpecs;
import unnamed.BooleanDefaultHolder;
import unnamed.ClassRefs;
import unnamed.Clickables;
import unnamed.Clipping;
import unnamed.Colors;
import unnamed.ComponentHost;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.CompositionLocalKey;
import unnamed.ConfirmDialogs;
import unnamed.DefaultFactoryOwner;
import unnamed.DefaultPoolHolder;
import unnamed.DetailRestarter;
import unnamed.DialogRestarter;
import unnamed.Effects;
import unnamed.EmptyExtras;
import unnamed.EmptyMarker;
import unnamed.FloatPair;
import unnamed.FunctionRestarter;
import unnamed.HashKey;
import unnamed.Icon;
import unnamed.ImageVector;
import unnamed.InsetsControllerBase;
import unnamed.InteractionSource;
import unnamed.ItemRestarter;
import unnamed.Iterables;
import unnamed.LayoutKit;
import unnamed.LifecycleOwnerDefault;
import unnamed.Lists;
import unnamed.LoadingItem;
import unnamed.LocalValues;
import unnamed.LocalViewModelStoreOwner;
import unnamed.MeasurePolicy;
import unnamed.ModelAction;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.Modifier;
import unnamed.ModifierRoot;
import unnamed.MutableValue;
import unnamed.PendingToolDeletion;
import unnamed.PyToolDetailArgs;
import unnamed.PyToolUiState;
import unnamed.RecomposeScope;
import unnamed.RotationTransform;
import unnamed.RoundedShape;
import unnamed.RowLayouts;
import unnamed.SaveableState;
import unnamed.SettingsClickHandler;
import unnamed.SettingsItem;
import unnamed.SettingsList;
import unnamed.SettingsSection;
import unnamed.SizeKt;
import unnamed.StateFactory;
import unnamed.StateHolder;
import unnamed.StateToggle;
import unnamed.StoreOwner;
import unnamed.StringResources;
import unnamed.Strings;
import unnamed.SystemModeIcon;
import unnamed.TextActionItem;
import unnamed.TextActionUiState;
import unnamed.Texts;
import unnamed.ThemeState;
import unnamed.TopBar;
import unnamed.TopBarState;
import unnamed.UiDefaults;
import unnamed.UnitValue;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;
import unnamed.ZafiroNavAction;

/**
 * Composable screens and rows for the settings content. Each function opens a restart group and
 * registers a restarter, so the runtime can re-run it with the same arguments.
 */
public abstract class ContentScreens {

    public static final FloatPair ContentSpacing = new FloatPair(3.0F, 3.0F);

    /** 文本操作 Settings 页面 */
    public static final void TextActionSettingsPage(Function3 onSave, Composer composer, int changed) {
        composer.startRestartGroup(-870105506);
        int dirty = (composer.changedInstance(onSave) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // 通过当前 ViewModelStoreOwner 获取 ViewModel
            StoreOwner owner = (StoreOwner) composer.consume(LocalViewModelStoreOwner.local);
            // The model key defaults to the class name, so every caller asking the same owner for
            // this class gets the same instance.
            Object key = TextActionSettingsViewModel.class.getName();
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
            boolean always = true;
            Object rememberedModel = composer.rememberedValue();
            // A model is obtained again whenever the owner, key or factory changes. Owners that
            // are DefaultFactoryOwner supply their default extras; all others get empty extras.
            if (modelChanged || rememberedModel == empty) {
                ModelStore store = owner.store;
                ModelExtras extras;
                if ((Object) owner instanceof DefaultFactoryOwner) {
                    extras = ((ComponentHost) (DefaultFactoryOwner) (Object) owner).defaultExtras();
                } else {
                    extras = EmptyExtras.INSTANCE;
                }
                ModelProvider provider = Strings.provider(store, extras, store, factory, extras);
                rememberedModel = Strings.obtainModel(ClassRefs.factory, TextActionSettingsViewModel.class, provider,
                        modelKey, composer);
            }
            TextActionSettingsViewModel vm = (TextActionSettingsViewModel) rememberedModel;
            StateHolder uiState = androidx.compose.runtime.g.a(vm.uiState(), composer);
            String title = StringResources.text(R.string.text_action_editor_title_create, composer);
            int onSaveBits = dirty & 0xe;
            // The top bar below is rebuilt only when the title changes, so its action is handed
            // this slot instead of onSave itself.
            MutableValue saveSlot = androidx.compose.runtime.g.l(onSave, composer);
            boolean titleChanged = composer.changed(title);
            Object topBar = composer.rememberedValue();
            if (titleChanged || topBar == empty) {
                topBar = new TopBarState(null, null, null, null,
                        new ZafiroNavAction(UiDefaults.addIcon(), new ActionInvoker(title, saveSlot, 5), "Add Button"),
                        null, null, false, 1007);
                composer.updateRememberedValue(topBar);
            }
            TopBar.apply((TopBarState) topBar, composer, 0);
            boolean vmChanged = composer.changedInstance(vm);
            Object loadEffect = composer.rememberedValue();
            if (vmChanged || loadEffect == empty) {
                loadEffect = new TextActionsSettingsContentKt$TextActionsSettingsContent$1$1(vm, null);
                composer.updateRememberedValue(loadEffect);
            }
            Function2 loadBlock = (Function2) loadEffect;
            // Keyed on Unit, so the load starts when the page enters composition and is not
            // relaunched by recomposition, even if a new block is remembered for another vm.
            Effects.launchedEffect(composer, UnitValue.INSTANCE, loadBlock);
            // The empty-list description appears only after loading has finished with no actions.
            // While loading, the regular description stays.
            String description = !((TextActionUiState) uiState.getValue()).loading
                    && ((TextActionUiState) uiState.getValue()).actions.isEmpty()
                    ? Strings.groupedString(composer, 1347266201, R.string.text_action_page_empty_description, composer, false)
                    : Strings.groupedString(composer, 1347263955, R.string.text_action_page_description, composer, false);
            String loadingTitle = StringResources.text(R.string.text_action_loading, composer);
            TextActionUiState value = (TextActionUiState) uiState.getValue();
            boolean loading = value.loading;
            List actions = value.actions;
            List groups;
            // Three shapes: loading gives one grouped card holding a single loading row; a
            // non-empty list gives one card-list section; an empty list gives no sections, which
            // leaves only the description.
            if (loading) {
                groups = Lists.of(new SettingsSection(null, SettingsSectionLayout.GroupedCard,
                        Lists.of(new LoadingItem(loadingTitle, 6))));
            } else if (!actions.isEmpty()) {
                SettingsSectionLayout layout = SettingsSectionLayout.CardList;
                ArrayList items = new ArrayList<>(Iterables.collectionSize(actions, 10));
                Iterator iterator = actions.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // Guards against the int index wrapping negative after Integer.MAX_VALUE
                    // items.
                    if (index < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    TextActionItem action = (TextActionItem) next;
                    // Keys are derived from the position, so an item's key changes when actions
                    // are inserted or reordered before it.
                    items.add(new SettingsItem(Strings.indexedKey(index, "text.action."), action.title, action.summary,
                            action.extra, null, !value.busy, 16));
                    index = nextIndex;
                }
                groups = Lists.of(new SettingsSection(null, layout, items));
            } else {
                groups = EmptyList.INSTANCE;
            }
            SettingsList settingsList = new SettingsList(description, groups);
            // The click handler is rebuilt when uiState or vm changes, or when onSave's bits equal
            // 4 ("different").
            boolean clickChanged = composer.changed(uiState) | (onSaveBits != 4 ? false : always) | composer.changedInstance(vm);
            Object onItemClick = composer.rememberedValue();
            if (clickChanged || onItemClick == empty) {
                onItemClick = new SettingsClickHandler(onSave, vm, uiState, 2);
                composer.updateRememberedValue(onItemClick);
            }
            LayoutKit.settingsPage(settingsList, null, null, null, null, (Function1) onItemClick, composer, 8, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart, the function runs again with the caller's original changed bits, not
            // dirty.
            scope.block = new FunctionRestarter(onSave, changed, 5);
        }
    }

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
}
