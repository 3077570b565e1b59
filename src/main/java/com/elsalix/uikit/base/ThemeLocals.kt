package com.elsalix.uikit.base

import androidx.compose.runtime.staticCompositionLocalOf

/** The style the controls draw in; the app theme provides the user's choice. */
val LocalThemeStyle = staticCompositionLocalOf { ThemeStyle.defaultStyle() }
