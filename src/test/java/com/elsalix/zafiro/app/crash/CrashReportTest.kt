package com.elsalix.zafiro.app.crash

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.test.core.app.ApplicationProvider
import com.elsalix.zafiro.app.ui.loadCrashReportInto
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppContextHolder
import unnamed.CrashExceptionHandler
import unnamed.CrashReport
import unnamed.ServiceRegistry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val crashFile = File(app.filesDir, ".last_crash.json")
    private val saved = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(saved)

    @Test
    fun uncaughtExceptionWritesTheReportThatTheNextStartLoadsOnce() {
        // As App wires it: the application service tracks the activity, the crash handler is the default.
        val service = ApplicationServiceImpl(app)
        app.registerActivityLifecycleCallbacks(service.lifecycleCallbacks)
        ServiceRegistry.register(ApplicationServiceImpl::class, service)
        val handedOn = ArrayList<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn.add(e) }
        Thread.setDefaultUncaughtExceptionHandler(CrashExceptionHandler(app))
        Robolectric.buildActivity(Activity::class.java).setup()

        val worker = Thread({ throw IllegalStateException("boom") }, "worker-1")
        worker.start()
        worker.join()

        assertEquals("the crash goes on to the replaced handler", 1, handedOn.size)
        val report = CrashReport.load(app)!!
        assertEquals("java.lang.IllegalStateException", report.exceptionType)
        assertEquals("boom", report.message)
        assertEquals("worker-1", report.threadName)
        assertEquals(Activity::class.java.name, report.foregroundActivity)
        // A crash right after start counts as a startup crash (0..3000 ms) at the next start.
        assertTrue(report.timeSinceStartupMillis in 0..3000L)
        assertTrue(report.toMarkdown().contains("- **Exception**: java.lang.IllegalStateException"))

        val state = mutableStateOf<CrashReport?>(null)
        runBlocking { loadCrashReportInto(app, state) }
        assertEquals(report, state.value)
        assertFalse("the crash file is used once", crashFile.exists())
        assertNull(CrashReport.load(app))
    }

    @Test
    fun unreadableFileGivesNoReport() {
        crashFile.writeText("{\"timestamp\":1}")
        assertNull(CrashReport.load(app))
    }

    @Test
    fun crashDialogCopyButtonPutsTheMarkdownOnTheClipboard() {
        AppContextHolder.holder.value.complete(app)
        val report = CrashReport(1L, "2026-01-01 00:00:00", "Maker", "Model", "15", "main", "java.lang.Error", null, "at x", null, 120L)
        val clipboard = object : Clipboard {
            var entry: ClipEntry? = null
            override suspend fun getClipEntry() = entry
            override suspend fun setClipEntry(clipEntry: ClipEntry?) { entry = clipEntry }
            override val nativeClipboard: ClipboardManager get() = app.getSystemService(ClipboardManager::class.java)!!
        }
        runBlocking { CrashReportDialogAction(this, report, clipboard, null).invoke() }
        assertEquals(report.toMarkdown(), clipboard.entry!!.clipData.getItemAt(0).text)
    }
}
