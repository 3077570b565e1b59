package com.elsalix.zafiro.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.elsalix.zafiro.app.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePointerPressesTheFinishButton() {
        // Frame by frame until home opens: the last frame drawn with the button is the press.
        rule.mainClock.autoAdvance = false
        val view = rule.activity.window.decorView
        var frame: Bitmap? = null
        var button = Rect.Zero
        var frames = 0
        while (rule.onAllNodesWithTag("page:home").fetchSemanticsNodes().isEmpty() && frames++ < 600) {
            rule.onAllNodesWithText("Get started").fetchSemanticsNodes().firstOrNull()?.let {
                button = it.boundsInWindow
                frame = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            }
            rule.mainClock.advanceTimeBy(32)
        }

        // The pointer is the page's one black shape: its centre is on the button.
        val f = checkNotNull(frame)
        val black = (0 until f.width * f.height).filter { f.getPixel(it % f.width, it / f.width) and 0xF0F0F0 == 0 }
        val centre = Offset(black.map { it % f.width }.average().toFloat(), black.map { it / f.width }.average().toFloat())
        assertTrue("pointer at $centre, button $button", black.isNotEmpty() && button.contains(centre))
    }
}
