package com.elsalix.zafiro.business.remote.activity

import kotlinx.coroutines.CoroutineScope

/** The jobs [ActivityTracker] launches: each hands over to the handler its owner gave it. */
@Suppress("UNCHECKED_CAST")
internal object ActivityTrackerTasks {
    /** Marks today as an active day. */
    @JvmStatic
    fun markToday(tracker: ActivityTracker): suspend CoroutineScope.() -> Unit =
        { (tracker.onMarkHandler as suspend () -> Unit).invoke() }

    /** Runs once the tracker is attached at start. */
    @JvmStatic
    fun attach(tracker: ActivityTracker): suspend CoroutineScope.() -> Unit =
        { (tracker.listenerRegistrar as suspend () -> Unit).invoke() }

    /** A return to the foreground after the first start: marks the day again, which may be a new one. */
    @JvmStatic
    fun onStart(tracker: ActivityTracker): suspend CoroutineScope.() -> Unit =
        { (tracker.onMarkHandler as suspend () -> Unit).invoke() }

    /** Reports [seconds] spent in the foreground. */
    @JvmStatic
    fun onStop(tracker: ActivityTracker, seconds: Int): suspend CoroutineScope.() -> Unit =
        { (tracker.onStopHandler as suspend (Int) -> Unit).invoke(seconds) }
}
