/*
 * Queues submitted tasks and dispatches them to a delegate executor in first-in, first-out order.
 * execute wraps each task in a TaskRunnable, queues it under the lock, and calls scheduleNext only
 * when no task is recorded as active. scheduleNext is the only method shown that sets
 * activeRunnable: it polls the next wrapper, records it and passes it to the delegate. All reads
 * and writes of tasks and activeRunnable happen inside the lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final Executor delegate;
    public final ArrayDeque tasks;
    public Runnable activeRunnable;
    public final Object lock;
    // 0 when built around a TaskExecutor, 1 for any other Executor
    public final int mode;

    /**
     * When the queue is empty, poll returns null, which clears activeRunnable so the next execute
     * starts dispatching again. execute calls this while already holding the lock, which works
     * because Java monitors are reentrant.
     */
    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.activeRunnable = runnable;
                    if (runnable != null) {
                        ((TaskExecutor) this.delegate).execute(runnable);
                    }
                }
                return;
            default:
                synchronized (this.lock) {
                    Object runnable = this.tasks.poll();
                    Runnable runnable2 = this.activeRunnable = (Runnable) runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable2);
                    }
                }
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    // The task is queued before activeRunnable is checked, so a call that finds
                    // nothing active dispatches its own task immediately.
                    this.tasks.add(new TaskRunnable(this, 1, runnable));
                    if (this.activeRunnable == null) {
                        this.scheduleNext();
                    }
                }
                return;
            default:
                // Only the general-Executor mode rejects a null task up front with
                // NullPointerException.
                runnable.getClass();
                synchronized (this.lock) {
                    this.tasks.offer(new TaskRunnable(runnable, 6, this));
                    if (this.activeRunnable == null) {
                        this.scheduleNext();
                    }
                    return;
                }
        }
    }

    public SerialExecutor(Executor delegate) {
        this.mode = 1;
        // Only this constructor checks the delegate for null.
        delegate.getClass();
        this.delegate = delegate;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public SerialExecutor(TaskExecutor delegate) {
        this.mode = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = delegate;
    }
}
