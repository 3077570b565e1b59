package unnamed

import com.elsalix.uikit.base.ThemeStyle

/** An entry of the language dialog: a blank [tag] follows the system. */
data class LanguageOption(@JvmField val tag: String, @JvmField val displayName: String)

/** An entry of the style dialog. */
data class StyleOption(@JvmField val style: ThemeStyle, @JvmField val label: String)
