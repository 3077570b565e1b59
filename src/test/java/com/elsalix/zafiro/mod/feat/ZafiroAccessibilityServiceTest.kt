package com.elsalix.zafiro.mod.feat

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccessibilityController
import unnamed.ServiceRegistry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZafiroAccessibilityServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun declaredServiceConnectsToTheController() {
        // As App registers it.
        val controller = AccessibilityController(ComponentName(app, ZafiroAccessibilityService::class.java))
        ServiceRegistry.register(AccessibilityController::class, controller)

        val declared = app.packageManager.queryIntentServices(
            Intent("android.accessibilityservice.AccessibilityService").setPackage(app.packageName),
            PackageManager.GET_META_DATA,
        ).single().serviceInfo
        assertEquals(controller.component, ComponentName(declared.packageName, declared.name))
        assertEquals("android.permission.BIND_ACCESSIBILITY_SERVICE", declared.permission)
        assertNotEquals(0, declared.metaData.getInt("android.accessibilityservice"))

        val service = Robolectric.buildService(ZafiroAccessibilityService::class.java).create().get()
        // The system calls onServiceConnected once the user enables the service.
        ZafiroAccessibilityService::class.java.getDeclaredMethod("onServiceConnected").invoke(service)
        assertSame(service, controller.service)
        service.onDestroy()
        assertNull(controller.service)
    }
}
