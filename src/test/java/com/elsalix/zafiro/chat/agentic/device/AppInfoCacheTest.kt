package com.elsalix.zafiro.chat.agentic.device

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppCandidates
import unnamed.AppFound
import unnamed.AppNotFound

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppInfoCacheTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun launcherApp(packageName: String, label: String) {
        val app = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
        }
        val resolve = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                this.packageName = packageName
                name = "$packageName.Main"
                applicationInfo = app
            }
            nonLocalizedLabel = label
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve,
        )
    }

    @Test
    fun findsByExactThenPrefixThenContains() = runBlocking<Unit> {
        launcherApp("org.calc", "Calculator")
        launcherApp("org.cal", "Calendar")
        launcherApp("org.notes", "Quick Notes")
        val cache = AppInfoCache(context)

        assertEquals("org.calc", ((cache.findByAppName(" CALCULATOR ") as AppFound).app.packageName))
        assertEquals("org.calc", ((cache.findByAppName("calc") as AppFound).app.packageName))
        assertEquals(
            setOf("org.calc", "org.cal"),
            (cache.findByAppName("cal") as AppCandidates).apps.map { it.packageName }.toSet(),
        )
        // A single contains match is still a candidate, never a sure find.
        assertEquals(listOf("org.notes"), (cache.findByAppName("notes") as AppCandidates).apps.map { it.packageName })
        assertEquals(AppNotFound, cache.findByAppName("zzz"))
        assertEquals(AppNotFound, cache.findByAppName("  "))
    }
}
