/*
 * Reacts to an observed detach by logging it and scheduling a ResetCheck on the detector's handler
 * 1500 ms later. Before posting, it removes the check stored in pendingReset. Rapid detaches
 * therefore leave only the newest check, timed from the last detach.
 */
package com.elsalix.zafiro.mod.feat

import android.os.Handler
import android.os.SystemClock
import com.elsalix.logging.Logger as HookLogger
import unnamed.FloatScreenResetDetector as DetectorState
import unnamed.FloatScreenResetRunnable as ResetCheck
import unnamed.HookTarget as DetachTarget

internal class FloatScreenResetDetectorInstall1(
    private val detector: DetectorState,
) : (DetachTarget, Any?) -> Unit {
    override fun invoke(target: DetachTarget, instance: Any?) {
        val handler: Handler = detector.handler
        // Elapsed realtime is monotonic, so wall-clock changes do not shift this stamp.
        val detachedAt = SystemClock.elapsedRealtime()
        val instanceLabel = if (instance != null) {
            "${instance.javaClass.simpleName}@${Integer.toHexString(instance.hashCode())}"
        } else {
            "null"
        }
        HookLogger.log(
            "example_zafiro_FloatScreenResetDetector",
            "detach observed target=" + DetectorState.describe(target) + " instance=" + instanceLabel,
        )
        // Replace any pending reset check with one for this detach
        val pending = detector.pendingReset
        if (pending != null) {
            handler.removeCallbacks(pending)
        }
        val check = ResetCheck(detector, detachedAt)
        // Stored so that the next detach can remove it.
        detector.pendingReset = check
        handler.postDelayed(check, 1500L)
    }
}
