package com.elsalix.zafiro.app.conversation

import com.elsalix.logging.Logger as Logger3
import kotlinx.coroutines.flow.Flow

private const val TAG = "devuser_zafiro_ConversationDao"

interface ConversationDao {

    suspend fun findConversation(id: String): ConversationEntity?

    suspend fun findEntries(conversationId: String): List<ConversationEntryEntity>

    suspend fun findMatchingEntries(query: String): List<ConversationEntryEntity>

    suspend fun countEntries(conversationId: String): Int

    suspend fun insertConversation(conversation: ConversationEntity)

    suspend fun insertEntries(entries: List<ConversationEntryEntity>)

    suspend fun updateLeaf(leafId: String, conversationId: String)

    suspend fun updateSummary(entryCount: Int, preview: String, conversationId: String)

    suspend fun listBranches(): List<ConversationEntity>

    fun observeConversations(): Flow<List<ConversationEntity>>

    suspend fun updateConfig(configId: String, conversationId: String)

    suspend fun updateTitle(title: String, conversationId: String)

    suspend fun updateUpdatedAt(updatedAt: Long, conversationId: String)

    suspend fun updateHasUnread(hasUnread: Boolean, conversationId: String)

    suspend fun deleteByRoot(rootId: String): Int

    suspend fun deleteById(id: String)

    /**
     * Each wrapper times the matching find call in wall-clock milliseconds and logs the result
     * size; implementations only supply the abstract queries.
     */
    suspend fun getConversation(id: String): ConversationEntity? {
        val start = System.currentTimeMillis()
        val result = findConversation(id)
        val elapsed = System.currentTimeMillis() - start
        Logger3.d(TAG, "query getConversation id=$id found=${result != null} elapsedMs=$elapsed")
        return result
    }

    suspend fun listEntries(conversationId: String): List<ConversationEntryEntity> {
        val start = System.currentTimeMillis()
        val result = findEntries(conversationId)
        val elapsed = System.currentTimeMillis() - start
        Logger3.d(TAG, "query listEntries conversationId=$conversationId rows=${result.size} elapsedMs=$elapsed")
        return result
    }

    suspend fun searchEntries(query: String): List<ConversationEntryEntity> {
        val start = System.currentTimeMillis()
        val result = findMatchingEntries(query)
        val elapsed = System.currentTimeMillis() - start
        Logger3.d(TAG, "query searchEntries query=$query rows=${result.size} elapsedMs=$elapsed")
        return result
    }

    suspend fun forkConversationTransaction(
        record: ConversationEntity,
        entries: List<ConversationEntryEntity>
    ) {
        forkConversationTransaction(this, record, entries)
    }

    suspend fun appendEntriesTransaction(
        conversationId: String,
        entries: List<ConversationEntryEntity>,
        leafId: String,
        preview: String,
        entryCount: Int
    ) {
        appendEntriesTransaction(this, conversationId, entries, leafId, preview, entryCount)
    }

    /** The transactions' bodies over [dao]; ConversationDao_Impl runs them in a transaction through
     *  ForkConversationTransactionAction and AppendEntriesTransactionAction. */
    companion object {
        suspend fun forkConversationTransaction(
            dao: ConversationDao,
            record: ConversationEntity,
            entries: List<ConversationEntryEntity>
        ) = with(dao) {
            // The conversation record is inserted before its entries, so the entries always follow
            // their parent record.
            insertConversation(record)
            insertEntries(entries)
        }

        suspend fun appendEntriesTransaction(
            dao: ConversationDao,
            conversationId: String,
            entries: List<ConversationEntryEntity>,
            leafId: String,
            preview: String,
            entryCount: Int
        ) = with(dao) {
            // Entries are written first, then the leaf and summary of the same conversation are
            // updated, in that order.
            insertEntries(entries)
            updateLeaf(leafId, conversationId)
            updateSummary(entryCount, preview, conversationId)
        }
    }
}
