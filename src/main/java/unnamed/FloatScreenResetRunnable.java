/*
 * Delayed check that calls the detector's onReset callback unless its last event lies within 1500
 * ms of the base time given at construction. Both outcomes are logged.
 */
package unnamed;

import com.elsalix.logging.Logger;

public final class FloatScreenResetRunnable implements Runnable {
    public final FloatScreenResetDetector detector;
    public final long baseTimeMs;

    public FloatScreenResetRunnable(FloatScreenResetDetector detector, long j) {
        this.detector = detector;
        this.baseTimeMs = j;
    }

    @Override
    public final void run() {
        long j = this.baseTimeMs;
        FloatScreenResetDetector detector = this.detector;
        // Example: a last event at 10000 with base 9000 gives 1000 and is suppressed, while base
        // 8000 gives 2000 and triggers. Because the absolute value is used, an event shortly
        // before the base also suppresses the reset.
        long j2 = detector.lastEventTimeMs - j;
        if (Math.abs(j2) <= 1500L) {
            Logger.d("sample_zafiro_FloatScreenResetDetector", "reset suppressed diffMs=" + j2 + " graceMs=1500");
            return;
        }
        Logger.i("sample_zafiro_FloatScreenResetDetector", "reset triggered diffMs=" + j2 + " graceMs=1500");
        detector.onReset.invoke();
    }
}
