package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.elsalix.zafiro.repo.SettingsRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MaskingRule

/** The settings pages' stores as the home chat's requests carry them to the LLM stand-in (app-process execution). */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsStartTest : ChatStartTest() {
    /** Sends [text] and waits until the page shows [shows]; gives the requests the stand-in received meanwhile. */
    private fun send(text: String, shows: String): List<JsonObject> {
        val before = stub.requests.size
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(shows, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        return stub.requests.drop(before)
    }

    private fun JsonObject.message(role: String) =
        get("messages")!!.jsonArray.map { it.jsonObject }.lastOrNull { it["role"]!!.jsonPrimitive.content == role }?.get("content")?.jsonPrimitive?.content

    @Test
    fun theStoredMemoriesGoWithTheSystemPrompt() {
        runBlocking {
            SettingsRepository.memoryApi.addMemory("The user cooks with miso")
            SettingsRepository.memoryApi.addMemory("The user wants metric units")
        }
        val system = send("hello", "You said: hello").last().message("system")!!
        assertTrue(system, Regex("<zfr-memories>\n[^<]*The user cooks with miso[^<]*The user wants metric units\n</zfr-memories>").containsMatchIn(system))
    }

    @Test
    fun theEnabledSkillsGoWithTheNextRequestAndADisabledOrDeletedOneIsGoneFromIt() {
        val skills = runBlocking {
            listOf("tides" to "Tide tables", "bus" to "Bus times").forEach { (id, name) ->
                val dir = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "import/$id").apply { mkdirs() }
                File(dir, "SKILL.md").writeText("---\nname: $name\ndescription: $name of the harbour town\n---\nRead the table.\n")
                SettingsRepository.defaults.importSkill(dir, false)
            }
            SettingsRepository.defaults.repository().root.canonicalFile
        }
        fun line(id: String, name: String) = "- $name: $name of the harbour town (${File(skills, "$id/SKILL.md").path}, folder ${File(skills, id).path})"
        val both = send("hello", "You said: hello").last().message("system")!!
        assertTrue(both, both.contains("<zfr-skills>\n") && both.contains("${line("bus", "Bus times")}\n${line("tides", "Tide tables")}\n</zfr-skills>"))
        runBlocking { SettingsRepository.defaults.setEnabled("bus", false) }
        val one = send("again", "You said: again").last().message("system")!!
        assertTrue(one, one.contains(line("tides", "Tide tables")) && !one.contains("Bus times"))
        runBlocking { SettingsRepository.defaults.delete("tides") }
        assertTrue(!send("once more", "You said: once more").last().message("system").orEmpty().contains("<zfr-skills>"))
    }

    @Test
    fun aMaskingRuleMasksTheTurnForTheModelAndTheBubbleKeepsTheTypedText() {
        runBlocking { SettingsRepository.maskingRules.saveMaskingRule("phone", MaskingRule("phone", "Phone numbers", true, "PHONE", listOf("\\d{3}-\\d{4}"))) }
        val sent = send("Call me at 555-1234 tomorrow", "You said: Call me at {{PHONE}} tomorrow")
        assertEquals("Call me at {{PHONE}} tomorrow", sent.last().message("user"))
        rule.onNodeWithText("Call me at 555-1234 tomorrow").assertExists()
    }

    @Test
    fun aPromptAndRetryCountChangedAfterTheFirstReplyHoldForTheNextTurn() {
        send("before the change", "You said: before the change")
        runBlocking {
            SettingsRepository.configReader.savePrompt("Answer briefly.")
            SettingsRepository.llmRetryMaxAttempts.set(0)
        }
        val sent = send("error: after the change", "HTTP 500")
        assertEquals(listOf("Answer briefly."), sent.map { it.message("system") })
    }

    @Test
    fun aFailedRequestIsTriedAgainAsOftenAsTheRetrySettingSays() {
        runBlocking { SettingsRepository.llmRetryMaxAttempts.set(1) }
        assertEquals(2, send("error: down", "HTTP 500").size)
    }
}
