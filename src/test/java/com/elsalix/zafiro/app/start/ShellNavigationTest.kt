package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.elsalix.zafiro.R
import androidx.lifecycle.ViewModelProvider
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryUiEffect
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.HomePage
import unnamed.RootViewModel

/** The shell as MainActivity shows it after App starts (run by the app-process execution). */
@RunWith(RobolectricTestRunner::class)
class ShellNavigationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun noTelemetryHost() {
            System.setProperty("zafiro.telemetry.endpoint", "")
        }
    }

    val rule = createAndroidComposeRule<MainActivity>()

    // Onboarding is done before MainActivity starts, so the shell starts at home.
    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule)

    private fun back() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    @Test
    fun startShowsTheShellAtTheHomePage() {
        rule.onNodeWithTag("page:home").assertExists()
        rule.onNodeWithText("Zafiro").assertIsDisplayed()
        rule.onNodeWithContentDescription("Settings Button").assertIsDisplayed()
        rule.onNodeWithContentDescription("History Button").assertIsDisplayed()
    }

    @Test
    fun pagesOpenAndBackReturnsThroughTheStack() {
        rule.onNodeWithContentDescription("Settings Button").performClick()
        rule.onNodeWithTag("page:settings-home").assertExists()
        rule.onNodeWithText(rule.activity.getString(R.string.ui_settings_title)).assertIsDisplayed()

        rule.onNodeWithTag("open:prompt-edit").performClick()
        rule.onNodeWithTag("page:prompt-edit").assertExists()
        // The title bar's back button pops one page, as the system back does.
        rule.onNodeWithContentDescription("Back Button").performClick()
        rule.onNodeWithTag("page:settings-home").assertExists()
        back()
        rule.onNodeWithTag("page:home").assertExists()
        assertFalse(shadowOf(rule.activity).isTaskMovedToBack)

        rule.onNodeWithContentDescription("History Button").performClick()
        rule.onNodeWithTag("page:conversation-history").assertExists()
        back()
        rule.onNodeWithTag("page:home").assertExists()
    }

    @Test
    fun settingsPagesShowTheirScreensAndOpenTheirOwnPages() {
        // The liquid-glass backdrop cannot load here (README, Known limits): Material 3 style.
        runBlocking { ThemeController.setThemeStyle(ThemeStyle.Material3) }
        rule.onNodeWithContentDescription("Settings Button").performClick()
        rule.onNodeWithTag("open:settings-general").performClick()
        rule.onNodeWithTag("page:settings-general").assertExists()
        // The general page's floating ball row leads to the floating ball page.
        rule.onNodeWithText(rule.activity.getString(R.string.ui_settings_general_floating_ball)).performClick()
        rule.onNodeWithTag("page:settings-floating-ball").assertExists()
        rule.onNodeWithText(rule.activity.getString(R.string.ui_settings_floating_ball_enable)).assertExists()
        back()
        back()
        rule.onNodeWithTag("open:settings-memory").performClick()
        rule.onNodeWithTag("page:settings-memory").assertExists()
        rule.onNodeWithContentDescription("Add Button").assertExists()
    }

    @Test
    fun theHistoryPagesEffectsOpenAConversationAtHomeAndFinishTheOpenOnesDeletion() {
        runBlocking {
            ConversationStore.create("c-1", "first")
            ConversationStore.create("c-2", "second")
        }
        val nav = checkNotNull(ViewModelProvider(rule.activity)[RootViewModel::class.java].navState)
        fun openHistory(): ConversationHistoryViewModel {
            rule.onNodeWithContentDescription("History Button").performClick()
            rule.onNodeWithTag("page:conversation-history").assertExists()
            return ViewModelProvider(nav.backStack.last())[ConversationHistoryViewModel::class.java]
        }

        // A conversation the page opens (a fork, a picked one) opens at home.
        openHistory().sendEffect(ConversationHistoryUiEffect.ChatEvent("c-2"))
        rule.waitUntil(5_000) { nav.backStack.size == 1 }
        assertEquals(listOf<Any>(HomePage), nav.backStack.map { it.page })

        // Deleting the open conversation: the page asks the shell, which deletes it through the home page.
        val history = openHistory()
        history.sendIntent(ConversationHistoryIntent.SetCurrentConversation("c-1"))
        history.sendIntent(ConversationHistoryIntent.Delete("c-1"))
        rule.waitUntil(5_000) { runBlocking { !ConversationStore.exists("c-1") } }
        assertTrue(runBlocking { ConversationStore.exists("c-2") })
    }

    @Test
    fun backOnHomeHintsThenASecondPressWithinTwoSecondsSendsTheAppBack() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        back()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(rule.activity.getString(R.string.ui_root_back_to_home_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(rule.activity).isTaskMovedToBack)

        // A second press after the window shows the hint again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2_500))
        back()
        assertFalse(shadowOf(rule.activity).isTaskMovedToBack)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1_500))
        back()
        assertTrue(shadowOf(rule.activity).isTaskMovedToBack)
        rule.onNodeWithTag("page:home").assertExists()
    }
}
