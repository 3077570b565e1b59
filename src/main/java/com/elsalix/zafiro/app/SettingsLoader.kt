package com.elsalix.zafiro.app

import com.elsalix.zafiro.repo.SettingsRepository

/** Runs [SettingsRepository.task] and returns its result. */
private class SettingsLoader {
    /**
     * Exceptions from task.get() propagate to the caller.
     */
    suspend fun run() = SettingsRepository.task.get()
}
