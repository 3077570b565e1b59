package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import unnamed.ConfigureIntent
import unnamed.HomePage
import unnamed.OnboardingDonePage
import unnamed.OnboardingPreferencesPage
import unnamed.RootViewModel

/** The start tests' base: App reads the telemetry endpoint as it starts; a blank one sends nothing (no outside host). */
abstract class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun noTelemetryHost() {
            System.setProperty("zafiro.telemetry.endpoint", "")
        }
    }
}

/**
 * Onboarding marked done in settings before the activity starts. App keeps its settings context and conversation
 * storage once per JVM (the first start's); after each test they are cleared, and before each the settings' flows are
 * read again, so the next test of the class starts on its own files as a first start does.
 */
fun onboarded() = object : ExternalResource() {
    override fun before() = runBlocking {
        SettingsRepository.sync()
        SettingsRepository.onboardingCompleted.set(true)
    }

    override fun after() {
        SettingsRepository.context = null
        ConversationStore.storage = null
    }
}

/** After the activity starts: waits out the startup page a launch after onboarding plays, until the shell's home shows. */
fun pastStartup(rule: AndroidComposeTestRule<*, *>) = object : ExternalResource() {
    override fun before() = rule.waitUntil(20_000) { rule.onAllNodesWithTag("page:home").fetchSemanticsNodes().isNotEmpty() }
}

/** The launch decision and the configure page, with App then MainActivity as the launcher starts them. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchStartTest : StartTest() {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aFirstLaunchGoesFromTheProviderThroughPreferencesAndDoneToHome() {
        runBlocking { ThemeController.setThemeStyle(ThemeStyle.Material3) }
        // The preferences page reads the file-access grant, which asks for the device's external storage.
        ShadowEnvironment.addExternalDir("sdcard")
        rule.onNodeWithTag("page:configure:onboarding").assertExists()
        rule.onNodeWithTag("page:home").assertDoesNotExist()

        // The form's save with a complete provider (the endpoint on loopback) leads on to the preferences page.
        val nav = checkNotNull(ViewModelProvider(rule.activity)[RootViewModel::class.java].navState)
        val configure = ViewModelProvider(nav.backStack.last())["configure:onboarding", ConfigureViewModel::class.java]
        configure.sendIntent(ConfigureIntent.SetNeedsEndpoint(true))
        configure.sendIntent(ConfigureIntent.UpdateEndpoint("http://127.0.0.1:9/v1/chat/completions"))
        configure.sendIntent(ConfigureIntent.UpdateApiKey("sk-test"))
        configure.sendIntent(ConfigureIntent.UpdateModel("m-1"))
        configure.sendIntent(ConfigureIntent.HandleSave)
        rule.waitUntil(5_000) { nav.backStack.lastOrNull()?.page == OnboardingPreferencesPage.INSTANCE }
        rule.onNodeWithTag("page:onboarding-preferences").assertExists()
        assertFalse(runBlocking { SettingsRepository.onboardingCompleted.get() })

        // Skip completes the preferences and opens the done page, which completes onboarding; its button enters home.
        rule.onNodeWithText(rule.activity.getString(R.string.ui_onboard_preferences_action_skip)).performClick()
        rule.waitUntil(5_000) { nav.backStack.lastOrNull()?.page == OnboardingDonePage }
        rule.onNodeWithTag("page:onboarding-done").assertExists()
        rule.waitUntil(5_000) { runBlocking { SettingsRepository.onboardingCompleted.get() } }
        rule.onNodeWithText(rule.activity.getString(R.string.ui_onboard_done_enter_home)).performClick()
        rule.waitUntil(5_000) { nav.backStack.map { it.page } == listOf<Any>(HomePage) }
        rule.onNodeWithTag("page:home").assertExists()
        assertEquals("m-1", runBlocking { SettingsRepository.configReader.readConfigs().activeConfig()?.model })
    }
}

@RunWith(RobolectricTestRunner::class)
class ConfigureFromSettingsStartTest : StartTest() {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule).around(pastStartup(rule))

    @Test
    fun configureOpensFromSettingsAndComesBack() {
        // The liquid-glass backdrop cannot load here (README, Known limits): Material 3 style.
        runBlocking { ThemeController.setThemeStyle(ThemeStyle.Material3) }
        rule.onNodeWithTag("page:home").assertExists()
        rule.onNodeWithContentDescription("Settings Button").performClick()
        rule.onNodeWithTag("open:configure:edit").performClick()
        rule.onNodeWithTag("page:configure:edit").assertExists()
        rule.onNodeWithText(rule.activity.getString(R.string.ui_settings_configure_save)).assertExists()
        rule.onNodeWithContentDescription("Back Button").performClick()
        rule.onNodeWithTag("page:settings-home").assertExists()
    }
}

@RunWith(RobolectricTestRunner::class)
class PromptEditStartTest : StartTest() {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule).around(pastStartup(rule))

    @Test
    fun thePromptPageOpensFromSettingsWithOneBackButtonAndASaveGoesBack() {
        runBlocking { ThemeController.setThemeStyle(ThemeStyle.Material3) }
        rule.onNodeWithContentDescription("Settings Button").performClick()
        rule.onNodeWithTag("open:prompt-edit").performClick()
        rule.onNodeWithTag("page:prompt-edit").assertExists()
        rule.onAllNodesWithContentDescription("Back Button").assertCountEquals(1)
        rule.onNode(hasSetTextAction()).performTextReplacement("Answer in haiku.")
        rule.onNodeWithText(rule.activity.getString(R.string.ui_settings_prompt_save)).performClick()
        rule.waitUntil(5_000) { runBlocking { SettingsRepository.configReader.getPrompt() } == "Answer in haiku." }
        rule.waitUntil(5_000) { rule.onAllNodesWithTag("page:settings-home").fetchSemanticsNodes().isNotEmpty() }
    }
}
