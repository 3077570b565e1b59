package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.RuleChain
import stubs.llm.LlmStubServer
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.SavedLlmConfig
import unnamed.ServiceRegistry

/**
 * A start test of the home chat (app-process execution): the app onboarded and past its startup page, its saved
 * provider pointed at the LLM stand-in; after each test the agent is released and the stand-in closed.
 */
abstract class ChatStartTest : StartTest() {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule).around(pastStartup(rule))
    val stub = LlmStubServer()
    val agent get() = (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value

    @Before
    fun useTheStub() {
        runBlocking { pointAtTheStub() }
    }

    /** Saves the provider config that points at the stand-in, with API key [key]. */
    suspend fun pointAtTheStub(key: String = "k") {
        // The liquid-glass backdrop cannot load here (README, Known limits): Material 3 style.
        ThemeController.setThemeStyle(ThemeStyle.Material3)
        val config = SavedLlmConfig(
            "c1", "stub", "custom", stub.baseUrl + "/chat/completions", key, "stub-echo", "openai-chat",
            false, "", "", "", "", "", 0L, 0L,
        )
        SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot(config.id, "", listOf(config))) }
    }

    @After
    fun tearDown() {
        agent.release()
        stub.close()
    }
}
