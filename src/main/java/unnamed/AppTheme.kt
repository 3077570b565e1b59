package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import com.elsalix.uikit.base.LocalDarkTheme
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle

/**
 * The app theme: Material 3 colours (primary from [seedColor] when set) and the dark flag and
 * style the controls read.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean,
    dynamicColor: Boolean,
    seedColor: Color?,
    themeStyle: ThemeStyle,
    content: @Composable () -> Unit,
) {
    val base = if (darkTheme) darkColorScheme() else lightColorScheme()
    val colors = if (seedColor != null && !dynamicColor) base.copy(primary = seedColor) else base
    CompositionLocalProvider(LocalDarkTheme provides darkTheme, LocalThemeStyle provides themeStyle) {
        MaterialTheme(colorScheme = colors, content = content)
    }
}

/** [AppTheme] with its defaults (the system's dark mode and colours, the default style), for the Java hosts. */
@Composable
fun DefaultAppTheme(content: @Composable () -> Unit) =
    AppTheme(isSystemInDarkTheme(), true, null, ThemeStyle.defaultStyle(), content)
