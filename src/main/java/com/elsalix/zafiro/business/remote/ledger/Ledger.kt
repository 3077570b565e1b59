/*
 * Keeps one in-memory ledger state that is loaded lazily from FileLedgerStore and written back
 * after each change. Every public method takes the same mutex and calls ready(), which returns
 * null when loading failed or the file was corrupt; the method then returns early, or returns an
 * empty or null result. Otherwise the method derives a new state with LedgerOps and calls persist,
 * usually only when the state differs. persist saves first and replaces the in-memory state only
 * if the save succeeds. pendingRevision carries droppedDays from a persisted snapshotForSend to
 * the next onAck.
 */
package com.elsalix.zafiro.business.remote.ledger

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.CustomValue
import unnamed.LedgerCorrupt
import unnamed.LedgerLoaded
import unnamed.LedgerMissing
import unnamed.LedgerOps
import unnamed.LedgerState
import unnamed.SendConfig
import unnamed.Summary

class Ledger(
    private val clock: Clock,
    private val store: FileLedgerStore
) {

    /**
     * Serializes every public operation, so loaded, usable, state and pendingRevision are only
     * read or changed while it is held.
     */
    private val mutex = Mutex()

    /**
     * Set only after store.load() returns, so a load that threw is retried on the next call.
     */
    private var loaded = false

    /**
     * Once cleared for a corrupt file, nothing here sets it back, so the ledger stays inert for
     * this instance's lifetime.
     */
    private var usable = true

    private var state = LedgerState(1, null, emptyList(), emptyList(), emptyList(), emptyMap(), 0, SendConfig(null, 0L, 0))

    /**
     * Holds the droppedDays of the last persisted send snapshot until an ack consumes it.
     */
    private var pendingRevision: Int? = null


    suspend fun clearForDisabled(): Unit = mutex.withLock {
        val current = ready() ?: return@withLock
        val cleared = LedgerOps.removeCompleted(current)
        // Compared with equals, so an unchanged ledger causes no disk write.
        if (cleared != current) {
            persist(cleared)
        }
    }

    suspend fun markActive(value: Int): Unit = mutex.withLock {
        val current = ready() ?: return@withLock
        val updated = LedgerOps.applyDailyCount(current, today(), value)
        if (updated != current) {
            persist(updated)
        }
    }

    suspend fun onAck(
        counts: Map<String, Int>,
        day: LocalDate,
        successAt: Long?,
        attemptAt: Long?
    ): Unit = mutex.withLock {
        val current = ready() ?: return@withLock
        val pending = pendingRevision
        var updated = LedgerOps.applyCountChanges(current, counts, day, pending)
        // Send timestamps are replaced only when both are given, and the failure count is reset to
        // 0.
        if (successAt != null && attemptAt != null) {
            updated = LedgerState.copy(updated, null, null, null, null, null, 0, SendConfig(successAt, attemptAt, 0), 126)
        }
        val sealed = LedgerOps.pruneOldEntries(updated, day)
        // Nothing to write, but the pending value has still been applied, so it is cleared.
        if (sealed == current) {
            if (pending != null) {
                pendingRevision = null
            }
            return@withLock
        }
        // If the write fails, pendingRevision is kept so the next ack can apply it again.
        if (persist(sealed)) {
            pendingRevision = null
        }
    }

    suspend fun onDropped(dropped: List<String>): Unit = mutex.withLock {
        val current = ready() ?: return@withLock
        val updated = LedgerOps.removeByIds(current, dropped)
        if (updated != current) {
            persist(updated)
        }
    }

    suspend fun snapshotForSend(day: LocalDate): Summary = mutex.withLock {
        val current = ready() ?: return@withLock Summary(emptyList(), 0, emptyMap())
        val cleaned = LedgerOps.pruneOldEntries(current, day)
        // Saved even when pruning changed nothing. On failure the summary comes from the unpruned
        // state, and pendingRevision keeps its old value.
        if (persist(cleaned)) {
            pendingRevision = cleaned.droppedDays
            LedgerOps.toSummary(cleaned)
        } else {
            LedgerOps.toSummary(current)
        }
    }

    suspend fun setDayCustom(day: String, property: CustomValue, value: Int): Unit = mutex.withLock {
        val current = ready() ?: return@withLock
        val updated = LedgerOps.setUserProperty(current, today(), day, property, value)
        if (updated != current) {
            persist(updated)
        }
    }

    suspend fun record(
        event: String,
        source: String?,
        index: Int,
        customValues: Map<String, CustomValue>,
        weight: Int
    ): Unit = mutex.withLock {
        val current = ready() ?: return@withLock
        val updated = LedgerOps.recordEvent(current, today(), event, source, index, customValues, weight)
        if (updated != current) {
            persist(updated)
        }
    }

    suspend fun recordSendFailure(attemptAt: Long): Unit = mutex.withLock {
        val current = ready() ?: return@withLock
        val send = current.send
        // Written even if nothing else changed, because each failure raises failures by one.
        persist(LedgerState.copy(current, null, null, null, null, null, 0, SendConfig(send.lastOkMs, attemptAt, send.failures + 1), 126))
    }

    suspend fun recordSendSuccess(successAt: Long, attemptAt: Long): Unit = mutex.withLock {
        val current = ready() ?: return@withLock
        // Written unconditionally, and failures go back to 0.
        persist(LedgerState.copy(current, null, null, null, null, null, 0, SendConfig(successAt, attemptAt, 0), 126))
    }

    /**
     * Null means the ledger could not be loaded or is unusable, not that nothing was sent.
     */
    suspend fun sendState(): SendConfig? = mutex.withLock {
        ready()?.send
    }


    /**
     * Uses the UTC date, so 21:00 at UTC-5 already counts as the next day.
     */
    private fun today(): LocalDate = clock.instant().atOffset(ZoneOffset.UTC).toLocalDate()

    /** 必须在持有写锁时调用；懒加载落盘、损坏隔离和需要落盘的补日滚动都在这里完成。 */
    private suspend fun ready(): LedgerState? {
        if (!loaded) {
            val result = try {
                store.load()
            } catch (cause: Throwable) {
                // Cancellation and interruption propagate, and the interrupt flag is restored.
                // Other failures are logged and yield null.
                if (cause is CancellationException) throw cause
                if (cause is InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw cause
                }
                Logger.log(Level.WARN, TAG, "账页读出失败", cause)
                return null
            }
            loaded = true
            when (result) {
                is LedgerLoaded -> {
                    state = result.state
                    // If this write fails, state keeps the loaded, untrimmed value.
                    val dropped = LedgerOps.dropBefore(state, today())
                    if (dropped != state) persist(dropped)
                }

                LedgerMissing -> state = LedgerState(1, null, emptyList(), emptyList(), emptyList(), emptyMap(), 0, SendConfig(null, 0L, 0))
                // The corrupt file is left on disk, and no default state is saved over it.
                LedgerCorrupt -> {
                    usable = false
                    Logger.log(Level.WARN, TAG, "账页文件无法解析", null)
                }
            }
        }
        return if (usable) state else null
    }

    private suspend fun persist(snapshot: LedgerState): Boolean {
        // Every write is trimmed against today's date, whatever the caller passed in.
        val compacted = LedgerOps.dropBefore(snapshot, today())
        return try {
            store.save(compacted)
            // Assigned only after a successful save, so memory never runs ahead of the file.
            state = compacted
            true
        } catch (cause: Throwable) {
            if (cause is CancellationException) throw cause
            if (cause is InterruptedException) {
                Thread.currentThread().interrupt()
                throw cause
            }
            Logger.log(Level.WARN, TAG, "账页写入失败", cause)
            false
        }
    }

    companion object {
        private const val TAG = "example_zafiro_Ledger"
    }
}
