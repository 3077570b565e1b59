/*
 * Tracks process-wide foreground sessions through coroutine tasks that ActivityTrackerTasks builds
 * and that run in the shared scope. registerForegroundListener launches a day-mark task and an
 * attach task, then adds this observer to ProcessLifecycleOwner until one registration succeeds.
 * Each onStart launches the day-mark task and stamps lastStartMillis, and onStop reads and clears
 * that stamp. skipFirstStart suppresses the start task once, but the stamp is still taken, so the
 * first session's stop is reported.
 */
package com.elsalix.zafiro.business.remote.activity;

import android.os.SystemClock;

import com.elsalix.logging.Level;
import com.elsalix.zafiro.business.remote.ledger.Ledger;

import java.util.concurrent.CancellationException;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.elsalix.logging.Logger;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Turns lifecycle callbacks into foreground time reports. onStart records a start timestamp, and
 * onStop reports the whole seconds elapsed since then.
 */
public final class ActivityTracker implements DefaultLifecycleObserver {
    /**
     * This class never reads ledger, versionCode or the three handlers itself; the
     * ActivityTrackerTasks factories are given this tracker instead.
     */
    public final Ledger ledger;
    public final int versionCode;
    public final CoroutineScope scope;
    public final Function2 onStopHandler;
    public final Function1 onMarkHandler;
    public final Function1 listenerRegistrar;
    /**
     * Zero means no start is pending. onStop clears it, so each recorded start is reported at
     * most once.
     */
    public long lastStartMillis;
    /**
     * Set only after addObserver returns normally, so a failed registration is tried again on the
     * next registerForegroundListener call.
     */
    public boolean registered;
    // The first start after construction is not reported
    public boolean skipFirstStart;

    public ActivityTracker(Ledger ledger, int versionCode, CoroutineScope scope, Function2 onStopHandler, Function1 onMarkHandler, Function1 listenerRegistrar) {
        super();
        this.ledger = ledger;
        this.versionCode = versionCode;
        this.scope = scope;
        this.onStopHandler = onStopHandler;
        this.onMarkHandler = onMarkHandler;
        this.listenerRegistrar = listenerRegistrar;
        this.skipFirstStart = true;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    /**
     * Both tasks are launched on every call, even when already registered; only the observer
     * registration is guarded.
     */
    public final void registerForegroundListener() {
        Function2 markTask = ActivityTrackerTasks.markToday(this);
        CoroutineScope scope = this.scope;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, markTask);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ActivityTrackerTasks.attach(this));
        if (!this.registered) {
            Object result;
            try {
                ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
                result = kotlin.Unit.INSTANCE;
            } catch (CancellationException e) {
                // Coroutine cancellation is rethrown rather than treated as a failed registration.
                throw e;
            } catch (Throwable e) {
                if (e instanceof InterruptedException) {
                    // Restore the interrupt flag and let the interruption propagate
                    Thread.currentThread().interrupt();
                    // sneakyThrow rethrows the checked exception unchanged without a throws
                    // clause; the throw keyword is only there to satisfy the compiler.
                    throw sneakyThrow(e);
                }
                // Any other failure is captured as a Result.Failure, so it is logged instead of
                // escaping the caller.
                result = new Result.Failure(e);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                Logger logger = Logger.INSTANCE;
                Logger.log(Level.WARN, "appdev_zafiro_ActivityTracker",
                        "\u524d\u53f0\u76d1\u542c\u6ce8\u518c\u5931\u8d25", error);
            }
            if (!(result instanceof Result.Failure)) {
                this.registered = true;
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        long startedAt = this.lastStartMillis;
        // Cleared before the check, so a repeated onStop, or one with no start pending, reports
        // nothing.
        this.lastStartMillis = 0L;
        if (startedAt > 0L) {
            // Integer division truncates: a start at 10,000 ms and a stop at 12,750 ms give 2
            // seconds. Sessions under one second give 0 and are dropped below.
            int seconds = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000L);
            if (seconds > 0) {
                Function2 stopTask = ActivityTrackerTasks.onStop(this, seconds);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, stopTask);
            }
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Function2 markTask = ActivityTrackerTasks.markToday(this);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, markTask);
        // Stamped before the first-start check, so the skipped first start is still timed and its
        // matching onStop is reported.
        this.lastStartMillis = SystemClock.elapsedRealtime();
        if (this.skipFirstStart) {
            this.skipFirstStart = false;
            return;
        }
        Function2 startTask = ActivityTrackerTasks.onStart(this);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, startTask);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, propagates as-is; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
