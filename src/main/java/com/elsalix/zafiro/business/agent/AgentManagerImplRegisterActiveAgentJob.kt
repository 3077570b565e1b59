package com.elsalix.zafiro.business.agent

import kotlinx.coroutines.flow.FlowCollector

// Never returns: the status flow is a StateFlow.
internal suspend fun AgentManagerImpl.collectAgentStatus(
    agent: AgentImpl,
    agentName: String
) {
    agent.status.collect(object : FlowCollector<AgentStatus> {
        override suspend fun emit(
            value: AgentStatus
        ) {
            // Each status is reported under the passed agentName, not read from agent.
            onAgentStatusChanged(agentName, value)
        }
    })
}
