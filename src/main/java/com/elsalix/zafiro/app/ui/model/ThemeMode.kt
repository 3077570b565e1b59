package com.elsalix.zafiro.app.ui.model

/** Light, dark or following the system; [key] is the stored value. */
enum class ThemeMode(@JvmField val key: String) {
    Light("light"),
    Dark("dark"),
    System("system");

    companion object {
        /** The mode stored under [key]; an unknown key gives Light. */
        @JvmStatic
        fun fromKey(key: String?): ThemeMode = entries.firstOrNull { it.key == key } ?: Light
    }
}
