package com.elsalix.zafiro.app

import com.elsalix.zafiro.repo.SettingsRepository
import java.util.concurrent.CancellationException

/**
 * Whether onboarding is completed (SettingsRepository.onboardingCompleted), for TelemetryImpl.
 * Returns false if the check fails; cancellation and interruption are rethrown.
 */
internal class HealthProbe {
    /**
     * Cancellation is caught before Throwable so it is never turned into false.
     */
    suspend fun run(): Boolean = try {
        SettingsRepository.onboardingCompleted.get()
    } catch (e: CancellationException) {
        throw e
    } catch (e: InterruptedException) {
        // Sets the interrupt flag again before rethrowing, so code further up still sees the
        // interrupt.
        Thread.currentThread().interrupt()
        throw e
    } catch (e: Throwable) {
        false
    }
}
