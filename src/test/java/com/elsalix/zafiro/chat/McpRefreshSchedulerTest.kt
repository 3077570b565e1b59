package com.elsalix.zafiro.chat

import org.junit.Assert.assertEquals
import org.junit.Test

/** The MCP refresh retries: by what failed and how often. */
class McpRefreshSchedulerTest {
    private fun delays(error: Throwable?) = (1..4).map { McpRefreshScheduler.retryDelay(null, it, error) }

    @Test
    fun aClosedClientIsNotRetriedABusyOneSoonAndOthersTwiceMoreSlowly() {
        assertEquals(listOf(null, null, null, null), delays(IllegalStateException("client closed")))
        assertEquals(listOf(500L, 500L, 1000L, null), delays(IllegalStateException("an active turn is running")))
        assertEquals(listOf(1000L, 3000L, null, null), delays(RuntimeException("timeout")))
        assertEquals(listOf(1000L, 3000L, null, null), delays(null))
    }
}
