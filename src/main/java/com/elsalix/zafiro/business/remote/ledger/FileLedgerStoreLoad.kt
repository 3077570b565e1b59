/*
 * Reads the ledger on the IO dispatcher through AtomicFile and maps the outcome to one of three
 * results: missing, corrupt, or loaded with the parsed ledger.
 */
package com.elsalix.zafiro.business.remote.ledger

import android.util.AtomicFile

import java.io.FileNotFoundException
import java.time.format.DateTimeParseException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import unnamed.LedgerCorrupt
import unnamed.LedgerLoaded
import unnamed.LedgerMissing
import unnamed.LoadResult

internal suspend fun FileLedgerStore.load(): LoadResult = withContext(Dispatchers.IO) {
    val file = this@load.ledgerFile
    val text = try {
        String(AtomicFile(file).readFully(), Charsets.UTF_8)
    } catch (e: FileNotFoundException) {
        // Neither the file nor its backup exists, which counts as missing.
        return@withContext LedgerMissing
    }
    // JSON syntax errors, structure breaks flagged by BadLedgerJson and unparsable dates all
    // become null, so each is reported as corrupt instead of being thrown.
    val ledger = try {
        LedgerJsonCodec.parseLedger(JSONObject(text))
    } catch (e: JSONException) {
        null
    } catch (e: BadLedgerJson) {
        null
    } catch (e: DateTimeParseException) {
        null
    }
    if (ledger == null) LedgerCorrupt else LedgerLoaded(ledger)
}
