/*
 * Implements one Function3 whose invoke runs one of nine UI-building bodies chosen by caseId. Each
 * body draws with the composer passed as the second argument and returns g46.a. The typed
 * constructors fix caseId and spread their arguments over the five untyped payload fields in
 * case-specific slots, while the generic constructors take caseId from the caller, so a
 * constructor and its case must agree on which slot holds what. The first argument is a scope, a
 * handler or a text string, and the third is an Integer flag word. Every case except 0 gates its
 * drawing on composer.N and calls composer.Q otherwise.
 */
package unnamed;

import com.elsalix.uikit.infra.component.SettingsComponentsKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.crash.CrashReportDialogAction;
import com.elsalix.zafiro.app.ui.content.mcp.McpSections;
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel;
import com.elsalix.zafiro.app.ui.model.home.ActionSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda bodies; caseId selects which one runs.
public final class ComposeContentLambda implements Function3 {
    /**
     * Any value without its own branch, including 8, falls to the default body, which reads
     * payloadK as a TakeoverSettingsState.
     */
    public final int caseId;
    /**
     * The five payload slots are untyped and invoke casts each to the type its case expects, so a
     * wrong type stored here fails with ClassCastException only when invoke runs.
     */
    public final Object payloadL;
    public final Object payloadI;
    public final Object payloadK;
    public final Object payloadM;
    public final Object payloadN;

    /**
     * Stores arguments positionally in L, I, K, M, N order; cases 1 and 2 read them back in that
     * order, e.g. case 1 expects the item list first and the key function second.
     */
    public ComposeContentLambda(Object payloadL, Object payloadI, Object payloadK, Object payloadM, Object payloadN, int caseId) {
        this.caseId = caseId;
        this.payloadL = payloadL;
        this.payloadI = payloadI;
        this.payloadK = payloadK;
        this.payloadM = payloadM;
        this.payloadN = payloadN;
    }

    /**
     * Builds the case 3 body; target lands in payloadI and config in payloadL, the reverse of
     * their argument order.
     */
    public ComposeContentLambda(s target, FieldConfig config, ScrollDelegate delegate, Function2 onChange, String key) {
        this.caseId = 3;
        this.payloadI = target;
        this.payloadL = config;
        this.payloadM = delegate;
        this.payloadN = onChange;
        this.payloadK = key;
    }

    /**
     * Builds the case 6 body; headerAction is stored in payloadL although it is the last argument.
     */
    public ComposeContentLambda(StateHolder stateHolder, Function2 onSelect, ConfigureViewModel viewModel, StateSlot slot, Function0 headerAction) {
        this.caseId = 6;
        this.payloadI = stateHolder;
        this.payloadK = onSelect;
        this.payloadM = viewModel;
        this.payloadN = slot;
        this.payloadL = headerAction;
    }

    /**
     * Used for cases 4, 5 and the default body, which all read the state object from payloadK and
     * the four callbacks from payloadI, payloadL, payloadM and payloadN.
     */
    public ComposeContentLambda(Object state, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, int caseId) {
        this.caseId = caseId;
        this.payloadK = state;
        this.payloadI = firstCallback;
        this.payloadL = secondCallback;
        this.payloadM = thirdCallback;
        this.payloadN = fourthCallback;
    }

    /**
     * Builds the case 0 body, filling slots I, K, L, M and N in argument order.
     */
    public ComposeContentLambda(Function1 textHandler, String text, Function0 firstAction, Function0 secondAction, Function0 thirdAction) {
        this.caseId = 0;
        this.payloadI = textHandler;
        this.payloadK = text;
        this.payloadL = firstAction;
        this.payloadM = secondAction;
        this.payloadN = thirdAction;
    }

