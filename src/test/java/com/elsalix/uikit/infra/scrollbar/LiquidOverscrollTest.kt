package com.elsalix.uikit.infra.scrollbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.UikitComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class LiquidOverscrollTest {
    @get:Rule val rule = UikitComposeRule()

    @Test
    fun pullingPastTheTopStretchesWithResistanceAndSpringsBackOnRelease() {
        lateinit var controller: LiquidOverscrollController
        rule.compose.setContent {
            val scope = rememberCoroutineScope()
            controller = remember { LiquidOverscrollController(scope) }
            Column(
                Modifier.size(200.dp).testTag("list")
                    .nestedScroll(controller.nestedScrollConnection)
                    .verticalScroll(rememberScrollState())
            ) { repeat(40) { Text("row $it") } }
        }

        rule.compose.onNodeWithTag("list").performTouchInput {
            down(Offset(centerX, 20f))
            moveBy(Offset(0f, 60f))
            moveBy(Offset(0f, 60f))
        }
        rule.compose.waitForIdle()
        val stretched = controller.offsetAnimatable.value
        assertTrue("pulled $stretched", stretched > 0f && stretched < 120f)

        rule.compose.onNodeWithTag("list").performTouchInput { up() }
        rule.compose.waitForIdle()
        assertEquals(0f, controller.offsetAnimatable.value, 0.01f)
    }
}
