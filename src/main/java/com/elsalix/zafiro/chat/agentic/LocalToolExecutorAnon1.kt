/*
 * A private class whose only member is a suspend function with an empty body.
 */
package com.elsalix.zafiro.chat.agentic

private class LocalToolExecutorAnon1 {
    // Does nothing.
    suspend fun invokeSuspend() {
    }
}
