package com.elsalix.zafiro.chat.agentic.buildin.impl

import com.elsalix.okia.message.ToolCall
import com.elsalix.okia.message.ToolOutcome
import com.elsalix.zafiro.chat.ChatEngine
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MemoryBuiltinTest {
    private val tool = MemoryBuiltin()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun call(json: String) = runBlocking { Json.parseToJsonElement(tool.call(json)).jsonObject }

    private fun code(json: String) = call(json)["error"]!!.jsonObject["code"]!!.jsonPrimitive.content

    @Test
    fun addsReplacesAndRemovesTheAgentsMemories() = runBlocking<Unit> {
        assertEquals("added", call("""{"action":"add","content":" likes green tea "}""")["status"]!!.jsonPrimitive.content)
        call("""{"action":"add","content":"lives in Lyon"}""")
        call("""{"action":"add","content":"likes jazz"}""")
        assertEquals("replaced", call("""{"action":"replace","old_text":"Lyon","content":"lives in Paris"}""")["status"]!!.jsonPrimitive.content)
        assertEquals("AMBIGUOUS", code("""{"action":"remove","old_text":"likes"}"""))
        assertEquals("removed", call("""{"action":"remove","old_text":"jazz"}""")["status"]!!.jsonPrimitive.content)
        assertEquals("NOT_FOUND", code("""{"action":"remove","old_text":"opera"}"""))
        assertEquals("INVALID_REQUEST", code("""{"action":"forget"}"""))
        assertEquals(listOf("likes green tea", "lives in Paris"), SettingsRepository.memoryApi.list())
    }

    @Test
    fun theAgentsToolExecutorOffersAndRunsTheMemoryTool() = runBlocking<Unit> {
        val executor = ChatEngine().executor
        assertTrue(executor.definitions().any { it.name == "memory" })
        val outcome = executor.execute(ToolCall("c1", "memory", """{"action":"add","content":"takes the train"}"""))
        assertTrue(outcome.toString(), outcome is ToolOutcome.Text)
        assertEquals(listOf("takes the train"), SettingsRepository.memoryApi.list())
    }
}
