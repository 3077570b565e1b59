package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.component.SettingsComponentsKt
import com.elsalix.uikit.infra.component.settings.item.erased
import com.elsalix.uikit.textfield.TextFieldKt

@Suppress("UNCHECKED_CAST")
/** A settings text field in the theme's style: the liquid-glass field, or the Material one. */
@Composable
fun PlainTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enabled: Boolean = true,
    singleLine: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    selectOnFocus: Boolean = false,
    minHeight: Float = 0f,
    verticalAlignment: Alignment.Vertical? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    if (LocalThemeStyle.current == ThemeStyle.LiquidGlass) {
        SettingsComponentsKt.LiquidTextFieldContainer(
            minHeight, minLines, maxLines, 0, 0, verticalAlignment ?: Alignment.Top, currentComposer,
            LiquidTextFieldStyle.Default, modifier, VisualTransformation.None, value, placeholder, onValueChange,
            erased<Function3<Any?, Any?, Any?, Any?>?>(trailingContent), enabled, singleLine, selectOnFocus,
        )
    } else {
        TextFieldKt.textField(
            value, onValueChange, placeholder, modifier, enabled, false, maxLines, minLines, singleLine, 16f, null,
            null, currentComposer, 0, 0,
        )
    }
}
