package com.elsalix.uikit.infra.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

/** The cards the settings rows are drawn in. */
object Cards {
    /**
     * A card that takes taps: a tap inside [secondaryBounds] (window coordinates) runs [onSecondaryClick], any other
     * tap [onClick], a long press [onLongClick]. Disabled, it takes none. Its colour follows [containerColor] (the
     * theme's low container colour when null) over [animationDurationMillis].
     */
    @JvmStatic
    @Composable
    fun ClickableCard(
        modifier: Modifier,
        enabled: Boolean,
        elevation: Float,
        contentPadding: PaddingValues,
        containerColor: Long?,
        border: BorderStroke?,
        animationDurationMillis: Int,
        shape: Shape,
        onClick: (() -> Unit)?,
        onLongClick: (() -> Unit)?,
        onSecondaryClick: (() -> Unit)?,
        secondaryBounds: Rect?,
        content: Function2<Any?, Any?, Any?>,
    ) {
        val coordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
        val click by rememberUpdatedState(onClick)
        val longClick by rememberUpdatedState(onLongClick)
        val secondaryClick by rememberUpdatedState(onSecondaryClick)
        val bounds by rememberUpdatedState(secondaryBounds)
        val color by animateColorAsState(
            containerColor?.let { Color(it.toULong()) } ?: MaterialTheme.colorScheme.surfaceContainerLow,
            tween(animationDurationMillis),
            label = "clickableCardColor",
        )
        @Suppress("UNCHECKED_CAST")
        val body = content as (@Composable () -> Unit)
        Surface(
            modifier.fillMaxWidth()
                .onGloballyPositioned { coordinates.value = it }
                .pointerInput(enabled) {
                    if (!enabled) return@pointerInput
                    detectTapGestures(
                        onLongPress = { longClick?.invoke() },
                        onTap = { offset ->
                            val inWindow = coordinates.value?.localToWindow(offset)
                            val secondary = secondaryClick
                            val area = bounds
                            if (secondary != null && area != null && inWindow != null && area.contains(inWindow)) {
                                secondary()
                            } else {
                                click?.invoke()
                            }
                        },
                    )
                },
            shape = shape,
            color = color,
            tonalElevation = elevation.dp,
            border = border,
        ) {
            Box(Modifier.padding(contentPadding)) { body() }
        }
    }
}
