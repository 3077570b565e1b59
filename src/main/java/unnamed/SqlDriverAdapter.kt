/*
 * Adapts a DatabaseHelper held in a MultiPurposeHolder to ConnectionSource: each transaction opens
 * the database, wraps it and passes it to the block, and close closes the helper.
 */
package unnamed

import java.io.IOException

/**
 * Connection source backed by the database helper held in a [MultiPurposeHolder].
 */
class SqlDriverAdapter(val connectionHolder: MultiPurposeHolder) : ConnectionSource {

    override suspend fun <R> withTransaction(
        async: Boolean,
        block: suspend (androidx.room.driver.a) -> R
    ): R {
        val connection = connectionHolder.delegate as DatabaseHelper
        return block(androidx.room.driver.a(DatabaseWrapper(connection.openDatabase())))
    }

    @Throws(IOException::class)
    override fun close() {
        (connectionHolder.delegate as DatabaseHelper).close()
    }

}
