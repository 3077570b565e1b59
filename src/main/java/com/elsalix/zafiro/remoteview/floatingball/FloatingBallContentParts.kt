@file:JvmName("FloatingBallContentParts")

package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.Easings
import unnamed.EmptyPreviewTransition
import unnamed.PreviewTransition
import unnamed.TextPreviewTransition
import unnamed.TitlePreviewTransition

// The floating ball card's calls into Compose over plain values (dp floats, packed colours), for the compiled-form
// FloatingBallContent, which cannot call the value-class overloads.

fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()

fun surface(colors: ColorScheme): Long = colors.surface.value.toLong()

fun onSurface(colors: ColorScheme): Long = colors.onSurface.value.toLong()

fun labelStyle(typography: Typography): TextStyle = typography.labelLarge

fun bodyStyle(typography: Typography): TextStyle = typography.bodyMedium

fun headerStyle(typography: Typography): TextStyle = typography.titleMedium

fun captionStyle(typography: Typography): TextStyle = typography.labelSmall

/** The style with the given weight (null: its own) and line height in sp; the other slots are not used by callers. */
@Suppress("UNUSED_PARAMETER")
fun copyStyle(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    letterSpacing: Long, baselineShift: Long, lineHeightSp: Int, textDecoration: Any?, mask: Int,
): TextStyle = style.copy(fontWeight = fontWeight ?: style.fontWeight, lineHeight = lineHeightSp.sp)

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** Clickable through [interactionSource]; bit 4 of [mask] (the compiled call's default for enabled) leaves it on. */
fun clickable(
    modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, onClick: () -> Unit, mask: Int,
): Modifier = modifier.clickable(interactionSource, indication, enabled || mask and 4 != 0, onClickLabel, null, onClick)

@Suppress("UNUSED_PARAMETER")
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, onClick = onClick)

fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

/** Remembers [value] in the composer's current slot and returns it. */
fun remember(composer: Composer, value: Any): Any {
    composer.updateRememberedValue(value)
    return value
}

/** A string resource read in its own replace group. */
@Composable
@NonRestartableComposable
fun stringInGroup(key: Int, resId: Int): String {
    currentComposer.startReplaceGroup(key)
    val text = stringResource(resId)
    currentComposer.endReplaceGroup()
    return text
}

fun vectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
    ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

fun black(): Long = Color.Black.value.toLong()

fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))

fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, brush: Brush) {
    builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = brush)
}

/** The card's icons, built once. */
@JvmField var pauseIcon: ImageVector? = null

@JvmField var autoAwesomeIcon: ImageVector? = null

fun noAction(): () -> Unit = {}

fun opaque(): GraphicsLayerScope.() -> Unit = { alpha = 1f }

/** The preview slides up and fades in while the old one slides up and out, both 280 ms. */
fun previewTransitionSpec(): AnimatedContentTransitionScope<PreviewTransition>.() -> ContentTransform = {
    val spec = tween<androidx.compose.ui.unit.IntOffset>(280, easing = Easings.standardEasing)
    val fade = tween<Float>(280, easing = Easings.standardEasing)
    (slideInVertically(spec) { it } + fadeIn(fade)) togetherWith (slideOutVertically(spec) { -it } + fadeOut(fade)) using
        SizeTransform(clip = true)
}

/** The slide runs when the key changes: a hint's counter (a new text, not a grown one), a title, or none. */
fun previewContentKey(): (PreviewTransition) -> Any? = { transition ->
    when (transition) {
        is TextPreviewTransition -> transition.counter
        is TitlePreviewTransition -> transition.title
        is EmptyPreviewTransition -> transition
    }
}
