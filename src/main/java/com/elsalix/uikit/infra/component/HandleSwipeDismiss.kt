/*
 * Tracks one pointer from its first down through touch slop and a horizontal drag, adding its
 * horizontal movement to dragOffsetX while isDragging is exposed as shared state. The axis stored
 * by DragAxisLockAction during slop detection decides whether the drag continues. Every return
 * path clears isDragging and zeroes the offset.
 */
package com.elsalix.uikit.infra.component

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Follows one horizontal swipe and runs the pending dismiss action when it ends at or beyond
 * [dismissThresholdPx]; the offset is reset in every case.
 */
internal suspend fun AwaitPointerEventScope.handleSwipeDismiss(
    isDragging: MutableState<Boolean>,
    dragOffsetX: MutableFloatState,
    dismissThresholdPx: Float,
    pendingDismiss: MutableState<() -> Unit>,
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    // These refs are shared with DragAxisLockAction, so what it writes is read here afterwards.
    val pointerId = Ref.LongRef().apply { element = down.id.value }
    val axis = Ref.ObjectRef<DragAxis?>().apply { element = DragAxis.Undecided }
    val touchSlop = awaitTouchSlopOrCancellation(
        PointerId(pointerId.element),
        DragAxisLockAction(pointerId, axis, isDragging, dragOffsetX)
    )

    if (touchSlop == null) {
        isDragging.value = false
        dragOffsetX.floatValue = 0f
        return
    }

    // Undecided also stops here, so slop crossed without an axis decision never drags.
    if (axis.element == DragAxis.Vertical || axis.element == DragAxis.Undecided) {
        isDragging.value = false
        dragOffsetX.floatValue = 0f
        return
    }

    val committed = drag(PointerId(pointerId.element)) { change ->
        dragOffsetX.floatValue += change.positionChange().x
        change.consume()
    }

    if (committed) {
        isDragging.value = false
        // This is read before the reset below: 150px over a 100px threshold clamps to 1 and
        // dismisses, while 60px gives 0.6 and does not.
        val progress = (abs(dragOffsetX.floatValue) / dismissThresholdPx)
            .coerceIn(0f, 1f)
        dragOffsetX.floatValue = 0f
        if (progress >= 1f) pendingDismiss.value()
    } else {
        isDragging.value = false
        dragOffsetX.floatValue = 0f
    }
}
