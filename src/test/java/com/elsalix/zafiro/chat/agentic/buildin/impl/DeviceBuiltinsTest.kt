package com.elsalix.zafiro.chat.agentic.buildin.impl

import android.accessibilityservice.AccessibilityService
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import com.elsalix.zafiro.mod.feat.ZafiroAccessibilityService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccessibilityController
import unnamed.AppContextHolder
import unnamed.ServiceRegistry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceBuiltinsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    init {
        // As App.onCreate does.
        AppContextHolder.holder.value.complete(context)
    }

    private fun launcherApp(packageName: String, label: String, system: Boolean) {
        val app = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
            if (system) flags = ApplicationInfo.FLAG_SYSTEM
        }
        val resolve = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main"; applicationInfo = app }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve)
    }

    @Test
    fun theInstalledAppsToolTakesLimitAndSystemAppsFromItsArgumentsAndNeedsAQuery() = runBlocking<Unit> {
        launcherApp("org.notes", "Notes", system = false)
        launcherApp("org.notepad", "Notepad", system = false)
        launcherApp("org.notes.service", "Notes Service", system = true)
        val tool = FindInstalledAppsBuiltin()
        suspend fun found(arguments: String) = Json.parseToJsonElement(tool.call(arguments)).jsonObject.getValue("apps").jsonArray
            .map { it.jsonObject.getValue("package_name").jsonPrimitive.content }

        assertEquals(listOf("org.notepad", "org.notes"), found("""{"query": "note"}"""))
        assertEquals(listOf("org.notepad"), found("""{"query": "note", "limit": 1}"""))
        assertEquals(listOf("org.notepad", "org.notes", "org.notes.service"), found("""{"query": "note", "include_system": true}"""))
        assertTrue(tool.call("""{"limit": 3}""").contains("INVALID_REQUEST"))
    }

    @Test
    fun aScreenshotThatTheSystemRefusesFailsTheCallWithItsErrorCode() {
        val controller = AccessibilityController(ComponentName(context, ZafiroAccessibilityService::class.java))
        ServiceRegistry.register(AccessibilityController::class, controller)
        controller.service = Robolectric.buildService(ZafiroAccessibilityService::class.java).create().get().also {
            shadowOf(it).setTakeScreenshotErrorCode(AccessibilityService.ERROR_TAKE_SCREENSHOT_INTERVAL_TIME_SHORT)
        }
        val failure = assertThrows(IllegalStateException::class.java) { runBlocking { ScreenshotBuiltin().call("{}") } }
        assertEquals("The screenshot failed (error 3).", failure.message)
    }
}
