/*
 * Records a conversation as the deletion target. A null argument leaves the earlier selection in
 * place rather than clearing it.
 */
package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.MutableState
import com.elsalix.zafiro.app.conversation.ConversationEntity

fun updateDeleteSelection(
    conversation: ConversationEntity?,
    selectedState: MutableState<ConversationEntity?>,
) {
    if (conversation != null) selectedState.value = conversation
}
