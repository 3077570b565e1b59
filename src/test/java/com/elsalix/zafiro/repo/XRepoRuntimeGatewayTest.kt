package com.elsalix.zafiro.repo

import com.elsalix.zafiro.settings.RuntimeEnvironment as AppRuntime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ModelFacts
import unnamed.OpenRouterConfig
import unnamed.RuntimeBridge
import unnamed.RuntimeHost
import unnamed.SavedLlmConfig

@RunWith(RobolectricTestRunner::class)
class XRepoRuntimeGatewayTest {
    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun config(id: String, model: String, maxTokens: String = "", prompt: String = "") = SavedLlmConfig(
        id, id, "openai", "http://127.0.0.1:9/v1", "sk", model, "openai-chat", false,
        prompt, "", "", maxTokens, "", 1L, 1L
    )

    @Test
    fun aTurnGetsTheActiveConfigWithLimitsFromUserProviderCatalogOrDefaults() = runBlocking {
        val reader = SettingsRepository.configReader
        reader.upsert(config("user", "m-user", maxTokens = "4096"))
        reader.upsert(config("prov", "m-prov"))
        reader.upsert(config("cat", "vendor/m-cat:free"))
        reader.upsert(config("none", "m-none", prompt = "  own prompt "))
        reader.savePrompt(" default prompt ")
        SettingsRepository.memoryApi.addMemory("likes tea")
        SettingsRepository.edit("llm.model_facts") {
            SettingsRepository.cloudFactsApi.mergeModelFacts(it, "http://127.0.0.1:9/v1", mapOf("m-prov" to ModelFacts(32000L, 2048L)))
        }
        SettingsRepository.cloudFactsApi.saveOpenRouterCatalog(OpenRouterConfig(1L, mapOf("vendor/m-cat" to ModelFacts(64000L, 1024L))))
        AppRuntime.ready.complete(RuntimeBridge(XRepoRuntimeGateway(), RuntimeHost()))
        val gateway = AppRuntime.awaitSettingsGateway()

        val user = gateway.readLlmConfig(null, "user")
        assertEquals(4096, user.maxTokens)
        assertEquals("default prompt", user.prompt)
        assertEquals(listOf("likes tea"), user.memories)
        val provider = gateway.readLlmConfig(null, "prov")
        assertEquals(2048 to 32000L, provider.maxTokens to provider.contextWindow)
        val catalog = gateway.readLlmConfig(null, "cat")
        assertEquals(1024 to 64000L, catalog.maxTokens to catalog.contextWindow)
        // The last one saved is active; an unknown id falls back to it.
        val fallback = gateway.readLlmConfig(null, "gone")
        assertEquals("m-none", fallback.model)
        assertEquals("own prompt", fallback.prompt)
        assertEquals(128_000 to 1_000_000L, fallback.maxTokens to fallback.contextWindow)
    }
}