    /**
     * Builds the case 7 body; onSectionChange, the last argument, is stored in payloadI.
     */
    public ComposeContentLambda(Function3 leadingContent, SettingsList settings, Function3 trailingContent, StateSlot slot, Function1 onSectionChange) {
        this.caseId = 7;
        this.payloadK = leadingContent;
        this.payloadL = settings;
        this.payloadM = trailingContent;
        this.payloadN = slot;
        this.payloadI = onSectionChange;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int caseId = this.caseId;
        // The value ORed into the flag word when composer.f reports the first argument; otherwise
        // 2 is ORed in.
        int changedBits = 4;
        // Values read back from composer.K are compared with this marker to detect a slot that has
        // never been filled.
        ComposerMarker marker = DefaultPoolHolder.DEFAULT_POOL;
        g46 unit = g46.a;
        Object payloadN = this.payloadN;
        Object payloadM = this.payloadM;
        Object payloadL = this.payloadL;
        Object payloadI = this.payloadI;
        Object payloadK = this.payloadK;
        boolean falseFlag = false;
        boolean trueFlag = true;
        switch (caseId) {
            case 0:{
                Function1 textHandler = (Function1) payloadI;
                String text = (String) payloadK;
                Function0 firstAction = (Function0) payloadL;
                Function0 secondAction = (Function0) payloadM;
                Function0 thirdAction = (Function0) payloadN;
                ItemScope scope = (ItemScope) first;
                po1 composer = (po1) second;
                ((Integer) third).getClass();
                // Case 0 only null-checks its scope and never reads the flag word, so it draws on
                // every call.
                scope.getClass();
                DirectionModifierElement modifier = Modifiers.a;
                // The measure policy, compound hash, locals and materialized modifier are computed
                // before the node is emitted because the InsetsControllerBase calls below attach
                // them to it.
                ColumnMeasurePolicy measurePolicy = ColumnLayouts.a(Arrangements.defaultArrangement, LifecycleOwnerDefault.w, composer, 0);
                int hashCode = Long.hashCode(composer.T);
                LocalValuesMap localsMap = composer.l();
                BallHost materialized = androidx.compose.ui.b.c(composer, modifier);
                UiNodeContract.companion.getClass();
                Function0 nodeFactory = androidx.compose.ui.node.d.b;
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                // Each InsetsControllerBase call pairs one computed value with one
                // androidx.compose.ui.node.d slot; HeaderContent and the action row are drawn only
                // after all five.
                InsetsControllerBase.h(composer, measurePolicy, androidx.compose.ui.node.d.f);
                InsetsControllerBase.h(composer, localsMap, androidx.compose.ui.node.d.e);
                InsetsControllerBase.h(composer, hashCode, androidx.compose.ui.node.d.g);
                InsetsControllerBase.g(composer, androidx.compose.ui.node.d.h);
                InsetsControllerBase.h(composer, materialized, androidx.compose.ui.node.d.d);
                HeaderContent.g(null, composer, 0);
                ActionSource source = ActionSource.User;
                // The click lambda is rebuilt when either check returns true or the slot still
                // holds the marker, so it always captures this call's text; the bitwise | makes
                // both checks run.
                boolean invalid = composer.f(textHandler) | composer.f(text);
                Object onClick = composer.K();
                if (invalid || onClick == marker) {
                    onClick = new ResultEmitter(3, text, textHandler);
                    composer.g0(onClick);
                }
                ComposeHelpers.w(source, (Function0) onClick, firstAction, secondAction, thirdAction, 0, 0, null, null, composer, 6, 480);
                composer.p(true);
                return unit;
            }

            case 1:{
                Iterable items = (List) payloadL;
                Function1 keyOf = (Function1) payloadI;
                String selectedKey = (String) payloadK;
                Function1 onItemClick = (Function1) payloadM;
                Function1 itemContent = (Function1) payloadN;
                ComposeContentScope scope = (ComposeContentScope) first;
                po1 composer = (po1) second;
                int intValue = (Integer) third;
                scope.getClass();
                // The second argument to composer.N is false only when the flag word masked with
                // 0x11 equals 16, e.g. 16 gives false, while 17 or 0 gives true.
                if (composer.N(intValue & 1, (intValue & 0x11) != 16) == true) {
                    Object rememberedShape = composer.K();
                    // Created only when the slot holds the marker; no input rebuilds it, so one
                    // RoundedCorners(16) instance is reused across calls.
                    if (rememberedShape == marker) {
                        rememberedShape = new RoundedCorners(16.0F);
                        composer.g0(rememberedShape);
                    }
                    ShapeSpec shape = (ShapeSpec) rememberedShape;
                    for (Object item : items) {
                        // keyOf runs twice per item, once to compare with selectedKey through
                        // FormatSizeIcons.h and once as the group key; with keys a and b and
                        // selectedKey b, only the second item is drawn selected.
                        boolean selected = FormatSizeIcons.h(keyOf.invoke(item), selectedKey);
                        // Each composer.U group opened here is closed by composer.p(false) at the
                        // end of the same iteration, keeping the calls balanced for every item.
                        composer.U(877583701, keyOf.invoke(item));
                        PaddingSpec padding = new PaddingSpec(14.0F, 10.0F, 14.0F, 10.0F);
                        BallHost modifier = ComposeUtils2.I(Modifiers.a, 0.0F, 2.0F, 1);
                        // Rebuilt per item whenever onItemClick or the item changes, so the click
                        // always passes this iteration's item to onItemClick.
                        boolean invalid = composer.f(onItemClick) | composer.h(item);
                        Object onClick = composer.K();
                        if (invalid || onClick == marker) {
                            onClick = new ItemClickLambda(1, item, onItemClick);
                            composer.g0(onClick);
                        }
                        SettingsComponentsKt.SettingsItemSurface(modifier, false, 48.0F, padding, null, null, 0, shape, (Function0) onClick, null, null, null, MiscUtils.N(-188861124,
                                new ItemContentLambda(selected, itemContent, item), composer), composer, 12586374, 3698);
                        composer.p(false);
                    }
                } else {
                    composer.Q();
                }
                return unit;
            }

            case 2:{
                Function0 onClose = (Function0) payloadL;
                AgentScope agentScope = (AgentScope) payloadI;
                CrashReport report = (CrashReport) payloadK;
                ClipboardHandle clipboard = (ClipboardHandle) payloadM;
                MessageHost messageHost = (MessageHost) payloadN;
                ButtonRowScope rowScope = (ButtonRowScope) first;
                po1 composer = (po1) second;
                int intValue = (Integer) third;
                rowScope.getClass();
                // When bits 0x6 are clear, 4 is ORed in if composer.f(rowScope) returns true and 2
                // otherwise, so a word of 0 becomes 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= !composer.f(rowScope) ? 2 : changedBits;
                }
                // The second argument is false only when flags & 0x13 equals 18: a word of 18 (2 |
                // 16) gives false, while 20 (4 | 16) gives true.
                if (composer.N(intValue & 1, (intValue & 0x13) != 18 ? true : falseFlag) == true) {
                    String closeLabel = ComposeUtils3.S(R.string.crash_dialog_close, composer);
                    // Both buttons share these flags: the rowScope bits (0xe) plus the constant
                    // 0x30000.
                    int buttonFlags = intValue & 0xe | 0x30000;
                    // The close button passes false as its sixth argument and the copy button
                    // passes true; apart from that the two calls differ only in label and action.
                    ComposeWidgets.c(rowScope, closeLabel, onClose, null, false, false, composer, buttonFlags, 12);
                    String copyLabel = ComposeUtils3.S(R.string.crash_dialog_copy, composer);
                    // Bitwise | runs all four checks, and any one returning true rebuilds
                    // CrashReportDialogAction with the current scope, report, clipboard and
                    // message host.
                    boolean invalid = composer.h(agentScope) | composer.f(report) | composer.h(clipboard) | composer.h(messageHost);
                    Object copyAction = composer.K();
                    if (invalid || copyAction == marker) {
                        copyAction = new CrashReportDialogAction(agentScope, report, clipboard, messageHost);
                        composer.g0(copyAction);
                    }
                    ComposeWidgets.c(rowScope, copyLabel, (Function0) copyAction, null, false, true, composer, buttonFlags, 12);
                } else {
                    composer.Q();
                }
                return unit;
            }

            case 3:{
                s target = (s) payloadI;
                FieldConfig config = (FieldConfig) payloadL;
                ScrollDelegate delegate = (ScrollDelegate) payloadM;
                Function2 onChange = (Function2) payloadN;
                String key = (String) payloadK;
                String text = (String) first;
                po1 composer = (po1) second;
                int intValue = (Integer) third;
                // The text is the first argument, so its bits in the flag word come from
                // composer.f(text) below.
                text.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= !composer.f(text) ? 2 : changedBits;
                }
                if (composer.N(intValue & 1, (intValue & 0x13) != 18 ? true : falseFlag) == true) {
                    // CallbackBinding variant 18 bundles onChange with key and is rebuilt when
                    // either changes, so edits are reported under this call's key.
                    boolean invalid = composer.f(onChange) | composer.f(key);
                    Object onValueChange = composer.K();
                    if (invalid || onValueChange == marker) {
                        onValueChange = new CallbackBinding(onChange, 18, key);
                        composer.g0(onValueChange);
                    }
                    // Only the text's bits (0xe) are forwarded, matching text's place as the first
                    // argument of SystemModeIcon.e.
                    SystemModeIcon.e(text, target, config, delegate, (Function1) onValueChange, composer, intValue & 0xe);
                } else {
                    composer.Q();
                }
                return unit;
            }

