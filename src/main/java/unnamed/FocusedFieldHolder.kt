package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Rect

/**
 * The text field of a form that should stay in view: the settings form (SettingsDetailFormScaffold) provides one,
 * an expanded text item claims it while its field is focused ([owner]) and publishes the field's window [bounds].
 */
class FocusedFieldHolder {
    val owner: MutableState<Any?> = mutableStateOf(null)
    var bounds: Rect? = null
}

/** The enclosing form's holder; null outside a form. */
val LocalFocusedFieldHolder = staticCompositionLocalOf<FocusedFieldHolder?> { null }
