package com.elsalix.zafiro.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.elsalix.zafiro.app.ui.ZafiroApp
import unnamed.HomePage
import unnamed.LaunchDecision
import unnamed.RootHost
import unnamed.RootNavConfig
import unnamed.StartupStrategy

/**
 * The first screen MainActivity shows: the ZafiroApp shell, started at the home page, under the
 * theme ThemeController loaded.
 */
@Composable
fun StartupScreen(strategy: StartupStrategy, decision: LaunchDecision) {
    val host = remember(decision) { RootHost(decision) }
    val navConfig = remember { RootNavConfig(HomePage) }
    ZafiroApp(host, navConfig)
}
