package com.elsalix.uikit.control

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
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
class ZafiroSliderTest {
    @get:Rule val rule = UikitComposeRule()

    @Test
    fun draggingSnapsToStepsAndSettlesOnRelease() = dragSnapsToSteps(ThemeStyle.Material3)

    /** The liquid-glass branch draws through the backdrop library (its classes set to class file 61 by the build). */
    @Test
    fun liquidGlassSliderSnapsToStepsAndSettlesOnRelease() = dragSnapsToSteps(ThemeStyle.LiquidGlass)

    private fun dragSnapsToSteps(style: ThemeStyle) {
        var value by mutableFloatStateOf(0f)
        val changes = mutableListOf<Float>()
        val settled = mutableListOf<Float>()
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides style) {
                ZafiroSliderKt.ZafiroSlider(
                    value, { v: Float -> changes += v; value = v }, Modifier.width(300.dp).testTag("slider"), true,
                    0f..10f, 4, 0.01f, { v: Float -> settled += v }, null, null, currentComposer, 0,
                )
            }
        }

        rule.compose.onNodeWithTag("slider").performTouchInput {
            down(Offset(width * 0.1f, centerY))
            moveTo(Offset(width * 0.55f, centerY))
            moveTo(Offset(width * 0.72f, centerY))
            up()
        }
        rule.compose.waitForIdle()
        assertTrue(changes.isNotEmpty())
        assertTrue("every reported value sits on a step: $changes", changes.all { it % 2f == 0f })
        assertEquals(listOf(value), settled)
        assertTrue("the thumb moved past the middle: $value", value >= 6f)
    }
}
