/*
 * Serializes a LedgerState snapshot into a single JSON object and writes it on the IO dispatcher.
 * Optional values are written as explicit JSON null instead of being left out, and day values are
 * stored as their toString text. The write goes through AtomicFile, so a failed write leaves the
 * previous file in place.
 */
package com.elsalix.zafiro.business.remote.ledger

import android.util.AtomicFile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import unnamed.LedgerState

internal suspend fun FileLedgerStore.save(snapshot: LedgerState) {
    withContext(Dispatchers.IO) {
        val file = this@save.ledgerFile
        val root = JSONObject()
            .put("v", snapshot.version)
            .put("last_active", snapshot.lastActive?.let {
                JSONObject().put("day", it.day.toString()).put("version_code", it.versionCode)
            } ?: JSONObject.NULL)
            .put("pages", JSONArray().also { arr ->
                for (p in snapshot.pages) {
                    arr.put(
                        JSONObject()
                            .put("day", p.day.toString())
                            .put("day_key", p.dayKey)
                            .put("rev", p.rev)
                            .put("acked_rev", p.ackedRev)
                            .put("version_code", p.versionCode)
                            .put("prev_active_day", p.prevActiveDay?.toString() ?: JSONObject.NULL)
                            .put("prev_version_code", p.prevVersionCode ?: JSONObject.NULL)
                            .put("counts", JSONArray().also { ca ->
                                for (c in p.counts) {
                                    ca.put(
                                        JSONObject()
                                            .put("event", c.event)
                                            .put("label", c.label ?: JSONObject.NULL)
                                            .put("n", c.n)
                                            .put("custom", LedgerJsonCodec.toJson(c.custom))
                                    )
                                }
                            })
                            .put("counts_truncated", p.countsTruncated)
                            .put("firsts", JSONArray().also { fa -> for (f in p.firsts) fa.put(f) })
                            .put("custom", LedgerJsonCodec.toJson(p.custom))
                    )
                }
            })
            .put("deleted_days", JSONArray().also { arr ->
                for (d in snapshot.deletedDays) arr.put(d.toString())
            })
            .put("seen_events", JSONArray().also { arr -> for (eid in snapshot.seenEvents) arr.put(eid) })
            .put("envelope_custom", LedgerJsonCodec.toJson(snapshot.envelopeCustom))
            .put("dropped_days", snapshot.droppedDays)
            .put(
                "send", JSONObject()
                    .put("last_ok_ms", snapshot.send.lastOkMs ?: JSONObject.NULL)
                    .put("next_retry_ms", snapshot.send.nextRetryMs)
                    .put("failures", snapshot.send.failures)
            )
        // The whole document is built in memory before the file is opened, so a serialization
        // failure never starts a write.
        val bytes = root.toString().toByteArray(Charsets.UTF_8)
        // Creates any missing parent directories before AtomicFile opens its file, and ignores the
        // boolean result.
        file.parentFile?.mkdirs()
        val atomic = AtomicFile(file)
        val out = atomic.startWrite()
        try {
            out.write(bytes)
            // finishWrite commits the new content, and until then the previous file stays readable
            // by load.
            atomic.finishWrite(out)
        } catch (e: Throwable) {
            // Any Throwable discards the partial write and is then rethrown, which leaves the old
            // ledger intact.
            atomic.failWrite(out)
            throw e
        }
    }
}
