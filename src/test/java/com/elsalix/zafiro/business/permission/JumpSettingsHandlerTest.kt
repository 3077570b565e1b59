package com.elsalix.zafiro.business.permission

import android.app.Activity
import android.content.ComponentName
import android.provider.Settings
import com.elsalix.zafiro.app.App
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import com.elsalix.zafiro.mod.feat.ZafiroAccessibilityService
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

/** The settings-page channel as App builds it: the page opens, and the grant is read when the user comes back. */
@RunWith(RobolectricTestRunner::class)
class JumpSettingsHandlerTest {
    @Test
    fun theSettingsPageOpensAndTheGrantIsReadOnTheUsersReturn() = runBlocking<Unit> {
        val app = RuntimeEnvironment.getApplication() as App
        val monitor = ApplicationServiceImpl(app)
        app.registerActivityLifecycleCallbacks(monitor.lifecycleCallbacks)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val component = ComponentName(app, ZafiroAccessibilityService::class.java)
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
}
