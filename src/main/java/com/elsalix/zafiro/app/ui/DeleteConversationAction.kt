/*
 * Suspending entry point that passes the navigation state, chat page state and conversation id
 * unchanged to deleteActiveConversation.
 */
package com.elsalix.zafiro.app.ui

import androidx.compose.runtime.MutableState
import unnamed.NavState

internal suspend fun deleteConversationAction(navigation: NavState, chatPageState: MutableState<String?>, activeConversationId: String) {
    // Adds nothing of its own.
    deleteActiveConversation(navigation, chatPageState, activeConversationId)
}
