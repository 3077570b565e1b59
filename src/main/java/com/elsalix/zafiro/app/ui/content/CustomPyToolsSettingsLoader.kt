/*
 * Reads the stored custom Python tool entries, copies each into a CustomPyTool, publishes the list
 * and then clears the loading flag.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.CustomPyTool
import unnamed.MutableState2

/**
 * 把配置送入状态持有者
 * [toolsState] CustomPyTools 状态持有者
 * [isLoading] 是否正在加载配置的状态持有者
 */
internal suspend fun loadCustomPyTools(
    toolsState: MutableState2<List<CustomPyTool>>,
    isLoading: MutableState2<Boolean>
) {
    val config = SettingsRepository.store.loadCustomPyTools()
    val tools = config.map { CustomPyTool(name = it.name, definition = it.definition) }
    toolsState.value = tools
    // If the store call throws, this line is never reached and the flag stays true.
    isLoading.value = false
}
