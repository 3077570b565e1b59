package com.elsalix.zafiro.repo

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun appStateFieldsComeBackFromTheStoreAfterARestart() = runBlocking {
        SettingsRepository.floatingBallEnabled.set(true)
        SettingsRepository.markdownScale.set(1.25f)
        SettingsRepository.pinnedConversations.set(listOf("c1", "c2"))
        // What a fresh process holds before it reads the store.
        SettingsRepository.floatingBallEnabled.flow.value = false
        SettingsRepository.markdownScale.flow.value = 1.0f
        SettingsRepository.pinnedConversations.flow.value = emptyList()

        SettingsRepository.sync()

        assertEquals(true, SettingsRepository.floatingBallEnabled.flow.value)
        assertEquals(1.25f, SettingsRepository.markdownScale.flow.value)
        assertEquals(listOf("c1", "c2"), SettingsRepository.pinnedConversations.flow.value)
        // A field never written reads as its default.
        assertEquals(70, SettingsRepository.contextCompactionThresholdPercent.get())
    }

    @Test
    fun savedConfigsAreAddedActivatedAndRemoved() = runBlocking {
        val reader = SettingsRepository.configReader
        reader.upsert(config("a"))
        reader.upsert(config("b"))
        reader.setActive("a")
        assertEquals("a", reader.readConfigs().activeId)

        reader.delete("a")

        val left = reader.readConfigs()
        assertEquals(listOf("b"), left.configs.map { it.id })
        assertEquals("b", left.activeId)
    }

    @Test
    fun aBlankNameIsSavedAsTheTrimmedModel() = runBlocking {
        val reader = SettingsRepository.configReader
        reader.upsert(unnamed.SavedLlmConfig(
            "unnamed-cfg", "  ", "openai", "http://127.0.0.1:1", "key", "  gpt-x  ", "openai_chat", false,
            "", "", "", "", "", 0L, 0L
        ))

        val saved = reader.listConfigs().single { it.id == "unnamed-cfg" }
        assertEquals("gpt-x", saved.name)
        assertEquals("gpt-x", saved.model)
    }

    @Test
    fun mcpServiceConfigUpdatesReachAFreshReader() = runBlocking {
        val updated = SettingsRepository.mcpConfig.update { it.copy(enabled = true, port = 80, exposedTools = setOf("shell")) }
        assertEquals(updated, SettingsRepository.mcpConfig.serviceStateFlow.value)

        val fresh = Task(SettingsRepository).get()
        assertEquals(true, fresh.enabled)
        // Ports below 1024 are raised to 1024.
        assertEquals(1024, fresh.port)
        assertEquals(setOf("shell"), fresh.exposedTools)
    }

    @Test
    fun installationIdIsMadeOnceAndKept() = runBlocking {
        val first = SettingsRepository.installationId()
        assertEquals(first, SettingsRepository.installationId())
        assert(File(SettingsRepository.context().filesDir, "settings/app.state.json").readText().contains(first))
    }

    private fun config(id: String) = unnamed.SavedLlmConfig(
        id, "name-$id", "openai", "http://127.0.0.1:1", "key", "model-$id", "openai_chat", false,
        "", "", "", "", "", 0L, 0L
    )
}
