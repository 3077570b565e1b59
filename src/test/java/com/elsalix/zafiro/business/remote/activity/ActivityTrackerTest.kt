package com.elsalix.zafiro.business.remote.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/** Foreground time: the first start only marks the day, each stop reports its whole seconds once. */
@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = error("not read")
    }

    @Test
    fun onlyWholeSecondsOfAStartedSpanAreReportedAndEachSpanOnce() {
        val stops = mutableListOf<Int>()
        var marks = 0
        val tracker = ActivityTracker(null, 7, CoroutineScope(Dispatchers.Unconfined), { s: Int, _: Any? -> stops.add(s) }, { _: Any? -> marks++ }, { _: Any? -> })
        // A stop with no start before it reports nothing.
        tracker.onStop(owner)
        tracker.onStart(owner)
        assertEquals(1, marks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1999))
        tracker.onStop(owner)
        tracker.onStop(owner)
        assertEquals(listOf(1), stops)
        // Later starts mark the day again (the task and the return); under a second is dropped.
        tracker.onStart(owner)
        assertEquals(3, marks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(999))
        tracker.onStop(owner)
        assertEquals(listOf(1), stops)
        tracker.onStart(owner)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        tracker.onStop(owner)
        assertEquals(listOf(1, 61), stops)
    }
}
