package com.elsalix.zafiro.app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FileHandle
import unnamed.ImageData
import unnamed.ReadyImage

/**
 * Images in the chat (app-process execution): one picked with the input bar's attach button is sent with the
 * message; a tap on an image of a sent message opens the viewer page on it, and back returns to the chat; a tap on
 * an attached file opens it in the text viewer.
 */
@RunWith(RobolectricTestRunner::class)
class ViewerStartTest : ChatStartTest() {
    private fun png(name: String) = File(rule.activity.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun anImagePickedWithTheAttachButtonIsSentWithTheMessage() {
        rule.onNodeWithContentDescription("Add attachment").performClick()
        val activity = shadowOf(rule.activity)
        val pick = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        rule.runOnUiThread { activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png("picked.png")))) }
        // The agent loads the picked image into the draft before it can go out.
        rule.waitUntil(10_000) { agent.draftOut.value.images.singleOrNull() is ReadyImage }
        rule.onNode(hasSetTextAction()).performTextInput("this one")
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("turn-image").fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun tappingAnImageOfAMessageOpensTheViewerAtItAndBackCloses() {
        // Two cached images attached to the draft, as the attach button leaves them once loaded.
        val images = (1..2).map { i -> png("attached-$i.png") }
        agent.updateDraft { it.copy(images = images.map { f -> ReadyImage(ImageData(f.path, "image/png")) }) }
        rule.onNode(hasSetTextAction()).performTextInput("look at these")
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("turn-image").fetchSemanticsNodes().size == 2 }

        rule.onAllNodesWithTag("turn-image")[1].performClick()
        rule.onNodeWithTag("page:viewer").assertExists()
        // The pager opens at the tapped image: its title counts the pages.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("2 / 2")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Back Button").performClick()
        rule.onNodeWithTag("page:home").assertExists()
        rule.onNodeWithText("look at these").assertExists()
    }

    @Test
    fun tappingAnAttachedFileOpensItInTheTextViewer() {
        val notes = File(rule.activity.cacheDir, "notes.txt").apply { writeText("first line\nsecond line") }
        agent.updateDraft { it.copy(files = listOf(FileHandle(notes.path))) }
        rule.onNode(hasSetTextAction()).performTextInput("read this")
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("notes.txt")).fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("notes.txt").performClick()
        rule.onNodeWithTag("page:viewer").assertExists()
        rule.onNodeWithText("first line\nsecond line").assertExists()
    }
}
