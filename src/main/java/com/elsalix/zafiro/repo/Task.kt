package com.elsalix.zafiro.repo

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ServiceConfigParser
import unnamed.ToolServerConfig
import unnamed.TransformLambda

class Task(val store: SettingsRepository) {
    val serviceFlow = MutableStateFlow(ToolServerConfig())
    var cachedService: ToolServerConfig? = null

    /** 服务器配置的响应式流，更新后自动推送到订阅者 */
    val serviceStateFlow: StateFlow<ToolServerConfig> = serviceFlow.asStateFlow()

    suspend fun get(): ToolServerConfig {
        val cached = cachedService
        // After the first load, reads come from the cache; later changes must go through update to
        // stay visible.
        if (cached != null) return cached
        val parsed = ServiceConfigParser.parse(store.readString("tools.mcp.service"))
        cachedService = parsed
        serviceFlow.value = parsed
        return parsed
    }

    suspend fun update(transform: (ToolServerConfig) -> ToolServerConfig): ToolServerConfig {
        val updated = Ref.ObjectRef<ToolServerConfig>()
        // This default is what gets cached and returned unless the write replaces updated.element.
        updated.element = ToolServerConfig()
        store.write("tools.mcp.service", TransformLambda(21, updated, transform))
        cachedService = updated.element
        serviceFlow.value = updated.element
        return updated.element
    }
}
