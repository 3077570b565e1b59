/*
 * Declares a private task type whose suspend run does nothing.
 */
package com.elsalix.zafiro.api.util

private class FlushTask {
    suspend fun run() {}
}
