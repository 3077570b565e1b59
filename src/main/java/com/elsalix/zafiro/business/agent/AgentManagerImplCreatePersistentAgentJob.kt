package com.elsalix.zafiro.business.agent

import kotlinx.coroutines.flow.first

// Waits until the agent has a conversation id, then registers it under that id.
internal suspend fun AgentManagerImpl.awaitConversationAndRegister(agent: AgentImpl) {
    // Suspends until an id appears; throws if the flow completes without one.
    val state =
        agent.conversationOut.first({ state -> hasConversationId(state) })
    val cid = state.conversationId
    if (!cid.isNullOrBlank()) {
        registerActiveAgent(cid, agent)
    }
}
