package unnamed

import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.ui.model.ThemeMode

/** The theme in use: mode, seed colour (null: the default palette) and control style. */
data class ThemeSelection(
    @JvmField val mode: ThemeMode,
    @JvmField val seedColor: Int?,
    @JvmField val style: ThemeStyle,
)
