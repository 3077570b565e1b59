package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.elsalix.zafiro.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A launch after onboarding: the launch decision's startup page, then the shell's home. */
@RunWith(RobolectricTestRunner::class)
class StartupPageStartTest : StartTest() {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule)

    @Test
    fun aLaunchAfterOnboardingShowsTheStartupPageThenItsEndEntersHome() {
        // The stacked title's letters, and no shell yet.
        rule.onNodeWithText("Z").assertExists()
        rule.onNodeWithText("O").assertExists()
        rule.onNodeWithTag("page:home").assertDoesNotExist()

        // The cursor scrolls the title, flies to the finish button and presses it: the shell opens at home.
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("page:home").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Z").assertDoesNotExist()
    }
}
