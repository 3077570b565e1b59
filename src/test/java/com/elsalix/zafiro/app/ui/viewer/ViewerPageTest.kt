package com.elsalix.zafiro.app.ui.viewer

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.LocalPageUiSlot
import unnamed.PageUiRegistry
import unnamed.PageUiSlot
import unnamed.PlainTitle
import java.io.File

/** The viewer page: a text file with Copy all, an image, a missing image. */
@RunWith(RobolectricTestRunner::class)
class ViewerPageTest {
    @get:Rule val rule = createComposeRule()

    private val context: Context = RuntimeEnvironment.getApplication()
    private val pages = PageUiRegistry()
    private val topBar get() = pages.states["page"]
    private val dir = File(context.cacheDir, "viewer").apply { mkdirs() }

    @Before
    fun setUp() {
        AppContextHolder.holder.value.complete(context)
    }

    private fun open(item: ViewerItem) = rule.setContent {
        CompositionLocalProvider(LocalPageUiSlot provides PageUiSlot(pages, "page")) {
            ViewerPageContentKt.ViewerItemContent(item, {}, Modifier, currentComposer, 0)
        }
    }

    private fun unavailable() = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(
        androidx.compose.ui.text.AnnotatedString("Image unavailable")))).fetchSemanticsNodes().isNotEmpty()

    private fun loading() = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo,
        ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun showsATextFileAndCopyAllPutsItOnTheClipboard() {
        val file = File(dir, "notes.txt").apply { writeText("first line\nsecond line") }
        open(TextItem(file.path))
        rule.onNodeWithText("first line\nsecond line").assertExists()

        val copyAll = topBar!!.menuItems.single { it.key == "copy_all" }
        assertEquals("Copy all", copyAll.title)
        rule.runOnIdle { copyAll.onClick.invoke() }
        rule.waitUntil(5_000) { context.getSystemService(ClipboardManager::class.java)!!.primaryClip != null }
        assertEquals("first line\nsecond line",
            context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theCallersModifierReachesTheTextViewer() {
        val file = File(dir, "tagged.txt").apply { writeText("tagged text") }
        rule.setContent {
            CompositionLocalProvider(LocalPageUiSlot provides PageUiSlot(pages, "page")) {
                ViewerPageContentKt.ViewerItemContent(TextItem(file.path), {}, Modifier.testTag("viewer"), currentComposer, 0)
            }
        }
        rule.onNodeWithText("tagged text").assertExists()
        rule.onNodeWithTag("viewer").assertExists()
    }

    @Test
    fun showsAnImageAndAMissingOneAsUnavailable() {
        val png = File(dir, "photo.png")
        png.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val missing = File(dir, "gone.png").path
        val item = mutableStateOf<ViewerItem>(ImageItem(png.path, listOf(png.path, missing), 0))
        rule.setContent {
            CompositionLocalProvider(LocalPageUiSlot provides PageUiSlot(pages, "page")) {
                ViewerPageContentKt.ViewerItemContent(item.value, {}, Modifier, currentComposer, 0)
            }
        }
        // Two images: a pager whose title counts the pages; the first one loads.
        rule.waitUntil(5_000) { !loading() }
        assertEquals(PlainTitle("1 / 2"), topBar!!.title)
        assertEquals(false, unavailable())

        item.value = ImageItem(missing)
        rule.waitUntil(5_000) { unavailable() }
        rule.onNodeWithText("gone.png").assertExists()
    }
}
