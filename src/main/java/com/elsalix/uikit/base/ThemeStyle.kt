package com.elsalix.uikit.base

/** The look the controls take: ordinal 0 is liquid glass, 1 Material 3, 2 Material 3 Expressive. */
enum class ThemeStyle(@JvmField val key: String) {
    LiquidGlass("liquid_glass"),
    Material3("material3"),
    Material3Expressive("material3_expressive");

    companion object {
        @JvmStatic
        fun defaultStyle(): ThemeStyle = LiquidGlass

        /** The style stored under [key]; an unknown or missing key gives the default. */
        @JvmStatic
        fun fromKey(key: String?): ThemeStyle = entries.firstOrNull { it.key == key } ?: defaultStyle()
    }
}
