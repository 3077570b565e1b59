/*
 * Decides whether an MCP refresh for an LlmClient should start, and gives a retry delay after a
 * failure. refresh records the newest transcript text and skips text that matches
 * lastRefreshedText unless verbose is set. It then claims the refreshing flag before launching the
 * work on scope. retryDelay maps an error message and an attempt number to a delay in
 * milliseconds, or to null for no retry.
 */
package com.elsalix.zafiro.chat;

import java.util.concurrent.atomic.AtomicBoolean;

import com.elsalix.okia.LlmClient;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * 刷新 [LlmClient] 的 MCP 状态。
 *
 * - 输入文本与 lastRefreshedText 相同且未强制时跳过
 * - 并发：同时只跑一份刷新
 * - 失败时按错误信息与尝试次数给出重试延迟
 */
public final class McpRefreshScheduler {
    public final CoroutineScope scope;
    public volatile String latestText;
    public volatile String lastRefreshedText;
    public final AtomicBoolean refreshing = new AtomicBoolean(false);

    public McpRefreshScheduler(CoroutineScope scope) {
        this.scope = scope;
    }

    /**
     * Returns null when the message contains "closed" (case-sensitive). If it contains "active
     * turn", attempts 1 and 2 wait 500 and attempt 3 waits 1000. Otherwise attempt 1 waits 1000
     * and attempt 2 waits 3000. Any later attempt gets null. A null error or message is treated as
     * "" and so matches neither word.
     */
    public static final Long retryDelay(McpRefreshScheduler mcpRefreshScheduler, int attempt, Throwable error) {
        String message = error != null ? error.getMessage() : null;
        if (message == null) {
            message = "";
        }
        if (!StringsKt.contains(message, "closed", false)) {
            if (StringsKt.contains(message, "active turn", false)) {
                if (attempt == 1 || attempt == 2) {
                    return 500L;
                }
                if (attempt != 3) {
                    return null;
                }
            } else if (attempt != 1) {
                if (attempt != 2) {
                    return null;
                }
                return 3000L;
            }
            return 1000L;
        }
        return null;
    }

    public final void refresh(LlmClient client, String transcriptText, boolean verbose) {
        // Recorded before any early return, so the newest text is kept even when no refresh
        // starts.
        latestText = transcriptText;
        boolean same = transcriptText.equals(lastRefreshedText);
        if (!verbose && same) return;
        if (refreshing.get()) return;  // 已有刷新在跑
        // get() is a cheap pre-check, and compareAndSet lets only one of several racing callers
        // launch. The flag stays true after this returns, so later calls return early until
        // something resets it.
        if (!refreshing.compareAndSet(false, true)) return;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, McpRefreshSchedulerLaunchRefresh.launchRefresh(client, transcriptText, this));
    }
}
