/*
 * Keeps the app's current theme choice (mode, seed color and style) in a Compose state object and
 * syncs it with SettingsRepository. load reads all three stored settings and replaces the state in
 * one assignment. Each setter first changes one field in the state and then persists only that
 * field, so the UI sees the new value even if the write fails. Cancellation is rethrown, while any
 * other persistence failure is only logged as a warning.
 */
package com.elsalix.zafiro.app.ui.model

import androidx.compose.runtime.mutableStateOf
import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.repo.SettingsRepository
import java.util.concurrent.CancellationException
import unnamed.ThemeSelection

object ThemeController {
    /**
     * Until load succeeds, getTheme returns this Light default with the fixed seed.
     */
    private val themeState = mutableStateOf(
        ThemeSelection(
            mode = ThemeMode.Light,
            seedColor = DEFAULT_LIGHT_PRIMARY.toInt(),
            style = ThemeStyle.defaultStyle()
        )
    )

    fun getTheme(): ThemeSelection = themeState.value

    suspend fun load() {
        // Cancellation and interruption propagate; any other failure is only logged.
        val result = try {
            val mode = ThemeMode.fromKey(SettingsRepository.themeMode.get())
            // The seed is stored as hex text. A blank or unparsable string gives a null seed.
            // "FF336699" parses as a Long and then narrows to a negative Int with the same 32
            // bits.
            val seed = SettingsRepository.themeSeedColor.get()
                .takeIf { !it.isBlank() }
                ?.toLongOrNull(16)
                ?.toInt()
            val style = ThemeStyle.fromKey(SettingsRepository.themeStyle.get())
            // The state is replaced only after all three reads succeed, so a failed read leaves
            // the previous selection intact.
            themeState.value = ThemeSelection(mode = mode, seedColor = seed, style = style)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            // Restores the thread's interrupt flag before rethrowing, so code further up can still
            // see the interrupt.
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.exceptionOrNull()?.let {
            Logger.log(Level.WARN, TAG, "load failed ${it.message}", null)
        }
    }

    suspend fun setMode(mode: ThemeMode) {
        // The state changes before persisting, so the UI reflects the new mode even when the write
        // later fails.
        themeState.value = getTheme().copy(mode = mode)
        runCatching { SettingsRepository.themeMode.set(mode.key) }
            .onFailure { if (it is CancellationException) throw it }
            .exceptionOrNull()?.let {
                Logger.log(Level.WARN, TAG, "persist mode failed ${it.message}", null)
            }
    }

    suspend fun setSeedColor(seedColor: Int?) {
        themeState.value = getTheme().copy(seedColor = seedColor)
        // "%08X" writes all 32 bits as eight uppercase hex digits, so negative ARGB ints
        // round-trip through load's parse. A null seed is stored as a blank string, which load
        // reads back as null.
        val value = if (seedColor != null) "%08X".format(seedColor) else ""
        runCatching { SettingsRepository.themeSeedColor.set(value) }
            .onFailure { if (it is CancellationException) throw it }
            .exceptionOrNull()?.let {
                Logger.log(Level.WARN, TAG, "persist seed failed ${it.message}", null)
            }
    }

    suspend fun setThemeStyle(style: ThemeStyle) {
        themeState.value = getTheme().copy(style = style)
        // Cancellation and interruption propagate; any other failure is only logged.
        val result = try {
            SettingsRepository.themeStyle.set(style.key)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.exceptionOrNull()?.let {
            Logger.log(Level.WARN, TAG, "persist theme style failed ${it.message}", null)
        }
    }

    private const val TAG = "niki914_zafiro_ThemeController"
    private const val DEFAULT_LIGHT_PRIMARY = 0xFFFABD00
}
