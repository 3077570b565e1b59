package com.elsalix.zafiro.app.ui.home.composer

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.InputFieldContent

/** The input bar's field box: the placeholder while empty, send while idle, stop while a turn runs, attach. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputFieldContentTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun sendStopAndAttachReachTheirCallbacks() {
        var generating by mutableStateOf(false)
        val field = mutableStateOf(TextFieldValue(""))
        var sent = 0
        var stopped = 0
        var attached = 0
        rule.setContent {
            val box = InputFieldContent(
                false, { attached++ }, generating, null, { sent++ }, { stopped++ }, mutableIntStateOf(0), Color.Gray.value.toLong(),
                field,
            )
            val innerField: @Composable () -> Unit = { BasicText(field.value.text) }
            box.invoke(innerField, currentComposer, 0)
        }
        rule.onNodeWithText("Message").assertExists()
        rule.onNodeWithContentDescription("Send").performClick()
        rule.onNodeWithContentDescription("Add attachment").performClick()
        generating = true
        rule.onNodeWithContentDescription("Stop").performClick()
        rule.runOnIdle {
            assertEquals(1, sent)
            assertEquals(1, stopped)
            assertEquals(1, attached)
        }
    }
}
