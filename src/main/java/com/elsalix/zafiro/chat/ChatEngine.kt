package com.elsalix.zafiro.chat

import com.elsalix.okia.LlmClient
import com.elsalix.okia.loop.ConversationLoop
import com.elsalix.okia.mcp.AutoDetectMcpClient
import com.elsalix.okia.mcp.McpClient
import com.elsalix.okia.mcp.McpServerConfig
import com.elsalix.okia.message.ImagePart
import com.elsalix.okia.message.Message
import com.elsalix.okia.message.TextPart as MessageText
import com.elsalix.okia.message.ThinkingLevel
import com.elsalix.okia.message.ToolCall
import com.elsalix.okia.message.ToolOutcome
import com.elsalix.zafiro.api.model.ApprovalDecision
import com.elsalix.zafiro.chat.agentic.AndroidImageLoader
import com.elsalix.zafiro.chat.agentic.LocalToolExecutor
import com.elsalix.zafiro.chat.agentic.buildin.impl.BuiltinToolType
import com.elsalix.zafiro.chat.agentic.buildin.impl.MemoryBuiltin
import com.elsalix.zafiro.chat.compaction.Compactor
import com.elsalix.zafiro.chat.agentic.buildin.BuiltinToolAgent
import com.elsalix.zafiro.chat.agentic.python.CustomPyToolExecutor
import com.elsalix.zafiro.chat.agentic.python.PyRuntime
import com.elsalix.zafiro.chat.agentic.python.runtimeDispatch
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.repo.XRepoRuntimeGateway
import com.elsalix.zafiro.settings.RuntimeEnvironment
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import java.util.Base64
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import unnamed.AgentEvent
import unnamed.ApprovalData
import unnamed.AssistantMeta
import unnamed.Completed
import unnamed.ConversationState
import unnamed.ErrorEvent
import unnamed.ExecutionRule
import unnamed.Failed
import unnamed.FileHandle
import unnamed.FinishEvent
import unnamed.ImageRef
import unnamed.MaskingRule
import unnamed.McpServerRecord
import unnamed.OkiaConfigBuilder
import unnamed.OkiaHttpTransport
import unnamed.ProtocolSpec
import unnamed.ReasoningDelta
import unnamed.RetryPolicy
import unnamed.RuntimeSkillMetadata
import unnamed.TextDelta
import unnamed.TextDeltaEvent
import unnamed.ThinkingDeltaEvent
import unnamed.ThinkingDoneEvent
import unnamed.ToolCallEvent
import unnamed.ToolCallView
import unnamed.ToolDefinition
import unnamed.ToolFailedEvent
import unnamed.ToolStartedEvent
import unnamed.ToolSucceededEvent
import unnamed.TurnCompletedEvent
import unnamed.TurnFailedEvent
import unnamed.TurnOptions
import unnamed.TurnStartedEvent
import unnamed.UsageInfo
import unnamed.parseKeepTurnsSummary

/** What the session holds for the agent: the last usage and the conversation's messages. */
data class SessionInfo(val lastUsage: UsageInfo?, val messages: List<SessionMessage>)

data class SessionMessage(val message: Message, val meta: Any?)

class ChatSession {
    val info = MutableStateFlow<SessionInfo?>(null)
}

/**
 * One agent's conversation with the configured LLM provider over okia: a turn streams through
 * [LlmStreamPipeline] and comes back as [AgentEvent]s on [onEvent]; tools run through
 * [LocalToolExecutor] and the client's MCP servers; `/compact` and the context threshold compact
 * the history through [Compactor].
 */
class ChatEngine {
    var onEvent: (AgentEvent) -> Unit = {}
    /** Asked before a tool that an execution rule marks "confirm" runs; the agent decides. */
    var approver: suspend (ApprovalData) -> ApprovalDecision = { ApprovalDecision.Deny }
    /** The execution rules' mode for a tool call: the first rule in force one of whose patterns the call holds. */
    var executionMode: suspend (String, String) -> RuntimeExecutionRuleEnabledMode? = { _, arguments ->
        SettingsRepository.executionRules.listRules().filterIsInstance<ExecutionRule>().firstOrNull { rule ->
            rule.mode != RuntimeExecutionRuleEnabledMode.DISABLED && rule.patterns.any { it.isNotBlank() && arguments.contains(it) }
        }?.mode
    }
    private val builtins: List<BuiltinToolType> = BuiltinToolAgent.tools + MemoryBuiltin()
    /** The app's own tools (the built-in shell, SSH, screenshot and installed apps, and the memory tool): their definitions and how a call runs. */
    var localTools: List<ToolDefinition> = builtins.map {
        ToolDefinition(it.name, it.description, Json.parseToJsonElement(it.parametersSchema).jsonObject)
    }
    var runLocalTool: suspend (String, String) -> String = { name, arguments -> builtins.first { it.name == name }.call(arguments) }
    /** The remote MCP servers the client discovers tools on: the user's saved servers, read when the client is built. */
    var mcpServers: List<McpServerConfig> = emptyList()
        private set
    var title: String = ""

