/*
 * Turns SSE lines into events, using a data buffer it shares with SseEventParser, which flushes
 * what is left when the lines end. Null lines are skipped, and an empty line flushes the buffered
 * data with the latest event type. Only data and event fields are kept.
 */
package com.elsalix.okia.transport

import kotlinx.coroutines.flow.FlowCollector
import unnamed.SseEvent
import unnamed.SseLine

internal class SseFieldCollector(
    private val buffer: StringBuilder,
    private val downstream: FlowCollector<SseEvent>,
) : FlowCollector<SseLine> {

    var eventType: String? = null

    override suspend fun emit(value: SseLine) {
        val line = value.value ?: return
        if (line.isEmpty()) {
            SseEventParser.flushEvent(buffer, downstream, eventType)
            eventType = null
            return
        }
        val colon = line.indexOf(':')
        if (colon < 0) return
        val field = line.substring(0, colon)
        val valueStart = colon + 1
        val value = when {
            valueStart >= line.length -> ""
            // One leading space after the colon is dropped, so "data: x" and "data:x" both give
            // "x", and "data:" gives "".
            line[valueStart] == ' ' -> line.substring(valueStart + 1)
            else -> line.substring(valueStart)
        }
        when (field) {
            "data" -> {
                // Successive data lines are joined with newlines: "data: a" then "data: b" buffers
                // "a\nb".
                if (buffer.isNotEmpty()) buffer.append('\n')
                buffer.append(value)
            }

            "event" -> eventType = value
        }
    }
}
