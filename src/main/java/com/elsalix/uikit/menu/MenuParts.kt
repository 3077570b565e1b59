/*
 * Pieces of MenuSurfaceKt.java that Kotlin writes: the effect that lets a tap outside dismiss the open menu, and
 * the measure policy that places the menu's surface at its anchor.
 */
@file:JvmName("MenuParts")

package com.elsalix.uikit.menu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.infra.PopoverAlignment

/** While the menu is expanded, a tap outside it asks the caller to dismiss it. */
fun expandedEffect(
    expanded: Boolean,
    outsideTap: MutableState<(() -> Unit)?>,
    onDismissRequest: State<() -> Unit>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    if (expanded) outsideTap.value = { onDismissRequest.value() }
    onDispose { outsideTap.value = null }
}

/**
 * Places the menu at [anchor] from the corner [alignment] names, kept inside the screen, with a layer under it that
 * takes taps outside the menu. [progress] runs from 0 (closed) to 1 (open) and scales and fades the surface.
 */
@Suppress("UNCHECKED_CAST")
fun anchoredMenuPolicy(
    anchor: Rect,
    expressive: Boolean,
    progress: Float,
    elevation: Float,
    alignment: PopoverAlignment,
    containerColor: Long,
    size: MutableState<IntSize>,
    outsideTap: MutableState<(() -> Unit)?>,
    modifier: Modifier,
    content: Any,
): SubcomposeMeasureScope.(Constraints) -> MeasureResult = { constraints ->
    val below = alignment == PopoverAlignment.BottomStart || alignment == PopoverAlignment.BottomEnd
    val fromStart = alignment == PopoverAlignment.TopStart || alignment == PopoverAlignment.BottomStart
    val catcher = subcompose("outside") {
        Box(Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures { outsideTap.value?.invoke() } })
    }.map { it.measure(constraints) }
    val menu = subcompose("menu") {
        Surface(
            modifier.graphicsLayer {
                alpha = progress
                scaleX = 0.8f + 0.2f * progress
                scaleY = 0.8f + 0.2f * progress
                transformOrigin = TransformOrigin(if (fromStart) 0f else 1f, if (below) 0f else 1f)
            },
            shape = RoundedCornerShape(if (expressive) 20.dp else 12.dp),
            color = Color(containerColor.toULong()),
            shadowElevation = elevation.dp,
        ) {
            Column(Modifier.width(IntrinsicSize.Max).padding(vertical = 8.dp)) {
                erased<@Composable ColumnScope.() -> Unit>(content)()
            }
        }
    }.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
    val width = menu.maxOfOrNull { it.width } ?: 0
    val height = menu.maxOfOrNull { it.height } ?: 0
    size.value = IntSize(width, height)
    val x = (if (fromStart) anchor.left.toInt() else anchor.right.toInt() - width)
        .coerceIn(0, (constraints.maxWidth - width).coerceAtLeast(0))
    val y = (if (below) anchor.bottom.toInt() else anchor.top.toInt() - height)
        .coerceIn(0, (constraints.maxHeight - height).coerceAtLeast(0))
    layout(constraints.maxWidth, constraints.maxHeight) {
        catcher.forEach { it.place(0, 0) }
        menu.forEach { it.place(x, y) }
    }
}

/** A composable lambda taken as the type it was declared with, without Kotlin's arity check on the cast. */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any?): T = value as T

fun containerColorOf(colors: androidx.compose.material3.ColorScheme): Long = colors.surfaceContainer.value.toLong()

fun zeroSize(): Any = IntSize.Zero
