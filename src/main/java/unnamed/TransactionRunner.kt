/*
 * Suspending contract for running a block inside a typed SQLite transaction.
 */
package unnamed

import androidx.room.Transactor

interface TransactionRunner : ConnectionHandle {
    suspend fun <R> runInTransaction(type: Transactor.SQLiteTransactionType, block: suspend (Any?) -> R): R

    suspend fun isInTransaction(): Boolean
}
