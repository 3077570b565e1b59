package com.elsalix.zafiro.app.ui.home

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.conversation.ConversationFormatter
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.llm.LlmStubServer
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.SavedLlmConfig
import unnamed.ScrollFollowState
import unnamed.ServiceRegistry
import unnamed.openConversationStorage

/**
 * The chat page's body: type a message in the input bar, tap send, and the stand-in's streamed reply shows.
 * Pending (outside src/test/java): it moves there once ZafiroChatComposerKt and HomeChatContent are in the
 * build, which waits on the liquid path's ShaderAnimationState and ShimmerDrawer (uikit's interactive
 * highlight). It passed with throwaway stand-ins for those two.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeChatContentTest {
    @get:Rule val rule = createComposeRule()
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

    @Test
    fun aTypedMessageIsSentAndItsReplyShows() {
        val viewModel = HomeChatViewModel()
        rule.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                val state by viewModel.uiState.collectAsState()
                val follow = remember { ScrollFollowState(mutableStateOf(true), mutableStateOf(false)) }
                HomeChatContent(
                    state, MessageActionsDisplay.OnTap, rememberLazyListState(), 0f, 0f, follow, false,
                    viewModel::onInputChange, { viewModel.sendMessage() }, viewModel::stop, { viewModel.retry(it) }, {}, null,
                )
            }
        }
        rule.onNode(hasSetTextAction()).performTextInput("hello there")
        rule.waitUntil(10_000) { viewModel.uiState.value.inputText == "hello there" }
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasText("You said: hello there", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
