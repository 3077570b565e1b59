/*
 * Pieces of StartupPageContentKt.java that Kotlin writes: library calls over value classes (Dp, Color, TextUnit,
 * IntOffset) with plain floats and longs, and the lambdas its composable remembers.
 */
@file:JvmName("StartupPageParts")

package com.elsalix.zafiro.app.ui.content

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

fun background(colors: ColorScheme): Long = colors.background.value.toLong()

/** A top-to-bottom gradient over packed colours. */
fun gradient(colors: LongArray): Brush = Brush.verticalGradient(colors.map { Color(it.toULong()) })

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

@Composable
fun navigationBarBottom(): Float = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding().value

private fun unpack(packed: Long): TextUnit = when (packed and 0xff00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** A centred title style drawn with [brush]; the sizes are packed TextUnits. */
fun titleStyle(brush: Brush, fontSize: Long, fontWeight: FontWeight, letterSpacing: Long, lineHeight: Long): TextStyle =
    TextStyle(
        brush = brush, fontSize = unpack(fontSize), fontWeight = fontWeight, letterSpacing = unpack(letterSpacing),
        textAlign = TextAlign.Center, lineHeight = unpack(lineHeight),
    )

@Composable
fun primaryButton(text: String, onClick: () -> Unit) = com.elsalix.uikit.infra.component.primaryButton(
    text, onClick, Modifier, true, MaterialTheme.colorScheme.primary.value.toLong(),
    MaterialTheme.colorScheme.onPrimary.value.toLong(), 56f,
)

/** Writes the placed size, in px, into the two holders. */
fun sizeRecorder(width: MutableFloatState, height: MutableFloatState): (LayoutCoordinates) -> Unit = {
    width.floatValue = it.size.width.toFloat()
    height.floatValue = it.size.height.toFloat()
}

/** Writes the placed centre, in px in the parent (the page), into the two holders: the point the pointer flies to. */
fun targetRecorder(x: MutableFloatState, y: MutableFloatState): (LayoutCoordinates) -> Unit = {
    val centre = it.boundsInParent().center
    x.floatValue = centre.x
    y.floatValue = centre.y
}

/** Centres a square of 2 [halfSizePx] on the point (x, y). */
fun cursorOffset(halfSizePx: Int, x: MutableFloatState, y: MutableFloatState): Density.() -> IntOffset = {
    IntOffset(x.floatValue.roundToInt() - halfSizePx, y.floatValue.roundToInt() - halfSizePx)
}

/** Alpha and scale from the animatables; with [angle], the turn from the pointer's resting angle (-3π/4). */
fun layer(
    alpha: Animatable<Float, AnimationVector1D>,
    scale: Animatable<Float, AnimationVector1D>,
    angle: MutableFloatState?,
): GraphicsLayerScope.() -> Unit = {
    this.alpha = alpha.value
    scaleX = scale.value
    scaleY = scale.value
    if (angle != null) rotationZ = Math.toDegrees((angle.floatValue - -2.3561945f).toDouble()).toFloat()
}

/** A soft glow from the top centre, [start] fading to [end]. */
fun glow(start: Long, end: Long): DrawScope.() -> Unit = {
    drawRect(
        Brush.radialGradient(
            listOf(Color(start.toULong()), Color(end.toULong()), Color.Transparent),
            Offset(size.width / 2f, 0f), size.maxDimension * 0.8f,
        )
    )
}
