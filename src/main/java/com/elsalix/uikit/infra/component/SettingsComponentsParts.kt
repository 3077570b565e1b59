/*
 * Pieces of SettingsComponentsKt.java that Kotlin writes: library calls over value classes (Dp, Color, TextUnit)
 * with plain floats and longs, and the lambdas and effects its composables remember.
 */
@file:JvmName("SettingsComponentsParts")

package com.elsalix.uikit.infra.component

import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.infra.component.settings.item.erased
import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.highlight.Highlight
import com.kyant.backdrop.shadow.Shadow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.FocusedFieldHolder
import unnamed.LiquidTextFieldStyle
import unnamed.LocalFocusedFieldHolder

/** Compose's packed value of Color.Transparent and of Color.Unspecified. */
const val TRANSPARENT = 0L
const val UNSPECIFIED = 16L

fun onPrimary(colors: ColorScheme): Long = colors.onPrimary.value.toLong()
fun onSurface(colors: ColorScheme): Long = colors.onSurface.value.toLong()
fun onSurfaceVariant(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()
fun primaryContainer(colors: ColorScheme): Long = colors.primaryContainer.value.toLong()
fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()
fun surfaceContainerHigh(colors: ColorScheme): Long = colors.surfaceContainerHigh.value.toLong()
fun surfaceContainerLow(colors: ColorScheme): Long = colors.surfaceContainerLow.value.toLong()
fun surfaceVariant(colors: ColorScheme): Long = colors.surfaceVariant.value.toLong()
fun surface(colors: ColorScheme): Long = colors.surface.value.toLong()

@Composable
fun rememberBackdrop(): Any = rememberLayerBackdrop()

@Composable
fun rememberOffscreenLayer(): GraphicsLayer =
    rememberGraphicsLayer().apply { compositingStrategy = CompositingStrategy.Offscreen }

/** [target] followed over [durationMillis] (the default spring when 0). */
@Composable
fun animateColor(target: Long, durationMillis: Int, label: String): Long {
    val spec = if (durationMillis > 0) tween<Color>(durationMillis) else androidx.compose.animation.core.spring()
    return animateColorAsState(Color(target.toULong()), spec, label = label).value.value.toLong()
}

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun heightIn(modifier: Modifier, minHeight: Float): Modifier = modifier.heightIn(min = minHeight.dp)

fun dpToPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

fun textFieldValueAtEnd(text: String): TextFieldValue = TextFieldValue(text, TextRange(text.length))

/** Puts a new [text] from the caller into the field, the caret at its end. */
fun textSyncEffect(text: String, state: MutableState<TextFieldValue>): suspend CoroutineScope.() -> Unit =
    { syncLiquidTextField(text, state) }

/** Records the focus, and selects the whole text when the field gains it and [selectOnFocus]. */
fun focusSelect(
    selectOnFocus: Boolean,
    focused: MutableState<Boolean>,
    editor: MutableState<TextFieldValue>,
): (FocusState) -> Unit = { focus ->
    val gained = focus.isFocused && !focused.value
    focused.value = focus.isFocused
    if (gained && selectOnFocus) editor.value = editor.value.copy(selection = TextRange(0, editor.value.text.length))
}

/** Takes the field's edits, and tells the caller when its text changed. */
fun editorChange(
    value: String,
    onValueChange: (String) -> Unit,
    editor: MutableState<TextFieldValue>,
): (TextFieldValue) -> Unit = { next ->
    editor.value = next
    if (next.text != value) onValueChange(next.text)
}

fun withColor(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))

@Suppress("UNUSED_PARAMETER")
fun fieldEffects(style: LiquidTextFieldStyle, dark: Boolean): BackdropEffectScope.() -> Unit = {
    blur(8.dp.toPx())
    lens(12.dp.toPx(), 16.dp.toPx())
}

@Suppress("UNUSED_PARAMETER")
fun fieldHighlight(style: LiquidTextFieldStyle, dark: Boolean): () -> Highlight? =
    { if (dark) Highlight.Default.copy(alpha = 0.5f) else Highlight.Default }

@Suppress("UNUSED_PARAMETER")
fun fieldShadow(style: LiquidTextFieldStyle, dark: Boolean): () -> Shadow? = { Shadow.Default }

/** The field's surface: its container colour, and the glow over it when enabled. */
fun fieldSurface(glowColor: Long, containerColor: Long, enabled: Boolean): DrawScope.() -> Unit = {
    drawRect(Color(containerColor.toULong()))
    if (enabled) drawRect(Color(glowColor.toULong()))
}