    val session = ChatSession()
    val images = ImageIngestionManager()
    private val window = MutableStateFlow<Long?>(null)
    val contextWindow: StateFlow<Long?> = window

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val pipeline = LlmStreamPipeline()
    private val prefixComposer = TurnPrefixComposer()
    private val imageLoader = AndroidImageLoader()
    private val compactor = Compactor(this)
    private val mcpRefresh = McpRefreshScheduler(scope)
    private var client: LlmClient? = null
    private var clientConfig: List<Any?>? = null
    private val clientMutex = Mutex()
    private var systemPrompt: String = ""
    private var seed: List<Message> = emptyList()
    private var protocol = ProtocolSpec.OpenAiChatCompletions
    /** How many messages the history held when the last turn began; [dropLastTurn] takes it back there. */
    private var turnStart = 0

    private var disabledTools: Set<String> = emptySet()
    private val pyTools = CustomPyToolExecutor(PyRuntime.runtimeDispatch())
    /** The switched-on custom Python tools, read at each turn's start. */
    private var customTools: List<ToolDefinition> = emptyList()
    val executor = LocalToolExecutor({ (localTools + customTools).filter { it.name !in disabledTools } },
        { name, args -> if (customTools.any { it.name == name }) pyTools.run(name) else runLocalTool(name, args) },
        { name, args -> executionMode(name, args) }, { approver(it) })

    /** Builds the client for the active config ahead of the first turn; a missing config waits for that turn. */
    suspend fun prepare() {
        runCatching { client() }
    }

    suspend fun warmup() = prepare()

    fun newConversationId(): String = UUID.randomUUID().toString()

    /** The client for the active saved config; a changed config gets a new client that carries the history on. */
    private suspend fun client(): LlmClient = clientMutex.withLock {
        val snapshot = SettingsRepository.configReader.readConfigs()
        val config = snapshot.activeConfig()
            ?: throw LlmConfigRequiredException("No LLM provider is configured")
        if (config.endpoint.isBlank() || config.model.isBlank()) {
            throw LlmConfigRequiredException("The LLM provider ${config.name} has no endpoint or model")
        }
        val servers = SettingsRepository.mcpServers.list().filterIsInstance<McpServerRecord>().map { McpServerConfig(it.name, it.url, it.headers, it.enabled) }
        // The turn's settings, read as they stand: token limits from the user's text, the provider's facts, the catalog
        // or the defaults; the prompt with the stored memories beside it goes with each turn.
        val gateway = RuntimeEnvironment.config?.settings ?: XRepoRuntimeGateway()
        val settings = gateway.readLlmConfig(null, config.id)
        val memories = settings.memories.takeIf { it.isNotEmpty() }?.joinToString("\n") { "- $it" }
            ?.let { "<zfr-memories>\nWhat you remember of the user (the memory tool edits it):\n$it\n</zfr-memories>" }
        // The enabled skills as they stand: each one's name, description and SKILL.md, which the model reads with its tools.
        val skills = gateway.readConfigList().mapNotNull { SettingsRepository.defaults.getDetail(it.id) }
            .map { RuntimeSkillMetadata(it.id, it.name, it.description, it.relativePath, it.filePath, it.directoryPath, it.enabled) }
            .takeIf { it.isNotEmpty() }?.joinToString("\n") { "- ${it.name}: ${it.description} (${it.absolutePath}, folder ${it.absoluteDir})" }
            ?.let { "<zfr-skills>\nSkills you have (read a skill's SKILL.md with your tools before you use it):\n$it\n</zfr-skills>" }
        systemPrompt = listOfNotNull(settings.prompt.ifEmpty { null }, memories, skills).joinToString("\n\n")
        window.value = settings.contextWindow
        val key = with(config) { listOf(endpoint, apiKey, model, proxy, protocol, settings.maxTokens, thinkingLevel, settings.retryCount, settings.timeout, servers) }
        client?.let { if (clientConfig == key) return@withLock it }
        val history = client?.conversationState?.value?.history?.map { it.message } ?: seed
        client?.close()
        mcpServers = servers
        val built = OkiaConfigBuilder().apply {
            endpoint = config.endpoint
            apiKey = config.apiKey
            model = config.model
            proxy = config.proxy
            maxTokens = settings.maxTokens
            idleTimeoutSeconds = settings.timeout
            // The setting counts the tries again after the first request; the policy counts every request.
            retryPolicy = RetryPolicy(settings.retryCount + 1)
            thinkingLevel = ThinkingLevel.VALUES.firstOrNull { it.key == config.thinkingLevel }
            toolRegistry = executor
            mcpServers = this@ChatEngine.mcpServers
        }.build()
        protocol = ProtocolSpec.entries.firstOrNull { it.id == config.protocol } ?: ProtocolSpec.OpenAiChatCompletions
        val http = OkiaHttpTransport(null, 3)
        val created = LlmClient(
            ConversationState(ConversationLoop(::toolImages), protocol, AutoDetectMcpClient(McpClient(http, 1), McpClient(http, 0))),
            scope, built,
        )
        if (history.isNotEmpty()) history.forEach { created.append(it) }
        client = created
        clientConfig = key
        created
    }

