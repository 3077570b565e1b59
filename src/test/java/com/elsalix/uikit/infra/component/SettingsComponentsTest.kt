package com.elsalix.uikit.infra.component

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
class SettingsComponentsTest {
    @get:Rule val rule = UikitComposeRule()

    @Test
    fun aSettingsRowTakesTheTapOnItsSurface() {
        var clicks = 0
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                val content: @Composable RowScope.() -> Unit = { Text("Language") }
                SettingsComponentsKt.SettingsItemSurface(
                    Modifier, true, 48f, PaddingValues(), null, null, 500, RectangleShape, { clicks++ }, null, null,
                    null, content as ComposableLambda, currentComposer, 0, 0x7e0,
                )
            }
        }
        rule.compose.onNodeWithText("Language").performClick()
        rule.compose.waitForIdle()
        assertEquals(1, clicks)
    }

    @Test
    fun anExpandableTextRowOpensOnTapAndPassesWhatIsTyped() = typingReachesTheCaller(ThemeStyle.Material3)

    /** The liquid-glass row types through LiquidTextFieldContainer on the backdrop. */
    @Test
    fun aLiquidGlassTextRowOpensOnTapAndPassesWhatIsTyped() = typingReachesTheCaller(ThemeStyle.LiquidGlass)

    private fun typingReachesTheCaller(style: ThemeStyle) {
        var text by mutableStateOf("")
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides style) {
                SettingsComponentsKt.SettingExpandableTextItem(
                    "Signature", text, { v: String -> text = v }, "Your name", Modifier, null, true, null, 1, 1,
                    true, null, null, null, null, null, currentComposer, 0, 0,
                )
            }
        }
        rule.compose.onNode(hasSetTextAction()).assertDoesNotExist()
        rule.compose.onNodeWithText("Signature").performClick()
        rule.compose.waitForIdle()
        rule.compose.onNode(hasSetTextAction()).performTextInput("Ana")
        rule.compose.waitForIdle()
        assertEquals("Ana", text)
    }

    @Test
    fun theFormShowsItsTitleAndContentAndItsButtonsSaveAndGoBack() {
        var saved = 0
        var back = 0
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                val content: @Composable ColumnScope.() -> Unit = { Text("Endpoint") }
                SettingsComponentsKt.SettingsDetailFormScaffold(
                    "Save", { saved++ }, Modifier, "Provider", null, true, "Back", true, { back++ }, null, 16L, 16L,
                    16L, 16L, content as ComposableLambda, currentComposer, 0, 0, 0,
                )
            }
        }
        rule.compose.onNodeWithText("Provider").assertExists()
        rule.compose.onNodeWithText("Endpoint").assertExists()
        rule.compose.onNodeWithText("Save").performClick()
        rule.compose.onNodeWithText("Back").performClick()
        rule.compose.waitForIdle()
        assertEquals(1, saved)
        assertEquals(1, back)
    }

    @Test
    fun anExpandableTextRowKeepsTheCallersModifier() {
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                SettingsComponentsKt.SettingExpandableTextItem(
                    "Signature", "", { _: String -> }, "Your name", Modifier.testTag("signature-row"), null, true, null,
                    1, 1, true, null, null, null, null, null, currentComposer, 0, 0,
                )
            }
        }
        rule.compose.onNodeWithTag("signature-row").assertExists()
    }
}
