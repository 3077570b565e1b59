package com.elsalix.okia.loop

import com.elsalix.okia.conversation.LiveState

/**
 * Private exception used to signal stream completion.
 * Carries the final state.
 */
private class StreamCompleted(val state: LiveState) : Exception()
