package com.elsalix.zafiro.app.start

import android.app.NotificationManager
import com.chaquo.python.Python
import com.elsalix.zafiro.app.App
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.repo.UpdateCheckHolder
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.collector.CollectorStub

/** The jobs App.onCreate launches, as the launcher runs it (app-process execution). */
@RunWith(RobolectricTestRunner::class)
class AppJobsStartTest {
    companion object {
        private val collector = CollectorStub()

        @JvmStatic
        @BeforeClass
        fun localCollector() {
            System.setProperty("zafiro.telemetry.endpoint", collector.url)
        }

        @JvmStatic
        @AfterClass
        fun stopCollector() = collector.close()
    }

    private suspend fun until(check: suspend () -> Boolean) = withTimeout(15_000) { while (!check()) delay(20) }

    @Test
    fun theStartJobsRecordTheLaunchSeedTheSettingsStartPythonCheckForUpdatesTieTheSwitchesToTheirPermissionsAndSendTelemetry(): Unit = runBlocking {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as App
        until { SettingsRepository.launchTimes.get().isNotEmpty() }
        until { File(app.filesDir, "skills").isDirectory }
        until { Python.isStarted() }
        until { UpdateCheckHolder.hasRun }

        // Notifications are allowed: the resident notification follows its setting.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        SettingsRepository.residentNotificationEnabled.set(true)
        until { notifications.allNotifications.isNotEmpty() }
        SettingsRepository.residentNotificationEnabled.set(false)
        until { notifications.allNotifications.isEmpty() }

        // No overlay permission: turning the floating ball on turns its setting back off.
        SettingsRepository.floatingBallEnabled.set(true)
        // (read from the store: the flow shows a value before it is written)
        until { !SettingsRepository.floatingBallEnabled.get() }

        // Telemetry's kick-off send reaches the collector.
        until { synchronized(collector) { collector.batches.isNotEmpty() } }
    }
}
