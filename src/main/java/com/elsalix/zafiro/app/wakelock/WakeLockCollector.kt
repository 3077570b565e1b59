/*
 * Turns a set of wake demands into device state: any demand means the CPU wake lock is wanted, and
 * AgentRunning also keeps the screen on. It receives each distinct demand set that WakeLockHelper
 * collects into it. It first stores the decision in WakeLockHelper's shared fields, then sets the
 * window flag, then acquires or releases the lock.
 */
package com.elsalix.zafiro.app.wakelock

import com.elsalix.zafiro.app.wakelock.WakeLockHelper.activityRef
import kotlinx.coroutines.flow.FlowCollector
import com.elsalix.logging.Logger

object WakeLockCollector : FlowCollector<Set<WakeDemand>> {
    override suspend fun emit(value: Set<WakeDemand>) = applyDemands(value)

    suspend fun applyDemands(demands: Set<WakeDemand>) {
        val cpuNeeded = demands.isNotEmpty()
        val screenOn = demands.contains(WakeDemand.AgentRunning)
        WakeLockHelper.cpuRequested = cpuNeeded
        WakeLockHelper.screenOnState.value = screenOn
        // The activity is weakly held and may be gone; then only the window flag is skipped, and
        // the stored state and the lock still change.
        activityRef?.get()?.let { activity ->
            activity.runOnUiThread {
                if (screenOn) {
                    activity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
        if (cpuNeeded) WakeLockHelper.acquireCpuWakeLock() else WakeLockHelper.releaseCpuWakeLock()
        Logger.log("devname_zafiro_AgentWakeLockController", "wake lock updated: demands=$demands cpu=$cpuNeeded screenOn=$screenOn")
    }
}
