/*
 * Draws a round 50 dp icon button that gives haptic feedback on tap and can turn its icon through
 * two full turns. The spin runs when the icon argument changes, or on click when spin is set. Both
 * paths call animateSpin, which drives the rotation read in the icon's graphics layer.
 * floatingBall is a preset that uses a fixed description and an 18 dp icon.
 */
package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * All 720 degrees take 550 ms, and this curve starts fast and settles slowly.
 */
private val spinSpec: TweenSpec<Float> =
    tween(durationMillis = 550, easing = CubicBezierEasing(0.1f, 0.1f, 0.25f, 1f))

@Composable
fun FloatingBallActionButton(
    icon: ImageVector,
    onAction: () -> Unit,
    modifier: Modifier,
    contentDescription: String?,
    background: Color,
    contentColor: Color,
    iconSize: Dp = 20.dp,
    enabled: Boolean = true,
    spin: Boolean = false
) {
    // Kept apart from icon so a new icon appears only once the spin passes its first full turn.
    var displayedIcon by remember { mutableStateOf(icon) }
    // The 0.01 is the visibility threshold: how near the target the value must be to count as
    // finished.
    val rotation = remember { Animatable(0f, 0.01f) }
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()

    // A new icon cancels this effect's running spin and restarts it. On first composition both
    // icons are equal, so nothing spins.
    LaunchedEffect(icon) {
        if (displayedIcon != icon) {
            // Swap to the new icon halfway through the spin.
            animateSpin(rotation) { angle ->
                if (angle >= 360f) displayedIcon = icon
            }
        }
    }

    Box(
        modifier = modifier
            .size(50.dp)
            .clip(CircleShape)
            .background(background, CircleShape)
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    if (spin) {
                        // Launched, not awaited, so onAction below runs as the spin starts rather
                        // than after it.
                        scope.launch {
                            animateSpin(rotation) {}
                        }
                    }
                    onAction()
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = displayedIcon,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(iconSize)
                .graphicsLayer { rotationZ = rotation.value },
            tint = contentColor
        )
    }
}

@Composable
fun floatingBall(
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    background: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.72f)
) {
    // spin keeps its default of false, so a tap here only gives haptics and calls onAction.
    FloatingBallActionButton(
        icon = floatingBallIcon(),
        onAction = onAction,
        modifier = modifier,
        contentDescription = "Floating Ball",
        background = background,
        contentColor = contentColor,
        iconSize = 18.dp
    )
}

internal suspend fun animateSpin(
    rotation: Animatable<Float, AnimationVector1D>,
    onUpdate: ((Float) -> Unit)?,
) {
    // A spin that starts while another is partway through begins again from 0 degrees.
    rotation.snapTo(0f)
    rotation.animateTo(
        targetValue = 720f,
        animationSpec = spinSpec,
        block = { onUpdate?.invoke(value) },
    )
    // At 720 degrees the icon looks the same as at 0, so this reset causes no visible jump.
    rotation.snapTo(0f)
}
