/*
 * Tracks the foreground Activity, a dialog launcher and a foreground flag in volatile fields, and
 * lets coroutines suspend until the resume counter moves or a dialog answers. awaitForeground and
 * awaitNextResume read resumeId under lock and pass it to awaitResumeChanged. That method returns
 * at once if the id has changed, or else parks its continuation in waiters, and a timeout or
 * cancellation removes that entry. showDialog puts its continuation in pendingDialog before
 * launching, so the answer can come back through that field, and it first resumes any earlier
 * pending caller with NOT_SHOWN. One lock guards resumeId, waiters and pendingDialog together.
 */
package com.elsalix.zafiro.business.application

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * 由 [App] 创建，充当所有 activity 的元数据与事件来源。
 */
class ApplicationServiceImpl(@JvmField val app: Application) {

    // 外观状态（@Volatile，任意线程可读）。
    @Volatile
    @JvmField
    var foregroundActivity: Activity? = null

    @Volatile
    @JvmField
    var runtimeDialog: ActivityResultLauncher<String>? = null

    @Volatile
    @JvmField
    var isForeground: Boolean = false

    // 触发单元：resume 时变化的 id，由 [lock] 保护；等待者记住开始等待时的 id。
    internal var resumeId: Long = 0L

    // 等待者队列与待回传的对话框结果由 [lock] 保护。
    @JvmField
    internal val lock = Any()
    /**
     * Entries are added only while resumeId still equals the caller's captured value, checked
     * under lock.
     */
    internal val waiters = ArrayList<CancellableContinuation<Unit>>()
    @JvmField
    internal var pendingDialog: CancellableContinuation<RuntimeDialogResult>? = null

    // 广播：Channel 作为单队列分发，Flow 对外暴露。传输导航 intent 要打开的会话 id。
    internal val resumeChannel = Channel<String>(Channel.CONFLATED)
    /**
     * The conflated channel keeps just the newest session id for a slow collector, and
     * receiveAsFlow hands each value to only one collector.
     */
    val onApplicationResumed: Flow<String> = resumeChannel.receiveAsFlow()

    internal val lifecycleCallbacks = LifecycleCallbacks(this)

    /**
     * 等待应用返回前台；最近记录未 finishing/destroyed 时立即返回。
     *
     * **否则**：捕获「调用时的 resume id」，在超时内等待其之后的任一 resume，
     * 然后返回当时的前台 Activity（可能为 null）。
     */
    suspend fun awaitForeground(timeoutMillis: Long): Activity? {
        getForegroundActivity()?.let { return it }
        // Reading the id before suspending means a resume that lands between this line and the
        // wait still ends the wait.
        val prev = synchronized(lock) { resumeId }
        withTimeoutOrNull(timeoutMillis) {
            awaitResumeChanged(prev)
        }
        // Re-read here whether the wait ended by a resume or by timeout, so the result can still
        // be null.
        return getForegroundActivity()
    }

    /** 等待下一次 resume，true=已 resume，false=超时。 */
    suspend fun awaitNextResume(timeoutMillis: Long): Boolean {
        val prev = synchronized(lock) { resumeId }
        return withTimeoutOrNull(timeoutMillis) { awaitResumeChanged(prev) } != null
    }

    /**
     * 内核：等待 [resumeId] 相对 [since] 发生变化。
     * - 若 id 已经变了立即返回。
     * - 否则注册入队，等待被释放。
     * 取消时：协程被摘出等待队列，调用方传播取消。
     */
    private suspend fun awaitResumeChanged(since: Long) {
        if (synchronized(lock) { resumeId != since }) return
        suspendCancellableCoroutine { cont ->
            val queued = synchronized(lock) {
                // Checked again under lock so that a change between the fast check and enqueueing
                // cannot leave the caller parked until some later change.
                if (resumeId != since) {
                    false
                } else {
                    waiters.add(cont)
                    true
                }
            }
            if (!queued) {
                // 入队前 id 已变，立即释放（若仍活跃）即可。
                if (cont.isActive) cont.resume(Unit)
            } else {
                // 取消时摘出等待队列。
                cont.invokeOnCancellation { synchronized(lock) { waiters.remove(cont) } }
            }
        }
    }

    fun getForegroundActivity(): Activity? =
        foregroundActivity?.takeIf { !it.isFinishing && !it.isDestroyed }

    /**
     * 委托给 [runtimeDialog] 弹出对话框，结果经 [pendingDialog] 回传；
     * 无对话框或弹出失败时返回 [RuntimeDialogResult.NOT_SHOWN]。
     */
    suspend fun showDialog(message: String): RuntimeDialogResult {
        val dialog = runtimeDialog
            ?: return RuntimeDialogResult.NOT_SHOWN // 设计错误？是否要重试？取决于上层逻辑
        return suspendCancellableCoroutine { cont ->
            val previous = synchronized(lock) { pendingDialog.also { pendingDialog = cont } }
            if (previous != null && previous.isActive) previous.resume(RuntimeDialogResult.NOT_SHOWN)
            cont.invokeOnCancellation {
                synchronized(lock) { if (pendingDialog === cont) pendingDialog = null }
            }
            runCatching { dialog.launch(message) }.onFailure {
                // Cleared only if the slot still holds this continuation, since a newer call may
                // already own it.
                synchronized(lock) { if (pendingDialog === cont) pendingDialog = null }
                if (cont.isActive) cont.resume(RuntimeDialogResult.NOT_SHOWN)
            }
        }
    }
}
