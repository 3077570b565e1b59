package com.elsalix.zafiro.chat.agentic.buildin

import com.elsalix.zafiro.chat.agentic.buildin.impl.BuiltinToolType
import com.elsalix.zafiro.chat.agentic.buildin.impl.FindInstalledAppsBuiltin
import com.elsalix.zafiro.chat.agentic.buildin.impl.ScreenshotBuiltin
import com.elsalix.zafiro.chat.agentic.buildin.impl.ShellBuiltin
import com.elsalix.zafiro.chat.agentic.buildin.impl.SshBuiltin
import com.elsalix.zafiro.chat.agentic.buildin.impl.ToolJsonResponses
import com.elsalix.zafiro.repo.BuiltinToolApi
import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.Tool
import unnamed.ToolSaveResult
import unnamed.ValidationError

/** The built-in tools' switches for the settings pages and the engine, kept by [BuiltinToolApi] in the "tools.builtin" store. */
class BuiltinToolAgent {
    private val api = BuiltinToolApi(SettingsRepository)

    suspend fun loadTools(): List<Tool> = api.list().map { Tool(it.name, it.description, it.enabled) }

    suspend fun setEnabled(name: String, enabled: Boolean): ToolSaveResult = setToolEnabled(name, enabled)

    suspend fun setToolEnabled(name: String, enabled: Boolean): ToolSaveResult = api.setEnabled(name, enabled).toSaveResult()

    suspend fun setGroupEnabled(groupId: String, enabled: Boolean): ToolSaveResult =
        api.setGroupEnabled(groupId, enabled).toSaveResult()

    private fun ValidationError?.toSaveResult() = ToolSaveResult(this == null, this?.message)

    companion object {
        private const val STORE = "tools.builtin"
        val tools: List<BuiltinToolType> by lazy { listOf(ShellBuiltin(), SshBuiltin(), ScreenshotBuiltin(), FindInstalledAppsBuiltin()) }

        suspend fun enabledMap(): Map<String, Boolean> = ToolJsonResponses.parseEnabledMap(SettingsRepository.read(STORE))

        /** The names of the built-in tools switched off. */
        suspend fun disabledNames(): Set<String> = enabledMap().filterValues { !it }.keys
    }
}
