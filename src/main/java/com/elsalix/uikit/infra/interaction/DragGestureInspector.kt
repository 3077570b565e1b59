/*
 * Pointer-input drag detector that follows one pointer through each gesture and reports start,
 * every movement, a normal end on lift, or a cancel. Downs count even if already consumed, the
 * tracked id moves to another pressed pointer when the first one lifts, and the gesture is
 * cancelled when the tracked pointer disappears or its change is consumed.
 */
package com.elsalix.uikit.infra.interaction

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange

/**
 * awaitEachGesture reruns the body for the next gesture once all pointers are up.
 */
suspend fun PointerInputScope.inspectDragGestures(
    onDragStart: (PointerInputChange) -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
    onDragEnd: (PointerInputChange) -> Unit,
    onDragCancel: () -> Unit
) = awaitEachGesture { inspectDragGesturesBody(onDragStart, onDrag, onDragEnd, onDragCancel) }

private suspend fun AwaitPointerEventScope.inspectDragGesturesBody(
    onDragStart: (PointerInputChange) -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
    onDragEnd: (PointerInputChange) -> Unit,
    onDragCancel: () -> Unit
) {
    // The down is awaited in the Initial pass, then in the Main pass; onDragStart receives the
    // Main-pass change and onDrag the Initial one with a zero delta.
    val initialDown = awaitFirstDown(false, PointerEventPass.Initial)
    val down = awaitFirstDown(false)
    onDragStart(down)
    onDrag(initialDown, Offset.Zero)

    var pointerId = initialDown.id
    // 当前事件里该指针已不再按下，视为取消
    val initialPressed =
        currentEvent.changes.firstOrNull { it.id == pointerId }?.pressed ?: false

    if (!initialPressed) {
        onDragCancel()
        return
    }

    var upEvent: PointerInputChange? = null

    while (true) {
        val event = awaitPointerEvent()
        val dragEvent = event.changes.firstOrNull { it.id == pointerId }

        if (dragEvent != null) {
            // If nothing else is pressed, control falls through to the up check below and ends the
            // drag normally.
            if (dragEvent.changedToUpIgnoreConsumed()) {
                // 该指针抬起但仍有其他指针按下时，改为跟踪那个指针
                val otherDown = event.changes.firstOrNull { it.pressed }
                if (otherDown != null) {
                    pointerId = otherDown.id
                    continue
                }
            } else if (dragEvent.previousPosition == dragEvent.position) {
                // 没有位移，继续等待
                continue
            }
        }

        if (dragEvent == null || dragEvent.isConsumed) {
            break
        }
        if (dragEvent.changedToUpIgnoreConsumed()) {
            upEvent = dragEvent
            break
        }
        onDrag(dragEvent, dragEvent.positionChange())
        pointerId = dragEvent.id
    }

    // upEvent is set only when the last tracked pointer lifts; every other exit cancels.
    if (upEvent == null) {
        onDragCancel()
    } else {
        onDragEnd(upEvent)
    }
}
