/*
 * For a non-null conversation, stores it and its formatted title as the edit text, then requests
 * focus. A null conversation changes nothing.
 */
package com.elsalix.zafiro.app.ui.content

import kotlinx.coroutines.delay
import unnamed.ConversationItem
import unnamed.ConversationNameFormatter
import unnamed.FocusController
import unnamed.StateSlot

suspend fun runRenameEffect(
    conversation: ConversationItem?,
    controller: FocusController,
    nameState: StateSlot<ConversationItem?>,
    textState: StateSlot<String>,
) {
    if (conversation != null) {
        nameState.value = conversation
        textState.value = ConversationNameFormatter.format(conversation.title).text
        // Focus is requested only after this 100 ms pause; cancelling the coroutine during the
        // pause skips the request.
        delay(100)
        controller.requestFocus()
    }
}
