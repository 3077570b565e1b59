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
import unnamed.MaskingRule
import unnamed.MaskingRuleDetailArgs

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class MaskingRuleScreensTest {
    @get:Rule val rule = UikitComposeRule()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun rules() = runBlocking { SettingsRepository.maskingRules.listRules().map { it as MaskingRule } }

    private fun field(label: String) = rule.compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun createARuleOnItsDetailPageThenSwitchItOffInTheList() {
        val pages = PageUiRegistry()
        var detail by mutableStateOf<MaskingRuleDetailArgs?>(null)
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3, LocalPageUiSlot provides PageUiSlot(pages, "page")) {
                LiquidScreen {
                    Column {
                        val open = detail
                        if (open == null) {
                            pages.states["page"]?.rightAction?.let { action ->
                                IconButton(onClick = action.onClick!!) { Icon(action.icon, action.contentDescription) }
                            }
                            MaskingRuleScreens.MaskingRulesSettingsPage(
                                { _: Any?, id: Any?, _: Any?, isNew: Any? ->
                                    detail = MaskingRuleDetailArgs(id as String?, isNew as Boolean)
                                },
                                currentComposer, 0,
                            )
                        } else {
                            MaskingRuleScreens.MaskingRuleDetailContent(open, { detail = null }, currentComposer, 0)
                        }
                    }
                }
            }
        }
        rule.compose.onNodeWithContentDescription("Add Button").performClick()
        rule.compose.waitForIdle()
        field("Name").performTextInput("Phone numbers")
        field("Kind").performTextInput("PHONE")
        field("Regular expressions").performTextInput("\\d{3}-\\d{4}")
        rule.compose.onNodeWithText("Save").performClick()
        rule.compose.waitUntil(5_000) { detail == null }
        val saved = rules().single()
        assertEquals(listOf("Phone numbers", "PHONE", "\\d{3}-\\d{4}", "true"),
            listOf(saved.name, saved.kind, saved.patterns.single(), saved.enabled.toString()))

        rule.compose.onNodeWithContentDescription("Phone numbers").performClick()
        rule.compose.waitUntil(5_000) { !rules().single().enabled }
    }
}
