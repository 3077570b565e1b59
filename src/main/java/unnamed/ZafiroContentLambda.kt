/*
 * Implements one two-argument function whose body is chosen by the integer kind stored at
 * construction, with up to three captured values held in untyped fields and cast back on each
 * call. Most kinds expect a UiComposer as the first argument and an Int of changed flags as the
 * second, and either emit UI through ContentScreens, dialogs and layout nodes or skip their group.
 * A few kinds are plain callbacks instead: one writes a response's header values, one handles a
 * rename, one handles a menu pick and one forwards a scroll delta. Callers must pair each kind
 * with captured values of the types that branch casts to, or invoke fails with ClassCastException.
 * Composable kinds share the composer's remembered slots, so the order of their remember and
 * changed calls matters across recompositions.
 */
package unnamed

import androidx.compose.foundation.layout.IntrinsicSize
import com.elsalix.uikit.base.BaseScreenModel
import com.elsalix.uikit.infra.component.MenuEntry
import com.elsalix.zafiro.app.ui.content.ContentScreens
import com.elsalix.zafiro.app.ui.content.MaskingEditableField
import com.elsalix.zafiro.app.ui.content.TakeoverEditableField
import com.elsalix.zafiro.app.ui.content.mcp.McpDialogs
import com.elsalix.zafiro.app.ui.model.MaskingRulesSettingsViewModel
import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel
import com.elsalix.zafiro.app.ui.model.ThemeSettingsStore
import com.elsalix.zafiro.app.ui.model.conversation.ConversationModel
import io.ktor.server.engine.BaseApplicationResponse
import kotlin.jvm.internal.Ref

/**
 * Two-argument lambda holding up to three captured values; [kind] selects which body runs.
 */
class ZafiroContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 8. The selection goes into the first slot and the modifier into the second,
     * which is the reverse of the parameter order. The flags argument is accepted but not stored.
     */
    constructor(
        modifier: UiModifier,
        selection: androidx.compose.foundation.text.selection.j,
        content: androidx.compose.runtime.internal.a,
        flags: Int,
    ) : this(8, selection, modifier, content)

    /**
     * Builds kind 1, with the MutableValue stored first and the modifier second, as that branch
     * reads them back.
     */
    constructor(
        modifier: UiModifier,
        state: MutableValue,
        content: androidx.compose.runtime.internal.a,
    ) : this(1, state, modifier, content)

    /**
     * Builds kind 28. No branch is numbered 28, so this instance runs the else body. The inner
     * modifier is stored first and the outer modifier second.
     */
    constructor(
        modifier: UiModifier,
        content: androidx.compose.runtime.internal.a,
        innerModifier: UiModifier,
    ) : this(28, innerModifier, modifier, content)

    /**
     * Generic builder for any kind whose second and third values are CapturedValue. The flags
     * argument is dropped; only kind picks the body.
     */
    constructor(first: Any?, second: CapturedValue, third: CapturedValue, flags: Int, kind: Int) :
        this(kind, first, second, third)

    /**
     * Generic builder that stores the three values in argument order. It is the way to reach kinds
     * without a dedicated constructor, such as 0, and the caller must supply the types that kind
     * casts to.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Stores the modifier second and onDismiss third, the swapped order that kinds 9 and 20 read
     * back. The flags argument is ignored.
     */
    constructor(first: Any?, onDismiss: Function0<*>, modifier: UiModifier, flags: Int, kind: Int) :
        this(kind, first, modifier, onDismiss)

    /**
     * Builds kind 21: content first, overlay state second and the extra composable third, matching
     * the casts in that branch.
     */
    constructor(
        content: Function2<*, *, *>,
        extra: androidx.compose.runtime.internal.a,
        overlayState: OverlayState,
    ) : this(21, content, overlayState, extra)

    /**
     * Dispatches on kind and casts the captured fields and both arguments to the types that branch
     * needs. Each branch that completes returns CallResult.INSTANCE. Kinds with no branch of their
     * own, including 28, fall into the else body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // unit is the shared return value. empty is the sentinel that rememberedValue is compared
        // against by identity to tell whether a slot still needs a value. emptyModifier is the
        // base chain used by kinds 15 and 21.
        val unit = CallResult.INSTANCE
        val empty = ComposerSlots.EMPTY
        val emptyModifier = BaseModifier.INSTANCE
        when (kind) {
            0 -> {
                val connection = capturedFirst as NestedScrollHandler
                val modifier = capturedSecond as UiModifier
                val content = capturedThird as androidx.compose.runtime.internal.a
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Passes the lowest bit of changed, and true unless the low two bits equal 2. For
                // example, changed = 2 gives (0, false) and changed = 3 gives (1, true). When
                // shouldExecute returns false, the group is skipped instead of emitted.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The connection is passed with PresetModifiers.root, the caller's modifier is
                    // chained after that result, and the background in the theme's surface colour
                    // with defaultShape wraps the whole chain. The caller's modifier therefore
                    // sits between the two.
                    val boxModifier = ModifierExtensions.background(
                        androidx.compose.ui.input.nestedscroll.c.a(PresetModifiers.root, connection, null).then(modifier),
                        (composer.readLocal(ThemeLocals.current) as ThemeValues).colors.surface,
                        UiHelpers.defaultShape,
                    )
                    // Kind 0 and the else body pass false here, while kind 1 passes true; the
                    // policy is otherwise identical.
                    val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, boxModifier)
                    val factory = androidx.compose.ui.node.d.b
                    // Emits a layout node with the policy, locals, key hash and modifier.
                    composer.startReusableNode()
                    // A fresh node is created only while the composer is inserting. On later
                    // passes the existing node is reused, so the factory is not called again.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The policy, locals, key hash and modifier are pushed in this fixed sequence
                    // with reconcile between key hash and modifier. The same sequence is repeated
                    // in kinds 1 and 21 and the else body.
                    NodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.reconcile(composer, androidx.compose.ui.node.d.h)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    // content runs after the node is set up and before endGroup(true), so whatever
                    // it emits lands inside this node.
                    content.invoke(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val modifier = capturedSecond as UiModifier
                val state = capturedFirst as MutableValue
                val content = capturedThird as androidx.compose.runtime.internal.a
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The callback is built only when the slot still holds the empty sentinel.
                    // Nothing is compared against state, so a later pass with a different state
                    // object keeps the callback built on the first pass.
                    var callback = composer.rememberedValue()
                    if (callback === empty) {
                        callback = StateCallback(state, 0)
                        composer.updateRememberedValue(callback)
                    }
                    // The remembered callback, which holds state, is applied to the caller's
                    // modifier. The result is the modifier given to the node below.
                    val boxModifier = UiUtils.applyCallback(modifier, callback as Function1<*, *>)
                    val policy = BoxPolicies.measurePolicy(Alignments.topStart, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, boxModifier)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.reconcile(composer, androidx.compose.ui.node.d.h)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    content.invoke(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                // The header callback receives a header name and its list of values. It records
                // Transfer-Encoding in a shared BooleanRef that the caller reads after iteration.
                val transferEncodingSeen = capturedFirst as Ref.BooleanRef
                val body = capturedSecond as ResponseBody
                val response = capturedThird as io.ktor.server.engine.d
                val name = p1 as String
                val values = p2 as List<*>
                // Names are compared case-sensitively, so "transfer-encoding" in lower case takes
                // the general path and does not set the flag. After the flag is set, control falls
                // through to the general loop, so Transfer-Encoding values are still written with
                // true.
                if (name == "Transfer-Encoding") {
                    transferEncodingSeen.element = true
                } else if (name == "Upgrade") {
                    // An Upgrade header is rejected unless the body is an UpgradeBody. The throw
                    // comes before the loop, so an empty values list still fails for a non-upgrade
                    // body.
                    if (body !is UpgradeBody) {
                        throw BaseApplicationResponse.InvalidHeaderForContent("Upgrade", "non-upgrading response")
                    }
                    // Upgrade values are passed with false as the last argument and the branch
                    // returns early. Every other name reaches the loop below with true. For
                    // example, ("Upgrade", ["websocket"]) calls w.M once with false.
                    for (value in values) {
                        (response as io.ktor.server.cio.b).w.M(name, value as String, false)
                    }
                    return unit
                }
                for (value in values) {
                    (response as io.ktor.server.cio.b).w.M(name, value as String, true)
                }
                return unit
            }
            3 -> {
                val railState = capturedFirst as RailUiState
                val onFirst = capturedSecond as Function0<*>
                val onSecond = capturedThird as Function0<*>
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The button is enabled exactly when the rail state is not locked.
                    val enabled = !railState.locked
                    // Uses or rather than ||, so both changed checks run on every pass whatever
                    // the first one returns. The combined action is rebuilt when either callback
                    // differs or the slot is still empty.
                    val callbacksChanged = composer.changed(onFirst) or composer.changed(onSecond)
                    var action = composer.rememberedValue()
                    if (callbacksChanged || action === empty) {
                        action = CombinedAction(onFirst, onSecond, 0)
                        composer.updateRememberedValue(action)
                    }
                    ContentScreens.ConversationActionButton(enabled, action as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val item = capturedFirst as ConversationItem
                val onDismiss = capturedSecond as Function0<*>
                val onRename = capturedThird as Function2<*, *, *>
                val composer = p1 as UiComposer
                // p2 is ignored here. The flags handed on are computed from a fixed constant, so
                // they do not depend on the caller's changed value. Kind 5 follows the same
                // pattern.
                ContentScreens.ConversationRenameDialog(
                    item, onDismiss, onRename, composer, ComposeFlags.updateChangedFlags(49)
                )
                return unit
            }
            5 -> {
                val item = capturedFirst as ConversationItem
                val onDismiss = capturedSecond as Function0<*>
                val onConfirm = capturedThird as Function1<*, *>
                val composer = p1 as UiComposer
                ContentScreens.ConversationDeleteConfirmationDialog(
                    item, onDismiss, onConfirm, composer, ComposeFlags.updateChangedFlags(49)
                )
                return unit
            }
            6 -> {
                // onRename is nullable. When it is null, the two states are still cleared and
                // nothing else happens.
                val onRename = capturedFirst as Function2<Any?, Any?, Any?>?
                val firstState = capturedSecond as MutableValue
                val secondState = capturedThird as MutableValue
                val item = p1 as ConversationItem
                val newName = p2 as String
                // Both states are set to null before onRename runs, so they are already cleared
                // even if onRename throws. The handler passes the item's id, not the item, along
                // with the new name.
                firstState.setValue(null)
                secondState.setValue(null)
                onRename?.invoke(item.id, newName)
                return unit
            }
            7 -> {
                val model = capturedFirst as ConversationModel
                val textState: ObservableValue = capturedSecond as MutableValue
                val flagState: ObservableValue = capturedThird as MutableValue
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The text and the flag are read inside this body, so the values passed to the
                    // input bar are the ones current when it recomposes.
                    val text = textState.getValue() as String
                    // Each of the four callbacks is rebuilt when the model instance differs from
                    // the previous pass or its slot is empty. changedInstance is called once per
                    // block so that every block makes the same composer calls on every pass.
                    val modelChanged = composer.changedInstance(model)
                    var onTextChange = composer.rememberedValue()
                    if (modelChanged || onTextChange === empty) {
                        onTextChange = ConversationCallback(model, 0)
                        composer.updateRememberedValue(onTextChange)
                    }
                    val textCallback = onTextChange as Function1<*, *>
                    val flag = flagState.getValue() as Boolean
                    val modelChanged1 = composer.changedInstance(model)
                    var onFlagChange = composer.rememberedValue()
                    if (modelChanged1 || onFlagChange === empty) {
                        onFlagChange = ConversationCallback(model, 1)
                        composer.updateRememberedValue(onFlagChange)
                    }
                    val flagCallback = onFlagChange as Function1<*, *>
                    val modelChanged2 = composer.changedInstance(model)
                    // These remember blocks run in a fixed order, and each casts what
                    // rememberedValue returns to its own callback type. Inserting, removing or
                    // reordering a block changes which stored value each cast receives. The two
                    // actions differ only in the number given to ConversationAction.
                    var firstAction = composer.rememberedValue()
                    if (modelChanged2 || firstAction === empty) {
                        firstAction = ConversationAction(model, 8)
                        composer.updateRememberedValue(firstAction)
                    }
                    val firstCallback = firstAction as Function0<*>
                    val modelChanged3 = composer.changedInstance(model)
                    var secondAction = composer.rememberedValue()
                    if (modelChanged3 || secondAction === empty) {
                        secondAction = ConversationAction(model, 9)
                        composer.updateRememberedValue(secondAction)
                    }
                    // The two trailing nulls are passed for the bar's last two optional
                    // parameters.
                    ContentScreens.ConversationInputBar(
                        text, textCallback, flag, flagCallback, firstCallback,
                        secondAction as Function0<*>, null, null, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val modifier = capturedSecond as UiModifier
                val selection = capturedFirst as androidx.compose.foundation.text.selection.j
                val content = capturedThird as androidx.compose.runtime.internal.a
                val composer = p1 as UiComposer
                // The stored order is selection then modifier, but the call takes modifier first,
                // so the casts above swap them back.
                androidx.compose.foundation.text.d.b(
                    modifier, selection, content, composer, ComposeFlags.updateChangedFlags(385)
                )
                return unit
            }
            9 -> {
                val panel = capturedFirst as PanelData
                val onDismiss = capturedThird as Function0<*>
                val modifier = capturedSecond as UiModifier
                val composer = p1 as UiComposer
                // onDismiss is read from the third slot and the modifier from the second, matching
                // the order in which the fourth constructor stores them.
                CommonComponents.Panel(panel, onDismiss, modifier, composer, ComposeFlags.updateChangedFlags(49))
                return unit
            }
            10 -> {
                val tool = capturedFirst as CustomToolItem
                val onConfirm = capturedSecond as Function0<*>
                val onDismiss = capturedThird as Function0<*>
                val composer = p1 as UiComposer
                ContentScreens.CustomPyToolDeleteDialog(
                    tool, onConfirm, onDismiss, composer, ComposeFlags.updateChangedFlags(1)
                )
                return unit
            }
            11 -> {
                val record = capturedFirst as RecordItem
                val onConfirm = capturedSecond as Function0<*>
                val onDismiss = capturedThird as Function0<*>
                val composer = p1 as UiComposer
                ContentScreens.DeleteRecordDialog(
                    record, onConfirm, onDismiss, composer, ComposeFlags.updateChangedFlags(1)
                )
                return unit
            }
            12 -> {
                val screenModel: BaseScreenModel = capturedFirst as HostScreenModel
                val firstRef = capturedSecond as Ref.ObjectRef<*>
                val secondRef = capturedThird as Ref.ObjectRef<*>
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // darkTheme is worked out by the settings from the system dark-mode flag. The
                    // seed colour is optional.
                    val settings = ThemeSettingsStore.current()
                    val darkTheme = settings.useDarkTheme(SystemTheme.isDarkMode(composer))
                    val seed: Number? = settings.seedColor
                    // With seed = null, seedColor is null and true is passed as the second Theme
                    // argument. With a seed set, the value is converted through toInt and toColor,
                    // and false is passed.
                    val seedColor: ColorValue?
                    if (seed != null) {
                        val color = UiUtils.toColor(seed.toInt())
                        seedColor = ColorValue(color)
                    } else {
                        seedColor = null
                    }
                    // The screen state is obtained from the screen model's state flow through the
                    // composer. It is handed to ScreenContent along with both Refs, which run
                    // inside the themed content.
                    val screenState = androidx.compose.runtime.g.a(screenModel.stateFlow(), composer)
                    AppTheme.Theme(
                        darkTheme, seed == null, seedColor, false, settings.style,
                        ComposableLambdas.rememberLambda(
                            -1857713453, ScreenContent(screenModel, screenState, firstRef, secondRef, 1), composer
                        ),
                        composer, 196608, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val firstState = capturedFirst as MutableValue
                val secondState = capturedSecond as MutableValue
                val thirdState = capturedThird as MutableValue
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Each of the three callbacks is keyed on its own state object with changed. A
                    // new MutableValue therefore rebuilds only the callback that wraps it.
                    val firstChanged = composer.changed(firstState)
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        firstAction = StateAction(firstState, 20)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onDismiss = firstAction as Function0<*>
                    val secondChanged = composer.changed(secondState)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = StateAction(secondState, 21)
                        composer.updateRememberedValue(secondAction)
                    }
                    val onConfirm = secondAction as Function0<*>
                    val thirdChanged = composer.changed(thirdState)
                    var onValueChange = composer.rememberedValue()
                    if (thirdChanged || onValueChange === empty) {
                        onValueChange = StateCallback(thirdState, 8)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The dismiss action wraps the first state, the confirm action the second and
                    // the value-change callback the third. The fourth argument is passed as null.
                    InputDialogs.EditDialog(onDismiss, onConfirm, onValueChange as Function1<*, *>, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            14 -> {
                val feedback = capturedFirst as FeedbackPerformer
                val expanded = capturedSecond as MutableValue
                val choice = capturedThird as ChoiceHolder
                val entry = p1 as MenuEntry
                // The menu is collapsed and the entry's key is recorded before feedback
                // runs. The cast fails for any performer that is not a ViewFeedbackPerformer.
                expanded.setValue(false)
                choice.select(entry.key())
                (feedback as ViewFeedbackPerformer).perform(9)
                return unit
            }
            15 -> {
                val text = capturedFirst as String
                val style = capturedSecond as TextStyleSpec
                val padding = capturedThird as PaddingSpec
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The text is placed in a vertically scrolling modifier with the given padding
                    // added. The scroll state is remembered through the composer, so the scroll
                    // position is kept across recompositions of this body.
                    TextViews.text(
                        text,
                        style,
                        CommonComponents.withPadding(
                            ModifierExtensions.verticalScroll(
                                emptyModifier, ModifierExtensions.rememberScrollState(composer), true, false
                            ),
                            padding
                        ),
                        0L, 0L, 0L, 0L, 0, false, 0, 0, composer, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            16 -> {
                val rule = capturedFirst as MaskingRule
                val onConfirm = capturedSecond as Function0<*>
                val onDismiss = capturedThird as Function0<*>
                val composer = p1 as UiComposer
                ContentScreens.DeleteMaskingRuleDialog(
                    rule, onConfirm, onDismiss, composer, ComposeFlags.updateChangedFlags(1)
                )
                return unit
            }
            17 -> {
                val editing = capturedFirst as MutableValue
                val model = capturedSecond as MaskingRulesSettingsViewModel
                val uiState = capturedThird as ObservableValue
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The editor receives the state and the field being edited, both read at the
                    // start of this pass.
                    val state = uiState.getValue() as MaskingRulesUiState
                    val field = editing.getValue() as MaskingEditableField
                    // Closing is keyed on the editing holder with changed, while the four field
                    // callbacks and the save action are keyed on the model instance with
                    // changedInstance.
                    val editingChanged = composer.changed(editing)
                    var onClose = composer.rememberedValue()
                    if (editingChanged || onClose === empty) {
                        onClose = StateAction(editing, 29)
                        composer.updateRememberedValue(onClose)
                    }
                    val closeCallback = onClose as Function0<*>
                    val modelChanged = composer.changedInstance(model)
                    var firstChange = composer.rememberedValue()
                    if (modelChanged || firstChange === empty) {
                        firstChange = MaskingRuleCallback(model, 3)
                        composer.updateRememberedValue(firstChange)
                    }
                    val firstCallback = firstChange as Function1<*, *>
                    val modelChanged1 = composer.changedInstance(model)
                    var secondChange = composer.rememberedValue()
                    if (modelChanged1 || secondChange === empty) {
                        secondChange = MaskingRuleCallback(model, 0)
                        composer.updateRememberedValue(secondChange)
                    }
                    val secondCallback = secondChange as Function1<*, *>
                    val modelChanged2 = composer.changedInstance(model)
                    var thirdChange = composer.rememberedValue()
                    if (modelChanged2 || thirdChange === empty) {
                        thirdChange = MaskingRuleCallback(model, 1)
                        composer.updateRememberedValue(thirdChange)
                    }
                    val thirdCallback = thirdChange as Function1<*, *>
                    val modelChanged3 = composer.changedInstance(model)
                    var fourthChange = composer.rememberedValue()
                    if (modelChanged3 || fourthChange === empty) {
                        fourthChange = MaskingRuleCallback(model, 2)
                        composer.updateRememberedValue(fourthChange)
                    }
                    val fourthCallback = fourthChange as Function1<*, *>
                    val modelChanged4 = composer.changedInstance(model)
                    var saveAction = composer.rememberedValue()
                    if (modelChanged4 || saveAction === empty) {
                        saveAction = MaskingRuleAction(model, 0)
                        composer.updateRememberedValue(saveAction)
                    }
                    // The editor and the delete dialog are both emitted in the same pass. The
                    // dialog receives whatever pendingDelete holds at that moment.
                    ContentScreens.MaskingRuleEditorContent(
                        state, field, closeCallback, firstCallback, secondCallback, thirdCallback,
                        fourthCallback, saveAction as Function0<*>, composer, 0
                    )
                    // uiState is read a second time here rather than reusing state, so
                    // pendingDelete comes from the value current after the editor call.
                    val pending = (uiState.getValue() as MaskingRulesUiState).pendingDelete
                    val modelChanged5 = composer.changedInstance(model)
                    var confirmAction = composer.rememberedValue()
                    if (modelChanged5 || confirmAction === empty) {
                        confirmAction = MaskingRuleAction(model, 1)
                        composer.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<*>
                    val modelChanged6 = composer.changedInstance(model)
                    var dismissAction = composer.rememberedValue()
                    if (modelChanged6 || dismissAction === empty) {
                        dismissAction = MaskingRuleAction(model, 2)
                        composer.updateRememberedValue(dismissAction)
                    }
                    ContentScreens.DeleteMaskingRuleDialog(pending, onConfirm, dismissAction as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            18 -> {
                val server = capturedFirst as McpServerItem
                val onConfirm = capturedSecond as Function0<*>
                val onDismiss = capturedThird as Function0<*>
                val composer = p1 as UiComposer
                McpDialogs.DeleteServerDialog(server, onConfirm, onDismiss, composer, ComposeFlags.updateChangedFlags(1))
                return unit
            }
            19 -> {
                val consumed = capturedFirst as Ref.FloatRef
                val scrollLogic = capturedSecond as androidx.compose.foundation.gestures.u
                val holder = capturedThird as ScrollScopeHolder
                val value = p1 as Float
                // The callback is given an absolute value, but only the part not yet consumed is
                // forwarded. For example, with consumed = 30 and value = 50, 20 passes through e
                // and then i before dispatch.
                val delta = scrollLogic.i(scrollLogic.e(value - consumed.element))
                val target = holder.state
                // The amount the target reports is converted back through h and e and added to
                // consumed. The next call then subtracts everything already used.
                val used = scrollLogic.e(scrollLogic.h(target.d(target.k, delta, 1)))
                consumed.element += used
                return unit
            }
            20 -> {
                val items = capturedFirst as List<*>
                val onDismiss = capturedThird as Function0<*>
                val modifier = capturedSecond as UiModifier
                val composer = p1 as UiComposer
                // As in kind 9, the items come from the first slot, the modifier from the second
                // and onDismiss from the third.
                ListComponents.OptionList(items, onDismiss, modifier, composer, ComposeFlags.updateChangedFlags(1))
                return unit
            }
            21 -> {
                val content = capturedFirst as Function2<*, *, *>
                val extra = capturedThird as androidx.compose.runtime.internal.a
                val overlayState = capturedSecond as OverlayState
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The scope, controller and policy are each created only when their slot is
                    // empty. A later pass with a different overlayState therefore keeps the
                    // controller built on the first pass.
                    var scope = composer.rememberedValue()
                    if (scope === empty) {
                        scope = UiHelpers.rememberScope(composer)
                        composer.updateRememberedValue(scope)
                    }
                    val coroutineHandle = scope as CoroutineHandle
                    var controller = composer.rememberedValue()
                    if (controller === empty) {
                        // The controller is built from the remembered coroutine handle and the
                        // captured overlay state, and the layout policy below is built from it.
                        controller = androidx.compose.material3.j(coroutineHandle, overlayState)
                        composer.updateRememberedValue(controller)
                    }
                    val overlayController = controller as androidx.compose.material3.j
                    // The node uses emptyModifier sized to IntrinsicSize.Min. No caller modifier
                    // is applied in this kind.
                    val sizedModifier = SizeModifiers.intrinsicSize(emptyModifier, IntrinsicSize.Min)
                    // content comes before extra in the list handed to layout.e.d, and the result
                    // is invoked inside the node in place of a single content lambda.
                    val combined = androidx.compose.ui.layout.e.d(
                        ArrayHelpers.toList(arrayOf<Function2<*, *, *>>(content, extra))
                    )
                    var policy = composer.rememberedValue()
                    if (policy === empty) {
                        policy = ScopedLayoutPolicy(overlayController)
                        composer.updateRememberedValue(policy)
                    }
                    val layoutPolicy = policy as LayoutPolicy
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, sizedModifier)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, layoutPolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.reconcile(composer, androidx.compose.ui.node.d.h)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    // combined runs after the node's properties are set and before endGroup(true),
                    // so its output is nested in this node.
                    combined.invoke(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            22 -> {
                val skill = capturedFirst as SkillItem
                val onConfirm = capturedSecond as Function0<*>
                val onDismiss = capturedThird as Function0<*>
                val composer = p1 as UiComposer
                // Like the other delete dialogs here, it passes a flags value computed from the
                // constant 1 and does not read p2.
                ContentScreens.deleteSkillDialog(skill, onConfirm, onDismiss, composer, ComposeFlags.updateChangedFlags(1))
                return unit
            }
            23 -> {
                val draft = capturedFirst as SkillDraft
                val onChange = capturedSecond as Function1<*, *>
                val onDismiss = capturedThird as Function0<*>
                val composer = p1 as UiComposer
                // The editor page receives the draft, its change callback and onDismiss directly,
                // with no remembered wrappers.
                ContentScreens.SkillEditorPage(draft, onChange, onDismiss, composer, ComposeFlags.updateChangedFlags(1))
                return unit
            }
            24 -> {
                val takeover = capturedFirst as TakeoverItem
                val onConfirm = capturedSecond as Function0<*>
                val onDismiss = capturedThird as Function0<*>
                val composer = p1 as UiComposer
                ContentScreens.TakeoverDeleteDialog(
                    takeover, onConfirm, onDismiss, composer, ComposeFlags.updateChangedFlags(1)
                )
                return unit
            }
            25 -> {
                val editing = capturedFirst as MutableValue
                val viewModel = capturedSecond as TakeoverSettingsViewModel
                val uiState = capturedThird as ObservableValue
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // This body follows the same layout as kind 17, with TakeoverSettingsViewModel,
                // TakeoverUiState and TakeoverEditableField in place of the masking types.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val state = uiState.getValue() as TakeoverUiState
                    val template = editing.getValue() as TakeoverEditableField
                    val editingChanged = composer.changed(editing)
                    var onClose = composer.rememberedValue()
                    if (editingChanged || onClose === empty) {
                        // Close is built with MutableValueAction and the number 18, unlike kind
                        // 17, which uses StateAction and 29.
                        onClose = MutableValueAction(editing, 18)
                        composer.updateRememberedValue(onClose)
                    }
                    val closeCallback = onClose as Function0<*>
                    val modelChanged = composer.changedInstance(viewModel)
                    var firstChange = composer.rememberedValue()
                    if (modelChanged || firstChange === empty) {
                        firstChange = TakeoverCallback(viewModel, 3)
                        composer.updateRememberedValue(firstChange)
                    }
                    val firstCallback = firstChange as Function1<*, *>
                    val modelChanged1 = composer.changedInstance(viewModel)
                    var secondChange = composer.rememberedValue()
                    if (modelChanged1 || secondChange === empty) {
                        secondChange = TakeoverCallback(viewModel, 0)
                        composer.updateRememberedValue(secondChange)
                    }
                    val secondCallback = secondChange as Function1<*, *>
                    val modelChanged2 = composer.changedInstance(viewModel)
                    var thirdChange = composer.rememberedValue()
                    if (modelChanged2 || thirdChange === empty) {
                        thirdChange = TakeoverCallback(viewModel, 1)
                        composer.updateRememberedValue(thirdChange)
                    }
                    val thirdCallback = thirdChange as Function1<*, *>
                    val modelChanged3 = composer.changedInstance(viewModel)
                    var fourthChange = composer.rememberedValue()
                    if (modelChanged3 || fourthChange === empty) {
                        fourthChange = TakeoverCallback(viewModel, 2)
                        composer.updateRememberedValue(fourthChange)
                    }
                    val fourthCallback = fourthChange as Function1<*, *>
                    val modelChanged4 = composer.changedInstance(viewModel)
                    var saveAction = composer.rememberedValue()
                    if (modelChanged4 || saveAction === empty) {
                        saveAction = TakeoverAction(viewModel, 0)
                        composer.updateRememberedValue(saveAction)
                    }
                    // The template being edited and the four model-keyed callbacks are passed in
                    // the same positions as the masking editor in kind 17.
                    ContentScreens.TakeoverEditor(
                        state, template, closeCallback, firstCallback, secondCallback, thirdCallback,
                        fourthCallback, saveAction as Function0<*>, composer, 0
                    )
                    // pendingDelete is read from a fresh uiState value after the editor call and
                    // handed to the delete dialog in the same pass.
                    val pending = (uiState.getValue() as TakeoverUiState).pendingDelete
                    val modelChanged5 = composer.changedInstance(viewModel)
                    var confirmAction = composer.rememberedValue()
                    if (modelChanged5 || confirmAction === empty) {
                        confirmAction = TakeoverAction(viewModel, 1)
                        composer.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<*>
                    val modelChanged6 = composer.changedInstance(viewModel)
                    var dismissAction = composer.rememberedValue()
                    if (modelChanged6 || dismissAction === empty) {
                        dismissAction = TakeoverAction(viewModel, 2)
                        composer.updateRememberedValue(dismissAction)
                    }
                    ContentScreens.TakeoverDeleteDialog(pending, onConfirm, dismissAction as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            26 -> {
                val target = capturedFirst as ConfirmTarget
                val onConfirm = capturedSecond as Function0<*>
                val onDismiss = capturedThird as Function0<*>
                val composer = p1 as UiComposer
                // The target, confirm and dismiss callbacks are passed in the order they are
                // stored.
                ContentScreens.showDeleteConfirmDialog(
                    target, onConfirm, onDismiss, composer, ComposeFlags.updateChangedFlags(1)
                )
                return unit
            }
            27 -> {
                val entry = capturedFirst as ListEntry
                val onConfirm = capturedSecond as Function0<*>
                val onDismiss = capturedThird as Function0<*>
                val composer = p1 as UiComposer
                // This is the last numbered kind. Any other kind value reaches the else body
                // below.
                EntryDialogs.DeleteEntryDialog(entry, onConfirm, onDismiss, composer, ComposeFlags.updateChangedFlags(1))
                return unit
            }
            else -> {
                // The outer modifier from the second slot is applied to the node itself. The inner
                // modifier from the first slot is not applied to the node; it is handed to content
                // as an argument.
                val modifier = capturedSecond as UiModifier
                val content = capturedThird as androidx.compose.runtime.internal.a
                val innerModifier = capturedFirst as UiModifier
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, modifier)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    NodeUpdater.set(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.reconcile(composer, androidx.compose.ui.node.d.h)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    val contentFlags: Int = 6
                    // content is called with four arguments: the box scope instance, the inner
                    // modifier, the composer and the fixed flags value 6. The other node-emitting
                    // kinds call their content with only the composer and 0.
                    content.invoke(BoxContentScope.INSTANCE, innerModifier, composer, contentFlags)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
