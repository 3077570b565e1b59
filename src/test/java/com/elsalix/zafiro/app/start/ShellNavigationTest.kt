package com.elsalix.zafiro.app.start

import unnamed.ImportRequest
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import com.elsalix.zafiro.R
import androidx.lifecycle.ViewModelProvider
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryUiEffect
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryViewModel
import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class ShellNavigationTest : StartTest() {
    val rule = createAndroidComposeRule<MainActivity>()

    // Onboarding is done before MainActivity starts, so the shell starts at home.
    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule).around(pastStartup(rule))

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

    /** Waits for [route]'s page to be on top with its screen drawn in it. */
    private fun assertPageShown(route: String) {
        rule.onNodeWithTag("page:$route").assertExists()
        rule.waitUntil(10_000) { rule.onAllNodes(hasAnyAncestor(hasTestTag("page:$route"))).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun everySettingsPageOpensFromSettingsWithItsScreenAndItsItemsPagesThenBackReturns() {
        runBlocking { ThemeController.setThemeStyle(ThemeStyle.Material3) }
        // A skill to open on the skills page.
        val dir = File(rule.activity.cacheDir, "import/weather").apply { mkdirs() }
        File(dir, "SKILL.md").writeText("---\nname: Weather\n---\nAsk the sky.\n")
        val skills = SkillSettingsViewModel()
        skills.sendIntent(ImportRequest(dir))
        rule.waitUntil(5_000) { shadowOf(android.os.Looper.getMainLooper()).idle(); skills.currentState.skills.isNotEmpty() }
        rule.onNodeWithContentDescription("Settings Button").performClick()
        // Each page from its row; where it opens pages of its own, the opener (a text, a tag or the title bar's add) and the page.
        val pages = listOf(
            Triple("settings-theme", null, null),
            Triple("settings-markdown-scale", null, null),
            Triple("settings-storage", null, null),
            Triple("settings-model-configs", "text:Add", "configure:settings"),
            Triple("settings-builtin-tools", "tag:group:remote", "settings-tool-group"),
            Triple("settings-mcp", "add", "settings-mcp-server"),
            Triple("settings-mcp-service", null, null),
            Triple("settings-masking-rules", "add", "settings-masking-rule"),
            Triple("settings-execution-rules", "add", "settings-execution-rule"),
            Triple("settings-text-actions", "add", "settings-text-action"),
            Triple("settings-skills", "text:Weather", "skill-detail:" + skills.currentState.skills.single().id),
            Triple("settings-takeover", "add", "settings-takeover-rule"),
            Triple("custom-py-tools", "add", "settings-py-tool"),
            Triple("settings-about", null, null),
        )
        for ((route, opener, detail) in pages) {
            rule.onNodeWithTag("open:$route").performScrollTo().performClick()
            assertPageShown(route)
            if (opener != null && detail != null) {
                when {
                    opener == "add" -> rule.onNodeWithContentDescription("Add Button").performClick()
                    opener.startsWith("tag:") -> rule.onNodeWithTag(opener.removePrefix("tag:")).performClick()
                    else -> rule.onNodeWithText(opener.removePrefix("text:")).performClick()
                }
                assertPageShown(detail)
                back()
                assertPageShown(route)
            }
            back()
            rule.onNodeWithTag("page:settings-home").assertExists()
        }
    }

    @Test
    fun theHistoryPagesEffectsOpenAConversationAtHomeAndFinishTheOpenOnesDeletion() {
        runBlocking {
            ConversationStore.create("c-1", "first")
            ConversationStore.create("c-2", "second", "Second talk")
        }
        val nav = checkNotNull(ViewModelProvider(rule.activity)[RootViewModel::class.java].navState)
        fun openHistory(): ConversationHistoryViewModel {
            rule.onNodeWithContentDescription("History Button").performClick()
            rule.onNodeWithTag("page:conversation-history").assertExists()
            return ViewModelProvider(nav.backStack.last())[ConversationHistoryViewModel::class.java]
        }

        // The page lists the stored conversations; a tap on one opens it at home.
        openHistory()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Second talk").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Second talk").performClick()
        rule.waitUntil(5_000) { nav.backStack.size == 1 }
        assertEquals(listOf<Any>(HomePage), nav.backStack.map { it.page })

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
    fun theHistoryPageSelectsConversationsThenPinsThemAndSendsTheirDeletion() {
        runBlocking {
            ConversationStore.create("b-1", "first", "Lunch plan")
            ConversationStore.create("b-2", "second", "Train times")
        }
        val nav = checkNotNull(ViewModelProvider(rule.activity)[RootViewModel::class.java].navState)
        rule.onNodeWithContentDescription("History Button").performClick()
        val history = ViewModelProvider(nav.backStack.last())[ConversationHistoryViewModel::class.java]
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Train times").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Lunch plan").performTouchInput { longClick() }
        rule.onNodeWithText("Select").performClick()
        rule.onNodeWithText("Train times").performClick()
        // The selection's actions are in the title bar's menu.
        rule.onNodeWithText("2 selected").assertExists()
        rule.onNodeWithContentDescription("More Button").performClick()
        rule.onNodeWithText("Pin").performClick()
        rule.waitUntil(5_000) { runBlocking { history.loadPinnedSafely().toSet() } == setOf("b-1", "b-2") }
        // The title bar's Delete asks first: Cancel keeps both, the dialog's Delete removes them.
        rule.onNodeWithContentDescription("More Button").performClick()
        rule.onNodeWithText("Delete").performClick()
        rule.onNodeWithText("Delete 2 conversations?").assertExists()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Delete 2 conversations?").assertDoesNotExist()
        assertTrue(runBlocking { ConversationStore.exists("b-1") && ConversationStore.exists("b-2") })
        rule.onNodeWithContentDescription("More Button").performClick()
        rule.onNodeWithText("Delete").performClick()
        rule.onAllNodes(hasText("Delete") and hasClickAction()).onLast().performClick()
        idleUntil { runBlocking { !ConversationStore.exists("b-1") && !ConversationStore.exists("b-2") } }
    }

    /** Runs the main looper (the view models' debounce clock) until [done] holds, 5 s at most. */
    private fun idleUntil(done: () -> Boolean) = rule.waitUntil(5_000) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theHistoryPagesSearchFieldFiltersTheListAndClearingItShowsEveryConversation() {
        runBlocking {
            ConversationStore.create("s-1", "first", "Pasta recipe")
            ConversationStore.create("s-2", "second", "Bus routes")
        }
        rule.onNodeWithContentDescription("History Button").performClick()
        idleUntil { shown("Bus routes") && shown("Pasta recipe") }

        // The title bar's search field: the typed query leaves only the matching conversation.
        rule.onNode(hasSetTextAction()).performTextInput("pasta")
        idleUntil { shown("Pasta recipe") && !shown("Bus routes") }

        // Clearing the query lists every conversation again.
        rule.onNodeWithContentDescription("Clear Button").performClick()
        idleUntil { shown("Bus routes") && shown("Pasta recipe") }
    }

    @Test
    fun theHistoryPageForksAConversationFromItsMenuAndHomeOpensTheFork() {
        runBlocking { ConversationStore.create("f-1", "first", "Trip ideas") }
        val nav = checkNotNull(ViewModelProvider(rule.activity)[RootViewModel::class.java].navState)
        rule.onNodeWithContentDescription("History Button").performClick()
        idleUntil { shown("Trip ideas") }
        rule.onNodeWithText("Trip ideas").performTouchInput { longClick() }
        rule.onNodeWithText("Fork").performClick()

        // The fork is a stored child of the conversation, and the home chat opens it.
        idleUntil { nav.backStack.size == 1 }
        val home = ViewModelProvider(nav.backStack.first()).get(HomeChatViewModel::class.java.name, HomeChatViewModel::class.java)
        idleUntil { home.uiState.value.sessionId?.let { runBlocking { ConversationStore.findConversation(it) }?.parentId } == "f-1" }
        assertEquals(listOf<Any>(HomePage), nav.backStack.map { it.page })
    }

    @Test
    fun deletingAForkInAChainFromTheHistoryPageRemovesOnlyThatConversation() {
        runBlocking {
            ConversationStore.create("t-1", "first", "Garden")
            ConversationStore.forkConversation("t-1", "t-2")
            ConversationStore.forkConversation("t-2", "t-3")
            ConversationStore.create("u-1", "other", "Taxes")
        }
        rule.onNodeWithContentDescription("History Button").performClick()
        idleUntil { shown("Garden (fork)") && shown("Taxes") }

        // The middle one from its menu, confirmed: its source, its fork and the other conversation stay.
        rule.onNodeWithText("Garden (fork)").performTouchInput { longClick() }
        rule.onNodeWithText("Delete").performClick()
        rule.onAllNodes(hasText("Delete") and hasClickAction()).onLast().performClick()
        idleUntil { !shown("Garden (fork)") }
        assertTrue(shown("Garden") && shown("Garden (fork) (fork)") && shown("Taxes"))
        assertEquals(listOf(false, true, true, true), runBlocking { listOf("t-2", "t-1", "t-3", "u-1").map { ConversationStore.exists(it) } })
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
