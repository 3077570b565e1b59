package com.elsalix.uikit.infra.component.settings.item

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class SettingCardTest {
    @get:Rule val rule = UikitComposeRule()

    @Test
    fun tappingASwitchCardTogglesItsSwitch() = tapTogglesTheSwitch(ThemeStyle.Material3)

    /** In the liquid-glass style the card's switch is the liquid toggle. */
    @Test
    fun tappingALiquidGlassSwitchCardTogglesItsToggle() = tapTogglesTheSwitch(ThemeStyle.LiquidGlass)

    private fun tapTogglesTheSwitch(style: ThemeStyle) {
        var checked by mutableStateOf(false)
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides style) {
                SettingCardItemKt.SettingCard(
                    "Keep screen on", Modifier, "While the chat is open", NoLeading,
                    SwitchControl(checked, { v: Boolean -> checked = v }), NoContent, false, null, true, false,
                    null, 0L, 500, null, currentComposer, 0, 0, 0,
                )
            }
        }
        rule.compose.onNode(isToggleable()).assertIsOff()
        rule.compose.onNodeWithText("Keep screen on").performClick()
        rule.compose.waitForIdle()
        assertEquals(true, checked)
        rule.compose.onNode(isToggleable()).assertIsOn()
    }

    @Test
    fun tappingAnExpandableCardOpensItsBody() {
        var expanded by mutableStateOf(false)
        var opened = 0
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                SettingCardItemKt.SettingCard(
                    "Font size", Modifier, null, NoLeading, ValueControl("14"),
                    SliderContent(14f, 10f..20f, 9, "Small", "Large", true, { }), expanded,
                    { v: Boolean -> opened++; expanded = v }, true, false, null, 0L, 500, null, currentComposer,
                    0, 0, 0,
                )
            }
        }
        rule.compose.onNodeWithText("Small").assertDoesNotExist()
        rule.compose.onNodeWithText("Font size").performClick()
        rule.compose.waitForIdle()
        assertEquals(1, opened)
        rule.compose.onNodeWithText("Small").assertExists()
        rule.compose.onNodeWithText("Large").assertExists()
    }
}
