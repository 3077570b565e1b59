package com.elsalix.zafiro.app.ui.chat.composable.section

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The compaction divider in the chat: animated dots while compacting, a settled label after. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompactedDividerTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun compactingAnimatesItsDotsThenShowsTheCompactedLabel() {
        var compacting by mutableStateOf(true)
        rule.mainClock.autoAdvance = false
        rule.setContent { CompactedDividerSection.CompactedDividerItem(compacting, Modifier, currentComposer, 0) }
        rule.onNodeWithText("Compacting.").assertExists()
        rule.mainClock.advanceTimeBy(450)
        rule.onNodeWithText("Compacting..").assertExists()
        rule.mainClock.advanceTimeBy(400)
        rule.onNodeWithText("Compacting...").assertExists()
        rule.mainClock.advanceTimeBy(400)
        rule.onNodeWithText("Compacting.").assertExists()

        compacting = false
        rule.mainClock.autoAdvance = true
        rule.waitForIdle()
        rule.onNodeWithText("Earlier messages compacted").assertExists()
        rule.onNodeWithText("Compacting", substring = true).assertDoesNotExist()
    }
}
