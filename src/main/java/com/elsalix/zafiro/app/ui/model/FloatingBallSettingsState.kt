package com.elsalix.zafiro.app.ui.model

data class FloatingBallSettingsState(
    @JvmField val enabled: Boolean,
    @JvmField val autoExpand: Boolean,
    @JvmField val opacity: Int,
    @JvmField val submergedOffset: Int,
    @JvmField val loading: Boolean,
)

/**
 * SetOpacity and SetOffset are the sliders' live values; SaveOpacity and SaveOffset
 * are their released values, which are saved.
 */
sealed interface FloatingBallSettingsIntent {
    object Load : FloatingBallSettingsIntent
    class ToggleEnabled(@JvmField val enabled: Boolean) : FloatingBallSettingsIntent
    class SetOverlayGranted(@JvmField val granted: Boolean) : FloatingBallSettingsIntent
    class SetOpacity(@JvmField val value: Int) : FloatingBallSettingsIntent
    class SaveOpacity(@JvmField val value: Int) : FloatingBallSettingsIntent
    class SetOffset(@JvmField val value: Int) : FloatingBallSettingsIntent
    class SaveOffset(@JvmField val value: Int) : FloatingBallSettingsIntent
}
