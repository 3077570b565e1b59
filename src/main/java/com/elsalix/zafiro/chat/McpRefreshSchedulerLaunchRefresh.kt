@file:JvmName("McpRefreshSchedulerLaunchRefresh")

package com.elsalix.zafiro.chat

import com.elsalix.okia.LlmClient
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The refresh [McpRefreshScheduler.refresh] launches: the client's MCP discovery, retried after
 * [McpRefreshScheduler.retryDelay] until it gives none; a success records [text] as refreshed.
 * The scheduler is free for the next refresh once this ends.
 */
internal fun launchRefresh(client: LlmClient, text: String, scheduler: McpRefreshScheduler): suspend CoroutineScope.() -> Unit = {
    try {
        var attempt = 1
        while (true) {
            try {
                client.refreshMcp()
                scheduler.lastRefreshedText = text
                break
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                delay(McpRefreshScheduler.retryDelay(scheduler, attempt++, e) ?: break)
            }
        }
    } finally {
        scheduler.refreshing.set(false)
    }
}
