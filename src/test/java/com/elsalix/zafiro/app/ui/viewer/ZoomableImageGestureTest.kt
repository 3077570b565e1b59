package com.elsalix.zafiro.app.ui.viewer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The viewer's zoomable image gestures: pinch zoom within 1-5x, pan within bounds, tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZoomableImageGestureTest {
    @get:Rule val rule = createComposeRule()

    private val scale = mutableFloatStateOf(1f)
    private val pan = mutableStateOf(Offset.Zero)
    private var taps = 0

    private fun showImage() {
        // A square image in a square view: at scale s the image overflows by (s - 1) * side.
        rule.setContent {
            val onTap = rememberUpdatedState({ taps++ })
            Box(Modifier.size(200.dp).testTag("image").pointerInput(Unit, ZoomableImageHandler(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).asImageBitmap(), scale, pan, onTap)))
        }
    }

    @Test
    fun pinchZoomsWithinOneToFiveTimes() {
        showImage()
        val node = rule.onNodeWithTag("image")
        node.performTouchInput { pinch(center - Offset(10f, 0f), centerLeft, center + Offset(10f, 0f), centerRight) }
        rule.waitForIdle()
        assertTrue("zoomed in: ${scale.floatValue}", scale.floatValue > 1.5f && scale.floatValue <= 5f)

        node.performTouchInput { pinch(center - Offset(2f, 0f), centerLeft, center + Offset(2f, 0f), centerRight) }
        rule.waitForIdle()
        assertEquals(5f, scale.floatValue)

        node.performTouchInput { pinch(centerLeft, center - Offset(1f, 0f), centerRight, center + Offset(1f, 0f)) }
        rule.waitForIdle()
        assertEquals(1f, scale.floatValue)
        assertEquals(Offset.Zero, pan.value)
        assertEquals(0, taps)
    }

    @Test
    fun pinchingOutwardAtFiveTimesLeavesTheImageWhereItIs() {
        showImage()
        scale.floatValue = 5f
        val node = rule.onNodeWithTag("image")
        // Both fingers spread evenly around a point left of the centre: no pan, and no zoom left to apply.
        node.performTouchInput {
            val at = center - Offset(width / 4f, 0f)
            pinch(at - Offset(5f, 0f), at - Offset(40f, 0f), at + Offset(5f, 0f), at + Offset(40f, 0f))
        }
        rule.waitForIdle()
        assertEquals(5f, scale.floatValue)
        assertEquals(Offset.Zero, pan.value)
    }

    @Test
    fun dragPansAZoomedImageOnlyWithinItsBounds() {
        showImage()
        scale.floatValue = 2f
        val node = rule.onNodeWithTag("image")
        var side = 0f
        node.performTouchInput { side = width.toFloat(); swipe(center, center + Offset(width * 3f, height * 3f)) }
        rule.waitForIdle()
        // At 2x the image overflows by one side, half of it on each edge.
        assertEquals(Offset(side / 2f, side / 2f), pan.value)
        assertEquals(0, taps)
    }

    @Test
    fun aTapWithoutGestureReachesTheCaller() {
        showImage()
        rule.onNodeWithTag("image").performTouchInput { down(center); up() }
        rule.waitForIdle()
        assertEquals(1, taps)
        assertEquals(1f, scale.floatValue)
    }
}
