package com.elsalix.uikit.infra.interaction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ShaderAnimationState

/** The liquid-glass press highlight (as the chat input bar uses it): a press lights it, a drag moves it, a release fades it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PressHighlightTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun aPressLightsTheHighlightADragMovesItAndAReleaseFadesIt() {
        lateinit var state: ShaderAnimationState
        rule.setContent {
            val scope = rememberCoroutineScope()
            state = remember(scope) { ShaderAnimationState(scope) }
            Box(Modifier.size(100.dp).testTag("glass").then(state.derivedState).then(state.derivedFlow))
        }
        rule.onNodeWithTag("glass").performTouchInput { down(center) }
        rule.waitUntil(5_000) { state.currentAlpha == 1f }
        val pressed = state.currentOffset
        rule.onNodeWithTag("glass").performTouchInput { moveBy(Offset(30f, 0f)) }
        rule.waitForIdle()
        assertNotEquals(pressed, state.currentOffset)
        rule.onNodeWithTag("glass").performTouchInput { up() }
        rule.waitUntil(5_000) { state.currentAlpha == 0f }
    }
}
