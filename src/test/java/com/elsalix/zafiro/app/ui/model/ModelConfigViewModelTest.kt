package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConfigureIntent
import unnamed.ModelConfigIntent

@RunWith(RobolectricTestRunner::class)
class ModelConfigViewModelTest {
    private fun configure(scene: ConfigureScene, id: String?, vararg edits: ConfigureIntent): ConfigureViewModel {
        val vm = ConfigureViewModel()
        vm.sendIntent(ConfigureIntent.Initialize(scene, "openai", id))
        awaitMain { vm.currentState.scene == scene }
        edits.forEach(vm::sendIntent)
        val before = vm.currentState.savedConfigs
        vm.sendIntent(ConfigureIntent.HandleSave)
        awaitMain { vm.currentState.savedConfigs != before }
        return vm
    }

    @Test
    fun savedConfigsAreListedEditedAndDeleted() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        val list = ModelConfigViewModel()
        configure(ConfigureScene.Settings, null, ConfigureIntent.UpdateName("A"), ConfigureIntent.UpdateApiKey("k"),
            ConfigureIntent.UpdateModel("m-a"), ConfigureIntent.UpdateEndpoint("http://127.0.0.1:9/v1/chat/completions"))
        Thread.sleep(5)
        configure(ConfigureScene.Settings, null, ConfigureIntent.UpdateName("B"), ConfigureIntent.UpdateApiKey("k"),
            ConfigureIntent.UpdateModel("m-b"), ConfigureIntent.UpdateEndpoint("http://127.0.0.1:9/v1/chat/completions"))
        awaitMain { list.uiState.value.configs.size == 2 }
        assertEquals(listOf("B", "A"), list.uiState.value.configs.map { it.name })

        // Editing opens the saved fields; saving keeps the id and the list follows.
        val a = list.uiState.value.configs.last()
        configure(ConfigureScene.Edit, a.id, ConfigureIntent.UpdateModel("m-a2"))
        awaitMain { list.uiState.value.configs.first().model == "m-a2" }
        val saved = runBlocking { SettingsRepository.configReader.readConfigs() }.configs.single { it.id == a.id }
        assertEquals(listOf("A", "k", "http://127.0.0.1:9/v1/chat/completions"), listOf(saved.name, saved.apiKey, saved.endpoint))

        list.sendIntent(ModelConfigIntent.Delete(a.id))
        awaitMain { list.uiState.value.configs.map { it.name } == listOf("B") }
        assertEquals(listOf("B"), runBlocking { SettingsRepository.configReader.readConfigs() }.configs.map { it.name })
    }
}
