package com.elsalix.zafiro.app.ui.model

import android.os.Looper
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent.ConfirmDelete
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent.ConfirmImport
import unnamed.ImportRequest
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent.Load
import unnamed.LoadDetail
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent.RequestDelete
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent.Save
import unnamed.ToggleEnabledEvent
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent.UpdateContent
import com.elsalix.zafiro.repo.SettingsRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.SkillEntry

/** The skills page, driven through its view model as the page does. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class SkillSettingsViewModelTest {

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun <I> ComposeMviViewModel<I, *, *>.send(vararg intents: I) = intents.forEach(::sendIntent)

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun skillFolder(text: String): File {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "import/weather")
        dir.mkdirs()
        File(dir, "SKILL.md").writeText(text)
        return dir
    }

    @Test
    fun skillsAreImportedSwitchedEditedAndDeleted() {
        val vm = SkillSettingsViewModel()
        val effects = mutableListOf<SkillSettingsEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { vm.intentFlow.collect { effects += it } }
        vm.send(Load)
        awaitUntil { !vm.currentState.isLoading }
        assertEquals(emptyList<SkillEntry>(), vm.currentState.skills)

        vm.send(ImportRequest(File(RuntimeEnvironment.getApplication().cacheDir, "empty").apply { mkdirs() }))
        awaitUntil { effects.isNotEmpty() }
        assertEquals(SkillSettingsEffect.NoSkillFile, effects.single())

        vm.send(ImportRequest(skillFolder("---\nname: Weather\n---\nAsk the sky.\n")))
        awaitUntil { vm.currentState.skills.isNotEmpty() && !vm.currentState.isLoading }
        assertEquals(listOf(SkillEntry("weather", "Weather", "weather/SKILL.md", true)), vm.currentState.skills)

        // A second import of the same folder asks first, then overwrites.
        vm.send(ImportRequest(skillFolder("---\nname: Weather 2\n---\nAsk the clouds.\n")))
        awaitUntil { vm.currentState.pendingImport != null }
        assertEquals("Weather", vm.currentState.skills.single().name)
        vm.send(ConfirmImport)
        awaitUntil { vm.currentState.skills.singleOrNull()?.name == "Weather 2" && vm.currentState.pendingImport == null }

        vm.send(ToggleEnabledEvent("weather", false))
        awaitUntil { !vm.currentState.isSaving && !vm.currentState.skills.single().enabled }

        vm.send(LoadDetail("weather", "Weather"))
        awaitUntil { vm.currentState.detail.id == "weather" && !vm.currentState.isLoading }
        vm.send(UpdateContent("---\nname: Weather\n---\nAsk the wind.\n"), Save)
        awaitUntil { !vm.currentState.isSaving && vm.currentState.detail.savedContent.contains("wind") }
        assertNull(vm.currentState.error)

        val next = SkillSettingsViewModel()
        next.send(Load, LoadDetail("weather", ""))
        awaitUntil { !next.currentState.isLoading && next.currentState.detail.id == "weather" }
        assertEquals(listOf(SkillEntry("weather", "Weather", "weather/SKILL.md", false)), next.currentState.skills)
        assertEquals("---\nname: Weather\n---\nAsk the wind.\n", next.currentState.detail.content)

        next.send(RequestDelete)
        awaitUntil { next.currentState.pendingDelete == DeleteTarget("weather", "Weather") }
        next.send(ConfirmDelete)
        awaitUntil { next.currentState.pendingDelete == null && !next.currentState.isSaving }
        assertEquals(emptyList<Any>(), runBlocking { SettingsRepository.defaults.listAll() })
        scope.cancel()
    }
}
