package com.elsalix.uikit.base

import androidx.compose.runtime.staticCompositionLocalOf

/** The style the controls draw in; the app theme provides the user's choice. */
val LocalThemeStyle = staticCompositionLocalOf { ThemeStyle.defaultStyle() }

/** Whether the app theme is dark; the app theme provides it. */
val LocalDarkTheme = staticCompositionLocalOf { false }
