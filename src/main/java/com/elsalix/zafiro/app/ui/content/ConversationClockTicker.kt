/*
 * Writes the current wall-clock time into state every 15 seconds and loops until the calling
 * coroutine is cancelled.
 */
package com.elsalix.zafiro.app.ui.content

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableLongState

suspend fun tickClockEvery15Seconds(clock: MutableLongState) {
    while (true) {
        delay(15000)
        clock.longValue = System.currentTimeMillis()
    }
}
