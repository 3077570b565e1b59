package com.elsalix.zafiro.business.permission

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import com.elsalix.zafiro.app.App
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import com.elsalix.zafiro.mod.feat.ZafiroAccessibilityService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import rikka.shizuku.standin.ShizukuServiceStandIn

/** The permission channels as App builds them, each granting through its own way. */
@RunWith(RobolectricTestRunner::class)
class PermissionChannelsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val component get() = ComponentName(app, ZafiroAccessibilityService::class.java)

    @Test
    fun theSettingsPageOpensAndTheGrantIsReadOnTheUsersReturn() = runBlocking<Unit> {
        val monitor = ApplicationServiceImpl(app)
        app.registerActivityLifecycleCallbacks(monitor.lifecycleCallbacks)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val service = PermissionService(35, mapOf(Channel.JUMP_SETTINGS to JumpSettingsHandler(app, monitor, component)))
        ShadowSettings.setCanDrawOverlays(false)

        val result = async { service.request(Permission.OVERLAY) }
        while (shadowOf(activity.get()).peekNextStartedActivity() == null) yield()
        val opened = shadowOf(activity.get()).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.action)
        assertEquals("package:" + app.packageName, opened.dataString)
        // The user grants on the settings page and comes back.
        ShadowSettings.setCanDrawOverlays(true)
        activity.pause().resume()
        assertEquals(PermissionState.GRANTED, result.await().state)
    }

    @Test
    fun theRootShellChannelGrantsRootFromARootShell() = runBlocking<Unit> {
        val service = PermissionService(35, mapOf(Channel.ROOT_SHELL to RootShellHandler(app, component)))
        assertEquals(PermissionState.GRANTED, service.request(Permission.ROOT).state)
        assertEquals(PermissionState.GRANTED, service.checkState(Permission.ROOT))
    }

    @Test
    fun theShizukuChannelGrantsShizukuAfterTheRootChannelCannot() {
        ShizukuServiceStandIn(app).install()
        val service = PermissionService(35, mapOf(Channel.ROOT_SHELL to RootShellHandler(app, component), Channel.SHIZUKU to ShizukuHandler(app, component)))
        // Off the main thread, while the main looper delivers Shizuku's callbacks.
        val result = CoroutineScope(Dispatchers.IO).async { service.request(Permission.SHIZUKU) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        @Suppress("OPT_IN_USAGE")
        val granted = result.getCompleted()
        // No settings page here; the root channel cannot grant Shizuku.
        assertEquals(listOf(PermissionState.UNAVAILABLE, PermissionState.UNAVAILABLE, PermissionState.GRANTED), granted.attempts.map { it.state })
        assertEquals(PermissionState.GRANTED, granted.state)
    }
}
