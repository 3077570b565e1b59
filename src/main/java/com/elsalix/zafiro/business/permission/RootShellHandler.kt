/*
 * Checks and grants permissions through a root shell. getState reads only the cached root result
 * or PermissionStates.resolve and never opens a shell. request opens one on the IO dispatcher and
 * treats a status below 1 as refusal. For anything but ROOT, it passes the spec, a shell command
 * runner and a getState recheck to PermissionRequester.
 */
package com.elsalix.zafiro.business.permission

import android.content.ComponentName
import android.os.Build
import com.elsalix.zafiro.app.App
import com.elsalix.logging.Logger as Logger3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PermissionChecker
import unnamed.PermissionSpecs
import unnamed.PermissionStates
import unnamed.ShellResult
import unnamed.exec
import java.util.concurrent.CancellationException

/**
 * Checks and requests permissions through a root shell.
 */
class RootShellHandler(
    private val app: App,
    private val component: ComponentName,
) : PermissionChecker {

    /**
     * PermissionEngine skips this channel as UNAVAILABLE on devices below API 26.
     */
    override val requestCode: Int = 26

    private val packageName: String = app.packageName

    override fun getState(permission: Permission): PermissionState {
        // Apart from ROOT itself, the permission must be supported by this channel.
        if (permission != Permission.ROOT
            && !PermissionSpecs.isPermissionEffective(permission, isRootChannel = true)
        ) return PermissionState.UNAVAILABLE
        return when (permission) {
            // A null cached result gives UNKNOWN; no shell is opened here to find out.
            Permission.ROOT -> when (ShellResult.cachedRootState()) {
                true -> PermissionState.GRANTED
                false -> PermissionState.DENIED_BY_USER
                null -> PermissionState.UNKNOWN
            }

            else -> PermissionStates.resolve(app, permission, component)
        }
    }

    override suspend fun request(permission: Permission): PermissionState {
        // Same gate as getState().
        if (permission != Permission.ROOT
            && !PermissionSpecs.isPermissionEffective(permission, isRootChannel = true)
        ) return PermissionState.UNAVAILABLE
        // runCatching also catches CancellationException, so it is rethrown below to keep
        // coroutine cancellation working; any other failure becomes UNAVAILABLE.
        val shell = withContext(Dispatchers.IO) { runCatching { ShellResult.getShell() } }
            .getOrElse { e ->
                if (e is CancellationException) throw e
                val name = e.javaClass.simpleName
                Logger3.d(TAG, "request($permission): getShell threw $name -> UNAVAILABLE")
                return PermissionState.UNAVAILABLE
            }

        if (shell.status < 1) {
            Logger3.d(TAG, "request($permission): shell not root -> DENIED_BY_USER")
            return PermissionState.DENIED_BY_USER
        }

        // For ROOT, getting a shell with status 1 or more is itself the grant, so no command runs.
        if (permission == Permission.ROOT) return PermissionState.GRANTED

        // Unlike the jump channel, a missing spec means UNAVAILABLE rather than a fallback page.
        val spec = PermissionSpecs.forPermission(permission, Build.VERSION.SDK_INT)
                ?: return PermissionState.UNAVAILABLE
        // Each command reports only success or failure. The final lambda rereads the state through
        // getState, so the support gate and PermissionStates.resolve apply again.
        return PermissionRequester.request(
            spec,
            { command: String -> ShellResult.cmd(command).exec().isSuccess },
            packageName,
            component,
        ) { getState(permission) }
    }

    companion object {
        private const val TAG = "appuser_zafiro_RootShellHandler"
    }
}
