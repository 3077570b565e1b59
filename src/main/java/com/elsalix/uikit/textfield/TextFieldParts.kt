/*
 * Kotlin helpers for TextFieldKt.java: the pieces it reaches through value classes (Color, Dp, TextRange,
 * PaddingValues) over plain floats and longs, and the container and inner field its lambdas compose.
 */
@file:JvmName("TextFieldParts")

package com.elsalix.uikit.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsalix.uikit.infra.component.syncLiquidTextField
import kotlinx.coroutines.CoroutineScope

fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun textColor(colors: ColorScheme): Long = colors.onSurface.value.toLong()

fun labelColor(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

fun activeColor(colors: ColorScheme): Long = colors.primary.value.toLong()

fun inactiveColor(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

/** The field's value holding [text] with the caret at its end. */
fun textFieldValueAtEnd(text: String): TextFieldValue = TextFieldValue(text, TextRange(text.length))

/** The effect that hands a new [text] from the caller to the field's value. */
fun textSyncEffect(text: String, state: MutableState<TextFieldValue>): suspend CoroutineScope.() -> Unit =
    { syncLiquidTextField(text, state) }

@Composable
fun animateColorArgb(target: Long, spec: AnimationSpec<Color>, label: String): Long {
    val color by animateColorAsState(Color(target.toULong()), spec, label)
    return color.value.toLong()
}

/** Shrinks to [pressedScale] with a spring while [interactionSource] is pressed. */
@Composable
fun springSquishModifier(interactionSource: InteractionSource, pressedScale: Float): Modifier {
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(if (pressed) pressedScale else 1f, spring(0.5f, 200f), label = "SpringSquish")
    return Modifier.graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
}

/** The field's frame: [shape] filled with the container colour when given, and the indicator line at the bottom. */
@Composable
fun TextFieldContainer(
    modifier: Modifier,
    shape: Shape?,
    indicatorWidth: Float,
    indicatorColor: Long,
    squishModifier: Modifier,
    content: @Composable () -> Unit,
) {
    val container = MaterialTheme.colorScheme.surfaceContainerHighest
    val framed = if (shape != null) modifier.clip(shape).background(container) else modifier
    Box(
        framed.then(squishModifier).drawBehind {
            val line = indicatorWidth.dp.toPx()
            drawRect(Color(indicatorColor.toULong()), Offset(0f, size.height - line), Size(size.width, line))
        }
    ) { content() }
}

/** The editable text, its placeholder while empty, and the caller's decoration around both. */
@Composable
fun TextFieldInner(
    fontSize: Float,
    singleLine: Boolean,
    contentPadding: PaddingValues,
    textColor: Long,
    colors: ColorScheme,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    minLines: Int,
    maxLines: Int,
    textStyle: TextStyle?,
    interactionSource: MutableInteractionSource,
    fieldValue: MutableState<TextFieldValue>,
    focused: MutableState<Boolean>,
    decorationBox: (@Composable (@Composable () -> Unit) -> Unit)?,
    placeholder: String?,
    placeholderColor: Long,
) {
    val style = (textStyle ?: LocalTextStyle.current).merge(
        TextStyle(color = Color(textColor.toULong()), fontSize = fontSize.sp)
    )
    BasicTextField(
        value = fieldValue.value,
        onValueChange = { next ->
            fieldValue.value = next
            if (next.text != value) onValueChange(next.text)
        },
        modifier = Modifier.fillMaxWidth().onFocusChanged { focused.value = it.isFocused },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = style,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.primary),
        decorationBox = { innerField ->
            val field: @Composable () -> Unit = {
                Box(Modifier.padding(contentPadding)) {
                    if (fieldValue.value.text.isEmpty() && !placeholder.isNullOrEmpty()) {
                        Text(placeholder, style = style.copy(color = Color(placeholderColor.toULong())))
                    }
                    innerField()
                }
            }
            if (decorationBox != null) decorationBox(field) else field()
        },
    )
}
