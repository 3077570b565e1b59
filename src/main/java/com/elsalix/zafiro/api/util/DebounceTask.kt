/*
 * Waits the given delay, then takes the debouncer's stored callback, clears it, and runs it once
 * if still set.
 */
package com.elsalix.zafiro.api.util

import kotlinx.coroutines.delay

internal class DebounceTask(
    private val delayMillis: Long,
    private val debouncer: Debouncer
) {
    suspend fun run() {
        delay(delayMillis)
        val cb = debouncer.callback
        if (cb != null) {
            debouncer.callback = null
            cb()
        }
    }
}
