package com.elsalix.uikit.dialog

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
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
class ZafiroInputDialogTest {
    @get:Rule val rule = UikitComposeRule()

    @Test
    fun typingConfirmingAndCancellingReachTheCaller() {
        var visible by mutableStateOf(true)
        var text by mutableStateOf("old name")
        var confirmed = 0
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                LiquidScreen {
                    DialogComposables.ZafiroInputDialog(
                        visible, { visible = false }, "Rename", text, { new: String -> text = new }, "Name", "Save",
                        { confirmed++ }, Modifier, null, "Cancel", null, true, true, true, 1, 1, true,
                        // 0x800: onCancel is omitted, so cancelling dismisses.
                        currentComposer, 0, 0, 0x800,
                    )
                }
            }
        }
        rule.compose.onNodeWithText("Rename").assertExists()
        rule.compose.onNode(hasSetTextAction()).performTextClearance()
        rule.compose.onNode(hasSetTextAction()).performTextInput("new name")
        rule.compose.waitForIdle()
        assertEquals("new name", text)

        rule.compose.onNodeWithText("Save").performClick()
        assertEquals(1, confirmed)

        rule.compose.onNodeWithText("Cancel").performClick()
        rule.compose.waitForIdle()
        assertEquals(false, visible)
        rule.compose.onNodeWithText("Rename").assertDoesNotExist()
    }

    @Test
    fun aNonDismissibleDialogUsesTheCallersCancelLabelAndHandler() {
        var visible by mutableStateOf(true)
        var cancelled = 0
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                LiquidScreen {
                    DialogComposables.ZafiroInputDialog(
                        visible, { visible = false }, "Rename", "old name", { _: String -> }, "Name", "Save",
                        { }, Modifier, null, "Keep editing", { cancelled++ }, true, true, true, 1, 1, false,
                        currentComposer, 0, 0, 0,
                    )
                }
            }
        }
        rule.compose.onNodeWithText("Keep editing").performClick()
        rule.compose.waitForIdle()
        assertEquals(1, cancelled)
        assertEquals(true, visible)
        rule.compose.onNodeWithText("Rename").assertExists()
    }
}
