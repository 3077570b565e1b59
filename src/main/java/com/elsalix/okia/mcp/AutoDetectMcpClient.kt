/*
 * Sends MCP tool discovery and tool calls to one of two clients. For each session key, it probes
 * the discovery client once and caches the resulting mode.
 */
package com.elsalix.okia.mcp

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** 自动探测 MCP 发现通道并缓存结果的客户端。 */
class AutoDetectMcpClient(
    private val legacyClient: McpClient,
    private val discoveryClient: McpClient
) {
    /**
     * Keyed by sessionKey; nothing removes entries, so the first probe result stays for this
     * instance's lifetime.
     */
    private val modeCache = HashMap<String, McpMode>()
    private val modeMutex = Mutex()

    /** 使用当前已探测的协议模式获取工具列表。 */
    suspend fun discoverTools(session: McpSession): List<McpToolAvailabilityItem> {
        return when (modeFor(session)) {
            McpMode.Discovery -> discoveryClient.discoverTools(session)
            McpMode.Legacy -> legacyClient.discoverTools(session)
        }
    }

    /** 使用当前已探测的协议模式执行工具调用。 */
    suspend fun callTool(
        session: McpSession,
        toolName: String,
        argumentsJson: String
    ): McpToolCallResult {
        return when (modeFor(session)) {
            McpMode.Discovery -> discoveryClient.callTool(session, toolName, argumentsJson)
            McpMode.Legacy -> legacyClient.callTool(session, toolName, argumentsJson)
        }
    }

    /** 通过缓存避免重复执行协议探测。 */
    private suspend fun modeFor(session: McpSession): McpMode {
        // The mutex stays held during the probe, so concurrent callers never probe one key twice,
        // but probes for different keys run one at a time.
        return modeMutex.withLock {
            modeCache[session.sessionKey] ?: run {
                // A false probe selects Legacy; a thrown exception propagates and caches nothing.
                val mode = if (discoveryClient.probe(session)) McpMode.Discovery else McpMode.Legacy
                modeCache[session.sessionKey] = mode
                mode
            }
        }
    }
}
