package com.elsalix.okia.loop

import com.elsalix.okia.conversation.LiveState

/**
 * Private exception used to signal stream completion.
 * Carries the final state.
 */
internal class StreamCompleted(val state: LiveState) : Exception()
