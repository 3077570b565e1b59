package com.elsalix.zafiro.app.ui.model

import android.app.Application
import com.elsalix.zafiro.repo.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ChangeToolCode
import unnamed.ChangeToolName
import unnamed.ConfirmDeleteTool
import unnamed.CustomPyToolDefinition
import unnamed.DisableTool
import unnamed.LoadTools
import unnamed.NewTool
import unnamed.RequestDeleteTool
import unnamed.SaveProgress
import unnamed.SaveTool
import unnamed.SelectTool

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomPyToolSettingsViewModelTest {
    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun loaded() = CustomPyToolSettingsViewModel().also { vm ->
        vm.sendIntent(LoadTools)
        awaitMain { !vm.currentState.isLoading }
    }

    @Test
    fun toolsAreCreatedEditedAndDeletedAndReadBack() {
        val vm = loaded()
        vm.sendIntent(NewTool)
        vm.sendIntent(ChangeToolName("square"))
        vm.sendIntent(ChangeToolCode("def square(n):\n    return n * n\n"))
        vm.sendIntent(SaveTool)
        awaitMain { vm.currentState.saveProgress == SaveProgress.Success }

        val edited = loaded()
        assertEquals(listOf(CustomPyToolDefinition("square", "def square(n):\n    return n * n\n", true)), edited.currentState.items)
        edited.sendIntent(SelectTool(0))
        edited.sendIntent(ChangeToolName("sq"))
        edited.sendIntent(DisableTool)
        edited.sendIntent(SaveTool)
        awaitMain { edited.currentState.saveProgress == SaveProgress.Success }
        assertEquals(listOf(CustomPyToolDefinition("sq", "def square(n):\n    return n * n\n", false)), loaded().currentState.items)

        edited.sendIntent(RequestDeleteTool)
        edited.sendIntent(ConfirmDeleteTool)
        awaitMain { edited.currentState.items.isEmpty() }
        assertEquals(emptyList<CustomPyToolDefinition>(), loaded().currentState.items)
    }

    @Test
    fun codeThatFailsIsNotSaved() {
        val vm = loaded()
        vm.sendIntent(NewTool)
        vm.sendIntent(ChangeToolName("broken"))
        vm.sendIntent(ChangeToolCode("def broken(:\n    pass\n"))
        vm.sendIntent(SaveTool)
        awaitMain { vm.currentState.saveProgress is SaveProgress.CodeFailed }
        val progress = vm.currentState.saveProgress as SaveProgress.CodeFailed
        assertTrue(progress.message, progress.message.contains("SyntaxError"))
        assertTrue(vm.currentState.formState.codeError)
        assertEquals(emptyList<CustomPyToolDefinition>(), loaded().currentState.items)
    }
}
