/*
 * Records one telemetry event in the ledger with count 1, the given params, the current version
 * code and, if eventName is set, its normalized stage. Errors are logged with the event key, while
 * cancellation and interruption are rethrown.
 */
package com.elsalix.zafiro.business.remote

import com.elsalix.logging.Level
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.BaseDescriptor
import unnamed.EventStages
import com.elsalix.logging.Logger
import unnamed.CustomValue
import unnamed.FirstOnboardStep
import unnamed.TelemetryEvent.OnboardComplete
import unnamed.TelemetryEvent

class RecordEventJob(
    private val event: TelemetryEvent,
    private val telemetry: TelemetryImpl,
    private val eventName: String?,
    private val params: Map<String, CustomValue>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // Only BaseDescriptor, OnboardComplete and FirstOnboardStep events are recorded before
            // onboarding.
            val requiresOnboarded = event !is BaseDescriptor &&
                    event !is OnboardComplete &&
                    event !is FirstOnboardStep
            // Other events are dropped silently until onboarding is done.
            if (requiresOnboarded && !telemetry.isOnboarded()) return@runCatching
            telemetry.ledger.record(
                event.key,
                eventName?.let { EventStages.normalize(it) },
                1,
                params,
                telemetry.versionCode
            )
        }.onFailure {
            if (it is CancellationException) throw it
            // The interrupt flag is set again before rethrowing, so callers still see the
            // interrupt.
            if (it is InterruptedException) {
                Thread.currentThread().interrupt()
                throw it
            }
            Logger.log(Level.WARN, "kestrel77_zafiro_TelemetryImpl", "遥测记账失败: ${event.key}", it)
        }
    }

}