    /** One turn: [text] after the prefix (attached paths, MCP status); `/compact` compacts instead. */
    suspend fun stream(turn: Int, text: String, images: List<ImageRef>, files: List<FileHandle>) {
        onEvent(TurnStartedEvent)
        turnStart = client?.conversationState?.value?.history?.size ?: seed.size
        disabledTools = BuiltinToolAgent.disabledNames()
        customTools = runCatching { pyTools.definitions() }.getOrDefault(emptyList())
        val client = try {
            client()
        } catch (e: LlmConfigRequiredException) {
            onEvent(TurnFailedEvent(e.message, LlmErrorCode.ConfigRequired, null))
            return
        }
        if (text.trim().equals("/compact", ignoreCase = true)) {
            if (compact(client, force = true)) onEvent(TurnCompletedEvent)
            else onEvent(TurnFailedEvent("Nothing to compact", null, null))
            return
        }
        // The turn's images go in its user message, before its text (one the loader can't read is left out).
        val imageParts = images.mapNotNull { ref -> imagePart(ref.data, ref.mimeType) }
        val prefix = listOfNotNull(TurnPrefixComposer.compose(null, files, emptyList()), prefixComposer.mcpNotice(client))
        // The enabled masking rules hide what their patterns match from the model, as their kind in double braces; the
        // user's bubble keeps the text as typed.
        val masked = SettingsRepository.maskingRules.listRules().filterIsInstance<MaskingRule>().filter { it.enabled }
            .fold(text) { masking, rule -> rule.patterns.fold(masking) { t, pattern -> t.replace(Regex(pattern)) { "{{${rule.kind}}}" } } }
        val query = (prefix + masked).joinToString("\n\n")
        var completed = false
        try {
            run(client, query, imageParts) { completed = true }
        } catch (e: CancellationException) {
            // A stopped turn ends here; the agent moves from Stopping to Finished.
            onEvent(TurnCompletedEvent)
            throw e
        }
        // MCP servers that were not discovered yet (the client's own discovery loses to a running turn) are
        // discovered again between turns.
        mcpRefresh.refresh(client, mcpServers.toString(), false)
        if (completed) {
            // Past the threshold of the context window the history is compacted before the turn ends.
            val usage = session.info.value?.lastUsage?.tokens
            compact(client, force = false, lastPromptTokens = usage?.inputTokens ?: 0L)
            onEvent(TurnCompletedEvent)
        }
    }

    private suspend fun run(client: LlmClient, query: String, images: List<ImagePart>, finished: () -> Unit) {
        var reasoning = StringBuilder()
        pipeline.execute(client, query, emptyList(), systemPrompt, images) { event ->
            if (event !is ReasoningDelta && reasoning.isNotEmpty()) {
                onEvent(ThinkingDoneEvent(""))
                reasoning = StringBuilder()
            }
            when (event) {
                is TextDelta -> onEvent(TextDeltaEvent(event.text))
                is ReasoningDelta -> {
                    reasoning.append(event.text)
                    onEvent(ThinkingDeltaEvent(event.text))
                }
                is ToolCallEvent -> {
                    val view = ToolCallView(event.call.id, event.call.name, null, event.call.previewArguments(120))
                    when (val outcome = event.outcome) {
                        null -> onEvent(ToolStartedEvent(view))
                        is ToolOutcome.Text -> onEvent(ToolSucceededEvent(view, outcome.text, builtins.firstOrNull { it.name == view.name }?.images(outcome.text).orEmpty()))
                        is ToolOutcome.Error -> onEvent(ToolFailedEvent(view, outcome.error, outcome.output))
                    }
                }
                is FinishEvent -> {
                    publish(client, event.usage?.let { UsageInfo(it) })
                    finished()
                }
                is ErrorEvent -> {
                    publish(client, session.info.value?.lastUsage)
                    onEvent(TurnFailedEvent(event.message, event.code, null))
                }
            }
        }
    }

