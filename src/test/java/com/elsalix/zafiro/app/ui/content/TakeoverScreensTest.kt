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
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget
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
import unnamed.TakeoverRule

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class TakeoverScreensTest {
    @get:Rule val rule = UikitComposeRule()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun rules() = runBlocking { SettingsRepository.defaults.listRules().map { it as TakeoverRule } }

    private fun field(label: String) = rule.compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun createARuleForThePhonesAssistantThenSwitchItOffAndSetTheDefaultTarget() {
        val pages = PageUiRegistry()
        var detail by mutableStateOf<String?>(null)
        var open by mutableStateOf(false)
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3, LocalPageUiSlot provides PageUiSlot(pages, "page")) {
                LiquidScreen {
                    Column {
                        if (!open) {
                            pages.states["page"]?.rightAction?.let { action ->
                                IconButton(onClick = action.onClick!!) { Icon(action.icon, action.contentDescription) }
                            }
                            TakeoverScreens.TakeoverSettingsContent(
                                { _: Any?, id: Any?, _: Any?, _: Any? -> detail = id as String?; open = true },
                                currentComposer, 0,
                            )
                        } else {
                            TakeoverScreens.TakeoverRuleDetail(detail, { open = false }, currentComposer, 0)
                        }
                    }
                }
            }
        }
        rule.compose.onNodeWithContentDescription("Add Button").performClick()
        rule.compose.waitForIdle()
        field("Name").performTextInput("Maps")
        rule.compose.onNodeWithText("Target").performClick()
        rule.compose.onNodeWithText("Phone's assistant").performClick()
        field("Patterns").performTextInput("com.example.maps")
        rule.compose.onNodeWithText("Save").performClick()
        rule.compose.waitUntil(5_000) { !open }
        val saved = rules().single()
        assertEquals(listOf("Maps", "NATIVE_ASSISTANT", "com.example.maps", "true"),
            listOf(saved.name, saved.target.name, saved.patterns.single(), saved.enabled.toString()))

        rule.compose.onNodeWithContentDescription("Maps").performClick()
        rule.compose.waitUntil(5_000) { !rules().single().enabled }

        rule.compose.onNodeWithText("Default target").performClick()
        rule.compose.onAllNodesWithText("Phone's assistant").onLast().performClick()
        rule.compose.waitUntil(5_000) {
            runBlocking { SettingsRepository.defaults.getDefaultTarget() } == RuntimeTakeoverTarget.NATIVE_ASSISTANT
        }
    }
}
