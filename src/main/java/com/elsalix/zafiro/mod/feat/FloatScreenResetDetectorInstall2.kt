/*
 * Reacts to an observed resume by stamping the detector's lastEventTimeMs and logging the target
 * and instance. Unlike the detach handler, it schedules nothing and leaves any pending reset check
 * in place.
 */
package com.elsalix.zafiro.mod.feat

import android.os.SystemClock
import com.elsalix.logging.Logger as HookLogger
import unnamed.FloatScreenResetDetector as DetectorState
import unnamed.FloatScreenResetRunnable as ResetCheck
import unnamed.HookTarget as DetachTarget

internal class FloatScreenResetDetectorInstall2(
    private val detector: DetectorState,
) : (DetachTarget, Any?) -> Unit {
    override fun invoke(target: DetachTarget, instance: Any?) {
        // Uses the same elapsed-realtime clock as the detach stamp, so the two times can be
        // compared directly.
        detector.lastEventTimeMs = SystemClock.elapsedRealtime()
        val instanceLabel = if (instance != null) {
            "${instance.javaClass.simpleName}@${Integer.toHexString(instance.hashCode())}"
        } else {
            "null"
        }
        HookLogger.log(
            "example_zafiro_FloatScreenResetDetector",
            "resume observed target=" + DetectorState.describe(target) + " instance=" + instanceLabel,
        )
    }
}
