package com.elsalix.okia.loop

/**
 * Private exception used to propagate the stream termination reason.
 */
private class StreamTerminated(val reason: StreamTerminationReason) : Exception()
