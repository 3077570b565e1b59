package com.elsalix.zafiro.business.agent

import com.elsalix.zafiro.api.TurnStart
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.modelcontextprotocol.kotlin.sdk.server.Server
import io.modelcontextprotocol.kotlin.sdk.server.ServerOptions
import io.modelcontextprotocol.kotlin.sdk.server.mcpStreamableHttp
import io.modelcontextprotocol.kotlin.sdk.types.CallToolResult
import io.modelcontextprotocol.kotlin.sdk.types.Implementation
import io.modelcontextprotocol.kotlin.sdk.types.McpJson
import io.modelcontextprotocol.kotlin.sdk.types.ServerCapabilities
import io.modelcontextprotocol.kotlin.sdk.types.TextContent
import io.modelcontextprotocol.kotlin.sdk.types.ToolSchema
import com.elsalix.zafiro.api.model.ApprovalDecision
import com.elsalix.zafiro.api.model.TurnFailureCode
import com.elsalix.zafiro.api.model.TurnOutcome
import com.elsalix.zafiro.business.remote.TelemetryImpl
import com.elsalix.zafiro.chat.ChatEngine
import com.elsalix.zafiro.chat.LlmConfigRequiredException
import com.elsalix.zafiro.repo.ApiRepository
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import android.net.Uri
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.llm.LlmStubServer
import unnamed.AgentEvent
import unnamed.AppContextHolder
import unnamed.ApprovalData
import unnamed.ChatTurn
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.ErrorPart
import unnamed.ExecutionRule
import unnamed.FileHandle
import unnamed.ModelFacts
import unnamed.McpServerRecord
import unnamed.FinishedState
import unnamed.PendingImage
import unnamed.ReadyImage
import unnamed.ServiceRegistry
import unnamed.SavedLlmConfig
import unnamed.SuspendHandler
import unnamed.TextPart
import unnamed.ThinkingPart
import unnamed.ToolDefinition
import unnamed.ToolError
import unnamed.ToolOutput
import unnamed.ToolPart
import unnamed.ToolRunningState
import unnamed.TurnCompletedEvent
import unnamed.TurnFailedEvent

