package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.elsalix.uikit.UikitComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FloatingBallActionButtonTest {
    @get:Rule
    val rule = UikitComposeRule()

    @Test
    fun approvalButtonActsOnceAndADisabledOneNotAtAll() {
        var allowed = 0
        var denied = 0
        val denyEnabled = mutableStateOf(false)
        rule.compose.setContent {
            Row {
                FloatingBallActionButton(Icons.Filled.Check, { allowed++ }, Modifier, "Allow", Color.Green, Color.White, spin = true)
                FloatingBallActionButton(Icons.Filled.Close, { denied++ }, Modifier, "Deny", Color.Red, Color.White, enabled = denyEnabled.value)
            }
        }
        rule.compose.onNodeWithContentDescription("Allow", useUnmergedTree = true).performClick()
        rule.compose.onNodeWithContentDescription("Deny", useUnmergedTree = true).performClick()
        rule.compose.waitForIdle()
        assertEquals(1, allowed)
        assertEquals(0, denied)

        denyEnabled.value = true
        rule.compose.onNodeWithContentDescription("Deny", useUnmergedTree = true).performClick()
        rule.compose.waitForIdle()
        assertEquals(1, denied)
    }
}
