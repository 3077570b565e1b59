package com.elsalix.zafiro.business.application

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ServiceRegistry
import unnamed.ThrowingPermissionHandler

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationServiceImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // As App registers it.
    private val service = ApplicationServiceImpl(app).also { app.registerActivityLifecycleCallbacks(it.lifecycleCallbacks) }

    @Test
    fun tracksTheForegroundActivityAndReleasesWaitersOnResume() = runBlocking {
        assertFalse(service.awaitNextResume(50))
        assertNull(service.awaitForeground(50))

        val waiting = async(Dispatchers.Default) { service.awaitNextResume(5_000) }
        while (service.waiters.isEmpty()) yield()
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(withTimeout(5_000) { waiting.await() })
        assertTrue(service.isForeground)
        assertSame(controller.get(), service.awaitForeground(50))

        controller.pause()
        assertFalse(service.isForeground)
        controller.stop().destroy()
        assertNull(service.getForegroundActivity())
    }

    @Test
    fun showDialogWithoutALauncherIsNotShown() = runBlocking {
        assertEquals(RuntimeDialogResult.NOT_SHOWN, service.showDialog("android.permission.POST_NOTIFICATIONS"))
    }

    @Test
    fun runtimeDialogResultComesBackThroughThePermissionCallback() = runBlocking {
        ServiceRegistry.register(ApplicationServiceImpl::class, service)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // As MainActivity registers its launcher and hands it to the service.
        service.runtimeDialog = activity.activityResultRegistry
            .register("runtime", ActivityResultContracts.RequestPermission(), ThrowingPermissionHandler())
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        val result = async(Dispatchers.Default) { service.showDialog("android.permission.RECORD_AUDIO") }
        // The registry hands the result back on the main thread.
        withTimeout(5_000) { while (!result.isCompleted) { ShadowLooper.idleMainLooper(); delay(10) } }
        assertEquals(RuntimeDialogResult.GRANTED, result.await())
        assertNull(service.pendingDialog)
    }

    @Test
    fun aSecondDialogRequestReleasesTheCallerStillWaiting() = runBlocking {
        ServiceRegistry.register(ApplicationServiceImpl::class, service)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        service.runtimeDialog = activity.activityResultRegistry
            .register("runtime", ActivityResultContracts.RequestPermission(), ThrowingPermissionHandler())
        // Neither permission is granted, so both requests wait for the user's answer.
        val first = async(Dispatchers.Default) { service.showDialog("android.permission.RECORD_AUDIO") }
        withTimeout(5_000) { while (service.pendingDialog == null) { ShadowLooper.idleMainLooper(); delay(10) } }
        val second = async(Dispatchers.Default) { service.showDialog("android.permission.CAMERA") }
        assertEquals(RuntimeDialogResult.NOT_SHOWN, withTimeout(5_000) { first.await() })
        second.cancel()
    }
}
