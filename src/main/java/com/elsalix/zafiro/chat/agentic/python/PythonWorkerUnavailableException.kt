/*
 * Signals the Python worker is unavailable, as an IllegalStateException with a built message.
 */
package com.elsalix.zafiro.chat.agentic.python

/**
 * A null or blank message gives the "not connected" text; otherwise the message gets a prefix.
 */
class PythonWorkerUnavailableException(
    message: String?
) : IllegalStateException(
    if (message.isNullOrBlank()) {
        "Python worker is not connected"
    } else {
        "Python worker unavailable: $message"
    }
)
