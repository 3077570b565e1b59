package com.elsalix.zafiro.app.ui.home

import android.content.ClipboardManager
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppContextHolder
import unnamed.ChatTurn
import unnamed.TextPart
import unnamed.ToolCallView
import unnamed.ToolOutput
import unnamed.ToolPart

/** One turn of the chat list as the home page draws it: tool output, code blocks, the Markdown scale. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeChatTurnItemTest {
    @get:Rule val rule = createComposeRule()

    private fun show(turn: ChatTurn) {
        val opened = mutableStateMapOf<String, Boolean>()
        rule.setContent {
            HomeChatTurnItem(
                turn, false, MessageActionsDisplay.OnTap, null, {}, {}, false, opened,
                { id, open -> opened[id as String] = open as Boolean },
            )
        }
    }

    @Test
    fun aToolCallShowsItsOutputOnlyWhileOpened() {
        val output = (1..40).joinToString("\n") { "line $it" }
        val turn = ChatTurn(
            "t1", "list the files",
            items = listOf(ToolPart("p1", ToolCallView("c1", "shell", "Run a command", null), ToolOutput(output, emptyList()))),
        )
        show(turn)
        rule.onNodeWithText("line 40", substring = true).assertDoesNotExist()
        rule.onNodeWithText("Run a command").performClick()
        rule.onNodeWithText("line 40", substring = true).assertExists()
        rule.onNodeWithText("Run a command").performClick()
        rule.onNodeWithText("line 40", substring = true).assertDoesNotExist()
    }

    @Test
    fun aCodeBlockOfTheReplyIsCopiedWithItsOwnButton() {
        AppContextHolder.holder.value.complete(RuntimeEnvironment.getApplication())
        show(ChatTurn("t1", "show me", items = listOf(TextPart("p1", "Here it is:\n```kotlin\nprintln(1)\n```\nDone."))))
        rule.onNodeWithText("Here it is:").assertExists()
        rule.onNodeWithText("println(1)").assertExists()
        rule.onNodeWithContentDescription("Copy code").performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        rule.waitUntil(5_000) { clipboard.primaryClip != null }
        assertEquals("println(1)", clipboard.primaryClip!!.getItemAt(0).text.toString())
        rule.waitUntil(5_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == "Copied" }
    }

    @Test
    fun aReplyIsDrawnAtTheMarkdownScaleAsItChanges() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        runBlocking { SettingsRepository.markdownScale.set(1.0f) }
        show(ChatTurn("t1", "hi", items = listOf(TextPart("p1", "A scaled reply"))))
        fun fontSize(): Float {
            val layouts = ArrayList<TextLayoutResult>()
            rule.onNodeWithText("A scaled reply").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            return layouts.single().layoutInput.style.fontSize.value
        }
        val atFull = fontSize()
        runBlocking { SettingsRepository.markdownScale.set(1.5f) }
        rule.waitUntil(5_000) { fontSize() == atFull * 1.5f }
    }
}
