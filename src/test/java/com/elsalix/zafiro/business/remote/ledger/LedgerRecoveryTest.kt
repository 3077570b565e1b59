package com.elsalix.zafiro.business.remote.ledger

import java.io.File
import java.nio.file.Files
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActiveTime
import unnamed.LedgerOps
import unnamed.LedgerPage
import unnamed.LedgerState
import unnamed.SendConfig

@RunWith(RobolectricTestRunner::class)
class LedgerRecoveryTest {
    private val clock = Clock.fixed(Instant.parse("2026-03-10T12:00:00Z"), ZoneOffset.UTC)
    private val today = LocalDate.of(2026, 3, 10)
    private val dir: File = Files.createTempDirectory("ledger").toFile()
    private val file = File(dir, "ledger.json")

    @Test
    fun aCorruptFileIsLeftAloneAndTheLedgerKeepsQuiet() = runBlocking {
        val damaged = """{"v":1,"last_active":null,"pages":[{"day":"2026-03-1"""
        file.writeText(damaged)
        val ledger = Ledger(clock, FileLedgerStore(dir))

        ledger.record("turn_sent", "text", 1, emptyMap(), 7)
        ledger.markActive(7)

        assertEquals(damaged, file.readText())
        assertTrue(ledger.snapshotForSend(today).days.isEmpty())
        assertEquals(null, ledger.sendState())
    }

    @Test
    fun aCountAfterARebuildOntoAClosedDayUpdatesTheEarlierDaysEntry() {
        fun page(day: LocalDate, count: Int) = LedgerPage(day, "page-$day", 1, 1, count, null, null, emptyList(), 0, emptyList(), emptyMap())
        val day18 = LocalDate.of(2026, 3, 18)
        val day20 = LocalDate.of(2026, 3, 20)
        val day30 = LocalDate.of(2026, 3, 30)
        val state = LedgerState(1, ActiveTime(day30, 7), listOf(page(day18, 7), page(day30, 7)), listOf(day20), emptyList(), emptyMap(), 0, SendConfig(null, 0L, 0))
        // The clock went back ten days to a closed day: the window is rebuilt and no day is latest.
        val rebuilt = LedgerOps.applyDailyCount(state, day20, 8)
        assertEquals(null, rebuilt.lastActive)

        val updated = LedgerOps.applyDailyCount(rebuilt, day18, 8)

        val day18Pages = updated.pages.filter { it.day == day18 }
        assertEquals(listOf("page-$day18"), day18Pages.map { it.dayKey })
        assertEquals(8, day18Pages.single().versionCode)
    }

    @Test
    fun anInterruptedWriteLeavesThePreviousLedgerReadable() = runBlocking {
        Ledger(clock, FileLedgerStore(dir)).record("turn_sent", "text", 1, emptyMap(), 7)
        // What a write cut off before AtomicFile.finishWrite leaves next to the ledger.
        File(dir, "ledger.json.new").writeText("""{"v":1,"pa""")

        val reopened = Ledger(clock, FileLedgerStore(dir))
        val day = reopened.snapshotForSend(today).days.single()
        assertEquals("turn_sent", day.counts.single().event)
        assertEquals(1, day.counts.single().n)
    }

    @Test
    fun aSaveCutOffAfterTheBackupRenameLeavesThePreviousLedgerReadable() = runBlocking {
        Ledger(clock, FileLedgerStore(dir)).record("turn_sent", "text", 1, emptyMap(), 7)
        // What a write cut off on a platform that first moves the ledger to its backup leaves.
        assertTrue(file.renameTo(File(dir, "ledger.json.bak")))

        val reopened = Ledger(clock, FileLedgerStore(dir))
        val day = reopened.snapshotForSend(today).days.single()
        assertEquals("turn_sent", day.counts.single().event)
    }
}
