package com.elsalix.zafiro.app.ui.content

import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.SkillDetailPage

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class SkillScreensTest {
    @get:Rule val rule = UikitComposeRule()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    /** A view model of its own, loaded with the skill's detail: what the store holds now. */
    private fun stored(): SkillSettingsViewModel {
        val vm = SkillSettingsViewModel()
        vm.sendIntent(SkillSettingsIntent.Load)
        vm.sendIntent(SkillSettingsIntent.LoadDetail("weather", ""))
        rule.compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            !vm.currentState.isLoading && vm.currentState.detail.id == "weather" || vm.currentState.skills.isEmpty()
        }
        return vm
    }

    @Test
    fun switchASkillOffThenOpenEditSaveAndDeleteIt() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "import/weather").apply { mkdirs() }
        File(dir, "SKILL.md").writeText("---\nname: Weather\n---\nAsk the sky.\n")
        val seed = SkillSettingsViewModel()
        seed.sendIntent(SkillSettingsIntent.ImportRequest(dir))
        rule.compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); seed.currentState.skills.isNotEmpty() }

        var detail by mutableStateOf<SkillDetailPage?>(null)
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                LiquidScreen {
                    Column {
                        val open = detail
                        if (open == null) {
                            SkillScreens.SkillsSettingsContent(
                                { id: Any?, title: Any? -> detail = SkillDetailPage(id as String, title as String) },
                                currentComposer, 0,
                            )
                        } else {
                            SkillScreens.skillDetailContent(open, { detail = null }, currentComposer, 0)
                        }
                    }
                }
            }
        }
        rule.compose.onNodeWithContentDescription("Weather").performClick()
        rule.compose.waitUntil(5_000) { !stored().currentState.skills.single().enabled }

        rule.compose.onNodeWithText("Weather").performClick()
        rule.compose.waitUntil(5_000) {
            rule.compose.onAllNodes(hasSetTextAction() and hasText("Ask the sky.", substring = true))
                .fetchSemanticsNodes().isNotEmpty()
        }
        rule.compose.onNode(hasSetTextAction()).performTextClearance()
        rule.compose.onNode(hasSetTextAction()).performTextInput("---\nname: Weather\n---\nAsk the wind.\n")
        rule.compose.onNodeWithText("Save").performScrollTo().performClick()
        rule.compose.waitUntil(5_000) { stored().currentState.detail.content.contains("Ask the wind.") }

        rule.compose.onNodeWithText("Delete").performScrollTo().performClick()
        rule.compose.onNodeWithText("Delete “Weather”?").assertExists()
        rule.compose.onAllNodes(hasText("Delete"))[1].performClick()
        rule.compose.waitUntil(5_000) { detail == null }
        assertEquals(emptyList<Any>(), stored().currentState.skills)
    }
}
