/*
 * Holds six captured values and, when invoked with a UiComposer and an Integer of flags, runs one
 * of four composable bodies chosen by switchIndex. Index 0 picks a body by the ConfigResult
 * subtype, index 1 forwards its captures to IntValueHolder.render, and index 2 builds the
 * configure screen. Index 2 also builds a state dialog, a selection dialog and a delete
 * confirmation, all wired to ConfigureViewModel callbacks cached in the composer's remembered
 * slots. Any other index emits two nested layout nodes, using RowLayouts measure policies, around
 * a content lambda. Each constructor fixes the field layout that its branch later casts back.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.content.ConfigureEditableField;
import com.elsalix.zafiro.app.ui.content.ContentScreens;
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public final class ConfigContentLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final int switchIndex;

    /**
     * The six captures hold different types for each switchIndex. Each constructor decides which
     * argument lands in which field, and the matching invoke branch casts them back, so changing
     * one side means changing the other.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds the index-0 form: the ConfigResult, the two bodies for the first two subtypes, the
     * BallHost they all receive, the success body, and the ConfigContext that only the success
     * body gets.
     */
    public ConfigContentLambda(ConfigResult ea, Function3 function, BallHost gf, Function3 function1, Function5 function2, ConfigContext bu) {
        this.switchIndex = 0;
        this.first = ea;
        this.second = function;
        this.third = gf;
        this.fourth = function1;
        this.fifth = function2;
        this.sixth = bu;
    }

    /**
     * Builds the index-1 form. The HashKey argument goes to fourth and the MeasureContext to
     * third, the reverse of the parameter order, and branch 1 reads them back in that swapped
     * layout.
     */
    public ConfigContentLambda(String s1, NodeSpec s2, HashKey xq, MeasureContext m1, Function6 function, Function6 function1, int i) {
        this.switchIndex = 1;
        this.first = s1;
        this.second = s2;
        this.third = m1;
        this.fourth = xq;
        this.fifth = function;
        this.sixth = function1;
    }

    /**
     * General form whose index comes from the caller; obj1 goes to fourth and obj2 to third.
     * Branch 2 expects: first an EditSession, second and fifth StateSlots, third a Function0,
     * fourth the ConfigureViewModel, and sixth a StateSlot holding ConfigureUiState. The default
     * branch expects: first a StateSlot, second to fourth StateHolders, fifth the content lambda,
     * and sixth its ViewState.
     */
    public ConfigContentLambda(Object obj, StateHolder fa, Object obj1, Object obj2, Object obj3, Object obj4, int i) {
        this.switchIndex = i;
        this.first = obj;
        this.second = fa;
        this.third = obj2;
        this.fourth = obj1;
        this.fifth = obj3;
        this.sixth = obj4;
    }

    /**
     * Both arguments are cast without checks, so a wrong type fails with ClassCastException and a
     * null Integer fails on unboxing. Every branch returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every remember step below rebuilds and stores its object when the slot returned by
        // rememberedValue() equals this marker.
        Object obj14 = MediaTypeFactory.DEFAULT_POOL;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.switchIndex) {
            case 0: {
                ConfigResult ea = (ConfigResult) this.first;
                Function3 function3 = (Function3) this.second;
                BallHost gf = (BallHost) this.third;
                Function3 function32 = (Function3) this.fourth;
                Function5 function5 = (Function5) this.fifth;
                ConfigContext bu = (ConfigContext) this.sixth;
                UiComposer po = (UiComposer) obj;
                int intValue = (Integer) obj2;
                Integer zero = 0;
                // The low bit, and whether the two low bits equal 2, are handed to shouldExecute.
                // For example, flags 2 give (0, false) and flags 3 give (1, true). When it returns
                // false, the branch only calls skipToGroupEnd.
                if (po.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    // Each subtype opens its own group with a distinct key and closes it with
                    // endReplaceableGroup(false), so the three bodies never share a group.
                    if (ea instanceof ConfigResultLoading) {
                        po.startGroup(-114901646);
                        function3.invoke(gf, po, zero);
                        po.endReplaceableGroup(false);
                    } else if (ea instanceof ConfigResultError) {
                        po.startGroup(-114900108);
                        function32.invoke(gf, po, zero);
                        po.endReplaceableGroup(false);
                    } else {
                        // A ConfigResult of any other type ends the open group through
                        // WhenBranchErrors.endGroupAndFail and throws what that call returns.
                        if (!(ea instanceof ConfigResultSuccess)) {
                            throw WhenBranchErrors.endGroupAndFail(po, -114902912, false);
                        }
                        po.startGroup(-114898489);
                        // Only the success body also gets the result itself and the ConfigContext;
                        // all three bodies get the same BallHost and flags of 0.
                        function5.invoke(ea, bu, gf, po, zero);
                        po.endReplaceableGroup(false);
                    }
                } else {
                    po.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Object obj3 = this.first;
                Object obj4 = this.second;
                Object obj5 = this.third;
                Object obj6 = this.fourth;
                Object obj7 = this.fifth;
                UiComposer po = (UiComposer) obj;
                ((Integer) obj2).getClass();
                String r0 = (String) obj3;
                // Arguments follow the index-1 field layout, with HashKey from fourth and
                // MeasureContext from third; the flags passed are always updateChangedFlags(1).
                IntValueHolder.render(r0, (NodeSpec) obj4, (HashKey) obj6, (MeasureContext) obj5, (Function6) obj7, (Function6) this.sixth, po, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                EditSession kn = (EditSession) this.first;
                StateSlot ji = (StateSlot) this.second;
                ConfigureViewModel viewModel = (ConfigureViewModel) this.fourth;
                Function0 function = (Function0) this.third;
                StateSlot ji1 = (StateSlot) this.fifth;
                StateHolder fa = (StateSlot) this.sixth;
                UiComposer po = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (po.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // State is read here for the main screen, then read again through
                    // fa.getValue() for each dialog field below.
                    ConfigureUiState value = (ConfigureUiState) fa.getValue();
                    // isNew is true exactly when kn.current is null.
                    boolean isNew = kn.current == null;
                    ConfigureEditableField field = (ConfigureEditableField) ji.getValue();
                    // This callback is keyed on the StateSlot ji through changed, while the
                    // view-model callbacks below are keyed through changedInstance.
                    boolean changed = po.changed(ji);
                    Object rememberedValue = po.rememberedValue();
                    // Every callback uses this pattern: keep the slot's object unless the key
                    // reported a change or the slot equals obj14, otherwise build and store a new
                    // one. Slots are taken in call order, so every step must run on every pass and
                    // in this order. Skipping or reordering a step would hand later steps the
                    // wrong cached object.
                    if (changed || rememberedValue == obj14) {
                        rememberedValue = new StateCallback(ji, 12);
                        po.updateRememberedValue(rememberedValue);
                    }
                    Function0 function1 = (Function0) rememberedValue;
                    boolean changed2 = po.changedInstance(viewModel);
                    Object rememberedValue2 = po.rememberedValue();
                    if (changed2 || rememberedValue2 == obj14) {
                        // The view-model callbacks differ only in the int passed with viewModel.
                        // When viewModel is replaced, each one is rebuilt in its own slot on that
                        // pass.
                        rememberedValue2 = new ModelValueCallback(viewModel, 14);
                        po.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function2 = (Function1) rememberedValue2;
                    boolean changed3 = po.changedInstance(viewModel);
                    Object rememberedValue3 = po.rememberedValue();
                    if (changed3 || rememberedValue3 == obj14) {
                        rememberedValue3 = new ModelValueCallback(viewModel, 16);
                        po.updateRememberedValue(rememberedValue3);
                    }
                    Function1 function3 = (Function1) rememberedValue3;
                    boolean changed4 = po.changedInstance(viewModel);
                    Object rememberedValue4 = po.rememberedValue();
                    if (changed4 || rememberedValue4 == obj14) {
                        rememberedValue4 = new ModelValueCallback(viewModel, 17);
                        po.updateRememberedValue(rememberedValue4);
                    }
                    Function1 function4 = (Function1) rememberedValue4;
                    boolean changed5 = po.changedInstance(viewModel);
                    Object rememberedValue5 = po.rememberedValue();
                    if (changed5 || rememberedValue5 == obj14) {
                        rememberedValue5 = new ModelValueCallback(viewModel, 18);
                        po.updateRememberedValue(rememberedValue5);
                    }
                    Function1 function5 = (Function1) rememberedValue5;
                    boolean changed6 = po.changedInstance(viewModel);
                    Object rememberedValue6 = po.rememberedValue();
                    if (changed6 || rememberedValue6 == obj14) {
                        rememberedValue6 = new ModelValueCallback(viewModel, 19);
                        po.updateRememberedValue(rememberedValue6);
                    }
                    Function1 function6 = (Function1) rememberedValue6;
                    boolean changed7 = po.changedInstance(viewModel);
                    Object rememberedValue7 = po.rememberedValue();
                    if (changed7 || rememberedValue7 == obj14) {
                        rememberedValue7 = new ModelValueCallback(viewModel, 20);
                        po.updateRememberedValue(rememberedValue7);
                    }
                    Function1 function7 = (Function1) rememberedValue7;
                    boolean changed8 = po.changedInstance(viewModel);
                    Object rememberedValue8 = po.rememberedValue();
                    if (changed8 || rememberedValue8 == obj14) {
                        rememberedValue8 = new ModelValueCallback(viewModel, 21);
                        po.updateRememberedValue(rememberedValue8);
                    }
                    Function1 function8 = (Function1) rememberedValue8;
                    boolean changed9 = po.changedInstance(viewModel);
                    Object rememberedValue9 = po.rememberedValue();
                    if (changed9 || rememberedValue9 == obj14) {
                        rememberedValue9 = new ModelValueCallback(viewModel, 22);
                        po.updateRememberedValue(rememberedValue9);
                    }
                    Function1 function9 = (Function1) rememberedValue9;
                    boolean changed10 = po.changedInstance(viewModel);
                    Object rememberedValue10 = po.rememberedValue();
                    if (changed10 || rememberedValue10 == obj14) {
                        // ModelActionCallback objects are stored and cast as Function0, and
                        // ModelValueCallback objects as Function1; the cast after each step relies
                        // on this.
                        rememberedValue10 = new ModelActionCallback(viewModel, 12);
                        po.updateRememberedValue(rememberedValue10);
                    }
                    Function0 function10 = (Function0) rememberedValue10;
                    boolean changed11 = po.changedInstance(viewModel);
                    Object rememberedValue11 = po.rememberedValue();
                    if (changed11 || rememberedValue11 == obj14) {
                        rememberedValue11 = new ModelValueCallback(viewModel, 10);
                        po.updateRememberedValue(rememberedValue11);
                    }
                    Function1 function11 = (Function1) rememberedValue11;
                    boolean changed12 = po.changedInstance(viewModel);
                    Object rememberedValue12 = po.rememberedValue();
                    if (changed12 || rememberedValue12 == obj14) {
                        rememberedValue12 = new ModelValueCallback(viewModel, 11);
                        po.updateRememberedValue(rememberedValue12);
                    }
                    Function1 function12 = (Function1) rememberedValue12;
                    boolean changed13 = po.changedInstance(viewModel);
                    Object rememberedValue13 = po.rememberedValue();
                    if (changed13 || rememberedValue13 == obj14) {
                        rememberedValue13 = new ModelValueCallback(viewModel, 12);
                        po.updateRememberedValue(rememberedValue13);
                    }
                    Function1 function13 = (Function1) rememberedValue13;
                    boolean changed14 = po.changedInstance(viewModel);
                    Object rememberedValue14 = po.rememberedValue();
                    if (changed14 || rememberedValue14 == obj14) {
                        rememberedValue14 = new ModelActionCallback(viewModel, 6);
                        po.updateRememberedValue(rememberedValue14);
                    }
                    Function0 function14 = (Function0) rememberedValue14;
                    boolean changed15 = po.changedInstance(viewModel);
                    Object rememberedValue15 = po.rememberedValue();
                    if (changed15 || rememberedValue15 == obj14) {
                        rememberedValue15 = new ModelActionCallback(viewModel, 7);
                        po.updateRememberedValue(rememberedValue15);
                    }
                    Function0 function15 = (Function0) rememberedValue15;
                    boolean changed16 = po.changedInstance(viewModel);
                    Object rememberedValue16 = po.rememberedValue();
                    if (changed16 || rememberedValue16 == obj14) {
                        rememberedValue16 = new ModelActionCallback(viewModel, 8);
                        po.updateRememberedValue(rememberedValue16);
                    }
                    Function0 function16 = (Function0) rememberedValue16;
                    boolean changed17 = po.changedInstance(viewModel);
                    Object rememberedValue17 = po.rememberedValue();
                    if (changed17 || rememberedValue17 == obj14) {
                        rememberedValue17 = new ModelValueCallback(viewModel, 13);
                        po.updateRememberedValue(rememberedValue17);
                    }
                    // Arguments are positional and must match configureContent. The captured
                    // function from the third field is not remembered here and sits between the
                    // ModelActionCallback 12 callback and the ModelValueCallback 10 to 12
                    // callbacks. The ModelValueCallback 13 callback is cast straight from its
                    // slot.
                    ContentScreens.configureContent(value, isNew, field, function1, function2, function3,
                            function4, function5, function6, function7, function8, function9, function10, function,
                            function11, function12, function13, function14, function15, function16, (Function1) rememberedValue17,
                            po, 0);
                    // The dialog state comes from a fresh read of fa, and its two callbacks take
                    // the next slots after those used for configureContent.
                    DialogState dialogState = ((ConfigureUiState) fa.getValue()).dialogState;
                    boolean changed18 = po.changedInstance(viewModel);
                    Object rememberedValue18 = po.rememberedValue();
                    if (changed18 || rememberedValue18 == obj14) {
                        rememberedValue18 = new ModelActionCallback(viewModel, 9);
                        po.updateRememberedValue(rememberedValue18);
                    }
                    Function0 function17 = (Function0) rememberedValue18;
                    boolean changed19 = po.changedInstance(viewModel);
                    Object rememberedValue19 = po.rememberedValue();
                    if (changed19 || rememberedValue19 == obj14) {
                        rememberedValue19 = new ModelActionCallback(viewModel, 10);
                        po.updateRememberedValue(rememberedValue19);
                    }
                    ContentScreens.stateDialog(dialogState, function17, (Function0) rememberedValue19, po, 0);
                    // Visibility, items and selection each come from a separate getValue() call on
                    // fa.
                    boolean listVisible = ((ConfigureUiState) fa.getValue()).listVisible;
                    List listItems = ((ConfigureUiState) fa.getValue()).listItems;
                    String selectedItem = ((ConfigureUiState) fa.getValue()).selectedItem;
                    boolean changed20 = po.changedInstance(viewModel);
                    Object rememberedValue20 = po.rememberedValue();
                    if (changed20 || rememberedValue20 == obj14) {
                        rememberedValue20 = new ModelActionCallback(viewModel, 11);
                        po.updateRememberedValue(rememberedValue20);
                    }
                    Function0 function18 = (Function0) rememberedValue20;
                    boolean changed21 = po.changedInstance(viewModel);
                    Object rememberedValue21 = po.rememberedValue();
                    if (changed21 || rememberedValue21 == obj14) {
                        rememberedValue21 = new ModelValueCallback(viewModel, 15);
                        po.updateRememberedValue(rememberedValue21);
                    }
                    SelectionDialogs.selectionDialog(listVisible, listItems, selectedItem, function18, (Function1) rememberedValue21, po, 0);
                    // The delete confirmation's visibility is the Boolean in ji1; a null value
                    // there fails on unboxing.
                    boolean booleanValue = (Boolean) ji1.getValue();
                    boolean changed22 = po.changed(ji1);
                    Object rememberedValue22 = po.rememberedValue();
                    if (changed22 || rememberedValue22 == obj14) {
                        rememberedValue22 = new StateCallback(ji1, 5);
                        po.updateRememberedValue(rememberedValue22);
                    }
                    Function0 function19 = (Function0) rememberedValue22;
                    // All four texts are looked up through StringResources on every pass that runs
                    // this branch.
                    String title = StringResources.stringResource(com.elsalix.zafiro.R.string.ui_settings_saved_configuration_delete_title, po);
                    String text = StringResources.stringResource(com.elsalix.zafiro.R.string.ui_settings_saved_configuration_delete_text, po);
                    String cancel = StringResources.stringResource(com.elsalix.zafiro.R.string.dialog_cancel, po);
                    String confirm = StringResources.stringResource(com.elsalix.zafiro.R.string.dialog_confirm_delete, po);
                    boolean changed23 = po.changed(ji1);
                    Object rememberedValue23 = po.rememberedValue();
                    if (changed23 || rememberedValue23 == obj14) {
                        rememberedValue23 = new StateCallback(ji1, 6);
                        po.updateRememberedValue(rememberedValue23);
                    }
                    Function0 function20 = (Function0) rememberedValue23;
                    // The three change checks are joined with | rather than ||, so all three calls
                    // run on every pass. With ||, a true first check would skip the later calls
                    // and shift the slots they use. The confirm callback is rebuilt when ji1, kn
                    // or viewModel changes.
                    boolean changed24 = po.changed(ji1) | po.changedInstance(kn) | po.changedInstance(viewModel);
                    Object rememberedValue24 = po.rememberedValue();
                    if (changed24 || rememberedValue24 == obj14) {
                        rememberedValue24 = new ConfirmActionLambda(kn, ji1, viewModel, 12);
                        po.updateRememberedValue(rememberedValue24);
                    }
                    ConfirmDialogs.confirmDialog(booleanValue, function19, title, text, cancel, confirm, function20, (Function0) rememberedValue24, null, false, po, 0);
                } else {
                    po.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Object obj8 = this.first;
                Object obj9 = this.second;
                Object obj10 = this.third;
                Object obj6 = this.fourth;
                Object obj11 = this.fifth;
                Object obj13 = this.sixth;
                UiComposer gd = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (gd.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object rememberedValue = gd.rememberedValue();
                    StateSlot ji = (StateSlot) obj8;
                    // This remembered object has no change key: it is built once, while the slot
                    // equals obj14. It keeps the first ji it saw even if a different StateSlot
                    // arrives later.
                    if (rememberedValue == obj14) {
                        rememberedValue = new StateObserver(ji, 3);
                        gd.updateRememberedValue(rememberedValue);
                    }
                    ModifierFactory modifierFactory = ModifierFactory.COMPANION;
                    StateHolder fa = (StateHolder) obj9;
                    StateHolder fa1 = (StateHolder) obj6;
                    StateHolder fa2 = (StateHolder) obj10;
                    // The outer node's modifier wraps that observer; the inner node's modifier is
                    // built separately below.
                    BallHost o = UiColorUtils.withModifierLambda(modifierFactory, (Function1) rememberedValue);
                    RowAlignment alignment = LifecycleOwnerDefault.defaultAlignment;
                    NodeMeasurePolicy rowMeasurePolicy = RowLayouts.measurePolicy(alignment, false);
                    // Long.hashCode folds the 64-bit contextVersion into the int composite key;
                    // for example, a version of 5 gives 5.
                    int hashKey = Long.hashCode(gd.contextVersion);
                    LocalValuesMap currentCompositionLocalMap = gd.currentCompositionLocalMap();
                    BallHost debugModifier = androidx.compose.ui.b.c(gd, o);
                    NodeCompanionHolder.COMPANION.getClass();
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    gd.startNode();
                    // While the composer is inserting, a fresh node is created with the shared
                    // constructor. Otherwise the node already at this position is reused, and the
                    // setters below update it.
                    if (gd.inserting) {
                        gd.createNode(constructor);
                    } else {
                        gd.useNode();
                    }
                    Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                    // Setters are applied in the same order for both nodes: measure policy, local
                    // map, composite key, setup update, then modifier.
                    ComposeUpdater.set(gd, rowMeasurePolicy, setMeasurePolicy);
                    Function2 setLocalMap = androidx.compose.ui.node.d.e;
                    ComposeUpdater.set(gd, currentCompositionLocalMap, setLocalMap);
                    Integer num = hashKey;
                    Function2 setCompositeKey = androidx.compose.ui.node.d.g;
                    ComposeUpdater.set(gd, num, setCompositeKey);
                    Function1 applyNodeSetup = androidx.compose.ui.node.d.h;
                    ComposeUpdater.update(gd, applyNodeSetup);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposeUpdater.set(gd, debugModifier, setModifier);
                    // Opens a group that passes fa2's current int alongside the fixed key, so the
                    // inner node is tied to that value.
                    gd.startReplaceableGroup(-1350495383, ((Number) fa2.getValue()).intValue());
                    // DispatchLambda is rebuilt when fa or fa1 changes; both checks always run
                    // because they are joined with |.
                    boolean changed = gd.changed(fa);
                    boolean changed2 = changed | gd.changed(fa1);
                    Object rememberedValue2 = gd.rememberedValue();
                    if (changed2 || rememberedValue2 == obj14) {
                        rememberedValue2 = new DispatchLambda(fa, 25, fa1);
                        gd.updateRememberedValue(rememberedValue2);
                    }
                    BallHost debugModifier2 = androidx.compose.ui.graphics.d.a(modifierFactory, (Function1) rememberedValue2);
                    NodeMeasurePolicy policy = RowLayouts.measurePolicy(alignment, false);
                    int hashKey2 = Long.hashCode(gd.contextVersion);
                    LocalValuesMap currentCompositionLocalMap2 = gd.currentCompositionLocalMap();
                    BallHost debugModifier3 = androidx.compose.ui.b.c(gd, debugModifier2);
                    // The second node uses the same constructor and setters, with
                    // Strings.setComposedKey taking the place of the outer node's separate key set
                    // and setup update.
                    gd.startNode();
                    if (gd.inserting) {
                        gd.createNode(constructor);
                    } else {
                        gd.useNode();
                    }
                    ComposeUpdater.set(gd, policy, setMeasurePolicy);
                    ComposeUpdater.set(gd, currentCompositionLocalMap2, setLocalMap);
                    Strings.setComposedKey(hashKey2, gd, setCompositeKey, gd, applyNodeSetup);
                    ComposeUpdater.set(gd, debugModifier3, setModifier);
                    ((androidx.compose.runtime.internal.a) obj11).invoke((ViewState) obj13, gd, Integer.valueOf(6));
                    // Three closes undo the three openings in reverse: inner node, keyed group,
                    // outer node. Removing or reordering one leaves the composer's groups
                    // unbalanced.
                    gd.endReplaceableGroup(true);
                    gd.endReplaceableGroup(false);
                    gd.endReplaceableGroup(true);
                } else {
                    gd.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
