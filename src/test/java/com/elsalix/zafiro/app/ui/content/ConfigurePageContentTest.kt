package com.elsalix.zafiro.app.ui.content

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.app.ui.model.ConfigureScene
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.llm.LlmStubServer
import unnamed.ConfigureIntent

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigurePageContentTest {
    @get:Rule
    val rule = UikitComposeRule()

    /** Lets the main looper's clock run (the view model's debounced catalog fetch waits on it) until [done] holds. */
    private fun waitFor(done: () -> Boolean) = rule.compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        done()
    }

    @Test
    fun providerIsSetUpOnThePageWithTheCatalogOfTheLocalProvider() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        LlmStubServer().use { stub ->
            val vm = ConfigureViewModel()
            var field by mutableStateOf<ConfigureEditableField?>(null)
            rule.compose.setContent {
                LiquidScreen {
                    val state by vm.stateHolder.collectAsState()
                    ConfigureScreens.ConfigurePageContent(
                        state, { vm.sendIntent(it as ConfigureIntent) }, field, { field = null }, currentComposer, 0,
                    )
                }
            }
            vm.sendIntent(ConfigureIntent.Initialize(ConfigureScene.Settings, "openai", null))
            waitFor { vm.currentState.scene == ConfigureScene.Settings }
            rule.compose.onNodeWithText("OpenAI").assertExists()

            // Saving without a key marks the key as required.
            rule.compose.onNodeWithText("Save").performClick()
            waitFor { vm.currentState.apiKeyError != null }
            rule.compose.onNodeWithText("Required").assertExists()

            // Endpoint and key typed: the model catalog comes from the local provider and the model is picked from it.
            val endpoint = "${stub.baseUrl}/chat/completions"
            rule.compose.onNodeWithTag("configure_Endpoint").performTextClearance()
            rule.compose.onNodeWithTag("configure_Endpoint").performTextInput(endpoint)
            rule.compose.onNodeWithTag("configure_ApiKey").performTextInput("sk-test")
            waitFor { vm.currentState.catalogModels.isNotEmpty() }
            rule.compose.onNodeWithText("Choose").performClick()
            rule.compose.onNodeWithText(LlmStubServer.MODEL).performClick()
            rule.compose.onNodeWithTag("configure_Name").performTextClearance()
            rule.compose.onNodeWithTag("configure_Name").performTextInput("Local")
            rule.compose.onNodeWithTag("configure_MaxTokens").performTextInput("4096")

            rule.compose.onNodeWithText("Save").performClick()
            waitFor { runBlocking { SettingsRepository.configReader.readConfigs() }.configs.isNotEmpty() }
            val saved = runBlocking { SettingsRepository.configReader.readConfigs() }.configs.single()
            assertEquals(
                listOf("Local", endpoint, LlmStubServer.MODEL, "sk-test", "4096"),
                listOf(saved.name, saved.endpoint, saved.model, saved.apiKey, saved.maxTokensText),
            )

            // A protocol whose path the endpoint lacks asks first; updating completes the endpoint.
            rule.compose.onNodeWithText("anthropic-messages").performScrollTo().performClick()
            waitFor { vm.currentState.endpointMismatch != null }
            rule.compose.onNodeWithText("Update endpoint").performClick()
            waitFor { vm.currentState.protocolId == "anthropic-messages" }
            assertEquals("${stub.baseUrl}/messages", vm.currentState.endpoint)
        }
    }
}
