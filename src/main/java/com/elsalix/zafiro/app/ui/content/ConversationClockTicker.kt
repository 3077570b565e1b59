package com.elsalix.zafiro.app.ui.content

import kotlinx.coroutines.delay
import unnamed.ClockState

suspend fun tickClockEvery15Seconds(clock: ClockState) {
    // Loops until the calling coroutine is cancelled; the first update comes after 15 s.
    while (true) {
        delay(15000)
        clock.update(System.currentTimeMillis())
    }
}
