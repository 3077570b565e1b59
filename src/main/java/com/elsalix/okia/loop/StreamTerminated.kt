package com.elsalix.okia.loop

import unnamed.StreamTerminationReason

/**
 * Private exception used to propagate the stream termination reason.
 */
internal class StreamTerminated(val reason: StreamTerminationReason) : Exception()
