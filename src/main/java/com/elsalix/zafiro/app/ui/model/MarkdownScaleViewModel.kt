/*
 * Controls a markdown text-scale slider. scale follows every change at once, while previewScale
 * changes at most about once per debounce window, and Commit saves the final value to
 * SettingsRepository. lastChangeTime, scaleJob and pendingScale are throttle state shared by the
 * intent handler and the delayed coroutine. Every value is clamped to the range 0.6 to 1.4.
 */
package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.MarkdownScaleIntent
import unnamed.MarkdownScaleState

class MarkdownScaleViewModel :
    ComposeMviViewModel<
            MarkdownScaleIntent,
            MarkdownScaleState,
            MarkdownScaleEffect
            >() {

    override fun initialState(): MarkdownScaleState {
        // initialState is not a suspend function, so it reads the flow's current value; Load later
        // reads the stored value through get().
        val scale = SettingsRepository.markdownScale.flow.value.coerceIn(0.6f, 1.4f)
        return MarkdownScaleState(scale = scale, previewScale = scale)
    }

    val debounceMs = 80L
    var lastChangeTime = 0L
    var scaleJob: Job? = null
    var pendingScale: Float? = null

    override suspend fun handleIntent(intent: MarkdownScaleIntent) {
        when (intent) {
            MarkdownScaleIntent.Load -> loadScale()

            is MarkdownScaleIntent.ScaleChanged -> {
                val scale = intent.scale.coerceIn(0.6f, 1.4f)
                stateFlow.update { it.copy(scale = scale) }
                pendingScale = scale
                val now = System.currentTimeMillis()
                val elapsed = now - lastChangeTime
                // Example: a change at 1000 ms is applied at once. A change at 1050 ms has elapsed
                // 50, so a timer waits 30 ms and applies the latest pending value at about 1080.
                // The first change always applies at once, because lastChangeTime starts at 0.
                if (elapsed >= debounceMs) {
                    scaleJob?.cancel()
                    scaleJob = null
                    lastChangeTime = now
                    stateFlow.update { it.copy(previewScale = scale) }
                    pendingScale = null
                } else if (scaleJob == null) {
                    scaleJob = viewModelScope.launch {
                        delay(debounceMs - elapsed)
                        // Stops when pendingScale was already cleared by an immediate update or by
                        // Commit.
                        val s = pendingScale ?: return@launch
                        lastChangeTime = System.currentTimeMillis()
                        scaleJob = null
                        pendingScale = null
                        stateFlow.update { it.copy(previewScale = s, scale = s) }
                    }
                }
            }

            MarkdownScaleIntent.Commit -> {
                // The pending preview is dropped because scale already holds the latest slider
                // value.
                scaleJob?.cancel()
                scaleJob = null
                pendingScale = null
                val s = stateFlow.value.scale.coerceIn(0.6f, 1.4f)
                lastChangeTime = System.currentTimeMillis()
                stateFlow.update { it.copy(scale = s, previewScale = s) }
                SettingsRepository.markdownScale.set(s)
            }
        }
    }

    suspend fun loadScale() {
        val raw = SettingsRepository.markdownScale.get()
        val scale = raw.coerceIn(0.6f, 1.4f)
        // Replaces the whole state, so scale and previewScale both show the stored value.
        stateFlow.update { MarkdownScaleState(scale = scale, previewScale = scale) }
    }
}
