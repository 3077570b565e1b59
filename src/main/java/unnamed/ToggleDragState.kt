/*
 * The liquid toggle's gesture states (SettingsComponentsKt.LiquidToggle): what the thumb shows while it is idle,
 * pressed, dragged and released, and the step that moves between them.
 */
package unnamed

/** Where the toggle's gesture stands; [checked] is the side the thumb shows. */
sealed class ToggleDragState {
    abstract val checked: Boolean
}

data class ToggleIdleState(override val checked: Boolean) : ToggleDragState()

data class TogglePressedState(override val checked: Boolean) : ToggleDragState()

/** Dragged to [fraction] of the track (0 off, 1 on). */
data class ToggleDraggingState(override val checked: Boolean, val fraction: Float) : ToggleDragState()

data class ToggleReleasedState(override val checked: Boolean) : ToggleDragState()

/** What the gesture and the effects share: the caller's last checked value and the thumb's drag fraction. */
class ToggleStateRef {
    @JvmField var checked: Boolean = false
    @JvmField var state: ToggleDragState = ToggleIdleState(false)
    @JvmField var fraction: Float = 0f
}

/** One step: the next state, whether it ticks, and the checked value it reports (null: none). */
class ToggleUpdate(
    @JvmField val nextState: ToggleDragState,
    @JvmField val haptic: Boolean,
    @JvmField val checked: Boolean?,
)
