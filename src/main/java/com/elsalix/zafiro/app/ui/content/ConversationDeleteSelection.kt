package com.elsalix.zafiro.app.ui.content

import unnamed.ConversationItem
import unnamed.StateSlot

fun updateDeleteSelection(
    conversation: ConversationItem?,
    selectedState: StateSlot<ConversationItem?>,
) {
    // Null is ignored, so the last selected conversation is kept.
    if (conversation != null) selectedState.value = conversation
}