@Suppress("UNCHECKED_CAST")
fun drawBackdrop(
    modifier: Modifier,
    backdrop: Any,
    shape: () -> Shape,
    effects: Any,
    highlight: Any?,
    shadow: Any?,
    layerBlock: Any?,
    onDrawBackdrop: Any?,
    onDrawSurface: Any?,
): Modifier = modifier.drawBackdrop(
    backdrop as Backdrop,
    shape,
    effects as BackdropEffectScope.() -> Unit,
    highlight = (highlight as (() -> Highlight?)?) ?: { Highlight.Default },
    shadow = (shadow as (() -> Shadow?)?) ?: { Shadow.Default },
    layerBlock = layerBlock as (GraphicsLayerScope.() -> Unit)?,
    onDrawBackdrop = (onDrawBackdrop as (DrawScope.(DrawScope.() -> Unit) -> Unit)?) ?: { it() },
    onDrawSurface = onDrawSurface as (DrawScope.() -> Unit)?,
)

/**
 * The field's decoration: the placeholder while the text is empty, the field, and the trailing content after it,
 * aligned by [verticalAlignment].
 */
fun fieldDecoration(
    verticalAlignment: androidx.compose.ui.Alignment.Vertical,
    trailingColor: Long,
    singleLine: Boolean,
    trailingContent: Any?,
    placeholder: String,
    placeholderColor: Long,
    editor: MutableState<TextFieldValue>,
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    @Suppress("UNCHECKED_CAST")
    val trailing = erased<(@Composable RowScope.() -> Unit)?>(trailingContent)
    Row(verticalAlignment = if (singleLine) Alignment.CenterVertically else verticalAlignment) {
        Box(Modifier.weight(1f)) {
            if (editor.value.text.isEmpty()) {
                Text(placeholder, color = Color(placeholderColor.toULong()), style = MaterialTheme.typography.bodyLarge)
            }
            innerTextField()
        }
        if (trailing != null) {
            CompositionLocalProvider(
                androidx.compose.material3.LocalContentColor provides Color(trailingColor.toULong()),
            ) { trailing() }
        }
    }
}

