package com.elsalix.zafiro.app.conversation

import com.elsalix.okia.message.Message
import com.elsalix.zafiro.chat.SessionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import unnamed.AgentState
import unnamed.ScreenState

/**
 * The conversation service a persistent agent stores through (registered in ServiceRegistry):
 * [startSync] keeps the session's messages stored under the agent's current conversation id,
 * [load] gives back a stored conversation.
 */
interface ConversationService {
    fun startSync(scope: CoroutineScope, info: StateFlow<SessionInfo?>, status: StateFlow<ScreenState>, conversationId: () -> String?)

    suspend fun load(id: String): StoredAgentConversation?
}

/** A stored conversation as an agent resumes it: title, the messages for the engine, the screen's state. */
class StoredAgentConversation(val title: String, val snapshot: List<Message>, val state: AgentState)