/** A turn of AgentImpl over ChatEngine and okia against the LLM stand-in (stubs/llm). */
@RunWith(RobolectricTestRunner::class)
class AgentTurnTest {
    private val stub = LlmStubServer()
    private val ran = CopyOnWriteArrayList<String>()
    private val agents = ArrayList<AgentImpl>()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        configure(stub.baseUrl + "/chat/completions", contextWindow = "")
    }

    @After
    fun tearDown() {
        agents.forEach { it.release() }
        stub.close()
    }

    private fun configure(endpoint: String?, contextWindow: String, key: String = "k") = runBlocking {
        val configs = if (endpoint == null) emptyList() else listOf(
            SavedLlmConfig(
                "c1", "stub", "custom", endpoint, key, "stub-echo", "openai-chat-completions", false, "", "", "",
                "", contextWindow, 0L, 0L,
            )
        )
        SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot(configs.firstOrNull()?.id, "", configs)) }
    }

    /** An engine with one local tool, "shout", that upper-cases its text; [mode] is its execution rule. */
    private fun agent(mode: RuntimeExecutionRuleEnabledMode? = null): AgentImpl {
        val engine = ChatEngine()
        engine.localTools = listOf(ToolDefinition("shout", "Upper-cases a text", buildJsonObject {
            put("type", "object"); putJsonObject("properties") { putJsonObject("text") { put("type", "string") } }
        }))
        engine.runLocalTool = { name, args ->
            ran.add(name)
            Json.parseToJsonElement(args).jsonObject["text"]!!.jsonPrimitive.content.uppercase()
        }
        engine.executionMode = { _, _ -> mode }
        return AgentImpl(engine, false).also { agent ->
            agents.add(agent)
            // Each turn's end, once the agent has folded it in.
            val fold = engine.onEvent
            engine.onEvent = { event -> fold(event); if (event is TurnCompletedEvent || event is TurnFailedEvent) ends.trySend(event) }
        }
    }

    private val ends = Channel<AgentEvent>(Channel.UNLIMITED)

    /** Sends [text] and waits for the turn to finish; the last turn of the conversation. */
    private fun turn(agent: AgentImpl, text: String, outcome: TurnOutcome = TurnOutcome.Completed): ChatTurn = runBlocking {
        agent.updateDraft { it.copy(text = text) }
        // The previous turn's end reaches the test just before the agent is free again.
        withTimeout(20_000) { while (agent.send() == TurnStart.Busy) delay(10) }
        withTimeout(20_000) { ends.receive() }
        withTimeout(20_000) { agent.status.first { it == FinishedState(outcome, null) } }
        withTimeout(20_000) { agent.awaitStopped() }
        agent.conversationOut.value.turns.last()
    }

    private fun text(turn: ChatTurn) = turn.items.filterIsInstance<TextPart>().joinToString("") { it.text }

    @Test
    fun aTurnStreamsTheReplyIntoTheConversation() {
        val agent = agent()
        val turn = turn(agent, "hello there")
        assertEquals("hello there", turn.text)
        assertEquals("You said: hello there", text(turn))
        assertTrue(turn.items.first() is ThinkingPart)
        // Deltas merge into one text part after the closed reasoning.
        assertEquals(2, turn.items.size)
        assertTrue(agent.conversationOut.value.contextTokens!! > 0)
        // The next turn carries the conversation on.
        turn(agent, "and again")
        val messages = stub.requests.last()["messages"]!!.jsonArray
        assertTrue(messages.toString(), messages.toString().contains("You said: hello there"))
    }

    @Test
    fun aPickedImageIsIngestedIntoTheDraftAndGoesWithTheTurn() {
        AppContextHolder.holder.value.complete(RuntimeEnvironment.getApplication())
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picked)
        val agent = agent()
        val pending = PendingImage(Uri.fromFile(picked).toString())
        agent.updateDraft { it.copy(images = listOf(pending)) }
        val ready = runBlocking { withTimeout(20_000) { agent.draftOut.first { it.images.none { image -> image is PendingImage } } } }
        val image = (ready.images.single() as ReadyImage).image
        assertEquals("image_cache", File(image.data).parentFile!!.name)
        val turn = turn(agent, "look")
        assertEquals(listOf(image), turn.images)
        // One user message carries the turn's image and its text (no empty text part).
        val user = stub.requests.last()["messages"]!!.jsonArray.map { it.jsonObject }.single { it["role"]!!.jsonPrimitive.content == "user" }
        val parts = user["content"]!!.jsonArray.map { it.jsonObject }
        assertEquals(listOf("text" to "look", "image_url" to null), parts.map { it["type"]!!.jsonPrimitive.content to it["text"]?.jsonPrimitive?.content })
        assertTrue(parts[1].toString().contains("data:image/jpeg;base64,"))
    }

    @Test
    fun theTurnPrefixNamesTheAttachedPathsAndTheMcpStatusBeforeTheText() {
        val engine = ChatEngine()
        runBlocking { SettingsRepository.mcpServers.addMcpServer(McpServerRecord("gone", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/mcp", true, emptyMap())) }
        val agent = AgentImpl(engine, false).also { agents.add(it) }
        val fold = engine.onEvent
        engine.onEvent = { event -> fold(event); if (event is TurnCompletedEvent || event is TurnFailedEvent) ends.trySend(event) }
        agent.updateDraft { it.copy(files = listOf(FileHandle("/sdcard/a.txt"), FileHandle("/sdcard/docs/"))) }
        turn(agent, "read them")
        val sent = userMessages().last()
        assertTrue(sent, sent.startsWith("<zfr-files>\nThe user attached these paths:\n- file: /sdcard/a.txt\n- folder: /sdcard/docs/\n</zfr-files>\n\n[Note: MCP status snapshot"))
        assertTrue(sent, sent.contains("gone") && sent.endsWith("]\n\nread them"))
    }

    @Test
    fun aTurnRunsWithTheProvidersOutputLimitWhenTheUserSetNone() {
        runBlocking {
            SettingsRepository.edit("llm.model_facts") {
                SettingsRepository.cloudFactsApi.mergeModelFacts(it, stub.baseUrl + "/chat/completions", mapOf("stub-echo" to ModelFacts(32000L, 2048L)))
            }
        }
        turn(agent(), "hello")
        val request = stub.requests.last()
        assertEquals(request.toString(), "2048", (request["max_tokens"] ?: request["max_completion_tokens"])!!.jsonPrimitive.content)
    }

    @Test
    fun aToolCallRunsThroughTheLocalToolExecutor() {
        val turn = turn(agent(), "shout quietly")
        assertEquals(listOf("shout"), ran)
        val tool = turn.items.filterIsInstance<ToolPart>().single()
        assertEquals(ToolOutput("SHOUT QUIETLY", emptyList()), tool.result)
        assertEquals("Tool result: SHOUT QUIETLY", text(turn))
    }

    @Test
    fun aTurnCallsAToolOfARemoteMcpServer() {
        val server = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            install(ContentNegotiation) { json(McpJson) }
            mcpStreamableHttp {
                Server(Implementation("loopback", "1.0"), ServerOptions(ServerCapabilities(tools = ServerCapabilities.Tools(null)))) {
                    addTool("reverse", "Reverses a text", ToolSchema(properties = buildJsonObject { putJsonObject("text") { put("type", "string") } })) { request ->
                        CallToolResult(listOf(TextContent(request.arguments?.get("text")?.jsonPrimitive?.content.orEmpty().reversed())))
                    }
                }
            }
        }.start(wait = false)
        try {
            val port = runBlocking { server.engine.resolvedConnectors().first().port }
            val engine = ChatEngine()
            // The user's saved server list reaches the engine.
            runBlocking { SettingsRepository.mcpServers.addMcpServer(McpServerRecord("loopback", "http://127.0.0.1:$port/mcp", true, emptyMap())) }
            val agent = AgentImpl(engine, false).also { agents.add(it) }
            val fold = engine.onEvent
            engine.onEvent = { event -> fold(event); if (event is TurnCompletedEvent || event is TurnFailedEvent) ends.trySend(event) }
            // Until discovery is done the turns go without the tool (and their prefix says the server is loading).
            var turn = turn(agent, "reverse stressed")
            repeat(50) { if (turn.items.none { it is ToolPart }) turn = turn(agent, "reverse stressed").also { Thread.sleep(100) } }
            assertEquals(ToolOutput("desserts esrever", emptyList()), turn.items.filterIsInstance<ToolPart>().single().result)
            assertEquals("Tool result: desserts esrever", text(turn))
        } finally {
            server.stop(0, 0)
        }
    }

    @Test
    fun theShellBuiltinRunsACommandThatAConfirmRuleLetsThrough() {
        runBlocking {
            SettingsRepository.edit("rules.execution") {
                ApiRepository.toRulesJson(arrayListOf(ExecutionRule("r1", "echo", RuntimeExecutionRuleEnabledMode.CONFIRM, listOf("echo"))))
            }
        }
        val engine = ChatEngine()
        val agent = AgentImpl(engine, false).also { agents.add(it) }
        val fold = engine.onEvent
        engine.onEvent = { event -> fold(event); if (event is TurnCompletedEvent || event is TurnFailedEvent) ends.trySend(event) }
        val asked = CopyOnWriteArrayList<ApprovalData>()
        agent.addListener(SuspendHandler { asked.add(it); ApprovalDecision.Allow })
        // The stand-in calls the tool the message names, with the message as its command.
        val turn = turn(agent, "echo shell")
        assertEquals("shell", asked.single().toolName)
        val output = (turn.items.filterIsInstance<ToolPart>().single().result as ToolOutput).output
        assertEquals("shell", Json.parseToJsonElement(output).jsonObject["output"]!!.jsonPrimitive.content)
    }

    @Test
    fun aSavedCustomPythonToolRunsItsCodeInATurn() {
        runBlocking {
            SettingsRepository.edit("tools.py") { """{"tools":[{"name":"squares","code":"print(sum(n * n for n in range(4)))","enabled":true}]}""" }
        }
        val engine = ChatEngine()
        val agent = AgentImpl(engine, false).also { agents.add(it) }
        val fold = engine.onEvent
        engine.onEvent = { event -> fold(event); if (event is TurnCompletedEvent || event is TurnFailedEvent) ends.trySend(event) }
        val turn = turn(agent, "squares please")
        assertEquals(ToolOutput("14\n", emptyList()), turn.items.filterIsInstance<ToolPart>().single().result)
    }

    @Test
    fun aConfirmRuleWaitsForTheListenersDecision() {
        val agent = agent(RuntimeExecutionRuleEnabledMode.CONFIRM)
        val asked = CopyOnWriteArrayList<ApprovalData>()
        var answer = ApprovalDecision.Allow
        // One listener abstains; the other decides.
        agent.addListener(SuspendHandler { ApprovalDecision.Abstain })
        agent.addListener(SuspendHandler { asked.add(it); answer })
        val allowed = turn(agent, "shout yes")
        assertEquals("shout", asked.single().toolName)
        assertEquals(ToolOutput("SHOUT YES", emptyList()), allowed.items.filterIsInstance<ToolPart>().single().result)

        answer = ApprovalDecision.Deny
        val denied = turn(agent, "shout no")
        assertEquals(2, asked.size)
        assertEquals(listOf("shout"), ran)
        assertTrue(denied.items.filterIsInstance<ToolPart>().single().result is ToolError)
    }

    @Test
    fun stopEndsATurnThatWaitsForApproval() = runBlocking {
        val agent = agent(RuntimeExecutionRuleEnabledMode.CONFIRM)
        agent.updateDraft { it.copy(text = "shout later") }
        assertEquals(TurnStart.Started, agent.send())
        withTimeout(20_000) { agent.status.first { it is ToolRunningState } }
        agent.updateDraft { it.copy(text = "meanwhile") }
        assertEquals(TurnStart.Busy, agent.send())
        agent.stop()
        withTimeout(20_000) { ends.receive() }
        val tool = agent.conversationOut.value.turns.last().items.filterIsInstance<ToolPart>().single()
        assertTrue(tool.result is ToolError)
        assertTrue(ran.isEmpty())
        // The agent takes the next turn.
        withTimeout(20_000) { while (agent.send() == TurnStart.Busy) delay(10) }
        withTimeout(20_000) { ends.receive() }
        assertEquals("You said: meanwhile", text(agent.conversationOut.value.turns.last()))
    }

    @Test
    fun loadingAConversationInterruptsTheRunningTurn() = runBlocking {
        val agent = agent(RuntimeExecutionRuleEnabledMode.CONFIRM)
        agent.updateDraft { it.copy(text = "shout later") }
        assertEquals(TurnStart.Started, agent.send())
        withTimeout(20_000) { agent.status.first { it is ToolRunningState } }
        agent.load("other")
        // The waiting turn is dropped at once: the agent takes the next one.
        agent.updateDraft { it.copy(text = "meanwhile") }
        assertEquals(TurnStart.Started, agent.send())
        withTimeout(20_000) { agent.conversationOut.first { c -> c.turns.lastOrNull()?.let { text(it) } == "You said: meanwhile" } }
        assertTrue(ran.isEmpty())
    }

    /** The user messages of the last request to the provider ([back] 2: the one before). */
    private fun userMessages(back: Int = 1) = stub.requests[stub.requests.size - back]["messages"]!!.jsonArray
        .map { it.jsonObject }.filter { it["role"]!!.jsonPrimitive.content == "user" }
        .map { it["content"]!!.jsonPrimitive.content }

    @Test
    fun compactionSummarisesTheHistoryThroughTheLlmAndKeepsTheLastTurns() {
        val agent = agent()
        listOf("one", "two", "three").forEach { turn(agent, "turn $it") }
        val compacted = turn(agent, "/compact")
        assertTrue(compacted.isCompaction)
        val summaryRequest = stub.requests.last().toString()
        assertTrue(summaryRequest, summaryRequest.contains("context summarization assistant"))
        assertTrue(summaryRequest, summaryRequest.contains("[User]: turn one") && summaryRequest.contains("[Assistant]: You said: turn three"))

        turn(agent, "turn four")
        val users = userMessages()
        // The summary (the LLM's answer in its markers), then the two kept turns, then the new one.
        assertEquals(4, users.size)
        assertTrue(users[0], users[0].startsWith("<zfr-summary>\nkeep-turns: 2") && users[0].contains("You said: "))
        assertEquals(listOf("turn two", "turn three", "turn four"), users.drop(1))

        // Past 70 % of a small context window, a turn is followed by compaction on its own.
        configure(stub.baseUrl + "/chat/completions", contextWindow = "2")
        val small = agent()
        turn(small, "turn five")
        assertTrue(stub.requests.last().toString().contains("context summarization assistant"))
        turn(small, "turn six")
        // turn six's own request, before its compaction.
        assertEquals(3, userMessages(back = 2).size)
        assertTrue(userMessages(back = 2).first().startsWith("<zfr-summary>"))
    }

    @Test
    fun aTurnsSendingAndOutcomeAreRecordedInTelemetry() {
        val app = RuntimeEnvironment.getApplication()
        val telemetry = TelemetryImpl(app, CoroutineExceptionHandler { _, _ -> }, { true }, { "install-1" }, onboarded = { true })
        ServiceRegistry.register(TelemetryImpl::class, telemetry)
        try {
            turn(agent(), "hello")
            configure(stub.baseUrl + "/chat/completions", contextWindow = "", key = "bad")
            turn(agent(), "hello", TurnOutcome.Failed)
            val ledger = File(app.filesDir, "telemetry/ledger.json")
            fun counted() = if (!ledger.exists()) emptySet() else JSONObject(ledger.readText()).getJSONArray("pages").getJSONObject(0)
                .getJSONArray("counts").let { counts -> (0 until counts.length()).map { counts.getJSONObject(it) } }
                .map { it.getString("event") + "/" + (if (it.isNull("label")) "" else it.getString("label")) }.toSet()
            val expected = setOf("turn_sent/text", "turn_outcome/success", "turn_done/", "turn_outcome/error_auth_quota")
            runBlocking { withTimeout(10_000) { while (!counted().containsAll(expected)) delay(50) } }
        } finally {
            telemetry.scope.cancel()
        }
    }

    @Test
    fun noProviderConfiguredFailsTheTurnWithConfigRequired() {
        configure(null, "")
        val turn = turn(agent(), "hello", TurnOutcome.Failed)
        assertEquals(TurnFailureCode.ConfigRequired, turn.items.filterIsInstance<ErrorPart>().single().code)
        assertThrows(LlmConfigRequiredException::class.java) {
            runBlocking { ChatEngine().generate("system", "message") }
        }
        assertTrue(stub.requests.isEmpty())
    }
}
