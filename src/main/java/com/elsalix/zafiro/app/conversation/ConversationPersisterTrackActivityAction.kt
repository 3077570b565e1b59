/*
 * Collects each screen state into a new ActivityTracker built from the provider. A StateFlow never
 * completes, so invoke suspends until cancelled.
 */
package com.elsalix.zafiro.app.conversation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import unnamed.ScreenState

internal class ConversationPersisterTrackActivityAction(
    private val flow: StateFlow<ScreenState>,
    private val provider: () -> String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(ActivityTracker(provider))
    }
}
