package com.elsalix.zafiro.business.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.elsalix.zafiro.business.permission.Channel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.PermissionState
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.FeatureFlagCollector
import unnamed.FeatureSwitch
import unnamed.PermissionChecker
import unnamed.ServiceRegistry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResidentNotificationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(NotificationManager::class.java)
    private var notifications = PermissionState.GRANTED
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        SettingsRepository.context = app
        val channel = object : PermissionChecker {
            override fun getState(permission: Permission) = notifications
            override suspend fun request(permission: Permission) = notifications
            override val requestCode = 0
        }
        ServiceRegistry.register(PermissionService::class, PermissionService(35, mapOf(Channel.JUMP_SETTINGS to channel), listOf(Channel.JUMP_SETTINGS)))
        // As App wires it: the service under its interface, the setting collected into the switch.
        ServiceRegistry.register(NotificationService::class, NotificationServiceImpl(app))
        val setting = SettingsRepository.residentNotificationEnabled
        scope.launch {
            setting.flow.collect(FeatureFlagCollector(Permission.NOTIFICATION, { setting.set(false) }, FeatureSwitch(app, 1)))
        }
    }

    @After
    fun stop() = scope.cancel()

    private fun resident(): Notification? = shadowOf(manager).allNotifications.firstOrNull()

    private suspend fun until(check: () -> Boolean) = withTimeout(5_000) { while (!check()) delay(10) }

    @Test
    fun residentNotificationFollowsItsSettingAndThePermission() = runBlocking {
        SettingsRepository.residentNotificationEnabled.set(true)
        until { resident() != null }
        val shown = resident()!!
        assertEquals(AppNotificationChannel.Resident.id, shown.channelId)
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)

        SettingsRepository.residentNotificationEnabled.set(false)
        until { resident() == null }

        // Without the permission the setting turns itself off and nothing is shown.
        notifications = PermissionState.DENIED_BY_USER
        SettingsRepository.residentNotificationEnabled.set(true)
        until { !SettingsRepository.residentNotificationEnabled.flow.value }
        assertEquals(null, resident())
    }
}
