package com.elsalix.okia.transport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import unnamed.SseEvent
import unnamed.SseLine

/**
 * 把 [SseLine] 流聚合成 [SseEvent] 流。
 *
 * 累积 `data` 字段内容，遇空行 emit 一帧。`event` 字段记录最近一次出现的事件类型；
 * emit 时若 data 缓冲为空则不向下游 emit（避免空帧）。上游结束时若缓冲中仍有数据，
 * 按一帧补发。每次分发（无论是否 emit）后重置 eventType 与 buffer。
 */
internal object SseEventParser {

    fun parse(upstream: Flow<SseLine>): Flow<SseEvent> = flow {
        val buffer = StringBuilder()
        val collector = SseFieldCollector(buffer, this)
        upstream.collect { collector.emit(it) }
        // Emits a last event when the stream ends without a closing blank line.
        flushEvent(buffer, this, collector.eventType)
        collector.eventType = null
    }

    internal suspend fun flushEvent(
        buffer: StringBuilder,
        downstream: FlowCollector<SseEvent>,
        eventType: String?,
    ) {
        // A frame with an event but no data emits nothing; the buffer is still cleared.
        if (buffer.isNotEmpty()) {
            downstream.emit(SseEvent(data = buffer.toString(), event = eventType))
        }
        buffer.setLength(0)
    }
}
