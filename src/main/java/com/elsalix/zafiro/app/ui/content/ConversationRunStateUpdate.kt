/*
 * Replaces the stored run state. On a change into UnreadCompleted or WaitingApproval, it also
 * writes a fresh transition key.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.conversation.ConversationRunState
import androidx.compose.runtime.MutableState
import com.elsalix.zafiro.app.conversation.ConversationEntity

fun updateConversationRunState(
    state: ConversationRunState,
    conversation: ConversationEntity,
    runStateHolder: MutableState<ConversationRunState>,
    transitionHolder: MutableState<String?>,
) {
    val prev = runStateHolder.value
    // Only a real change counts: storing the same state again never issues a new key.
    if (
        prev != state &&
        (state == ConversationRunState.UnreadCompleted || state == ConversationRunState.WaitingApproval)
    ) {
        // For id 7 at time 1000 the key is transition_7_1000, so each entry into either state
        // yields a distinct key.
        transitionHolder.value = "transition_${conversation.id}_${System.currentTimeMillis()}"
    }
    runStateHolder.value = state
}
