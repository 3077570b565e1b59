package com.elsalix.zafiro.app.ui.chat.helper

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ScrollFollowState

/** Auto-scroll follows new content until the user drags away, and resumes once a drag ends at the bottom. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScrollFollowStateTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun aDragUpStopsFollowingAndADragBackToTheBottomResumesIt() {
        lateinit var follow: ScrollFollowState
        rule.setContent {
            val scroll = rememberScrollState()
            follow = rememberScrollFollowState(scroll.interactionSource, { scroll.isScrollInProgress }, { scroll.value >= scroll.maxValue })
            Column(Modifier.size(200.dp).testTag("list").verticalScroll(scroll)) {
                repeat(40) { Text("line $it", Modifier.height(40.dp)) }
            }
        }
        assertTrue(follow.autoFollow.value)

        rule.onNodeWithTag("list").performTouchInput { swipeUp() }
        rule.waitForIdle()
        rule.onNodeWithTag("list").performTouchInput { swipeDown() }
        rule.waitForIdle()
        // The drag ended at the top, away from the bottom.
        assertFalse(follow.autoFollow.value)

        repeat(6) { rule.onNodeWithTag("list").performTouchInput { swipeUp() } }
        rule.waitForIdle()
        assertTrue(follow.autoFollow.value)
        assertFalse(follow.showScrollButton.value)
    }
}
