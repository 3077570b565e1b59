/*
 * Reports and requests root and Shizuku access, and other permissions granted through Shizuku, as
 * PermissionState values. getState maps a Shizuku binder ping and self-permission check to a
 * state, or hands other permissions to PermissionStates.resolve. request goes in a fixed order:
 * wait for the binder if it is missing, show Shizuku's own authorization dialog if needed, then
 * return GRANTED for ROOT or SHIZUKU. For other permissions it passes a spec to
 * PermissionRequester with a shell runner. The runner uses a reflective Shizuku process, and every
 * failure or timeout along the way becomes UNAVAILABLE rather than an exception.
 */
package com.elsalix.zafiro.business.permission

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import com.elsalix.zafiro.app.App
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import rikka.shizuku.Shizuku
import com.elsalix.logging.Logger as AppLogger
import unnamed.PermissionChecker
import unnamed.PermissionSpecs
import unnamed.PermissionStates

class ShizukuHandler(
    private val app: App,
    private val componentName: ComponentName
) : PermissionChecker {

    private val packageName: String = app.packageName

    override val requestCode: Int = 23

    /**
     * Evaluated once, on the first request that finds no binder, and cached for the life of this
     * handler.
     */
    private val shizukuInstalled by lazy { PermissionSpecs.isPermissionEffective(Permission.SHIZUKU) }

    override fun getState(permission: Permission): PermissionState {
        // ROOT and SHIZUKU skip the effectiveness check; any other permission must pass it or is
        // reported UNAVAILABLE before Shizuku is touched.
        if (permission != Permission.ROOT &&
            permission != Permission.SHIZUKU &&
            !PermissionSpecs.isPermissionEffective(permission, true)
        ) return PermissionState.UNAVAILABLE

        return when (permission) {
            Permission.ROOT, Permission.SHIZUKU -> {
                if (!isBinderAlive()) {
                    AppLogger.log("appdev_zafiro_ShizukuHandler", "status($permission): binder not alive -> UNAVAILABLE")
                    return PermissionState.UNAVAILABLE
                }
                // The version is only used in the log line; a failure here yields null and does
                // not change the result.
                val version = runCatching { Shizuku.getVersion() }.getOrNull()
                // A granted check maps to GRANTED and a denied one to DENIED_BY_USER. Any other
                // code maps to UNKNOWN, and a thrown exception maps to UNAVAILABLE.
                runCatching { Shizuku.checkSelfPermission() }.fold(
                    onSuccess = { check ->
                        AppLogger.log("appdev_zafiro_ShizukuHandler", "status($permission): version=$version check=$check")
                        when (check) {
                            PackageManager.PERMISSION_GRANTED -> PermissionState.GRANTED
                            PackageManager.PERMISSION_DENIED -> PermissionState.DENIED_BY_USER
                            else -> PermissionState.UNKNOWN
                        }
                    },
                    onFailure = { e ->
                        AppLogger.log("appdev_zafiro_ShizukuHandler", "status($permission): checkSelfPermission threw ${e.javaClass.simpleName} -> UNAVAILABLE")
                        PermissionState.UNAVAILABLE
                    }
                )
            }
            else -> PermissionStates.resolve(app, permission, componentName)
        }
    }

    override suspend fun request(permission: Permission): PermissionState {
        if (permission != Permission.ROOT &&
            permission != Permission.SHIZUKU &&
            !PermissionSpecs.isPermissionEffective(permission, true)
        ) return PermissionState.UNAVAILABLE

        // Waiting is attempted only when Shizuku is installed, so a device without it returns at
        // once instead of blocking for 8000 ms.
        if (!isBinderAlive()) {
            if (!shizukuInstalled) {
                AppLogger.log("appdev_zafiro_ShizukuHandler", "request($permission): shizuku not installed -> UNAVAILABLE")
                return PermissionState.UNAVAILABLE
            }
            AppLogger.log("appdev_zafiro_ShizukuHandler", "request($permission): binder absent, waiting up to 8000ms")
            if (!awaitBinder(8000L)) {
                AppLogger.log("appdev_zafiro_ShizukuHandler", "request($permission): binder still absent -> UNAVAILABLE")
                return PermissionState.UNAVAILABLE
            }
        }

        // A CancellationException is rethrown so that cancelling the caller's coroutine propagates
        // instead of being reported as UNAVAILABLE.
        val check = runCatching { Shizuku.checkSelfPermission() }.getOrElse { e ->
            if (e is CancellationException) throw e
            AppLogger.log("appdev_zafiro_ShizukuHandler", "request($permission): checkSelfPermission threw ${e.javaClass.simpleName} -> UNAVAILABLE")
            return PermissionState.UNAVAILABLE
        }
        // When self-permission is already granted, the dialog is skipped and flow goes straight to
        // the per-permission step.
        if (check != PackageManager.PERMISSION_GRANTED) {
            AppLogger.log("appdev_zafiro_ShizukuHandler", "request($permission): self=$check, showing Shizuku dialog")
            val authorized = runCatching { requestAuthorization() }.getOrElse { e ->
                if (e is CancellationException) throw e
                AppLogger.log("appdev_zafiro_ShizukuHandler", "request($permission): auth threw ${e.javaClass.simpleName} -> UNAVAILABLE")
                return PermissionState.UNAVAILABLE
            }
            AppLogger.log("appdev_zafiro_ShizukuHandler", "request($permission): authorized=$authorized")
            if (!authorized) return PermissionState.DENIED_BY_USER
        }

        when (permission) {
            Permission.ROOT, Permission.SHIZUKU -> return PermissionState.GRANTED
            else -> {
                // No spec for this permission on the running SDK level means it cannot be
                // requested, so UNAVAILABLE is returned.
                val target = PermissionSpecs.forPermission(permission, Build.VERSION.SDK_INT)
                    ?: return PermissionState.UNAVAILABLE
                // The requester gets the Shizuku shell runner and uses getState as the callback
                // that reads the outcome.
                return PermissionRequester.request(
                    target, ::run, packageName, componentName
                ) { getState(permission) }
            }
        }
    }

    /**
     * Returns true at once if the binder already answers a ping; otherwise it suspends until a
     * binder arrives or the timeout ends.
     */
    private suspend fun awaitBinder(timeoutMs: Long): Boolean =
        isBinderAlive() || try {
            withTimeout(timeoutMs) {
                suspendCancellableCoroutine { continuation ->
                    val listener = object : Shizuku.OnBinderReceivedListener {
                        override fun onBinderReceived() {
                            Shizuku.removeBinderReceivedListener(this)
                            if (continuation.isActive) continuation.resume(true)
                        }
                    }

                    // The listener is registered before the second ping so that a binder arriving
                    // between the first ping and registration is not missed. If the ping succeeds,
                    // the listener is fired by hand, removes itself and resumes with true.
                    Shizuku.addBinderReceivedListener(listener)
                    if (isBinderAlive()) listener.onBinderReceived()

                    continuation.invokeOnCancellation {
                        runCatching { Shizuku.removeBinderReceivedListener(listener) }
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // On timeout a final ping decides the result, so a binder that arrived just as the
            // wait ended still counts.
            isBinderAlive()
        }

    private suspend fun requestAuthorization(): Boolean {
        // The code comes from a counter shared by all handlers, so the listener below ignores
        // results that belong to other concurrent requests.
        val requestCode = requestCounter.getAndIncrement()
        // 超时后复查真实授权状态
        return try {
            withTimeout(30000L) {
                suspendCancellableCoroutine { continuation ->
                    val listener = object : Shizuku.OnRequestPermissionResultListener {
                        override fun onRequestPermissionResult(code: Int, result: Int) {
                            if (code != requestCode) return
                            Shizuku.removeRequestPermissionResultListener(this)
                            if (continuation.isActive) {
                                continuation.resume(result == PackageManager.PERMISSION_GRANTED)
                            }
                        }
                    }

                    // The listener is added before the dialog is requested so a fast result cannot
                    // arrive unheard. If requestPermission throws, the listener is removed and the
                    // exception propagates to request, which turns it into UNAVAILABLE.
                    Shizuku.addRequestPermissionResultListener(listener)
                    try {
                        Shizuku.requestPermission(requestCode)
                    } catch (e: Throwable) {
                        runCatching { Shizuku.removeRequestPermissionResultListener(listener) }
                        throw e
                    }

                    // Removes the listener when the 30 s timeout or the caller cancels, so no
                    // stale listener stays registered with Shizuku.
                    continuation.invokeOnCancellation {
                        runCatching { Shizuku.removeRequestPermissionResultListener(listener) }
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            val recheck = runCatching { Shizuku.checkSelfPermission() }.getOrNull()
            AppLogger.log("appdev_zafiro_ShizukuHandler", "shizuku permission timeout(#$requestCode), recheck=$recheck")
            recheck == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        /**
         * Starts at 1000 and is atomic, so concurrent requests from any instance get distinct
         * codes; a first request uses 1000, the next 1001.
         */
        private val requestCounter = AtomicInteger(1000)

        /**
         * A ping that throws counts as a dead binder.
         */
        private fun isBinderAlive() =
            runCatching { Shizuku.pingBinder() }.getOrDefault(false)
    }

    /**
     * Runs the command through sh -c on the IO dispatcher and blocks there until the process
     * exits; only exit code 0 gives true.
     */
    private suspend fun run(command: String): Boolean = withContext(Dispatchers.IO) {
        val process = newShizukuProcess(arrayOf("sh", "-c", command))
        process.waitFor() == 0
    }

    // Shizuku.newProcess 不是公开 API，通过反射调用
    private fun newShizukuProcess(commands: Array<String>): Process {
        // The looked-up signature is two String arrays and a String. The command array fills the
        // first slot, and the call below passes null for the other two.
        val method = Shizuku::class.java.getDeclaredMethod(
            "newProcess",
            commands::class.java,
            commands::class.java,
            String::class.java
        )
        method.isAccessible = true
        // Invoked with a null receiver as a static method, and the result is cast to Process.
        return method.invoke(null, commands, null, null) as Process
    }

}
