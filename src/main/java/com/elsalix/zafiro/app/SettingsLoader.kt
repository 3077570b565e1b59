package com.elsalix.zafiro.app

import com.elsalix.zafiro.repo.SettingsRepository

/** Reads [SettingsRepository.installationId] (made on the first read), for TelemetryImpl. */
internal class SettingsLoader {
    /**
     * Exceptions from installationId() propagate to the caller.
     */
    suspend fun run() = SettingsRepository.installationId()
}
