package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.elsalix.zafiro.R
import com.elsalix.zafiro.repo.StubServer
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The provider setup page as the settings home opens it, over the home chat's saved provider (app-process execution). */
@RunWith(RobolectricTestRunner::class)
class ConfigureStartTest : ChatStartTest() {
    private fun openProviderSetup() {
        rule.onNodeWithContentDescription("Settings Button").performClick()
        rule.onNodeWithTag("open:configure:edit").performClick()
        rule.onNodeWithTag("page:configure:edit").assertExists()
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun thePageOpensOnTheActiveConfigAndItsSaveChangesWhatTheChatSends() {
        openProviderSetup()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("stub")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("configure_MaxTokens").performScrollTo().performTextInput("3000")
        rule.onNodeWithText(rule.activity.getString(R.string.ui_settings_configure_save)).performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("stub")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithContentDescription("Back Button").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("after the save")
        rule.onNodeWithContentDescription("Send").performClick()
        waitForText("You said: after the save")
        assertEquals(JsonPrimitive(3000), stub.requests.last()["max_tokens"])
    }

    @Test
    fun chooseListsTheProvidersModelsAndPickingOneFillsTheModelField() {
        StubServer("stubs/catalog/server.py", "--model", "zephyr-mini:32000:4096", "--model", "zephyr-max:200000:8192").use { models ->
            openProviderSetup()
            rule.onNodeWithTag("configure_Endpoint").performTextReplacement("${models.baseUrl}/v1/chat/completions")
            waitForText("Choose")
            // Scrolled to first: below the form's fold, a tap at the button lands on the save button under it.
            rule.onNodeWithText("Choose").performScrollTo().performClick()
            waitForText("zephyr-max")
            rule.onNodeWithText("zephyr-max").performClick()
            rule.onNodeWithTag("configure_Model").assert(hasText("zephyr-max"))
        }
    }

    @Test
    fun aKeyTheModelsEndpointRefusesShowsItsError() {
        StubServer("stubs/catalog/server.py", "--api-key", "sk-right", "--model", "zephyr-mini").use { models ->
            openProviderSetup()
            rule.onNodeWithTag("configure_Endpoint").performTextReplacement("${models.baseUrl}/v1/chat/completions")
            rule.onNodeWithTag("configure_ApiKey").performTextReplacement("sk-wrong")
            waitForText("HTTP 401")
        }
    }
}
