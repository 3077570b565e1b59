/*
 * Runs one drag gesture: after a press it follows one pointer, consuming each movement and passing
 * its offset to onDrag, then calls onDragEnd when the pointer lifts or onDragCancel when its
 * change disappears or arrives already consumed.
 */
package com.elsalix.uikit.infra.component

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.inspectDragGestures(
    onDown: (PointerInputChange) -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
    onDragCancel: () -> Unit,
    onDragEnd: (PointerInputChange) -> Unit,
    ) {
    // The down seen in the Initial pass supplies the tracked pointer id, while onDown gets the
    // result of a second wait in the default pass.
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    onDown(awaitFirstDown(requireUnconsumed = false))
    // onDrag first fires with Offset.Zero for the press itself, before any movement.
    onDrag(down, Offset.Zero)
    val pointerId = down.id
    // If the pointer is already released in the current event, the gesture is cancelled without
    // entering the loop.
    val initialChange = currentEvent.changes.firstOrNull { it.id == pointerId }
    if (initialChange == null || !initialChange.pressed) {
        onDragCancel()
        return
    }
    var pointer = pointerId
    var endChange: PointerInputChange?
    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.firstOrNull { it.id == pointer }
        if (change != null) {
            if (change.changedToUpIgnoreConsumed()) {
                // Keep tracking another pressed pointer when the tracked one is lifted
                val otherDown = event.changes.firstOrNull { it.pressed }
                if (otherDown != null) {
                    pointer = otherDown.id
                    continue
                }
            } else if (change.previousPosition == change.position) {
                continue
            }
        }
        if (change == null || change.isConsumed) {
            endChange = null
            break
        }
        if (change.changedToUpIgnoreConsumed()) {
            endChange = change
            break
        }
        val dragAmount = change.positionChange()
        change.consume()
        onDrag(change, dragAmount)
        pointer = change.id
    }
    if (endChange == null) {
        onDragCancel()
    } else {
        onDragEnd(endChange)
    }
}
