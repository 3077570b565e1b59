package com.elsalix.zafiro.business.remote

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import java.time.Duration
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.collector.CollectorStub
import unnamed.TelemetryEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelemetryImplTest {
    private val collector = CollectorStub()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val ledgerFile = File(app.filesDir, "telemetry/ledger.json")
    private var telemetry: TelemetryImpl? = null

    @After
    fun tearDown() {
        telemetry?.scope?.cancel()
        collector.close()
        System.clearProperty("zafiro.telemetry.endpoint")
    }

    private fun telemetry(enabled: Boolean, onboarded: Boolean = true): TelemetryImpl {
        System.setProperty("zafiro.telemetry.endpoint", collector.url)
        return TelemetryImpl(app, CoroutineExceptionHandler { _, _ -> }, { enabled }, { "install-1" }, onboarded = { onboarded })
            .also { telemetry = it }
    }

    /** Counts of one event over the days the collector stored for install-1. */
    private fun collected(event: String): List<Pair<String?, Int>> = synchronized(collector) {
        collector.stored["install-1"].orEmpty().values.flatMap { day ->
            val counts = day.getJSONArray("counts")
            (0 until counts.length()).map { counts.getJSONObject(it) }
                .filter { it.getString("event") == event }
                .map { (if (it.isNull("label")) null else it.getString("label")) to it.getInt("n") }
        }
    }

    private fun waitFor(timeoutMs: Long, condition: () -> Boolean) = runBlocking {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            delay(50)
        }
        assertTrue("condition not met within $timeoutMs ms", condition())
    }

    @Test
    fun trackedEventsLandInTheLedgerAndTheKickoffSendsThemToTheCollector() {
        val telemetry = telemetry(enabled = true)
        telemetry.start()
        telemetry.track(TelemetryEvent.TurnSentEvent, "Text")
        telemetry.track(TelemetryEvent.TurnSentEvent, "Text")

        waitFor(5_000) { ledgerFile.exists() && ledgerFile.readText().contains("\"label\":\"text\",\"n\":2") }
        val page = org.json.JSONObject(ledgerFile.readText()).getJSONArray("pages").getJSONObject(0)
        assertTrue(page.getJSONArray("counts").toString().contains("\"label\":\"text\",\"n\":2"))

        // No send call here: the kick-off 3 s after start() delivers the day.
        waitFor(10_000) { collected("turn_sent").isNotEmpty() }
        assertEquals(listOf<Pair<String?, Int>>("text" to 2), collected("turn_sent"))
        assertEquals(listOf("first_new" to 1), collected("app_cold_start"))
        val day = collector.stored.getValue("install-1").values.single()
        assertEquals("first_new", day.getJSONObject("custom").getString("user_cohort"))
        // The acked day stays in the ledger, marked as acked up to the revision sent.
        waitFor(5_000) {
            val saved = org.json.JSONObject(ledgerFile.readText()).getJSONArray("pages").getJSONObject(0)
            saved.getInt("acked_rev") == day.getInt("rev")
        }
    }

    @Test
    fun aForegroundStayIsCountedInSecondsWhenTheAppGoesToTheBackground() {
        val telemetry = telemetry(enabled = true)
        telemetry.start()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_400))
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        waitFor(5_000) { ledgerFile.exists() && ledgerFile.readText().contains("app_foreground_sec") }
        val counts = org.json.JSONObject(ledgerFile.readText()).getJSONArray("pages").getJSONObject(0).getJSONArray("counts")
        val foreground = (0 until counts.length()).map { counts.getJSONObject(it) }.single { it.getString("event") == "app_foreground_sec" }
        assertEquals(5, foreground.getInt("n"))
    }

    @Test
    fun aReinstallClearsTheOldLedgerBeforeAnythingIsRecorded() {
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        ledgerFile.parentFile!!.mkdirs()
        ledgerFile.writeText(
            """{"v":1,"last_active":null,"pages":[{"day":"$today","day_key":"old","rev":1,"acked_rev":0,""" +
                """"version_code":1,"prev_active_day":null,"prev_version_code":null,"counts":[{"event":"old_event",""" +
                """"label":null,"n":1,"custom":{}}],"counts_truncated":0,"firsts":[],"custom":{}}],"deleted_days":[],""" +
                """"seen_events":[],"envelope_custom":{},"dropped_days":0,"send":{"last_ok_ms":null,"next_retry_ms":0,"failures":0}}""",
        )
        val factsFile = File(app.filesDir, "telemetry_install.json")
        factsFile.writeText("""{"v":1,"install_stamp_ms":1,"first_channel":"x","first_version_code":1,"install_day":"1970-01-01"}""")

        telemetry(enabled = true).start()

        waitFor(5_000) { ledgerFile.exists() && ledgerFile.readText().contains("app_cold_start") }
        assertFalse(ledgerFile.readText().contains("old_event"))
        assertFalse(factsFile.readText().contains("\"install_stamp_ms\":1,"))
    }

    @Test
    fun beforeOnboardingOnlyTheOnboardingEventsAreCounted() {
        val telemetry = telemetry(enabled = true, onboarded = false)
        telemetry.track(TelemetryEvent.TurnSentEvent, "text")
        telemetry.track(TelemetryEvent.OnboardComplete, provider = unnamed.telemetryValueOf("openai"))

        waitFor(5_000) { ledgerFile.exists() && ledgerFile.readText().contains("onboard_complete") }
        val counts = org.json.JSONObject(ledgerFile.readText()).getJSONArray("pages").getJSONObject(0).getJSONArray("counts")
        assertEquals(1, counts.length())
        assertEquals("openai", counts.getJSONObject(0).getJSONObject("custom").getString("provider"))
    }

    @Test
    fun nothingIsRecordedOrSentWhileTelemetryIsOff() = runBlocking {
        val telemetry = telemetry(enabled = false)
        telemetry.start()
        telemetry.track(TelemetryEvent.TurnSentEvent, "text")
        telemetry.sendNow()
        delay(500)
        ShadowLooper.idleMainLooper()

        assertFalse(ledgerFile.exists())
        assertTrue(collector.batches.isEmpty())
    }
}
