/*
 * Holds the floating-ball settings screen state and writes each user change both to that state and
 * to SettingsRepository. Intents arrive through handleIntent, which clamps numeric input, updates
 * stateFlow, then stores the value. An init collector also copies the stored enabled flag into
 * state for the ViewModel's lifetime. Enabling first needs the overlay permission from the
 * PermissionService in ServiceRegistry.
 */
package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.PermissionState
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ServiceRegistry

internal class FloatingBallSettingsViewModel :
    ComposeMviViewModel<FloatingBallSettingsIntent, FloatingBallSettingsState, Unit>() {

    init {
        viewModelScope.launch {
            // Runs in viewModelScope until the ViewModel is cleared, so any write to the enabled
            // setting, including toggleEnabled's, is mirrored into state.
            SettingsRepository.floatingBallEnabled.flow.collect { enabled ->
                stateFlow.update { it.copy(enabled = enabled) }
            }
        }
    }

    override fun initialState(): FloatingBallSettingsState =
        FloatingBallSettingsState(false, true, 60, 8, false)

    override suspend fun handleIntent(intent: FloatingBallSettingsIntent) {
        when (intent) {
            FloatingBallSettingsIntent.Load -> loadSettings()
            is FloatingBallSettingsIntent.ToggleEnabled -> toggleEnabled(intent.enabled)
            is FloatingBallSettingsIntent.SetOverlayGranted -> {
                val v = intent.granted
                stateFlow.update { it.copy(autoExpand = v) }
                SettingsRepository.floatingBallAutoExpand.set(v)
            }

            is FloatingBallSettingsIntent.SetOpacity -> {
                // Clamps to 10..100, so 5 becomes 10 and 120 becomes 100; this only updates the
                // in-memory flow, and SaveOpacity is what stores the value.
                val v = intent.value.coerceIn(10, 100)
                stateFlow.update { it.copy(opacity = v) }
                // live value only, not persisted
                SettingsRepository.floatingBallOpacityPercent.flow.value = v
            }

            is FloatingBallSettingsIntent.SaveOpacity -> {
                // Same clamp as SetOpacity, but set() stores the value instead of only changing
                // the flow.
                val v = intent.value.coerceIn(10, 100)
                stateFlow.update { it.copy(opacity = v) }
                SettingsRepository.floatingBallOpacityPercent.set(v)
            }

            is FloatingBallSettingsIntent.SetOffset -> {
                // Clamps to 0..35, so 40 becomes 35 and -3 becomes 0.
                val v = intent.value.coerceIn(0, 35)
                stateFlow.update { it.copy(submergedOffset = v) }
                // live value only, not persisted
                SettingsRepository.floatingBallSubmergedOffsetDp.flow.value = v
            }

            is FloatingBallSettingsIntent.SaveOffset -> {
                val v = intent.value.coerceIn(0, 35)
                stateFlow.update { it.copy(submergedOffset = v) }
                SettingsRepository.floatingBallSubmergedOffsetDp.set(v)
            }
        }
    }

    private suspend fun ensurePermission(
        permission: Permission,
    ): Boolean {
        // error() throws IllegalStateException when the service is absent; nothing here catches
        // it, so it propagates out of toggleEnabled and handleIntent.
        val service = ServiceRegistry.services[PermissionService::class] as? PermissionService
            ?: error("Service ${PermissionService::class.simpleName} is not installed")
        // Checks the current state first, so request() only runs when the permission is not
        // already granted.
        if (service.checkState(permission) == PermissionState.GRANTED) return true
        return service.request(permission).state == PermissionState.GRANTED
    }


    private suspend fun loadSettings() {
        // Success and generic failure both reset loading to false; cancellation and interruption
        // rethrow without resetting it.
        stateFlow.update { it.copy(loading = true) }
        try {
            val enabled = SettingsRepository.floatingBallEnabled.get()
            val overlay = SettingsRepository.floatingBallAutoExpand.get()
            val opacity = SettingsRepository.floatingBallOpacityPercent.get()
            val size = SettingsRepository.floatingBallSubmergedOffsetDp.get()
            stateFlow.update {
                it.copy(
                    enabled = enabled,
                    autoExpand = overlay,
                    opacity = opacity,
                    submergedOffset = size,
                    loading = false,
                )
            }
        } catch (e: CancellationException) {
            // This clause sits before the Throwable one so that coroutine cancellation propagates
            // instead of being logged and swallowed.
            throw e
        } catch (e: InterruptedException) {
            // Restores the thread's interrupt flag before rethrowing, since catching the exception
            // clears it.
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            // Other failures are only logged, and every field except loading keeps its previous
            // value.
            Logger.log(Level.WARN, TAG, "load failed ${e.message}", null)
            stateFlow.update { it.copy(loading = false) }
        }
    }

    private suspend fun toggleEnabled(enabled: Boolean) {
        if (enabled) {
            // Only enabling asks for the overlay permission; disabling goes straight to the update
            // below.
            val granted = ensurePermission(Permission.OVERLAY)
            if (!granted) {
                // When the permission is denied, both state and storage are forced to false, so a
                // switch turned on goes back off.
                stateFlow.update { it.copy(enabled = false) }
                SettingsRepository.floatingBallEnabled.set(false)
                return
            }
        }
        stateFlow.update { it.copy(enabled = enabled) }
        SettingsRepository.floatingBallEnabled.set(enabled)
    }

    companion object {
        private const val TAG = "jdoe_zafiro_FloatingBallSettingsViewModel"
    }
}
