package com.elsalix.zafiro.business.permission

import unnamed.PermissionAttempt
import unnamed.PermissionChecker
import unnamed.PermissionResult
import java.util.concurrent.CancellationException

/**
 * Runs a single [request]: walks the supplied [channels] in order, dispatching each
 * to its registered [PermissionChecker], and returns on the first
 * [PermissionState.GRANTED]. Otherwise the result carries the last attempt's state,
 * or [PermissionState.UNAVAILABLE] if there was no attempt.
 *
 * A channel whose handler needs a higher API level than the device has is recorded
 * as UNAVAILABLE and skipped.
 */
class PermissionEngine(
    private val apiLevel: Int,
    private val handlers: Map<Channel, PermissionChecker>,
) {
    suspend fun request(
        permission: Permission,
        channels: List<Channel>,
    ): PermissionResult {
        // Each channel adds exactly one attempt, so the list never grows past channels.size.
        val attempts = ArrayList<PermissionAttempt>(channels.size)
        for (channel in channels) {
            // An unregistered channel is recorded rather than dropped, so the result lists every
            // channel tried.
            val handler = handlers[channel] ?: run {
                attempts += PermissionAttempt(
                    permission, channel, PermissionState.UNAVAILABLE, "handler not registered",
                )
                continue
            }
            // API-level gate: never dispatch to a channel the device can't support.
            val requestCode = handler.requestCode
            if (apiLevel < requestCode) {
                attempts += PermissionAttempt(
                    permission, channel, PermissionState.UNAVAILABLE,
                    "requires API $requestCode (device: $apiLevel)",
                )
                continue
            }
            val state = try {
                handler.request(permission)
            } catch (e: CancellationException) {
                throw e // never swallow cooperative cancellation
            } catch (e: Throwable) {
                // A throwing channel counts as failed so the next one is tried.
                PermissionState.FAILED
            }
            // The attempt is recorded before the GRANTED check, so a granted result includes its
            // own attempt.
            attempts += PermissionAttempt(permission, channel, state, null)
            if (state == PermissionState.GRANTED) {
                return PermissionResult(permission, PermissionState.GRANTED, attempts)
            }
        }
        // The result takes the last attempt's state, even if an earlier one was closer. For
        // example, [DENIED_BY_USER, UNAVAILABLE] gives UNAVAILABLE. An empty channel list gives
        // UNAVAILABLE with no attempts.
        return PermissionResult(
            permission,
            attempts.lastOrNull()?.state ?: PermissionState.UNAVAILABLE,
            attempts,
        )
    }
}
