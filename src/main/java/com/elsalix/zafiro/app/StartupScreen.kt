package com.elsalix.zafiro.app

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.elsalix.zafiro.app.ui.ZafiroApp
import com.elsalix.zafiro.app.ui.content.StartupPageContentKt
import com.elsalix.zafiro.app.ui.model.ConfigureScene
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.app.ui.model.ThemeMode
import unnamed.AppTheme
import unnamed.ConfigureRoute
import unnamed.HomePage
import unnamed.LaunchDecision
import unnamed.OnboardingPage
import unnamed.RootHost
import unnamed.RootNavConfig
import unnamed.StartupPage
import unnamed.StartupStrategy

/**
 * The first screen MainActivity shows: the ZafiroApp shell, started where the launch decision says
 * (onboarding's provider setup on a first launch, else the startup page, then the home page), under the theme
 * ThemeController loaded.
 */
@Composable
fun StartupScreen(strategy: StartupStrategy, decision: LaunchDecision) {
    val host = remember(decision) { RootHost(decision) }
    val navConfig = remember(decision) {
        RootNavConfig(if (decision.decision.startPage == OnboardingPage) ConfigureRoute(ConfigureScene.Onboarding) else HomePage)
    }
    // A launch after onboarding plays the startup page first; its end (or its button) enters the shell.
    val startupDone = remember(decision) { mutableStateOf(decision.decision.startPage != StartupPage) }
    if (!startupDone.value) {
        val theme = ThemeController.getTheme()
        val dark = when (theme.mode) {
            ThemeMode.Dark -> true
            ThemeMode.Light -> false
            ThemeMode.System -> isSystemInDarkTheme()
        }
        AppTheme(dark, theme.seedColor == null, theme.seedColor?.let { Color(it) }, theme.style) {
            StartupPageContentKt.StartupPageContent({ startupDone.value = true }, currentComposer, 0)
        }
        return
    }
    ZafiroApp(host, navConfig)
}
