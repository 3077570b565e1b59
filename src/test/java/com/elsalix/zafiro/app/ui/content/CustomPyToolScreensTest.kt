package com.elsalix.zafiro.app.ui.content

import android.os.Looper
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
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.chat.agentic.python.CustomPyToolExecutor
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.CustomPyToolDefinition
import unnamed.LocalPageUiSlot
import unnamed.PageUiRegistry
import unnamed.PageUiSlot
import unnamed.PyToolDetailArgs

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class CustomPyToolScreensTest {
    @get:Rule val rule = UikitComposeRule()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun waitFor(text: String) = rule.compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun createATypeItsCodeAndSaveThroughTheCheckDialog() {
        var detail by mutableStateOf<PyToolDetailArgs?>(null)
        val pages = PageUiRegistry()
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3, LocalPageUiSlot provides PageUiSlot(pages, "page")) {
                LiquidScreen {
                    Column {
                        // The title bar's end button, as the app shell draws it from the page's config.
                        pages.states["page"]?.rightAction?.let { action ->
                            IconButton(onClick = action.onClick!!) { Icon(action.icon, action.contentDescription) }
                        }
                        val open = detail
                        if (open == null) {
                            CustomPyToolScreens.CustomPyToolsSettingsContent(
                                { name: Any?, _: Any?, isNew: Any? -> detail = PyToolDetailArgs(name as String, isNew as Boolean) },
                                currentComposer, 0,
                            )
                        } else {
                            CustomPyToolScreens.CustomPyToolDetailContent(open, { detail = null }, currentComposer, 0)
                        }
                    }
                }
            }
        }
        waitFor("No custom tools yet. Tap + to write one.")
        rule.compose.onNodeWithContentDescription("Add Button").performClick()
        waitFor("Code")
        rule.compose.onAllNodes(hasSetTextAction())[0].performTextInput("square")
        rule.compose.onAllNodes(hasSetTextAction())[1].performTextInput("def square(n):\n    return n * n\n")
        rule.compose.onAllNodes(hasText("Save"))[0].performScrollTo().performClick()

        waitFor("The code ran and the tool is saved.")
        assertEquals(
            listOf(CustomPyToolDefinition("square", "def square(n):\n    return n * n\n", true)),
            runBlocking { CustomPyToolExecutor.readTools() },
        )
        rule.compose.onNodeWithText("Done").performClick()
        rule.compose.runOnIdle { detail = null }
        waitFor("square")
        rule.compose.onNodeWithText("square").performClick()
        rule.compose.waitUntil(5_000) { detail == PyToolDetailArgs("square", false) }
    }
}
