/*
 * Each debounce call stores its action as the shared callback and restarts the delayed task, so
 * only the latest action runs after a quiet window; cancel clears both the task and the callback.
 */
package com.elsalix.zafiro.api.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 防抖器：在 [delayMs] 窗口内多次请求，最后一次闭包生效。
 */
class Debouncer(
    private val scope: CoroutineScope,
    private val delayMs: Long
) {
    private var pendingJob: Job? = null
    internal var callback: (suspend () -> Unit)? = null

    fun debounce(delayMillis: Long = delayMs, action: suspend () -> Unit) {
        callback = action
        pendingJob?.cancel()
        pendingJob = scope.launch { DebounceTask(delayMillis, this@Debouncer).run() }
    }

    /**
     * 取消待执行的回调。
     */
    fun cancel() {
        pendingJob?.cancel()
        pendingJob = null
        callback = null
    }
}