    /** The images a built-in tool's answer names (the screenshot), read and encoded as a turn's own images are. */
    private suspend fun toolImages(call: ToolCall, outcome: ToolOutcome): List<ImagePart> =
        (outcome as? ToolOutcome.Text)?.let { text -> builtins.firstOrNull { it.name == call.name }?.images(text.text) }.orEmpty()
            .mapNotNull { image -> imagePart(image.data, image.mimeType ?: "image/jpeg") }

    /** An image file as an image part of a request; null when the loader can't read it. */
    private suspend fun imagePart(path: String, mimeType: String): ImagePart? =
        imageLoader.load(path)?.let { ImagePart(Base64.getEncoder().encodeToString(it), mimeType) }

    private fun publish(client: LlmClient, usage: UsageInfo?) {
        val messages = client.conversationState.value.history.map { entry ->
            val message = entry.message
            SessionMessage(message, (message as? Message.Assistant)?.let { AssistantMeta(it.usage?.let(::UsageInfo)) })
        }
        session.info.value = SessionInfo(usage, messages)
    }

    /**
     * Summarises the history through the LLM; once committed, the client starts over from the
     * summary and the last turns it keeps.
     */
    private suspend fun compact(client: LlmClient, force: Boolean, lastPromptTokens: Long = 0L): Boolean {
        compactor.thresholdRatio = SettingsRepository.contextCompactionThresholdPercent.flow.value / 100f
        if (!compactor.compact(client, force, lastPromptTokens, window.value ?: 0L)) return false
        val messages = client.conversationState.value.history.map { it.message }
        val summary = messages.last() as Message.User
        val keep = parseKeepTurnsSummary(summary.content.filterIsInstance<MessageText>().joinToString("\n") { it.text })
            .payload?.keepTurns ?: 0
        val userTurns = messages.dropLast(1).withIndex().filter { (_, m) ->
            m is Message.User && parseKeepTurnsSummary(m.content.filterIsInstance<MessageText>().joinToString("\n") { it.text }).payload == null
        }
        val from = userTurns.takeLast(keep).firstOrNull()?.index ?: (messages.size - 1)
        seed = listOf(summary) + messages.subList(from, messages.size - 1)
        this.client?.close()
        this.client = null
        this.client()
        publish(this.client!!, session.info.value?.lastUsage)
        return true
    }

    /** Takes the history back to where the last turn began (before its message), so that the turn can run anew. */
    suspend fun dropLastTurn() = clientMutex.withLock {
        seed = (client?.conversationState?.value?.history?.map { it.message } ?: seed).take(turnStart)
        client?.close()
        client = null
    }

    /** One answer from the LLM to [message] outside the conversation (the compaction summary). */
    suspend fun generate(systemPrompt: String, message: String): String {
        val okia = client().config
        val http = OkiaHttpTransport(null, 3)
        val oneShot = LlmClient(
            ConversationState(ConversationLoop(), protocol, AutoDetectMcpClient(McpClient(http, 1), McpClient(http, 0))),
            scope, OkiaConfigBuilder().apply {
                endpoint = okia.endpoint
                apiKey = okia.apiKey
                model = okia.model
                proxy = okia.proxy
            }.build(),
        )
        val text = StringBuilder()
        val result = try {
            oneShot.streamTurn(message, options = TurnOptions(systemPrompt)) { if (it is TextDelta) text.append(it.text) }
        } finally {
            oneShot.close()
        }
        if (result is Failed) throw IllegalStateException(result.error.message, result.error.cause)
        check(result is Completed) { "no answer" }
        return text.toString()
    }

    /** Forgets the conversation; the next turn starts a new one. */
    fun reset() {
        client?.close()
        client = null
        seed = emptyList()
        title = ""
        session.info.value = null
    }

    /** Continues a stored conversation from its messages. */
    fun restore(snapshot: List<Message>) {
        reset()
        seed = snapshot
    }

    fun release() {
        reset()
        scope.cancel()
    }
}
