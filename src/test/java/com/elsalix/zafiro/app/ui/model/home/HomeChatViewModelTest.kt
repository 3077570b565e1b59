package com.elsalix.zafiro.app.ui.model.home

import android.os.Looper
import com.elsalix.zafiro.api.TurnStart
import com.elsalix.zafiro.app.conversation.ConversationFormatter
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.llm.LlmStubServer
import com.elsalix.zafiro.repo.ApiRepository
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import unnamed.ConfigSnapshot
import unnamed.ExecutionRule
import unnamed.ConfigSnapshotParser
import unnamed.HomeUiState
import unnamed.SavedLlmConfig
import unnamed.StartupStep
import unnamed.ToolExecution
import unnamed.ServiceRegistry
import unnamed.TextPart
import unnamed.ToolOutput
import unnamed.ToolPart
import unnamed.openConversationStorage

/** A message sent from the chat page streams the stand-in's reply into the page state and is stored in Room. */
@RunWith(RobolectricTestRunner::class)
class HomeChatViewModelTest {
    private val stub = LlmStubServer()

    @Before
    fun setUp() = runBlocking {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        val config = SavedLlmConfig(
            "c1", "stub", "custom", stub.baseUrl + "/chat/completions", "k", "stub-echo", "openai-chat-completions", false,
            "", "", "", "", "", 0L, 0L,
        )
        SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot(config.id, "", listOf(config))) }
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        ServiceRegistry.register(ConversationService::class, ConversationFormatter())
        ServiceRegistry.register(AgentManagerImpl::class, AgentManagerImpl())
    }

    @After
    fun tearDown() {
        (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value.release()
        stub.close()
        ConversationStore.storage?.close()
        ConversationStore.storage = null
    }

    /** The view model collects on the main looper, which the test thread runs as the app's would. */
    private suspend fun awaitState(viewModel: HomeChatViewModel, done: (HomeUiState) -> Boolean): HomeUiState = withTimeout(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        while (!done(viewModel.uiState.value)) {
            delay(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        viewModel.uiState.value
    }

    @Test
    fun aSentMessageStreamsItsReplyIntoTheStateAndIsStored() = runBlocking {
        val viewModel = HomeChatViewModel()
        viewModel.onInputChange("hello there")
        awaitState(viewModel) { it.inputText == "hello there" }
        assertEquals(TurnStart.Started, viewModel.sendMessage())
        val done = awaitState(viewModel) { state ->
            !state.isStreaming && state.messages.singleOrNull()?.let { viewModel.copyText(it).contains("You said: hello there") } == true
        }
        assertEquals("hello there", done.messages.single().text)
        val id = done.sessionId!!
        withTimeout(20_000) { while (ConversationStore.dao().countEntries(id) < 2) delay(50) }

        // A new database instance, as a new process would open it.
        ConversationStore.storage!!.close()
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        val turn = ConversationFormatter().load(id)!!.state.turns.single()
        assertEquals("hello there", turn.text)
        assertTrue(turn.items.filterIsInstance<TextPart>().single().text.contains("You said: hello there"))
    }

    @Test
    fun theLastConversationOpensAgainAtStart() = runBlocking {
        val first = HomeChatViewModel()
        first.onInputChange("remember me")
        awaitState(first) { it.inputText == "remember me" }
        first.sendMessage()
        val id = awaitState(first) { state ->
            !state.isStreaming && state.messages.lastOrNull()?.let { first.copyText(it).contains("You said: remember me") } == true
        }.sessionId!!
        withTimeout(20_000) { while (ConversationStore.dao().countEntries(id) < 2) delay(50) }

        // A new start: a fresh agent manager, and the page's view model made again.
        (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value.release()
        ServiceRegistry.register(AgentManagerImpl::class, AgentManagerImpl())
        // The page's start runs while the page collects it.
        val again = HomeChatViewModel()
        val start = launch { again.startupFlow.source.collect(StartupStep.INIT) }
        val restored = awaitState(again) { it.messages.isNotEmpty() }
        start.cancel()
        assertEquals(id, restored.sessionId)
        assertEquals("remember me", restored.messages.single().text)
    }

    @Test
    fun aToolRunThatNeedsConsentWaitsForTheUserAndRunsOnceApproved() = runBlocking {
        SettingsRepository.edit("rules.execution") {
            ApiRepository.toRulesJson(arrayListOf(ExecutionRule("r1", "echo", RuntimeExecutionRuleEnabledMode.CONFIRM, listOf("echo"))))
        }
        val viewModel = HomeChatViewModel()
        // The stand-in calls the tool the message names, with the message as its command.
        viewModel.onInputChange("echo shell")
        awaitState(viewModel) { it.inputText == "echo shell" }
        viewModel.sendMessage()
        val asking = awaitState(viewModel) { it.pendingEvent != null }
        assertEquals("shell", (asking.pendingEvent as ToolExecution).toolName)
        assertTrue(asking.isStreaming)

        viewModel.approve()
        val done = awaitState(viewModel) { state ->
            !state.isStreaming && state.messages.singleOrNull()?.items?.any { it is ToolPart && it.result is ToolOutput } == true
        }
        assertEquals(null, done.pendingEvent)
    }
}
