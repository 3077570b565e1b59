package unnamed

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.elsalix.uikit.base.LocalDarkTheme
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.materialkolor.PaletteStyle
import com.materialkolor.dynamicColorScheme

/**
 * The app theme: Material 3 colours (the whole scheme from [seedColor] when set, with the Expressive
 * palette for that style; else the system's colours where [dynamicColor] and the device allow) and
 * the dark flag and style the controls read.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean,
    dynamicColor: Boolean,
    seedColor: Color?,
    themeStyle: ThemeStyle,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val palette = if (themeStyle == ThemeStyle.Material3Expressive) PaletteStyle.Expressive else PaletteStyle.TonalSpot
    val colors = when {
        seedColor != null -> dynamicColorScheme(seedColor, darkTheme, isAmoled = false, style = palette)
        dynamicColor && Build.VERSION.SDK_INT >= 31 -> if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        else -> if (darkTheme) darkColorScheme() else lightColorScheme()
    }
    CompositionLocalProvider(LocalDarkTheme provides darkTheme, LocalThemeStyle provides themeStyle) {
        MaterialTheme(colorScheme = colors, content = content)
    }
}

/** [AppTheme] with its defaults (the system's dark mode and colours, the default style), for the Java hosts. */
@Composable
fun DefaultAppTheme(content: @Composable () -> Unit) =
    AppTheme(isSystemInDarkTheme(), true, null, ThemeStyle.defaultStyle(), content)