/** Moves focus into the field when the item opens while enabled. */
fun focusOnExpand(expanded: Boolean, enabled: Boolean, focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit =
    {
        if (expanded && enabled) {
            kotlinx.coroutines.delay(50)
            runCatching { focusRequester.requestFocus() }
        }
    }

/** Claims the form's holder for the open item's field, so the form keeps it above the keyboard. */
fun requestScrollIntoView(
    holder: FocusedFieldHolder?,
    expanded: Boolean,
    token: Any,
    focused: MutableState<Boolean>,
    bounds: MutableState<Rect?>,
): suspend CoroutineScope.() -> Unit = { syncExpandableTextValue(holder, expanded, token, focused, bounds) }

/** The open item's body (the block of a composable lambda over ColumnScope): its field, then the caller's footer. */
fun expandableTextContent(
    footer: Any?,
    hasAction: Boolean,
    onActionClick: (() -> Unit)?,
    actionLabel: String?,
    actionDescription: String?,
    minHeight: Float,
    focusRequester: FocusRequester,
    text: String,
    onTextChange: (String) -> Unit,
    placeholder: String,
    actionEnabled: Boolean,
    enabled: Boolean,
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
    focused: MutableState<Boolean>,
    bounds: MutableState<Rect?>,
): (Any?, Composer, Int) -> Unit = { _, composer, _ ->
    SettingsComponentsKt.SettingItemContent(
        hasAction, onActionClick, actionLabel, actionDescription, minHeight, focusRequester, text, onTextChange,
        placeholder, actionEnabled, enabled, singleLine, minLines, maxLines, focused, bounds, Modifier.fillMaxWidth(),
        composer,
    )
    erased<Function2<Composer, Int, Any?>?>(footer)?.invoke(composer, 0)
}

fun focusWriter(focused: MutableState<Boolean>): (FocusState) -> Unit = { focused.value = it.isFocused }

fun boundsWriter(bounds: MutableState<Rect?>): (LayoutCoordinates) -> Unit = { bounds.value = it.boundsInWindow() }

fun offsetState(): MutableState<Offset> = mutableStateOf(Offset.Zero)

fun positionWriter(position: MutableState<Offset>): (LayoutCoordinates) -> Unit =
    { position.value = it.positionInWindow() }

@Composable
fun rememberOverscroll(): LiquidOverscrollController {
    val scope = rememberCoroutineScope()
    return remember(scope) { LiquidOverscrollController(scope) }
}

/** Scrolls the form back to its top. */
fun scrollToTop(scroll: ScrollState, overscroll: LiquidOverscrollController): () -> Unit = {
    overscroll.coroutineScope.launch { scroll.animateScrollTo(0) }
}

/** The keyboard's height in px. */
@Composable
fun imeBottom(): Int = WindowInsets.ime.getBottom(LocalDensity.current)

/** Keeps the form's focused field above the keyboard (scrollFocusedIntoView). */
fun scrollFocusedEffect(
    target: Any?,
    holder: FocusedFieldHolder,
    margin: Float,
    view: View,
    scroll: ScrollState,
    imeBottom: State<Int>,
): suspend CoroutineScope.() -> Unit = { scrollFocusedIntoView(target, holder, margin, view, scroll, imeBottom) }

fun tapHandler(onTap: () -> Unit): PointerInputEventHandler = PointerInputEventHandler {
    detectTapGestures(onTap = { onTap() })
}

/**
 * The form's scrolling column: below the status bar, its title and subtitle, then the caller's content, with room
 * at the bottom for the buttons; the content finds the form's [holder] through LocalFocusedFieldHolder.
 */
@Composable
fun formColumn(
    scroll: ScrollState,
    overscroll: LiquidOverscrollController,
    modifier: Modifier,
    contentPadding: PaddingValues,
    bottomPadding: Float,
    tapModifier: Modifier,
    topPadding: Float,
    title: String?,
    holder: FocusedFieldHolder,
    subtitle: String?,
    content: Any,
) {
    @Suppress("UNCHECKED_CAST")
    val body = erased<@Composable ColumnScope.() -> Unit>(content)
    Column(
        modifier.nestedScroll(overscroll.nestedScrollConnection)
            .graphicsLayer { translationY = overscroll.offsetAnimatable.value }
            .verticalScroll(scroll)
            .then(tapModifier)
            .padding(contentPadding),
    ) {
        Spacer(Modifier.height(topPadding.dp))
        if (title != null) Text(title, style = MaterialTheme.typography.headlineSmall)
        if (subtitle != null) {
            Text(
                subtitle, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        CompositionLocalProvider(LocalFocusedFieldHolder provides holder) { body() }
        Spacer(Modifier.height(bottomPadding.dp))
    }
}

@Composable
fun primaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    containerColor: Long,
    contentColor: Long,
    height: Float,
) {
    Button(
        onClick, modifier.height(height.dp), enabled, RoundedCornerShape((height / 2f).dp),
        ButtonDefaults.buttonColors(Color(containerColor.toULong()), Color(contentColor.toULong())),
    ) { Text(text) }
}

@Composable
fun secondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    containerColor: Long,
    disabledContainerColor: Long,
    contentColor: Long,
    height: Float,
) {
    Button(
        onClick, modifier.height(height.dp), enabled, RoundedCornerShape((height / 2f).dp),
        ButtonDefaults.buttonColors(
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            disabledContainerColor = Color(disabledContainerColor.toULong()),
        ),
    ) { Text(text) }
}

fun colorState(color: Long): MutableState<Color> = mutableStateOf(Color(color.toULong()))

fun colorOf(state: State<Color>): Long = state.value.value.toLong()

/** Flashes [pressedColor] for [durationMillis] each time [key] changes (animateSurfaceColor). */
fun highlightEffect(
    key: Any?,
    pressedColor: Long,
    durationMillis: Int,
    restColor: Long,
    surfaceColor: MutableState<Color>,
): suspend CoroutineScope.() -> Unit = {
    animateSurfaceColor(key, Color(pressedColor.toULong()), durationMillis, Color(restColor.toULong()), surfaceColor)
}

/** A settings row to accessibility: a button with its click and long click when it takes them. */
fun itemSemantics(
    interactive: Boolean,
    onClick: State<(() -> Unit)?>,
    onLongClick: State<(() -> Unit)?>,
): SemanticsPropertyReceiver.() -> Unit = {
    if (interactive) {
        role = Role.Button
        onClick.value?.let { click -> onClick { click(); true } }
        onLongClick.value?.let { longClick -> onLongClick { longClick(); true } }
    }
}

/** The row's long press: a haptic, then the current long-click callback. */
fun longPressAction(haptics: HapticFeedback, onLongClick: State<(() -> Unit)?>): (Offset) -> Unit = {
    onLongClick.value?.let { longClick ->
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        longClick()
    }
}

/** The row's press: its pressed colour while held (pressSurfaceColor). */
fun pressColor(
    pressedColor: Long,
    restColor: Long,
    surfaceColor: MutableState<Color>,
): suspend PressGestureScope.(Offset) -> Unit = {
    pressSurfaceColor(this, Color(pressedColor.toULong()), Color(restColor.toULong()), surfaceColor)
}

/**
 * The row's tap: a tap inside [bounds] (window coordinates) runs the row's second click when it has one (a card's
 * preview or switch), any other tap its click.
 */
@Suppress("UNUSED_PARAMETER")
fun tapAction(
    interactionSource: Any?,
    haptics: HapticFeedback,
    bounds: State<Rect?>,
    onSecondaryClick: State<(() -> Unit)?>,
    position: State<Offset>,
    onClick: State<(() -> Unit)?>,
): (Offset) -> Unit = { offset ->
    val area = bounds.value
    val secondary = onSecondaryClick.value
    if (secondary != null && area != null && area.contains(position.value + offset)) {
        secondary()
    } else {
        onClick.value?.invoke()
    }
}
