/*
 * Runs until loopScope is cancelled. Each hour (3,600,000 ms), when an endpoint is set, it
 * launches sendNow in telemetry.scope without waiting for it.
 */
package com.elsalix.zafiro.business.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PeriodicSendLoop(private val telemetry: TelemetryImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(loopScope: CoroutineScope) {
        // 每小时触发一次发送
        while (loopScope.isActive) {
            delay(3600000L)
            if (!telemetry.endpoint.isBlank()) {
                telemetry.scope.launch { telemetry.sendNow() }
            }
        }
    }
}
