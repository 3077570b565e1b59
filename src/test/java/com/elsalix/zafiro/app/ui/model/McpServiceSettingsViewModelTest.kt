package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.R
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Load
import unnamed.McpServiceIntent
import unnamed.UpdatePort
import unnamed.UpdateToken
import unnamed.ServiceConfigParser

@RunWith(RobolectricTestRunner::class)
class McpServiceSettingsViewModelTest {
    private fun stored() = runBlocking { ServiceConfigParser.parse(SettingsRepository.read("tools.mcp.service")) }

    @Test
    fun portAndTokenAreStoredAndTheTokenShownOnRequest() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        val vm = McpServiceSettingsViewModel()
        vm.sendIntent(Load)
        awaitMain { vm.currentState.port == "8791" }

        vm.sendIntent(UpdatePort("70000"))
        awaitMain { vm.currentState.portError != null }
        assertEquals(R.string.mcp_service_port_error_invalid, vm.currentState.portError)
        assertEquals(8791, stored().port)

        vm.sendIntent(UpdatePort("9100"))
        vm.sendIntent(UpdateToken(" s3cret "))
        awaitMain { stored().bearerToken == "s3cret" }
        assertEquals(9100, stored().port)
        assertEquals(null, vm.currentState.portError)

        assertEquals(false, vm.currentState.tokenVisible)
        vm.sendIntent(McpServiceIntent)
        awaitMain { vm.currentState.tokenVisible }

        val reopened = McpServiceSettingsViewModel()
        reopened.sendIntent(Load)
        awaitMain { reopened.currentState.token == "s3cret" }
        assertEquals("9100", reopened.currentState.port)
    }
}
