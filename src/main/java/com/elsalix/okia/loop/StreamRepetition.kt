package com.elsalix.okia.loop

/**
 * Private exception used to signal repetition detected during streaming.
 * Carries no data — the fact of detection is sufficient for control flow.
 */
internal object StreamRepetition : Exception()
