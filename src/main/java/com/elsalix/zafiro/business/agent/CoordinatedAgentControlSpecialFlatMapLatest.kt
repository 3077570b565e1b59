package com.elsalix.zafiro.business.agent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspends as long as worker.status emits; only cancellation or completion ends forwarding.
 */
internal suspend fun FlowCollector<AgentStatus?>.forward(worker: AgentImpl) = emitAll(worker.status)
