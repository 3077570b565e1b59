package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.chat.ChatEngine
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BuiltinToolSettingsIntent
import unnamed.ItemEnabledChanged
import unnamed.LoadGroup

@RunWith(RobolectricTestRunner::class)
class BuiltinToolSettingsViewModelTest {
    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun loaded(): BuiltinToolSettingsViewModel = BuiltinToolSettingsViewModel().also { vm ->
        vm.sendIntent(BuiltinToolSettingsIntent.Load)
        awaitMain { !vm.currentState.loading }
    }

    private fun openedGroup(id: String): BuiltinToolGroupDetailViewModel = BuiltinToolGroupDetailViewModel().also { vm ->
        vm.sendIntent(LoadGroup(id))
        awaitMain { !vm.currentState.loading }
    }

    @Test
    fun groupAndToolSwitchesPersistAndDisabledToolsAreNotOffered() {
        val vm = loaded()
        assertEquals(listOf("remote" to true), vm.currentState.groups.map { it.id to it.checked })
        val tools = listOf("find_installed_apps", "screenshot", "shell")
        assertEquals(tools.map { it to true }, vm.currentState.tools.map { it.id to it.checked })

        vm.sendIntent(BuiltinToolSettingsIntent.SetGroupEnabled("remote", false))
        vm.sendIntent(BuiltinToolSettingsIntent.SetEnabled("screenshot", false))
        awaitMain { !vm.currentState.saving && vm.currentState.tools.count { it.checked } == 2 && vm.currentState.groups.none { it.checked } }

        val reread = loaded()
        assertEquals(listOf("remote" to false), reread.currentState.groups.map { it.id to it.checked })
        assertEquals(tools.map { it to (it != "screenshot") }, reread.currentState.tools.map { it.id to it.checked })

        // The opened group lists its tools as stored, and its switch is stored too.
        val detail = openedGroup("remote")
        assertEquals(listOf("ssh" to false), detail.currentState.allTools.map { it.id to it.checked })
        detail.sendIntent(ItemEnabledChanged("ssh", true))
        awaitMain { !detail.currentState.saving && detail.currentState.allTools.all { it.checked } }
        assertEquals(listOf("ssh" to true), openedGroup("remote").currentState.allTools.map { it.id to it.checked })

        // A turn offers only the switched-on built-in tools.
        val engine = ChatEngine()
        assertEquals(listOf("shell", "ssh", "screenshot", "find_installed_apps", "memory"), engine.executor.definitions().map { it.name })
        runBlocking { engine.stream(0, "hi", emptyList(), emptyList()) }
        assertEquals(listOf("shell", "ssh", "find_installed_apps", "memory"), engine.executor.definitions().map { it.name })
    }

    @Test
    fun switchesReturnToTheirStoredValuesWhenTheSaveFails() {
        val tool = loaded()
        val group = loaded()
        // Without a context the store cannot be written, so both saves fail.
        SettingsRepository.context = null
        tool.sendIntent(BuiltinToolSettingsIntent.SetEnabled("screenshot", false))
        group.sendIntent(BuiltinToolSettingsIntent.SetGroupEnabled("remote", false))
        awaitMain { listOf(tool, group).all { !it.currentState.saving && it.currentState.errorMessage != null } }
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        assertEquals(true, tool.currentState.tools.single { it.id == "screenshot" }.checked)
        assertEquals(listOf("remote" to true), group.currentState.groups.map { it.id to it.checked })
    }
}
