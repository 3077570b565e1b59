package com.elsalix.store

import android.content.Context
import com.elsalix.zafiro.runtime.client.RuntimeClient
import java.util.concurrent.CancellationException
import unnamed.StoreReadFailure
import unnamed.StoreReadMissing
import unnamed.StoreReadResult
import unnamed.StoreReadValue
import unnamed.StoreWriteFailure
import unnamed.StoreWriteSuccess

/** The settings stores as seen from another process: every read and write goes through [RuntimeClient]. */
object DomainStore {
    suspend fun read(context: Context, storeId: String, client: RuntimeClient): StoreReadResult = try {
        client.readStore(storeId)?.let { StoreReadValue(it) } ?: StoreReadMissing
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        StoreReadFailure
    }

    suspend fun write(context: Context, storeId: String, json: String, client: RuntimeClient): Any = try {
        if (client.writeStore(storeId, json)) StoreWriteSuccess else StoreWriteFailure
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        StoreWriteFailure
    }
}
