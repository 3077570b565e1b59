/*
 * Runs an onboarding screen that checks and requests the storage, overlay, accessibility and
 * notification permissions, and shows their granted status in the screen state. Intents come in
 * through handleIntent and go to request methods. Each request method sets loading, asks the
 * PermissionService fetched from ServiceRegistry, turns on the matching settings, calls
 * refreshPermissions to re-read every status, clears loading, and sends a Dismiss effect if the
 * request failed. The rules list in state starts from the saved "builtin-dangerous" execution
 * rule, grows through AddRule, and is written back by complete before the Complete effect is sent.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.PermissionState
import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.ExecutionRule
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import kotlinx.coroutines.flow.update
import unnamed.ServiceRegistry

class OnboardingPreferencesViewModel :
    ComposeMviViewModel<OnboardingIntent, OnboardingState, OnboardingEffect>() {

    override fun initialState(): OnboardingState = OnboardingState()

    override suspend fun handleIntent(intent: OnboardingIntent) {
        when (intent) {
            OnboardingIntent.RefreshPermissions -> refreshPermissions()
            OnboardingIntent.RequestPhoneUse -> requestPhoneUse()
            OnboardingIntent.RequestFloatingBall -> requestFloatingBall()
            OnboardingIntent.RequestResidentNotification -> requestResidentNotification()
            OnboardingIntent.RequestFileAccess -> requestFileAccess()
            OnboardingIntent.RequestAll -> requestAll()
            // Opening or closing the rationale also clears any shown message.
            OnboardingIntent.ShowRationale -> stateFlow.update {
                it.copy(showRationale = true, message = "")
            }

            OnboardingIntent.HideRationale -> stateFlow.update {
                it.copy(showRationale = false, message = "")
            }

            is OnboardingIntent.ShowError -> stateFlow.update {
                it.copy(message = intent.message)
            }

            // Only strips leading and trailing whitespace from the current message, so "
            // denied\n" becomes "denied".
            OnboardingIntent.CopyMessage -> {
                val message = currentState.message.trim()
                updateState { it.copy(message = message) }
            }

            is OnboardingIntent.AddRule -> stateFlow.update {
                // Appends the new rule without checking whether an equal entry is already there.
                it.copy(rules = it.rules + intent.rule)
            }

            OnboardingIntent.Complete -> complete()
        }
    }

    /**
     * Builds a new Dismiss effect object on every call.
     */
    fun emitDismiss() {
        sendEffect(OnboardingEffect.Dismiss())
    }

    /**
     * Throws IllegalStateException through error() when no PermissionService is registered. Every
     * request method and complete look the service up the same way.
     */
    suspend fun refreshPermissions() {
        val permissionService = ServiceRegistry.services[PermissionService::class] as? PermissionService
            ?: error("Service ${PermissionService::class.simpleName} is not installed")
        // Any exception while reading or casting the stored rule gives null, so the rules already
        // in state are kept.
        val builtinRule = runCatching {
            SettingsRepository.executionRules.get("builtin-dangerous") as ExecutionRule?
        }.getOrNull()
        // A flag is true only for GRANTED. Every other PermissionState shows as false.
        updateState {
            it.copy(
                storageState = permissionService.checkState(Permission.STORAGE) == PermissionState.GRANTED,
                overlayState = permissionService.checkState(Permission.OVERLAY) == PermissionState.GRANTED,
                accessibilityState = permissionService.checkState(Permission.ACCESSIBILITY) == PermissionState.GRANTED,
                notificationState = permissionService.checkState(Permission.NOTIFICATION) == PermissionState.GRANTED,
                rules = builtinRule?.patterns ?: it.rules
            )
        }
    }

    /**
     * Skips the system request when the permission is already granted. Otherwise the answer comes
     * from the state in the request result.
     */
    suspend fun ensure(permission: Permission): Boolean {
        val permissionService = ServiceRegistry.services[PermissionService::class] as? PermissionService
            ?: error("Service ${PermissionService::class.simpleName} is not installed")
        if (permissionService.checkState(permission) == PermissionState.GRANTED) {
            return true
        }
        return permissionService.request(permission).state == PermissionState.GRANTED
    }

    suspend fun requestAll() {
        stateFlow.update { it.copy(loading = true) }

        val permissionService = ServiceRegistry.services[PermissionService::class] as? PermissionService
            ?: error("Service ${PermissionService::class.simpleName} is not installed")
        // Permissions are requested one after another in this order. The request results are
        // ignored here, and the outcome is judged by checking each state again afterwards.
        listOf(
            Permission.ACCESSIBILITY,
            Permission.OVERLAY,
            Permission.NOTIFICATION,
            Permission.STORAGE
        ).forEach { permission ->
            if (permissionService.checkState(permission) != PermissionState.GRANTED) {
                permissionService.request(permission)
            }
        }
        // Refreshes before the settings checks below, so state already shows the final grants when
        // loading is cleared.
        refreshPermissions()
        if (permissionService.checkState(Permission.OVERLAY) == PermissionState.GRANTED) {
            SettingsRepository.floatingBallEnabled.set(true)
        }
        if (permissionService.checkState(Permission.NOTIFICATION) == PermissionState.GRANTED) {
            SettingsRepository.residentNotificationEnabled.set(true)
        }
        // Phone-use consent needs both permissions. For example, accessibility granted but overlay
        // denied leaves the consent unchanged.
        if (
            permissionService.checkState(Permission.ACCESSIBILITY) == PermissionState.GRANTED &&
            permissionService.checkState(Permission.OVERLAY) == PermissionState.GRANTED
        ) {
            SettingsRepository.phoneUseConsentGranted.set(true)
        }

        stateFlow.update { it.copy(loading = false) }
        // The decision uses the state's isComplete after the refresh above, not the individual
        // request results.
        if (!currentState.isComplete) {
            emitDismiss()
        }
    }

    suspend fun requestFileAccess() {
        stateFlow.update { it.copy(loading = true) }

        val requestResult = ensure(Permission.STORAGE)

        refreshPermissions()
        stateFlow.update { it.copy(loading = false) }
        // Loading is cleared before Dismiss is sent, so the screen never stays in the loading
        // state.
        if (!requestResult) {
            // 申请存储权限失败
            emitDismiss()
        }
    }

    suspend fun requestFloatingBall() {
        stateFlow.update { it.copy(loading = true) }
        val requestResult = ensure(Permission.OVERLAY)

        if (requestResult) {
            SettingsRepository.floatingBallEnabled.set(true)
        }

        refreshPermissions()
        stateFlow.update { it.copy(loading = false) }
        if (!requestResult) {
            // 申请悬浮球权限失败
            emitDismiss()
        }
    }

    suspend fun requestPhoneUse() {
        stateFlow.update { it.copy(loading = true) }

        // Both permissions are requested even when accessibility is refused, because each ensure
        // call finishes before the results are compared.
        val accessibilityResult = ensure(Permission.ACCESSIBILITY)
        val overlayResult = ensure(Permission.OVERLAY)
        if (accessibilityResult && overlayResult) {
            SettingsRepository.phoneUseConsentGranted.set(true)
        }

        refreshPermissions()
        stateFlow.update { it.copy(loading = false) }

        // Dismiss follows if either permission is missing, for example when overlay is granted but
        // accessibility is denied.
        if (!accessibilityResult || !overlayResult) {
            emitDismiss()
        }
    }

    suspend fun requestResidentNotification() {
        stateFlow.update { it.copy(loading = true) }
        val requestResult = ensure(Permission.NOTIFICATION)

        if (requestResult) {
            SettingsRepository.residentNotificationEnabled.set(true)
        }

        refreshPermissions()
        stateFlow.update { it.copy(loading = false) }
        if (!requestResult) {
            // 申请通知权限失败
            emitDismiss()
        }
    }

    suspend fun complete() {
        val permissionService = ServiceRegistry.services[PermissionService::class] as? PermissionService
            ?: error("Service ${PermissionService::class.simpleName} is not installed")

        // Switch on every feature whose permission is already granted
        when (permissionService.checkState(Permission.OVERLAY)) {
            PermissionState.GRANTED -> {
                val result = SettingsRepository.floatingBallEnabled.get()
                if (!result) {
                    SettingsRepository.floatingBallEnabled.set(true)
                }
            }

            else -> {}
        }

        when (permissionService.checkState(Permission.NOTIFICATION)) {
            PermissionState.GRANTED -> {
                val result = SettingsRepository.residentNotificationEnabled.get()
                if (!result) {
                    SettingsRepository.residentNotificationEnabled.set(true)
                }
            }

            else -> {}
        }

        if (
            permissionService.checkState(Permission.ACCESSIBILITY) == PermissionState.GRANTED &&
            permissionService.checkState(Permission.OVERLAY) == PermissionState.GRANTED
        ) {
            val result = SettingsRepository.phoneUseConsentGranted.get()
            if (!result) {
                SettingsRepository.phoneUseConsentGranted.set(true)
            }
        }

        // The rule is saved with CONFIRM mode and the rules now in state, under the same key that
        // refreshPermissions reads back.
        val builtinDangerous = ExecutionRule(
            "builtin-dangerous",
            "default",
            RuntimeExecutionRuleEnabledMode.CONFIRM,
            currentState.rules
        )
        SettingsRepository.executionRules.saveExecutionRule("builtin-dangerous", builtinDangerous)

        // This sets phone-use consent to true whatever the accessibility and overlay states were
        // in the check above.
        val phoneUseEnabled = SettingsRepository.phoneUseConsentGranted.get()
        if (!phoneUseEnabled) {
            SettingsRepository.phoneUseConsentGranted.set(true)
        }

        // Sent last, after all settings and the rule have been written.
        sendEffect(OnboardingEffect.Complete)
    }
}
