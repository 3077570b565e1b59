/*
 * Kotlin helpers for ZafiroChatComposerKt.java: the pieces it reaches through value classes (Dp, Color,
 * TextRange), the node Updater, Kotlin-only composables and the backdrop library, over plain floats and longs.
 */
@file:JvmName("ZafiroChatComposerParts")

package com.elsalix.zafiro.app.ui.home.composer

import androidx.compose.animation.core.Spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import com.elsalix.zafiro.R
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.highlight.Highlight
import com.kyant.backdrop.shadow.InnerShadow
import com.kyant.backdrop.shadow.Shadow

fun <T, V> setNode(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> reconcileNode(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** The field's value holding [text] with the caret at [caret]. */
fun fieldValue(text: String, caret: Int): TextFieldValue = TextFieldValue(text, TextRange(caret, caret))

/** Closes the keyed group of a `when` with no matching branch and gives the error to throw. */
fun noWhenBranch(composer: Composer, key: Int): NoWhenBranchMatchedException {
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
}

fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

fun minHeight(modifier: Modifier, min: Float): Modifier = modifier.heightIn(min = min.dp)

fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun colorValue(color: Any?): Long = (color as Color).value.toLong()

fun surface(colors: ColorScheme): Long = colors.surface.value.toLong()

fun onSurface(colors: ColorScheme): Long = colors.onSurface.value.toLong()

fun onSurfaceVariant(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()

fun scrim(colors: ColorScheme): Long = colors.scrim.value.toLong()

fun textColorStyle(color: Long): TextStyle = TextStyle(color = Color(color.toULong()))

fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** The screen's own layer backdrop, where the screen provides none. */
@Composable
fun rememberComposerBackdrop(): Any = rememberLayerBackdrop()

/** Shrinks to [pressedScale] with a spring while [interactionSource] is pressed. */
@Composable
fun springSquishModifier(interactionSource: MutableInteractionSource, pressedScale: Float, stiffness: Float = Spring.StiffnessMedium): Modifier {
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(if (pressed) pressedScale else 1f, spring(stiffness = stiffness), label = "squish")
    return Modifier.graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
}

/** The Material container of the input bar. */
@Composable
fun composerSurface(modifier: Modifier, shape: Shape, color: Long, content: @Composable () -> Unit) =
    Surface(modifier, shape, Color(color.toULong()), content = content)

/** The liquid-glass container of the input bar, drawn over [backdrop]. */
@Suppress("UNCHECKED_CAST")
fun drawBackdrop(
    modifier: Modifier,
    backdrop: Any,
    shape: () -> Shape,
    effects: Any,
    highlight: Any?,
    shadow: Any?,
    innerShadow: Any?,
    layerBlock: Any?,
    exportedBackdrop: Any?,
    onDrawSurface: Any?,
): Modifier = modifier.drawBackdrop(
    backdrop as Backdrop,
    shape,
    effects as BackdropEffectScope.() -> Unit,
    highlight = (highlight as (() -> Highlight?)?) ?: { Highlight.Default },
    shadow = (shadow as (() -> Shadow?)?) ?: { Shadow.Default },
    innerShadow = (innerShadow as (() -> InnerShadow?)?) ?: { null },
    layerBlock = layerBlock as (GraphicsLayerScope.() -> Unit)?,
    onDrawSurface = (onDrawSurface as (DrawScope.() -> Unit)?) ?: {},
)

/** The input field: [maxLines] lines at most, [onTextLayout] told of each layout. */
@Composable
fun composerTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit,
    cursorBrush: SolidColor,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) = BasicTextField(
    value, onValueChange, modifier, textStyle = textStyle, maxLines = maxLines, onTextLayout = onTextLayout,
    cursorBrush = cursorBrush, decorationBox = decorationBox,
)

/** The glass style the liquid container's effects, highlight and shadow are built from: the subtitle glass. */
fun glassStyle(): Any = "subtitle"

/** The glass container's tint: a translucent surface, thinner on a dark theme. */
fun glassTint(isDark: Boolean, colors: ColorScheme): Long =
    colors.surface.copy(alpha = if (isDark) 0.2f else 0.4f).value.toLong()

fun paddingVertical(modifier: Modifier, top: Float, bottom: Float): Modifier = modifier.padding(top = top.dp, bottom = bottom.dp)

/** The gap beside the collapsed bar's leading button (13) and before its actions (14). */
fun slotPadding(slot: Int): Modifier = if (slot == 13) Modifier.padding(end = 4.dp) else Modifier.padding(start = 4.dp)

/** Records the field box's laid-out height in [state]. */
fun heightTracker(state: MutableIntState): (IntSize) -> Unit = { size -> state.intValue = size.height }

/** The empty field's placeholder: one line in [color]. */
@Composable
fun placeholderText(text: String, color: Long, style: TextStyle) =
    Text(text, color = Color(color.toULong()), maxLines = 1, overflow = TextOverflow.Ellipsis, style = style)

/** The attachment button at the bar's start; without [onAddAttachment] there is none. */
@Composable
fun leadingButton(onAddAttachment: (() -> Unit)?, modifier: Modifier = Modifier) {
    if (onAddAttachment == null) return
    IconButton(onClick = onAddAttachment, modifier = modifier.size(36.dp)) {
        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.ui_home_attach))
    }
}

/** The bar's trailing action: send, or stop while a turn runs. */
@Composable
fun actions(isGenerating: Boolean, maxHeightDp: Float?, onSend: () -> Unit, onCancel: () -> Unit, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    if (isGenerating) {
        IconButton(onClick = onCancel, modifier = modifier.size(36.dp)) {
            val label = stringResource(R.string.ui_home_stop)
            Box(
                Modifier.size(12.dp).background(colors.onSurface, RoundedCornerShape(2.dp))
                    .semantics { contentDescription = label }
            )
        }
    } else {
        IconButton(
            onClick = onSend,
            modifier = modifier.size(36.dp),
            colors = IconButtonDefaults.iconButtonColors(containerColor = colors.primary, contentColor = colors.onPrimary),
        ) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.ui_home_send), Modifier.size(18.dp))
        }
    }
}
