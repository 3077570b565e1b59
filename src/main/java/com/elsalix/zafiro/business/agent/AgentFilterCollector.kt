/*
 * Collects image states and, for each state, passes its pending images one by one, in list order,
 * to the wrapped AgentImpl's ingest; other images are skipped.
 */
package com.elsalix.zafiro.business.agent

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ImageState
import unnamed.PendingImage

class AgentFilterCollector(
    private val manager: AgentImpl,
) : FlowCollector<ImageState> {
    override suspend fun emit(value: ImageState) {
        emitAgents(value)
    }

    suspend fun emitAgents(w: ImageState) = w.images.filterIsInstance<PendingImage>().forEach { f ->
        manager.ingest(f)
    }
}
