/*
 * Saves one custom tool into tools.py and reports the outcome through state holders. The running
 * flag is set for the whole attempt. Success swaps in the caller's prebuilt list and clears the
 * error, and failure fills errorFormat with the error.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.CustomPyTool
import unnamed.Message2
import unnamed.MutableState2
import unnamed.TextMessage
import unnamed.ToolRunRequest

/**
 * 存储指定工具到 tools.py
 *
 * [isRunningState] 是否正在运行的状态持有者
 * [tool] 工具实例
 * [config] 配置
 * [updatedTools] 更新后的工具列表
 * [toolsState] 工具列表的状态持有者
 * [errorState] 错误信息输出的状态持有者
 * [errorFormat] 错误信息的格式（应该包含 %1$s，后续填充错误信息）
 *
 */
internal suspend fun saveCustomPyTool(
    isRunningState: MutableState2<Boolean>,
    tool: CustomPyTool,
    config: Message2,
    updatedTools: List<CustomPyTool>,
    toolsState: MutableState2<List<CustomPyTool>>,
    errorState: MutableState2<String?>,
    errorFormat: String
) {
    isRunningState.value = true
    // Any exception is caught here, including a failed TextMessage cast, and a null message falls
    // back to the class name.
    runCatching {
        SettingsRepository.store.files.edit(
            "tools.py",
            ToolRunRequest(1, tool.name, (config as TextMessage).content)
        )
    }.onSuccess {
        // 保存成功，更新 UI 状态
        toolsState.value = updatedTools
        errorState.value = null
    }.onFailure { error ->
        errorState.value = String.format(
            errorFormat,
            error.message ?: error.javaClass.simpleName
        )
    }
    // This runs after either branch, since runCatching keeps the error from propagating.
    isRunningState.value = false
}
