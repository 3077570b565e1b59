/*
 * Keeps the tools.mcp.service setting in memory and mirrors it into serviceStateFlow. get parses
 * the stored string once and then serves that cache, while update runs a transform through
 * store.edit and publishes whatever ends up in a shared Ref.
 */
package com.elsalix.zafiro.repo

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.McpConfig
import unnamed.ServiceConfigParser
import unnamed.TransformLambda

class Task(val store: SettingsRepository) {
    val serviceFlow = MutableStateFlow(McpConfig())
    var cachedService: McpConfig? = null

    /** 服务器配置的响应式流，更新后自动推送到订阅者 */
    val serviceStateFlow: StateFlow<McpConfig> = serviceFlow.asStateFlow()

    suspend fun get(): McpConfig {
        val cached = cachedService
        // Once cached, later calls return the same object without reading the store again.
        if (cached != null) return cached
        val parsed = ServiceConfigParser.parse(store.read("tools.mcp.service"))
        cachedService = parsed
        serviceFlow.value = parsed
        return parsed
    }

    suspend fun update(transform: (McpConfig) -> McpConfig): McpConfig {
        val updated = Ref.ObjectRef<McpConfig>()
        // If the edit never assigns element, this default McpConfig is what gets cached, published
        // and returned.
        updated.element = McpConfig()
        store.edit("tools.mcp.service", TransformLambda(21, updated, transform))
        cachedService = updated.element
        serviceFlow.value = updated.element
        return updated.element
    }
}
