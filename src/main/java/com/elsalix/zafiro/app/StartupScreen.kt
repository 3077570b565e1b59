package com.elsalix.zafiro.app

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.app.ui.model.ThemeMode
import unnamed.LaunchDecision
import unnamed.StartupStrategy

/**
 * The first screen MainActivity shows, under the theme ThemeController loaded. The ZafiroApp shell
 * (app/ui/ZafiroAppKt.kt) that opens [decision]'s start page is not in the build yet: until it is,
 * this shows the themed background only.
 */
@Composable
fun StartupScreen(strategy: StartupStrategy, decision: LaunchDecision) {
    val theme = ThemeController.getTheme()
    val dark = when (theme.mode) {
        ThemeMode.Dark -> true
        ThemeMode.Light -> false
        ThemeMode.System -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) {}
    }
}
