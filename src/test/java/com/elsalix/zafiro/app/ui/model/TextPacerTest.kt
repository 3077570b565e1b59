package com.elsalix.zafiro.app.ui.model

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TextPacerTest {
    @Test
    fun textIsRevealedInStepsOfAtMostTwelveCharsUpToTheTarget() = runBlocking {
        val pacer = TextPacer()
        val steps = mutableListOf<Pair<Int, Int>>()
        pacer.pace(60) { from, to -> steps += from to to }
        pacer.pace(100) { from, to -> steps += from to to }

        assertEquals(100, pacer.shownCount)
        assertEquals(100, steps.last().second)
        // Each step starts where the last ended and releases at most 240 chars/s × 50 ms.
        steps.zipWithNext().forEach { (a, b) -> assertEquals(a.second, b.first) }
        assertTrue(steps.toString(), steps.all { (from, to) -> to - from in 1..12 })
    }
}
