package com.elsalix.zafiro.business.remote.sender

import com.elsalix.zafiro.business.remote.ledger.FileLedgerStore
import com.elsalix.zafiro.business.remote.ledger.Ledger
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.collector.CollectorStub
import unnamed.ConfigRepository
import unnamed.DeviceSignals
import unnamed.InstallFacts

@RunWith(RobolectricTestRunner::class)
class TelemetrySenderTest {
    private class MutableClock(var now: Long) : Clock() {
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId?): Clock = this
        override fun instant(): Instant = Instant.ofEpochMilli(now)
    }

    private val clock = MutableClock(Instant.parse("2026-03-10T12:00:00Z").toEpochMilli())
    private val ledger = Ledger(clock, FileLedgerStore(Files.createTempDirectory("ledger").toFile()))
    private val client = OkHttpClient()

    @After
    fun tearDown() {
        System.clearProperty("zafiro.telemetry.endpoint")
    }

    private fun sender(port: Int): TelemetrySender {
        System.setProperty("zafiro.telemetry.endpoint", "http://127.0.0.1:$port")
        return TelemetrySender(
            { client },
            ledger,
            ConfigRepository({ client }) { "http://127.0.0.1:$port" },
            7,
            false,
            null,
            { InstallFacts(1, 0L, "unknown", 7, "2026-03-01") },
            { null },
            { DeviceSignals(35, Locale.US, TimeZone.getTimeZone("UTC"), "arm64-v8a", 6L shl 30, 400, 440) },
            clock,
        )
    }

    @Test
    fun aFailedSendBacksOffAndALaterSendCatchesUp() = runBlocking {
        val port = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        val sender = sender(port)
        ledger.record("turn_sent", "text", 1, emptyMap(), 7)

        // Nothing listens yet: the send fails and the next try waits five minutes.
        sender.maybeSend()
        val failed = ledger.sendState()!!
        assertEquals(1, failed.failures)
        assertEquals(clock.now + 300_000L, failed.nextRetryMs)

        CollectorStub(port).use { collector ->
            ledger.record("turn_sent", "text", 1, emptyMap(), 7)
            sender.maybeSend()
            assertTrue("sent inside the backoff window", collector.batches.isEmpty())

            clock.now += 300_000L
            sender.maybeSend()
            val day = collector.stored.getValue("").values.single()
            assertEquals(2, day.getJSONArray("counts").getJSONObject(0).getInt("n"))
            assertEquals(0, ledger.sendState()!!.failures)
            assertTrue(ledger.snapshotForSend(java.time.LocalDate.of(2026, 3, 10)).days.isEmpty())
        }
    }

    @Test
    fun batchesStayWithin32KiBAndTheLoopSendsUntilEveryDayIsAcked() = runBlocking {
        CollectorStub().use { collector ->
            val sender = sender(collector.port)
            val start = clock.now
            // Eight days of 64 events with long labels: far more than 32 KiB in all.
            for (day in 0 until 8) {
                clock.now = start + day * 86_400_000L
                for (i in 0 until 64) ledger.record("e$i", "l".repeat(60) + i, 1, emptyMap(), 7)
            }
            sender.maybeSend()

            assertTrue(collector.batches.size > 1)
            assertTrue(collector.batches.all { it.toString().toByteArray().size <= 32_768 })
            assertTrue(collector.batches.all { it.getJSONArray("days").length() <= 8 })
            assertEquals(8, collector.stored.getValue("").size)
            assertTrue(ledger.snapshotForSend(java.time.LocalDate.of(2026, 3, 17)).days.isEmpty())
        }
    }

    @Test
    fun aRejectedDayIsDroppedAndANewerConfigVersionIsTaken() = runBlocking {
        CollectorStub().use { collector ->
            val sender = sender(collector.port)
            assertEquals(1, sender.configRepo.load(7, clock.now).configVersion)
            collector.configVersion = 2
            val today = java.time.LocalDate.of(2026, 3, 10)
            ledger.record("turn_sent", "text", 1, emptyMap(), 7)
            val summary = ledger.snapshotForSend(today)
            val key = summary.days.single().dayKey
            val config = unnamed.RemoteConfig(1, true, 24, 24, clock.now)

            val goOn = sender.handleSuccess(
                """{"ack":[],"rejected":[{"day_key":"$key"}],"config_version":2}""", summary, today, clock.now, config,
            )

            assertTrue(goOn)
            assertTrue(ledger.snapshotForSend(today).days.isEmpty())
            assertEquals(2, sender.configRepo.load(7, clock.now).configVersion)
        }
    }

    @Test
    fun aRejectionWithoutADayKeyDoesNotKeepTheLoopGoing() = runBlocking {
        CollectorStub().use { collector ->
            val sender = sender(collector.port)
            val today = java.time.LocalDate.of(2026, 3, 10)
            ledger.record("turn_sent", "text", 1, emptyMap(), 7)
            val summary = ledger.snapshotForSend(today)
            val config = unnamed.RemoteConfig(1, true, 24, 24, clock.now)

            val goOn = sender.handleSuccess("""{"ack":[],"rejected":[{"reason":"unreadable"}]}""", summary, today, clock.now, config)

            assertFalse(goOn)
            assertEquals(1, ledger.snapshotForSend(today).days.size)
        }
    }
}
