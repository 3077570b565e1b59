package com.elsalix.zafiro.app.ui

import androidx.compose.runtime.MutableState
import unnamed.NavigationController

internal suspend fun deleteConversationAction(navigation: NavigationController, chatPageState: MutableState<*>, activeConversationId: String?) {
    // Adds nothing of its own; a null id goes straight through.
    deleteActiveConversation(navigation, chatPageState, activeConversationId)
}
