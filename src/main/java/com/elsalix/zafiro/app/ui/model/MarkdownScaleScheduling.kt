/*
 * Applies a debounced scale change to MarkdownScaleViewModel. It waits, then publishes any pending
 * scale to stateFlow and clears the scheduling state.
 */
package com.elsalix.zafiro.app.ui.model

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun MarkdownScaleViewModel.applyPendingScale(scheduledAt: Long) {
    // With debounceMillis 300 and scheduledAt 100, this waits 200 ms. A difference of zero or less
    // returns at once. If the coroutine is cancelled here, delay throws and none of the lines
    // below run.
    delay(debounceMillis - scheduledAt)
    val scale = pendingScale?.toFloat()
    if (scale != null) {
        lastChangeTime = System.currentTimeMillis()
        stateFlow.update { state -> state.copy(scale = scale) }
        pendingScale = null
    }
    // Cleared even when nothing was pending, so a later change can schedule a new job.
    scaleJob = null
}
