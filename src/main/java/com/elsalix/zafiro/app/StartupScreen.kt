package com.elsalix.zafiro.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.elsalix.zafiro.app.ui.ZafiroApp
import com.elsalix.zafiro.app.ui.model.ConfigureScene
import unnamed.ConfigureRoute
import unnamed.HomePage
import unnamed.LaunchDecision
import unnamed.OnboardingPage
import unnamed.RootHost
import unnamed.RootNavConfig
import unnamed.StartupStrategy

/**
 * The first screen MainActivity shows: the ZafiroApp shell, started where the launch decision says
 * (onboarding's provider setup on a first launch, else the home page), under the theme ThemeController loaded.
 */
@Composable
fun StartupScreen(strategy: StartupStrategy, decision: LaunchDecision) {
    val host = remember(decision) { RootHost(decision) }
    val navConfig = remember(decision) {
        RootNavConfig(if (decision.decision.startPage == OnboardingPage) ConfigureRoute(ConfigureScene.Onboarding) else HomePage)
    }
    ZafiroApp(host, navConfig)
}
