package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import com.elsalix.uikit.base.LocalThemeStyle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.swipeRight
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.app.ui.model.OnboardingPreferencesViewModel
import com.elsalix.zafiro.business.permission.Channel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.PermissionState
import unnamed.ExecutionRule
import unnamed.PermissionChecker
import unnamed.ServiceRegistry
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.app.ui.model.ThemeMode
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RepetitionSensitivity
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The settings pages of ContentScreens, each opened with its real view model and driven as a user would. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class SettingsPagesTest {
    @get:Rule
    val rule = UikitComposeRule()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun <T> stored(read: suspend () -> T): T = runBlocking { read() }

    private fun awaitStored(expected: Any?, read: suspend () -> Any?) =
        rule.compose.waitUntil(5_000) { stored(read) == expected }

    @Test
    fun generalPageSwitchIsStored() {
        runBlocking { SettingsRepository.loadLastConversationOnStartup.set(true) }
        rule.compose.setContent { ContentScreens.GeneralSettingsContent(null, {}, currentComposer, 0) }
        rule.compose.onNodeWithText("Load last conversation").performScrollTo().performClick()
        awaitStored(false) { SettingsRepository.loadLastConversationOnStartup.get() }
    }

    @Test
    fun floatingBallOpacitySetIsStoredOnRelease() {
        runBlocking {
            SettingsRepository.floatingBallEnabled.set(true)
            SettingsRepository.floatingBallOpacityPercent.set(10)
        }
        // The card's slider in Material 3: the liquid-glass one takes no accessibility progress.
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                ContentScreens.FloatingBallSettingsContent(null, currentComposer, 0)
            }
        }
        // The opacity card shows its value; a tap on it opens its slider once the stored switch has enabled it.
        rule.compose.onNodeWithText("10%", useUnmergedTree = true).assertExists()
        val card = hasAnyDescendant(hasText("Opacity")) and SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick)
        rule.compose.waitUntil(5_000) { rule.compose.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        rule.compose.onNode(card).performScrollTo().performClick()
        val sliderMatcher = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress) and hasAnyAncestor(hasTestTag("floating_ball.opacity"))
        val slider = rule.compose.onNode(sliderMatcher)
        // The sliders follow the enable switch: wait until the stored switch has reached the page.
        rule.compose.waitUntil(5_000) {
            rule.compose.onAllNodes(sliderMatcher).fetchSemanticsNodes().any { SemanticsProperties.Disabled !in it.config }
        }
        // Robolectric delivers no drag to the material slider: set it as an accessibility service does (move, then let go).
        slider.performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(100f) }
        awaitStored(100) { SettingsRepository.floatingBallOpacityPercent.get() }
    }

    @Test
    fun runtimeSensitivityPickedFromTheDialogIsStored() {
        rule.compose.setContent { ContentScreens.RuntimeControlSettingsContent(null, currentComposer, 0) }
        rule.compose.onNodeWithText("Repetition detection").performScrollTo().performClick()
        rule.compose.onNodeWithText("Strictest").performSemanticsAction(SemanticsActions.OnClick)
        awaitStored(RepetitionSensitivity.Strictest.label) { SettingsRepository.repetitionSensitivity.get() }
        rule.compose.waitForIdle()
        assertTrue(rule.compose.onAllNodesWithText("Strictest").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun themeModeColourStyleAndLanguagePickedOnThePageAreStored() {
        runBlocking { ThemeController.setThemeStyle(ThemeStyle.LiquidGlass) }
        rule.compose.setContent { ThemeSettingsContentKt.ThemeSettingsContent(null, null, {}, currentComposer, 0, 2) }
        rule.compose.onNodeWithText("Dark").performScrollTo().performClick()
        awaitStored(ThemeMode.Dark.key) { SettingsRepository.themeMode.get() }
        rule.compose.onNodeWithText("Blue").performScrollTo().performClick()
        awaitStored("%08X".format(ThemeSettingsContentKt.swatchColors[3] as Int)) { SettingsRepository.themeSeedColor.get() }

        rule.compose.onNodeWithText("Style").performScrollTo().performClick()
        rule.compose.onNodeWithText("Material 3 Expressive").performSemanticsAction(SemanticsActions.OnClick)
        awaitStored(ThemeStyle.Material3Expressive.key) { SettingsRepository.themeStyle.get() }

        rule.compose.onNodeWithText("Language").performScrollTo().performClick()
        rule.compose.onNodeWithText("日本語").performSemanticsAction(SemanticsActions.OnClick)
        awaitStored("ja") { SettingsRepository.languageTag.get() }
    }

    @Test
    fun promptTypedAndSavedIsStoredAndConfirmed() {
        var back = 0
        rule.compose.setContent { PromptEditScreens.PromptEditContent({ back++ }, currentComposer, 0) }
        rule.compose.onNode(hasSetTextAction()).performTextReplacement("Answer in haiku.")
        rule.compose.onNodeWithText("Save").performClick()
        awaitStored("Answer in haiku.") { SettingsRepository.configReader.getPrompt() }
        // The saved prompt is confirmed, and the page goes back.
        rule.compose.waitUntil(5_000) { back == 1 }
    }

    @Test
    fun markdownScaleDraggedIsShownAndStoredOnRelease() {
        runBlocking { SettingsRepository.markdownScale.set(1.0f) }
        rule.compose.setContent {
            // The liquid-glass slider needs the backdrop classes the build sets to class file 61 (uikit): use Material 3.
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                MarkdownScaleScreens.MarkdownScalePageContent(Modifier, null, currentComposer, 0, 2)
            }
        }
        rule.compose.onNodeWithText("100%").assertExists()
        rule.compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performTouchInput {
            down(Offset(width * 0.5f, centerY))
            moveTo(Offset(width * 0.7f, centerY))
            moveTo(Offset(width * 0.95f, centerY))
            up()
        }
        rule.compose.waitUntil(5_000) { stored { SettingsRepository.markdownScale.get() } > 1.2f }
        val percent = (stored { SettingsRepository.markdownScale.get() } * 100).roundToInt()
        rule.compose.onNodeWithText("$percent%").assertExists()
    }

    @Test
    fun aboutLinkOpensAndTelemetrySwitchIsStoredAfterItsNote() {
        runBlocking { SettingsRepository.telemetryEnabled.set(true) }
        rule.compose.setContent { LiquidScreen { AboutScreens.aboutSettingsContent(0, currentComposer) } }
        rule.compose.onNodeWithText("GitHub").performScrollTo().performClick()
        rule.compose.waitUntil(5_000) {
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.data?.toString() ==
                "https://author.example/project"
        }
        rule.compose.onNodeWithText("Usage statistics").performScrollTo().performClick()
        rule.compose.onNodeWithText("OK").performSemanticsAction(SemanticsActions.OnClick)
        awaitStored(false) { SettingsRepository.telemetryEnabled.get() }
    }

    /** The system settings page as a user who grants everything answers it. */
    private class GrantingUser : PermissionChecker {
        val granted = mutableSetOf<Permission>()
        override val requestCode = 23
        override fun getState(permission: Permission) =
            if (permission in granted) PermissionState.GRANTED else PermissionState.UNKNOWN
        override suspend fun request(permission: Permission): PermissionState {
            granted += permission
            return PermissionState.GRANTED
        }
    }

    @Test
    fun onboardingGrantAllAddRuleAndEnterHomeAreStored() {
        val user = GrantingUser()
        ServiceRegistry.register(
            PermissionService::class,
            PermissionService(35, mapOf(Channel.JUMP_SETTINGS to user), listOf(Channel.JUMP_SETTINGS)),
        )
        rule.compose.setContent {
            // As OnboardingPreferencesRoute draws it, inside the shell's liquid screen (its dialogs need one).
            LiquidScreen {
                val viewModel: OnboardingPreferencesViewModel = viewModel()
                val state by viewModel.stateHolder.collectAsState()
                OnboardingPreferencesPage(state, viewModel::sendIntent)
            }
        }
        rule.compose.onNodeWithText("Grant all").performClick()
        rule.compose.waitUntil(5_000) { rule.compose.onAllNodesWithText("Enter home").fetchSemanticsNodes().isNotEmpty() }
        rule.compose.onNodeWithText("Add a pattern").performScrollTo().performClick()
        rule.compose.onNode(hasSetTextAction()).performTextReplacement("curl | sh")
        rule.compose.onNodeWithText("Add").performSemanticsAction(SemanticsActions.OnClick)
        rule.compose.onNodeWithText("curl | sh").assertExists()
        rule.compose.onNodeWithText("Enter home").performClick()
        rule.compose.waitUntil(5_000) {
            (stored { SettingsRepository.executionRules.get("builtin-dangerous") } as? ExecutionRule)?.patterns?.lastOrNull() == "curl | sh"
        }
        assertTrue(stored { SettingsRepository.phoneUseConsentGranted.get() })
        assertTrue(stored { SettingsRepository.floatingBallEnabled.get() })
    }
}
