package com.elsalix.zafiro.repo

import com.elsalix.zafiro.settings.model.LlmProtocol
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ModelFacts

@RunWith(RobolectricTestRunner::class)
class ModelCatalogTest {
    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun providerModelsAreFetchedWithTheKeyAndTheirLimitsKept() = runBlocking {
        StubServer("stubs/catalog/server.py", "--api-key", "sk-1", "--model", " b-model :200000:8192", "--model", "a-model")
            .use { stub ->
                val catalog = ModelCatalogApi.fetch("${stub.baseUrl}/v1/models", "sk-1", LlmProtocol.AnthropicMessages)
                assertEquals(listOf("a-model", "b-model"), catalog.ids)
                assertEquals(mapOf("b-model" to ModelFacts(200000L, 8192L)), catalog.facts)

                val facts = SettingsRepository.cloudFactsApi
                SettingsRepository.edit("llm.model_facts") { facts.mergeModelFacts(it, stub.baseUrl, catalog.facts) }
                assertEquals(ModelFacts(200000L, 8192L), facts.providerFacts(stub.baseUrl, "b-model"))

                val refused = runCatching { ModelCatalogApi.fetch("${stub.baseUrl}/models", "wrong", LlmProtocol.OpenAiChat) }
                assertTrue(refused.exceptionOrNull() is IOException)
            }
    }

    @Test
    fun catalogCacheIsRefreshedOnlyWhenStale() = runBlocking {
        val facts = SettingsRepository.cloudFactsApi
        StubServer("stubs/catalog/server.py", "--model", "vendor/m1:1000:100").use { stub ->
            SettingsRepository.modelCatalogUrl.set(stub.baseUrl)
            facts.refreshOpenRouterIfStale(System.currentTimeMillis())
        }
        val cached = facts.openRouter()
        assertEquals(mapOf("vendor/m1" to ModelFacts(1000L, 100L)), cached.models)

        // Fresh cache: no fetch, so the endpoint being gone changes nothing.
        facts.refreshOpenRouterIfStale(cached.fetchedAt + 60_000L)
        assertEquals(cached, facts.openRouter())
    }
}