            case 4:{
                SectionState state = (SectionState) payloadK;
                Function1 firstSectionPrimary = (Function1) payloadI;
                Function1 firstSectionSecondary = (Function1) payloadL;
                Function1 secondSectionCallback = (Function1) payloadM;
                Function1 thirdSectionCallback = (Function1) payloadN;
                ChangeHandler handler = (ChangeHandler) first;
                po1 composer = (po1) second;
                int intValue = (Integer) third;
                handler.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= !composer.f(handler) ? 2 : changedBits;
                }
                if (composer.N(intValue & 1, (intValue & 0x13) != 18 ? true : falseFlag) == true) {
                    // Emits three sections in fixed order, each wrapping its lambda in MiscUtils.N
                    // with its own int key; the first gets both first-section callbacks through
                    // ComposeContentLambda3 variant 5, the others one callback each through
                    // SectionItemLambda variants 0 and 1.
                    ComposeHelpers.t(null, null, MiscUtils.N(-833216012, new ComposeContentLambda3(handler, state, firstSectionPrimary, firstSectionSecondary, 5), composer), composer, 384, 3);
                    ComposeHelpers.t(null, null, MiscUtils.N(-787915811, new SectionItemLambda(handler, state, secondSectionCallback, 0), composer), composer, 384, 3);
                    ComposeHelpers.t(null, null, MiscUtils.N(-1906096324, new SectionItemLambda(handler, state, thirdSectionCallback, 1), composer), composer, 384, 3);
                } else {
                    composer.Q();
                }
                return unit;
            }

            case 5:{
                McpPageState pageState = (McpPageState) payloadK;
                Function1 leadingCallback = (Function1) payloadI;
                Function1 scopedSource = (Function1) payloadL;
                Function1 trailingFirst = (Function1) payloadM;
                Function1 trailingSecond = (Function1) payloadN;
                ChangeHandler handler = (ChangeHandler) first;
                po1 composer = (po1) second;
                int intValue = (Integer) third;
                handler.getClass();
                if ((intValue & 6) == 0) {
                    // Writes the 4 or 2 choice directly instead of through changedBits; the result
                    // is the same.
                    intValue |= composer.f(handler) ? 4 : 2;
                }
                if (composer.N(intValue & 1, (intValue & 0x13) != 18) == true) {
                    // True when the handler bits equal 4, either because composer.f(handler) just
                    // returned true or because the caller passed 4.
                    boolean handlerChanged = (intValue & 0xe) == 4 ? true : falseFlag;
                    boolean invalid = composer.f(scopedSource) | handlerChanged;
                    Object remembered = composer.K();
                    if (invalid || remembered == marker) {
                        remembered = new ScopedCallback(handler, scopedSource, 2);
                        composer.g0(remembered);
                    }
                    Function1 scopedCallback = (Function1) remembered;
                    // Moves the low bits into 0x70, e.g. 4 gives 32, 2 gives 16, and 16 gives 0
                    // because it shifts past the mask.
                    int sectionFlags = intValue << 3 & 0x70;
                    // McpSections.c runs before McpSections.a; both get the same pageState,
                    // handler and flags, c with the remembered scopedCallback and a with the two
                    // trailing callbacks.
                    McpSections.c(pageState, handler, leadingCallback, scopedCallback, composer, sectionFlags);
                    McpSections.a(pageState, handler, trailingFirst, trailingSecond, composer, sectionFlags);
                } else {
                    composer.Q();
                }
                return unit;
            }

            case 6:{
                StateHolder stateHolder = (StateHolder) payloadI;
                Function2 onSelect = (Function2) payloadK;
                ConfigureViewModel viewModel = (ConfigureViewModel) payloadM;
                StateSlot slot = (StateSlot) payloadN;
                Function0 headerAction = (Function0) payloadL;
                ComposeContentScope scope = (ComposeContentScope) first;
                po1 composer = (po1) second;
                int intValue = (Integer) third;
                scope.getClass();
                if (composer.N(intValue & 1, (intValue & 0x11) != 16) == true) {
                    // The header section is emitted before the list.
                    ComposeHelpers.t(null, null, MiscUtils.N(-2058836417, new HeaderLambda(0, headerAction), composer), composer, 384, 3);
                    // Rebuilds the items on every call; each entry's flag is true only when its a
                    // equals the state's B, so if B matches nothing none is selected and entries
                    // sharing that a are all selected.
                    Iterable entries = ((ConfigState) stateHolder.getValue()).A;
                    // CollectionMapper.e0(entries, 10) supplies the initial capacity for the copy.
                    List list = new ArrayList(CollectionMapper.e0(entries, 10));
                    for (SelectableItem entry : (Iterable<SelectableItem>) entries) {
                        // stateHolder.getValue() is read again for every entry rather than once.
                        list.add(SelectableItem.a(entry, entry.a.equals(((ConfigState) stateHolder.getValue()).B)));
                    }

                    // Each of the three callbacks has its own remembered slot: onSelect is bound
                    // to the state holder through CallbackBinding variant 23, the view model
                    // callback depends only on viewModel, and the slot setter only on slot.
                    boolean selectInvalid = composer.f(stateHolder) | composer.f(onSelect);
                    Object selectRemembered = composer.K();
                    if (selectInvalid || selectRemembered == marker) {
                        selectRemembered = new CallbackBinding(onSelect, 23, stateHolder);
                        composer.g0(selectRemembered);
                    }
                    Function1 selectCallback = (Function1) selectRemembered;
                    boolean viewModelChanged = composer.h(viewModel);
                    Object viewModelRemembered = composer.K();
                    if (viewModelChanged || viewModelRemembered == marker) {
                        viewModelRemembered = new ViewModelCallback(viewModel, 9);
                        composer.g0(viewModelRemembered);
                    }
                    Function1 viewModelCallback = (Function1) viewModelRemembered;
                    boolean slotChanged = composer.f(slot);
                    Object slotRemembered = composer.K();
                    if (slotChanged || slotRemembered == marker) {
                        slotRemembered = new StateSetter(slot, 15);
                        composer.g0(slotRemembered);
                    }
                    SelectableListContent.d(list, selectCallback, viewModelCallback, (Function1) slotRemembered, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }

            case 7:{
                Function3 leadingContent = (Function3) payloadK;
                SettingsList settings = (SettingsList) payloadL;
                Function3 trailingContent = (Function3) payloadM;
                StateSlot slot = (StateSlot) payloadN;
                Function1 onSectionChange = (Function1) payloadI;
                ComposeContentScope scope = (ComposeContentScope) first;
                po1 composer = (po1) second;
                int intValue = (Integer) third;
                scope.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= !composer.f(scope) ? 2 : changedBits;
                }
                // Same gate as the other flag-checked cases with the comparison inverted: 18 after
                // masking with 0x13 gives false.
                if (composer.N(intValue & 1, (intValue & 0x13) == 18 ? false : trueFlag) == true) {
                    // leadingContent and trailingContent both receive only the scope's bits (0xe).
                    int scopeFlags = intValue & 0xe;
                    leadingContent.invoke(scope, composer, scopeFlags);
                    // This composer.W group wraps the section loop and is closed by
                    // composer.p(false) after it.
                    composer.W(-2051982375);
                    for (SettingsSection section : (List<SettingsSection>) settings.b) {
                        // Every section gets the slot's current value and two callbacks, and each
                        // iteration performs its own pair of composer.K reads.
                        String value = (String) slot.getValue();
                        boolean slotChanged = composer.f(slot);
                        Object setter = composer.K();
                        if (slotChanged || setter == marker) {
                            setter = new StateSetter(slot, 28);
                            composer.g0(setter);
                        }
                        Function1 onValueChange = (Function1) setter;
                        boolean invalid = composer.f(slot) | composer.f(onSectionChange);
                        Object callback = composer.K();
                        if (invalid || callback == marker) {
                            // StateCallback variant 2 pairs onSectionChange with slot and is
                            // rebuilt if either changes, while the StateSetter variant 28 above
                            // depends on slot alone.
                            callback = new StateCallback(onSectionChange, slot, 2);
                            composer.g0(callback);
                        }
                        ComposeUtils2.k(section, value, onValueChange, (Function1) callback, composer, 0);
                    }

                    composer.p(false);
                    trailingContent.invoke(scope, composer, scopeFlags);
                } else {
                    composer.Q();
                }
                return unit;
            }


            default:{
                // Reached for caseId 8 and any value without its own case; it mirrors case 4 but
                // uses TakeoverSettingsState and ComposeContentLambda3 variant 7.
                TakeoverSettingsState settingsState = (TakeoverSettingsState) payloadK;
                Function1 firstSectionPrimary = (Function1) payloadI;
                Function1 firstSectionSecondary = (Function1) payloadL;
                Function1 secondSectionCallback = (Function1) payloadM;
                Function1 thirdSectionCallback = (Function1) payloadN;
                ChangeHandler handler = (ChangeHandler) first;
                po1 composer = (po1) second;
                int intValue = (Integer) third;
                handler.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= !composer.f(handler) ? 2 : changedBits;
                }
                if (composer.N(intValue & 1, (intValue & 0x13) != 18 ? true : falseFlag) == true) {
                    ComposeHelpers.t(null, null, MiscUtils.N(626651517, new ComposeContentLambda3(handler, settingsState, firstSectionPrimary, firstSectionSecondary, 7), composer), composer, 384, 3);
                    // The two SettingsItemLambda calls pass settingsState and handler in opposite
                    // orders, selecting different constructors.
                    ComposeHelpers.t(null, null, MiscUtils.N(-1311549836, new SettingsItemLambda(settingsState, handler, secondSectionCallback), composer), composer, 384, 3);
                    ComposeHelpers.t(null, null, MiscUtils.N(-1209072843, new SettingsItemLambda(handler, settingsState, thirdSectionCallback), composer), composer, 384, 3);
                } else {
                    composer.Q();
                }
                return unit;
            }


        }
    }
}
