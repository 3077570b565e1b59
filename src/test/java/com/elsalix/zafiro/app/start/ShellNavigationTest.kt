package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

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

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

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
