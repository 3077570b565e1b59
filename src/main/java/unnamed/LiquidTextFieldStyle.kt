package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The look of a liquid-glass text field (SettingsComponentsKt.LiquidTextFieldContainer). */
class LiquidTextFieldStyle(
    /** The enabled container colour (packed Compose colour) for (dark theme, colours). */
    @JvmField val containerColor: (Boolean, ColorScheme) -> Long,
) {
    companion object {
        /** A light veil over the backdrop: white in the light theme, the high container colour in the dark one. */
        @JvmField
        val Default = LiquidTextFieldStyle { dark, colors ->
            (if (dark) colors.surfaceContainerHigh.copy(alpha = 0.6f) else Color.White.copy(alpha = 0.7f))
                .value.toLong()
        }
    }
}
