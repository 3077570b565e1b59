/*
 * Reports a swipe cue: TitleDirection.None sends false at once; any other direction sends true,
 * then false 360 ms later.
 */
package com.elsalix.uikit.infra

import kotlinx.coroutines.delay

internal suspend fun notifySwipeVisibility(
    direction: TitleDirection,
    onSwipeChanged: (Boolean) -> Unit,
    ) {
    when (direction) {
        TitleDirection.None -> onSwipeChanged(false)
        else -> {
            onSwipeChanged(true)
            // If the coroutine is cancelled during this wait, the closing false call is skipped.
            delay(360)
            onSwipeChanged(false)
        }
    }
}
