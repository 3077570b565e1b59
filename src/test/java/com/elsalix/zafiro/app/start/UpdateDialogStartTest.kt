package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.repo.StubServer
import com.elsalix.zafiro.repo.UpdateCheckHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A newer release the update check finds shows in the home page's update dialog until dismissed (app-process execution). */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogStartTest : StartTest() {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule).around(pastStartup(rule))

    @Test
    fun theFoundUpdateShowsOnHomeAndLaterDismissesIt() {
        StubServer("stubs/update/server.py", "--release", "1.12.0=faster").use { stub ->
            runBlocking {
                ThemeController.setThemeStyle(ThemeStyle.Material3)
                // The start's check, as App runs it, against the stand-in's endpoint.
                SettingsRepository.updateCheckUrl.set(stub.baseUrl)
                UpdateCheckHolder.hasRun = false
                UpdateCheckHolder.runOnce("1.10.1")
            }
            rule.waitUntil(10_000) { rule.onAllNodes(hasText("Update available")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("1.12.0\nfaster").assertExists()
            rule.onNodeWithText("Later").performClick()
            rule.waitUntil(10_000) { rule.onAllNodes(hasText("Update available")).fetchSemanticsNodes().isEmpty() }
            rule.waitUntil(10_000) { runBlocking { SettingsRepository.lastNotifiedUpdateVersion.get() } == "1.12.0" }
            assertEquals(null, UpdateCheckHolder.pendingUpdates.value)
        }
    }
}
