package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.ui.model.StorageCategory
import com.elsalix.zafiro.app.ui.model.ThemeController
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The storage page as the shell opens it: categories cleared one after another on one visit (app-process execution). */
@RunWith(RobolectricTestRunner::class)
class StorageStartTest : StartTest() {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule).around(pastStartup(rule))

    /** Whether [category]'s row (tagged with its name) shows [size]. */
    private fun shows(category: StorageCategory, size: String) =
        rule.onAllNodes(hasText(size) and hasAnyAncestor(hasTestTag(category.name))).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun twoCategoriesAreClearedOneAfterTheOtherOnOneVisit() {
        runBlocking { ThemeController.setThemeStyle(ThemeStyle.Material3) }
        val files = rule.activity.filesDir
        val images = File(files, "image_cache").apply { mkdirs() }
        File(images, "a.png").writeBytes(ByteArray(5_000))
        File(images, "b.png").writeBytes(ByteArray(5_000))
        val downloads = File(files, "downloads").apply { mkdirs() }
        File(downloads, "c.bin").writeBytes(ByteArray(3_000))
        rule.onNodeWithContentDescription("Settings Button").performClick()
        rule.onNodeWithTag("open:settings-storage").performScrollTo().performClick()
        rule.waitUntil(10_000) { shows(StorageCategory.ImageCache, "10 kB") && shows(StorageCategory.Downloads, "3.0 kB") }

        // Cancel keeps the files; each confirm clears its category, closes the dialog and the size falls to 0 B.
        rule.onNodeWithText("Image cache").performClick()
        rule.onNodeWithText("Clear everything in Image cache?").assertExists()
        rule.onNodeWithText("Cancel").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Clear everything", substring = true)).fetchSemanticsNodes().isEmpty() }
        assertEquals(2, images.list()!!.size)
        for ((category, dir) in listOf(StorageCategory.ImageCache to images, StorageCategory.Downloads to downloads)) {
            val title = rule.activity.getString(category.titleRes)
            rule.onNodeWithText(title).performClick()
            rule.onNodeWithText("Clear everything in $title?").assertExists()
            rule.onNodeWithText("Clear").performClick()
            rule.waitUntil(5_000) { rule.onAllNodes(hasText("Clear everything", substring = true)).fetchSemanticsNodes().isEmpty() }
            rule.waitUntil(5_000) { shows(category, "0 B") }
            assertEquals(0, dir.list()!!.size)
        }
    }
}
