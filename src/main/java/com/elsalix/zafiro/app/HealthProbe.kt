package com.elsalix.zafiro.app

import com.elsalix.zafiro.repo.SettingsRepository
import java.util.concurrent.CancellationException

/**
 * Runs SettingsRepository.healthCheck.check().
 * Returns false if the check fails; cancellation and interruption are rethrown.
 */
private class HealthProbe {
    /**
     * Cancellation is caught before Throwable so it is never turned into false.
     */
    suspend fun run(): Boolean = try {
        SettingsRepository.healthCheck.check()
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
