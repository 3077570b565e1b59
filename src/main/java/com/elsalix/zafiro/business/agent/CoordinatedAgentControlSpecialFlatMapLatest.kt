/*
 * Makes a collector re-emit every status of the given worker, suspending until that flow
 * completes.
 */
package com.elsalix.zafiro.business.agent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import unnamed.ScreenState

internal suspend fun FlowCollector<ScreenState?>.forward(worker: AgentImpl) = emitAll(worker.status)
