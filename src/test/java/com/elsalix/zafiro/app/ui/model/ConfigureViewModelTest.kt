package com.elsalix.zafiro.app.ui.model

import unnamed.ProtocolSelection
import unnamed.DeleteConfig
import android.os.Looper
import com.elsalix.zafiro.R
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.repo.StubServer
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigureEffect
import unnamed.ConfigureIntent
import unnamed.ConfigureStatus
import unnamed.ModelFacts

/** Runs the main looper (and its delays) until [done] holds, at most ten seconds. */
internal fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        if (System.currentTimeMillis() > end) fail("timed out")
        Thread.sleep(10)
    }
}

@RunWith(RobolectricTestRunner::class)
class ConfigureViewModelTest {
    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun stored() = runBlocking { SettingsRepository.configReader.readConfigs() }

    @Test
    fun providerIsSetUpWithItsCatalogSavedActivatedAndDeleted() {
        StubServer("stubs/catalog/server.py", "--api-key", "sk-1", "--model", "b-model:200000:8192", "--model", "a-model").use { stub ->
            val vm = ConfigureViewModel()
            val effects = mutableListOf<ConfigureEffect>()
            val scope = CoroutineScope(Dispatchers.Main.immediate)
            scope.launch { vm.intentFlow.toList(effects) }
            val endpoint = "${stub.baseUrl}/v1/chat/completions"

            vm.sendIntent(ConfigureIntent.Initialize(ConfigureScene.Settings, "openai", null))
            awaitMain { vm.currentState.scene == ConfigureScene.Settings }
            assertEquals("OpenAI", vm.currentState.name)
            vm.sendIntent(ConfigureIntent.HandleSave)
            awaitMain { vm.currentState.apiKeyError != null }
            assertEquals(ConfigureEffect.FocusApiKey, effects.last())

            // The catalog comes from the endpoint's /v1/models with the key; its limits are kept for the endpoint.
            vm.sendIntent(ConfigureIntent.UpdateEndpoint(endpoint))
            vm.sendIntent(ConfigureIntent.UpdateApiKey("sk-1"))
            awaitMain { vm.currentState.catalogModels.isNotEmpty() }
            assertEquals(listOf("a-model", "b-model"), vm.currentState.catalogModels)
            assertEquals(ModelFacts(200000L, 8192L), runBlocking { SettingsRepository.cloudFactsApi.providerFacts(endpoint, "b-model") })

            vm.sendIntent(ConfigureIntent.SelectModel("b-model"))
            vm.sendIntent(ConfigureIntent.UpdateName("Work"))
            vm.sendIntent(ConfigureIntent.HandleSave)
            awaitMain { ConfigureEffect.Saved in effects }
            val saved = stored().configs.single()
            assertEquals(listOf("Work", endpoint, "b-model", "sk-1", "openai"), listOf(saved.name, saved.endpoint, saved.model, saved.apiKey, saved.provider))
            assertEquals(listOf(saved.id), vm.currentState.savedConfigs.map { it.id })

            // A second config under the same name is refused.
            val second = ConfigureViewModel()
            second.sendIntent(ConfigureIntent.Initialize(ConfigureScene.Settings, "openai", null))
            awaitMain { second.currentState.scene == ConfigureScene.Settings }
            listOf("  Work ", endpoint, "sk-1", "a-model").zip(
                listOf(ConfigureIntent::UpdateName, ConfigureIntent::UpdateEndpoint, ConfigureIntent::UpdateApiKey, ConfigureIntent::UpdateModel)
            ).forEach { (value, intent) -> second.sendIntent(intent(value)) }
            second.sendIntent(ConfigureIntent.HandleSave)
            awaitMain { second.currentState.nameError != null }
            assertEquals(R.string.ui_settings_configure_error_name_duplicate, second.currentState.nameError)
            assertEquals(1, stored().configs.size)

            vm.sendIntent(ConfigureIntent.Activate(saved.id))
            awaitMain { stored().activeId == saved.id }
            vm.sendIntent(DeleteConfig(saved.id))
            awaitMain { ConfigureEffect.Deleted in effects }
            assertTrue(stored().configs.isEmpty())
            assertTrue(vm.currentState.savedConfigs.isEmpty())
            scope.cancel()
        }
    }

    @Test
    fun protocolChangeCompletesKnownEndpointsAndAsksBeforeChangingOthers() {
        val vm = ConfigureViewModel()
        vm.sendIntent(ConfigureIntent.Initialize(ConfigureScene.Settings, "openai", null))
        vm.sendIntent(ConfigureIntent.UpdateEndpoint("https://api.openai.com/v1/chat/completions"))
        vm.sendIntent(ProtocolSelection("openai-responses"))
        awaitMain { vm.currentState.protocolId == "openai-responses" }
        assertEquals("https://api.openai.com/v1/responses", vm.currentState.endpoint)

        vm.sendIntent(ConfigureIntent.UpdateEndpoint("http://127.0.0.1:9/v1/chat/completions"))
        vm.sendIntent(ProtocolSelection("anthropic-messages"))
        awaitMain { vm.currentState.endpointMismatch != null }
        assertEquals("openai-responses", vm.currentState.protocolId)
        vm.sendIntent(ConfigureIntent.FixEndpoint)
        awaitMain { vm.currentState.endpointMismatch == null }
        assertEquals("anthropic-messages", vm.currentState.protocolId)
        assertEquals("http://127.0.0.1:9/v1/messages", vm.currentState.endpoint)

        vm.sendIntent(ProtocolSelection("openai-chat"))
        awaitMain { vm.currentState.endpointMismatch != null }
        vm.sendIntent(ConfigureIntent.KeepEndpoint)
        awaitMain { vm.currentState.protocolId == "openai-chat" }
        assertEquals("http://127.0.0.1:9/v1/messages", vm.currentState.endpoint)
    }

    @Test
    fun aLoadThatFailsOnceShowsNoFailureAfterTheRetry() {
        val defaults = ConfigureViewModelDependencies.Default
        var failing = true
        @Suppress("UNCHECKED_CAST")
        val load: suspend () -> Any? = {
            if (failing) throw IOException("store busy") else (defaults.loadDocument as suspend () -> Any?)()
        }
        @Suppress("UNCHECKED_CAST")
        val vm = ConfigureViewModel(
            ConfigureViewModelDependencies(
                load as Function1<Any?, Any?>, defaults.upsertConfig, defaults.deleteConfig, defaults.setActiveConfig,
                defaults.fetchModelCatalog, defaults.saveModelFacts, defaults.revisions,
            )
        )
        vm.sendIntent(ConfigureIntent.Initialize(ConfigureScene.Settings, "openai", null))
        awaitMain { vm.currentState.status is ConfigureStatus.LoadFailed }

        failing = false
        vm.sendIntent(ConfigureIntent.Initialize(ConfigureScene.Settings, "openai", null))
        awaitMain { vm.currentState.name == "OpenAI" }
        assertNull(vm.currentState.status)
    }
}
