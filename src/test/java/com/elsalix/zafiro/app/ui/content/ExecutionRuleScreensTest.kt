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
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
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
import unnamed.ExecutionRule
import unnamed.ExecutionRuleDetailArgs
import unnamed.LocalPageUiSlot
import unnamed.PageUiRegistry
import unnamed.PageUiSlot

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class ExecutionRuleScreensTest {
    @get:Rule val rule = UikitComposeRule()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun rules() = runBlocking { SettingsRepository.executionRules.listRules().map { it as ExecutionRule } }

    private fun field(label: String) = rule.compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun createARuleWithAModeThenOpenAndDeleteIt() {
        val pages = PageUiRegistry()
        var detail by mutableStateOf<ExecutionRuleDetailArgs?>(null)
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3, LocalPageUiSlot provides PageUiSlot(pages, "page")) {
                LiquidScreen {
                    Column {
                        val open = detail
                        if (open == null) {
                            pages.states["page"]?.rightAction?.let { action ->
                                IconButton(onClick = action.onClick!!) { Icon(action.icon, action.contentDescription) }
                            }
                            ExecutionRuleScreens.ExecutionRulesScreen(
                                { _: Any?, index: Any?, isNew: Any? ->
                                    val i = index as Int
                                    detail = ExecutionRuleDetailArgs(rules().getOrNull(i)?.id, i, isNew as Boolean)
                                },
                                currentComposer, 0,
                            )
                        } else {
                            ExecutionRuleScreens.ExecutionRuleDetailContent(open, { detail = null }, currentComposer, 0)
                        }
                    }
                }
            }
        }
        rule.compose.onNodeWithContentDescription("Add Button").performClick()
        rule.compose.waitForIdle()
        field("Name").performTextInput("No force push")
        field("Patterns").performTextInput("git push --force")
        rule.compose.onNodeWithText("Ask to confirm").performClick()
        rule.compose.onNodeWithText("Deny").performClick()
        rule.compose.onNodeWithText("Save").performClick()
        rule.compose.waitUntil(5_000) { detail == null }
        // The store starts with the app's default rules; the new one is added to them.
        val stored = rules().size
        val saved = rules().single { it.name == "No force push" }
        assertEquals(listOf("No force push", "git push --force"), listOf(saved.name, saved.patterns.single()))
        assertEquals(RuntimeExecutionRuleEnabledMode.DISABLED, saved.mode)

        rule.compose.onNodeWithText("No force push").performClick()
        rule.compose.waitForIdle()
        rule.compose.onNode(hasSetTextAction() and hasText("No force push")).assertExists()
        rule.compose.onNodeWithText("Delete").performClick()
        rule.compose.onNodeWithText("Delete “No force push”?").assertExists()
        rule.compose.onAllNodes(hasText("Delete"))[1].performClick()
        rule.compose.waitUntil(5_000) { detail == null }
        assertEquals(stored - 1, rules().size)
        assertEquals(emptyList<ExecutionRule>(), rules().filter { it.name == "No force push" })
    }
}
