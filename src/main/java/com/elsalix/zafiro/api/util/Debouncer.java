/*
 * Keeps at most one pending job. Each debounce call records the callback, calls k(null) on the
 * previous job and replaces it with the job returned by ns0.U in scope, while cancel drops both
 * the job and the callback.
 */
package com.elsalix.zafiro.api.util;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c;

import unnamed.g95;
import unnamed.ns0;
import unnamed.q60;

public final class Debouncer {

    public volatile g95 pendingJob;
    public final q60 scope;
	public volatile Function1 callback;
    public final long delayMs;

    public Debouncer(q60 scope, long delayMs) {
        this.scope = scope;
        this.delayMs = delayMs;
    }

    /**
     * 保存 callback，取消上一次待执行的任务并重新启动倒计时。
     */
    public final void debounce(long delayMillis, Function1 callback) {
          // The delay comes from the delayMillis argument, not the delayMs field, and is handed to
          // the new RealDebouncer$debounce$1 block.
          this.callback = callback;
        c job = pendingJob;
        if (job != null) {
            job.k(null);
        }
        pendingJob = ns0.U(scope, null, null, new RealDebouncer$debounce$1(delayMillis, this, null), 3);
    }

    /**
     * 取消待执行的回调。
     */
    public final void cancel() {
        c job = pendingJob;
        if (job != null) {
            job.k(null);
        }
        pendingJob = null;
        callback = null;
    }
}
