package com.elsalix.zafiro.business.agent

import kotlin.jvm.internal.Ref

// Never returns: the main agent flow is a StateFlow.
internal suspend fun CoordinatedAgentControl.collectAgent(agents: Ref.ObjectRef<AgentImpl>) {
    // Every change receives this same agents ref, shared across calls.
    mainAgentState.collect { value -> onMainAgentChanged(agents, value) }
}
