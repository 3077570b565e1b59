package com.elsalix.zafiro.api.util

import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class DebouncerTest {
    @Test
    fun onlyTheLastActionInTheWindowRunsAndCancelDropsIt() = runTest {
        val ran = mutableListOf<String>()
        val debouncer = Debouncer(backgroundScope, 300L)

        debouncer.debounce { ran += "first" }
        advanceTimeBy(100)
        debouncer.debounce { ran += "second" }
        advanceTimeBy(299)
        runCurrent()
        assertEquals(emptyList<String>(), ran)
        advanceTimeBy(2)
        runCurrent()
        assertEquals(listOf("second"), ran)

        debouncer.debounce(50L) { ran += "third" }
        debouncer.cancel()
        advanceTimeBy(1_000)
        runCurrent()
        assertEquals(listOf("second"), ran)
    }
}
