package com.elsalix.zafiro.business.permission

import android.content.ComponentName
import unnamed.AccessibilitySpec
import unnamed.DetailsSpec
import unnamed.NotifySpec
import unnamed.PermissionSpec
import unnamed.SpecialAccessSpec

/**
 * Grants a permission from a privileged shell (root or Shizuku): runs the spec's commands through
 * [run], then rechecks. A command that fails, or a recheck that still sees no grant, is FAILED so
 * the engine goes on to the next channel.
 */
object PermissionRequester {
    suspend fun request(
        spec: PermissionSpec,
        run: suspend (String) -> Boolean,
        packageName: String,
        component: ComponentName,
        recheck: () -> PermissionState,
    ): PermissionState {
        val commands = when (spec) {
            is NotifySpec -> listOf(
                spec.runtimePermission?.let { "pm grant $packageName $it" }
                    ?: "appops set $packageName POST_NOTIFICATION allow",
            )
            is SpecialAccessSpec -> listOf("appops set $packageName ${spec.appOp} allow")
            DetailsSpec -> emptyList()
            AccessibilitySpec -> {
                val service = component.flattenToString()
                listOf(
                    "cur=\$(settings get secure enabled_accessibility_services); " +
                        "case \"\$cur\" in ''|null) new='$service';; *'$service'*) new=\"\$cur\";; *) new=\"\$cur:$service\";; esac; " +
                        "settings put secure enabled_accessibility_services \"\$new\"",
                    "settings put secure accessibility_enabled 1",
                )
            }
        }
        for (command in commands) {
            if (!run(command)) return PermissionState.FAILED
        }
        return when (val state = recheck()) {
            PermissionState.GRANTED -> PermissionState.GRANTED
            PermissionState.UNAVAILABLE -> state
            else -> PermissionState.FAILED
        }
    }
}
