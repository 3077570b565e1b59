package com.elsalix.okia.loop

/**
 * Private exception used to signal idle timeout.
 */
internal object StreamIdleTimedOut : Exception()
