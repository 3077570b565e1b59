package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.elsalix.zafiro.app.MainActivity
import java.io.File
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CrashReport
import unnamed.CrashReportSerializer

/** A crash report left from a crash well after a start (run by the app-process execution). */
@RunWith(RobolectricTestRunner::class)
class CrashDialogStartTest : StartTest() {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun theShellShowsTheReportOnceAndDropsIt() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val crash = File(app.filesDir, ".last_crash.json")
        val report = CrashReport(1L, "t", "maker", "model", "15", "main", "java.lang.IllegalStateException", "boom", "trace", null, 60_000L)
        crash.writeText(Json.encodeToString(CrashReportSerializer, report))
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("java.lang.IllegalStateException: boom").assertExists()
            rule.onNodeWithText("Close").performClick()
            rule.onNodeWithText("java.lang.IllegalStateException: boom").assertDoesNotExist()
            assertFalse(crash.exists())
        }
    }
}
