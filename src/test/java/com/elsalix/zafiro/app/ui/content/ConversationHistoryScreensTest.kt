package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryViewModel
import com.elsalix.zafiro.app.ui.model.conversation.ConversationRunState
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.openConversationStorage

/** The conversation history page over its real view model and the app's Room store. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class ConversationHistoryScreensTest {
    @get:Rule val rule = UikitComposeRule()

    @Before
    fun open() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        runBlocking {
            ConversationStore.create("c1", "where to eat", "Dinner")
            ConversationStore.create("c2", "weather tomorrow", "Weather")
        }
    }

    @After
    fun close() {
        ConversationStore.storage?.close()
        ConversationStore.storage = null
    }

    private fun waitFor(condition: () -> Boolean) = rule.compose.waitUntil(5_000) { condition() }

    private fun shownTitles() = listOf("Dinner", "Weather", "Rain").flatMap { title ->
        rule.compose.onAllNodesWithText(title).fetchSemanticsNodes().map { it.boundsInRoot.top to title }
    }.sortedBy { it.first }.map { it.second }

    @Test
    fun theListIsShownAndAConversationIsPinnedAndRenamedFromItsMenu() {
        val vm = ConversationHistoryViewModel()
        vm.sendIntent(ConversationHistoryIntent.Load)
        rule.compose.setContent {
            val state = vm.stateFlow.collectAsState().value
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) { LiquidScreen {
            ConversationHistoryScreens.conversationHistoryContent(
                state, { _: Any? -> }, { id: Any? -> vm.sendIntent(ConversationHistoryIntent.ToggleSelection(id as String)) },
                { _: Any? -> vm.sendIntent(ConversationHistoryIntent.EnterBatchMode) },
                { id: Any?, name: Any? -> vm.sendIntent(ConversationHistoryIntent.Rename(id as String, name as String)) },
                { id: Any? -> vm.sendIntent(ConversationHistoryIntent.Delete(id as String)) },
                { id: Any?, pinned: Any? -> vm.sendIntent(ConversationHistoryIntent.SetPinned(id as String, pinned as Boolean)) },
                { id: Any? -> vm.sendIntent(ConversationHistoryIntent.Fork(id as String)) },
                {}, {}, {}, {}, Modifier, currentComposer, 0,
            )
            } }
        }
        waitFor { shownTitles().size == 2 }
        val unpinnedOrder = shownTitles()

        // Pin the one listed second: it comes first and is stored pinned.
        val second = unpinnedOrder[1]
        val secondId = if (second == "Dinner") "c1" else "c2"
        rule.compose.onNodeWithText(second).performTouchInput { longClick() }
        rule.compose.onNodeWithText("Pin").performClick()
        waitFor { runBlocking { vm.loadPinnedSafely() } == listOf(secondId) }
        waitFor { shownTitles().firstOrNull() == second }

        // Rename it from its menu: the new name is stored.
        rule.compose.onAllNodesWithText(second)[0].performTouchInput { longClick() }
        rule.compose.onNodeWithText("Rename").performClick()
        rule.compose.onNode(hasSetTextAction()).performTextClearance()
        rule.compose.onNode(hasSetTextAction()).performTextInput("Rain")
        rule.compose.onNodeWithText("Save").performClick()
        waitFor { runBlocking { ConversationStore.findConversation(secondId)?.title } == "Rain" }
        assertEquals("Rain", runBlocking { ConversationStore.findConversation(secondId)?.title })

        // Delete the other one from its menu, confirmed.
        val first = unpinnedOrder[0]
        val firstId = if (secondId == "c1") "c2" else "c1"
        rule.compose.onNodeWithText(first).performTouchInput { longClick() }
        rule.compose.onNodeWithText("Delete").performClick()
        rule.compose.onNodeWithText("Delete this conversation?").assertExists()
        rule.compose.waitForIdle()
        rule.compose.onAllNodes(hasText("Delete") and hasClickAction()).onLast().performClick()
        rule.compose.waitForIdle()
        waitFor { runBlocking { ConversationStore.findConversation(firstId) } == null }
    }

    @Test
    fun aRowShowsItsRunStateAsASpinnerOrAnIconNotItsName() {
        val vm = ConversationHistoryViewModel()
        vm.sendIntent(ConversationHistoryIntent.Load)
        rule.compose.setContent {
            val state = vm.stateFlow.collectAsState().value
                .copy(runStates = mapOf("c1" to ConversationRunState.Running, "c2" to ConversationRunState.UnreadCompleted))
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) { LiquidScreen {
            ConversationHistoryScreens.conversationHistoryContent(
                state, { _: Any? -> }, { _: Any? -> }, { _: Any? -> }, { _: Any?, _: Any? -> }, { _: Any? -> },
                { _: Any?, _: Any? -> }, { _: Any? -> }, {}, {}, {}, {}, Modifier, currentComposer, 0,
            )
            } }
        }
        waitFor { shownTitles().size == 2 }
        rule.compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        for (name in ConversationRunState.entries) rule.compose.onNodeWithText(name.name).assertDoesNotExist()
    }
}
