/*
 * Timing hooks whose defaults all ignore their arguments: both delay methods return a DelayResult
 * of 0, and both long-valued methods return 0.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DelayProvider {
    default Object delay(long value, Continuation continuation) {
        return new DelayResult(0L);
    }

    default Object delayRange(long first, long second, Continuation continuation) {
        return new DelayResult(0L);
    }

    default long computeTimeout(long first, long second, int flags) {
        return 0L;
    }

    default long resolveCount(int flags, long value) {
        return 0L;
    }
}
