/*
 * Pieces of SettingCardItemKt.java and SettingHeaderMeasurePolicy.java that Kotlin writes: library calls over value
 * classes (Dp, Color, Constraints, TextUnit) with plain floats and longs, the header's placement and the effects.
 */
@file:JvmName("SettingCardParts")

package com.elsalix.uikit.infra.component.settings.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/** A MeasurePolicy whose measure Java writes, with the constraints as a boxed Constraints. */
abstract class PackedMeasurePolicy : MeasurePolicy {
    abstract fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Any): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, constraints as Any)
}

fun maxWidth(constraints: Any): Int = (constraints as Constraints).maxWidth

fun maxHeight(constraints: Any): Int = (constraints as Constraints).maxHeight

/** The constraints with both minimums at zero. */
fun loosen(constraints: Any): Any = (constraints as Constraints).copy(minWidth = 0, minHeight = 0)

fun constraintsOf(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Any =
    Constraints(minWidth, maxWidth, minHeight, maxHeight)

fun measure(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)

fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/**
 * Places the four header slots: leading at the start, the titles after it, the action at the end and the preview
 * before it, each centred in the row's [height].
 */
fun headerPlacement(
    leadingWidth: Int,
    height: Int,
    leading: Placeable,
    leadingGap: Int,
    center: Placeable,
    actionWidth: Int,
    maxWidth: Int,
    action: Placeable,
    previewWidth: Int,
    previewGap: Int,
    preview: Placeable,
): Placeable.PlacementScope.() -> Unit = {
    leading.placeRelative(0, (height - leading.height) / 2)
    center.placeRelative(leadingWidth + leadingGap, (height - center.height) / 2)
    action.placeRelative(maxWidth - actionWidth, (height - action.height) / 2)
    preview.placeRelative(maxWidth - actionWidth - previewGap - previewWidth, (height - preview.height) / 2)
}

fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun colorValue(color: Color): Long = color.value.toLong()

fun onSurface(colors: ColorScheme): Long = colors.onSurface.value.toLong()

fun onSurfaceVariant(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()

fun surfaceContainerHighest(colors: ColorScheme): Long = colors.surfaceContainerHighest.value.toLong()

fun surfaceContainerLow(colors: ColorScheme): Long = colors.surfaceContainerLow.value.toLong()

/** [style] at [fontSize] sp, with [lineHeight] sp unless NaN, in the emphasized weight when [emphasized]. */
fun styleWith(style: TextStyle, fontSize: Float, lineHeight: Float, emphasized: Boolean): TextStyle = style.copy(
    fontSize = fontSize.sp,
    lineHeight = if (lineHeight.isNaN()) TextUnit.Unspecified else lineHeight.sp,
    fontWeight = if (emphasized) FontWeight.Medium else style.fontWeight,
)

/** One or more lines of a card's text, ellipsized after [maxLines]; [alignEnd] aligns it to the end. */
@Composable
fun cardText(text: String, modifier: Modifier, color: Long, style: TextStyle, maxLines: Int, alignEnd: Boolean) {
    Text(
        text, modifier, color = Color(color.toULong()), style = style, maxLines = maxLines,
        overflow = TextOverflow.Ellipsis, textAlign = if (alignEnd) TextAlign.End else TextAlign.Unspecified,
    )
}

@Composable
fun vectorIcon(vector: ImageVector, modifier: Modifier, tint: Long) {
    Icon(vector, null, modifier, Color(tint.toULong()))
}

@Composable
fun painterIcon(painter: Painter, modifier: Modifier, tint: Long) {
    Icon(painter, null, modifier, Color(tint.toULong()))
}

/** The card's switch: the liquid toggle in the liquid-glass style, Material 3's switch otherwise. */
@Composable
fun cardSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, enabled: Boolean) {
    if (com.elsalix.uikit.base.LocalThemeStyle.current == com.elsalix.uikit.base.ThemeStyle.LiquidGlass) {
        com.elsalix.uikit.infra.component.SettingsComponentsKt.LiquidToggle(
            checked, onCheckedChange, Modifier, enabled, currentComposer, 0,
        )
    } else {
        androidx.compose.material3.Switch(checked, onCheckedChange, enabled = enabled)
    }
}

fun chevronIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

fun selectedIcon(): ImageVector = Icons.Filled.CheckCircle

fun unselectedIcon(): ImageVector = Icons.Filled.RadioButtonUnchecked

fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

/** Turns what it draws by [degrees]. */
fun rotationLayer(degrees: Float): GraphicsLayerScope.() -> Unit = { rotationZ = degrees }

/** Writes the window bounds of what it is set on into [bounds]. */
fun boundsWriter(bounds: MutableState<Rect?>): (LayoutCoordinates) -> Unit = { bounds.value = it.boundsInWindow() }

/** The header's bounds effect: reports them through [onBounds] whenever they or the control change. */
fun headerBoundsEffect(
    onBounds: ((Rect?) -> Unit)?,
    control: TrailingControl,
    density: Density,
    previewBounds: MutableState<Rect?>,
    actionBounds: MutableState<Rect?>,
    rowBounds: MutableState<Rect?>,
): suspend CoroutineScope.() -> Unit = {
    settleHeaderBounds(onBounds, control, density, previewBounds, actionBounds, rowBounds)
}

private val StandardEasing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

/** The card's body, shown while [expanded] with the 320 ms expand and fade the chevron turns with. */
@Composable
fun animatedBody(expanded: Boolean, content: ExpandContent, enabled: Boolean) {
    AnimatedVisibility(
        expanded,
        enter = expandVertically(tween(320, easing = StandardEasing)) + fadeIn(tween(320, easing = StandardEasing)),
        exit = shrinkVertically(tween(320, easing = StandardEasing)) + fadeOut(tween(320, easing = StandardEasing)),
    ) { SettingCardItemKt.SettingExpandedContent(content, enabled, currentComposer, 0) }
}

/** The card's header row (the block of a composable lambda over RowScope); the bounds it reports go to [bounds], where the card reads its secondary click area. */
fun headerContent(
    leading: LeadingContent,
    title: String,
    subtitle: String?,
    control: TrailingControl,
    enabled: Boolean,
    headerClick: (() -> Unit)?,
    rotation: State<Float>,
    bounds: MutableState<Rect?>,
): (Any?, Composer, Int) -> Unit = { _, composer, _ ->
    SettingCardItemKt.SettingHeaderRowLayout(
        leading, title, subtitle, control, rotation.value, enabled, null, null, headerClick,
        { rect: Rect? -> bounds.value = rect }, Modifier, composer, 0, 0,
    )
}

/** A composable lambda (composer, changed) run by Java code that holds it as a plain function. */
@Suppress("UNCHECKED_CAST")
fun <T> erased(value: Any?): T = value as T
