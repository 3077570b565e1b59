/*
 * Holds the result of an update check that runs at most once per process. runOnce publishes a
 * found update unless its key matches the last one saved by dismiss, and dismiss clears the
 * pending value and saves its key.
 */
package com.elsalix.zafiro.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import unnamed.UpdateInfo

/**
 * 启动时更新检查结果持有者。
 */
object UpdateCheckHolder {
    val pendingUpdate = MutableStateFlow<UpdateInfo?>(null)
    val pendingUpdates: StateFlow<UpdateInfo?> = pendingUpdate.asStateFlow()

    var hasRun: Boolean = false

    suspend fun dismiss() {
        val info = pendingUpdate.value
        // Cleared before the suspending write, so subscribers hide the prompt at once.
        pendingUpdate.value = null
        info?.key?.let { key ->
            withContext(Dispatchers.IO) {
                SettingsRepository.lastNotifiedUpdateVersion.set(key)
            }
        }
    }

    /**
     * 确保每次 App 进程仅触发一轮检查。
     */
    suspend fun runOnce(currentVersionCode: String) {
        if (hasRun) return
        // Set before the suspending check, so a later call returns even if this one finds nothing.
        hasRun = true

        // No newer release: nothing to show.
        val updateInfo = UpdateCheckApi.check(currentVersionCode) ?: return
        // Without a key there is nothing to match against the saved one, so it is always shown.
        if (updateInfo.key == null) {
            pendingUpdate.value = updateInfo
            return
        }
        if (updateInfo.key == SettingsRepository.lastNotifiedUpdateVersion.get()) {
            return
        }

        pendingUpdate.value = updateInfo
    }
}
