package com.elsalix.uikit.infra.component

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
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
class LiquidToggleTest {
    @get:Rule val rule = UikitComposeRule()

    private var checked by mutableStateOf(false)
    private val reported = mutableListOf<Boolean>()

    private fun showToggle(enabled: Boolean = true) {
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.LiquidGlass) {
                SettingsComponentsKt.LiquidToggle(
                    checked, { v: Boolean -> reported += v; checked = v }, Modifier.testTag("toggle"), enabled,
                    currentComposer, 0,
                )
            }
        }
    }

    @Test
    fun aTapTurnsTheToggleAndASecondTapTurnsItBack() {
        showToggle()
        rule.compose.onNodeWithTag("toggle").assertIsOff().performClick()
        rule.compose.waitForIdle()
        rule.compose.onNodeWithTag("toggle").assertIsOn().performClick()
        rule.compose.waitForIdle()
        assertEquals(listOf(true, false), reported)
        rule.compose.onNodeWithTag("toggle").assertIsOff()
    }

    @Test
    fun dragTheThumbAcrossTurnsItOnAndADragBackShortOfTheMiddleLeavesItOn() {
        showToggle()
        rule.compose.onNodeWithTag("toggle").performTouchInput {
            down(Offset(width * 0.25f, centerY))
            moveTo(Offset(width * 0.5f, centerY))
            moveTo(Offset(width * 0.95f, centerY))
            up()
        }
        rule.compose.waitForIdle()
        assertEquals(listOf(true), reported)
        rule.compose.onNodeWithTag("toggle").performTouchInput {
            down(Offset(width * 0.9f, centerY))
            moveTo(Offset(width * 0.45f, centerY))
            moveTo(Offset(width * 0.8f, centerY))
            up()
        }
        rule.compose.waitForIdle()
        assertEquals(listOf(true), reported)
        rule.compose.onNodeWithTag("toggle").assertIsOn()
    }

    @Test
    fun aDisabledToggleTakesNoTouch() {
        showToggle(enabled = false)
        rule.compose.onNodeWithTag("toggle").performTouchInput { click(center) }
        rule.compose.waitForIdle()
        assertEquals(emptyList<Boolean>(), reported)
    }
}
