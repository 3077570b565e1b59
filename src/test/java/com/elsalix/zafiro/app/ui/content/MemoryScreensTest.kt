package com.elsalix.zafiro.app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertTextEquals
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.LocalPageUiSlot
import unnamed.PageUiRegistry
import unnamed.PageUiSlot

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class MemoryScreensTest {
    @get:Rule val rule = UikitComposeRule()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun memories() = runBlocking { SettingsRepository.memoryApi.list() }

    private fun waitFor(condition: () -> Boolean) = rule.compose.waitUntil(5_000) { condition() }

    @Test
    fun addEditAndDeleteAMemoryFromThePage() {
        val pages = PageUiRegistry()
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3, LocalPageUiSlot provides PageUiSlot(pages, "page")) {
                LiquidScreen {
                    Column {
                        // The title bar's end button, as the app shell draws it from the page's config.
                        pages.states["page"]?.rightAction?.let { action ->
                            IconButton(onClick = action.onClick!!) { Icon(action.icon, action.contentDescription) }
                        }
                        MemoryScreens.MemorySettingsPage(0, currentComposer)
                    }
                }
            }
        }
        rule.compose.onNodeWithContentDescription("Add Button").performClick()
        rule.compose.onNodeWithText("New memory").assertExists()
        rule.compose.onNode(hasSetTextAction()).performTextInput("likes green tea")
        rule.compose.onNodeWithText("Save").performClick()
        waitFor { memories() == listOf("likes green tea") }
        waitFor { rule.compose.onAllNodesWithText("New memory").fetchSemanticsNodes().isEmpty() }
        rule.compose.onNodeWithText("likes green tea").assertExists()

        rule.compose.onNodeWithText("likes green tea").performClick()
        rule.compose.onNode(hasSetTextAction()).assertTextEquals("likes green tea")
        rule.compose.onNode(hasSetTextAction()).performTextClearance()
        rule.compose.onNode(hasSetTextAction()).performTextInput("likes jasmine tea")
        rule.compose.onNodeWithText("Save").performClick()
        waitFor { memories() == listOf("likes jasmine tea") }

        rule.compose.onAllNodesWithContentDescription("Delete")[0].performClick()
        rule.compose.onNodeWithText("Delete “likes jasmine tea”?").assertExists()
        rule.compose.onNodeWithText("Delete").performClick()
        waitFor { memories().isEmpty() }
        rule.compose.waitForIdle()
        rule.compose.onNodeWithText("likes jasmine tea").assertDoesNotExist()
        assertEquals(emptyList<String>(), memories())
    }
}
