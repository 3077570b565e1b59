/*
 * Backs a general settings screen by turning intents into updates of one shared state flow and
 * into writes to SettingsRepository. handleIntent routes each intent to a loader or toggle method.
 * Each toggle updates the state first and then persists the same value. Enabling either
 * notification toggle must first pass ensurePermission. Until loadSettings finishes, the screen
 * shows the defaults from initialState.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.PermissionState
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.GeneralSettingsIntent
import unnamed.GeneralSettingsState
import unnamed.ServiceRegistry

class GeneralSettingsViewModel :
    ComposeMviViewModel<GeneralSettingsIntent, GeneralSettingsState, Unit>() {

    /**
     * Returns true at once if the permission is already granted. Otherwise it asks the permission
     * service and reports whether the request ended in GRANTED. If no PermissionService is
     * registered, error throws IllegalStateException, so the call fails instead of returning
     * false.
     */
    suspend fun ensurePermission(permission: Permission): Boolean {
        val service =
            ServiceRegistry.services[PermissionService::class] as? PermissionService
                ?: error("Service ${PermissionService::class.simpleName} is not installed")
        if (service.checkState(permission) == PermissionState.GRANTED) return true
        val result = service.request(permission)
        return result.state == PermissionState.GRANTED
    }

    /**
     * Runs on every intent from the screen. The when covers each intent type once, and each branch
     * ends by writing only the field it owns.
     */
    override suspend fun handleIntent(intent: GeneralSettingsIntent) {
        when (intent) {
            GeneralSettingsIntent.LoadSettings -> loadSettings()
            is GeneralSettingsIntent.ToggleResidentNotification -> toggleResidentNotification(intent.enabled)
            is GeneralSettingsIntent.ToggleTurnNotification -> toggleTurnNotification(intent.enabled)
            is GeneralSettingsIntent.ToggleLoadLastConversation -> toggleLoadLastConversation(intent.enabled)
            is GeneralSettingsIntent.ToggleAlwaysShowMessageActions -> toggleAlwaysShowMessageActions(intent.enabled)
            is GeneralSettingsIntent.ToggleAlwaysShowDetailedToolOutput -> {
                // Handled inline in the same order as the other toggles: the state is updated
                // first, then the value is persisted.
                stateFlow.update { it.copy(alwaysShowDetailedToolOutput = intent.enabled) }
                SettingsRepository.alwaysShowDetailedToolOutput.set(intent.enabled)
            }
            is GeneralSettingsIntent.ToggleVoiceAssistantIsolatedSession -> toggleVoiceAssistantIsolatedSession(
                intent.enabled
            )
        }
    }

    /**
     * Holds placeholder values until loadSettings replaces them. For example, loadLastConversation
     * shows as true until the stored value is read.
     */
    override fun initialState(): GeneralSettingsState {
        return GeneralSettingsState(
            residentNotification = false,
            turnNotification = false,
            loadLastConversation = true,
            alwaysShowMessageActions = true,
            alwaysShowDetailedToolOutput = false,
            voiceAssistantIsolatedSession = true,
            loading = false
        )
    }

    /**
     * Sets loading while it reads all six settings. It then writes them in a single state update
     * together with loading = false, so the screen never shows a mix of stored and default values.
     */
    suspend fun loadSettings() {
        stateFlow.update { it.copy(loading = true) }
        runCatching {
            val loadLastConv = SettingsRepository.loadLastConversationOnStartup.get()
            val alwaysShowActions = SettingsRepository.alwaysShowMessageActions.get()
            val detailedToolOutput = SettingsRepository.alwaysShowDetailedToolOutput.get()
            val voiceAssistantIsolatedSession =
                SettingsRepository.voiceAssistantIsolatedSession.get()
            val residentNotification = SettingsRepository.residentNotificationEnabled.get()
            val turnNotification = SettingsRepository.turnNotificationEnabled.get()

            stateFlow.update {
                it.copy(
                    residentNotification = residentNotification,
                    turnNotification = turnNotification,
                    loadLastConversation = loadLastConv,
                    alwaysShowMessageActions = alwaysShowActions,
                    alwaysShowDetailedToolOutput = detailedToolOutput,
                    voiceAssistantIsolatedSession = voiceAssistantIsolatedSession,
                    loading = false
                )
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            // On any failure other than cancellation, it logs a warning and clears loading but
            // keeps the earlier field values. Cancellation is rethrown just above, so runCatching
            // does not swallow it.
            Logger.log(Level.WARN, TAG, "load failed ${e.message}", null)
            stateFlow.update { it.copy(loading = false) }
        }
    }

    /**
     * Turning the setting off needs no permission and is applied at once. Turning it on changes
     * nothing if the notification permission is denied, so both the state and the store stay
     * false.
     */
    suspend fun toggleResidentNotification(enabled: Boolean) {
        if (!enabled) {
            stateFlow.update { it.copy(residentNotification = false) }
            SettingsRepository.residentNotificationEnabled.set(false)
            return
        }
        if (!ensurePermission(Permission.NOTIFICATION)) return
        stateFlow.update { it.copy(residentNotification = true) }
        SettingsRepository.residentNotificationEnabled.set(true)
    }

    /**
     * Follows the same rule as toggleResidentNotification and checks the same NOTIFICATION
     * permission before enabling.
     */
    suspend fun toggleTurnNotification(enabled: Boolean) {
        if (!enabled) {
            stateFlow.update { it.copy(turnNotification = false) }
            SettingsRepository.turnNotificationEnabled.set(false)
            return
        }
        if (!ensurePermission(Permission.NOTIFICATION)) return
        stateFlow.update { it.copy(turnNotification = true) }
        SettingsRepository.turnNotificationEnabled.set(true)
    }

    suspend fun toggleLoadLastConversation(enabled: Boolean) {
        stateFlow.update { it.copy(loadLastConversation = enabled) }
        // Any exception from the write is printed and then rethrown, so it still reaches the
        // caller of handleIntent. The state update above has already been applied by then.
        try {
            SettingsRepository.loadLastConversationOnStartup.set(enabled)
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    suspend fun toggleAlwaysShowMessageActions(enabled: Boolean) {
        stateFlow.update { it.copy(alwaysShowMessageActions = enabled) }
        try {
            SettingsRepository.alwaysShowMessageActions.set(enabled)
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    suspend fun toggleVoiceAssistantIsolatedSession(enabled: Boolean) {
        stateFlow.update { it.copy(voiceAssistantIsolatedSession = enabled) }
        try {
            SettingsRepository.voiceAssistantIsolatedSession.set(enabled)
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    companion object {
        /**
         * This is the log tag passed to Logger when loadSettings fails.
         */
        private const val TAG = "devuser_zafiro_GeneralSettingsViewModel"
    }
}
