/*
 * Loops forever on the Initial pass and consumes each press and release, so child click handlers
 * see these events already consumed and do not fire.
 */
package com.elsalix.zafiro.app.ui.chat.composable.action

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

/**
 * Blocks clicks while collapsing by consuming matching pointer changes in the initial pass.
 */
suspend fun AwaitPointerEventScope.blockClicksWhenCollapsing() {
    while (true) {
        // The Initial pass reaches this node before its children, which lets the consume run
        // before any child handles the event.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        event.changes.forEach { change ->
            if (change.changedToDownIgnoreConsumed() || change.changedToUpIgnoreConsumed()) {
                change.consume()
            }
        }
    }
}
