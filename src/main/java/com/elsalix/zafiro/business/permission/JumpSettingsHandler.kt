/*
 * Sends the user to the system settings page for a permission and reports what the system shows
 * once they return. request needs a foreground activity, waiting briefly for one. It picks an
 * Intent from the PermissionSpecs entry for the device SDK and starts it. It then suspends on
 * appStateMonitor until the next resume or RETURN_TIMEOUT and rereads the state through
 * PermissionStates.resolve. getState only tells whether a jump can start, never the permission
 * itself.
 */
package com.elsalix.zafiro.business.permission

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.elsalix.zafiro.app.App
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import unnamed.AccessibilitySpec
import unnamed.DetailsSpec
import com.elsalix.logging.Logger as Logger3
import unnamed.NotifySpec
import unnamed.PermissionChecker
import unnamed.PermissionSpecs
import unnamed.PermissionStates
import unnamed.SpecialAccessSpec

/**
 * Permission channel that opens the matching system settings page from the
 * foreground activity, waits for the user to come back and then rechecks the
 * permission state.
 */
class JumpSettingsHandler(
    private val app: App,
    private val appStateMonitor: ApplicationServiceImpl,
    private val component: ComponentName,
) : PermissionChecker {

    /**
     * PermissionEngine records this handler as UNAVAILABLE when the device API level is below this
     * value, so jumps only run on API 26 and up.
     */
    override val requestCode: Int = 26

    private val packageName: String = app.packageName

    /**
     * Never returns GRANTED or a denial; UNKNOWN only means a jump can start, and the real state
     * comes from request's recheck.
     */
    override fun getState(permission: Permission): PermissionState = when {
        // The jump needs a foreground activity to start from.
        appStateMonitor.getForegroundActivity() != null ->
            PermissionState.UNKNOWN

        else -> PermissionState.UNAVAILABLE
    }

    override suspend fun request(permission: Permission): PermissionState {
        var activity = appStateMonitor.getForegroundActivity()
        if (activity == null) {
            // With no foreground activity yet, waits up to 2 000 ms for one; null after that
            // leaves nothing to start the settings page from.
            activity = appStateMonitor.awaitForeground(timeoutMillis = 2_000L)
        }
        if (activity == null) {
            Logger3.d(TAG, "request($permission): app in background, skip jump -> UNKNOWN")
            return PermissionState.UNKNOWN
        }
        // Specs without a dedicated page, and a null spec, fall back to the app details page;
        // NotifySpec uses the notification page only for NOTIFICATION itself.
        val intent = when (val spec = PermissionSpecs.forPermission(permission, Build.VERSION.SDK_INT)) {
            is NotifySpec ->
                if (permission == Permission.NOTIFICATION) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                } else detailsIntent()

            is SpecialAccessSpec -> when (permission) {
                Permission.OVERLAY ->
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName"),
                    )

                Permission.STORAGE ->
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:$packageName"),
                    )

                else -> detailsIntent()
            }

            DetailsSpec -> detailsIntent()

            AccessibilitySpec ->
                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)

            null -> detailsIntent()
        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A throw here yields FAILED, which PermissionEngine treats like any other non-GRANTED
        // result, moving on to the next channel.
        try {
            activity.startActivity(intent)
        } catch (t: Throwable) {
            Logger3.d(TAG, "request($permission): startActivity threw -> FAILED")
            return PermissionState.FAILED
        }

        // Wait for the user to return from the settings page; on timeout the
        // recheck below still runs.
        appStateMonitor.awaitNextResume(RETURN_TIMEOUT)

        // Re-read the system state after the user is back.
        return when (val state = PermissionStates.resolve(app, permission, component)) {
            // Only GRANTED and UNKNOWN pass through unchanged; any other recheck result, for
            // example UNAVAILABLE or FAILED, is reported as DENIED_BY_USER.
            PermissionState.GRANTED -> {
                Logger3.d(TAG, "request($permission): recheck=GRANTED")
                PermissionState.GRANTED
            }
            PermissionState.UNKNOWN -> {
                Logger3.d(TAG, "request($permission): recheck=UNKNOWN")
                PermissionState.UNKNOWN
            }
            else -> {
                Logger3.d(TAG, "request($permission): recheck=$state -> DENIED_BY_USER")
                PermissionState.DENIED_BY_USER
            }
        }
    }

    private fun detailsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))

    /**
     * RETURN_TIMEOUT is 60 000 ms, far longer than the fixed 2 000 ms wait for a foreground
     * activity in request.
     */
    private companion object {
        // How long to wait for the user to come back from the settings page.
        const val RETURN_TIMEOUT = 60_000L

        const val TAG = "appuser_zafiro_JumpSettingsHandler"
    }
}
