/*
 * A scheduling contract: implementers resume a pending continuation after a delay. Timed Runnables
 * go to DefaultDelayHolder.delay by default.
 */
package unnamed;

public interface DelayScheduler {

    void resumeAfterDelay(long timeMillis, PendingContinuation continuation);

    default Disposable2 scheduleAfterDelay(long timeMillis, Runnable block, ChainedNode context) {
        return DefaultDelayHolder.delay.scheduleAfterDelay(timeMillis, block, context);
    }
}
