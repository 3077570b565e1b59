/*
 * Wraps a result callback so the thread pool is shut down after the wrapped callback runs, on both
 * success and error. The finally blocks make shutdown happen even when the wrapped callback
 * throws, and that exception still propagates to the caller.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends ValueHelper {
    public final ValueHelper delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(ValueHelper valueHelper, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = valueHelper;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onError(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onError(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onSuccess(LogHolder logHolder) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onSuccess(logHolder);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
