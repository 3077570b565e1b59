package com.elsalix.okia.transport

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SseEvent
import unnamed.SseLine

@RunWith(RobolectricTestRunner::class)
class SseParserTest {
    private fun events(vararg chunks: String): List<SseEvent> = runBlocking {
        SseEventParser.parse(SseLineParser.parse(flowOf(*chunks))).toList()
    }

    @Test
    fun linesSplitAcrossChunksJoin() {
        assertEquals(listOf(SseEvent("hello", "greet")), events("eve", "nt: greet\ndata: hel", "lo\n", "\n"))
    }

    @Test
    fun crlfAndBareCrEndLinesEvenWhenSplit() {
        // "\r" ends one chunk and "\n" starts the next: one terminator, not a blank line between a and b.
        assertEquals(listOf(SseEvent("a\nb"), SseEvent("c")), events("data: a\r", "\ndata: b\r\n\r\n", "data: c\r\r"))
    }

    @Test
    fun commentsBomAndFieldsWithoutColonAreSkipped() {
        runBlocking {
            assertEquals(
                listOf(SseLine(null), SseLine("data: x"), SseLine("")),
                SseLineParser.parse(flowOf("\uFEFF: keep-alive\ndata: x\n\n")).toList(),
            )
        }
        assertEquals(listOf(SseEvent("x")), events("\uFEFF: keep-alive\nretry\ndata: x\n\n"))
    }

    @Test
    fun eventWithoutDataEmitsNothingAndUnterminatedTailIsFlushed() {
        // Only one leading space is stripped from a value.
        assertEquals(listOf(SseEvent(" two", "b")), events("event: a\n\nevent: b\ndata:  two"))
    }
}
