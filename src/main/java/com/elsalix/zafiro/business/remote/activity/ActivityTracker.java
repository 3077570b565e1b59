package com.elsalix.zafiro.business.remote.activity;

import android.os.SystemClock;

import com.elsalix.logging.Level;
import com.elsalix.zafiro.business.remote.ledger.Ledger;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import unnamed.AppLifecycle;
import unnamed.Builders;
import unnamed.LifecycleHost;
import unnamed.Logger3;
import unnamed.ScopeHandle;
import unnamed.SelectionObserver;
import unnamed.g46;

/**
 * Turns lifecycle callbacks into foreground time reports. onPause records a start timestamp, and
 * onCreate reports the whole seconds elapsed since then.
 */
public final class ActivityTracker implements SelectionObserver {
    public final Ledger ledger;
    public final int flushIntervalSec;
    public final ScopeHandle scope;
    public final Function1 onStopHandler;
    public final Function1 onMarkHandler;
    public final Function1 listenerRegistrar;
    /**
     * Zero means no start is pending. onCreate clears it, so each recorded start is reported at
     * most once.
     */
    public long lastStartMillis;
    public boolean registered;
    // The first start after construction is not reported
    public boolean skipFirstStart;

    public ActivityTracker(Ledger ledger, int flushIntervalSec, ScopeHandle scope, Function1 onStopHandler, Function1 onMarkHandler, Function1 listenerRegistrar) {
        super();
        this.ledger = ledger;
        this.flushIntervalSec = flushIntervalSec;
        this.scope = scope;
        this.onStopHandler = onStopHandler;
        this.onMarkHandler = onMarkHandler;
        this.listenerRegistrar = listenerRegistrar;
        this.skipFirstStart = true;
    }

    @Override
    public final void onStart(LifecycleHost owner) {
    }

    @Override
    public final void onStop(LifecycleHost owner) {
    }

    /**
     * Can be called repeatedly. The mark and attach tasks launch on every call, but the observer
     * is added only until one registration succeeds.
     */
    public final void registerForegroundListener() {
        ActivityTracker$markToday$1 markTask = new ActivityTracker$markToday$1(this, null);
        ScopeHandle scope = this.scope;
        Builders.launch(scope, null, null, markTask, 3);
        Builders.launch(scope, null, null, new ActivityTracker$attach$1(this, null), 3);
        if (!this.registered) {
            Object result;
            try {
                AppLifecycle.instance.registry.addObserver(this);
                result = g46.a;
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable e) {
                if (e instanceof InterruptedException) {
                    // Restore the interrupt flag and let the interruption propagate
                    Thread.currentThread().interrupt();
                    throw sneakyThrow(e);
                }
                result = new Result.Failure(e);
            }
            Throwable error = Result.a(result);
            if (error != null) {
                Logger3 logger = Logger3.INSTANCE;
                Logger3.log(Level.WARN, "appdev_zafiro_ActivityTracker",
                        "\u524d\u53f0\u76d1\u542c\u6ce8\u518c\u5931\u8d25", error);
            }
            // Only a registration that did not throw sets the flag, so a failed attempt is retried
            // on the next call.
            if (!(result instanceof Result.Failure)) {
                this.registered = true;
            }
        }
    }

    @Override
    public final void onCreate(LifecycleHost owner) {
        long startedAt = this.lastStartMillis;
        this.lastStartMillis = 0L;
        if (startedAt > 0L) {
            // Uses elapsedRealtime, which is monotonic and counts deep sleep, so wall-clock
            // changes do not skew the result. Spans under one second truncate to 0 and are
            // dropped; for example, 1999 ms gives 1.
            int seconds = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000L);
            if (seconds > 0) {
                ActivityTracker$onStop$1 stopTask = new ActivityTracker$onStop$1(this, seconds, null);
                Builders.launch(this.scope, null, null, stopTask, 3);
            }
        }
    }

    @Override
    public final void onPause(LifecycleHost owner) {
        // Today is marked on every such callback, including the first one whose start is not
        // reported.
        ActivityTracker$markToday$1 markTask = new ActivityTracker$markToday$1(this, null);
        Builders.launch(this.scope, null, null, markTask, 3);
        this.lastStartMillis = SystemClock.elapsedRealtime();
        if (this.skipFirstStart) {
            this.skipFirstStart = false;
            return;
        }
        ActivityTracker$onStart$1 startTask = new ActivityTracker$onStart$1(this, null);
        Builders.launch(this.scope, null, null, startTask, 3);
    }

    @Override
    public final void onResume(LifecycleHost owner) {
    }

    @Override
    public final void onDestroy(LifecycleHost owner) {
    }

    /**
     * Rethrows a checked exception without declaring it. The cast to T is erased at runtime, so it
     * never fails.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
