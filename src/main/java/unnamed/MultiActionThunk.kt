/*
 * Bundles many unrelated no-argument callbacks into one Function0 type. The constructor stores
 * three untyped arguments and a case number, and invoke picks a branch by that number, casts the
 * arguments to the types the branch expects and runs it. Cases 0 through 14 have their own
 * branches, and any other caseId runs the text-receiving branch at the end. Most branches update
 * state or dispatch an intent and return Unit. Cases 2, 9, 10 and 11 return a computed value, and
 * case 6 never returns normally. Passing the wrong argument types for a case fails with a
 * ClassCastException only when invoke runs, not at construction.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.core.content.FileProvider
import com.elsalix.logging.Level
import com.elsalix.zafiro.app.ui.model.AppViewModel
import com.elsalix.zafiro.app.ui.model.home.HomeViewModel
import com.elsalix.zafiro.remoteview.floatingball.DockSide
import java.io.File
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class MultiActionThunk(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val caseId: Int
) : Function0<Any?> {

    // The fourth argument is accepted but not stored.
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, extra: Any?, caseId: Int) :
        this(firstArg, secondArg, thirdArg, caseId)

    /**
     * The result is whatever the chosen branch returns. For most branches that is the shared Unit
     * value held in unitResult.
     */
    override fun invoke(): Any? {
        val unitResult = Unit
        when (caseId) {
            0 -> {
                val handle = firstArg as TaskHandle
                val stateCounter = secondArg as StateCounter
                val ownerRef = thirdArg as Ref.IntRef
                // finish runs before the counter is touched, so it is called even when the owner
                // bits no longer match.
                handle.finish()
                val counter: AtomicInteger = stateCounter.state
                val ownerId = ownerRef.element
                // Bits 27..30 hold the owner id; the counter is only decremented while that owner matches.
                var current: Int
                // The loop repeats only when another thread changed the counter between get and
                // compareAndSet. For example, with ownerId 3 and current = (3 shl 27) + 5, the
                // owner bits read 3, so 5 becomes 4. If the owner bits read 2 instead, the same
                // value is written back and the loop still exits.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == ownerId) current - 1 else current))
                return unitResult
            }

            1 -> {
                val node = firstArg as androidx.compose.material3.l
                val first = secondArg as ComponentParams
                val second = thirdArg as ComponentParams
                node.h = first
                node.i = second
                return unitResult
            }

            2 -> {
                val responder = firstArg as androidx.compose.foundation.relocation.b
                val bounds = androidx.compose.foundation.relocation.b.v1(
                    responder,
                    secondArg as androidx.compose.ui.node.n,
                    thirdArg as () -> Any?
                )
                // Stays null when v1 yields no bounds, so the caller receives null instead of a
                // translated rectangle.
                var result: Any? = null
                if (bounds != null) {
                    val node = responder.w
                    // This check runs before any translation. When the packed value equals -1,
                    // StateChecks.fail is called with the message below.
                    if (PackedLongs.equalsValue(node.D, -1L)) {
                        StateChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flips the sign bit of both packed float halves, negating the offset.
                    result = bounds.translate(node.z1(bounds, node.w1(), 0L) xor -0x7FFFFFFF80000000L)
                }
                return result
            }

            3 -> {
                val relocationActuator = firstArg as androidx.compose.foundation.gestures.f
                val flingState = secondArg as androidx.compose.foundation.gestures.x

                val fallbackRectProvider = thirdArg as AnimationSettings

                val requestQueue = relocationActuator.B
                // Works from the end of the request vector. Each request whose current bounds are
                // null, or for which x1 returns true, is completed with Unit and removed. The loop
                // stops at the first request that has bounds and fails x1, or when the vector is
                // empty.
                while (true) {
                    val pending = requestQueue.requests
                    var lastIndex = pending.size
                    if (lastIndex == 0) break
                    if (lastIndex == 0) {
                        EmptyChecks.fail("MutableVector is empty.")
                        return null
                    }
                    lastIndex--
                    val currentTargetBounds = (pending.content[lastIndex] as BringRequest).currentBounds.invoke() as Bounds?
                    if (currentTargetBounds != null &&
                        !androidx.compose.foundation.gestures.f.x1(relocationActuator, currentTargetBounds, 0L, 0L, 3)
                    ) break
                    // The vector is read again here, so the removal always takes the current last
                    // element.
                    val requests = requestQueue.requests
                    (requests.removeAt(requests.size - 1) as BringRequest).continuation.complete(unitResult)
                }
                // C is cleared only when A supplies non-null bounds that pass the same x1 check
                // used for queued requests.
                if (relocationActuator.C) {
                    val it = relocationActuator.A.invoke() as Bounds?
                    if (it != null && androidx.compose.foundation.gestures.f.x1(relocationActuator, it, 0L, 0L, 3)) {
                        relocationActuator.C = false
                    }
                }

                // Runs after the queue has been drained, so flingState.e reflects only the
                // requests that remain.
                flingState.e = androidx.compose.foundation.gestures.f.v1(relocationActuator, fallbackRectProvider, 0L)

                return unitResult
            }

            4 -> {
                val target = firstArg as EditTarget?
                val onConfirm = secondArg as (Any?, Any?) -> Any?
                val text = thirdArg as MutableValue<Any?>
                // A null target skips the callback entirely. Otherwise the text is trimmed first,
                // so "  abc " is passed as "abc".
                if (target != null) {
                    onConfirm(target, (text.value as String).trim())
                }
                return unitResult
            }

            5 -> {
                val viewModel = firstArg as FloatingBallViewModel
                val listenerRef = secondArg as Ref.ObjectRef<*>
                val ballViewRef = thirdArg as Ref.ObjectRef<*>
                // dockSide is read before the position, so the listener receives the dock side
                // from the state at the moment invoke runs.
                val dockSide: DockSide = (viewModel.state().value as FloatingBallState).dockSide

                val listener = listenerRef.element as BallPositionListener?
                val ballX = (ballViewRef.element as FloatingBallView?)!!.ballX
                // The ball view is read from the ref a second time for ballY. If the listener or
                // the view is null, the non-null assertions throw and BallSettledIntent is never
                // dispatched.
                val ballView = ballViewRef.element as FloatingBallView?
                listener!!.onPositionChanged(ballX, ballView!!.ballY, dockSide)

                viewModel.dispatch(BallSettledIntent)
                return unitResult
            }

            6 -> {
                val host = firstArg as ContentHost
                val scope = secondArg as ScopeToken
                val slots = thirdArg as SlotData
                val context = host.context
                val previousScope = context.currentScope
                // The nested finally blocks restore state in reverse order: enabled first, then
                // the host's slots, indices and pending, and the scope last.
                try {
                    context.currentScope = scope
                    val previousSlots = host.slots
                    val previousIndices = host.indices
                    val previousPending = host.pending
                    // indices and pending are cleared before the new slots are installed, and
                    // their saved values are put back together with slots.
                    host.indices = null
                    host.pending = null
                    try {
                        host.slots = slots
                        val previousEnabled = context.enabled
                        try {
                            context.enabled = false
                            // This path always fails; the saved state is restored on the way out.
                            throw NullPointerException()
                        } finally {
                            context.enabled = previousEnabled
                        }
                    } finally {
                        host.slots = previousSlots
                        host.indices = previousIndices
                        host.pending = previousPending
                    }
                } finally {
                    context.currentScope = previousScope
                }
            }

            7 -> {
                val context = firstArg as Context
                val launcher = secondArg as CaptureLauncher
                val cameraTarget = thirdArg as MutableValue<Any?>

                // The file goes in a capture folder under the cache directory and is named with
                // the millisecond time of the call. Its URI comes from the FileProvider authority
                // packageName.fileprovider.
                val created: Result<CaptureTarget> = try {
                    val captureCacheDir = File(context.cacheDir, "capture").apply { mkdirs() }
                    val outputFile = File(captureCacheDir, "zafiro_capture_${System.currentTimeMillis()}.jpg")
                    val uri = Objects.requireNonNull(
                        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", outputFile)
                    )
                    Result.success(CaptureTarget(uri, outputFile))
                } catch (failure: CancellationException) {
                    throw failure
                } catch (failure: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw failure
                } catch (failure: Throwable) {
                    Result.failure(failure)
                }

                // A failed creation logs two warnings: this one with the error message, and the
                // unavailable-target warning below.
                created.exceptionOrNull()?.let { createError ->
                    AppLog.log(
                        Level.WARN,
                        "appdev_zafiro_HomePageContent_Attach",
                        "camera target create failed error=${createError.message}",
                        null
                    )
                }

                val readyTarget = created.getOrNull()
                if (readyTarget == null) {
                    AppLog.log(Level.WARN, "appdev_zafiro_Attach", "camera: output target unavailable", null)
                } else {
                    // The target is stored in cameraTarget before the launcher starts, so the
                    // holder already has the file and URI when launch is called.
                    cameraTarget.value = readyTarget
                    launcher.launch(readyTarget.uri)
                }
                return unitResult
            }

            8 -> {
                val flag = firstArg as MutableStream<Any?>
                val pendingValue = secondArg as MutableValue<Any?>
                val viewModelHolder = thirdArg as MutableValue<Any?>
                // The flag is set and the pending value is cleared before the reset intent reaches
                // the view model.
                flag.value = true
                pendingValue.value = null
                (viewModelHolder.value as HomeViewModel).handle(HomeResetIntent)
                return unitResult
            }

            // The holders are read when invoke runs, so the factory captures their current values.
            // The count is converted with toInt, so 5L becomes 5.
            9 -> {
                val renderer = firstArg as MutableValue<Any?>
                val keyFactory = secondArg as MutableValue<Any?>
                val countProvider = thirdArg as () -> Any?
                return ContentFactory(
                    renderer.value as (Any?, Any?, Any?, Any?) -> Any?,
                    keyFactory.value as (Any?) -> Any?,
                    (countProvider() as Number).toInt()
                )
            }

            10 -> {
                val intervals = firstArg as DerivedValue
                val listState = secondArg as androidx.compose.foundation.lazy.b
                val itemScope = thirdArg as ItemScopeHolder
                val intervalContent = intervals.value as ListIntervals
                // The key-to-index map is built from the list state's current nearest range
                // together with the interval content.
                val keyIndexMap = androidx.compose.foundation.lazy.layout.f(
                    (listState.e.e as NearestRangeHolder).value as IndexRange,
                    intervalContent
                )
                return ListItemSource(listState, intervalContent, itemScope, keyIndexMap)
            }

            11 -> {
                val target = firstArg as ScrollTarget?
                val state = secondArg as ListScrollState
                val source = thirdArg as SegmentSource
                if (target != null) {
                    // Scrolls by the difference between the target's offset and the current
                    // offset. For example, offsetOf returns 500 and contentOffset is 120, so
                    // scrollTo receives 380.
                    state.scrollTo(state.offsetOf(target) - state.contentOffset)
                }
                // Collection runs after any scroll, starting from the updated contentOffset.
                val segments = SegmentCollector.collect(state, null, state.contentOffset, null) as List<Any?>
                val lastSegment = segments.lastOrNull() as Segment?
                val linkedIndex: Int? = lastSegment?.linkedIndex
                var following = source.segmentsAfter(linkedIndex) as List<Any?>
                // Example: the last collected segment has linkedIndex 7 and the following list is
                // [Segment(10, a, b), Segment(15, c, d)]. The result is [Segment(10, null, 7),
                // Segment(15, c, d)]. With no collected segments, linkedIndex is null and the
                // following list is kept as it is.
                if (linkedIndex != null && following.isNotEmpty()) {
                    // Re-link the first following segment to the last collected one.
                    val head = following.first() as Segment
                    val rest = following.drop(1)
                    following = listOf(Segment(head.startIndex, null, linkedIndex)) + rest
                }
                // Collected segments come first, followed by the following segments, along with
                // the source's metadata.
                return SegmentResult(segments + following, source.metadata())
            }

            12 -> {
                val pick = firstArg as PickResult
                val visible = secondArg as MutableValue<Any?>
                val viewModel = thirdArg as AppViewModel
                // The visible value is set to false in every case; the intent is dispatched only
                // when the pick carries text.
                visible.value = false
                val text = pick.text
                if (text != null) {
                    viewModel.dispatch(SubmitTextIntent(text))
                }
                return unitResult
            }

            13 -> {
                val pick = firstArg as PickResult
                val callback = secondArg as (Any?) -> Any?
                val onReplaceTopCandidate = thirdArg as () -> Any?
                if (pick.text == null) callback(2) else onReplaceTopCandidate()

                return unitResult
            }

            14 -> {
                val viewModel = firstArg as AppViewModel
                val onDone = secondArg as () -> Any?
                val text = thirdArg as MutableValue<Any?>
                // The intent is dispatched before onDone, so onDone runs after the update has been
                // handed to the view model.
                viewModel.dispatch(UpdateTextIntent(text.value as String))

                onDone()

                return unitResult
            }

            else -> {
                val item = firstArg as TextItem?
                val receiver = secondArg as TextReceiver
                val onDone = thirdArg as () -> Any?

                if (item != null) {
                    val text = item.text
                    // Null or blank text such as "   " is never passed to the receiver.
                    if (text != null && !text.isBlank()) {
                        receiver.receive(text)
                    }
                }

                // onDone runs in every case, including when the item is null or its text is
                // skipped.
                onDone()
                return unitResult
            }
        }
    }
}
