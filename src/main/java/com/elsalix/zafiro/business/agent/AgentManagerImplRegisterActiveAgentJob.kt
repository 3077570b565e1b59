/*
 * Forwards each status the agent's status flow emits, in order, to onAgentStatusChanged along with
 * the given agent name, keeping the caller suspended while collecting.
 */
package com.elsalix.zafiro.business.agent

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScreenState

// Never returns: the status flow is a StateFlow.
internal suspend fun AgentManagerImpl.collectAgentStatus(
    agent: AgentImpl,
    agentName: String
) {
    agent.status.collect(object : FlowCollector<ScreenState> {
        override suspend fun emit(
            value: ScreenState
        ) {
            onAgentStatusChanged(agentName, value)
        }
    })
}
