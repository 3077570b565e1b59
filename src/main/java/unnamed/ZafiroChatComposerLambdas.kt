package unnamed

// The lambda classes ZafiroChatComposerKt builds: the field's edit, focus and layout callbacks, the Material
// container's content, and the liquid-glass container's effects, highlight, shadow and surface.

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.effects.vibrancy
import com.kyant.backdrop.highlight.Highlight
import com.kyant.backdrop.shadow.Shadow

/**
 * The field's layout callback: it keeps the laid-out height, and opens the bar to several lines once the
 * text no longer fits one (its lines reach more than [borderRadius] below the first); empty text closes it.
 */
class SnapAnimationLambda(
    private val text: String,
    private val borderRadius: Float,
    private val appBarVisible: MutableState<Boolean>,
    private val measuredHeightPx: MutableIntState,
) : (TextLayoutResult) -> Unit {
    override fun invoke(layout: TextLayoutResult) {
        measuredHeightPx.intValue = layout.size.height
        if (text.isEmpty()) {
            appBarVisible.value = false
        } else if (layout.didOverflowWidth || layout.getLineBottom(layout.lineCount - 1) - layout.getLineBottom(0) > borderRadius) {
            appBarVisible.value = true
        }
    }
}

/** The field's edit callback: the field shows [value] at once; a changed text goes to [onTextChange]. */
class InputChangeHandler(
    private val text: String,
    private val onTextChange: (String) -> Unit,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val variant: Int,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        textFieldValue.value = value
        if (value.text != text) onTextChange(value.text)
    }
}

/** The field's focus callback: [state] records whether the field holds the focus. */
class StateResetAction(private val state: MutableState<Boolean>, private val variant: Int) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        state.value = focus.isFocused
    }
}

/** The glass container's effects: vibrancy, a light blur and the lens at the rim. */
class TextStyleColorHandler(private val style: Any?, private val isDark: Boolean, private val variant: Int) : (BackdropEffectScope) -> Unit {
    override fun invoke(scope: BackdropEffectScope) = with(scope) {
        vibrancy()
        blur(4.dp.toPx())
        lens(12.dp.toPx(), 20.dp.toPx())
    }
}

/** The glass container's highlight (variant 2) or shadow (variant 3), lighter on a dark theme. */
class TextStyleActionHandler(private val style: Any?, private val isDark: Boolean, private val variant: Int) : () -> Any? {
    override fun invoke(): Any? = when (variant) {
        2 -> if (isDark) Highlight.Ambient else Highlight.Default
        else -> if (isDark) null else Shadow.Default
    }
}

/** The glass container's surface: a dimming wash, then the accent tint. */
class ColorChangeHandler(private val dimmingColor: Long, private val accentColor: Long, private val variant: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawRect(Color(dimmingColor.toULong()))
        drawRect(Color(accentColor.toULong()))
    }
}
