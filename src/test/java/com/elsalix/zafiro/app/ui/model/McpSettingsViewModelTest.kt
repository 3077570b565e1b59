package com.elsalix.zafiro.app.ui.model

import androidx.compose.runtime.mutableStateOf
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.content.mcp.McpEditableField
import com.elsalix.zafiro.app.ui.content.mcp.collectFieldFocus
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.McpIntent
import unnamed.McpServerRecord

@RunWith(RobolectricTestRunner::class)
class McpSettingsViewModelTest {
    private fun stored() = runBlocking { SettingsRepository.mcpServers.list().map { it as McpServerRecord } }

    @Test
    fun serversAreAddedEditedSwitchedAndDeletedWithTheirFieldsChecked() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        val vm = McpSettingsViewModel()
        vm.sendIntent(McpIntent.Load)
        awaitMain { !vm.currentState.isLoading }
        // The editor page moves the focus to the first field in error and closes after a save.
        val focused = mutableStateOf<McpEditableField?>(null)
        var closed = 0
        val page = CoroutineScope(Dispatchers.Main.immediate)
        page.launch { collectFieldFocus(vm, { closed++ }, focused) }

        vm.sendIntent(McpIntent.UrlChanged("ftp://host/mcp"))
        vm.sendIntent(McpIntent.HeadersChanged("Authorization: Bearer t\nno colon"))
        vm.sendIntent(McpIntent.Save)
        awaitMain { vm.currentState.form.nameError != null }
        with(vm.currentState.form) {
            assertEquals(listOf(R.string.mcp_error_name_required, R.string.mcp_error_url_invalid, R.string.mcp_error_headers_invalid),
                listOf(nameError, urlError, headersError))
        }
        awaitMain { focused.value == McpEditableField.Name }

        vm.sendIntent(McpIntent.NameChanged(" docs "))
        vm.sendIntent(McpIntent.UrlChanged("http://127.0.0.1:7000/mcp"))
        vm.sendIntent(McpIntent.HeadersChanged("Authorization:  Bearer t\n\n"))
        vm.sendIntent(McpIntent.Save)
        awaitMain { stored().isNotEmpty() }
        awaitMain { closed == 1 }
        assertEquals(listOf(McpServerRecord("docs", "http://127.0.0.1:7000/mcp", true, mapOf("Authorization" to "Bearer t"))), stored())

        // A second server may not take the first one's name.
        vm.sendIntent(McpIntent.Reset)
        vm.sendIntent(McpIntent.NameChanged("docs"))
        vm.sendIntent(McpIntent.UrlChanged("https://example.org/mcp"))
        vm.sendIntent(McpIntent.Save)
        awaitMain { vm.currentState.form.nameError != null }
        assertEquals(R.string.mcp_error_name_duplicate, vm.currentState.form.nameError)

        vm.sendIntent(McpIntent.Edit(0))
        vm.sendIntent(McpIntent.NameChanged("wiki"))
        vm.sendIntent(McpIntent.EnabledChanged(false))
        vm.sendIntent(McpIntent.Save)
        awaitMain { stored().map { it.name } == listOf("wiki") }
        assertEquals(false, stored().single().enabled)

        vm.sendIntent(McpIntent.ToggleEnabled(0, true))
        awaitMain { stored().single().enabled }

        vm.sendIntent(McpIntent.Edit(0))
        vm.sendIntent(McpIntent.RequestDelete)
        awaitMain { vm.currentState.pendingDelete != null }
        vm.sendIntent(McpIntent.ConfirmDelete)
        awaitMain { stored().isEmpty() }
        awaitMain { vm.currentState.servers.isEmpty() && vm.currentState.pendingDelete == null }
        page.cancel()
    }
}
