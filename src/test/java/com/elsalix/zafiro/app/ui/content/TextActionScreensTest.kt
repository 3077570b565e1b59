package com.elsalix.zafiro.app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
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
import unnamed.TextAction
import unnamed.TextActionDetailState

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class TextActionScreensTest {
    @get:Rule val rule = UikitComposeRule()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun actions() = runBlocking { SettingsRepository.defaults.list().map { it as TextAction } }

    private fun field(label: String) = rule.compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun createAnActionOnItsDetailPageThenSwitchItOffInTheList() {
        val pages = PageUiRegistry()
        var detail by mutableStateOf<TextActionDetailState?>(null)
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3, LocalPageUiSlot provides PageUiSlot(pages, "page")) {
                LiquidScreen {
                    Column {
                        val open = detail
                        if (open == null) {
                            pages.states["page"]?.rightAction?.let { action ->
                                IconButton(onClick = action.onClick!!) { Icon(action.icon, action.contentDescription) }
                            }
                            TextActionScreens.TextActionSettingsPage(
                                { name: Any?, index: Any?, isNew: Any? ->
                                    detail = TextActionDetailState(name as String, index as Int, isNew as Boolean)
                                },
                                currentComposer, 0,
                            )
                        } else {
                            TextActionScreens.TextActionsDetailContent(open, { detail = null }, currentComposer, 0)
                        }
                    }
                }
            }
        }
        rule.compose.onNodeWithContentDescription("Add Button").performClick()
        rule.compose.waitForIdle()
        field("Name").performTextInput("Translate")
        field("Prompt").performTextInput("Translate this into French")
        rule.compose.onNodeWithContentDescription("Replace the selection").performClick()
        rule.compose.onNodeWithText("Save").performScrollTo().performClick()
        rule.compose.waitUntil(5_000) { detail == null }
        val saved = actions().single { it.name == "Translate" }
        assertEquals(TextAction("Translate", "Translate this into French", true, true, true), saved)

        rule.compose.onNodeWithContentDescription("Translate").performClick()
        rule.compose.waitUntil(5_000) { !actions().single { it.name == "Translate" }.enabled }
    }

    @Test
    fun aRowTappedAfterTheListLoadsOpensThatAction() {
        runBlocking {
            SettingsRepository.defaults.saveTextAction("Summarise", TextAction("Summarise", "Summarise:", true, true, false))
            SettingsRepository.defaults.saveTextAction("Translate", TextAction("Translate", "Translate:", true, true, false))
        }
        var opened: Pair<String, Int>? = null
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3, LocalPageUiSlot provides PageUiSlot(PageUiRegistry(), "page")) {
                LiquidScreen {
                    TextActionScreens.TextActionSettingsPage(
                        { name: Any?, index: Any?, _: Any? -> opened = name as String to index as Int },
                        currentComposer, 0,
                    )
                }
            }
        }
        // The page first composes while loading, with no rows; the rows come with the loaded list.
        rule.compose.waitUntil(5_000) { rule.compose.onAllNodesWithText("Translate").fetchSemanticsNodes().isNotEmpty() }
        val index = actions().indexOfFirst { it.name == "Translate" }
        rule.compose.onNodeWithText("Translate").performClick()
        rule.compose.waitForIdle()
        assertEquals("Translate" to index, opened)
    }
}
