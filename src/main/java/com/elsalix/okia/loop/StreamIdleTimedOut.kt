package com.elsalix.okia.loop

/**
 * Private exception used to signal idle timeout.
 */
private object StreamIdleTimedOut : Exception()
