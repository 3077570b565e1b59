package com.elsalix.zafiro.business.permission

import unnamed.PermissionChecker
import unnamed.PermissionResult

/**
 * The permissions the screens and services ask for: a check reads every channel's view, a
 * request goes through [PermissionEngine] over the channels in order (the system settings page,
 * then a root shell, then Shizuku) and the first grant wins.
 */
class PermissionService(
    apiLevel: Int,
    private val handlers: Map<Channel, PermissionChecker>,
    private val channels: List<Channel> = listOf(Channel.JUMP_SETTINGS, Channel.ROOT_SHELL, Channel.SHIZUKU),
) {
    private val engine = PermissionEngine(apiLevel, handlers)

    /** GRANTED when any channel sees the grant, else the first definite answer, else UNKNOWN. */
    fun checkState(permission: Permission): PermissionState {
        val states = channels.mapNotNull { handlers[it] }.map { it.getState(permission) }
        if (PermissionState.GRANTED in states) return PermissionState.GRANTED
        return states.firstOrNull { it != PermissionState.UNKNOWN && it != PermissionState.UNAVAILABLE }
            ?: states.firstOrNull { it == PermissionState.UNKNOWN }
            ?: PermissionState.UNAVAILABLE
    }

    suspend fun request(permission: Permission): PermissionResult = engine.request(permission, channels)
}
