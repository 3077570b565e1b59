/*
 * The coroutine bodies DampedDragAnimation and its gesture actions launch, and the pieces they reach through value
 * classes (Offset, Velocity, HapticFeedbackType), for the Java callers.
 */
@file:JvmName("DampedDragAnimationJobs")

package com.elsalix.uikit.infra.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Moves the settled value to [value] with the value spring. */
fun animateToValue(animation: DampedDragAnimation, value: Float): suspend CoroutineScope.() -> Unit = {
    animation.valueAnimation.animateTo(value, animation.valueSpring)
}

/** Hands the dragged [value] back to the settled value, then leaves the drag. */
fun stopDrag(animation: DampedDragAnimation, value: Float): suspend CoroutineScope.() -> Unit = {
    animation.valueAnimation.snapTo(value)
    animation.isDragging.value = false
}

/** Follows the drag's relative [velocity], then lets it settle back to rest. */
fun updateVelocity(animation: DampedDragAnimation, velocity: Float): suspend CoroutineScope.() -> Unit = {
    animation.velocityAnimation.animateTo(velocity, animation.settleSpring)
    animation.velocityAnimation.animateTo(0f, animation.resetSpring)
}

/** Grows the thumb while it is held. */
fun press(animation: DampedDragAnimation): suspend CoroutineScope.() -> Unit = {
    launch { animation.pressAnimation.animateTo(1f, animation.pressSpring) }
    launch { animation.scaleXAnimation.animateTo(1.5f, animation.pressSpring) }
    launch { animation.scaleYAnimation.animateTo(1.5f, animation.pressSpring) }
}

/** Brings the thumb back to rest once it is let go. */
fun release(animation: DampedDragAnimation): suspend CoroutineScope.() -> Unit = {
    launch { animation.pressAnimation.animateTo(0f, animation.releaseSpring) }
    launch { animation.scaleXAnimation.animateTo(1f, animation.resetSpring) }
    launch { animation.scaleYAnimation.animateTo(1f, animation.resetSpring) }
    launch { animation.velocityAnimation.animateTo(0f, animation.resetSpring) }
}

/** One gesture of the thumb: down, drags, then cancel or end. */
fun inspectDragGesturesBlock(
    onDown: (PointerInputChange) -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
    onDragCancel: () -> Unit,
    onDragEnd: (PointerInputChange) -> Unit,
): suspend AwaitPointerEventScope.() -> Unit = { inspectDragGestures(onDown, onDrag, onDragCancel, onDragEnd) }

/** Each drag step hands the horizontal amount to the animation's onDrag, then tracks the velocity. */
fun dragStep(animation: DampedDragAnimation): (PointerInputChange, Offset) -> Unit = { _, amount ->
    animation.onDrag.invoke(animation, amount.x)
    animation.updateVelocity()
}

fun addValueSample(tracker: VelocityTracker, timeMillis: Long, value: Float) =
    tracker.addPosition(timeMillis, Offset(value, 0f))

fun horizontalVelocity(tracker: VelocityTracker): Float =
    tracker.calculateVelocity(androidx.compose.ui.unit.Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).x

fun performHaptic(haptics: HapticFeedback, type: Int) = haptics.performHapticFeedback(HapticFeedbackType(type))

fun offsetX(offset: Any): Float = (offset as Offset).x
