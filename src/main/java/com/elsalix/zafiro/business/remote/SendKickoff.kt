/*
 * When an endpoint is set, launches one sendNow after 3 seconds. invoke returns without waiting.
 */
package com.elsalix.zafiro.business.remote

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendKickoff(
    private val telemetry: TelemetryImpl
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!telemetry.endpoint.isBlank()) {
            telemetry.scope.launch {
                delay(3000L)
                telemetry.sendNow()
            }
        }
    }
}
