/*
 * Splits text chunks into lines on \n, \r\n or a lone \r, and hands each finished line to
 * SseLineParser.dispatchLine. The unfinished tail stays in a buffer shared with SseLineParser,
 * which emits it at end of input. State carries across chunks, so one splitter must see a stream's
 * chunks in order.
 */
package com.elsalix.okia.transport

import kotlinx.coroutines.flow.FlowCollector
import unnamed.SseLine

internal class SseLineSplitter(
    private val lineBuffer: StringBuilder,
    private val downstream: FlowCollector<SseLine>,
) : FlowCollector<String> {

    private var atStart = true
    private var skipLfOnNext = false

    override suspend fun emit(value: String) {
        consumeChunk(value)
    }

    private suspend fun consumeChunk(chunk: String) {
        var rest = chunk
        if (atStart) {
            atStart = false
            if (rest.startsWith("\uFEFF")) rest = rest.substring(1)
        }
        var i = 0
        while (i < rest.length) {
            val c = rest[i]
            when {
                skipLfOnNext && c == '\n' -> skipLfOnNext = false
                c == '\r' -> {
                    SseLineParser.dispatchLine(downstream, lineBuffer.toString())
                    lineBuffer.setLength(0)
                    // A \r\n inside one chunk is consumed here. A \r that ends the chunk sets
                    // skipLfOnNext, so a \n opening the next chunk is dropped: "a\r" then "\nb"
                    // yields "a" and starts "b".
                    if (i + 1 < rest.length && rest[i + 1] == '\n') {
                        i++
                    } else if (i + 1 == rest.length) {
                        skipLfOnNext = true
                    }
                }
                c == '\n' -> {
                    SseLineParser.dispatchLine(downstream, lineBuffer.toString())
                    lineBuffer.setLength(0)
                }
                else -> {
                    skipLfOnNext = false
                    lineBuffer.append(c)
                }
            }
            i++
        }
    }
}
