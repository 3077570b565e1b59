package com.elsalix.uikit.textfield

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.UikitComposeRule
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
class TextFieldTest {
    @get:Rule val rule = UikitComposeRule()

    @Test
    fun typingReachesTheCallerAndACallerValueReplacesTheText() {
        var text by mutableStateOf("")
        val changes = mutableListOf<String>()
        rule.compose.setContent {
            TextFieldKt.textField(
                text, { new: String -> changes += new; text = new }, "Name", Modifier, true, false,
                1, 1, true, 16f, null, null, currentComposer, 0, 0,
            )
        }
        rule.compose.onNodeWithText("Name").assertExists()

        rule.compose.onNode(hasSetTextAction()).performTextInput("hello")
        rule.compose.waitForIdle()
        assertEquals("hello", changes.last())
        rule.compose.onNode(hasSetTextAction()).assertTextEquals("hello")
        rule.compose.onNodeWithText("Name").assertDoesNotExist()

        text = "reset"
        rule.compose.waitForIdle()
        rule.compose.onNode(hasSetTextAction()).assertTextEquals("reset")
    }
}
