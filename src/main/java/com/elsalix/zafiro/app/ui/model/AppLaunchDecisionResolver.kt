/*
 * Turns a launch request into an AppLaunchDecision by reading two settings: the
 * onboarding-completed flag picks OnboardingPage or StartupPage, and the last opened conversation
 * id is passed on as the destination. Cold, warm and restored launches resolve the same way.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.AppLaunchDecision
import unnamed.ColdLaunchRequest
import unnamed.LaunchRequest
import unnamed.OnboardingPage
import unnamed.RestoredLaunchRequest
import unnamed.StartupPage
import unnamed.WarmLaunchRequest

class AppLaunchDecisionResolver() {

    suspend fun resolve(decision: LaunchRequest): AppLaunchDecision? {
        // True until onboarding has been completed.
        val firstLaunch = !SettingsRepository.onboardingCompleted.get()
        val startPage = SettingsRepository.lastOpenedConversationId.get()
        // The three launch kinds are all there are; any other request is a fault.
        return when (decision) {
            ColdLaunchRequest, WarmLaunchRequest, RestoredLaunchRequest -> AppLaunchDecision(
                startPage = if (firstLaunch) OnboardingPage else StartupPage,
                firstLaunch = firstLaunch,
                startPageDestination = startPage,
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
