package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.zafiro.chat.agentic.buildin.BuiltinToolAgent
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.BuiltinToolGroups

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuiltinToolScreensTest {
    @get:Rule
    val rule = UikitComposeRule()

    private fun stored(name: String) = runBlocking { BuiltinToolAgent().loadTools() }.single { it.id == name }.checked

    @Test
    fun toolsAndAGroupsToolsAreSwitchedOnTheirPages() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        var opened by mutableStateOf<String?>(null)
        rule.compose.setContent {
            val group = opened
            if (group == null) {
                BuiltinToolScreens.BuiltinToolsSettingsContent({ id: Any? -> opened = id as String }, currentComposer, 0)
            } else {
                BuiltinToolScreens.ToolGroupDetailPage(BuiltinToolGroups.find(group)!!, {}, null, currentComposer, 0)
            }
        }
        rule.compose.waitUntil(10_000) { rule.compose.onAllNodes(androidx.compose.ui.test.hasTestTag("shell")).fetchSemanticsNodes().isNotEmpty() }
        rule.compose.onNodeWithTag("shell").performClick()
        rule.compose.waitUntil(10_000) { !stored("shell") }

        // The remote group opens on its own page, where its SSH tool is switched.
        rule.compose.onNodeWithTag("group:remote").performClick()
        assertEquals("remote", opened)
        rule.compose.waitUntil(10_000) { rule.compose.onAllNodes(androidx.compose.ui.test.hasTestTag("ssh")).fetchSemanticsNodes().isNotEmpty() }
        rule.compose.onNodeWithTag("ssh").performClick()
        rule.compose.waitUntil(10_000) { !stored("ssh") }
        assertEquals(false, stored("shell"))
    }
}
