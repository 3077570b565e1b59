package com.elsalix.zafiro.app.ui.chat.helper

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Tapping an image or file in the chat opens the viewer; a long press does not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TapToOpenViewerTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun aTapOpensTheViewerAndALongPressDoesNot() {
        var opened = 0
        rule.setContent {
            Box(Modifier.size(100.dp).testTag("image").pointerInput(Unit, TapToOpenViewerHandler { opened++ }))
        }
        rule.onNodeWithTag("image").performTouchInput { down(center); up() }
        rule.waitForIdle()
        assertEquals(1, opened)

        rule.onNodeWithTag("image").performTouchInput { longClick() }
        rule.waitForIdle()
        assertEquals(1, opened)
    }
}
