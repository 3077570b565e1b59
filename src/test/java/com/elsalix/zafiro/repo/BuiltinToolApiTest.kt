package com.elsalix.zafiro.repo

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ValidationError

/** The built-in tool switches refuse names and groups nobody registered, and keep only registered tools' entries. */
@RunWith(RobolectricTestRunner::class)
class BuiltinToolApiTest {
    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun unknownToolsAndGroupsAreRefusedAndNothingIsWritten() = runBlocking {
        val api = BuiltinToolApi(SettingsRepository)
        assertEquals(null, api.setEnabled("shell", false))
        val stored = SettingsRepository.read("tools.builtin")

        assertEquals(ValidationError("name", "Builtin tool is not registered."), api.setEnabled("nope", false))
        assertEquals(ValidationError("groupId", "Unknown builtin tool group."), api.setGroupEnabled("nope", false))
        assertEquals(stored, SettingsRepository.read("tools.builtin"))

        assertEquals(
            listOf("find_installed_apps" to true, "screenshot" to true, "shell" to false, "ssh" to true),
            api.list().map { it.name to it.enabled },
        )
        assertEquals(mapOf<String, Any?>("shell" to false), api.filterRegistered("""{"enabled":{"gone":true,"shell":false}}"""))
    }
}
