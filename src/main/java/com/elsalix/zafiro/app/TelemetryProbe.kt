/*
 * Reads the telemetry-enabled setting; cancellation and interruption are rethrown, and any other
 * failure counts as enabled.
 */
package com.elsalix.zafiro.app

import com.elsalix.zafiro.repo.SettingsRepository
import java.util.concurrent.CancellationException

class TelemetryProbe {
    suspend fun run(): Boolean = try {
        SettingsRepository.telemetryEnabled.get()
    } catch (e: CancellationException) {
        throw e
    } catch (e: InterruptedException) {
        // Re-sets the thread's interrupt status, which is cleared when InterruptedException is
        // thrown, before rethrowing.
        Thread.currentThread().interrupt()
        throw e
    } catch (e: Throwable) {
        true // defaults to true on error
    }
}
