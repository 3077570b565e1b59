package com.elsalix.zafiro.business.remote.ledger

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

/**
 * Bad JSON, a broken structure or an unparsable date report corrupt; other errors propagate.
 */
internal suspend fun FileLedgerStore.load(): LoadResult = withContext(Dispatchers.IO) {
    val file = this@load.ledgerFile
    if (!file.exists()) return@withContext LedgerMissing
    val text = try {
        file.readText()
    } catch (e: FileNotFoundException) {
        // The file can disappear between the exists check and the read, which still counts as
        // missing.
        return@withContext LedgerMissing
    }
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
