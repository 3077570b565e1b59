/*
 * Runs one of many small closure bodies through a single class: the constructor stores two
 * captured values and a tag, and each call to invoke casts those values to the types that tag
 * expects. Most tags run callbacks or write into a holder and return UnitValue.INSTANCE. Others
 * return a computed value, such as a boolean, an offset, a found class, a serial descriptor or a
 * name-to-index map. There is no state beyond the three fields, so one instance can be invoked
 * repeatedly, and each call repeats its side effects.
 */
package unnamed

import android.content.Context

import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController
import com.elsalix.zafiro.app.ui.content.TimelineBucket
import com.elsalix.zafiro.app.ui.model.home.ActionSource
import com.elsalix.zafiro.remoteview.floatingball.DockSide

import de.robv.android.xposed.XposedHelpers
import de.robv.android.xposed.callbacks.XC_LoadPackage

import kotlin.jvm.internal.Ref

import kotlinx.serialization.json.JsonDecodingException

/** One class for many small lambdas: [tag] picks the body, [payload] and [extra] are its captured values. */
class DispatchingLambda(
    val payload: Any?,
    val tag: Int,
    val extra: Any?
) : () -> Any? {

    /**
     * Takes the same three values in a different parameter order and forwards them to the primary
     * constructor, so both constructors give identical instances.
     */
    constructor(
        extra: Any?,
        payload: () -> Any?,
        tag: Int
    ) : this(payload, tag, extra)

    /**
     * The tag fixes the expected types of payload and extra, so a mismatched pair fails with a
     * ClassCastException at the first cast. Any tag outside 0 to 28 falls through to the final
     * branch.
     */
    override fun invoke(): Any? = when (tag) {
        // Runs payload first and then the callback in extra, so the callback sees whatever payload
        // changed.
        0 -> {
            (payload as () -> Any?).invoke()
            (extra as SimpleCallback).invoke()
            UnitValue.INSTANCE
        }

        1 -> {
            // Hands payload's result out through a shared reference, so the caller reads it from
            // element after invoke returns.
            val target = extra as Ref.ObjectRef<Any?>
            target.element = (payload as () -> Any?).invoke()
            UnitValue.INSTANCE
        }

        2 -> {
            (payload as ValueSink).accept(extra)
            UnitValue.INSTANCE
        }

        3 -> {
            // Recomputes the stored outline on every call from the node's shape, the size read
            // from the draw scope, and the scope's layout direction.
            val outlineNode = payload as OutlineDrawNode
            val drawScope = extra as androidx.compose.ui.node.j
            outlineNode.outline = outlineNode.shape.createOutline(drawScope.b.b(), drawScope.layoutDirection, drawScope)
            UnitValue.INSTANCE
        }

        4 -> {
            // The holder is written only when selection or composition differs from the held
            // value. A new value that differs in nothing else is dropped, and observers of the
            // holder see no write.
            val newValue = payload as FieldValue
            val state = extra as ValueHolder
            if (newValue.selection != (state.value as FieldValue).selection ||
                newValue.composition != (state.value as FieldValue).composition
            ) {
                state.value = newValue
            }
            UnitValue.INSTANCE
        }

        5 -> {
            // With no session, extra is returned. When c is empty, b passes through unchanged.
            // Otherwise each entry of c runs in order on one scope seeded with b, and the scope's
            // final styledText replaces b. If the result is null, extra is returned instead.
            val textInputSession = payload as androidx.compose.foundation.text.h?
            val eolInputSession = extra as StyledText?
            var last: StyledText?
            if (textInputSession == null) {
                last = eolInputSession
            } else {
                val annotators = textInputSession.c
                if (annotators.isEmpty()) {
                    last = textInputSession.b
                } else {
                    val scope = StyledTextScope(textInputSession.b)
                    val count = annotators.size
                    for (index in 0 until count) {
                        (annotators[index] as (Any?) -> Any?).invoke(scope)
                    }
                    last = scope.styledText
                }
                textInputSession.b = last
                if (last == null) last = eolInputSession
            }
            last
        }

        6 -> {
            val callback = payload as (Any?) -> Any?
            val item = extra as PrimaryItem
            callback(ItemHandle(item.key))
            UnitValue.INSTANCE
        }

        7 -> {
            // Finds the first group whose node or slot value is extra, or an ObserverHolder
            // wrapping extra, and builds a trace from that location followed by the composition's
            // parent trace.
            val composition = (payload as CompositionHolder).composition
            val slotTable = composition.slotTable
            val reader = slotTable.openReader()
            var location: SlotLocation? = null
            try {
                var group = 0
                // Groups are scanned in table order. A node match records the group with a null
                // slot index and stops at once, before that group's slots are read.
                loop@ while (group < slotTable.groupsSize) {
                    if (reader.isNode(group)) {
                        val node = reader.node(group)
                        if (node === extra || (node as? ObserverHolder)?.wrapped === extra) {
                            location = SlotLocation(group, null)
                            break
                        }
                    }
                    val groups = reader.groups
                    val dataStart = GroupArrays.dataIndex(groups, group)
                    val next = group + 1
                    // A group's slots run from its own data index up to the next group's data
                    // index, read from the next group's record in the groups array. The last group
                    // runs up to slotsSize. For example, data starting at 10 with the next group's
                    // data at 13 gives 3 slots.
                    val slotCount =
                        (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - dataStart
                    for (slot in 0 until slotCount) {
                        val value = reader.groupGet(group, slot)
                        if (value === extra || (value as? ObserverHolder)?.wrapped === extra) {
                            location = SlotLocation(group, slot)
                            break@loop
                        }
                    }
                    group = next
                }
            } finally {
                // Closing in finally releases the reader even when a cast or read throws.
                reader.close()
            }
            val drainedComposition = if (location != null) {
                val i = location.group
                val tokens = location.dataIndex
                val traceReader = slotTable.openReader()
                val trace = try {
                    TraceBuilder.buildTrace(traceReader, i, tokens)
                } finally {
                    traceReader.close()
                }
                CollectionHelpers.plus(trace, composition.parentTrace())
            } else {
                // When no match is found, the trace is empty and the parent trace is not
                // consulted.
                emptyList<Any?>()
            }
            CompositionTrace(drainedComposition, composition.traceContext)
        }

        8 -> {
            (payload as () -> Any?).invoke()
            (extra as ValueHolder).value = true
            UnitValue.INSTANCE
        }

        9 -> {
            val picked = payload as PickedItem?
            val onPicked = extra as (Any?) -> Any?
            if (picked != null) {
                onPicked(picked)
            }
            UnitValue.INSTANCE
        }

        10 -> {
            // Yields true when h() or i() of the list state is positive, or when the overscroll
            // offset is below zero.
            val listState = payload as androidx.compose.foundation.lazy.b
            val controller = extra as LiquidOverscrollController
            (listState.h() > 0 ||
                    listState.i() > 0 ||
                    (controller.offsetAnimatable.d() as Number).toFloat() < 0f)
        }

        11 -> {
            val row = payload as TimelineBucketRow
            val selected = extra as ValueHolder
            // Toggles the row's bucket in the selected set. For example, {A, B} with row A becomes
            // {B}, and {B} with row A becomes {A, B}. A new set is written each time.
            selected.value =
                if ((selected.value as Set<TimelineBucket>).contains(row.bucket)) SetOps.minus(
                    selected.value as Set<TimelineBucket>,
                    row.bucket
                ) else SetOps.plus(
                    selected.value as Set<TimelineBucket>,
                    row.bucket
                )
            UnitValue.INSTANCE
        }

        12 -> {
            val mapper = extra as CoordinateMapper
            // Payload is evaluated on every call, so the result tracks its current vector. The
            // mapped vector is packed into a single Offset value.
            val start = (payload as () -> Any?).invoke() as PlatformVector
            Offset(OffsetPacking.pack(mapper.map(start)))
        }

        13 -> {
            val host = payload as MenuHost
            host.onItemSelected.invoke(extra as MenuItem)
            UnitValue.INSTANCE
        }

        14 -> {
            val callback = payload as (Any?) -> Any?
            val item = extra as SecondaryItem
            callback.invoke(ItemHandle(item.key))
            UnitValue.INSTANCE
        }

        15 -> {
            (extra as ChangeHandler).onChange.invoke()
            (payload as () -> Any?).invoke()
            UnitValue.INSTANCE
        }

        16 -> {
            val serializer = payload as EnumValueSerializer<*>
            val serialName = extra as String
            // An overridden descriptor is returned as is. Otherwise a new one named serialName
            // gets one element per enum constant, in declaration order, each added with false. For
            // example, constants RED and GREEN give a size-2 descriptor listing RED then GREEN.
            serializer.overriddenDescriptor as EnumValueDescriptor? ?: run {
                val values = serializer.values as Array<Enum<*>>
                val r = EnumValueDescriptor(serialName, values.size)
                for (value in values) {
                    r.addElement(value.name, false)
                }
                r
            }
        }

        17 -> {
            val callback = payload as (Any?) -> Any?
            val item = extra as TertiaryItem
            callback(ItemHandle(item.key))
            UnitValue.INSTANCE
        }

        18 -> {
            (payload as ChangeHandler).onChange.invoke()
            (extra as ValueHolder).value = true
            UnitValue.INSTANCE
        }

        19 -> {
            val ball = payload as FloatingBallView
            val side = extra as DockSide
            // Always passes true as the second argument, whatever the ball's current state.
            ball.onDockChanged.invoke(side, true)
            UnitValue.INSTANCE
        }

        20 -> {
            val context = payload as Context
            val template = extra as FloatingBallView
            FloatingBallView.createFor(context, template)
        }

        21 -> {
            val ball = payload as FloatingBallView
            val bounds = extra as DockPosition
            val screenHeight = ball.context.resources.displayMetrics.heightPixels
                .coerceAtLeast(1).toFloat()
            // The height is clamped to at least 1 so the division cannot be by zero. For example,
            // offsetY 540 on a 2160-pixel screen gives 0.25. The fraction is reported before the
            // dock side.
            val progress = ball.offsetY.toFloat() / screenHeight
            ball.onOffsetFraction.invoke(progress)
            ball.onDockChanged.invoke(bounds.side, bounds.animate)
            UnitValue.INSTANCE
        }

        22 -> {
            val target = payload as Ref.ObjectRef<Any?>
            val node = extra as androidx.compose.foundation.e
            // Reads the current composition-local value for i.a at this node and hands it back
            // through the shared reference.
            val MAX_FRAMERATE = CompositionLocalReads.currentValueOf(node, androidx.compose.ui.layout.i.a)
            target.element = MAX_FRAMERATE
            UnitValue.INSTANCE
        }

        23 -> {
            (payload as (Any?) -> Any?).invoke((extra as EntryOpenEvent).id)
            UnitValue.INSTANCE
        }

        24 -> {
            (payload as (Any?) -> Any?).invoke((extra as EntryRemoveEvent).id)
            UnitValue.INSTANCE
        }

        25 -> {
            (payload as (Any?, ActionSource) -> Any?).invoke(
                (extra as AgentActionEvent).action,
                ActionSource.Agent
            )
            UnitValue.INSTANCE
        }

        26 -> {
            val keyboard = payload as KeyboardController?
            val focusRequester = extra as androidx.compose.ui.focus.b
            // A null keyboard controller skips hiding, but c(true) on the focus requester still
            // runs.
            if (keyboard != null) {
                (keyboard as DefaultKeyboardController).hide()
            }
            (focusRequester as androidx.compose.ui.focus.c).c(true)
            UnitValue.INSTANCE
        }

        27 -> {
            val className = payload as String
            val loadParam = extra as XC_LoadPackage.LoadPackageParam
            // The class is resolved through the loaded package's class loader, not this class's
            // loader.
            XposedHelpers.findClass(className, loadParam.classLoader)
        }

        28 -> {
            val descriptor = payload as TypeDescriptor
            val json = extra as JsonFormat
            // A LinkedHashMap keeps the order in which names were added.
            val namesMap = LinkedHashMap<String, Int>()
            val configuration = json.configuration
            JsonNamingChecks.checkNamingStrategy(json, descriptor)
            // Elements without an AlternateNames annotation are skipped through continue.
            for (index in 0..<descriptor.elementsCount()) {
                val alternateNames = CollectionHelpers.singleOrNull(
                    descriptor.elementAnnotations(index).filterIsInstance<AlternateNames>()
                ) as AlternateNames?
                val names = alternateNames?.names ?: continue
                for (name in names) {
                    val message = if (descriptor.kind() == DescriptorKinds.ENUM) "enum value" else "property"
                    // Any name seen before throws, even if the same element lists it twice. For
                    // example, element 0 with alternate names ["id"] and element 2 with ["id"]
                    // throws while processing element 2, naming both elements.
                    if (namesMap.containsKey(name)) {
                        val previous = namesMap.getValue(name)
                        val text = "The suggested name '" + name + "' for " + message + " " + descriptor.elementName(
                            index
                        ) + " is already one of the names for " + message + " " + descriptor.elementName(
                            previous
                        ) + " in " + descriptor
                        throw JsonDecodingException(JsonErrors.formatMessage(-1, text, null, null, null))
                    }
                    namesMap[name] = index
                }
            }
            // With no alternate names at all, an empty map is returned instead of the unused
            // LinkedHashMap.
            if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
        }

        else -> {
            val contentState = payload as DerivedState
            val listState = extra as ListState
            // Each call builds a new provider from the current content and the nearest range, so
            // it reflects those states at call time.
            val maxKey = contentState.value as IntervalContent
            val range = listState.scrollPosition.nearestRangeState.value as IntClosedRange
            val page = androidx.compose.foundation.lazy.layout.f(range, maxKey)
            ListItemProvider(listState, maxKey, page)
        }
    }
}
