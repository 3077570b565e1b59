package com.elsalix.uikit.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.uikit.infra.PopoverAlignment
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
class MenuSurfaceTest {
    @get:Rule val rule = UikitComposeRule()

    @Test
    fun theMenuOpensAtItsAnchorTakesTapsAndATapOutsideDismissesIt() {
        var expanded by mutableStateOf(true)
        var copied = 0
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                LiquidScreen(Modifier.fillMaxSize().testTag("screen")) {
                    val items: @Composable ColumnScope.() -> Unit = {
                        Text("Copy", Modifier.clickable { copied++ }.padding(12.dp))
                    }
                    MenuSurfaceKt.popoverMenuSurface(
                        0, currentComposer, Modifier, Rect(20f, 20f, 120f, 60f), items as ComposableLambda,
                        PopoverAlignment.BottomStart, { expanded = false }, expanded, true,
                    )
                }
            }
        }
        rule.compose.onNodeWithText("Copy").performClick()
        assertEquals(1, copied)

        rule.compose.onNodeWithTag("screen").performTouchInput { click(Offset(width - 5f, height - 5f)) }
        rule.compose.waitForIdle()
        assertEquals(false, expanded)
        rule.compose.onNodeWithText("Copy").assertDoesNotExist()
    }
}
